/*
 * Lets a user register with a phone number, an SMS code and a password. getYanzheng checks the
 * number and requests a code. On success it starts a 60-second TimeCount that disables and
 * relabels tv_get_yanzheng, and it stores the returned code with the number it was sent to. regist
 * validates the four fields, compares them with those stored values and with the terms checkbox,
 * then calls register and opens LoginActivity on success. tv_xy opens the terms page.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.rennovia.plainclothesnet.bean.RegisterResult;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_phoneNum)
    EditText tvphoneNum;
    @BindView(R.id.tv_yanzheng)
    EditText tvyanzheng;
    @BindView(R.id.tv_get_yanzheng)
    TextView tv_get_yanzheng;
    @BindView(R.id.tv_setpass)
    EditText tvsetPass;
    @BindView(R.id.tv_confirmpass)
    EditText tvconfirmpass;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    private String TAG = "test";
    /**
     * Created in initViewsAndEvents, then cancelled and set to null in onDestroy so the countdown
     * stops updating tv_get_yanzheng after the screen is gone.
     */
    private TimeCount timer;
    /**
     * This and yanzhengPhoneNum stay null until a code request succeeds, so regist rejects every
     * attempt before then; each later success overwrites both.
     */
    private String verificationCode;
    private String yanzhengPhoneNum;
    private CheckBox cb_apply;
    /**
     * Mirrors the cb_apply checkbox; regist refuses to continue while it is false.
     */
    private boolean isChoose = false;
    private String code = "";
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        timer = new TimeCount(60000, 1000);
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, getString(R.string.register), -1, "", "");
        registBack();
        // cb_apply is not among the bound fields, so it is looked up by hand after the layout is
        // set.
        cb_apply = (CheckBox) findViewById(R.id.cb_apply);
        cb_apply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isChoose = true;
                } else {
                    isChoose = false;
                }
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick(R.id.btn_regist)
    public void regist(View view) {
        String phoneNum = tvphoneNum.getText().toString().trim();
        String yanzheng = tvyanzheng.getText().toString().trim();
        String setPass = tvsetPass.getText().toString().trim();
        String confirmpass = tvconfirmpass.getText().toString().trim();
        // Checks run in this order and only the first failure is shown; for example, mismatched
        // passwords are reported even when the phone field is empty.
        if (!setPass.equals(confirmpass)) {
            Toast.makeText(mContext, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else if (phoneNum.equals("")) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (yanzheng.equals("")) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.isMobileNO(phoneNum)) {
            Toast.makeText(mContext, getString(R.string.user_name_error), Toast.LENGTH_SHORT).show();
        } else if (setPass.equals("")) {
            Toast.makeText(mContext, "所设置密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!yanzheng.equals(verificationCode) || !phoneNum.equals(yanzhengPhoneNum)) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (!isChoose) {
            Toast.makeText(mContext, "请同意服务条款", Toast.LENGTH_SHORT).show();
        } else {
            // By this point setPass equals confirmpass, so either one could be sent as the
            // password.
            registerPhone(phoneNum, confirmpass);
        }
    }

    @OnClick(R.id.tv_get_yanzheng)
    public void getYanzheng(View view) {
        String phoneNum = tvphoneNum.getText().toString().trim();
        if (phoneNum.equals("")) {
            Toast.makeText(mContext, R.string.user_name, Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.isMobileNO(phoneNum)) {
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        } else {
            getVerification(phoneNum);
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     */
    private void getVerification(final String phoneNum) {
         // A new code is created on every call, even when the check below drops the request; it is
         // sent together with Utils.signStr of itself.
         code = Utils.createValicode();
        /**
         * 防止验证码多次获取
         */
        if (!Utils.isFastClick(500L)) {
            Api.create().userService
                    .getVerification(phoneNum, "reg", code, Utils.signStr(code))
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new RxSubscriber<String>() {
                        @Override
                        protected void _onNext(String res) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed request leaves the button usable.
                            if (timer != null) {
                                timer.start();
                            }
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

    private void registerPhone(String phoneNum, String passworld) {
        Api.create().userService
                .register(phoneNum, passworld)
                .compose(RxHelper.<RegisterResult>handleResult())
                .subscribe(new RxSubscriber<RegisterResult>() {
                    @Override
                    protected void _onNext(RegisterResult res) {
                        ToastUitl.showLong("注册成功");
                        // finish after starting LoginActivity so Back does not return to the
                        // completed form.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Inner rather than static so it can reach tv_get_yanzheng and getResources of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Turns the button back on once the 60 seconds have passed, allowing a new code
            // request.
            tv_get_yanzheng.setEnabled(true);
            tv_get_yanzheng.setText(R.string.get_msg_code_again);
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_get_yanzheng.setEnabled(false);
            // Shows the remaining whole seconds; for example, 45300 ms left displays 45 in the
            // formatted label.
            tv_get_yanzheng.setText(String.format(getResources().getString(R.string.get_msg_code_again_time), millisUntilFinished / 1000));
            tv_get_yanzheng.setBackgroundResource(R.drawable.nostroketextview);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching views of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick(R.id.tv_xy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                Intent intent = new Intent();
                // A relative page path passed under "url"; WebActivity is left to load it.
                intent.putExtra("url", "/regWords.html");
                intent.setClass(this, WebActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
