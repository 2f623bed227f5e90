package com.rennovia.plainclothesnet.widgets.image.gestures;

/**
 * 手势回调
 */
public interface OnGestureListener {

    /**
     * 手势按下触发
     *
     * @param dx X轴方向手势按下宽度
     * @param dy Y轴方向手势按下宽度
     */
    void onDrag(float dx, float dy);

    /**
     * 手势抬起触发
     *
     * @param velocityX X轴方向手势抬起的速度
     * @param velocityY Y轴方向手势抬起的速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 图片缩放触发
     *
     * @param scaleFactor 缩放因子
     * @param focusX      缩放的焦点X
     * @param focusY      缩放的焦点Y
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
