/*
 * Nearby merchants list that reuses DecorationComActivity for loading, searching and row taps. It
 * supplies type "2", the search keyword key "keyword2merchant", the title and a
 * MerchantListAdapter over the inherited beans. On top of that, every row view that gets attached
 * receives a long-press handler on its R.id.view child. The handler opens MerchantDetail with that
 * merchant's "buid".
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.ui.adapter.MerchantListAdapter;

import java.util.ArrayList;

/**
 * 附近商家列表 (near/userbList, type 2), 搜索时带关键字 keyword2merchant.
 * 点击行进入 MerchantDetailActivity (适配器), 长按行进入商家店铺页 MerchantDetail
 */
public class MerchantListActivity extends DecorationComActivity {

    @Override
    protected String getType() {
        return "2";
    }

    @Override
    protected String getKeywordKey() {
        return "keyword2merchant";
    }

    @Override
    protected String getListTitle() {
        return "商家";
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<CompanyBean> beans) {
        // The adapter gets the same beans list the long-press handler indexes, so both see the
        // same order.
        return new MerchantListAdapter(this, beans);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // 长按某行: 打开该商家的店铺页 (首页/全部商品/新品)
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.findViewById(R.id.view).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read at press time rather than at attach time, because a
                        // recycled view may now show a different merchant.
                        int position = recyclerView.getChildAdapterPosition(view);
                        Intent intent = new Intent(mContext, MerchantDetail.class);
                        intent.putExtra("buid", beans.get(position).getBuid());
                        startActivity(intent);
                        // Returning true consumes the long press, so the ordinary click does not
                        // also fire.
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }
}
