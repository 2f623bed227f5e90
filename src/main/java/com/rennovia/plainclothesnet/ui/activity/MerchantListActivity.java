package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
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
import com.rennovia.plainclothesnet.ui.adapter.MerchantListAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 附近商家列表 (near/userbList, type 2), 搜索时带关键字 keyword2merchant.
 * 点击行进入 MerchantDetailActivity (适配器), 长按行进入商家店铺页 MerchantDetail
 */
public class MerchantListActivity extends BaseActivity {

    private String keyword = "";
    private ArrayList<CompanyBean> beans = new ArrayList<>();
    private MerchantListAdapter adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getString("keyword2merchant") != null) {
            keyword = extras.getString("keyword2merchant");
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "商家", -1, "", "");
        registBack();
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MerchantListAdapter(this, beans);
        recyclerView.setAdapter(adapter);
        // 长按某行: 打开该商家的店铺页 (首页/全部商品/新品)
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.findViewById(R.id.view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        Intent intent = new Intent(mContext, MerchantDetail.class);
                        intent.putExtra("buid", beans.get(position).getBuid());
                        startActivity(intent);
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        getList();
    }

    private void getList() {
        Api.create().apiService.getCompanyList(String.valueOf(MyApplication.cityBean.getLon()),
                String.valueOf(MyApplication.cityBean.getLat()), MyApplication.cityBean.getCity(),
                "2", keyword, "1", "100000", null)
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
