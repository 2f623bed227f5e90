/*
 * Fetches the recommended packages with getTaoCanTuiJianlist and lists their names in a plain
 * ListView. Tapping a row opens TaocanDetailActivity with that package's id, buid, name and h5
 * values. Two lists are kept side by side: list holds the beans and names holds the text the
 * ArrayAdapter displays. Both are rebuilt together in _onNext, so a row position indexes the same
 * package in each.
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
import com.rennovia.plainclothesnet.bean.TaoCanTuiJianlistBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 快装修: 推荐套餐列表 (near/taocanList, 不限商家), 点一项进套餐详情 TaocanDetailActivity
 */
public class FastDecorationActivity extends BaseActivity {

    /**
     * Backed by names, so it shows whatever names contains at the last notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Must stay index-aligned with list, because the click handler maps a ListView position
     * straight into list.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<TaoCanTuiJianlistBean> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "快装修", -1, "", "");
        registBack();
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the names-backed adapter. Because _onNext fills both
                // lists from the same res in the same order, row 2 in names is the bean at
                // list.get(2).
                TaoCanTuiJianlistBean bean = list.get(position);
                Bundle bundle = new Bundle();
                // These four extras are what TaocanDetailActivity receives: the id goes as an int
                // and the other three as strings.
                bundle.putInt("taocanId", bean.getId());
                bundle.putString("buid", bean.getBuid());
                bundle.putString("name", bean.getName());
                bundle.putString("h5", bean.getH5());
                readyGo(TaocanDetailActivity.class, bundle);
            }
        });
        getList();
    }

    private void getList() {
        // buid 为 null 时不传, 取全部推荐套餐
        Api.create().apiService.getTaoCanTuiJianlist(null)
                .compose(RxHelper.<List<TaoCanTuiJianlistBean>>handleResult())
                .subscribe(new RxSubscriber<List<TaoCanTuiJianlistBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<TaoCanTuiJianlistBean> res) {
                        // Both lists are cleared before refilling, so a repeated load replaces
                        // rows instead of appending duplicates.
                        list.clear();
                        list.addAll(res);
                        names.clear();
                        for (TaoCanTuiJianlistBean bean : res) {
                            names.add(bean.getName());
                        }
                        // Called once after both lists are complete, so the ListView never sees
                        // names ahead of list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error, any rows from an earlier load remain and the message is shown
                        // as a long toast.
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
