/*
 * Lists the user's favourites of type 4 and lets each row be removed or opened in
 * ScrollingActivity. initViewsAndEvents builds an empty adapter and sends one getCollectList
 * request, whose result replaces the adapter contents. delCollect sends delCollectRequest and
 * removes the row only when the server reports success. A failure in either request shows a long
 * toast and leaves the list as it was.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.bumptech.glide.Glide;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CollectBean2;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ScrollingActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: 收藏的装修公司 (getCollectList, type 4 同 ScrollingActivity 的收藏), 可取消收藏 (delCollectRequest), 点一行进公司详情
 */
public class ActivityCollect extends BaseActivity {

    /**
     * The list request and the delete request both send this type code, so removal targets the
     * same kind of favourite that was listed.
     */
    private static final int TYPE = 4;
    private CommonRecyclerAdapter<CollectBean2> adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的收藏", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through replaceAll in the list request.
        adapter = new CommonRecyclerAdapter<CollectBean2>(this, new ArrayList<CollectBean2>(), R.layout.item_collect) {
            @Override
            public void convert(CommonViewHolder holder, final CollectBean2 item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, item.getName());
                // The server returns a relative logo path, so a fixed host is prefixed to it. The
                // same default drawable is shown while loading and on failure.
                Glide.with(mContext)
                        .load("http://203.0.113.10:8081" + item.getLogo())
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .error(R.drawable.default_liebiaoxiaotu)
                        .into((ImageView) holder.getView(R.id.iv_logo));
                // The listener is rebound on every convert, so a recycled holder always deletes
                // the bean it currently shows, which is captured as the final item.
                holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delCollect(item);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ScrollingActivity.class);
                // The bean is looked up by position at click time, so earlier removals are taken
                // into account. putExtra compiles for CollectBean2 only if the bean is
                // Serializable or Parcelable.
                intent.putExtra("datas", adapter.getDatas().get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // Page 1 with a page size of 100000 asks for the whole list in one call, and this class
        // does no further paging. The call reads MyApplication.cityBean, which has to be set
        // before this screen opens.
        Api.create().apiService.getCollectList(TYPE, ShareprefenceUtil.getLoginUID(mContext), 1, 100000,
                MyApplication.cityBean.getLon(), MyApplication.cityBean.getLat())
                .compose(RxHelper.<List<CollectBean2>>handleResult())
                .subscribe(new RxSubscriber<List<CollectBean2>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CollectBean2> res) {
                        // The result replaces the contents rather than appending, so loading again
                        // does not duplicate rows.
                        adapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * remove(item) matches the captured bean object, not a position, so a row that has shifted
     * since binding is still the one removed.
     */
    private void delCollect(final CollectBean2 item) {
        Api.create().apiService.delCollectRequest(TYPE, item.getBuid(), ShareprefenceUtil.getLoginUID(mContext))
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

    /**
     * The overrides from here on switch off translucency, EventBus and custom transitions and give
     * no loading target. The network callbacks are empty.
     */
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
