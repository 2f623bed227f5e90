/*
 * Order hub. Two text buttons open the goods order list and the decoration order list, and the
 * page itself lists the user's design orders. The design orders are loaded once into designList. A
 * parallel designTexts list holds one display line per order for a plain ArrayAdapter. Both lists
 * are rebuilt together in the same order, so ListView row i is bean i in designList. A tap on a
 * row passes that bean to DesignOrderDetailActivity under "item".
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DesignOrderListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: 商品订单、装修订单, 以及设计订单列表 (点开看设计订单详情)
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    //设计订单状态 0 未付款 1 进行中 2 已完成 3 已评价
    private String[] orderstatus = {"未付款", "进行中", "已完成", "已评价"};
    /**
     * Full beans kept beside the text lines so a tapped row can pass its bean on. Its size and
     * order match designTexts.
     */
    private List<DesignOrderListBean> designList = new ArrayList<>();
    /**
     * Strings the ArrayAdapter displays. They are changed in place because the adapter holds this
     * exact list.
     */
    private ArrayList<String> designTexts = new ArrayList<>();
    /**
     * Kept as a field so the loader can notify it after rebuilding designTexts.
     */
    private ArrayAdapter<String> designAdapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的订单", -1, "", "");
        registBack();
        findViewById(R.id.tv_goods_order).setOnClickListener(this);
        findViewById(R.id.tv_zhuangxiu_order).setOnClickListener(this);
        ListView lv_design = (ListView) findViewById(R.id.lv_design);
        // Each row inflates simple_list_item and places its string in the TextView with id
        // tv_search_content.
        designAdapter = new ArrayAdapter<String>(this, R.layout.simple_list_item, R.id.tv_search_content, designTexts);
        lv_design.setAdapter(designAdapter);
        lv_design.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position maps straight into designList because both lists share one order.
                // The bean is passed as a Serializable under "item".
                bundle.putSerializable("item", designList.get(position));
                readyGo(DesignOrderDetailActivity.class, bundle);
            }
        });
        getDesignOrderList();
    }

    @Override
    public void onClick(View view) {
        // Handles only the two ids registered above; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_goods_order:
                readyGo(GoodsOrderListsActivity.class);
                break;
            case R.id.tv_zhuangxiu_order:
                readyGo(ZhuangXiuOrderListsActivity.class);
                break;
        }
    }

    private void getDesignOrderList() {
        // The uid comes from the login preference; the second argument is passed as null.
        Api.create().apiService.getDesignOrderList(ShareprefenceUtil.getLoginUID(this), null)
                .compose(RxHelper.<List<DesignOrderListBean>>handleResult())
                .subscribe(new RxSubscriber<List<DesignOrderListBean>>(this, false) {
                    @Override
                    protected void _onNext(List<DesignOrderListBean> res) {
                        // Both lists are cleared before refilling, so a repeat load replaces the
                        // rows instead of appending.
                        designList.clear();
                        designList.addAll(res);
                        designTexts.clear();
                        for (DesignOrderListBean bean : res) {
                            // Line layout: order number, two spaces, "￥" and the price, two
                            // spaces, then the status text looked up in orderstatus by the numeric
                            // status. For example, order "A1" at price 200 with status 1 gives "A1
                            // ￥200  进行中".
                            designTexts.add(bean.getOrderNo() + "  ￥" + bean.getPrice() + "  " + orderstatus[bean.getStatus()]);
                        }
                        // Notified once, after both lists are rebuilt.
                        designAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
