/*
 * Loads one merchant's goods for the "buid" argument and shows them in a two-column list; tapping
 * an item opens the goods detail screen. initViewsAndEvents builds the list first and then starts
 * the request, so the adapter exists before any result can call refresh. Each result replaces the
 * contents of the shared beans list, which the adapter and goDetail both read. Subclasses change
 * the request, the view and the refresh step through loadGoods, initList, createAdapter and
 * refresh. getGoods and goDetail stay common to all of them.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.MerchantHomeAdapter1;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

import rx.Observable;

/**
 * 商家店铺首页: 推荐商品 (goodsList, isRecommend 1), 参数 "buid";
 * 全部商品、新品只换接口、适配器 (新品用 GridView)
 */
public class MerchantHomeFragment extends BaseFragment {

    /**
     * Backing list shared with the adapter and with subclasses. It is cleared and refilled in
     * place, never reassigned, so the adapter keeps the same reference.
     */
    protected ArrayList<NewGoodsBean> beans = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    /**
     * Asks for page "1" with 100000 rows, so the whole list comes back in one call. The other two
     * "1" arguments are passed exactly as written.
     */
    protected Observable<BaseRespose<ArrayList<NewGoodsBean>>> loadGoods(String buid) {
        return Api.create().apiService.newGoods2(buid, "1", "1", "1", "100000");
    }

    /**
     * Hook for subclasses to supply another RecyclerView adapter over beans. The default one sends
     * item taps to goDetail with the tapped position.
     */
    protected RecyclerView.Adapter createAdapter() {
        MerchantHomeAdapter1 adapter = new MerchantHomeAdapter1(mContext, beans);
        adapter.setItemClickListener(new MerchantHomeAdapter1.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                goDetail(postion);
            }
        });
        return adapter;
    }

    /**
     * Must run before getGoods, because refresh notifies the adapter created here.
     */
    protected void initList() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The position indexes beans directly, so it must follow the adapter's ordering. The chosen
     * item's id goes to CommodityDetailActivity as "goods_id".
     */
    protected void goDetail(int postion) {
        Intent intent = new Intent(mContext, CommodityDetailActivity.class);
        intent.putExtra("goods_id", beans.get(postion).getId());
        startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initList();
        // The fragment needs arguments holding "buid" by this point. If getArguments() returns
        // null, this line throws.
        getGoods(getArguments().getString("buid"));
    }

    /**
     * handleResult turns the BaseRespose stream into the bare goods list. On success the list
     * replaces beans and refresh redraws it; on failure only a long toast with the message
     * appears.
     */
    private void getGoods(String buid) {
        loadGoods(buid)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        // Clearing before addAll makes a repeated load replace the rows instead of
                        // appending to them.
                        beans.clear();
                        beans.addAll(res);
                        refresh();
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
