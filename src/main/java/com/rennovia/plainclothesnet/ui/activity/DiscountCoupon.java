/*
 * Activity that lists the user's coupons by state and, when opened for an order, lets the user
 * attach one coupon to an order line. initViewsAndEvents reads the intent extras, then
 * initXRecyclerview builds the adapter and makes the first getList request. The three tab clicks
 * change status and refetch, and a response is applied only if status still matches the one it was
 * requested for. Picking a coupon may navigate elsewhere when type is "1"; otherwise it writes the
 * coupon into orderInfos, posts it on RxBus and finishes. A popup menu opened from right_iv sends
 * its item clicks back through onClick.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.DiscountAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DiscountCoupon extends BaseActivity implements View.OnClickListener {
    private String TAG = "DiscountCoupon";
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    //过期
    @BindView(R.id.rl_gq)
    RelativeLayout rl_gq;
    @BindView(R.id.rl_un_use)
    RelativeLayout rl_un_use;
    @BindView(R.id.rl_use)
    RelativeLayout rl_use;

    @BindView(R.id.img_over)
    ImageView img_over;
    @BindView(R.id.img_combo)
    ImageView img_combo;
    @BindView(R.id.img_personal)
    ImageView img_personal;
    @BindView(R.id.right_iv)
    ImageView right_iv;

    /**
     * Coupon state sent with each request and switched by the tabs: "0" for rl_un_use (the initial
     * tab), "1" for rl_use, "2" for rl_gq.
     */
    private String status = "0";
    private DiscountAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. getList clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<DiscountCouponBean> list = new ArrayList<>();
    /**
     * Always 1: nothing changes it, load-more is disabled, and each request asks for page 1 with a
     * size of "1000".
     */
    private int page = 1;
    /**
     * Set from the "type" bundle extra and empty unless the caller passes it. Only "1" changes
     * what picking a coupon does.
     */
    private String type = "";
    private OrderInfos orderInfos;
    /**
     * Index of the order line a coupon is being chosen for, read from the COUPONPOSITION extra. -1
     * means no order line, and every orderInfos access here is guarded by position != -1.
     */
    private int position;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Keeps the default empty string when the extra is absent, so the later type.equals call
        // never meets null.
        if(bundle.getString("type") != null){
            type = bundle.getString("type");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_discout_coupon;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,
                true, true, false, false,
                R.drawable.icon_back_blue, "我的优惠券", R.drawable.icon_three_point, "", "");

        registBack();
        // Both extras are read before initXRecyclerview because its first getList uses position
        // and orderInfos to build the request.
        position = getIntent().getIntExtra("COUPONPOSITION",-1);
        orderInfos = (OrderInfos) getIntent().getSerializableExtra("CouponInfos");

        initXRecyclerview();


        // The click listener is set here so that right_iv opens the popup menu.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });

    }

    private void initXRecyclerview() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(linearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh and load-more are off, so the list changes only when a tab click or the
        // first load calls getList.
        xRecyclerview.setPullRefreshEnabled(false);
        xRecyclerview.setLoadingMoreEnabled(false);

        mAdapter = new DiscountAdapter(DiscountCoupon.this, list);
        mAdapter.setOnUseCouponListener(new DiscountAdapter.OnUseCouponListener() {
            @Override
            public void onUseCoupon(DiscountCouponBean bean) {
                // When type is "1", a coupon of bean type "1" opens Activity_B and one of type "2"
                // opens MerchantDetailActivity with its buid. Any other bean type falls through to
                // the order handling below.
                if(type.equals("1")){
                    if(bean.getType().equals("1")){
                        readyGo(Activity_B.class);
                        return;
                    }else if(bean.getType().equals("2")){
                        Intent intent = new Intent();
                        intent.setClass(DiscountCoupon.this,MerchantDetailActivity.class);
                        intent.putExtra("buid",bean.getBuid());
                        startActivity(intent);
                        return;
                    }
                }
                // Attaches the chosen coupon to the order line at position, posts the whole
                // orderInfos on RxBus under "COUPON", and closes this screen.
                if(position != -1){
                    orderInfos.getOrderList().get(position).setCoupons(bean);
                    RxBus.getInstance().post("COUPON",orderInfos);
                    finish();
                }
            }
        });
        xRecyclerview.setAdapter(mAdapter);

        getList();
    }

    private void getList() {
        // Captures the status this request is for; the callback compares it with the current
        // status, so a late response for a tab the user already left is dropped. Example: tap
        // rl_use (status "1"), then rl_gq (status "2") before the first reply arrives; that reply
        // sees "1" != "2" and returns without touching list.
        final String requestStatus = status;
        // The last two arguments are the order line's level1 code and total price only for an
        // order-bound request on the unused tab ("0"). In every other case both are empty strings.
        Api.create().apiService.getDiscount(page,"1000", ShareprefenceUtil.getLoginUID(DiscountCoupon.this),status,
                position != -1 && status.equals("0") ?orderInfos.getOrderList().get(position).getLevel1Code():"",
                position != -1 && status.equals("0") ? orderInfos.getOrderList().get(position).getTotalPrice()+"":"")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<DiscountCouponBean>>(this, true) {
                    @Override
                    protected void _onNext(ArrayList<DiscountCouponBean> getCouponCoupon) {
                        if (!requestStatus.equals(status)) {
                            return;
                        }

                        // When choosing for an order, each coupon already set on any order line is
                        // removed from the response so it can't be picked twice. contains and
                        // remove use DiscountCouponBean equality, and remove drops only the first
                        // match.
                        list.clear();
                        if(position != -1){
                            for(int i = 0 ; i < orderInfos.getOrderList().size() ; i ++){
                                if(getCouponCoupon.contains(orderInfos.getOrderList().get(i).getCoupons())){
                                    getCouponCoupon.remove(orderInfos.getOrderList().get(i).getCoupons());
                                }
                            }
                        }
                        list.addAll(getCouponCoupon);
                        mAdapter.notifyDataSetChanged();
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the message is logged and shown as a long toast. list is left
                        // as it was, so the previous results stay on screen.
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Shared handler: ButterKnife routes the three tabs here, and showPopupWindow registers this
     * activity on the three popup menu items, so the switch covers both sources.
     */
    @OnClick({R.id.rl_un_use, R.id.rl_use, R.id.rl_gq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            // Each tab case highlights one indicator in deepskyblue, clears the other two, sets
            // status and refetches. rl_gq lights img_personal, rl_un_use lights img_over, and
            // rl_use lights img_combo.
            case R.id.rl_gq:
                img_over.setBackgroundColor(getResources().getColor(R.color.transparent));
                img_combo.setBackgroundColor(getResources().getColor(R.color.transparent));
                img_personal.setBackgroundColor(getResources().getColor(R.color.deepskyblue));
                status = "2";
                getList();
                break;
            case R.id.rl_un_use:
                img_over.setBackgroundColor(getResources().getColor(R.color.deepskyblue));
                img_combo.setBackgroundColor(getResources().getColor(R.color.transparent));
                img_personal.setBackgroundColor(getResources().getColor(R.color.transparent));
                status = "0";
                getList();
                break;
            case R.id.rl_use:
                img_over.setBackgroundColor(getResources().getColor(R.color.transparent));
                img_combo.setBackgroundColor(getResources().getColor(R.color.deepskyblue));
                img_personal.setBackgroundColor(getResources().getColor(R.color.transparent));
                status = "1";
                getList();
                break;

        }
    }


    /**
     * Created on first use and reused afterwards; onStop dismisses it if it is showing.
     */
    private PopupWindow popupWindow;

    private void showPopupWindow(View view) {

        // Built only once. The last constructor argument makes the popup focusable, and the three
        // menu items are wired to this activity's onClick.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view,
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View upView = View.inflate(this, R.layout.view_fans_menu, null);
            upView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            upView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            upView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(upView);


        }

        // Shows the popup only when it isn't already visible, anchored below the view and shifted
        // 250 pixels to the left.
        if (!popupWindow.isShowing()) {
            int offsetX =view.getMeasuredWidth()
                    - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight()+",view.getMeasuredWidth()="+view.getMeasuredWidth()+",popupWindow.getContentView().getMeasuredWidth()="+popupWindow.getContentView().getMeasuredWidth());
            popupWindow.showAsDropDown(view,-250,0);
        }
    }


    @Override
    protected void onStop() {
        // Dismisses a visible popup before the activity stops, so its window is not left attached
        // to a stopped activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }
}
