/*
 * Shows the user's real-name verification form, with name and ID-card fields filled from the
 * application's current user, a submit action, a banner of server-supplied images and an overflow
 * menu. initViewsAndEvents masks the stored values and locks the form into a read-only verified
 * view when the user's status is "1". It then requests the banner images, and the banner only
 * starts turning once that request returns items. Taps on the card-info and submit views and on
 * the three popup menu items all arrive at onClick, which dispatches on the view id. Submitting
 * writes the entered name and card number into the shared user object before the whole profile is
 * sent to the server.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */

public class Authentication extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.tv_cardinfos)
    TextView tv_cardinfos;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_card)
    EditText edtCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.head_authenticated)
    LinearLayout headAuthenticated;
    @BindView(R.id.remind)
    TextView remind;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.user_status)
    TextView userStatus;
    @BindView(R.id.right_iv)
    ImageView right_iv;

    /**
     * Image addresses for the banner, taken from the fetched items. shufflingBeanList keeps the
     * items themselves in the same order, so a clicked banner position indexes both lists.
     */
    private List<String> mList = new ArrayList<>();
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();
    /**
     * Delay between automatic banner page turns, in milliseconds.
     */
    private static final int BINNER_DURATION = 4000;
    private PopupWindow popupWindow;
    private String TAG = "Authentication";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, false,
                R.drawable.icon_back_blue,
                "实名认证",
                R.drawable.icon_three_point,
                "", "");
        registBack();

        if (MyApplication.getApp().appUser.getTrueName() != null) {
            String trueName = MyApplication.getApp().appUser.getTrueName();
            // replace swaps every occurrence of the first character, not just the first position,
            // so "anna" shows as "*nn*".
            if (trueName.length() > 0) {
                edtName.setText(trueName.replace(trueName.substring(0, 1), "*"));
            } else {
                edtName.setText(trueName);
            }
        }
        if (MyApplication.getApp().appUser.getCardNo() != null) {
            String cardNo = MyApplication.getApp().appUser.getCardNo();
            try {
                // Keeps the first two and last four characters around eight asterisks, so
                // "ABCDEFGHIJKLMNOPQR" shows as "AB********OPQR". A value shorter than four
                // characters makes substring throw.
                String cardNoShow = cardNo.substring(0, 2) + "********" + cardNo.substring(cardNo.length() - 4, cardNo.length());
                edtCard.setText(cardNoShow);
            } catch (Exception e) {
                Log.e(TAG, "initViewsAndEvents: " + e.getMessage());
                ToastUitl.showLong("无效身份证号");
            }

        }
        // Status "1" is treated as verified. Submit and the reminder are hidden, both fields are
        // locked, and the banner, verified header and name and card labels are shown.
        if (MyApplication.getApp().appUser.getStatus().equals("1")) {
            tvCommit.setVisibility(View.GONE);
            edtName.setEnabled(false);
            edtCard.setEnabled(false);
            remind.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            headAuthenticated.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvCard.setVisibility(View.VISIBLE);
            userStatus.setText(R.string.user_status_pass);
        } else {
            // The form is sent as it reads, so an editable name shows unmasked.
            edtName.setText(MyApplication.getApp().appUser.getTrueName());
            // Editable fields are left-aligned. The verified branch keeps the layout's own
            // gravity.
            edtName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            edtCard.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // The banner fetch runs in both states. Its result only affects the banner.
        getShuffling();

        // right_iv gets its own listener, because onClick's switch has no case for it.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_cardinfos, R.id.tv_commit})
    public void onClick(View view) {
        // Popup menu items also land here, since showPopupWindow sets this activity as their click
        // listener.
        switch (view.getId()) {
            case R.id.tv_cardinfos:
                readyGo(CardActivity.class);
                break;
            case R.id.tv_commit:
                // Checks run in order: name present, card number present, card number format, then
                // an uploaded card image. updateUserInfos runs only when all four pass, and the
                // first failure shows its own toast.
                if (edtName.getText().toString().trim().equals("")) {
                    ToastUitl.showLong("请输入您的姓名");
                } else if (edtCard.getText().toString().trim().equals("")) {
                    ToastUitl.showLong("请输入您的身份证号");
                } else if (!FormatUtil.IDCardValidate(edtCard.getText().toString().trim())) {
                    ToastUitl.showLong("身份证号不正确,请重新输入");
                } else if (MyApplication.getApp().appUser.getCardImg() == null) {
                    ToastUitl.showLong("请上传证件信息");
                } else {
                    updateUserInfos();
                }
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
        }
    }

    private void updateUserInfos() {
        // The shared user object is changed in place before the request, so the new name and
        // number stay on it even if the request fails.
        final UserInfo appUser = MyApplication.getApp().appUser;
        appUser.setTrueName(edtName.getText().toString().trim());
        appUser.setCardNo(edtCard.getText().toString().trim());
        // Every profile field is resent. Only the true name and card number come from the form.
        Api.create().userService
                .updateUserInfo(
                        appUser.getUid(),
                        appUser.getMobile(),
                        appUser.getPhoto(),
                        appUser.getNickName(),
                        appUser.getSignature(),
                        appUser.getStatus(),
                        appUser.getPoint(),
                        appUser.getGrow(),
                        appUser.getRank(),
                        appUser.getBalance(),
                        appUser.getCardImg(),
                        appUser.getTrueName(),
                        appUser.getCardNo())
                .compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new RxSubscriber<UserInfo>() {
                    @Override
                    protected void _onNext(UserInfo result) {
                        // Success only shows a toast. The returned UserInfo is not applied to the
                        // app user.
                        ToastUitl.showLong("上传成功,等待验证");
                    }

                    @Override
                    protected void _onError(String message) {
                        // RxSubscriber hands over an already-formatted message, which is shown as
                        // is.
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated view binder for this activity. Each bound id must exist in the
        // current layout, or its required lookup throws.
        ButterKnife.bind(this);
    }

    /**
     * 获取图片轮播地址
     */
    private void getShuffling() {
        Api.create().apiService
                .getUrl("16")
                .compose(RxHelper.<ArrayList<ShufflingBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>() {
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        // An empty result leaves the banner unset and idle. For the same reason
                        // onResume checks the list size before turning.
                        if (res.size() > 0) {
                            shufflingBeanList.clear();
                            // The items replace earlier ones, so positions from onItemClick match
                            // the latest fetch.
                            shufflingBeanList.addAll(res);
                            for (int i = 0; i < res.size(); i++) {
                                mList.add(res.get(i).getImg());
                            }
                            // Turning starts here for the first load, because onResume may already
                            // have run while the list was still empty.
                            initBinner(mList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (mBanner != null && mList.size() > 0) {
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (mBanner != null) {
            // Stopped on pause so pages do not keep turning while the screen is hidden.
            mBanner.stopTurning();
        }
    }

    /**
     * 图片轮播初始化
     */
    private void initBinner(List<String> list) {
        if (mBanner != null) {
            // The two indicator drawables are for unselected and selected pages. Manual paging
            // below lets the user swipe in addition to the automatic turns.
            mBanner.setPageIndicator(new int[]{
                    R.drawable.shape_lunbo_kong_color,
                    R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, list)
                    .setOnItemClickListener(this)
                    .setManualPageable(true);   //设置可手动翻页
        }
    }

    @Override
    public void onItemClick(int position) {
        // An isHref of "0" means the item has no link. Any other value opens WebActivity with the
        // item's href as the "url" extra.
        if (!shufflingBeanList.get(position).getIsHref().equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("url", shufflingBeanList.get(position).getHref());
            intent.setClass(this, WebActivity.class);
            startActivity(intent);
        }
    }

    private void showPopupWindow(View anchor) {
        // The popup and its menu view are built once, on first tap, and reused afterwards.
        if (popupWindow == null) {
            // Focusable is true. Together with outside touch and a background drawable, a tap
            // outside the popup dismisses it.
            popupWindow = new PopupWindow(anchor,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setOutsideTouchable(true);
            View mMenuView = View.inflate(this, R.layout.view_fans_menu, null);

            mMenuView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            mMenuView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            mMenuView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(mMenuView);
        }
        // A second tap while the popup is open does nothing here. The outside touch that dismisses
        // it is handled by the popup itself.
        if (!popupWindow.isShowing()) {
            int xOffset = anchor.getMeasuredWidth() - Utils.dip2px(this, 135.0F) - 15;

            Log.e("popupWindow",
                    "view.getRight()=" + anchor.getRight() +
                            ",view.getMeasuredWidth()=" + anchor.getMeasuredWidth() +
                            ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Shown below the anchor, shifted 250 pixels to the left so the menu lies under the
            // right-edge icon.
            popupWindow.showAsDropDown(anchor, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // Dismissed on stop so the popup window is not left attached once the activity leaves the
        // screen.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        super.onStop();
    }
}
