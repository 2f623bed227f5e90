/*
 * Shows members' second-hand goods in a grid and gives a shortcut to the user's own seller page.
 * initViewsAndEvents wires the right-hand "我的" text, builds the grid adapter on the shared list
 * and then calls getList. getList's result replaces the list contents before the adapter is told
 * to redraw. No item click handler is set in this class.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LetterTradeBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.LetterGoodsAdapter2;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 会员信贸区: 会员的闲置商品 (goodsUsedList), 点商品进详情; 右上"我的"进自己的卖家主页
 */
public class LetterTradeArea extends BaseActivity {

    /**
     * Written only by getList's _onNext, which clears it first so that a second load replaces the
     * items instead of appending to them.
     */
    private ArrayList<LetterTradeBean> list = new ArrayList<>();
    private LetterGoodsAdapter2 adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_letter_trade_area;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fifth flag is true here, unlike the screens that show no right-side text, and the
        // last argument supplies that text; right_tv gets its click handler just below.
        initTitle(true, true, false, false, true, R.drawable.icon_back_blue, "会员信贸区", -1, "", "我的");
        registBack();
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The logged-in user's uid is passed as "uid", so LetterTradeDetail opens on the
                // current user's own page.
                bundle.putString("uid", ShareprefenceUtil.getLoginUID(mContext));
                readyGo(LetterTradeDetail.class, bundle);
            }
        });
        // The adapter is built on list itself, which is why _onNext changes list in place and then
        // calls notifyDataSetChanged.
        adapter = new LetterGoodsAdapter2(this, list);
        ((GridView) findViewById(R.id.grid_goods)).setAdapter(adapter);
        getList();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getList() {
        Api.create().apiService.goodsUsedList(null, null, "1", "3000")
                .compose(RxHelper.<ArrayList<LetterTradeBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<LetterTradeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<LetterTradeBean> res) {
                        // Clearing before addAll makes reloading repeatable: a response of 5 items
                        // loaded twice leaves 5 entries, not 10.
                        list.clear();
                        list.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the grid keeps whatever it already showed, and the message
                        // appears as a long toast.
                        ToastUitl.showLong(message);
                    }
                });
    }
}
