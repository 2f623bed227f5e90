/*
 * Shows the details of one goods item fetched from the server by the id passed in the launching
 * intent. initViewsAndEvents sets up the title and back button, reads the "goods_id" extra and
 * calls getDetail. getDetail's success callback adds one ImageView to llImg for each
 * comma-separated image path, fills the name, price, original price, discount and note text views,
 * and adds one inflated tag item to tag for each non-empty tag. The callback uses the bound view
 * fields, so they must already be bound when the response arrives.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.OldGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity {

    private static final int BINNER_DURATION = 4000;

    private ArrayList<String> list = new ArrayList<>();

    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_primary_price)
    TextView tv_primary_price;

    @BindView(R.id.discount_tv)
    TextView discount_tv;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.llImg)
    LinearLayout llImg;

    @BindView(R.id.tag)
    LinearLayout tag;

    private String id="";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_detail;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "会员信贸区", -1, "", "");
        registBack();
        // getStringExtra returns null when the extra is absent, so id can be null here, replacing
        // the empty default; it is passed to getDetail unchanged.
        id=getIntent().getStringExtra("goods_id");
        getDetail(id);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 详情
     */
    private void getDetail(String id) {

        // The response is delivered to _onNext as an OldGoodsBean; _onError and onCompleted are
        // empty, so a failed request leaves the views as the layout defines them.
        Api.create().apiService.goodsUsedInfo(id).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<OldGoodsBean>() {

                    @Override
                    protected void _onNext(OldGoodsBean info) {

                        // When there is no image string, no image views are added and the method
                        // goes straight to the text fields.
                        if(!Utils.isEmpty(info.getImgs())){

                            // String.split drops trailing empty strings, so "a.jpg,b.jpg," gives
                            // two entries and two image views.
                            String [] sourceStrArray = info.getImgs().split(",");

                            for(int i=0;i<sourceStrArray.length;i++){

                                // A new LayoutParams is made on each pass because each view keeps
                                // its own params; full width, height from the loaded image, and a
                                // 20 px bottom margin separating the stacked images.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                ImageView img = new ImageView(GoodsDetailActivity.this);
                                lp.bottomMargin=20;
                                img.setLayoutParams(lp);
                                // Each entry is appended to a fixed server base and loaded
                                // asynchronously by Glide as a bitmap into its ImageView.
                                Glide.with(GoodsDetailActivity.this).load("http://203.0.113.10:8081"+sourceStrArray[i]).asBitmap().into(img);
                                // Views are appended after whatever llImg already holds.
                                llImg.addView(img);

                            }


                            }




                        tv_commodity_name.setText(info.getName());
                        // Both prices are shown with a leading yen sign, for example price 99
                        // becomes "￥99".
                        tv_price.setText("￥" + info.getPrice());
                        tv_primary_price.setText("￥" + info.getOldPrice());
                        // The discount view shows the item's isNew value as its text.
                        discount_tv.setText(info.getIsNew());
                        tv_content.setText(info.getNote());


                        // Tags are comma-separated too; "a,,b" splits into "a", "" and "b", and
                        // the empty middle entry is skipped, giving two tag views.
                        if(!Utils.isEmpty(info.getTag())){

                            String [] re = info.getTag().split(",");

                            for (int i=0;i<re.length;i++){
                                if (!re[i].equals("")){
                                    // Each tag gets its own item layout, inflated without a parent
                                    // and then added to the tag container.
                                    View view = View.inflate(GoodsDetailActivity.this,R.layout.item_tag_1,null);
                                    TextView tv = (TextView) view.findViewById(R.id.tv_tag);
                                    tv.setText(re[i]);
                                    tag.addView(view);
                                }

                            }
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
