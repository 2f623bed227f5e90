/*
 * Shows the user's growth value screen: avatar, rank, member level label, growth value and a fixed
 * list of earning rules. initViewsAndEvents sets a title with a right icon, makes right_iv open a
 * popup menu, fills the rules text and then calls userInfo, which fetches the user by the stored
 * login uid and fills the views. The popup is built on first use and reused afterwards; its three
 * items send clicks to this activity's onClick, which opens the message screen, the main screen or
 * the search screen. rank keeps the last rank received.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

/**
 * Description: 成长值
 */

public class GrowthActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.right_iv)
    ImageView right_iv;

    @BindView(R.id.iv_head)
    SelectableRoundedImageView ivHead;

    @BindView(R.id.tv_dengji)
    TextView tvDengji;

    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;

    @BindView(R.id.tv_chengzhangzhi)
    TextView tvChengzhangzhi;

    @BindView(R.id.tv2)
    TextView tv2;
    private PopupWindow popupWindow;

    private String rank;
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_growth;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "成长值", R.drawable.icon_three_point, "", "");
        registBack();
        // The clicked view, right_iv, is passed on as the anchor the popup drops down from.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showPopupWindow(v);
            }
        });

        // The rules text is fixed in code and is not part of the server response.
        tv2.setText("1、每天首次登录成长值+1；\n" +
                "2、每日签到成长值+1；\n" +
                "3、购物成长值的获取依结算金额购物行为评级倍数的计算方式获取；\n" +
                "4、购物完成后，对产品进行评价，评价审核成功后可以获得成长值+5；\n" +
                "5、对购买的产品晒单，前5名晒单的用户成长值+5；\n" +
                "6、发布帖子成功成长值+2；\n" +
                "7、分享成功成长值+2。");
        // Called last, so the title and popup listener are in place before the user data arrives.
        userInfo();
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

    private void showPopupWindow(final View v) {
        // The popup and its menu view are created only on the first call; the menu items' click
        // listener is this activity, so taps arrive in onClick below.
        if (null == popupWindow) {
            // The true argument makes the popup focusable; together with setOutsideTouchable and
            // the background drawable set below, a touch outside dismisses it.
            popupWindow = new PopupWindow(v, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }
        // The isShowing check keeps a repeated tap from showing the same popup twice.
        if (!popupWindow.isShowing()) {
            int xoffInPixels = v.getMeasuredWidth()- Utils.dip2px(this, 135f) - 15;
            Log.e("popupWindow","view.getRight()="+v.getRight()+",view.getMeasuredWidth()="+v.getMeasuredWidth()+",popupWindow.getContentView().getMeasuredWidth()="+popupWindow.getContentView().getMeasuredWidth());
            // The popup appears below the anchor, shifted 250 px to the left and not shifted
            // vertically.
            popupWindow.showAsDropDown(v, -250, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three popup menu ids are handled; right_iv has its own listener and any other
        // id falls to the empty default.
        switch (v.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;

            case R.id.view_fans_menu_home_tv:
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it, this one included, are finished and it is brought to the
                // front.
                Intent intent=new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;

            default:
                break;
        }

    }

    private void userInfo(){
        // The uid is read from shared preferences through ShareprefenceUtil; the response is
        // delivered to _onNext as a UserInfo.
        Api.create().userService.userInfo(ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<UserInfo>() {
                    @Override
                    protected void _onNext(UserInfo res) {

                        rank=res.getRank();

                        // The avatar comes from the application's appUser, not from this response;
                        // a value containing "http" is loaded as a full address, any other value
                        // is appended to a fixed server base, and default_head is shown while
                        // loading and on error.
                        if(MyApplication.getApp().appUser.getPhoto().contains("http")){
                            Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap().error(R.drawable.default_head).placeholder(R.drawable.default_head).into(ivHead);
                        }else{
                            Glide.with(mContext).load("http://203.0.113.10:8081" + MyApplication.getApp().appUser.getPhoto()).asBitmap().error(R.drawable.default_head).placeholder(R.drawable.default_head).into(ivHead);
                        }

                        tvDengji.setText(res.getRank());

                        // Ranks "1" to "4" each map to one of four member level labels; any other
                        // value leaves tvHuiyuan with the text it already has.
                        if(res.getRank().equals("1")){
                            tvHuiyuan.setText("铜牌会员");
                        }else if(res.getRank().equals("2")){
                            tvHuiyuan.setText("银牌会员");
                        }else  if(res.getRank().equals("3")){
                            tvHuiyuan.setText("金牌会员");
                        }else  if(res.getRank().equals("4")){
                            tvHuiyuan.setText("钻石会员");
                        }


                        tvChengzhangzhi.setText(res.getGrow());

                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request is reported to the user in a long toast and the views
                        // stay as the layout defines them.
                        ToastUitl.showLong(message);
                    }
                });
    }

}
