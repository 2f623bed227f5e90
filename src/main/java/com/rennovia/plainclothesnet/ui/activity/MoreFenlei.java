/*
 * Picker for first-level categories. It loads them once, copies each into a MfenlieListBean with
 * its status flag set to false, and lists them vertically. Tapping a row ends the screen with
 * result code 11 and that row's level1Code under "weizhi". The loader, the adapter and the click
 * handler all share mFenLeiDatas, so a tapped position always indexes the most recently loaded
 * data.
 */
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
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.bean.MfenlieListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.FenleiAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部一级分类 (category1). 点选一项: 结果码 11, "weizhi" = 该分类的 level1Code
 */
public class MoreFenlei extends BaseActivity {

    /**
     * Filled in place by getfenlei and read by both the adapter and the click handler.
     */
    private List<MfenlieListBean> mFenLeiDatas = new ArrayList<>();
    /**
     * Kept as a field so the loader can notify it after filling the list.
     */
    private FenleiAdapter adapter;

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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "全部分类", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FenleiAdapter(this, mFenLeiDatas);
        // The listener reads the row's code from mFenLeiDatas at tap time, not from the view.
        adapter.setOnItemClickListener(new FenleiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Only the level1Code is returned; the category name is not put in the result.
                intent.putExtra("weizhi", mFenLeiDatas.get(position).getLevel1Code());
                // Result code 11, together with the "weizhi" extra, is all the starting screen
                // receives before this one finishes.
                setResult(11, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the notify in the callback reaches a bound
        // view.
        getfenlei();
    }

    private void getfenlei() {
        Api.create().apiService.getLevel1()
                .compose(RxHelper.<ArrayList<Level1Bean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<Level1Bean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<Level1Bean> res) {
                        // The list is cleared and rebuilt so a repeat load replaces the rows. Each
                        // Level1Bean becomes one row with status false; for example, 5 categories
                        // give 5 unselected rows.
                        mFenLeiDatas.clear();
                        for (int i = 0; i < res.size(); i++) {
                            MfenlieListBean mfb = new MfenlieListBean();
                            mfb.setLevel1Name(res.get(i).getLevel1Name());
                            mfb.setLevel1Code(res.get(i).getLevel1Code());
                            mfb.setStatus(false);
                            mFenLeiDatas.add(mfb);
                        }
                        // Notified once, after the whole loop, rather than once per row.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list keeps whatever it held before and only a long toast
                        // appears.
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
