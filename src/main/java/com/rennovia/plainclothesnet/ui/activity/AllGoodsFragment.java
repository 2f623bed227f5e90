package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.MerchantHomeAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 商家全部商品 (goodsList), 参数 "buid"
 */
public class AllGoodsFragment extends BaseFragment {

    private ArrayList<NewGoodsBean> beans = new ArrayList<>();
    private MerchantHomeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MerchantHomeAdapter(mContext, beans);
        adapter.setItemClickListener(new MerchantHomeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("goods_id", beans.get(postion).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getGoods(getArguments().getString("buid"));
    }

    private void getGoods(String buid) {
        Api.create().apiService.newGoods1(buid, "1", "1", "100000")
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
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
