/*
 * Base for the app's activities: onCreate hands Intent extras to getBundleExtras, sets the layout,
 * binds views, looks up the common title bar widgets and finally calls initViewsAndEvents.
 * initTitle and registBack work on those title bar widgets, the readyGo methods start other
 * activities, and showToast and showMessage show short and long toasts. The static mHander is one
 * KeyHandler shared by every activity, and onDestroy removes this activity from it.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.rennovia.plainclothesnet.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity 基类: 读参数、设布局、绑定控件、通用标题栏、页面跳转和提示
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * 页面间消息, 所有页面共用一个
     */
    public static final KeyHandler mHander = new KeyHandler();

    protected Context mContext;
    protected Toolbar mToolbar;

    //通用标题栏 (layout_title_bar), 布局里没有时为 null
    protected ImageView left_iv;
    protected TextView left_tv;
    protected TextView tv_title;
    protected ImageView right_iv;
    protected TextView right_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout exists, so getBundleExtras must not touch views; with
        // no extras the call is skipped.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            getBundleExtras(extras);
        }
        // A layout id of 0 skips setContentView, and the bind and lookups below then only find
        // views if a content view was set elsewhere.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        ButterKnife.bind(this);
        mContext = this;
        // Each lookup gives null when the layout lacks that id, which is why initTitle checks
        // every widget for null.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        left_iv = (ImageView) findViewById(R.id.left_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Removes every entry pointing at this activity, under any key; without it the static map
        // would keep the finished activity reachable.
        mHander.removeKeyHandler(this);
        super.onDestroy();
    }

    /**
     * 是否沉浸状态栏
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * 设置标题栏, 图标为 -1 或 0 时不设图片
     */
    protected void initTitle(boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean showLeftTv,
                             boolean showRightTv, int leftIvRes, String title, int rightIvRes, String leftText,
                             String rightText) {
        // Visibility is set first; images change only for ids above 0, so -1 or 0 keeps the
        // layout's image, while texts are set whenever the view exists.
        show(left_iv, showLeftIv);
        show(tv_title, showTitle);
        show(right_iv, showRightIv);
        show(left_tv, showLeftTv);
        show(right_tv, showRightTv);
        if (left_iv != null && leftIvRes > 0) {
            left_iv.setImageResource(leftIvRes);
        }
        if (right_iv != null && rightIvRes > 0) {
            right_iv.setImageResource(rightIvRes);
        }
        if (tv_title != null) {
            tv_title.setText(title);
        }
        if (left_tv != null) {
            left_tv.setText(leftText);
        }
        if (right_tv != null) {
            right_tv.setText(rightText);
        }
    }

    private void show(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 左边图标返回
     */
    protected void registBack() {
        // Requires left_iv in the layout, since it is used here without a null check.
        left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * 页面间消息: 接收方按类登记, 实现了 Handler.Callback 的接收方在主线程收到消息
     */
    public static class KeyHandler {

        /**
         * One receiver per key class: adding with an existing key replaces the old receiver, while
         * one receiver may sit under several keys.
         */
        private final Map<Class<?>, Object> receivers = new HashMap<>();

        public void addKeyHandler(Class<?> key, Object receiver) {
            receivers.put(key, receiver);
        }

        public void removeKeyHandler(Object receiver) {
            receivers.values().removeAll(Collections.singleton(receiver));
        }

        /**
         * Missing receivers or ones that do not implement Handler.Callback are skipped; otherwise
         * a Handler on the main looper delivers the message, so handleMessage runs on the main
         * thread even when this is called from another thread.
         */
        public void putMessageKey(Class<?> key, int what, Object obj) {
            Object receiver = receivers.get(key);
            if (receiver instanceof Handler.Callback) {
                new Handler(Looper.getMainLooper(), (Handler.Callback) receiver).obtainMessage(what, obj).sendToTarget();
            }
        }
    }
}
