/*
 * Collects a repair request and posts it. initViewsAndEvents finds the fields, lets initType wire
 * the type picker, loads the region wheel from the "address.txt" asset and hooks the submit button
 * to dealData. dealData validates the inputs in a fixed order and only then calls commit, which
 * joins the chosen region into one string and sends everything through addNeed. getNeedTitle,
 * initType, getNeedType, getTypeTip, getContentTip and addNeed are the protected hooks a subclass
 * overrides; onAddressChange is the wheel's callback that stores the region and updates its label.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.ChooseAddressWheel;
import com.rennovia.plainclothesnet.view.JsonUtil;
import com.rennovia.plainclothesnet.view.Utils;
import com.rennovia.plainclothesnet.view.listener.OnAddressChangeListener;
import com.rennovia.plainclothesnet.view.model.AddressDtailsEntity;
import com.rennovia.plainclothesnet.view.model.AddressModel;

import rx.Observable;

/**
 * 维修需求: 地区、地址、维修类型、维修内容、服务时间和联系人, 经 addNeed (type 2) 提交;
 * 其他需求只换布局、标题、类型的输入、提示和 addNeed 的参数
 */
public class MaintainNeedActivity extends BaseActivity implements OnAddressChangeListener {

    private TextView edt_place;
    private EditText edt_address;
    private TextView tv_type;
    private EditText edt_content;
    private EditText edt_time;
    private EditText name;
    private EditText mobile;
    /**
     * Kept in a field so the choice callback, which is created before the dialog exists, can
     * dismiss it.
     */
    private AlertDialog dialog;
    private ChooseAddressWheel chooseAddressWheel = null;//地址选择器
    /**
     * Set only by onAddressChange and null until a region is picked; dealData's label check stops
     * commit from running before that.
     */
    private String mProvince, mCity, mDistrict;
    /**
     * Empty until the user taps a choice; getNeedType returns it, and an empty value stops
     * dealData at the type check.
     */
    private String fixType = "";
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Header text, read once in initViewsAndEvents.
     */
    protected String getNeedTitle() {
        return "维修需求";
    }

    /**
     * Called from initViewsAndEvents before the remaining fields are looked up; a subclass that
     * replaces it must also set whatever its getNeedType reads.
     */
    protected void initType() {
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与维修家首页的分类相同
                final String[] items = {"灯具电路", "龙头管件", "卫浴洁具", "门窗家具", "墙面地面", "家具保养", "管道疏通", "防水防漏", "地热暖气"};
                dialog = new AlertDialog.Builder(MaintainNeedActivity.this)
                        .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The label and fixType are written together, so the type on
                                // screen is the one submitted.
                                tv_type.setText(items[arg1]);
                                fixType = items[arg1];
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });
    }

    /**
     * The value dealData treats as the type; "" means nothing has been chosen.
     */
    protected String getNeedType() {
        return fixType;
    }

    /**
     * Toast shown when getNeedType returns "".
     */
    protected String getTypeTip() {
        return "请选择维修类型";
    }

    /**
     * Toast shown when the content field is blank after trimming.
     */
    protected String getContentTip() {
        return "请输入维修内容";
    }

    // 按 addNeed 的参数顺序; 房间数为 null 时不传
    protected Observable<BaseRespose<Object>> addNeed(String area, String address, String type, String content,
                                                      String time, String mName, String mMobile) {
        // Sends the logged-in uid and need type 2; the user's inputs go into fixed slots: area and
        // address first, then name and mobile, then time, type and content last.
        return Api.create().apiService.addNeed(ShareprefenceUtil.getLoginUID(this), 2, "",
                area,
                address, "",
                null, null, null, null, null,
                "", "", "", "", "", "",
                mName, mMobile,
                "", time, "", type, content);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maintain_need;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, getNeedTitle(), -1, "", "");
        registBack();
        edt_place = (TextView) findViewById(R.id.edt_place);
        edt_address = (EditText) findViewById(R.id.edt_address);
        initType();
        edt_content = (EditText) findViewById(R.id.edt_content);
        edt_time = (EditText) findViewById(R.id.edt_time);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        // The asset text is parsed into AddressModel; the wheel gets its provinces and default
        // selection only when every nested part down to Province is present, and otherwise is left
        // unset.
        String address = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(address, AddressModel.class);
        if (addressModel != null) {
            AddressDtailsEntity data = addressModel.Result;
            if (data != null && data.ProvinceItems != null && data.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(data.ProvinceItems.Province);
                chooseAddressWheel.defaultValue(data.Province, data.City, data.Area);
            }
        }
        edt_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyBoard(MaintainNeedActivity.this);
                chooseAddressWheel.show(v);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealData();
            }
        });
    }

    /**
     * Checks run top to bottom, and the first failure shows its toast and stops. For example, with
     * a region and an address entered but no type chosen, only getTypeTip() is shown and nothing
     * is sent. time is read but never checked, so it may be sent empty.
     */
    private void dealData() {
        String address = edt_address.getText().toString().trim();
        String type = getNeedType();
        String content = edt_content.getText().toString().trim();
        String time = edt_time.getText().toString().trim();
        String mName = name.getText().toString().trim();
        String mMobile = mobile.getText().toString().trim();
        // The region is judged by the label text: until onAddressChange changes it from "选择地区",
        // the submission is refused.
        if (edt_place.getText().toString().equals("选择地区"))
            ToastUtils.toast(this, "请选择地区");
        else if (address.equals(""))
            ToastUtils.toast(this, "请输入详细地址");
        else if (type.equals(""))
            ToastUtils.toast(this, getTypeTip());
        else if (content.equals(""))
            ToastUtils.toast(this, getContentTip());
        else if (mName.equals(""))
            ToastUtils.toast(this, "请输入姓名");
        else if (mMobile.equals(""))
            ToastUtils.toast(this, "请输入联系电话");
        else if (!FormatUtil.isMobileNO(mMobile))
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        else
            commit(address, type, content, time, mName, mMobile);
    }

    /**
     * The region parts are joined with single spaces: province "P", city "C" and district "D" give
     * "P C D", the same text onAddressChange puts on the label.
     */
    private void commit(String address, String type, String content, String time, String mName, String mMobile) {
        addNeed(mProvince + " " + mCity + " " + mDistrict, address, type, content, time, mName, mMobile)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        // On success the screen closes; on failure it stays open with the inputs
                        // kept, so the request can be sent again.
                        ToastUtils.toast(MaintainNeedActivity.this, "提交成功");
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
     * Wheel callback: stores the three parts for commit and sets the label, which replaces the
     * "选择地区" text that dealData checks.
     */
    @Override
    public void onAddressChange(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        edt_place.setText(province + " " + city + " " + district);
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
