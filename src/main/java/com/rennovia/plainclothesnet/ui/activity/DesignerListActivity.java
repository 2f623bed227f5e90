/*
 * Loads a nearby-people list from getDesignList and shows it in one RecyclerView. Subclasses
 * change only the type code, the search-keyword extra, the title and the adapter, by overriding
 * the four protected hooks. getBundleExtras picks up an optional keyword. initViewsAndEvents
 * builds the adapter over beans and then starts the single request. Its result replaces the
 * contents of beans in place and refreshes the adapter.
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
import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.DesignerAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近设计师列表 (near/usercList, type 1), 搜索时带关键字 keyword2designer;
 * 工长、工人、维修工列表只换类型、关键字、标题和适配器
 */
public class DesignerListActivity extends BaseActivity {

    /**
     * Stays "" unless the extra named by getKeywordKey is present, so an unsearched list sends an
     * empty keywords value.
     */
    private String keyword = "";
    /**
     * Shared with the adapter, because createAdapter receives this exact list. _onNext must
     * therefore change its contents rather than assign a new list, or the adapter would keep
     * showing the old rows.
     */
    private ArrayList<DesignBean> beans = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    /**
     * Hook for subclasses that supplies the value sent as "type"; ForemanListActivity returns "2".
     */
    protected String getType() {
        return "1";
    }

    protected String getKeywordKey() {
        return "keyword2designer";
    }

    protected String getListTitle() {
        return "设计师";
    }

    protected RecyclerView.Adapter createAdapter(ArrayList<DesignBean> beans) {
        return new DesignerAdapter(this, beans);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Overwrites the "" default only when the extra exists, so keywords is never null in the
        // request map.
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getListTitle(), -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getList runs, because _onNext calls notifyDataSetChanged
        // on it.
        adapter = createAdapter(beans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", getType());
        params.put("keywords", keyword);
        // Assumes MyApplication.cityBean is non-null; lon and lat are added without a check.
        params.put("lon", MyApplication.cityBean.getLon());
        params.put("lat", MyApplication.cityBean.getLat());
        // 还没定位/选城市时不传 city (FieldMap 不能有 null)
        if (MyApplication.cityBean.getCity() != null) {
            params.put("city", MyApplication.cityBean.getCity());
        }
        params.put("page", "1");
        // Page 1 with 100000 rows asks for the whole list in one response.
        params.put("rows", "100000");
        Api.create().apiService.getDesignList(params)
                .compose(RxHelper.<List<DesignBean>>handleResult())
                .subscribe(new RxSubscriber<List<DesignBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<DesignBean> res) {
                        // Clearing and then calling addAll keeps the same list instance the
                        // adapter was built on, and the server result fully replaces any earlier
                        // rows.
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the existing rows stay as they were and the message is shown
                        // as a long toast.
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
