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
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.ZhuangXiuComAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 附近装修公司列表 (near/userbList, type 1), 搜索时带关键字 keyword2decoration
 */
public class DecorationComActivity extends BaseActivity {

    private String keyword = "";
    private ArrayList<CompanyBean> beans = new ArrayList<>();
    private ZhuangXiuComAdapter adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getString("keyword2decoration") != null) {
            keyword = extras.getString("keyword2decoration");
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "装修公司", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhuangXiuComAdapter(this, beans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Api.create().apiService.getCompanyList(String.valueOf(MyApplication.cityBean.getLon()),
                String.valueOf(MyApplication.cityBean.getLat()), MyApplication.cityBean.getCity(),
                "1", keyword, "1", "100000", null)
                .compose(RxHelper.<ArrayList<CompanyBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<CompanyBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<CompanyBean> res) {
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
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
