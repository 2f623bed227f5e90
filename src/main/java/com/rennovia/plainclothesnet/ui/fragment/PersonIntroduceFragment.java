/*
 * Shows a person's introduction text, filled only when a NearUserInfo object is posted on RxBus.
 * The subscription is opened when the views are set up and ended in onDestroyView, and each event
 * overwrites the text with the latest value. Nothing is fetched here, so if no event arrives while
 * subscribed, the text view keeps its layout default.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NearUserInfo;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人介绍. 资料由 DesignerDetailActivity 取到后经 RxBus 发来
 */
public class PersonIntroduceFragment extends BaseFragment {

    private TextView tv_introduce;
    private Subscription sbscription;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_introduce;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_introduce = (TextView) mRootView.findViewById(R.id.tv_introduce);
        // The Subscription is stored so onDestroyView can end it, because the callback writes into
        // tv_introduce, which belongs to the view being destroyed.
        sbscription = RxBus.getInstance()
                .toObservable(NearUserInfo.class)
                .subscribe(new Action1<NearUserInfo>() {
                    @Override
                    public void call(NearUserInfo userInfo) {
                        // A later event replaces the text rather than adding to it.
                        tv_introduce.setText(userInfo.getIntroduce());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        sbscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
