/*
 * A category picker. It loads all merchant categories once, shows their names, and returns the
 * tapped one to the caller. The result uses code 110 with the category id under "pid", and the
 * screen finishes right after. Leaving by any other path sets no result here.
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
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.FlBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 全部商家分类 (near/categoryUserb, 不限商家). 点选一项: 结果码 110, "pid" = 该分类的 id
 */
public class AllSellerFenleiActivity extends BaseActivity {

    /**
     * Assigned in initViewsAndEvents; getFLList and the click listener both use it.
     */
    private CommonRecyclerAdapter<FlBean> adapter;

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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "商家分类", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; getFLList fills it with replaceAll.
        adapter = new CommonRecyclerAdapter<FlBean>(this, new ArrayList<FlBean>(), R.layout.item_search) {
            @Override
            public void convert(CommonViewHolder holder, FlBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_content, item.getName());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Intent intent = new Intent();
                // The id is taken from the adapter's current data at the clicked position.
                intent.putExtra("pid", adapter.getDatas().get(position).getId());
                // Callers have to look for code 110, not Activity.RESULT_OK (-1), to receive the
                // pick.
                setResult(110, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the response lands in the adapter that is already attached.
        getFLList();
    }

    private void getFLList() {
        // Fixed arguments "1" and "100000", with null as the last one.
        Api.create().apiService.categoryUserb("1", "100000", null)
                .compose(RxHelper.<ArrayList<FlBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<FlBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<FlBean> res) {
                        adapter.replaceAll(res);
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
