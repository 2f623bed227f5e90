/*
 * Lists brand sale sessions by name and opens the chosen brand's sale page. list keeps the full
 * beans, and names keeps the strings the ArrayAdapter shows. Both are refilled together from a
 * single getSpecailMallList call, so a row position points to the same brand in each. The click
 * handler passes only the brand name, under the key "bandname".
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.SpecailMallListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌特卖: 品牌专场列表, 点开进该品牌的特卖页 (SpecialSaleDetailActivity2, "bandname")
 */
public class SpecialSaleActivity2 extends BaseActivity {

    /**
     * Must stay index-aligned with names, because the click handler reads list.get(position) for a
     * row drawn from names.
     */
    private List<SpecailMallListBean> list = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    /**
     * Backed directly by names, so the list on screen changes only when names is changed and
     * notifyDataSetChanged is called.
     */
    private ArrayAdapter<String> adapter;

    /**
     * The base-activity hooks here turn off translucency, EventBus binding and the custom
     * transition, supply no loading view and ignore network changes.
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_sale;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "品牌特卖", -1, "", "");
        registBack();
        ListView lv_brand = (ListView) findViewById(R.id.lv_brand);
        adapter = new ArrayAdapter<String>(this, R.layout.simple_list_item, R.id.tv_search_content, names);
        lv_brand.setAdapter(adapter);
        lv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("bandname", list.get(position).getBrandName());
                readyGo(SpecialSaleDetailActivity2.class, bundle);
            }
        });
        getList();
    }

    private void getList() {
        // Only one request is made, with the fixed string arguments "1" and "20" and two null
        // arguments; no further pages are loaded.
        Api.create().apiService.getSpecailMallList("1", "20", null, null)
                .compose(RxHelper.<List<SpecailMallListBean>>handleResult())
                .subscribe(new RxSubscriber<List<SpecailMallListBean>>(this, false) {
                    @Override
                    protected void _onNext(List<SpecailMallListBean> res) {
                        // Both lists are cleared before refilling, so they stay aligned if this
                        // runs again; an empty response leaves an empty list.
                        list.clear();
                        list.addAll(res);
                        names.clear();
                        for (SpecailMallListBean bean : res) {
                            names.add(bean.getBrandName());
                        }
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
}
