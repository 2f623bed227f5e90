/*
 * Drives the login screen: a phone-number and password form plus three third-party sign-in
 * buttons, with every path ending in login(), which calls userService.login. On success it stores
 * the returned UserInfo in DataCache, the application object and shared preferences, saves or
 * clears the remembered password, and routes to MainActivity. It then finishes and reports the
 * user's location through update(). Third-party sign-in starts in
 * umAuthListenerForLoad.getThirdInfo; onActivityResult must forward to UMShareAPI so the flow can
 * finish, after which the listener calls callBack, which calls login with a null user name and
 * password. When launched with a "type" extra, a dialog is shown first whose cancel button
 * finishes MainActivity.instances.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.UMAuthListenerForLoad;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.DataCache;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.widgets.ImageButtonWithText;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity implements UMAuthListenerForLoad.CallBack {

    /**
     * These fields are package-visible because LoginActivity$$ViewBinder assigns them directly and
     * nulls them on unbind.
     */
    @BindView(R.id.tv_username)
    EditText tvUername;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_remember_pass)
    CheckBox rememberPass;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetpass;
    @BindView(R.id.iv_weixin_login)
    ImageButtonWithText ivWeixinLogin;
    @BindView(R.id.iv_weibo_login)
    ImageButtonWithText ivWeiboLogin;
    @BindView(R.id.iv_qq_login)
    ImageButtonWithText ivqqLogin;

    private String TAG = "LoginActivity";

    /**
     * Created in initViewsAndEvents with this activity as the CallBack, so it must exist before
     * any third-party button is pressed.
     */
    private UMAuthListenerForLoad umAuthListenerForLoad;
    /**
     * Assigned only when the launch intent carries "type"; the dialog's cancel listener reads it
     * to dismiss itself.
     */
    private XXDialog mDialogUtil;


    /**
     * Inside login()'s success callback, userNum and password resolve to login()'s parameters,
     * which shadow these fields; for third-party login both are null.
     */
    private String userNum; //用户登录名
    private String password;//用户密码
    /**
     * Read only when a login succeeds; kept in step with the checkbox by its listener and by the
     * restore step in initViewsAndEvents.
     */
    private boolean isSave = false;//是否记住密码
    private String type;//type如果有type字段，则表示需要强制退出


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
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        //判断是否是退出登录
        if (getIntent().hasExtra("type")) {
            //显示dialog
            mDialogUtil = new XXDialog(this, R.layout.dialog_xiaxian) {

                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    // Cancel dismisses the dialog and finishes the main screen if one is still
                    // registered in MainActivity.instances; this login screen stays open.
                    dialogViewHolder.getView(R.id.dialog_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogUtil.dismiss();
                            if (MainActivity.instances != null)
                                MainActivity.instances.finish();
                        }
                    });
                }
            }
                    .fromBottomToMiddle()
                    .setWidthAndHeight(DisplayUtil.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .showDialog();
        }


        umAuthListenerForLoad = new UMAuthListenerForLoad(this, this);

        initTitle(false, true, false, false, true, -1, getString(R.string.login), -1, "", getString(R.string.register));
        //如果记住了密码则显示出来
        if (!ShareprefenceUtil.getLoginPassword(this).equals("")) {
            tvPassword.setText(ShareprefenceUtil.getLoginPassword(this));
            tvUername.setText(ShareprefenceUtil.getLoginUserName(this));
            rememberPass.setChecked(true);
            isSave = true;
        }
        // right_tv is supplied by the base class; the register action replaces this screen with
        // RegisterActivity rather than stacking it.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, RegisterActivity.class);
                LoginActivity.this.startActivity(intent);
                LoginActivity.this.finish();
            }
        });

        rememberPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isSave simply mirrors the checkbox state.
                if (b) isSave = true;
                else isSave = false;
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops: empty user name, a
     * user name that fails FormatUtil.isMobileNO, then empty password. Values are trimmed first,
     * so input of only spaces counts as empty.
     */
    @OnClick(R.id.btn_login)
    public void commit(View v) {
        userNum = tvUername.getText().toString().trim();
        password = tvPassword.getText().toString().trim();
        if (userNum.equals("")) {
            Toast.makeText(mContext, R.string.user_name, Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.isMobileNO(userNum)) {
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        } else if (password.equals("")) {
            Toast.makeText(mContext, R.string.user_pass, Toast.LENGTH_SHORT).show();
        } else {
            //登录
            login(userNum, password, null, null, null, null);

        }
    }

    /**
     * Phone login passes userNum and password with the four third-party arguments null;
     * third-party login passes nulls for the first two and thirdType names the platform.
     */
    private void login(String userNum, String password, String thirdNo, String thirdType, String thirdPhoto, String nickName) {
        Log.e(TAG, "login: " + userNum + "--" + thirdNo + "--" + thirdType + "--" + thirdPhoto);
        Api.create().userService.login(userNum, password, thirdNo, thirdType, thirdPhoto, nickName)
                .compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new RxSubscriber<UserInfo>(this, true) {
                    @Override
                    protected void _onNext(UserInfo res) {
                        // The push alias is set to the user's uid so notifications can be
                        // addressed to this account on this device.
                        JPushInterface.setAlias(LoginActivity.this, res.getUid(), null);
                        Log.e(TAG, "_onNext: " + res);
                        //存入share 关闭页面
                        DataCache.setModelData(LoginActivity.this, "sp_key_uer_info", res);
                        MyApplication.getApp().setAppUser(res);
                        ShareprefenceUtil.setIsLogin(LoginActivity.this, true);
                        ShareprefenceUtil.setLoginUID(LoginActivity.this, res.getUid());
                        ToastUtils.toast(LoginActivity.this, "登录成功");

                        // The user name is saved only together with the password. When not
                        // remembering, the stored password is cleared only if a password was
                        // given, so a third-party login (null password) leaves earlier saved
                        // credentials untouched.
                        if (isSave) {
                            ShareprefenceUtil.setLoginPassword(LoginActivity.this, password);
                            ShareprefenceUtil.setLoginUserName(LoginActivity.this, userNum);
                        } else if (password != null) {
                            ShareprefenceUtil.setLoginPassword(LoginActivity.this, "");
                        }
                        // An empty stored login token sends the user to a new MainActivity;
                        // otherwise an already running MainActivity is told to refresh its user
                        // info.
                        if (ShareprefenceUtil.getLoginToken(LoginActivity.this).equals(""))
                            readyGo(MainActivity.class);
                        else if (MainActivity.instances != null)
                            MainActivity.instances.userInfo();
                        // The activity finishes before update() starts; update's request does not
                        // touch this screen's views, though its error toast still uses this
                        // activity as context.
                        LoginActivity.this.finish();
                        update();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void update() {

        // Sends the current uid and MyApplication.cityBean's longitude and latitude, turned into
        // strings by appending "". A success result is ignored and only an error is shown.
        Api.create().userService.updateUserLocation(MyApplication.getApp().appUser.getUid(), MyApplication.cityBean.getLon() + "", MyApplication.cityBean.getLat() + "")
                .compose(RxHelper.<UserInfo>handleResult())
                .subscribe(new RxSubscriber<UserInfo>() {
                    @Override
                    protected void _onNext(UserInfo userInfo) {
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(LoginActivity.this, message);
                    }
                });
    }

    @OnClick(R.id.tv_forget_pass)
    public void forget() {
        // The login screen is not finished, so going back from FindPassActivity returns here.
        Intent intent = new Intent(mContext, FindPassActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_weixin_login)
    public void weixinLogin(View v) {
        // Starts authorization only; the profile arrives later through callBack, which performs
        // the actual login.
        umAuthListenerForLoad.getThirdInfo(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_weibo_login)
    public void weiboLogin(View v) {
        umAuthListenerForLoad.getThirdInfo(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.iv_qq_login)
    public void qqLogin(View v) {
        umAuthListenerForLoad.getThirdInfo(SHARE_MEDIA.QQ);
    }

    @Override
    public void callBack(SHARE_MEDIA share_media, UserInfo info) {
        // Maps the platform to the type string sent to the server: WEIXIN to "wechat", SINA to
        // "weibo", QQ to "qq". The platform's uid becomes thirdNo, and any other platform value
        // triggers no login.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            login(null, null, info.getUid(), "wechat", info.getPhoto(), info.getNickName());
        }
        if (share_media == SHARE_MEDIA.SINA) {
            login(null, null, info.getUid(), "weibo", info.getPhoto(), info.getNickName());
        }
        if (share_media == SHARE_MEDIA.QQ) {
            login(null, null, info.getUid(), "qq", info.getPhoto(), info.getNickName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the authorization started by getThirdInfo complete; without
        // it, callBack would not be reached for flows that return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
