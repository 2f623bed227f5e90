/*
 * Lists nearby cleaners around the location in MyApplication.cityBean, optionally filtered by a
 * keyword from the launching intent. getList builds the query map. On success it refills the beans
 * list in place; the adapter shares that list, so the adapter is notified rather than given a new
 * list. Each row loads a photo with a placeholder and opens DesignerDetailActivity with the
 * cleaner's id, type and name.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.OtherListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近保洁列表 (near/usercList, type 4), 搜索时带关键字 keyword2cleaner.
 * 点击行进入 DesignerDetailActivity (type "4" 保洁)
 */
public class CleanListActivity extends BaseActivity {

    /**
     * Defaults to empty, so without the extra the query is sent with an empty keywords value.
     */
    private String keyword = "";
    /**
     * The same list instance the adapter holds; _onNext clears and refills it without replacing
     * it.
     */
    private ArrayList<OtherListBean> beans = new ArrayList<>();
    private CommonRecyclerAdapter<OtherListBean> adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only a non-null extra replaces the empty default.
        if (extras.getString("keyword2cleaner") != null) {
            keyword = extras.getString("keyword2cleaner");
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "保洁", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given beans directly, so any change to that list has to be followed by
        // notifyDataSetChanged.
        adapter = new CommonRecyclerAdapter<OtherListBean>(this, beans, R.layout.item_list_other) {
            @Override
            public void convert(CommonViewHolder holder, final OtherListBean bean, int position, boolean isScrolling) {
                // The bean's photo path is appended to a fixed server prefix. The same placeholder
                // image shows while loading and on error.
                Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getPhoto()).asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into((ImageView) holder.getView(R.id.img_site));
                holder.setText(R.id.tv_place_name, bean.getName());
                // The distance is shown as received, with "km" appended.
                holder.setText(R.id.tv_distance, bean.getDistance() + "km");
                holder.setText(R.id.tv_tel, "电    话:" + bean.getMobile());
                // Bound to the row's R.id.view on each convert, so the listener captures the bean
                // now shown in that row.
                holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                        // The cleaner's cuid goes under "id", and type "4" matches the type used
                        // in the list query.
                        intent.putExtra("id", bean.getCuid());
                        intent.putExtra("type", "4");
                        intent.putExtra("name", bean.getName());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "4");
        params.put("keywords", keyword);
        // Longitude and latitude are always sent, but city only when it is set.
        params.put("lon", MyApplication.cityBean.getLon());
        params.put("lat", MyApplication.cityBean.getLat());
        if (MyApplication.cityBean.getCity() != null) {
            params.put("city", MyApplication.cityBean.getCity());
        }
        // Page 1 with 100000 rows fetches the whole result in one request, so there is no paging.
        params.put("page", "1");
        params.put("rows", "100000");
        Api.create().apiService.getOtherList(params)
                .compose(RxHelper.<List<OtherListBean>>handleResult())
                .subscribe(new RxSubscriber<List<OtherListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<OtherListBean> res) {
                        // Cleared and refilled in place; assigning a new list to beans would leave
                        // the adapter showing the old one.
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
