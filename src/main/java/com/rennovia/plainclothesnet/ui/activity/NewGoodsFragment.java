package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.NewGoodsAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 商家新品 (newGoodsList, 按 buid), 参数 "buid"
 */
public class NewGoodsFragment extends BaseFragment {

    private ArrayList<NewGoodsBean> beans = new ArrayList<>();
    private NewGoodsAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void initViewsAndEvents() {
        GridView gridView = (GridView) mRootView.findViewById(R.id.grid_view);
        gridView.setNumColumns(2);
        adapter = new NewGoodsAdapter(mContext, beans);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("goods_id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        getGoods(getArguments().getString("buid"));
    }

    private void getGoods(String buid) {
        Api.create().apiService.newGoods_m(null, "1", "100000", buid)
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
