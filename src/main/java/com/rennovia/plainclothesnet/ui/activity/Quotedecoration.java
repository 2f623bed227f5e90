/*
 * Shows one received quote for a renovation or design request and lets the user accept or refuse
 * it. initViewsAndEvents reads the OfferBean passed in the intent, shows the action bar only for
 * status "1", then fetches the offer detail. The detail callback fills the text and image views,
 * sets the title and wires clicks on the image and the company row. cancel and sure each disable
 * both buttons, call refuseOffer or acceptOffer, and close the screen on success, re-enabling the
 * buttons on error. The detail subscription is kept so onDestroy can unsubscribe it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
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
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.OfferBean;
import com.rennovia.plainclothesnet.bean.OfferDetail;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;

import java.util.ArrayList;

import rx.Subscription;

public class Quotedecoration extends BaseActivity {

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
    @BindView(R.id.ll_zx)
    LinearLayout ll_zx;
    @BindView(R.id.ll_buid)
    LinearLayout ll_buid;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    /**
     * Set in initViewsAndEvents from the intent; its id keys all three network calls, so it must
     * be read before getDetail, cancel or sure run.
     */
    private OfferBean bean;
    /**
     * Full image URLs handed to the pager; cleared and refilled on each detail result so a
     * repeated result does not append duplicates.
     */
    private ArrayList<String> urls = new ArrayList<String>();
    /**
     * Only the detail request is held; the accept and refuse requests are not stored, so onDestroy
     * cannot cancel them.
     */
    private Subscription detailSubscription;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
        // The key "data" must match the extra name the launching screen uses.
        bean = (OfferBean) getIntent().getSerializableExtra("data");
        // Status "1" shows the accept and refuse bar; any other status hides it, so the user only
        // sees the details.
        if (bean.getStatus().equals("1")) {
            ll_button.setVisibility(View.VISIBLE);
        } else {
            ll_button.setVisibility(View.GONE);
        }
        // Starts loading before the click listeners are set; the buttons act only through bean, so
        // the order does not matter for them.
        getDetail();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    private void cancel() {
        // Both buttons are disabled before the request so a second tap cannot send another accept
        // or refuse while this one is pending; only _onError turns them back on.
        cancel.setEnabled(false);
        sure.setEnabled(false);
        Api.create().apiService.refuseOffer(bean.getId())
                .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
            @Override
            protected void _onNext(Object info) {
                ToastUtils.toast(Quotedecoration.this, "拒绝成功");
                // On success the screen closes instead of re-enabling the buttons, so a refused
                // offer cannot also be accepted from here.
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

    private void sure() {
        // Same guard as in cancel: both buttons stay disabled until the request fails or the
        // screen finishes.
        cancel.setEnabled(false);
        sure.setEnabled(false);
        Api.create().apiService.acceptOffer(bean.getId())
                .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
            @Override
            protected void _onNext(Object info) {
                ToastUtils.toast(Quotedecoration.this, "接受报价成功");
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

    @Override
    protected void onDestroy() {
        // Skips the call when the request was never started or has already ended.
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getDetail() {
        // offerInfo takes the offer id and the need id; the result reaches _onNext as an
        // OfferDetail, and a failure reaches _onError as a message.
        detailSubscription = Api.create().apiService.offerInfo(bean.getId(), bean.getNeedId())
                .compose(RxHelper.<OfferDetail>handleResult()).subscribe(new RxSubscriber<OfferDetail>() {
            @Override
            protected void _onNext(OfferDetail info) {
                address.setText(info.getAddress());
                size.setText(info.getSize());
                // Builds the layout line from five counts, for example shi 3, ting 2, chu 1, wei
                // 2, yang 1 gives "3室2厅1厨2卫1阳台".
                house.setText(info.getShi() + "室" + info.getTing() + "厅" + info.getChu() + "厨" + info.getWei() + "卫" + info.getYang() + "阳台");
                style.setText(info.getStyle());
                price_1.setText(info.getFitPrice());
                // needType "1" marks a design quote: ll_zx is hidden, and tv_type and the title
                // read 设计报价. Any other value is treated as a renovation quote, with ll_zx shown.
                if (info.getNeedType().equals("1")) {
                    tv_type.setText("设计报价");
                    ll_zx.setVisibility(View.GONE);
                    initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "设计报价", -1, "", "");
                } else {
                    tv_type.setText("装修报价");
                    ll_zx.setVisibility(View.VISIBLE);
                    initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "装修报价", -1, "", "");
                }
                registBack();
                price_2.setText(info.getDesPrice());

                tv_bj.setText(info.getOfferPrice());
                // img may hold several comma-separated paths. Only the first is loaded into
                // img_item, while every path, each prefixed with the same server host, goes into
                // urls. For example, "/a.jpg,/b.jpg" shows /a.jpg and fills urls with two entries.
                if (info.getImg().contains(",")) {
                    String[] stringArrays = info.getImg().split(",");
                    Glide
                            .with(Quotedecoration.this)
                            .load("http://203.0.113.10:8081" + stringArrays[0])
                            .asBitmap()
                            .into(img_item);
                    urls.clear();
                    for (int i = 0; i < stringArrays.length; i++) {
                        urls.add("http://203.0.113.10:8081" + stringArrays[i]);
                    }
                } else {
                    // A single path with no comma yields a one-entry urls list.
                    Glide
                            .with(Quotedecoration.this)
                            .load("http://203.0.113.10:8081" + info.getImg())
                            .asBitmap()
                            .into(img_item);
                    urls.clear();
                    urls.add("http://203.0.113.10:8081" + info.getImg());
                }
                tv_name.setText(info.getName());
                Glide
                        .with(Quotedecoration.this)
                        .load("http://203.0.113.10:8081" + info.getLogo())
                        .asBitmap()
                        .into(logo);
                // The listener reads urls at click time, so it uses whatever the latest detail
                // result stored; the pager always opens at index 0.
                img_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Quotedecoration.this, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", 0);
                        intent.putExtra("id", "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                    }
                });
                ll_buid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "1" opens ScrollingActivity with the whole OfferDetail under
                        // "baojia". Any other type opens DesignerDetailActivity with the cuid, a
                        // fixed type "1" and the name.
                        if (info.getType().equals("1")) {
                            Intent intent = new Intent(mContext,
                                    ScrollingActivity.class);
                            intent.putExtra("baojia", info);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext,
                                    DesignerDetailActivity.class);
                            intent.putExtra("id", info.getCuid());
                            intent.putExtra("type", "1");
                            intent.putExtra("name", info.getName());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(Quotedecoration.this, message);
                // After a failed detail load both action buttons stay disabled, so an offer whose
                // details did not load cannot be accepted or refused.
                cancel.setEnabled(false);
                sure.setEnabled(false);

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
