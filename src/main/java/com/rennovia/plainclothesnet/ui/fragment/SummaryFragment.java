/*
 * Shows a decoration company's name, address, phone and rating from a DecorationCompanyDetailBean
 * posted on RxBus. initViewsAndEvents subscribes and keeps the Subscription. Every posted bean
 * overwrites the four TextViews. onDestroyView ends the subscription before the views go away.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 装饰公司主页-简介: 公司名、地址、电话、好评率, 数据来自 ScrollingActivity 在 RxBus 上发的详情
 */
public class SummaryFragment extends BaseFragment {

    /**
     * Set in initViewsAndEvents and unsubscribed in onDestroyView, so initViewsAndEvents must have
     * run first.
     */
    private Subscription sbscription;

    @Override
    protected void initViewsAndEvents() {
        sbscription = RxBus.getInstance()
                .toObservable(DecorationCompanyDetailBean.class)
                .subscribe(new Action1<DecorationCompanyDetailBean>() {
                    @Override
                    public void call(DecorationCompanyDetailBean bean) {
                        setText(R.id.tv_name, bean.getName());
                        // Province, city, district and street are joined with no separator, so
                        // "A", "B", "C" and "D" give "地址:ABCD". By Java string concatenation, a
                        // null part shows up as the text "null".
                        setText(R.id.tv_address, "地址:" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
                        setText(R.id.tv_tel, "电话:" + bean.getTel());
                        setText(R.id.tv_rate, "好评率:" + bean.getRate());
                    }
                });
    }

    /**
     * Looks the view up on every call. The id must belong to a TextView in fragment_summary.
     */
    private void setText(int id, String text) {
        ((TextView) mRootView.findViewById(id)).setText(text);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_summary;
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

    @Override
    public void onDestroyView() {
        // Unsubscribing before super stops later posts from writing into the views of a destroyed
        // layout.
        sbscription.unsubscribe();
        super.onDestroyView();
    }
}
