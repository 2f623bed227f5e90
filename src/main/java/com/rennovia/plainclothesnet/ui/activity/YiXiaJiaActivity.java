/*
 * Shows a paged, pull-to-refresh list of the user's goods fetched through myGoodsUsedList, with a
 * back button and a top-right menu popup. initViewsAndEvents makes this activity the
 * XRecyclerView's LoadingListener. onRefresh reloads page 1 and replaces the list, while
 * onLoadMore advances page and appends. The request callbacks share page, listGeneration and
 * beans, and listGeneration lets a late load-more reply detect that a refresh has since reset the
 * list. A refresh runs both during setup and on every onResume.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.AdapterFragmentGoods;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class YiXiaJiaActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.xrecycler_view_recycler)
    XRecyclerView recyclerView;
    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh, incremented before
     * each load-more and stepped back when that load-more fails.
     */
    private int page = 1;
    /**
     * Advanced by onRefresh, so a load-more reply that started before the latest refresh is not
     * applied.
     */
    private int listGeneration;
    /**
     * The same list object is handed to the adapter and later cleared, refilled or appended in
     * place. It is never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<MyGoodsBean> beans = new ArrayList<>();
    private AdapterFragmentGoods adapter;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    private PopupWindow popupWindow;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.xrecycler_view;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue,
                "已下架", R.drawable.icon_three_point, null, null);
        rlAboutUs.setVisibility(View.GONE);
        llTitlebar.setVisibility(View.VISIBLE);
        // The adapter and listener are set before onRefresh, so the first reply's callback finds
        // an adapter to notify.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        adapter = new AdapterFragmentGoods(this, beans);
        recyclerView.setAdapter(adapter);
        onRefresh();
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(right_iv);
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

    @Override
    public void onRefresh() {
        // Resetting page and bumping listGeneration together mark any load-more still in flight as
        // stale. For example, a page 3 request begun under generation 4 is ignored once this
        // raises it to 5.
        page = 1;
        listGeneration++;
        getList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so the query asks for the next page; getListMore
        // steps it back on failure.
        page++;
        getListMore();
    }

    /**
     * Fetches the current page, which is 1 after a refresh, and replaces the whole list with the
     * reply. The "20" matches the full-page size that getListMore checks against.
     */
    private void getList() {
        Api.create().apiService.myGoodsUsedList(ShareprefenceUtil.getLoginUID(mContext), "0", page + "", "20")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<MyGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<MyGoodsBean> res) {
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                        recyclerView.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Ends both the refresh and the load-more indicator so that neither stays
                        // spinning after a failure.
                        ToastUitl.showLong(message);
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                });
    }

    private void getListMore() {
        // Captures the generation when the request starts; both callbacks compare it with the
        // current field to tell whether a refresh happened in the meantime.
        final int generation = listGeneration;
        Api.create().apiService.myGoodsUsedList(ShareprefenceUtil.getLoginUID(mContext), "0", page + "", "20")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<MyGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<MyGoodsBean> res) {
                        // A stale reply is dropped, but the load-more indicator is still ended so
                        // the footer does not keep spinning.
                        if (generation != listGeneration) {
                            recyclerView.loadMoreComplete();
                            return;
                        }
                        // Fewer than 20 items marks the last page. With 20 items the page is
                        // appended and another load is allowed; with 7 they are appended and
                        // no-more is set; with 0 only no-more is set.
                        if (res.size() > 0) {
                            beans.addAll(res);
                            adapter.notifyDataSetChanged();
                            recyclerView.loadMoreComplete();
                            if (res.size() < 20) {
                                recyclerView.setNoMore(true);
                            }
                        } else {
                            recyclerView.setNoMore(true);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        // page is stepped back only when no refresh intervened. After a refresh it
                        // is already 1, and decrementing to 0 would make the next load-more
                        // request page 1 again and append it twice.
                        if (generation == listGeneration) {
                            page--;
                        }
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity returns to the foreground, discarding any
        // pages loaded by scrolling.
        onRefresh();
    }

    /**
     * 显示右上角弹窗
     */
    private void showPopupWindow(View view) {
        // The popup is built once and reused; later calls only show it again.
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // A background drawable is set alongside setOutsideTouchable so that a touch outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }

        // Skipping when the popup is already showing means a second tap does not show it again.
        if (!popupWindow.isShowing()) {
            int systemService = view.getMeasuredWidth() -
                    Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Shows the menu below the anchor, shifted 250 pixels left of the anchor's left edge.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three menu entries wired in showPopupWindow reach this handler; any other id
        // falls through without action.
        switch (v.getId()) {
            case R.id.view_fans_menu_home_tv:// 首页
                Intent intent = new Intent(YiXiaJiaActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and finishes the
                // activities above it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:// 消息
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:// 搜索
                readyGo(SearchActivity.class);
                break;
        }
    }
}
