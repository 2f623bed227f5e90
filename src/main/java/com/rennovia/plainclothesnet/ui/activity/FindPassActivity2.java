/*
 * Screen for resetting a pay password with an SMS-style code check. getYanzheng sends the typed
 * phone number to getVerification. On success the request stores the returned code and that phone
 * number, then starts a 60-second TimeCount that disables and relabels the request button. confirm
 * validates the form against those two stored values and only then calls resetPassword, which
 * closes the screen on success. onDestroy cancels the timer and nulls it, which stops later
 * callbacks from restarting it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

public class FindPassActivity2 extends BaseActivity {
    @BindView(R.id.tv_phoneNum_find)
    EditText tvphoneNum;
    @BindView(R.id.tv_yanzheng_find)
    EditText tvyanzheng;
    @BindView(R.id.tv_get_yanzheng_find)
    TextView tv_get_yanzheng;

    @BindView(R.id.tv_setpass_find)
    EditText tvsetPass;
    @BindView(R.id.tv_confirmpass_find)
    EditText tvconfirmpass;

    @BindView(R.id.btn_confirm)
    Button btnRegist;
    private String TAG = "test";




    /**
     * Value returned by the last successful verification request, which confirm compares against
     * the typed code. Until a request succeeds it is null, so no entry can match.
     */
    private String verificationCode;
    /**
     * Phone number the last successful request was sent for. confirm rejects any other number, so
     * changing the number means requesting a new code.
     */
    private String yanzhengPhoneNum;
    /**
     * Replaced by a new value from Utils.createValicode on every getVerification call, then sent
     * with its signature.
     */
    private String code = "";//验证码


    @Override
    protected void getBundleExtras(Bundle extras) {
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        //60s定时器
        timer = new TimeCount(60000, 1000);


        initTitle(true, true, false, false, false, R.drawable.icon_back_blue,
                "修改支付密码", -1, "", "");
        registBack();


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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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


    @OnClick(R.id.btn_confirm)
    public void confirm(View v) {
        // All four inputs are trimmed, so whitespace-only input counts as empty.
        String phoneNum = tvphoneNum.getText().toString().trim();
        String yanzheng = tvyanzheng.getText().toString().trim();
        String setPass = tvsetPass.getText().toString().trim();
        String confirmpass = tvconfirmpass.getText().toString().trim();

        // The mismatch check runs first, so two empty passwords pass it and are caught only later,
        // inside the phone branch.
        if (!setPass.equals(confirmpass)) {
            Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }


        if (phoneNum.length() == 0) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (yanzheng.length() == 0) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both must hold. Before any successful request yanzhengPhoneNum is null, equals returns
        // false, and the phone error toast shows even for a valid number.
        if (FormatUtil.isMobileNO(phoneNum) && phoneNum.equals(yanzhengPhoneNum)) {

            if (setPass.length() == 0) {
                Toast.makeText(mContext, "所设置密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // Exact string comparison; it fails whenever verificationCode is still null.
            if (!yanzheng.equals(verificationCode)) {
                ToastUitl.showLong("验证码错误");
                return;
            }



            // resetPassword identifies the account by the stored login UID; phoneNum is passed but
            // not sent.
            resetPassword(phoneNum, confirmpass);

        } else {
            Toast.makeText(mContext, "手机号输入错误", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.tv_get_yanzheng_find)
    public void getYanzheng(View v) {
        String phoneNum = tvphoneNum.getText().toString().trim();
        // Only emptiness is checked here; the number's format is checked later in confirm.
        if (phoneNum.equals("")) {
            Toast.makeText(mContext, "电话号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        getVerification(phoneNum);
    }

    private void getVerification(final String phone) {
        // The code is regenerated before the fast-click check, so even a suppressed click replaces
        // it.
        code = Utils.createValicode();
        // When Utils.isFastClick(500) returns true, no request is sent and no countdown starts.
        if (!Utils.isFastClick(500)) {
            // Sends the phone, the purpose "reset", the local code and Utils.signStr of that code;
            // handleResult unwraps the reply to a String.
            Api.create().userService.getVerification(phone, "reset", code, Utils.signStr(code))
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new RxSubscriber<String>() {

                        @Override
                        protected void _onNext(String res) {
                            // timer is null only after onDestroy, so a late response does not
                            // start a countdown.
                            if (timer != null) {
                                timer.start();
                            }
                            // Code and phone are stored together so confirm can require both to
                            // match the same request.
                            verificationCode=res;
                            yanzhengPhoneNum = phone;
                        }

                        @Override
                        protected void _onError(String message) {
                            // On failure the timer is not started, and any earlier code and phone
                            // stay in place.
                            ToastUitl.showLong(message);
                        }


                    });
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    private TimeCount timer;

    /**
     * Inner class, so it can update the activity's tv_get_yanzheng directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled while counting so no new request can be made. Integer division truncates,
            // so 59999 ms displays 59.
            tv_get_yanzheng.setEnabled(false);
            tv_get_yanzheng.setText(String.format(getResources().getString(R.string.get_msg_code_again_time), millisUntilFinished / 1000));
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button is enabled again and its label is reset.
            tv_get_yanzheng.setEnabled(true);
            tv_get_yanzheng.setText(R.string.get_msg_code_again);
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }
    }

    private void resetPassword(String phoneNum, String passworld) {
        // Posts the confirmed password with the UID read from ShareprefenceUtil.
        Api.create().userService.resetPayWord(ShareprefenceUtil.getLoginUID(this),passworld)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>() {

                    @Override
                    protected void _onNext(String  res) {
                        ToastUitl.showLong("支付密码修改成功");
                        // On success the screen is closed; on error it stays open with the message
                        // shown.
                        finish();

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }


                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching views of a destroyed activity. Nulling keeps a
        // pending _onNext from starting the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
