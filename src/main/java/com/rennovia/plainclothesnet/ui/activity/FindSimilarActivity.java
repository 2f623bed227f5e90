/*
 * Shows products similar to one passed-in product in a two-column grid. getBundleExtras stores the
 * NewGoodsBean from the "data" extra, and initViewsAndEvents builds FindSimilarAdapter over list.
 * getList then queries goodsList using the product's name and the current city. It hands the
 * result, list and adapter to a ListSubscriber.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.FindSimilarAdapter;

import java.util.ArrayList;

/**
 * 找相似: 按传来商品 ("data", NewGoodsBean) 的名字搜同类商品
 */
public class FindSimilarActivity extends BaseActivity {

    /**
     * Set from the "data" extra and dereferenced in getList, so the screen needs that extra to
     * hold a NewGoodsBean.
     */
    private NewGoodsBean data;
    private ArrayList<GoodsBean> list = new ArrayList<>();
    private FindSimilarAdapter adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        data = (NewGoodsBean) extras.getSerializable("data");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "找相似", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, so items fill left then right, row by row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FindSimilarAdapter(this, list);
        // The adapter is created before getList because the ListSubscriber is constructed with it.
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Arguments are positional: the city is second, the literals "1", "1", "20" are third to
        // fifth, and the product name is twelfth of fourteen. The city value is passed exactly as
        // cityBean returns it.
        Api.create().apiService.goodsList(null, MyApplication.cityBean.getCity(), "1", "1", "20",
                null, null, null, null, null, null, data.getName(), null, null)
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new ListSubscriber<GoodsBean>(list, adapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
