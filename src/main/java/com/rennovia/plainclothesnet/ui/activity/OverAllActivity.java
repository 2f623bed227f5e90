/*
 * Collects a region, a residential compound name and a contact name and phone, then registers a
 * whole-home customization request through getDingZhiDatas. The region comes from a
 * ChooseAddressWheel loaded from the address.txt asset. onAddressChange stores the picked province
 * and the city-plus-district in fields that commit later reads. The commit button checks the
 * fields in order and toasts only the first problem it finds. On success the screen toasts and
 * finishes; on failure it logs and toasts while the form stays open.
 */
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
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.ChooseAddressWheel;
import com.rennovia.plainclothesnet.view.JsonUtil;
import com.rennovia.plainclothesnet.view.Utils;
import com.rennovia.plainclothesnet.view.listener.OnAddressChangeListener;
import com.rennovia.plainclothesnet.view.model.AddressDtailsEntity;
import com.rennovia.plainclothesnet.view.model.AddressModel;

import rx.Observable;

/**
 * 整体装: 地区、小区、姓名、电话, 经 addMade (getDingZhiDatas) 登记整体定制; 不指定商家 (buid 不传)
 */
public class OverAllActivity extends BaseActivity implements OnAddressChangeListener {

    private TextView edt_place;
    private EditText edt_house;
    private EditText edt_name;
    private EditText edt_mobile;
    /**
     * Created in initViewsAndEvents and shown when the region label is tapped; picks come back
     * through this activity's onAddressChange.
     */
    private ChooseAddressWheel chooseAddressWheel = null;//地址选择器
    /**
     * Set only by onAddressChange, so they are still null if no region has been picked; commit
     * passes them on as they are.
     */
    private String mProvince, mCity;
    private String TAG = "OverAll";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_over_all;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "整体装", -1, "", "");
        registBack();
        edt_place = (TextView) findViewById(R.id.edt_place);
        edt_house = (EditText) findViewById(R.id.edt_house);
        edt_name = (EditText) findViewById(R.id.edt_name);
        edt_mobile = (EditText) findViewById(R.id.edt_mobile);
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        // The wheel gets province data and a default selection only if the asset parses and
        // contains province items. Otherwise the screen still opens, but the picker has nothing to
        // show.
        String address = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(address, AddressModel.class);
        if (addressModel != null) {
            AddressDtailsEntity data = addressModel.Result;
            if (data != null && data.ProvinceItems != null && data.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(data.ProvinceItems.Province);
                // Preselects the province, city and area carried in the parsed data.
                chooseAddressWheel.defaultValue(data.Province, data.City, data.Area);
            }
        }
        edt_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyBoard(OverAllActivity.this);
                chooseAddressWheel.show(v);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String house = edt_house.getText().toString().trim();
                String name = edt_name.getText().toString().trim();
                String mobile = edt_mobile.getText().toString().trim();
                // No region is detected by comparing the label with its placeholder text, so the
                // layout's initial text must equal this exact string for the check to work.
                if (edt_place.getText().toString().equals("选择地区")) {
                    Toast.makeText(mContext, "请选择地区", Toast.LENGTH_SHORT).show();
                } else if (house.equals("")) {
                    Toast.makeText(mContext, "请输入小区名称", Toast.LENGTH_SHORT).show();
                } else if (name.equals("")) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (mobile.equals("")) {
                    Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if (!FormatUtil.isMobileNO(mobile)) {
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                } else {
                    commit(house, name, mobile);
                }
            }
        });
    }

    /**
     * The dialog-style subscriber reports errors by logging and showing a long toast; the activity
     * stays open so the user can retry.
     */
    private void commit(String house, String name, String mobile) {
        // 参数顺序: type, name, mobile, buid, garden, province, city; type 与 buid 为 null 时不传.
        // 接口返回未带泛型的 BaseRespose, 所以这里按原始类型套用 handleResult
        Api.create().apiService.getDingZhiDatas(null, name, mobile, null, house, mProvince, mCity)
                .compose((Observable.Transformer) RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(OverAllActivity.this, "提交成功");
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
        // Example: picking 广东 / 广州 / 天河 sends province "广东" and city "广州 天河", and the label shows
        // "广东 广州 天河".
        mProvince = province;
        // 与免费设计相同, 区并在 city 里
        mCity = city + " " + district;
        edt_place.setText(province + " " + city + " " + district);
    }

    /**
     * The base-activity hooks from here down turn off translucency, EventBus binding and the
     * custom transition, supply no loading view and ignore network changes.
     */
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
