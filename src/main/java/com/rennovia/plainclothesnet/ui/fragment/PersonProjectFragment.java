/*
 * Lists a person's service items with their prices, using an inline CommonRecyclerAdapter that
 * binds each WxgBean into item_wx_type. setCuid must be called before the view is built, because
 * initViewsAndEvents fetches with cuid at once. A successful fetch passes the whole result to
 * replaceAll. An error shows a long toast and keeps the current rows.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.WxgBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 个人的服务项目与价格 (near/usercFix, 按 cuid)
 */
public class PersonProjectFragment extends BaseFragment {

    private String cuid;
    /**
     * The adapter starts from its own empty list, so unlike the other fragments this one has no
     * separate backing list field.
     */
    private CommonRecyclerAdapter<WxgBean> adapter;

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonRecyclerAdapter<WxgBean>(mContext, new ArrayList<WxgBean>(), R.layout.item_wx_type) {
            @Override
            public void convert(CommonViewHolder holder, WxgBean item, int position, boolean isScrolling) {
                // The view ids come from the item layout: the city view shows the item name and
                // the name view shows the price.
                holder.setText(R.id.city, item.getItemName());
                holder.setText(R.id.name, item.getPrice());
            }
        };
        recyclerView.setAdapter(adapter);
        getUsercFix();
    }

    private void getUsercFix() {
        // The request takes only cuid and no other arguments.
        Api.create().apiService.getUsercFix(cuid)
                .compose(RxHelper.<ArrayList<WxgBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<WxgBean>>() {
                    @Override
                    protected void _onNext(ArrayList<WxgBean> res) {
                        // The result goes straight to the adapter, and no field here keeps its own
                        // copy.
                        adapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
