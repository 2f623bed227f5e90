/*
 * Lists the offers received on the logged-in user's demands. The list is fetched once in
 * initViewsAndEvents into an adapter that starts empty. Each row shows a type label, the address
 * and the price. Its delete button calls delOffer, which removes the row only after the server
 * call succeeds. Tapping a row opens a detail screen chosen by needType and passes the whole
 * OfferBean as the "data" extra. Both requests show a failure as a long toast and leave the list
 * unchanged.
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
import com.rennovia.plainclothesnet.bean.OfferBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 我的报价: 我的需求收到的报价 (offerList), 可删除 (delOffer);
 * 点一行看报价, 设计报价 (needType 1) 进 DesignerOfferDetail, 装修报价进 Quotedecoration
 */
public class ActivityMyOffer extends BaseActivity {

    /**
     * Built in initViewsAndEvents and shared with delOffer and the row click listener; its data
     * list is the only copy of the loaded offers.
     */
    private CommonRecyclerAdapter<OfferBean> adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的报价", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and rows appear only when the offerList response
        // replaces it.
        adapter = new CommonRecyclerAdapter<OfferBean>(this, new ArrayList<OfferBean>(), R.layout.item_system_message) {
            @Override
            public void convert(CommonViewHolder holder, final OfferBean item, int position, boolean isScrolling) {
                // A needType of "1" gets the design label; any other value, including null, gets
                // the decoration label.
                holder.setText(R.id.text_tv, ("1".equals(item.getNeedType()) ? "设计报价  " : "装修报价  ") + item.getAddress());
                holder.setText(R.id.text_time, "报价：" + item.getOfferPrice());
                // The delete listener is rebound on every convert, so it captures the item shown
                // in this row now, not one from a recycled view.
                holder.setOnClickListener(R.id.del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delOffer(item);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // Reads from the adapter's current data, so positions still match after rows are
                // removed through adapter.remove.
                OfferBean bean = adapter.getDatas().get(position);
                // Uses the same needType test as the row label, so the screen opened always agrees
                // with the label the user tapped.
                Intent intent = new Intent(mContext, "1".equals(bean.getNeedType()) ? DesignerOfferDetail.class : Quotedecoration.class);
                // The bean itself is passed as an extra, which putExtra accepts only because
                // OfferBean is Serializable or Parcelable.
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // This is the only load of the list in this class; the user id comes from the saved login
        // preferences.
        Api.create().apiService.offerList(ShareprefenceUtil.getLoginUID(mContext), "1", "100000")
                .compose(RxHelper.<ArrayList<OfferBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<OfferBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<OfferBean> res) {
                        // replaceAll swaps in the server list as a whole rather than appending to
                        // it.
                        adapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Deletes on the server by the offer id plus its demand id. The local row goes only in
     * _onNext, so a failed request keeps it on screen.
     */
    private void delOffer(final OfferBean item) {
        Api.create().apiService.delOffer(item.getId(), item.getNeedId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        adapter.remove(item);
                    }

                    @Override
                    protected void _onError(String message) {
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
