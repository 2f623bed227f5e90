/*
 * Base for fragments that inflates the subclass layout, binds views and turns visibility into
 * three callbacks: onFirstUserVisible once, then onUserVisible and onUserInvisible. Visibility
 * comes from setUserVisibleHint but is only passed on while the view exists; onViewCreated sends
 * the pending visible state. isFirstVisible is never reset, so a recreated view gets
 * onUserVisible, not onFirstUserVisible.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.cytetec.library.eventbus.EventCenter;

/**
 * Fragment 基类: 布局、绑定控件, 并按可见性懒加载
 * (ViewPager 里随 setUserVisibleHint, 不在 ViewPager 里时视图建好即算可见)
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Context mContext;

    private boolean isFirstVisible = true;
    private boolean isViewCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            // With layout id 0 the framework's default view is used.
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs before any visibility callback, so the visibility callbacks can rely on initialised
        // views.
        initViewsAndEvents();
        isViewCreated = true;
        // getUserVisibleHint is true by default outside a ViewPager, so such a fragment gets
        // onFirstUserVisible right after its view is made.
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //视图还没建好时等 onViewCreated
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (!isFirstVisible) {
            onUserInvisible();
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        // getActivity is null when the fragment is detached, so this only works while attached.
        return getActivity().getSupportFragmentManager();
    }

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 第一次对用户可见
     */
    protected abstract void onFirstUserVisible();

    /**
     * 再次对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onUserInvisible();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();
}
