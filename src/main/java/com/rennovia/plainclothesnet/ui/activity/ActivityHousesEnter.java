/*
 * This screen lets a signed-in user sign up to view a house by entering a name and a mobile
 * number. The house id comes in through the bundle extras, and ButterKnife binds the layout's
 * views in onCreate. Tapping commit runs getHouseDetail, which checks the input and, if it passes,
 * sends the sign-up request. On success a dialog opens, and its confirm button closes the screen.
 * The back icon finishes the activity directly.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

public class ActivityHousesEnter extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.cb_apply)
    CheckBox cbApply;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.banner)
    ImageView banner;

    /**
     * Id of the house being signed up for. It stays 0 when no extras were supplied and is sent as
     * it is.
     */
    private int houseId;
    /**
     * uid, name and mobile are refreshed on every submit attempt, not at startup.
     */
    private String uid;
    private String name;
    private String mobile;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private XXDialog mDialogUtil;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
    protected void getBundleExtras(Bundle extras) {
        // With null extras houseId keeps its default of 0. getInt also returns 0 when non-null
        // extras lack the key.
        if (null != extras){
            houseId = extras.getInt("houseId");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_houses_enter;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "报名看房", 0, null, null);
    }

    /**
     * Checks the form and submits the sign-up. The checks run in order and only the first failure
     * is shown. For example, an empty name with a bad number reports only the missing name.
     */
    private void getHouseDetail(){
        uid = ShareprefenceUtil.getLoginUID(this);
        name = etName.getText().toString();
        mobile = etMobile.getText().toString();
        // Only an exactly empty string fails here, so a name made of spaces passes.
        if (name.equals("")) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.isMobileNO(mobile)) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (!cbApply.isChecked()) {
            Toast.makeText(mContext, "请同意协议", Toast.LENGTH_SHORT).show();
        }else {
            // The request is sent only when all three checks pass. The response goes through
            // RxHelper.handleResult before the subscriber sees it.
            Api.create().apiService.enterHouse(houseId,uid,name,mobile)
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<Object>(this,false) {
                        @Override
                        protected void _onNext(Object o) {
                            ActivityHousesEnter.this.showDialog();
                        }
                        @Override
                        protected void _onError(String message) {
                            ToastUitl.showLong(message);
                        }
                    });
        }
    }

    /**
     * The generated binder also routes clicks here through its debouncing listener, and the view
     * id picks the action.
     */
    @OnClick({R.id.left_iv, R.id.tv_commit, R.id.banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_commit:
                getHouseDetail();
                break;
        }
    }
    private void showDialog() {
        // The dialog's layout is filled in convert, which sets the title, the message and both
        // buttons' listeners.
        mDialogUtil = new XXDialog(this, R.layout.view_alertdialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.setText(R.id.txt_msg, "稍后会有工作人员与您联系");
                holder.setText(R.id.txt_title, "报名成功！");
                // The negative button only closes the dialog and leaves the user on the form.
                holder.getView(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogUtil.dismiss();
                    }
                });
                holder.getView(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button closes the dialog first and then the activity.
                        mDialogUtil.dismiss();
                        ActivityHousesEnter.this.finish();
                    }
                });
            }
        };
        // Width is three quarters of the screen in integer math, multiplying before dividing. For
        // example, a 1080 px screen gives 3240 / 4 = 810 px, and the height wraps the content.
        mDialogUtil.fromBottomToMiddle()
                .setWidthAndHeight(DisplayUtil.getScreenWidth(mContext) * 3 / 4,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
}
