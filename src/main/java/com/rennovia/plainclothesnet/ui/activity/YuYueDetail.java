/*
 * Shows one appointment's details, loaded by the id passed in the launching Intent.
 * initViewsAndEvents reads that id, sets up the title bar, starts getDetail and wires the click
 * handlers. getDetail fills the bound views once the reply arrives. A top-right icon opens a
 * lazily built menu popup whose entries are routed through onClick, and onStop dismisses the popup
 * if it is still open.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.YuyueBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

public class YuYueDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_site)
    CircleImageView img_site;
    @BindView(R.id.tv_place_name)
    TextView tv_place_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.exp)
    TextView exp;
    @BindView(R.id.tv_yq)
    TextView tv_yq;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.right_iv)
    ImageView right_iv;
    /**
     * This default is replaced in initViewsAndEvents by the "id" extra. getStringExtra returns
     * null when that extra is absent, so the empty string does not survive a launch without it.
     */
    private String id = "";

    private PopupWindow popupWindow;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yuyue;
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
        id = getIntent().getStringExtra("id");
        registBack();
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue,
                "预约详情", R.drawable.icon_three_point, null, null);
        // The request starts only after id is read, because appointmentInfo is called with that
        // field.
        getDetail();
        tv_yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_yq only shows a fixed toast and starts no request.
                ToastUtils.toast(YuYueDetail.this,"暂未开放");
            }
        });
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    private void getDetail() {
        Api.create().apiService.appointmentInfo(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<YuyueBean>(this, false) {
                    @Override
                    protected void _onNext(YuyueBean res) {
                        // The photo path from the reply is appended to a fixed host prefix and
                        // loaded as a bitmap into the circular image view.
                        Glide.with(YuYueDetail.this)
                                .load("http://203.0.113.10:8081" + res.getPhoto())
                                .asBitmap()
                                .into(img_site);
                        tv_place_name.setText(res.getCname());
                        tv_phone.setText("电话:" + res.getTel());
                        // The views are filled from getters whose names differ from the views'
                        // names: sex gets getBegood, xueli gets getExperience and exp gets
                        // getPrice.
                        sex.setText(res.getBegood());
                        xueli.setText(res.getExperience());
                        exp.setText(res.getPrice());
                        // Removes every ".0" from the appointment time, so for example
                        // "10:30:00.0" becomes "10:30:00".
                        time.setText(res.getAppointTime().replace(".0",""));
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown, and the views keep whatever the layout
                        // gave them.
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
     * 显示右上角弹窗
     */
    private void showPopupWindow(View view) {
        // The popup is built once and reused. The anchor passed as initial content is replaced by
        // the inflated menu, and the true argument makes the popup focusable.
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // The background drawable, together with setOutsideTouchable, lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }

        if (!popupWindow.isShowing()) {
            int systemService = view.getMeasuredWidth() -
                    Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Drops the menu below the tapped icon, offset 250 pixels to the left.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // Closing an open menu before the activity stops keeps it from still showing when the user
        // comes back.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the three menu entries wired in showPopupWindow reach here; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.view_fans_menu_home_tv:// 首页
                Intent intent = new Intent(YuYueDetail.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and finishes the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:// 消息
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:// 搜索
                readyGo(SearchActivity.class);
                break;
        }
    }
}
