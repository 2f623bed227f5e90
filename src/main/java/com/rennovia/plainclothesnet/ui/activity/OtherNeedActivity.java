package com.rennovia.plainclothesnet.ui.activity;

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

/**
 * 其他需求: 地区、地址、服务类型、需求描述、服务时间和联系人, 经 addNeed (type 3) 提交
 */
public class OtherNeedActivity extends BaseActivity implements OnAddressChangeListener {

    private TextView edt_place;
    private EditText edt_address;
    private EditText edt_type;
    private EditText edt_content;
    private EditText edt_time;
    private EditText name;
    private EditText mobile;
    private ChooseAddressWheel chooseAddressWheel = null;//地址选择器
    private String mProvince, mCity, mDistrict;
    private String TAG = "OtherNeed";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_other_need;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "其他需求", -1, "", "");
        registBack();
        edt_place = (TextView) findViewById(R.id.edt_place);
        edt_address = (EditText) findViewById(R.id.edt_address);
        edt_type = (EditText) findViewById(R.id.edt_type);
        edt_content = (EditText) findViewById(R.id.edt_content);
        edt_time = (EditText) findViewById(R.id.edt_time);
        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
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
                Utils.hideKeyBoard(OtherNeedActivity.this);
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

    private void dealData() {
        String address = edt_address.getText().toString().trim();
        String type = edt_type.getText().toString().trim();
        String content = edt_content.getText().toString().trim();
        String time = edt_time.getText().toString().trim();
        String mName = name.getText().toString().trim();
        String mMobile = mobile.getText().toString().trim();
        if (edt_place.getText().toString().equals("选择地区"))
            ToastUtils.toast(this, "请选择地区");
        else if (address.equals(""))
            ToastUtils.toast(this, "请输入详细地址");
        else if (type.equals(""))
            ToastUtils.toast(this, "请输入服务类型");
        else if (content.equals(""))
            ToastUtils.toast(this, "请输入需求描述");
        else if (mName.equals(""))
            ToastUtils.toast(this, "请输入姓名");
        else if (mMobile.equals(""))
            ToastUtils.toast(this, "请输入联系电话");
        else if (!FormatUtil.isMobileNO(mMobile))
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        else
            commit(address, type, content, time, mName, mMobile);
    }

    private void commit(String address, String type, String content, String time, String mName, String mMobile) {
        // 按 addNeed 的参数顺序; 房间数为 null 时不传
        Api.create().apiService.addNeed(ShareprefenceUtil.getLoginUID(this), 3, type,
                mProvince + " " + mCity + " " + mDistrict,
                address, "",
                null, null, null, null, null,
                "", "", "", "", "", "",
                mName, mMobile,
                "", time, content, "", "")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(OtherNeedActivity.this, "提交成功");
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
