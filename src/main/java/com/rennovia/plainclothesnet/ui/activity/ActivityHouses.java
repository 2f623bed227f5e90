/*
 * Searches and pages through a house listing with keyword, area, type and price filters. Filter
 * popups anchored under the condition bar, the search button, the Enter key and the list's
 * pull-to-refresh all change request fields and then call getHouseList. The flag field picks the
 * mode for each request: true starts again at page 1 and replaces housesList; false appends the
 * next page. housesList is shared with the adapter, which is told to redraw after each successful
 * response, and the area names fetched by getAreaList feed the area popup when it opens.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.widgets.ThumbnailView;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CityList;
import com.rennovia.plainclothesnet.bean.HouseListBean;
import com.rennovia.plainclothesnet.bean.HousesPriceListBean;
import com.rennovia.plainclothesnet.bean.HousesTypeListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.HousesListAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.widgets.popupwindow.HousesAreaPopupWindow;
import com.rennovia.plainclothesnet.widgets.popupwindow.HousesPricePopupWindow;
import com.rennovia.plainclothesnet.widgets.popupwindow.HousesTypePopupWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDismissListener to restore the dimmed window after any of the three popups closes,
 * and LoadingListener to receive pull-to-refresh and load-more from the list.
 */
public class ActivityHouses extends BaseActivity implements PopupWindow.OnDismissListener, XRecyclerView.LoadingListener {


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_houses;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Assigned by the generated binder; the fields must stay non-private for it to write them.
     */
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_scan)
    ThumbnailView imgScan;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.recycler_view)
    XRecyclerView xRecyclerView;
    /**
     * Created once in initViewsAndEvents and reused; each show call reloads its items before
     * display.
     */
    private HousesAreaPopupWindow areaPopupWindow;
    private HousesPricePopupWindow pricePopupWindow;
    private HousesTypePopupWindow typePopupWindow;
    /**
     * Replaced by the static lists in initPopupData; the price popup switches between the unit and
     * total lists.
     */
    private List<HousesPriceListBean.HousesPriceBean> unitPriceList = new ArrayList<>();
    private List<HousesPriceListBean.HousesPriceBean> totalPriceList = new ArrayList<>();
    private List<HousesTypeListBean.HousesTypeBean> typeList = new ArrayList<>();
    /**
     * Filled asynchronously by getAreaList, so opening the area popup before the response shows an
     * empty or previous list.
     */
    private List<String> areaList = new ArrayList<>();
    private HousesListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<HouseListBean> housesList = new ArrayList<>();
    /**
     * 1-based page number sent with every request, with 20 items per page.
     */
    private int page = 1;
    /**
     * A null value leaves that filter out of the request; the price popup never sets both the
     * average and the total range at once.
     */
    private String keywrod, type, area, minAvg, maxAvg, minTotal, maxTotal,
            priceA, priceB, areaName, houseType;
    /**
     * true means the next getHouseList starts at page 1 and replaces the list; false means it
     * appends the current page.
     */
    private boolean flag = true;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
        // Binds the annotated fields and the onClick handler for the five clickable views.
        ButterKnife.bind(this);
    }

    /**
     * The list is set up first because initxRecyclerView creates the adapter, which setListener
     * then registers its item listener on.
     */
    @Override
    protected void initViewsAndEvents() {
        initxRecyclerView();
        areaPopupWindow = new HousesAreaPopupWindow(this);
        typePopupWindow = new HousesTypePopupWindow(this);
        pricePopupWindow = new HousesPricePopupWindow(this);
        initPopupData();
        setListener();
        getAreaList();
        getHouseList();
        editSearch();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * For example, after two load-mores page is 3. Picking a type sets flag, so this resets page
     * to 1 and the response replaces the 40 or more loaded items.
     */
    private void getHouseList() {
        // a fresh query starts from the first page; loading more keeps the incremented page
        if (flag) {
            page = 1;
        }
        // Captured in a final local so the callback uses the mode that was in effect when this
        // request was sent, even if flag changes before the response.
        final boolean refresh = flag;
        // The page size of 20 here must match the size checked in _onNext to detect the last page.
        Api.create().apiService.houseList(type, keywrod,
                page, 20, area, minAvg, maxAvg, minTotal, maxTotal)
                .compose(RxHelper.<ArrayList<HouseListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<HouseListBean>>(this, false) {
                    @Override
                    protected void _onNext(ArrayList<HouseListBean> res) {
                        // A refresh clears the list even when the response is empty, so a filter
                        // with no matches shows zero results.
                        if (refresh) {
                            housesList.clear();
                            if (res.size() > 0) {
                                housesList.addAll(res);
                            }
                            xRecyclerView.refreshComplete();
                        } else {
                            if (res.size() > 0) {
                                housesList.addAll(res);
                                // A short page means the server has no more: a page of 12 items
                                // appends them and disables further load-more.
                                if (res.size() < 20) {
                                    xRecyclerView.setNoMore(true);
                                }
                            } else {
                                xRecyclerView.setNoMore(true);
                            }
                            xRecyclerView.loadMoreComplete();
                        }
                        // Shows the number of items loaded so far, not a server-side total, so it
                        // grows with each load-more.
                        tvResultCount.setText("共" + housesList.size() + "个结果");
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never decremented.
                        if (!refresh && page > 1) {
                            page--;
                        }
                        // Both completion calls are made because the failed request may have been
                        // either a refresh or a load-more.
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    }
                });
    }

    /**
     * Asks for the areas of the application's current city and keeps only their names.
     */
    private void getAreaList() {
        Api.create().apiService.areaList1(MyApplication.cityBean.getCity(), "3")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<CityList>>() {

                    @Override
                    protected void _onNext(ArrayList<CityList> res) {
                        // Cleared first so repeated refreshes do not duplicate names.
                        areaList.clear();
                        for (int i = 0; i < res.size(); i++) {
                            areaList.add(res.get(i).getName());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void setListener() {
        areaPopupWindow.setOnDismissListener(this);
        pricePopupWindow.setOnDismissListener(this);
        typePopupWindow.setOnDismissListener(this);
        // The adapter position is one ahead of the housesList index, so position 1 opens
        // housesList.get(0); the house id is passed to the detail screen under the key houseId.
        adapter.setItemClickListener(new HousesListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("houseId", housesList.get(position - 1).getId());
                readyGo(ActivityHousesDetail.class, bundle);
            }
        });
        pricePopupWindow.setListViewOnItemClick(new HousesPricePopupWindow.listViewOnItemClick() {
            @Override
            public void onItemClick(String startPrice, String endPrice, int type) {
                // A type of 0 selects an average-price range; any other value selects a
                // total-price range. The other range is nulled so only one price filter is sent.
                if (type == 0) {
                    minAvg = startPrice;
                    maxAvg = endPrice;
                    minTotal = null;
                    maxTotal = null;
                } else {
                    minTotal = startPrice;
                    maxTotal = endPrice;
                    minAvg = null;
                    maxAvg = null;
                }
                flag = true;
                getHouseList();
            }

            @Override
            public void onItemOkClick(String startPrice, String endPrice) {
                priceA = startPrice;
                priceB = endPrice;
            }

            @Override
            public void onUnitOnClick() {
                // The unit and total tabs swap the popup's items between the two lists loaded in
                // initPopupData.
                pricePopupWindow.setItemsData(unitPriceList);
            }

            @Override
            public void onTotalOnClick() {
                pricePopupWindow.setItemsData(totalPriceList);
            }
        });

        typePopupWindow.setListViewOnItemClick(new HousesTypePopupWindow.listViewOnItemClick() {
            @Override
            public void onItemClick(String typeName, int typeId) {
                // A type id of 0 clears the type filter; any other id is sent as text, for example
                // 3 becomes "3".
                type = typeId != 0 ? typeId + "" : null;
                flag = true;
                getHouseList();
            }
        });
        areaPopupWindow.setListViewOnItemClick(new HousesAreaPopupWindow.listViewOnItemClick() {
            @Override
            public void onItemClick(String areaName, int areaId) {
                // The area filter is sent by name, not by id.
                area = areaName;
                flag = true;
                getHouseList();
            }
        });
    }

    /**
     * Replaces the initial empty lists with fixed lists from the bean classes; no network call is
     * made.
     */
    private void initPopupData() {
        unitPriceList = HousesPriceListBean.getUnitPriceList();
        totalPriceList = HousesPriceListBean.getTotalPriceList();
        typeList = HousesTypeListBean.getHousesTypeList();
    }

    /**
     * Also triggers the first load through onRefresh, which needs the adapter set just above.
     */
    private void initxRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(2);
        xRecyclerView.setLoadingMoreProgressStyle(2);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new HousesListAdapter(this, housesList);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(this);
        // Running onRefresh here sets page to 1 and flag to true and issues the first area and
        // house requests.
        onRefresh();
    }

    /**
     * Always opens on the unit-price list, whatever tab was shown last.
     */
    private void showPricePop() {
        pricePopupWindow.setItemsData(unitPriceList);
        pricePopupWindow.setWidth(llCondition.getWidth());
        pricePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pricePopupWindow.setFocusable(true);
        // The later call with SOFT_INPUT_ADJUST_RESIZE is the mode in effect when the popup is
        // shown, so it resizes for the keyboard.
        pricePopupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pricePopupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Each popup matches the condition bar's width and drops 1 pixel below it, and the window
        // behind is dimmed until onDismiss.
        pricePopupWindow.showAsDropDown(llCondition, 0, 1);
        setBackgroundAlpha(0.6f);
    }


    private void showTypePop() {
        typePopupWindow.setItemsData(typeList, houseType);
        typePopupWindow.setWidth(llCondition.getWidth());
        typePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopupWindow.showAsDropDown(llCondition, 0, 1);
        setBackgroundAlpha(0.6f);
    }


    private void showAreaPop() {
        areaPopupWindow.setItemsData(areaList, areaName);
        areaPopupWindow.setWidth(llCondition.getWidth());
        areaPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        areaPopupWindow.showAsDropDown(llCondition, 0, 1);
        setBackgroundAlpha(0.6f);
    }

    /**
     * The switch covers exactly the five ids listed in the annotation; any other view id falls
     * through with no effect.
     */
    @OnClick({R.id.left_iv, R.id.btn_search, R.id.ll_area, R.id.ll_type, R.id.ll_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv://返回
                finish();
                break;
            case R.id.ll_area://区域
                showAreaPop();
                break;
            case R.id.ll_type://类型
                showTypePop();
                break;
            case R.id.ll_price://价格
                showPricePop();
                break;
            // setHouseParam must run first so the request uses the new keyword, no filters, and
            // page 1.
            case R.id.btn_search://搜索
                setHouseParam();
                getHouseList();
                break;
        }
    }

    /**
     * This hides the keyboard, takes the trimmed keyword and clears all filters. It sets flag so the
     * next request starts again at page 1 and replaces the list.
     */
    private void setHouseParam() {
        // The keyboard is shown and then hidden at once, leaving it closed before the search runs.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //强制隐藏键盘
        keywrod = etSearch.getText().toString().trim();
        type = null;
        area = null;
        minAvg = null;
        maxAvg = null;
        minTotal = null;
        maxTotal = null;
        flag = true;
    }

    /**
     * Changes the alpha of the whole activity window; 0.6 dims it behind a popup and 1 restores
     * it.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Shared by all three popups, so closing any of them undims the window.
        setBackgroundAlpha(1f);
    }

    @Override
    public void onRefresh() {
        // Also reloads the area names, so a pull-to-refresh picks up area changes for the current
        // city.
        page = 1;
        flag = true;
        getAreaList();
        getHouseList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and decremented again in _onError if the request fails.
        page++;
        flag = false;
        getHouseList();
    }

    /**
     * 搜索框监听
     */
    private void editSearch() {
        // Unlike the search button, Enter keeps the current filters and only replaces the keyword.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN runs the search once per key press instead of once for down
                // and once for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //强制隐藏键盘
                    imm.hideSoftInputFromWindow(ActivityHouses.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keywrod = etSearch.getText().toString().trim();
                    onRefresh();
                }
                // Returning false lets the EditText keep its own handling of the key.
                return false;
            }
        });
    }

}
