/*
 * Collects a home design request and submits it to the server through `Api.addNeed`. The region
 * comes from a wheel picker, and room counts, style, star level, intent rate and service type come
 * from single-choice dialogs. The address, size, budgets, name and mobile come from text fields.
 * Dialog choices and the wheel callback write into shared string fields, and `commit` later reads
 * those fields. `initViewsAndEvents` must run `init` first so the wheel exists before the region
 * label can be tapped. Submitting runs `dealData`'s validation chain, and only an input that
 * passes every check is posted; success toasts and closes the screen.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
 * The activity registers itself on the address wheel, so `onAddressChange` receives each region
 * the user picks.
 */
public class DesignNeedActivity extends BaseActivity implements OnAddressChangeListener{
    @BindView(R.id.edt_place)
    TextView edt_place;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.shi)
    CheckBox shi;
    @BindView(R.id.editText)
    EditText size;
    @BindView(R.id.tin)
    CheckBox tin;
    @BindView(R.id.chu)
    CheckBox chu;
    @BindView(R.id.wei)
    CheckBox wei;
    @BindView(R.id.yt)
    CheckBox yt;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    //装修风格
    @BindView(R.id.tv_style)
    TextView tv_style;
    //装修预算
    @BindView(R.id.fit_price)
    EditText fit_price;
    //设计预算
    @BindView(R.id.price)
    EditText price;
    //意向
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    //公司星级要求
    @BindView(R.id.tv_star)
    TextView tv_star;
    //服务
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Each dialog is kept in a field because its item listener dismisses it by field reference;
     * the field is assigned by `create()` before `show()`, so it is set by the time an item can be
     * tapped.
     */
    private AlertDialog dialog1, dialog2, dialog3, dialog4, dialog5,dialog7,dialog8,dialog9,dialog10;
    /**
     * The room defaults equal the first item of each count dialog, and `commit` strips the suffix
     * and parses the rest as an int. Each value must therefore stay a number followed by its
     * suffix, for example "2卫" becomes 2. `mProvince`, `mCity` and `service` stay null until the
     * wheel or the service dialog sets them.
     */
    private String cbshi = "1室", cbting = "1厅", cbchu = "1厨", cbwei = "1卫", cbyt = "1阳台", mProvince, mCity,service;
    /**
     * Both are sent as "0" when their dialogs were never used; otherwise `rate` holds the bare
     * percentage such as "70", and `star` holds "3", "4" or "5".
     */
    private String rate = "0",star = "0";
    private String TAG="DesignNeed";
    /**
     * `status` mirrors the yes/no radio group as "1"/"0"; `style` is set by its dialog but
     * overwritten from the label text in `dealData`.
     */
    private String status = "0",style;
    private String mDistrict = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.design_need;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        init();
        // `init` runs first so the wheel and its province data are ready before any click can open
        // it.
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "设计需求", -1, "", "");

        registBack();
        // The listener reads the group's checked id instead of the callback argument; an id other
        // than yes or no leaves `status` unchanged.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.no:
                        status = "0";
                        break;
                    case R.id.yes:
                        status = "1";
                        break;
                }
            }
        });
        edt_address.addTextChangedListener(new TextWatcher() {
            // Characters stripped from the address: slash, backslash, colon, asterisk, question
            // mark, angle brackets, pipe, double quote, newline and tab.
            String digits="/\\:*?<>|\"\n\t";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit; `afterTextChanged` compares against it.
                tmp = s.toString();
            }

            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change moves the caret to the end, so text inserted mid-string leaves the
                // cursor at the end.
                edt_address.setSelection(s.length());
            }

            @Override

            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Text that matches tmp is left alone, which ends the setText recursion. Any other
                // change is filtered, and written back only if something was removed.
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
                    // 过滤掉特殊字符
                    for (int i = 0; i < str.length(); i++) {
                        if (digits.indexOf(str.charAt(i)) < 0) {
                            sb.append(str.charAt(i));
                        }
                    }
                    tmp = sb.toString();
                    if (!tmp.equals(str)) {
                        edt_address.setText(tmp);
                    }
                }
            }
        });
        // Same character filter and caret handling as the address watcher, applied to the contact
        // name with its own `tmp` snapshot.
        name.addTextChangedListener(new TextWatcher() {
            String digits="/\\:*?<>|\"\n\t";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name.setSelection(s.length());
            }

            @Override

            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
                    // 过滤掉特殊字符
                    for (int i = 0; i < str.length(); i++) {
                        if (digits.indexOf(str.charAt(i)) < 0) {
                            sb.append(str.charAt(i));
                        }
                    }
                    tmp = sb.toString();
                    if (!tmp.equals(str)) {
                        name.setText(tmp);
                    }
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Created in `initWheel`; it stays null until `init` runs from `initViewsAndEvents`.
     */
    private ChooseAddressWheel chooseAddressWheel = null;

    private void init() {
        initWheel();
        initData();
    }

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    private void initData() {
        // Reads the bundled address JSON from assets. If parsing fails or any level of the result
        // is null, the wheel is left without province data and without defaults.
        String address = Utils.readAssert(this, "address.txt");
        AddressModel model = JsonUtil.parseJson(address, AddressModel.class);
        if (model != null) {
            AddressDtailsEntity data = model.Result;
            if (data != null && data.ProvinceItems != null && data.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(data.ProvinceItems.Province);
                // Preselects the province, city and area named in the same JSON result.
                chooseAddressWheel.defaultValue(data.Province, data.City, data.Area);
            }
        }
    }

    @Override
    public void onAddressChange(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        // When province and city are equal, the city is dropped from the label only, so "P", "P",
        // "D" shows "P D". The three fields still keep all parts for `commit`.
        if (mProvince.equals(mCity)) {
            edt_place.setText(province + " " + district);
        } else {
            edt_place.setText(province + " " + city + " " + district);
        }

    }


    /**
     * Each room and option view opens a single-choice dialog that writes both its label and its
     * backing field. The region label opens the wheel, and the submit view runs validation.
     */
    @OnClick({R.id.shi, R.id.tin, R.id.chu, R.id.wei, R.id.yt, R.id.tv_commit, R.id.edt_place, R.id.tv_star,
            R.id.tv_rate, R.id.tv_service, R.id.tv_style})
    public void onClick(View view) {
        AlertDialog.Builder alertBuilder;
        switch (view.getId()) {
            case R.id.wei:
                // Every count dialog preselects index 0; picking an item sets the view's text,
                // stores the same string in its `cb` field and closes the dialog.
                final String[] items3 = {"1卫", "2卫", "3卫", "4卫", "5卫", "6卫"};
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items3, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int which) {
                        wei.setText(items3[which]);
                        cbwei = items3[which];
                        dialog4.dismiss();
                    }
                });
                dialog4 = alertBuilder.create();
                dialog4.show();
                break;
            case R.id.chu:
                final String[] items2 = {"1厨", "2厨", "3厨", "4厨", "5厨", "6厨"};
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items2, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int which) {
                        chu.setText(items2[which]);
                        cbchu = items2[which];
                        dialog3.dismiss();
                    }
                });
                dialog3 = alertBuilder.create();
                dialog3.show();
                break;
            case R.id.tin:
                final String[] items1 = {"1厅", "2厅", "3厅", "4厅", "5厅", "6厅"};
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items1, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int which) {
                        tin.setText(items1[which]);
                        cbting = items1[which];
                        dialog2.dismiss();
                    }
                });
                dialog2 = alertBuilder.create();
                dialog2.show();
                break;
            case R.id.shi:
                final String[] items = {"1室", "2室", "3室", "4室", "5室", "6室"};
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int which) {
                        shi.setText(items[which]);
                        cbshi = items[which];
                        dialog1.dismiss();
                    }
                });
                dialog1 = alertBuilder.create();
                dialog1.show();
                break;
            case R.id.yt:
                final String[] items4 = {"1阳台", "2阳台", "3阳台", "4阳台", "5阳台", "6阳台"};
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items4, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int which) {
                        yt.setText(items4[which]);
                        cbyt = items4[which];
                        dialog5.dismiss();
                    }
                });
                dialog5 = alertBuilder.create();
                dialog5.show();
                break;
            case R.id.edt_place:
                // The keyboard is hidden first so it does not cover the wheel, which is shown
                // anchored to the tapped view.
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);

                break;
            case R.id.tv_style:
                // The chosen style string is stored as shown, but `dealData` re-reads it from
                // `tv_style`.
                final String[] items9 = {"简约", "现代", "中式", "欧式", "美式", "田园","地中海","东南亚","新古典主义"};
                alertBuilder=new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items9,0,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_style.setText(items9[i]);
                        style=items9[i];
                        dialog10.dismiss();
                    }
                });
                dialog10=alertBuilder.create();
                dialog10.show();
                break;
            case R.id.tv_star:
                final String[] items8 = {"三星及以上", "四星及以上", "五星"};
                alertBuilder=new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items8,0,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_star.setText(items8[i]);
                        star=items8[i];
                        // The label is turned into a digit for the request. The checks run in
                        // sequence, and after the first match the value is a digit that none of
                        // the later labels equals.
                        if(star.equals("三星及以上"))
                            star="3";
                        if(star.equals("四星及以上"))
                            star="4";
                        if(star.equals("五星"))
                            star="5";

                        dialog9.dismiss();
                    }
                });
                dialog9=alertBuilder.create();
                dialog9.show();
                break;
            case R.id.tv_rate:
                final String[]items7={"50%以上","60%以上","70%以上","80%以上","90%以上"};
                alertBuilder=new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items7,0,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_rate.setText(items7[i]);
                        // Removes the "%以上" suffix, so "80%以上" is stored as "80".
                        rate=items7[i].replace("%以上","");
                        dialog8.dismiss();
                    }
                });
                dialog8=alertBuilder.create();
                dialog8.show();
                break;

            case R.id.tv_service:
                final String[]items6={"装饰公司","设计师"};
                alertBuilder=new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items6,0,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tv_service.setText(items6[i]);
                        // The service type is sent as the displayed Chinese label, not as a code.
                        service=items6[i];
                        dialog7.dismiss();
                    }
                });
                dialog7=alertBuilder.create();
                dialog7.show();
                break;
            case R.id.tv_commit:
                dealData();
                break;

        }

    }

    /**
     * Checks run in a fixed order, and only the first failing field gets a toast. `commit` is
     * reached only when every check passes.
     */
    private void dealData() {
        String address = edt_address.getText().toString().trim();
        String mSize = size.getText().toString().trim();
        String mName = name.getText().toString().trim();
        String mMobile = mobile.getText().toString().trim();
        String mPrice=price.getText().toString().trim();
        String fitPrice=fit_price.getText().toString().trim();
        // The style check below tests the label text, so it passes whenever `tv_style` shows any
        // text, chosen or not.
        style=tv_style.getText().toString().trim();
        // The region counts as unchosen while the label still reads the prompt text;
        // `onAddressChange` replaces that text.
        if (edt_place.getText().toString().equals("选择地区")) {
            ToastUtils.toast(DesignNeedActivity.this, "请选择地区");
        } else if (address.equals("")) {
            ToastUtils.toast(DesignNeedActivity.this, "请输入详细地址");
        }  else if (mPrice.equals("")){
            ToastUtils.toast(DesignNeedActivity.this, "请输入设计预算");
        } else if (fitPrice.equals("")){
            ToastUtils.toast(DesignNeedActivity.this, "请输入装修预算");
        }else if (mSize.equals("")) {
            ToastUtils.toast(DesignNeedActivity.this, "请输入房屋面积");
        } else if (mName.equals("")) {
            ToastUtils.toast(DesignNeedActivity.this, "请输入姓名");
        } else if (mMobile.equals("")) {
            ToastUtils.toast(DesignNeedActivity.this, "请输入联系电话");
        } else if (!FormatUtil.isMobileNO(mMobile)) {
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        }else if (com.rennovia.plainclothesnet.utils.Utils.isEmpty(style)){
            ToastUtils.toast(DesignNeedActivity.this, "请输入装修风格");
        }
        else {
            commit(address, mSize, mName, mMobile, mPrice, fitPrice);
        }
    }

    /**
     * The region is sent as province, city and district joined by single spaces, whatever the
     * label shows. Each room count is parsed after its suffix is removed, for example "3厨" becomes
     * 3. `rate`, `star`, `status` and `service` go out as they stand in their fields.
     */
    private void commit(String address, String mSize, String mName, String mMobile, String mPrice, String fitPrice) {
        Api.create().apiService.addNeed(ShareprefenceUtil.getLoginUID(DesignNeedActivity.this),
                1,
                "",
                mProvince+" "+mCity+" "+mDistrict,
                address,
                mSize,
                Integer.parseInt(cbshi.replace("室", "")),
                Integer.parseInt(cbting.replace("厅", "")),
                Integer.parseInt(cbchu.replace("厨", "")),
                Integer.parseInt(cbwei.replace("卫", "")),
                Integer.parseInt(cbyt.replace("阳台", "")),
                style,
                fitPrice,
                mPrice,
                rate,
                star,
                status,
                mName,
                mMobile,
                service,
                "",
                "",
                "",
                "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this,true) {
                    // On success the screen toasts and finishes, which returns the user to the
                    // previous screen.
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(DesignNeedActivity.this, "提交成功");
                        finish();
                    }

                    // On failure the message is logged and shown as a long toast; the activity
                    // stays open with its inputs intact, so the user can submit again.
                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message );
                        ToastUitl.showLong(message);
                    }
                });
    }
}
