/*
 * Shows the details of one quote, loaded from the server by the id passed in the needId intent
 * extra. initViewsAndEvents sets up the title bar and back handling, then calls getDetails.
 * getDetails sends offerInfoRequest and, on success, writes each field of the returned
 * JPushOrderDetails into the bound views and loads its image with Glide. On failure it shows the
 * error message as a toast.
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
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.JPushOrderDetails;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;

public class ActivityJPushOrderDetails extends BaseActivity {
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_address_size)
    TextView tvAddressSize;
    @BindView(R.id.tv_address_kind)
    TextView tvAddressKind;
    @BindView(R.id.style_tv)
    TextView styleTv;
    @BindView(R.id.tv_zhuangxiuyusuan)
    TextView tvZhuangxiuyusuan;
    @BindView(R.id.tv_design_price)
    TextView tvDesignPrice;
    @BindView(R.id.tv_design_final_price)
    TextView tvDesignFinalPrice;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;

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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The quote id is read from the intent in getDetails, so nothing is taken from the extras
     * here.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jpush_order_details;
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
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "我的报价", -1, "", "");
        registBack();

        // Called last so the title is set before the request starts. The result arrives
        // asynchronously and fills the views later.
        getDetails();
    }

    private void getDetails() {
        // Defaults to 0 when the extra is absent, and 0 is still sent to the server.
        int id = getIntent().getIntExtra("needId",0);
        Api.create().apiService.offerInfoRequest(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<JPushOrderDetails>(){
                    @Override
                    protected void _onNext(JPushOrderDetails jPushOrderDetails) {
                        addressTv.setText("接口没字段");
                        tvAddressSize.setText(jPushOrderDetails.getSize());
                        // The room layout is built from five counts, each followed by its unit
                        // word: rooms, halls, kitchens, bathrooms and balconies. For example,
                        // counts 3, 2, 1, 2, 1 give 3室2厅1厨2卫1阳台.
                        tvAddressKind.setText(jPushOrderDetails.getShi()+"室"+jPushOrderDetails.getTing()+"厅"+jPushOrderDetails.getChu()+"厨"+jPushOrderDetails.getWei()+"卫"+jPushOrderDetails.getYang()+"阳台");
                        styleTv.setText(jPushOrderDetails.getStyle());
                        tvZhuangxiuyusuan.setText(jPushOrderDetails.getFitPrice());
                        tvDesignPrice.setText(jPushOrderDetails.getDesPrice());
                        tvDesignFinalPrice.setText(jPushOrderDetails.getOfferPrice());
                        // asBitmap makes Glide decode a single still Bitmap, so an animated image
                        // shows only its first frame.
                        Glide.with(ActivityJPushOrderDetails.this)//配置上下文
                                .load(jPushOrderDetails.getImg())//设置图片路径
                                .asBitmap()//强制Glide返回一个Bitmap对象
                                .into(imageView);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is shown through the base class's showToast, and the
                        // views keep their layout defaults.
                        ActivityJPushOrderDetails.this.showToast(message);
                    }
                });
    }

}
