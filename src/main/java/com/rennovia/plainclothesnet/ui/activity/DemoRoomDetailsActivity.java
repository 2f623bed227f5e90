/*
 * Shows one sample room fetched by the id passed in the starting Intent, and offers navigation to
 * it in external map apps. initViewsAndEvents reads the id, sets up the title bar and starts
 * getDemoDetail. Its callback fills the text views, appends an image view per image path, stores
 * the destination coordinates and feeds the same paths to the auto-turning banner. The go-here
 * dialog's buttons read those stored coordinates, so navigation has usable values only after a
 * successful request. The title bar's right icon opens a popup menu, built on first use, whose
 * items this activity handles in onClick.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DemoRoomDetail;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder1;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

public class DemoRoomDetailsActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "DemoRoomDetail";

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_bname)
    TextView tv_bname;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.go_here)
    LinearLayout go_here;


    /**
     * Id of the room to show, read from the Intent extra tempId and passed unchanged to the detail
     * request.
     */
    private String tempId;
    /**
     * Built on first use by showPopupWindow and reused afterwards; onStop dismisses it if it is
     * showing.
     */
    private PopupWindow popupWindow;
    private XXDialog mDialogUtil;
    /**
     * Destination coordinates from the detail response. They stay 0 until a parse succeeds, and
     * the first map button treats 0 as not set.
     */
    private double mEndLat;
    private double mEndLng;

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_demo_room_details;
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
        // The id must be read before getDemoDetail runs, because the request uses this field.
        tempId = getIntent().getStringExtra("tempId");
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "样板间详情", -1, "", "");
        registBack();
        getDemoDetail();
        // Each tap builds a new full-width dialog from the bottom with three buttons, and every
        // button dismisses the dialog after its action.
        go_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogUtil = new XXDialog(DemoRoomDetailsActivity.this, R.layout.layout_go_here) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.tv_gd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A zero latitude or longitude means no usable coordinates were
                                // parsed, so no Intent is sent; the dialog is still dismissed.
                                if(mEndLng != 0 && mEndLat != 0){
                                    Intent naviIntent = new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="+mEndLat+"&dlon="+mEndLng+"&dname=目的地&dev=0&t=2"));
                                    // The Intent starts only when the package manager reports the
                                    // target app; otherwise a toast is shown and no launch is
                                    // attempted.
                                    if (isInstallByread("com.autonavi.minimap")) {
                                        startActivity(naviIntent);
                                    } else {
                                        ToastUtils.toast(DemoRoomDetailsActivity.this, "您没有安装高德地图");
                                    }
                                }
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.tv_bd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This path converts the stored coordinates before building its
                                // URI and does not check them for zero.
                                startBaiduMap();
                                mDialogUtil.dismiss();
                            }
                        });

                    }
                }.fromBottom().fullWidth().showDialog();
            }
        });
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    private void getDemoDetail() {
        // The result arrives as a list through RxHelper.handleResult. Only its first element is
        // read, and any further elements are ignored.
        Api.create().apiService.demoDetail(tempId).compose(RxHelper.<ArrayList<DemoRoomDetail>>handleResult()).subscribe(new RxSubscriber<ArrayList<DemoRoomDetail>>(this, true) {

            @Override
            protected void _onNext(ArrayList<DemoRoomDetail> res) {

                // With an empty list no view is filled in, and the banner block below hides the
                // banner.
                if (res.size() > 0) {
                    // An empty imgs string splits to a single empty entry. This loop skips empty
                    // entries, so no image view points at the bare host.
                    String[] sourceStrArray = res.get(0).getImgs().split(",");
                    name.setText(res.get(0).getName());
                    tv_bname.setText(res.get(0).getBname());
                    size.setText(res.get(0).getSize() + "㎡");
                    tv_price.setText(res.get(0).getPrice() + "元");
                    tv_address.setText(res.get(0).getAddress());
                    tv_note.setText(res.get(0).getNote());
                    // For imgs "/a.jpg,,/b.jpg" the split gives three entries. The empty middle
                    // one is skipped, so two full-width image views are appended in order, each
                    // with a 20-pixel bottom margin.
                    for (int i = 0; i < sourceStrArray.length; i++) {
                        if (Utils.isEmpty(sourceStrArray[i])) continue;
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView img = new ImageView(DemoRoomDetailsActivity.this);
                        lp.bottomMargin = 20;
                        img.setLayoutParams(lp);
                        // Each entry is appended to a fixed host prefix, and Glide decodes the
                        // result as a bitmap into the new view.
                        Glide.with(DemoRoomDetailsActivity.this).load("http://203.0.113.10:8081" + sourceStrArray[i]).asBitmap().into(img);
                        llImg.addView(img);
                    }
                    // The two values are parsed in order. If the latitude is null or not a number,
                    // neither field changes. If only the longitude fails, the latitude is set and
                    // the longitude keeps its earlier value, 0 on first load. Each failure is
                    // logged.
                    try {
                        mEndLat = Double.parseDouble(res.get(0).getLat());
                        mEndLng = Double.parseDouble(res.get(0).getLon());
                    } catch (NumberFormatException | NullPointerException e) {
                        Log.e(TAG, "invalid coordinates: " + e.getMessage());
                    }
                }

                // The banner uses the raw split entries, empty ones included, and is set up only
                // when imgs is non-empty. An empty list or empty imgs hides it.
                if (res.size() > 0 && !Utils.isEmpty(res.get(0).getImgs())) {
                    String[] sourceStrArray = res.get(0).getImgs().split(",");
                    // A string of only commas, such as ",", splits to a zero-length array; the
                    // banner is then neither set up nor hidden.
                    if (sourceStrArray.length > 0) {
                        for (int i = 0; i < sourceStrArray.length; i++) {
                            mList.add(sourceStrArray[i]);
                        }
                        // mList is the same list onResume checks, so filling it here is what lets
                        // the banner resume turning after a pause.
                        initBinner(mList);
                    }
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors are logged and shown as a long toast, and the views keep their layout
                // defaults.
                Log.e(TAG, "_onError: " + message);
                ToastUitl.showLong(message);
            }
        });
    }

    private void startBaiduMap() {
        // bd_encrypt returns "lon;lat", so index 0 is the longitude and index 1 the latitude; the
        // URI then writes latitude first.
        String[] mLat = bd_encrypt(mEndLat, mEndLng, 0, 0).split(";");
        // With both stored coordinates at 0, z is 0 and theta is 0.000003, so the string is about
        // "0.0065;0.006" and the URI gets latitude 0.006.
        double newLat = Double.parseDouble(mLat[1]);
        double newLon = Double.parseDouble(mLat[0]);

        Intent naviIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + newLat + "," + newLon));
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(naviIntent);
        } else {
            ToastUtils.toast(DemoRoomDetailsActivity.this, "没有安装百度地图客户端");
        }
    }

    /**
     * Reports an app as installed when the package manager knows the package.
     */
    private boolean isInstallByread(String packageName) {
        return Utils.isInstalled(this, packageName);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * 广告栏
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Milliseconds between banner pages, shared by initBinner and onResume.
     */
    private static final int BINNER_DURATION = 4000;//广告栏时长

    @Override
    public void onResume() {
        super.onResume();
        // Turning resumes only once the detail request has filled mList, so an empty banner is
        // never started here.
        if (mBanner != null && mList.size() > 0)
            mBanner.startTurning(BINNER_DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause pairs with the restart in onResume, so the banner does not turn while
        // the screen is hidden.
        if (mBanner != null)
            mBanner.stopTurning();
    }


    /**
     * Sets the two indicator drawables, starts auto-turning, supplies the pages as BannerHolder1
     * instances over the given list and enables swiping, all through chained setters on the
     * banner.
     */
    private void initBinner(List<String> list) {
        if (mBanner != null) {
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder1>() {
                        @Override
                        public BannerHolder1 createHolder() {
                            return new BannerHolder1();
                        }
                    }, list).setManualPageable(true);
        }
    }


    /***
     * 谷歌地图坐标转成百度坐标
     */
    public static String bd_encrypt(double gg_lat, double gg_lon, double bd_lat, double bd_lon) {
        // Works in polar form. The radius and angle of the (lon, lat) point each get a small sine
        // or cosine offset scaled by x_pi, and the result is shifted by 0.0065 in longitude and
        // 0.006 in latitude. The bd_lat and bd_lon arguments are overwritten before use, so the
        // values passed in have no effect.
        double x = gg_lon;
        double y = gg_lat;
        double x_pi = 52.35987755982988;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        // Longitude comes first, separated by a semicolon, and callers split on ";" to read it
        // back.
        return bd_lon + ";" + bd_lat;
    }

    private void showPopupWindow(View view) {
        // The window and its menu view are built only once; later calls only show the existing
        // window.
        if (popupWindow == null) {

            // 一个自定义的布局，作为显示的内容
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Outside touches dismiss the window, together with the non-null background set below.
            popupWindow.setOutsideTouchable(true);

            View view1 = View.inflate(this, R.layout.view_fans_menu,
                    null);
            // All three menu items route to this activity's onClick, which chooses the action by
            // view id.
            view1.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);

            popupWindow.setBackgroundDrawable(new ColorDrawable());

            popupWindow.setContentView(view1);

        }

        // A tap while the menu is already showing does not reopen it.
        if (!popupWindow.isShowing()) {
            int i = view.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // The menu drops below the anchor, shifted 250 pixels to the left.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // The popup is dismissed here so it is not left showing when the activity stops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent1 = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing main screen in the task
                // before that screen is brought forward.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            default:
                break;
        }
    }
}
