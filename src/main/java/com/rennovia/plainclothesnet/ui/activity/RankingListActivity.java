/*
 * Shows two rankings for the current city, decoration companies and merchants, both loaded by one
 * getRankList call keyed by MyApplication.cityBean's city. Both RecyclerViews use the row binding
 * from initRank. Tapping a company passes the whole bean to ScrollingActivity. Tapping a merchant
 * passes only its buid to MerchantDetailActivity. The "more" link opens SellerRankActivity1. Both
 * lists start empty and are filled in _onNext; a list that comes back null leaves its adapter as
 * it was.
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
import com.rennovia.plainclothesnet.bean.RankListBean;
import com.rennovia.plainclothesnet.bean.RankListDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 排行榜 (b/rankList): 本城装修公司排行与商家排行. 装修公司进 ScrollingActivity ("item"),
 * 商家进 MerchantDetailActivity ("buid"), 商家排行的"更多"进按分类的商家 SellerRankActivity1
 */
public class RankingListActivity extends BaseActivity {

    /**
     * Parallel arrays: a star string equal to STAR[i] selects STAR_RES[i], so both must keep the
     * same length and order.
     */
    private static final String[] STAR = {"0", "1", "2", "3", "4", "5"};
    private static final int[] STAR_RES = {R.drawable.icon_star_null, R.drawable.icon_star_one,
            R.drawable.icon_star_two, R.drawable.icon_star_three, R.drawable.icon_star_four, R.drawable.icon_star_five};

    /**
     * The click handlers read their items from these adapters' current data, so a position refers
     * to whatever replaceAll loaded last.
     */
    private CommonRecyclerAdapter<RankListDetailBean> zxAdapter;
    private CommonRecyclerAdapter<RankListDetailBean> sjAdapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ranking_list;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "排行榜", -1, "", "");
        registBack();
        // initRank already attaches the adapter to the view; the click listener is added
        // afterwards on the returned adapter.
        zxAdapter = initRank((RecyclerView) findViewById(R.id.rv_zx));
        zxAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ScrollingActivity.class);
                // The whole bean is put in the Intent, so RankListDetailBean has to be
                // Serializable or Parcelable for this putExtra overload to apply.
                intent.putExtra("item", zxAdapter.getDatas().get(position));
                startActivity(intent);
            }
        });
        sjAdapter = initRank((RecyclerView) findViewById(R.id.rv_sj));
        sjAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                // The merchant screen receives only the id, not the bean.
                intent.putExtra("buid", sjAdapter.getDatas().get(position).getBuid());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_more_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(SellerRankActivity1.class);
            }
        });
        getRankList();
    }

    /**
     * 排名前 3 用 rankinglist 底, 其余用 rankinglist_gray 底; 星级 "0"-"5"
     */
    private CommonRecyclerAdapter<RankListDetailBean> initRank(RecyclerView recyclerView) {
        // Starts from an empty list; getRankList fills it later through replaceAll.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonRecyclerAdapter<RankListDetailBean> adapter = new CommonRecyclerAdapter<RankListDetailBean>(this,
                new ArrayList<RankListDetailBean>(), R.layout.item_rank_zhuangxiu) {
            @Override
            public void convert(CommonViewHolder holder, RankListDetailBean item, int position, boolean isScrolling) {
                // Rows are recycled, so every bind sets visibility, background and text again
                // instead of relying on earlier values.
                holder.getView(R.id.number).setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.number, position < 3 ? R.drawable.rankinglist : R.drawable.rankinglist_gray);
                // Example: position 0 shows "1" on the highlighted background, and position 3
                // shows "4" on the gray one.
                holder.setText(R.id.number, (position + 1) + "");
                // The logo field is a path relative to the server, so a fixed host is put in front
                // of it.
                Glide.with(mContext).load("http://203.0.113.10:8081" + item.getLogo())
                        .into((ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.name, item.getName());
                // The star background is cleared first, so a recycled row does not keep the
                // previous item's stars. A star value outside "0"–"5" leaves the badge empty,
                // while "3" matches index 3 and shows icon_star_three.
                holder.setBackgroundResource(R.id.xingji, 0);
                for (int i = 0; i < STAR.length; i++) {
                    if (STAR[i].equals(item.getStar())) {
                        holder.setBackgroundResource(R.id.xingji, STAR_RES[i]);
                    }
                }
                holder.setText(R.id.tv_rate, item.getRate() + "好评率");
                holder.setText(R.id.voteNum, item.getVoteNo() + "票");
                // The vote button is hidden in both lists.
                holder.getView(R.id.tv_tp).setVisibility(View.GONE);
            }
        };
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void getRankList() {
        // Depends on MyApplication.cityBean being set before this screen opens; nothing here
        // checks it for null.
        Api.create().apiService.getRankList(MyApplication.cityBean.getCity())
                .compose(RxHelper.<RankListBean>handleResult())
                .subscribe(new RxSubscriber<RankListBean>(mContext, false) {
                    @Override
                    protected void _onNext(RankListBean res) {
                        // Each list is checked on its own, so one list can still be filled when
                        // the other comes back null.
                        if (res.getZxList() != null) {
                            zxAdapter.replaceAll(res.getZxList());
                        }
                        if (res.getSjList() != null) {
                            sjAdapter.replaceAll(res.getSjList());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Network and transition hooks do nothing here, and EventBus is not bound.
     */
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
