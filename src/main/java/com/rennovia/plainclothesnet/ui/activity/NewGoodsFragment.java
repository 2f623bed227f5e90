/*
 * Version of the merchant home fragment that loads the merchant's new goods and shows them in a
 * two-column GridView. It replaces the layout, the request, the list setup and the refresh step.
 * It still inherits getGoods, which fills the shared beans list, and goDetail, which handles taps.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.ui.adapter.NewGoodsAdapter;

import java.util.ArrayList;

import rx.Observable;

/**
 * 商家新品 (newGoodsList, 按 buid), 参数 "buid"
 */
public class NewGoodsFragment extends MerchantHomeFragment {

    /**
     * A separate field, because the parent's adapter is private and typed for RecyclerView.
     */
    private NewGoodsAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_grid;
    }

    @Override
    protected Observable<BaseRespose<ArrayList<NewGoodsBean>>> loadGoods(String buid) {
        // The argument order differs from the parent's request: null first, then page "1", then
        // 100000 rows, then buid last.
        return Api.create().apiService.newGoods_m(null, "1", "100000", buid);
    }

    @Override
    protected void initList() {
        // The view id comes from the fragment_grid layout set above; the parent's recycler_view is
        // not used.
        GridView gridView = (GridView) mRootView.findViewById(R.id.grid_view);
        gridView.setNumColumns(2);
        adapter = new NewGoodsAdapter(mContext, beans);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes beans directly, the same way the parent's list
                // position does.
                goDetail(position);
            }
        });
    }

    @Override
    protected void refresh() {
        // Because initList is replaced, the parent's adapter is never created here, so refresh
        // must notify this grid adapter.
        adapter.notifyDataSetChanged();
    }
}
