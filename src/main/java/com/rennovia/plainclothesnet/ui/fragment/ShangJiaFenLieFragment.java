/*
 * Lists the merchants of one top-level category in the current city, and opens a merchant's detail
 * page when a row is tapped. initViewsAndEvents reads the category code from the arguments and
 * builds an adapter over an empty list. Nothing is fetched until the page is first shown. Then
 * getList requests the list and swaps the adapter's data in one step. Each row turns the
 * merchant's star string into a star drawable through two parallel arrays.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.RankListDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.MerchantDetailActivity;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一一级分类 (参数 "code") 下的本城商家 (b/rankListDetail, type 2), 点击进入 MerchantDetailActivity
 */
public class ShangJiaFenLieFragment extends BaseFragment {

    /**
     * Parallel to STAR_RES: the star string at index i selects the drawable at the same index, so
     * "3" picks icon_star_three. Both arrays must keep the same length and order.
     */
    private static final String[] STAR = {"0", "1", "2", "3", "4", "5"};
    private static final int[] STAR_RES = {R.drawable.icon_star_null, R.drawable.icon_star_one,
            R.drawable.icon_star_two, R.drawable.icon_star_three, R.drawable.icon_star_four, R.drawable.icon_star_five};

    private String code;
    private CommonRecyclerAdapter<RankListDetailBean> mAdapter;

    public static ShangJiaFenLieFragment newInstance(Bundle args) {
        ShangJiaFenLieFragment fragment = new ShangJiaFenLieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments that hold "code", as newInstance sets them. getList sends this code
        // later, so it must be read before the first load.
        code = getArguments().getString("code");
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerAdapter<RankListDetailBean>(mContext, new ArrayList<RankListDetailBean>(),
                R.layout.item_rank_zhuangxiu) {
            @Override
            public void convert(CommonViewHolder holder, RankListDetailBean item, int position, boolean isScrolling) {
                // The logo field is a path appended to a fixed server host to build the image URL.
                Glide.with(mContext).load("http://203.0.113.10:8081" + item.getLogo())
                        .into((ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.name, item.getName());
                // The star is cleared first because row views are reused. A merchant whose star is
                // not one of "0" to "5", or is null, shows no star instead of the previous row's
                // icon.
                holder.setBackgroundResource(R.id.xingji, 0);
                for (int i = 0; i < STAR.length; i++) {
                    if (STAR[i].equals(item.getStar())) {
                        holder.setBackgroundResource(R.id.xingji, STAR_RES[i]);
                    }
                }
                // Rate and vote count are shown as returned, each with a fixed suffix appended.
                holder.setText(R.id.tv_rate, item.getRate() + "好评率");
                holder.setText(R.id.voteNum, item.getVoteNo() + "票");
                // The row layout's tv_tp view is hidden for every row in this list.
                holder.getView(R.id.tv_tp).setVisibility(View.GONE);
            }
        };
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                // Reads the tapped merchant from the adapter's current data by position and passes
                // its buid under "buid".
                intent.putExtra("buid", mAdapter.getDatas().get(position).getBuid());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void getList() {
        // Sends the category code, the fixed type "2" and the city from MyApplication.cityBean.
        // The city must be set before the page is first shown.
        Api.create().apiService.getRankDetailInfo1(code, "2", MyApplication.cityBean.getCity(), "1", "100000")
                .compose(RxHelper.<List<RankListDetailBean>>handleResult())
                .subscribe(new RxSubscriber<List<RankListDetailBean>>() {
                    @Override
                    protected void _onNext(List<RankListDetailBean> res) {
                        // replaceAll swaps the whole list, so a later response replaces the rows
                        // rather than appending to them.
                        mAdapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only the message is shown, and the list keeps whatever it
                        // had.
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected void onFirstUserVisible() {
        // 翻到该页才加载
        getList();
    }

    /**
     * Later visits do not reload; the list from the first load stays.
     */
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
