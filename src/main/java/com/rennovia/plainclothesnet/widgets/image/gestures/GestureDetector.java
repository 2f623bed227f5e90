package com.rennovia.plainclothesnet.widgets.image.gestures;

import android.view.MotionEvent;

/**
 * 手势识别类
 */
public interface GestureDetector {
	/**
	 * 根据事件，使识别器分析运动。
	 * 
	 * @param ev 发送到视图的MotionEvent。
	 * @return 表示MotionEvent是否被更改。 True意味着事件被转换，所以你的
	 *         视图应该用这个事件来调用invalidate（）或requestLayout（）。
	 */
	boolean onTouchEvent(MotionEvent ev);
	
	/**
	 * 返回探测器当前是否为比例缩放。
	 * @return
	 */
	boolean isScaling();
	
	/**
	 * 设置用户手势
	 *
	 * @param listener
	 */
	void setOnGestureListener(OnGestureListener listener);

}
