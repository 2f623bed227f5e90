/*
 * Collects a home-renovation request and submits it. Tapping a room, style, rate or star field
 * opens a single-choice dialog whose pick is stored in a string field, while the region comes from
 * the address wheel through onAddressChange. The yes/no radio group sets status, and two text
 * watchers strip special characters from the address and name as they are typed. On tapping the
 * commit view, dealData checks the fields in a fixed order, and only if all pass does commit send
 * every stored value through Api.addNeed. init must run before any edt_place tap, because it
 * builds the wheel that tap shows.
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

public class DecorationActivity extends BaseActivity implements OnAddressChangeListener {

    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;

    @BindView(R.id.edt_place)
    TextView edt_place;
    @BindView(R.id.shi)
    CheckBox shi;

    @BindView(R.id.tin)
    CheckBox tin;

    @BindView(R.id.wei)
    CheckBox wei;

    @BindView(R.id.chu)
    CheckBox chu;

    @BindView(R.id.yt)
    CheckBox yt;
    /**
     * Each room value must stay a digit followed by its unit suffix, because commit strips the
     * suffix and parses the rest, so "3室" becomes 3. The defaults match the first item of each
     * picker, so an untouched field sends 1.
     */
    private String cbshi = "1室";
    private String cbting = "1厅";
    private String cbchu = "1厨";
    private String cbwei = "1卫";
    private String cbyt = "1阳台";

    @BindView(R.id.edt_address)
    EditText edt_address;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.editText)
    EditText size;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.price_1)
    EditText price_1;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.tv_style)
    TextView tv_style;
    /**
     * Dialogs are held in fields so each item listener can dismiss the dialog that contains it;
     * the field is assigned before show(), so it is set by the time an item is tapped.
     */
    private AlertDialog dialog7;
    private AlertDialog dialog8;
    private AlertDialog dialog9;
    /**
     * Empty until a style is picked; dealData refuses to submit while this is empty.
     */
    private String style = "";
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_star)
    TextView tv_star;
    /**
     * Stays "0" until a rate is picked; the picker stores only the number, so "70%以上" becomes
     * "70".
     */
    private String rate = "0";
    /**
     * Stays "0" until a star level is picked, then holds "3", "4" or "5".
     */
    private String star = "0";

    private String TAG = "Decoration";
    /**
     * Mirrors the radio group: "1" for yes, "0" for no, and "0" if the group was never touched.
     */
    private String status = "0";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.public_decoration;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs first so the address wheel exists and holds province data before any view can be
        // tapped.
        init();
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "装修需求", -1, "", "");
        registBack();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Reads the checked id from the group rather than the callback argument; any id
                // other than yes or no leaves status unchanged.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.yes:
                        status = "1";
                        break;
                    case R.id.no:
                        status = "0";
                        break;
                }
            }
        });
        edt_address.addTextChangedListener(new TextWatcher() {

            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after every change, including the change caused by
                // setText below.
                edt_address.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Snapshots the text before each edit so afterTextChanged can tell a real change
                // from one it caused itself.
                tmp = s.toString();
            }

            // Characters removed from the input: slash, backslash, colon, asterisk, question mark,
            // angle brackets, pipe, double quote, newline and tab.
            String digits = "/\\:*?<>|\"\n\t";

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Ends the recursion started by setText. Typing "a*" after "a" gives "a", so
                // setText("a") runs; that pass snapshots "a*", filters "a" to "a", finds no
                // difference and does not call setText again.
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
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
        // Applies the same character filter and cursor handling to the name field, with its own
        // snapshot so the two watchers never share state.
        name.addTextChangedListener(new TextWatcher() {

            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                tmp = s.toString();
            }

            String digits = "/\\:*?<>|\"\n\t";

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Handles every tap target in one switch. Each picker builds a new dialog on every tap and
     * always preselects index 0, whatever value was picked before.
     */
    @OnClick({R.id.shi, R.id.tin, R.id.chu, R.id.yt, R.id.edt_place, R.id.tv_commit, R.id.wei, R.id.tv_style, R.id.tv_rate, R.id.tv_star})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.shi:
                final String[] items = {"1室", "2室", "3室", "4室", "5室", "6室"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setSingleChoiceItems(items, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Shows the pick on the tapped view and stores the same label for
                                // commit to parse.
                                shi.setText(items[arg1]);

                                cbshi = items[arg1];
                                dialog1.dismiss();
                            }
                        });
                dialog1 = alertBuilder.create();// use builder to create
                dialog1.show();
                break;
            case R.id.tin:
                final String[] items1 = {"1厅", "2厅", "3厅", "4厅", "5厅", "6厅"};
                AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder(this);
                alertBuilder1.setSingleChoiceItems(items1, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tin.setText(items1[arg1]);
                                cbting = items1[arg1];
                                dialog2.dismiss();
                            }
                        });
                dialog2 = alertBuilder1.create();// use builder to create
                dialog2.show();
                break;
            case R.id.wei:
                final String[] items3 = {"1卫", "2卫", "3卫", "4卫", "5卫", "6卫"};
                AlertDialog.Builder alertBuilder3 = new AlertDialog.Builder(this);
                alertBuilder3.setSingleChoiceItems(items3, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                wei.setText(items3[arg1]);
                                cbwei = items3[arg1];
                                dialog4.dismiss();
                            }
                        });
                dialog4 = alertBuilder3.create();// use builder to create
                dialog4.show();
                break;
            case R.id.chu:
                final String[] items2 = {"1厨", "2厨", "3厨", "4厨", "5厨", "6厨"};
                AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(this);
                alertBuilder2.setSingleChoiceItems(items2, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                chu.setText(items2[arg1]);
                                cbchu = items2[arg1];
                                dialog3.dismiss();
                            }
                        });
                dialog3 = alertBuilder2.create();// use builder to create
                dialog3.show();
                break;

            case R.id.yt:
                final String[] items4 = {"1阳台", "2阳台", "3阳台", "4阳台", "5阳台", "6阳台"};
                AlertDialog.Builder alertBuilder4 = new AlertDialog.Builder(this);
                alertBuilder4.setSingleChoiceItems(items4, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                yt.setText(items4[arg1]);
                                cbyt = items4[arg1];
                                dialog5.dismiss();
                            }
                        });
                dialog5 = alertBuilder4.create();// use builder to create
                dialog5.show();
                break;
            case R.id.edt_place:
                // Hides the soft keyboard, then passes the tapped view to the wheel's show call.
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);

                break;
            case R.id.tv_rate:

                final String[] items6 = {"50%以上", "60%以上", "70%以上", "80%以上", "90%以上"};
                AlertDialog.Builder alertBuilder6 = new AlertDialog.Builder(this);
                alertBuilder6.setSingleChoiceItems(items6, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tv_rate.setText(items6[arg1]);
                                // Drops the "%以上" suffix so only the digits are sent, for example
                                // "90%以上" becomes "90".
                                rate = items6[arg1].replace("%以上", "");
                                dialog7.dismiss();
                            }
                        });
                dialog7 = alertBuilder6.create();// use builder to create
                dialog7.show();
                break;
            case R.id.tv_star:

                final String[] items7 = {"三星及以上", "四星及以上", "五星"};
                AlertDialog.Builder alertBuilder7 = new AlertDialog.Builder(this);
                alertBuilder7.setSingleChoiceItems(items7, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tv_star.setText(items7[arg1]);

                                star = items7[arg1];

                                // Turns the label into a digit. Only one of these checks can
                                // match, because after reassignment star holds a digit that none
                                // of the later labels equal.
                                if (star.equals("三星及以上"))
                                    star = "3";
                                if (star.equals("四星及以上"))
                                    star = "4";
                                if (star.equals("五星"))
                                    star = "5";
                                dialog8.dismiss();
                            }
                        });
                dialog8 = alertBuilder7.create();// use builder to create
                dialog8.show();
                break;
            case R.id.tv_style:
                final String[] items9 = new String[]{"简约", "现代", "中式", "欧式", "美式", "田园", "地中海", "东南亚", "新古典主义"};
                AlertDialog.Builder alertBuilder9 = new AlertDialog.Builder(this);
                alertBuilder9.setSingleChoiceItems(items9, // add a list
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tv_style.setText(items9[arg1]);

                                style = items9[arg1];

                                dialog9.dismiss();
                            }
                        });
                dialog9 = alertBuilder9.create();// use builder to create
                dialog9.show();
                break;
            case R.id.tv_commit:
                // There is no break, so control falls into default, which only breaks.
                dealData();
            default:

                break;

        }

    }

    /**
     * Checks the fields in order; the first failure shows one toast and stops, and commit runs
     * only when every check passes. A region label still showing its placeholder means no region
     * was chosen. The budget checks also reject text equal to the placeholder wording. Style is
     * checked twice: once through the tv_style label and once through the style field.
     */
    private void dealData() {
        final String address = edt_address.getText().toString().trim();
        final String mSize = size.getText().toString().trim();
        final String mPrice = price.getText().toString().trim();
        final String mPrice1 = price_1.getText().toString().trim();
        final String mName = name.getText().toString().trim();
        final String mMobile = mobile.getText().toString().trim();
        if (edt_place.getText().toString().equals("选择地区"))
            ToastUtils.toast(this, "请选择地区");
        else if (address.equals(""))
            ToastUtils.toast(this, "请输入详细地址");
        else if (mSize.equals(""))
            ToastUtils.toast(this, "请输入房屋面积");
        else if (tv_style.getText().toString().equals("请选择风格"))
            ToastUtils.toast(this, "请选择风格");
        else if (mPrice.equals("") || mPrice.equals("请输入装修预算"))
            ToastUtils.toast(this, "请输入装修预算");
        else if (mPrice1.equals("") || mPrice1.equals("请输入设计预算"))
            ToastUtils.toast(this, "请输入设计预算");
        else if (mName.equals(""))
            ToastUtils.toast(this, "请输入姓名");
        else if (mMobile.equals(""))
            ToastUtils.toast(this, "请输入联系电话");
        else if (!FormatUtil.isMobileNO(mMobile))
            Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
        else if (com.rennovia.plainclothesnet.utils.Utils.isEmpty(style))
            ToastUtils.toast(this, "请选择装修风格");
        else
        {
            commit(address,mSize,mPrice,mPrice1,mName,mMobile);
        }
    }

    /**
     * Sends the form as one request. The region is the three wheel values joined by spaces;
     * edt_place changes only in onAddressChange, so passing the region check in dealData means
     * they were set there. The room counts parse "4厨" as 4, and they can only hold picker labels
     * or the defaults.
     */
    private void commit(final String address, final String mSize, final String mPrice, final String mPrice1, final String mName, final String mMobile) {
        Api.create().apiService.addNeed(

                ShareprefenceUtil.getLoginUID(this), 0, "",
                mProvince + " " + mCity + " " + mDistrict,
                address,
                mSize,

                // room counts are sent as numbers without their unit suffix
                Integer.parseInt(cbshi.replace("室", "")),
                Integer.parseInt(cbting.replace("厅", "")),
                Integer.parseInt(cbchu.replace("厨", "")),
                Integer.parseInt(cbwei.replace("卫", "")),
                Integer.parseInt(cbyt.replace("阳台", "")),

                style,
                mPrice,
                mPrice1,
                rate,
                star,
                status,
                mName,
                mMobile,
                "", "", "", "", ""
        ).compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object object) {
                        // On success, confirms with a toast and closes the screen.
                        ToastUtils.toast(DecorationActivity.this, "提交成功");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, logs and shows the server message; the screen stays open
                        // with its input, so the user can submit again.
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Hold the five room pickers, but the numbering does not follow the field order: dialog3
     * serves the kitchen picker and dialog4 the bathroom picker.
     */
    private AlertDialog dialog1, dialog2, dialog3, dialog4, dialog5;

    /**
     * Stays null until initWheel runs from init.
     */
    private ChooseAddressWheel chooseAddressWheel = null;//地址选择器


    private void init() {
        initWheel();
        initData();
    }

    /**
     * Registers this activity as the listener, so each wheel selection arrives in onAddressChange.
     */
    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    private void initData() {
        // Loads the region data from the address.txt asset and parses it as JSON. If parsing
        // yields null, or any nested part is missing, the wheel gets no provinces and no default.
        String address = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(address, AddressModel.class);
        if (addressModel != null) {
            final AddressDtailsEntity data = addressModel.Result;
            if (data != null && data.ProvinceItems != null && data.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(data.ProvinceItems.Province);
                // Preselects the province, city and area named in the same data file.
                chooseAddressWheel.defaultValue(data.Province, data.City, data.Area);
            }
        }
    }

    /**
     * Written only by onAddressChange and read by commit to build the region string.
     */
    private String mProvince, mCity, mDistrict;

    @Override
    public void onAddressChange(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        edt_place.setText(province + " " + city + " " + district);

    }
}
