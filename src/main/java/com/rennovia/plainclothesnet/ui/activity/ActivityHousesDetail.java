/*
 * Shows the details of one housing project. It reads houseId from the launch extras, requests that
 * project from the API, fills the text views, and splits two comma-separated image strings. One
 * feeds an auto-turning banner with a page counter, the other a three-column grid. Both image
 * lists are filled only when the response arrives, which is why onResume checks imageList before
 * restarting the banner and onPause stops it. Clicks from the title bar icons, the enter button
 * and the popup menu items all reach onClick, which dispatches by view id.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.HouseInfoBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.HousesDetailAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class ActivityHousesDetail extends BaseActivity implements OnItemClickListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Interval passed to startTurning each time the banner begins auto-turning.
     */
    private static final int BINNER_DURATION = 4000;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.tv_submit_houses)
    TextView tvSubmitHouses;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sale_address)
    TextView tvSaleAddress;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_property_type)
    TextView tvPropertyType;
    @BindView(R.id.tv_build_type)
    TextView tvBuildType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;

    /**
     * Stays 0 when no extras arrive or the key is missing; that 0 is then sent to the API and
     * forwarded to ActivityHousesEnter.
     */
    private int houseId;

    private HouseInfoBean infoBean;
    /**
     * Banner images; its size is the total shown in tvBannerCount, and an empty list keeps
     * onResume from starting the banner.
     */
    private List<String> imageList = new ArrayList<>();
    private HousesDetailAdapter adapter;
    /**
     * Grid images, held by reference in HousesDetailAdapter, so setDetail adds to this same list
     * and notifies the adapter instead of replacing it.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            houseId = extras.getInt("houseId", 0);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_houses_detail;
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
        //设置TitleBar
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "最新楼盘", R.drawable.icon_more, null, null);

        //配置RecycleView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled on the grid itself; with 3 columns, seven images
                // lay out as rows of 3, 3 and 1.
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HousesDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);

        // The request is sent from here; its result arrives asynchronously and is applied through
        // setDetail.
        getHouseDetail();
    }

    /**
     * 获取楼盘详情
     */
    private void getHouseDetail() {
        Api.create().apiService.houseInfo(houseId)
                .compose(RxHelper.<HouseInfoBean>handleResult())
                .subscribe(new RxSubscriber<HouseInfoBean>(this, false) {
                    @Override
                    protected void _onNext(HouseInfoBean bean) {
                        // A null result leaves the text views and both image lists unchanged.
                        if (bean != null) {
                            infoBean = bean;
                            setDetail();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures only show the message; the views keep their layout defaults.
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void setDetail() {
        // Requires infoBean to be set, which _onNext does just before calling this.
        tvName.setText(infoBean.getName());
        tvTag.setText(infoBean.getTag());
        tvAlias.setText("别名:" + infoBean.getNickName());
        // The average price gets a per-square-metre suffix, for example 12000 becomes "12000/㎡".
        tvPrice.setText(infoBean.getAvgPrice() + "/㎡");
        tvAddress.setText(infoBean.getAddress());
        tvOpen.setText(infoBean.getSellDate());
        tvPropertyType.setText(infoBean.getProperty());
        tvBuildType.setText(infoBean.getBuild());
        tvSaleAddress.setText(infoBean.getSellAddress());

        // Splitting on commas turns "a.jpg,b.jpg,c.jpg" into three entries and so three banner
        // pages.
        String[] ary = infoBean.getYbjImgs().split(",");
        for (String img : ary) {
            imageList.add(img);
        }
        // initBinner receives the same imageList object, so the banner and the page counter read
        // one list.
        initBinner(imageList);

        String[] alImgs = infoBean.getZlImgs().split(",");
        for (String img : alImgs) {
            list.add(img);
        }
        // The grid is refreshed as a whole, since entries were appended to the list the adapter
        // already holds.
        adapter.notifyDataSetChanged();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        if (banner != null && imageList.size() > 0) {
            // Before the response arrives imageList is empty, so the first start is left to
            // initBinner.
            banner.startTurning(BINNER_DURATION);
        }
    }

    /**
     * 配置轮播管理器
     */
    private void initBinner(List<String> list) {
        // Without a banner view nothing is configured, not even the page counter.
        if (banner != null) {
            banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, list)
                    .setOnItemClickListener(this)
                    .setManualPageable(true);//允许手动翻页
            banner.setOnPageChangeListener(this);
            // The counter starts at page 1; with 4 images it reads "1/4", and onPageSelected
            // updates it afterwards.
            tvBannerCount.setText("1" + "/" + list.size());
            //开始轮播
            if (list.size() > 0) {
                banner.startTurning(BINNER_DURATION);
            }
        }
    }

    //停止轮播
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (banner != null) {
            // Together with the starts in onResume and initBinner, this keeps the banner from
            // turning while the activity is paused.
            banner.stopTurning();
        }
    }

    @OnClick({R.id.left_iv, R.id.right_iv, R.id.btn_enter})
    public void onClick(View view) {
        // Handles both the bound views and the popup menu items, which showPopupWindow registers
        // with this same listener.
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_iv:
                showPopupWindow(view);
                break;
            case R.id.btn_enter:
                Bundle bundle = new Bundle();
                // The same houseId this screen loaded is forwarded, so the next screen refers to
                // the same project.
                bundle.putInt("houseId", houseId);
                readyGo(ActivityHousesEnter.class, bundle);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front
                // and finishes the activities above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 设置当前Banner的index
     */
    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of five pages reads "3/5".
        tvBannerCount.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Built on the first tap of the right icon and reused after that; onStop dismisses it when it
     * is showing.
     */
    private PopupWindow popupWindow;

    //显示弹出菜单
    private void showPopupWindow(View view) {
        if (popupWindow == null) {
            // Created focusable so the menu takes touch and key input while it is open.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View menuView = View.inflate(this, R.layout.view_fans_menu, null);
            menuView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            menuView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            menuView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // A background drawable is set together with setOutsideTouchable so that a touch
            // outside the menu dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(menuView);
        }
        if (!popupWindow.isShowing()) {
            // Appears under the tapped icon, shifted 250 pixels to the left; a tap while it is
            // already showing does nothing here.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // Dismissed before the activity stops, so the window is not left attached to an activity
        // that is no longer visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }
}
