/*
 * Runs a keyword search screen with three lists: hot keywords fetched from the server, past
 * keywords read from a local history store, and per-category result counts. initViewsAndEvents
 * builds the adapters, loads the history and starts the hot-keyword request. Tapping a hot or
 * history entry, or pressing Enter in the search box, calls search. search moves the keyword to
 * the front of the history grid and requests results for the current city. Tapping a result row
 * opens a category-specific list screen with the keyword of the last answered search, and cancel
 * hides the keyboard and closes the screen.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BaseSearchBean;
import com.rennovia.plainclothesnet.db.HistorySearchSQ;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.Utils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 【搜索界面】
 * 热搜，历史搜索
 */

public class SearchActivity extends BaseActivity {

    private String TAG = "SearchActivity";
    @BindView(R.id.tv_searchbox)
    EditText searchbox;
    @BindView(R.id.tv_cancel_search)
    TextView cancelsearch;
    @BindView(R.id.delete_history)
    ImageView deleteHistory;
    @BindView(R.id.hotsearch_xxre)
    XXRecycleView hotView;
    @BindView(R.id.gridView_history_search)
    XXRecycleView historyView;
    @BindView(R.id.search_result)
    XXRecycleView searchResult;
    @BindView(R.id.result)
    LinearLayout result;
    @BindView(R.id.search)
    LinearLayout search;
    private List<String> hotList;
    private List<String> historyList;

    private List<BaseSearchBean> rusultList;
    private CommonRecyclerAdapter<String> hotAdapter, historyAdapter;
    private CommonRecyclerAdapter<BaseSearchBean> resultAdapter;

    private String keywords;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private HistorySearchSQ historyDB;

    /**
     * Relies on the bound view fields, such as searchbox and the three recycler views, already
     * being set.
     */
    @Override
    protected void initViewsAndEvents() {
        hotList = new ArrayList<>();
        historyList = new ArrayList<>();
        rusultList = new ArrayList<>();
        historyDB = new HistorySearchSQ(this);
        // The history store is queried with an empty string. Its result replaces the fresh list
        // only when it is non-null and non-empty, so the history adapter never receives a null
        // list.
        if (historyDB.queryData("") != null && historyDB.queryData("").size() > 0) {
            historyList = historyDB.queryData("");
        }
        Log.e(TAG, "initViewsAndEvents: " + historyList.toString());
        editSearch();
        // Hot and history keywords are laid out four per row, and results are laid out one per
        // row.
        hotView.setLayoutManager(new GridLayoutManager(this, 4));
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        historyView.setLayoutManager(new GridLayoutManager(this, 4));
        // Each hot-keyword cell copies its text into the search box, moves the cursor to the end
        // and searches, just as history cells do.
        hotAdapter = new CommonRecyclerAdapter<String>(this, hotList, R.layout
                .item_search) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, final String s, int i, boolean b) {
                final TextView content = commonViewHolder.getView(R.id.tv_content);
                content.setText(s);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchbox.setText(s);
                        searchbox.setSelection(searchbox.getText().length());
                        search(s);
                    }
                });
            }
        };

        resultAdapter = new CommonRecyclerAdapter<BaseSearchBean>(this, rusultList, R
                .layout.simple_list_item) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, final BaseSearchBean s, int i, boolean b) {
                TextView context = commonViewHolder.getView(R.id.tv_search_content);
                // Each row fills the search_content string resource with the category label for
                // the result's type and its count. For example, a bean with type 1 and count 3
                // gets the case-1 label and "3".
                context.setText(getString(R.string.search_content, getNameFromType(s.getType()), s.getCount()+""));
                context.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // keywords comes from the last answered search, not the box. Editing the
                        // box without searching does not change where a row leads, and rows ignore
                        // taps until the first response arrives.
                        if (keywords != null) {
                            fromTypeToAvyivity(s.getType(), keywords);
                        }
                    }
                });
            }
        };

        historyAdapter = new CommonRecyclerAdapter<String>(this, historyList, R.layout
                .item_search) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, final String s, int i, boolean b) {
                final TextView history = commonViewHolder.getView(R.id.tv_content);
                history.setText(s);
                history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchbox.setText(s);
                        searchbox.setSelection(searchbox.getText().length());
                        search(s);
                    }
                });
            }
        };

        hotView.setAdapter(hotAdapter);
        searchResult.setAdapter(resultAdapter);
        historyView.setAdapter(historyAdapter);
        getHotKeyword();
        // Deletes the stored history and empties the adapter together, so the grid and the store
        // stay in step.
        deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyDB.deleteData();
                historyAdapter.clear();
            }
        });

        // When the keyboard opens, the window pans instead of resizing, and the keyboard is
        // requested as visible on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Maps a result type code to its display label. Codes 1 through 12 each have their own label,
     * and any other code gets the default label.
     */
    private String getNameFromType(int type) {
        String name;
        switch (type) {
            case 5:
                name = "维修工";
                break;
            case 6:
                name = "其他人员";
                break;
            case 1:
                name = "设计师";
                break;
            case 7:
                name = "样板间";
                break;
            case 8:
                name = "施工工地";
                break;
            case 12:
                name = "商品";
                break;
            case 3:
                name = "工人";
                break;
            case 11:
                name = "新闻";
                break;
            case 2:
                name = "工长";
                break;
            case 9:
                name = "装饰公司";
                break;
            case 10:
                name = "商家";
                break;
            case 4:
                name = "保洁";
                break;
            default:
                name = "其他";
                break;

        }
        return name;
    }

    /**
     * Opens the list screen for a result type, passing the keyword under an extra name specific to
     * that screen. For example, type 2 starts ForemanListActivity with the extra keyword2foreman.
     * Type 6 has a label but no case here, so it falls to default along with unknown codes, and no
     * screen opens.
     */
    private void fromTypeToAvyivity(int type, String keywords) {
        Intent intent = new Intent();
        switch (type) {
            case 5:
                intent.putExtra("keyword2maintenance", keywords);
                intent.setClass(this, MaintenanceListActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.putExtra("keyword2designer", keywords);
                intent.setClass(this, DesignerListActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent.putExtra("keyword2demoroom", keywords);
                intent.setClass(this, DemoRoomActivity.class);
                startActivity(intent);
                break;
            case 8:
                intent.putExtra("keyword2construction", keywords);
                intent.setClass(this, ConstructionSiteActivity.class);
                startActivity(intent);

                break;
            case 12:
                // The goods screen reads the keyword under the plain key "keywords", unlike the
                // other screens.
                intent.putExtra("keywords", keywords);
                intent.setClass(this, ActivitySearchTreasure.class);
                startActivity(intent);
                break;
            case 3:
                intent.putExtra("keyword2worker", keywords);
                intent.setClass(this, WorkerListActivity.class);
                startActivity(intent);
                break;
            case 11:
                intent.putExtra("keyword2news", keywords);
                intent.setClass(this, TopLineSearchActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.putExtra("keyword2foreman", keywords);
                intent.setClass(this, ForemanListActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent.putExtra("keyword2decoration", keywords);
                intent.setClass(this, DecorationComActivity.class);
                startActivity(intent);
                break;
            case 10:
                intent.putExtra("keyword2merchant", keywords);
                intent.setClass(this, MerchantListActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.putExtra("keyword2cleaner", keywords);
                intent.setClass(this, CleanListActivity.class);
                startActivity(intent);
                break;
            default:

                break;

        }

    }

    /**
     * Ignores null or empty keywords. Otherwise it passes the keyword to the history store,
     * updates the history grid and queries the server.
     */
    private void search(final String keyword) {

        if (null != keyword && !keyword.equals("")) {
            historyDB.searchData(keyword);
            // Moves an existing keyword to the front instead of adding it twice. For example,
            // history [a, b, c] searched for c becomes [c, a, b], and a new keyword d gives [d, a,
            // b, c].
            if (historyAdapter.getDatas().contains(keyword)) {
                historyAdapter.getDatas().remove(keyword);
                historyAdapter.getDatas().add(0, keyword);
            } else {
                historyAdapter.getDatas().add(0, keyword);
            }

            historyAdapter.notifyDataSetChanged();
            // Results are requested for the keyword and the city held in MyApplication.cityBean,
            // which must be set before any search runs.
            Api.create().apiService.search(keyword, MyApplication.cityBean.getCity())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<List<BaseSearchBean>>() {
                        @Override
                        protected void _onNext(List<BaseSearchBean> searchBeen) {
                            // Skips the panel switch and the clearing when the bound result view
                            // has already been cleared.
                            if (null != searchResult) {
                                // Panels switch only when results exist. Old rows are cleared on
                                // every response, so an empty one leaves no earlier results.
                                if (searchBeen.size() > 0) {
                                    result.setVisibility(View.VISIBLE);
                                    search.setVisibility(View.GONE);
                                }
                                resultAdapter.clear();
                            }
                            resultAdapter.addAll(searchBeen);
                            // keywords is recorded only once a response arrives, so result rows
                            // stay paired with the keyword that produced them.
                            keywords = keyword;
                            Log.e(TAG, "_onNext: searchBeen" + searchBeen.toString());
                        }

                        @Override
                        protected void _onError(String message) {
                            // Failures are shown as a long toast, and the history entry added
                            // before the request is kept.
                            ToastUitl.showLong(message);
                        }
                    });
        }
    }

    /**
     * Called once from initViewsAndEvents. It appends the server's hot keywords to the hot grid.
     */
    private void getHotKeyword() {
        Api.create().apiService.getHotKeyWord()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<String>>() {
                    @Override
                    protected void _onNext(List<String> s) {
                        Log.e(TAG, "_onNext: " + s.toString());
                        hotAdapter.addAll(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void editSearch() {
        searchbox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acting only on ACTION_DOWN stops one Enter press from searching twice, once for
                // the down event and once for the up event. The keyboard is hidden before the
                // trimmed text is searched.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search(searchbox.getText().toString().trim());
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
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
     * Wired to the cancel view by the view binder, which routes its clicks here through a
     * debouncing listener.
     */
    @OnClick(R.id.tv_cancel_search)
    public void cancel(View view) {
        Utils.hideKeyBoard(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the cancel click through SearchActivity$$ViewBinder,
        // after the base class has run its own onCreate.
        ButterKnife.bind(this);
    }
}
