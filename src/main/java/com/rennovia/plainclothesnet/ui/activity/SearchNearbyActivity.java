/*
 * Runs a keyword search, shows how many results fall under each category, and opens the matching
 * list screen for a tapped category. initViewsAndEvents sets up a grid adapter, the cancel button,
 * an Enter-key listener on the search box and a recycler adapter over rusultList. Pressing Enter
 * hides the keyboard and calls search, which sends the trimmed keyword and
 * MyApplication.cityBean's city to the search API. Each response replaces the rows and stores its
 * keyword in keywords. A tapped row passes its type and that stored keyword to fromTypeToAvyivity,
 * which starts the screen for that type.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BaseSearchBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.SearchNearbyAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索附近列表，监听搜索框，获取搜索
 */
public class SearchNearbyActivity extends BaseActivity {
    @BindView(R.id.tv_searchbox)
    EditText tvSearchbox;
    @BindView(R.id.tv_cancel_search)
    TextView cancle;
    @BindView(R.id.result)
    LinearLayout result;
    @BindView(R.id.search_nearby_grid)
    GridView searchNearbyGrid;
    @BindView(R.id.search_result)
    XXRecycleView searchResult;
    private SearchNearbyAdapter adapter;

    private CommonRecyclerAdapter<BaseSearchBean> resultAdapter;

    /**
     * The list given to resultAdapter; rows change through the adapter's clear and addAll.
     */
    private List<BaseSearchBean> rusultList;
    private String TAG = "SearchNearbyActivity";
    /**
     * The keyword of the latest successful response. It is null until one arrives, so rows tapped
     * before then do nothing.
     */
    private String keywords;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_nearby;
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

        adapter = new SearchNearbyAdapter(mContext);
        searchNearbyGrid.setAdapter(adapter);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSearch();
        rusultList = new ArrayList<>();
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the category label from getNameFromType and the result count, formatted
        // through R.string.search_content.
        resultAdapter = new CommonRecyclerAdapter<BaseSearchBean>(this, rusultList, R.layout.simple_list_item) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, BaseSearchBean baseSearchBean, int i, boolean b) {
                TextView context = (TextView) commonViewHolder.getView(R.id.tv_search_content);
                context.setText(getString(R.string.search_content, getNameFromType(baseSearchBean.getType()), "" + baseSearchBean.getCount()));
                // The click reads keywords when tapped, not when the row is bound, so it uses the
                // keyword of the latest response.
                context.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (keywords != null) {
                            fromTypeToAvyivity(baseSearchBean.getType(), keywords);
                        }
                    }
                });
            }
        };
        searchResult.setAdapter(resultAdapter);
        // Opens with the keyboard visible and resizes the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //输入搜索内容
    private void editSearch() {
        tvSearchbox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key down, so the up event of the same press does not search
                // again. Returning false lets the box still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchNearbyActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(tvSearchbox.getText().toString().trim());
                }
                return false;

            }
        });
    }

    // 从type类型获得名称
    private String getNameFromType(int type) {
        // Maps the category codes 1 to 11 to display labels; any other code gets a general
        // fallback label. For example, type 9 with count 3 shows the ninth label and "3".
        String name;
        switch (type) {
            case 1:
                name = "设计师";
                break;
            case 2:
                name = "工长";
                break;
            case 3:
                name = "工人";
                break;
            case 4:
                name = "保洁";
                break;
            case 5:
                name = "维修工";
                break;
            case 6:
                name = "其他人员";
                break;
            case 7:
                name = "样板间";
                break;
            case 8:
                name = "施工工地";
                break;
            case 9:
                name = "装饰公司";
                break;
            case 10:
                name = "商家";
                break;
            case 11:
                name = "新闻";
                break;
            default:
                name = "其他";
        }
        return name;
    }

    //通过类型跳转
    private void fromTypeToAvyivity(int type, String keyword) {
        // Each handled type sends the keyword under its own extra key. Type 6 and any code outside
        // 1 to 11 have no case, so tapping such a row opens nothing.
        Intent intent = new Intent();
        switch (type) {
            case 1:
                intent.putExtra("keyword2designer", keyword);
                intent.setClass(this, DesignerListActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.putExtra("keyword2foreman", keyword);
                intent.setClass(this, ForemanListActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent.putExtra("keyword2worker", keyword);
                intent.setClass(this, WorkerListActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.putExtra("keyword2cleaner", keyword);
                intent.setClass(this, CleanListActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent.putExtra("keyword2maintenance", keyword);
                intent.setClass(this, MaintenanceListActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent.putExtra("keyword2demoroom", keyword);
                intent.setClass(this, DemoRoomActivity.class);
                startActivity(intent);
                break;
            case 8:
                intent.putExtra("keyword2construction", keyword);
                intent.setClass(this, ConstructionSiteActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent.putExtra("keyword2decoration", keyword);
                intent.setClass(this, DecorationComActivity.class);
                startActivity(intent);
                break;
            case 10:
                intent.putExtra("keyword2merchant", keyword);
                intent.setClass(this, MerchantListActivity.class);
                startActivity(intent);
                break;
            case 11:
                intent.putExtra("keyword2news", keyword);
                intent.setClass(this, TopLineActivity.class);
                startActivity(intent);
                break;
        }
    }

    //进行搜索
    private void search(final String keyword) {
        // A null or empty keyword sends no request. The box text is trimmed before this call, so
        // blank input also stops here.
        if (keyword == null || keyword.equals("")) {
            return;
        }
        // The city is read from MyApplication.cityBean at call time, so the same keyword can give
        // different results after the city changes.
        Api.create().apiService.search(keyword, MyApplication.cityBean.getCity())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<BaseSearchBean>>() {
                    @Override
                    protected void _onNext(List<BaseSearchBean> searchBeanList) {
                        Log.e(TAG, "_onNext: searchBeen" + searchBeanList.toString());
                        // searchResult is null once the views are unbound. Old rows are cleared
                        // on every response, so no row is left over from an earlier keyword. The
                        // result area is shown only when new results exist.
                        if (searchResult != null) {
                            if (searchBeanList.size() > 0) {
                                result.setVisibility(View.VISIBLE);
                            }
                            resultAdapter.clear();

                        }
                        resultAdapter.addAll(searchBeanList);
                        // keywords is set only when a response arrives, so a tapped row searches
                        // again with the keyword that produced it.
                        keywords = keyword;
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error only shows a toast; earlier rows and keywords stay as they
                        // were.
                        ToastUitl.showLong(message);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
