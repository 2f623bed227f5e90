/*
 * Request form for a free service, whose kind comes from the "type" extra. That extra sets the
 * title and is sent with the submission. initViewsAndEvents first sets up the address wheel from a
 * bundled JSON file, then the title, then requests banner images. onAddressChange stores the
 * chosen province and city for commit. onClick validates house, name and mobile before commit
 * posts them to addDesign. Banner auto-turning follows the lifecycle: it starts in onResume once
 * images exist and stops in onPause.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.ChooseAddressWheel;
import com.rennovia.plainclothesnet.view.JsonUtil;
import com.rennovia.plainclothesnet.view.Utils;
import com.rennovia.plainclothesnet.view.listener.OnAddressChangeListener;
import com.rennovia.plainclothesnet.view.model.AddressDtailsEntity;
import com.rennovia.plainclothesnet.view.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class FreeDesignActivity extends BaseActivity implements OnAddressChangeListener {

    @BindView(R.id.edt_house)
    EditText edt_house;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_address)
    TextView edt_address;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Created in initWheel, which runs before any click can reach onClick.
     */
    private ChooseAddressWheel chooseAddressWheel = null;

    /**
     * Banner auto-turn interval in milliseconds.
     */
    private static final int BINNER_DURATION = 4000;
    private ConvenientBanner mBanner;
    /**
     * Image URLs collected by getShuffling. onResume only restarts turning when this list is
     * non-empty.
     */
    private List<String> mList = new ArrayList<>();
    private String TAG = "FreeDesign";
    /**
     * Sent as the first argument of addDesign; "0", "1" and "2" also choose the title.
     */
    private String type = "";
    private String title = "";
    /**
     * Holds city joined to district with no separator, so city "A" and district "B" give "AB".
     * Both fields stay null until an address is picked.
     */
    private String mCity;
    private String mProvince;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_free_design;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        init();
        // If the extra holds any value other than "0", "1" or "2", type keeps that value but title
        // stays empty.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            if (type.equals("0")) {
                title = "免费设计";
            }
            if (type.equals("1")) {
                title = "免费验房";
            }
            if (type.equals("2")) {
                title = "免费量房";
            }
        } else {
            // With no extra, the form defaults to type "0" and its matching title.
            type = "0";
            title = "免费设计";
        }

        initTitle(true, true, false, false, true, R.drawable.icon_back_blue,
                title, -1, "", "");
        registBack();
        // The banner is looked up by hand because it is not a bound field.
        mBanner = ButterKnife.findById(this, R.id.banner);
        // Called after mBanner is assigned, so initBinner has a view when the response arrives.
        getShuffling();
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick(value = {R.id.edt_address, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_address:
                // Hides the keyboard, then shows the wheel, passing it the tapped view.
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);
                break;
            case R.id.tv_commit:
                String house = edt_house.getText().toString().trim();
                String name = edt_name.getText().toString().trim();
                String mobile = edt_mobile.getText().toString().trim();
                // Checks run in order: house, then name, then mobile. The first empty one shows a
                // toast, and break leaves the case without submitting. The address is not checked.
                if (house.equals("")) {
                    Toast.makeText(this, "请输入小区名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (name.equals("")) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mobile.equals("")) {
                    Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only a number accepted by FormatUtil.isMobileNO is submitted.
                if (FormatUtil.isMobileNO(mobile)) {
                    commit(house, name, mobile);
                } else {
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void commit(String house, String name, String mobile) {
        // mProvince and mCity come from the last onAddressChange and are null if no address was
        // picked.
        Api.create().apiService.addDesign(type, house, name, mobile,mProvince,mCity)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(FreeDesignActivity.this, true) {

                    @Override
                    protected void _onNext(Object object) {
                        ToastUtils.toast(FreeDesignActivity.this, "提交成功");
                        // On success the form closes; on error it stays open with the message.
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
    public void onResume() {
        super.onResume();
        // Turning restarts only once images have loaded; before the fetch succeeds mList is empty.
        if (mBanner != null && mList.size() > 0) {
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning stops whenever the screen is paused.
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    private void initBinner(List<String> datas) {
        if (mBanner != null) {
            // Chained setup: indicator drawables, the 4000 ms auto-turn, pages built by
            // BannerHolder from datas, and manual swiping enabled.
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})//设置小圆点的图片
                    .startTurning(BINNER_DURATION)//设置自动切换时间
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, datas)
                    .setManualPageable(true);
        }
    }

    //轮播图
    private void getShuffling() {
        Api.create().apiService.getUrl("3")
                .compose(RxHelper.<ArrayList<ShufflingBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>(this, true) {
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        // An empty response leaves the banner unconfigured. Otherwise each image
                        // URL is appended to mList before the banner is built.
                        if (res.size() > 0) {
                            for (int i = 0; i < res.size(); i++) {
                                mList.add(res.get(i).getImg());
                            }
                            initBinner(mList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);

                    }
                });
    }
    private void init() {
        // The wheel must exist before initData gives it province data.
        initWheel();
        initData();
    }

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    private void initData() {
        String jsonFileName = "address.txt";
        // Reads the asset file address.txt and parses it into AddressModel.
        String jsonStr = Utils.readAssert(this, jsonFileName);
        AddressModel addressModel = JsonUtil.parseJson(jsonStr, AddressModel.class);
        AddressDtailsEntity addressDtailsEntity = null;
        // Every level is null-checked. Missing data leaves the wheel without provinces or defaults
        // instead of throwing.
        if (addressModel != null) {
            addressDtailsEntity = addressModel.Result;
            if(addressDtailsEntity != null) {
                if(addressDtailsEntity.ProvinceItems != null && addressDtailsEntity.ProvinceItems.Province != null) {
                    chooseAddressWheel.setProvince(addressDtailsEntity.ProvinceItems.Province);
                    // Preselects the Province, City and Area values stored in the file.
                    chooseAddressWheel.defaultValue(addressDtailsEntity.Province, addressDtailsEntity.City, addressDtailsEntity.Area);
                }
            }
        }

    }

    @Override
    public void onAddressChange(String province, String city, String district) {
        // Wheel callback. The text view shows the three parts separated by spaces, while mCity
        // keeps city and district joined together.
        mProvince = province;
        mCity = city+district;
        edt_address.setText(province + " " + city+ " " +district);

    }
}
