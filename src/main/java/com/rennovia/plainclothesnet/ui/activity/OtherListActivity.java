/*
 * Nearby "other people" list. It builds a form parameter map with type "6", the current city's
 * coordinates and paging, requests the list once when the screen is created, and replaces the
 * adapter's backing list with the result. The location comes from the application-wide
 * MyApplication.cityBean, so it reflects whatever is stored there when the screen opens. A city
 * name is added only when one is present.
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
import com.rennovia.plainclothesnet.bean.OtherListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.OtherListAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近其他人员列表 (near/usercList, type 6)
 */
public class OtherListActivity extends BaseActivity {

    /**
     * Shared with OtherListAdapter and refilled in place, never reassigned.
     */
    private ArrayList<OtherListBean> beans = new ArrayList<>();
    private OtherListAdapter adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "其他人员", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OtherListAdapter(this, beans);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the notify in the callback reaches a bound list.
        getList();
    }

    private void getList() {
        // Values are typed Object; the keys are the form field names sent to the server.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "6");
        // MyApplication.cityBean must already be set; the coordinates are passed exactly as
        // stored.
        params.put("lon", MyApplication.cityBean.getLon());
        params.put("lat", MyApplication.cityBean.getLat());
        //未选城市时不传 city (FieldMap 不收 null)
        if (MyApplication.cityBean.getCity() != null) {
            params.put("city", MyApplication.cityBean.getCity());
        }
        // Page "1" with 100000 rows asks for the whole list in one call.
        params.put("page", "1");
        params.put("rows", "100000");
        Api.create().apiService.getOtherList(params)
                .compose(RxHelper.<List<OtherListBean>>handleResult())
                .subscribe(new RxSubscriber<List<OtherListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<OtherListBean> res) {
                        // Clear then addAll, so a result replaces the rows instead of appending.
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list keeps its earlier contents, empty on first load, and
                        // only a long toast appears.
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
