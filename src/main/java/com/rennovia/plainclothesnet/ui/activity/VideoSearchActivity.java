/*
 * Lets the user search school content by keyword and open a result. A keyword from the Enter key
 * or from a tapped history row goes through search, which records it in the history database,
 * moves it to the top of the history list, resets page to 1 and calls souso for the first page.
 * Results then replace the history panel. The refresh and load-more callbacks reset or advance
 * page and call souso or sousuomore, the latter appending to resultList. Tapping a result opens
 * LearnDetailActivity for type 1, or fetches the video and opens VideoDetailActivity for type 3.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.SeaechSchoolBean;
import com.rennovia.plainclothesnet.bean.VideoBean;
import com.rennovia.plainclothesnet.db.XueHistorySearchSQ;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.SearchResultAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_searchbox)
    EditText searchbox;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.delete_history)
    ImageView deleteHistory;
    @BindView(R.id.gridView_history_search)
    XXRecycleView historyView;
    @BindView(R.id.search_result)
    XRecyclerView searchResult;
    @BindView(R.id.result)
    LinearLayout result;
    @BindView(R.id.ll_lishi)
    RelativeLayout llLishi;
    /**
     * Starts empty and is replaced by stored history if there is any, then handed to the history
     * adapter.
     */
    private List<String> historyList;
    private CommonRecyclerAdapter<String> historyAdapter;
    private XueHistorySearchSQ historyDB;

    /**
     * Id of the last video result tapped, sent with the video detail request.
     */
    private int id;
    /**
     * One-based page number sent with every search; each page asks for 20 items.
     */
    private int page = 1;
    /**
     * Sent as the type argument of every search; nothing in this class changes it.
     */
    private String schoolType = "";
    /**
     * Holds the first page from souso; sousuomore appends later pages to it.
     */
    private ArrayList<SeaechSchoolBean> resultList;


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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout the base class inflates; the other base-class hooks in this class return false or
        // null, or do nothing.
        return R.layout.activity_videosearch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void initViewsAndEvents() {
        editSearch();
        historyList = new ArrayList<>();
        historyDB = new XueHistorySearchSQ(this);
        // Stored history replaces the fresh empty list only when the query returns a non-null,
        // non-empty list, so the adapter always gets a non-null list.
        if (historyDB.queryData("") != null && historyDB.queryData("").size() > 0) {
            historyList = historyDB.queryData("");
        }
        /**
         * 历史搜索
         */
        historyView.setLayoutManager(new GridLayoutManager(this, 1));
        // Each history row shows its keyword; tapping it puts the keyword in the box with the
        // cursor at the end and runs search, so history taps and typed searches share one path.
        historyAdapter = new CommonRecyclerAdapter<String>(mContext, historyList, R.layout.item_search) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, final String s, int i, boolean b) {
                TextView history = commonViewHolder.getView(R.id.tv_content);
                history.setText(s);
                history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchbox.setText(s);
                        searchbox.setSelection(searchbox.getText().length());
                        search(s);

                    }
                });

            }
        };


        historyView.setAdapter(historyAdapter);

        deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the stored history first, then the rows on screen.
                historyDB.deleteData();
                historyAdapter.clear();
            }
        });

        // The keyboard is shown on entry and the window resizes above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * 初始化搜索结果
     *
     * @param bean
     */
    private void initSearchJieguo(final ArrayList<SeaechSchoolBean> bean) {
        // Called after every successful page with the whole accumulated list, so each time it
        // installs a new adapter over all results rather than appending to the old one.
        searchResult.setLayoutManager(new LinearLayoutManager(mContext));
        searchResult.setRefreshProgressStyle(2);//刷新样式
        searchResult.setLoadingMoreProgressStyle(2);//加载更多的样式
        searchResult.setArrowImageView(R.drawable.iconfont_downgrey);//刷新图片的样式
        searchResult.setLoadingListener(this);//刷新加载更多数据
        final SearchResultAdapter searchResultAdapter = new SearchResultAdapter(mContext, bean);
        searchResult.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one ahead of the list index, so row position 1 reads
                // bean.get(0). Only school types 1 and 3 react; taps on other types do nothing.
                if (bean.get(position - 1).getSchoolType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.get(position - 1).getId() + "");
                    bundle.putString("title", "装修思想课");
                    readyGo(LearnDetailActivity.class, bundle);
                } else if (bean.get(position - 1).getSchoolType() == 3) {
                    final Intent bundle = new Intent();
                    bundle.setClass(mContext, VideoDetailActivity.class);
                    id = bean.get(position - 1).getId();
                    // The video is fetched by id together with the logged-in user's id, and
                    // VideoDetailActivity starts only once it arrives; on failure the message is
                    // shown and nothing opens.
                    Api.create().apiService.viedoBean("" + id, ShareprefenceUtil.getLoginUID(mContext)).compose(RxHelper.<VideoBean>handleResult()).subscribe(new RxSubscriber<VideoBean>() {
                        @Override
                        protected void _onNext(VideoBean res) {
                            bundle.setClass(mContext, VideoDetailActivity.class);
                            // Extras match what VideoDetailActivity reads: video and image paths
                            // get the server base prefixed, and the full bean goes in "data",
                            // which the detail screen dereferences.
                            bundle.putExtra("url", "http://203.0.113.10:8081" + res.getVideo());
                            bundle.putExtra("img", "http://203.0.113.10:8081" + res.getImg());
                            bundle.putExtra("title", res.getTitle());
                            bundle.putExtra("data", res);
                            bundle.putExtra("id",res.getId() );
                            startActivity(bundle);
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUitl.showLong(message);
                        }
                    });
                }
            }
        });
    }

    private void search(String s) {
        // Null or empty keywords are ignored; because the Enter path trims first, a blank box also
        // does nothing.
        if (s != null && !s.equals("")) {
            historyDB.searchData(s);
            // Moves a repeated keyword to the front instead of duplicating it: with history [a, b,
            // c], searching b gives [b, a, c], and a new d gives [d, b, a, c].
            if (historyAdapter.getDatas().contains(s)) {
                historyAdapter.getDatas().remove(s);
                historyAdapter.getDatas().add(0, s);
            } else {
                historyAdapter.getDatas().add(0, s);
            }
            historyAdapter.notifyDataSetChanged();
            // page is reset so the next load-more asks for page 2.
            page = 1;
            souso();
        }


    }

    /**
     * 搜索
     */
    private void souso() {
        // The query text comes from the box itself, not from the search argument, and is sent with
        // schoolType, the page and a page size of 20.
        Api.create().apiService.schoolSearch(this.searchbox.getText().toString(), schoolType, page + "", "20").compose(RxHelper.<ArrayList<SeaechSchoolBean>>handleResult()).subscribe(new RxSubscriber<ArrayList<SeaechSchoolBean>>() {
            @Override
            protected void _onNext(ArrayList<SeaechSchoolBean> seaechSchoolBean) {
                // A non-empty page switches the screen from history to results and replaces
                // resultList; an empty one shows a notice and stops both loading indicators,
                // leaving the screen as it was.
                if (searchResult != null && seaechSchoolBean.size() > 0) {
                    result.setVisibility(View.VISIBLE);
                    llLishi.setVisibility(View.GONE);
                    historyView.setVisibility(View.GONE);
                    resultList = seaechSchoolBean;
                    initSearchJieguo(resultList);
                    searchResult.refreshComplete();
                } else {
                    ToastUtils.toast(mContext, "暂无相关内容");
                    searchResult.refreshComplete();

                    searchResult.loadMoreComplete();

                }

            }

            @Override
            protected void _onError(String message) {

                // On failure only the indicators are stopped; page is left unchanged.
                searchResult.refreshComplete();

                searchResult.loadMoreComplete();

            }
        });
    }

    private void sousuomore() {
        Api.create().apiService.schoolSearch(this.searchbox.getText().toString(), schoolType, page + "", "20").compose(RxHelper.<ArrayList<SeaechSchoolBean>>handleResult()).subscribe(new RxSubscriber<ArrayList<SeaechSchoolBean>>() {
            @Override
            protected void _onNext(ArrayList<SeaechSchoolBean> seaechSchoolBean) {
                // Each new page is appended and the whole list is bound again.
                if (searchResult != null && seaechSchoolBean.size() > 0) {
                    result.setVisibility(View.VISIBLE);
                    llLishi.setVisibility(View.GONE);
                    historyView.setVisibility(View.GONE);
                    resultList.addAll(seaechSchoolBean);
                    initSearchJieguo(resultList);
                    searchResult.loadMoreComplete();
                    // A page shorter than 20 is taken as the last: with 27 results, page 2 returns
                    // 7 and paging stops. An empty page stops it too.
                    if (seaechSchoolBean.size() < 20) {
                        searchResult.setNoMore(true);
                    }
                } else {
                    searchResult.setNoMore(true);
                }

            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment made in onLoadMore, so after page 2 fails the next
                // load-more asks for page 2 again.
                page--;
                searchResult.refreshComplete();

                searchResult.loadMoreComplete();

            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        souso();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; sousuomore rolls it back on failure.
        page++;
        sousuomore();
    }



    private void editSearch() {
        searchbox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Acting only on ACTION_DOWN keeps one Enter press from searching twice.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the keyboard through the focused view's window token before
                            // searching the trimmed text.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            String keyword = searchbox.getText().toString().trim();
                            search(keyword);

                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the key event to the default handling.
                return false;
            }
        });

    }

    @OnClick(R.id.tv_cancel_search)
    public void cancel(View view){
        // Bound to the cancel view by the view binder; hides the keyboard before closing the
        // screen.
        Utils.hideKeyBoard(this);
        finish();
    }
}
