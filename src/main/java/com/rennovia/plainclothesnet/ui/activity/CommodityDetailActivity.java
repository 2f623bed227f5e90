/*
 * Shows one goods item as two panes on the same screen: a CommodityFragment in fl_content and a
 * review list in rv_pj, switched by the tv_goods and tv_pj tabs. The goods_id and point extras are
 * kept in fields. point is forwarded to the fragment's arguments, while goodsId drives the review
 * request and is exposed through getGoodsId. Reviews are requested only when the review pane is
 * opened, and each opening sends a fresh request that is handed the same pjList and pjAdapter.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.PingjiaListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.PJAdapter;
import com.rennovia.plainclothesnet.ui.fragment.CommodityFragment;

import java.util.ArrayList;

/**
 * 商品详情: "商品" 页是 CommodityFragment, "评价" 页是商品评价列表
 * extras: goods_id 商品id, point 积分兑换时的积分价
 */
public class CommodityDetailActivity extends BaseActivity implements View.OnClickListener {

    private String goodsId;
    private String point;
    private View fl_content;
    private RecyclerView rv_pj;
    /**
     * Created at field initialisation so it is never null; the same instance is handed to
     * pjAdapter and to every review request's subscriber.
     */
    private ArrayList<PingjiaListBean> pjList = new ArrayList<>();
    private PJAdapter pjAdapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so goodsId and point may be null and
        // are passed on without a check.
        goodsId = extras.getString("goods_id");
        point = extras.getString("point");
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
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "商品详情", -1, "", "");
        registBack();
        fl_content = findViewById(R.id.fl_content);
        rv_pj = (RecyclerView) findViewById(R.id.rv_pj);
        rv_pj.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before getPJList runs, because each subscriber is constructed
        // with it.
        pjAdapter = new PJAdapter(this, pjList);
        rv_pj.setAdapter(pjAdapter);
        findViewById(R.id.tv_goods).setOnClickListener(this);
        findViewById(R.id.tv_pj).setOnClickListener(this);

        //CommodityFragment 从参数里读 point
        CommodityFragment fragment = new CommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("point", point);
        fragment.setArguments(bundle);
        // point must already have been read from the extras when this runs, otherwise the
        // fragment's arguments carry null under "point".
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * 切到评价页
     */
    public void gotoInspFragment() {
        // Relies on initViewsAndEvents having assigned fl_content and rv_pj; called earlier, these
        // visibility calls throw NullPointerException.
        fl_content.setVisibility(View.GONE);
        rv_pj.setVisibility(View.VISIBLE);
        getPJList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Going back to goods only flips visibility; the fragment stays added, so its state is
            // kept and nothing is reloaded.
            case R.id.tv_goods:
                rv_pj.setVisibility(View.GONE);
                fl_content.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pj:
                gotoInspFragment();
                break;
        }
    }

    private void getPJList() {
        // goodsId is sent as given, possibly null, and the "1", "1000" and "" arguments are the
        // same on every call; the response is passed through RxHelper.handleResult before the
        // ListSubscriber receives it.
        Api.create().apiService.reportListSp(goodsId, "1", "1000", "")
                .compose(RxHelper.<ArrayList<PingjiaListBean>>handleResult())
                .subscribe(new ListSubscriber<PingjiaListBean>(pjList, pjAdapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
