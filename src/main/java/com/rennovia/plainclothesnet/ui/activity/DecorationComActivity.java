/*
 * Lists nearby decoration companies and also serves as a base for similar business lists. A
 * subclass changes four hooks: getType for the request type, getKeywordKey for the extra that
 * holds the search keyword, getListTitle for the title and createAdapter for the rows.
 * getBundleExtras reads the keyword under the hooked key, and initViewsAndEvents builds the list
 * and adapter. getList then sends one getCompanyList request with MyApplication.cityBean's
 * position and city and the hooked type, feeding the result through RxHelper.handleResult into a
 * ListSubscriber over the shared beans list.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.ZhuangXiuComAdapter;

import java.util.ArrayList;

/**
 * 附近装修公司列表 (near/userbList, type 1), 搜索时带关键字 keyword2decoration;
 * 商家列表只换类型、关键字、标题和适配器
 */
public class DecorationComActivity extends BaseActivity {

    /**
     * Starts as an empty string, so a missing keyword is sent as "" rather than null.
     */
    private String keyword = "";
    /**
     * Protected so an adapter built in a subclass's createAdapter can use this same list, which
     * the subscriber also receives.
     */
    protected ArrayList<CompanyBean> beans = new ArrayList<>();
    protected RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    protected String getType() {
        return "1";
    }

    protected String getKeywordKey() {
        return "keyword2decoration";
    }

    protected String getListTitle() {
        return "装修公司";
    }

    /**
     * Called once from initViewsAndEvents with beans; the returned adapter is also the one handed
     * to the subscriber.
     */
    protected RecyclerView.Adapter createAdapter(ArrayList<CompanyBean> beans) {
        return new ZhuangXiuComAdapter(this, beans);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The hooked key is read twice; an absent key leaves the "" default in place.
        if (extras.getString(getKeywordKey()) != null) {
            keyword = extras.getString(getKeywordKey());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_near_list;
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
        // The title text comes from getListTitle, so a subclass's title is already in effect when
        // the title bar is built.
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getListTitle(), -1, "", "");
        registBack();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be created before getList, since the subscriber is built from this
        // field.
        adapter = createAdapter(beans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // cityBean must be set beforehand, or the getLon call throws NullPointerException. The
        // type argument comes from getType, so a subclass that returns another value requests a
        // different list through the same call.
        Api.create().apiService.getCompanyList(String.valueOf(MyApplication.cityBean.getLon()),
                String.valueOf(MyApplication.cityBean.getLat()), MyApplication.cityBean.getCity(),
                getType(), keyword, "1", "100000", null)
                .compose(RxHelper.<ArrayList<CompanyBean>>handleResult())
                .subscribe(new ListSubscriber<CompanyBean>(beans, adapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
}
