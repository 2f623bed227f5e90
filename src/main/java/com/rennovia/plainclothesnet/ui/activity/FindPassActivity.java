/*
 * Resets a password with a phone number and a code sent by SMS. getYanzheng checks that the phone
 * field is non-empty; getVerification then creates a code and asks the server to send it for
 * "reset". On success it stores the returned code and the phone number and starts a 60-second
 * countdown that disables the request button. confirm checks the fields in a fixed order and then
 * calls resetPassword, which opens the login screen and finishes this one on success. onDestroy
 * cancels the countdown.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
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
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

public class FindPassActivity extends BaseActivity {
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
     * Holds the value Utils.createValicode made for the latest request; it is sent together with
     * its Utils.signStr signature.
     */
    private String code = "";
    /**
     * Null until a code request succeeds, so confirm's equality check fails with the code error
     * until one has.
     */
    private String verificationCode;
    /**
     * Null until a code request succeeds; after that, confirm rejects any phone number that
     * differs from the one the code was requested for.
     */
    private String yanzhengPhoneNum;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_findpass;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // 60000 ms in total, ticking every 1000 ms; the timer is only started after a successful
        // code request.
        timer = new TimeCount(60000, 1000);//构造CountDownTimer对象
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, getString(R.string.find_pass), -1, "", "");
        registBack();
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
        String phoneNum = tvphoneNum.getText().toString().trim();
        String yanzheng = tvyanzheng.getText().toString().trim();
        String setPass = tvsetPass.getText().toString().trim();
        String confirmpass = tvconfirmpass.getText().toString().trim();

        // The mismatch check comes first, so two empty passwords pass it and are caught by the
        // later length check.
        if (!setPass.equals(confirmpass)) {
            Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else if (phoneNum.length() == 0) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (yanzheng.length() == 0) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.isMobileNO(phoneNum) || !phoneNum.equals(yanzhengPhoneNum)) {
            Toast.makeText(mContext, "手机号输入错误", Toast.LENGTH_SHORT).show();
        } else if (setPass.length() == 0) {
            Toast.makeText(mContext, "所设置密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!yanzheng.equals(verificationCode)) {
            ToastUitl.showLong("验证码错误");
        } else {
            // At this point confirmpass equals setPass, so sending either one gives the same
            // request.
            resetPassword(phoneNum, confirmpass);
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_get_yanzheng_find)
    public void getYanzheng(View v) {
        String phoneNum = tvphoneNum.getText().toString().trim();
        if (phoneNum.equals("")) {
            Toast.makeText(mContext, "电话号码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            getVerification(phoneNum);
        }
    }

    private void getVerification(final String phoneNum) {
        //调用方法创建验证码
        code = Utils.createValicode();
        if (!Utils.isFastClick(500)) {
            Api.create().userService.getVerification(phoneNum, "reset", code, Utils.signStr(code))
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>() {
                        @Override
                        protected void _onNext(String res) {
                            // The timer is null once onDestroy has run, so a response that arrives
                            // late does not restart the countdown.
                            if (timer != null) {
                                timer.start();
                            }
                            // The code and the number are stored together, so confirm can match
                            // both against what was entered.
                            verificationCode = res;
                            yanzhengPhoneNum = phoneNum;
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUitl.showLong(message);
                        }
                    });
        }
    }

    private void resetPassword(String phoneNum, String passworld) {
        Api.create().userService.resetPassword(phoneNum, passworld)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String res) {
                        ToastUitl.showLong("密码找回成功");
                        // finish takes this screen off the back stack, so going back from login
                        // does not return to the reset form.
                        startActivity(new Intent(mContext, LoginActivity.class));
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
        // Cancelling stops any further onTick or onFinish calls from touching views after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //---------------------验证码--------------------
    private TimeCount timer;// 计时器

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the request button is enabled again and relabelled for
            // another request.
            tv_get_yanzheng.setEnabled(true);
            tv_get_yanzheng.setText(R.string.get_msg_code_again);
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_yanzheng.setEnabled(false);
            // Integer division shows whole seconds; for example, 59400 ms left gives 59. Each tick
            // also keeps the button disabled.
            tv_get_yanzheng.setText(String.format(getResources().getString(R.string.get_msg_code_again_time), millisUntilFinished / 1000));
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }
    }

}
