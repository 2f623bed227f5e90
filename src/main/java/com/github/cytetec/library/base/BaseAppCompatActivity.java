/*
 * Abstract activity contract listing what a subclass must supply: Intent extras handling, layout
 * id, initialisation, event and network callbacks, transition choice and a loading target view.
 * Nothing here calls these hooks; BaseActivity calls getBundleExtras, getContentViewLayoutID and
 * initViewsAndEvents from its onCreate.
 */
package com.github.cytetec.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

/**
 * Activity 基类: 子类给出布局、参数和初始化
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        /**
         * The values getOverridePendingTransitionMode can return.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * 读取 Intent 参数
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * 布局 id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 是否注册事件
     */
    protected abstract boolean isBindEventBusHere();

    /**
     * 是否使用切换动画
     */
    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract boolean isApplyKitKatTranslucency();

    /**
     * 初始化控件和事件
     */
    protected abstract void initViewsAndEvents();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /**
     * 加载视图的目标
     */
    protected abstract View getLoadingTargetView();
}
