/*
 * Lets the user request a withdrawal of an entered amount to one of two account kinds, wx or zfb,
 * chosen by tapping one of two rows. The balance passed in the launch extras gates the request.
 * The two rows toggle which name panel is visible. The commit button validates the fields for
 * whichever panel is visible before calling commit, which sends the withdraw request and closes
 * the screen on success. The visibility of ll_name_wx and ll_name_zfb is the only record of the
 * chosen kind.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

/**
 * The BindView fields are assigned by ActivityTX$$ViewBinder and become null after its unbind;
 * they must not be private, so that the binder can set them.
 */
public class ActivityTX extends BaseActivity {
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.zfb)
    ImageView zfb;
    @BindView(R.id.ll_name_wx)
    LinearLayout ll_name_wx;
    @BindView(R.id.ll_name_zfb)
    LinearLayout ll_name_zfb;
    @BindView(R.id.edt_wx)
    EditText edt_wx;
    @BindView(R.id.edt_zfb)
    EditText edt_zfb;
    @BindView(R.id.edt_name_wx)
    EditText edt_name_wx;
    @BindView(R.id.edt_name_zfb)
    EditText edt_name_zfb;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.edt_price)
    EditText edt_price;
    /**
     * Withdrawable balance kept as text; onClick compares it literally to "0.00", not as a number.
     */
    private String balance="";
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the balance that the launching screen put under the key "balance".
        balance = extras.getString("balance");
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tx;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true,false,false, R.drawable.icon_back_blue, "申请提现", -1,"","");
        registBack();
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
     * One handler serves all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // Selecting a row swaps the two indicator backgrounds and shows only that row's
                // name panel; text in the hidden panel's fields is kept but is not read at commit.
                wx.setBackgroundResource(R.drawable.tixian_03);
                zfb.setBackgroundResource(R.drawable.tixian_06);
                ll_name_wx.setVisibility(View.VISIBLE);
                ll_name_zfb.setVisibility(View.GONE);
                break;
            case R.id.rl_zfb:
                wx.setBackgroundResource(R.drawable.tixian_06);
                zfb.setBackgroundResource(R.drawable.tixian_03);
                ll_name_zfb.setVisibility(View.VISIBLE);
                ll_name_wx.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                String num_wx = edt_wx.getText().toString().trim();
                String num_zfb = edt_zfb.getText().toString().trim();
                String name_wx = edt_name_wx.getText().toString().trim();
                String name_zfb = edt_name_zfb.getText().toString().trim();
                String price=edt_price.getText().toString().trim();
                // Checks run in a fixed order, and each failing check shows one toast and breaks
                // out of the switch, so only the first problem is reported.
                if (balance.equals("0.00")){
                    ToastUtils.toast(ActivityTX.this,"当前没有可提现金额");
                    break;
                }
                if (price.equals("")){
                    ToastUtils.toast(ActivityTX.this,"情输入提现金额");
                    break;
                }
                // The amount is parsed as a whole number. For example, "150" passes, while "99"
                // stops here with a toast.
                if (Integer.parseInt(price)<100){
                    ToastUtils.toast(ActivityTX.this,"提现金额不能低于100");
                    break;
                }
                // The visible panel decides the account kind: the wx panel submits type "2" and
                // the zfb panel submits type "1".
                if (ll_name_wx.getVisibility()==View.VISIBLE){
                    if (num_wx.equals("")){
                        ToastUtils.toast(ActivityTX.this,"请输入微信账号");
                        break;
                    }
                    if (name_wx.equals("")){
                        ToastUtils.toast(ActivityTX.this,"请输入账户名");
                        break;
                    }
                    commit(num_wx,name_wx,"2",price);
                }
                if (ll_name_zfb.getVisibility()==View.VISIBLE){
                    if (num_zfb.equals("")){
                        ToastUtils.toast(ActivityTX.this,"请输入支付宝账号");
                        break;
                    }
                    if (name_zfb.equals("")){
                        ToastUtils.toast(ActivityTX.this,"请输入账户名");
                        break;
                    }
                    commit(num_zfb,name_zfb,"1",price);
                }
                break;
        }
    }

    /**
     * Disables the commit button for the length of the request so repeated taps do not send it
     * again. The first two arguments are the account and account name of whichever kind was
     * chosen.
     */
    private void commit(String num_wx, String name_wx, String type, String price) {
        tv_commit.setEnabled(false);
        // withdraw takes its arguments in the order user id, type, account, amount, name, which
        // differs from this method's parameter order.
        Api.create().apiService.withdraw(ShareprefenceUtil.getLoginUID(ActivityTX.this),type,num_wx,price,name_wx)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object res) {
                        // On success the screen closes, so the button is never re-enabled.
                        ToastUtils.toast(ActivityTX.this, "提现申请提交成功，注意查看到账情况");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(ActivityTX.this, message);
                        // On failure the server's message is shown and the button is re-enabled so
                        // the user can retry.
                        tv_commit.setEnabled(true);
                    }
                });
    }

}
