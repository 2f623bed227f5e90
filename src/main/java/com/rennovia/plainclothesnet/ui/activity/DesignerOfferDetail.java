/*
 * Shows a design quote for an offer passed in the starting Intent and lets the user accept or
 * refuse it. initViewsAndEvents reads the offer, and getDetail then fetches the quote by the
 * offer's id and need id and fills the views. The refuse and accept buttons each post the offer id
 * and close the screen on success. Both buttons are disabled while an accept or refuse request
 * runs and after a failed detail load, and only a failed action request turns them back on. Only
 * the detail subscription is kept, and onDestroy unsubscribes it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.OfferBean;
import com.rennovia.plainclothesnet.bean.OfferDetail;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;

import rx.Subscription;

public class DesignerOfferDetail extends BaseActivity {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.price_1)
    TextView price_1;
    @BindView(R.id.price_2)
    TextView price_2;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.img_item)
    ImageView img_item;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Offer read from the Intent extra data. Every request uses its id, so it must be set before
     * getDetail runs.
     */
    private OfferBean bean;
    /**
     * Kept so onDestroy can cancel the detail request if it is still running.
     */
    private Subscription detailSubscription;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quote;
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
        // The offer is read first because getDetail and both button handlers read bean.
        bean = (OfferBean) getIntent().getSerializableExtra("data");
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "设计报价", -1, "", "");
        registBack();
        getDetail();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure();
            }
        });
    }

    private void cancel() {
        // Both buttons are disabled before the request so neither action can be sent again while
        // it runs; the error path re-enables them.
        cancel.setEnabled(false);
        sure.setEnabled(false);
        Api.create().apiService.refuseOffer(bean.getId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object info) {
                        ToastUtils.toast(DesignerOfferDetail.this, "拒绝成功");
                        // On success the screen closes, so the buttons are not re-enabled.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed refusal turns both buttons back on so the user can retry either
                        // action.
                        cancel.setEnabled(true);
                        sure.setEnabled(true);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Follows the same steps as cancel(), but posts the accept call and shows its own success
     * toast.
     */
    private void sure() {
        cancel.setEnabled(false);
        sure.setEnabled(false);
        Api.create().apiService.acceptOffer(bean.getId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object info) {
                        ToastUtils.toast(DesignerOfferDetail.this, "接受报价成功");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        cancel.setEnabled(true);
                        sure.setEnabled(true);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps the callback from touching views after the activity is gone; the
        // check skips a request that has already ended.
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getDetail() {
        detailSubscription = Api.create().apiService.offerInfo(bean.getId(), bean.getNeedId())
                .compose(RxHelper.<OfferDetail>handleResult())
                .subscribe(new RxSubscriber<OfferDetail>() {
                    @Override
                    protected void _onNext(OfferDetail info) {
                        address.setText(info.getAddress());
                        size.setText(info.getSize());
                        // Room counts are joined with their unit labels; for counts 3, 2, 1, 2, 1
                        // the text reads 3室2厅1厨2卫1阳台.
                        house.setText(info.getShi() + "室" + info.getTing() + "厅" + info.getChu() + "厨" + info.getWei() + "卫" + info.getYang() + "阳台");
                        style.setText(info.getStyle());
                        price_1.setText(info.getFitPrice());
                        price_2.setText(info.getDesPrice());
                        tv_bj.setText(info.getOfferPrice());
                        // Image and logo paths are appended to a fixed host prefix and loaded as
                        // bitmaps into their views.
                        Glide.with(DesignerOfferDetail.this).load("http://203.0.113.10:8081" + info.getImg()).asBitmap().into(img_item);
                        tv_name.setText(info.getName());
                        Glide.with(DesignerOfferDetail.this).load("http://203.0.113.10:8081" + info.getLogo()).asBitmap().into(logo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(DesignerOfferDetail.this, message);
                        // After a failed load both buttons stay disabled for the rest of this
                        // screen's life, because only the accept and refuse error paths re-enable
                        // them.
                        cancel.setEnabled(false);
                        sure.setEnabled(false);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
