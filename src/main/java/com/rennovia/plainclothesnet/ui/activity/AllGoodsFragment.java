/*
 * Fills in the two hooks MerchantHomeFragment asks its subclass for: the goods request for a
 * merchant id, and an adapter over the inherited beans list whose row clicks go to goDetail.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.ui.adapter.MerchantHomeAdapter;

import java.util.ArrayList;

import rx.Observable;

/**
 * 商家全部商品 (goodsList), 参数 "buid"
 */
public class AllGoodsFragment extends MerchantHomeFragment {

    @Override
    protected Observable<BaseRespose<ArrayList<NewGoodsBean>>> loadGoods(String buid) {
        return Api.create().apiService.newGoods1(buid, "1", "1", "100000");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Built over the inherited beans list, so the rows show whatever the base class puts into
        // it.
        MerchantHomeAdapter adapter = new MerchantHomeAdapter(mContext, beans);
        adapter.setItemClickListener(new MerchantHomeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Hands the clicked position to the base class, which opens the detail for that
                // entry of beans.
                goDetail(postion);
            }
        });
        return adapter;
    }
}
