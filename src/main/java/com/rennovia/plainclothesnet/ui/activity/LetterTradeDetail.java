/*
 * Shows a seller's page for the user id passed in the extras: profile header, the seller's goods
 * in a grid, and an invite button. initViewsAndEvents starts the profile and goods requests and
 * wires the button. It then seeds userIdList with the logged-in user and registers this activity
 * as the RongIM user info provider. The profile response stores userInfo, adds the seller to
 * userIdList and fills the header. Until that response arrives, the invite click and RongIM
 * lookups of the seller yield nothing. getUserInfo answers RongIM by searching userIdList.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Friend;
import com.rennovia.plainclothesnet.bean.LetterTradeBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.LetterGoodsAdapter2;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家主页
 */

public class LetterTradeDetail extends BaseActivity implements RongIM.UserInfoProvider {
    private String uid = "";
    @BindView(R.id.fragment_mine_head_image)
    CircleImageView headImage;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_qm)
    TextView tv_qm;
    @BindView(R.id.grid_hotbrand)
    GridView grid_hotbrand;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.mScroll)
    ScrollView mScroll;
    private String TAG = "LetterTradeDetail";
    private ArrayList<LetterTradeBean> list = new ArrayList<>();
    private LetterGoodsAdapter2 adapter;
    /**
     * Stays null until the profile request succeeds, and the invite click returns early while it
     * is null.
     */
    private UserInfo userInfo = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null when the extra is absent, and that value is passed on to
        // both requests.
        uid = extras.getString("uid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_letter_detail;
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
        initTitle(true, true, true, false, false,
                R.drawable.icon_back_blue, "卖家主页", -1, "", "");
        registBack();
        userInfo();
        getNewGoodsList();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo == null) {
                    return;
                }
                // Sends the logged-in id, the seller's id and "0". Success shows a toast saying
                // the invite was sent and awaits the other side's confirmation, and failure shows
                // the message.
                Api.create().apiService.invite(ShareprefenceUtil.getLoginUID(mContext), userInfo.getUid(), "0")
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new RxSubscriber<Object>(mContext, true) {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUtils.toast(mContext, "邀请成功，等待对方确认");
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showLong(message);
                            }
                        });
            }
        });
        // The logged-in user is added only when the app user has a photo. A photo value without
        // "http" gets the server host prefixed.
        userIdList = new ArrayList<>();
        if (!Utils.isEmpty(MyApplication.getApp().appUser.getPhoto())) {
            if (MyApplication.getApp().appUser.getPhoto().contains("http")) {
                userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(LetterTradeDetail.this), MyApplication.getApp().getAppUser().getNickName(), MyApplication.getApp().appUser.getPhoto()));
            } else {
                userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(LetterTradeDetail.this), MyApplication.getApp().getAppUser().getNickName(), "http://203.0.113.1:8081" + MyApplication.getApp().appUser.getPhoto()));
            }
        }
        // The second argument asks RongIM to cache the info this provider returns.
        RongIM.setUserInfoProvider(this, true);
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

    private void userInfo() {
        Api.create().userService.userInfo(uid)
                .compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new RxSubscriber<UserInfo>(LetterTradeDetail.this, false) {

                    @Override
                    protected void _onNext(UserInfo res) {
                        userInfo = res;
                        // A photo that already contains "http" is used as is, and any other value
                        // is prefixed with the server host. The avatar URL below follows the same
                        // rule.
                        if (res.getPhoto().contains("http")) {
                            userIdList.add(new Friend(res.getUid(), res.getNickName(), res.getPhoto()));

                        } else {
                            userIdList.add(new Friend(res.getUid(), res.getNickName(), "http://203.0.113.1:8081" + res.getPhoto()));
                        }
                        // Hides the invite button when the seller is the logged-in user, so a user
                        // cannot invite themselves.
                        if (ShareprefenceUtil.getLoginUID(mContext).equals(userInfo.getUid())) {
                            tv_commit.setVisibility(View.GONE);
                        }
                        tv_nick.setText(res.getNickName());
                        tv_qm.setText(res.getSignature());
                        String photoUrl = res.getPhoto().contains("http") ? res.getPhoto() : "http://203.0.113.1:8081" + res.getPhoto();
                        // The default head image shows while the avatar loads and when loading
                        // fails.
                        Glide.with(LetterTradeDetail.this).load(photoUrl).asBitmap().error(R.drawable.default_head).placeholder(R.drawable.default_head).into(headImage);

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getNewGoodsList() {
        // Requests this uid's goods with arguments "1" and "3000". Each non-empty response refills
        // list and sets a new adapter on the grid. An empty response leaves the grid as it was.
        Api.create().apiService.goodsUsedList2(uid, "1", "3000")
                .compose(RxHelper.<ArrayList<LetterTradeBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<LetterTradeBean>>() {

                    @Override
                    protected void _onNext(ArrayList<LetterTradeBean> res) {
                        if (res.size() > 0) {
                            list.clear();
                            list.addAll(res);
                            adapter = new LetterGoodsAdapter2(LetterTradeDetail.this, list);
                            grid_hotbrand.setAdapter(adapter);

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    private List<Friend> userIdList;

    /**
     * Returns the first Friend whose id matches, turning its portrait string into a Uri. For an id
     * not in the list it returns null. Because the seller is added only when the profile loads, a
     * lookup of the seller before then also returns null.
     */
    @Override
    public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
        io.rong.imlib.model.UserInfo userInfo = null;
        for (Friend i : userIdList) {
            if (i.getUserId().equals(userId)) {
                Log.e(TAG, i.getPortraitUri());
                userInfo = new io.rong.imlib.model.UserInfo(i.getUserId(), i.getUserName(), Uri.parse(i.getPortraitUri()));
                return userInfo;
            }
        }
        Log.e("MainActivity", "UserId is ：" + userId);
        return userInfo;
    }
}
