/*
 * Shows one news item: a list header with the article's metadata, an embedded WebView page and a
 * tag row, above a paged list of comments, plus a comment box, a share dialog and an overflow
 * menu. initViewsAndEvents reads the id and keyword extras and calls initRecyclerView, which
 * requests the detail and builds the list with its header. The detail callback fills the header
 * and runs initWebView, which loads the page and then requests comment page 1. When the page
 * finishes loading, a script reports its height to HeightGetter, which sizes the WebView and lays
 * out the tags. The page counter is shared by onRefresh, onLoadMore and the request callbacks.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CommentBean;
import com.rennovia.plainclothesnet.bean.TopLineDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.NewsCommentListAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class NewsDetailsActivity1 extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    private String TAG = "NewsDetailActivity";
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Bound by the generated binder to the left_iv view; the call inside resolves to the
     * zero-argument Activity.finish, not back to this overload.
     */
    @OnClick(R.id.left_iv)
    public void finish(View view) {
       finish();
    }
    /**
     * Backing list shared with the adapter; getList replaces its contents and getListMore appends
     * to it, and each then calls notifyDataSetChanged.
     */
    private ArrayList<CommentBean.ListBean> beans = new ArrayList<>();
    private NewsCommentListAdapter adapter;
    /**
     * 1-based page number sent to getCommentList; onRefresh resets it, onLoadMore increments it
     * before the request, and getListMore's error path decrements it again.
     */
    private int page = 1;
    private ImageView img;
    private TextView name;
    /**
     * tag is the container that HeightGetter fills with one inflated item per tag word.
     */
    private LinearLayout ll_com,tag;
    private TextView total;
    @BindView(R.id.edt_content)
    EditText edt_content;

    /**
     * Inflates the list header from layout_news_web and caches its child views in fields;
     * getDetail's callback and HeightGetter later write into these fields.
     */
    private View initHeadview() {
        View headView = View.inflate(mContext, R.layout.layout_news_web, null);
        // The field is typed ImageView, but the view is cast to CircleImageView, so the layout
        // view must be of that type or the cast throws ClassCastException.
        img = (CircleImageView) headView.findViewById(R.id.img);
        name = (TextView) headView.findViewById(R.id.name);
        ll_com = (LinearLayout) headView.findViewById(R.id.ll_com);
        webView = (WebView) headView.findViewById(R.id.webview);
        read = (TextView) headView.findViewById(R.id.read);
        content = (TextView) headView.findViewById(R.id.tv_title);
        time = (TextView) headView.findViewById(R.id.time);
        total = (TextView) headView.findViewById(R.id.total);
        tag = (LinearLayout) headView.findViewById(R.id.tag);
        return headView;
    }
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and getList replaces the list rather than
        // appending to it.
        page = 1;
        getList();
    }
    @Override
    public void onLoadMore() {
        // Incremented before the request so getListMore asks for the next page; for example, after
        // page 1 is shown a load-more requests page 2, and a failure sets it back to 1.
        page++;
        getListMore();
    }
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    /**
     * Handles the bound ok button and the three popup menu items registered in showPopupWindow;
     * the switch selects on the clicked view's id.
     */
    @OnClick(R.id.ok)
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ok:
                // Posting sends the stored login uid, so a user who is not logged in is sent to
                // the login screen instead.
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                } else {
                    commit();
                }
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
        }
    }
    private void commit() {
        // The text is trimmed first, so input made only of spaces counts as empty and shows a
        // prompt toast without calling the server.
        String comment = edt_content.getText().toString().trim();
        if (comment.equals("")) {
            ToastUtils.toast(this, "请输入评论内容");
        } else {
            // Sends the article id, the comment text and the stored uid; the result body is
            // ignored, because only success matters.
            Api.create().apiService.addComment(id,comment,ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<Object>handleResult())
                    .subscribe(new RxSubscriber<Object>(this,false) {
                        @Override
                        protected void _onNext(Object res) {
                            com.rennovia.plainclothesnet.view.Utils.hideKeyBoard(NewsDetailsActivity1.this);
                            ToastUtils.toast(NewsDetailsActivity1.this, "评论成功");
                            // On success the box is cleared, and onRefresh reloads page 1 so the
                            // new comment shows in the list.
                            edt_content.setText("");
                            onRefresh();
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e(TAG, "_onError: " + message);
                            ToastUitl.showLong(message);
                        }
                    });
        }
    }
    private void getList() {
        // Requests 20 comments for the current page, filtered by the keyword extra, which is null
        // when the intent did not carry it.
        Api.create().apiService.getCommentList(id, keyword, "" + page, "20").compose(RxHelper.<CommentBean>handleResult())
                .subscribe(new RxSubscriber<CommentBean>() {
                    @Override
                    protected void _onNext(CommentBean res) {
                        // Replaces the list rather than appending, so a refresh after several
                        // pages were loaded keeps only the new page 1.
                        beans.clear();
                        beans.addAll(res.getList());
                        total.setText(res.getTotal());
                        adapter.notifyDataSetChanged();
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        // Both indicators are stopped because getList serves the first load as
                        // well as refreshes.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }
    private void getListMore() {
        Api.create().apiService.getCommentList(id, keyword, "" + page, "20").compose(RxHelper.<CommentBean>handleResult())
                .subscribe(new RxSubscriber<CommentBean>() {
                    @Override
                    protected void _onNext(CommentBean res) {
                        // An empty page means the end of the list. A page shorter than the 20
                        // requested also sets no-more; for example, totals of 20, then 20, then 7
                        // items stop paging after the third page.
                        if (res.getList().size() > 0) {
                            beans.addAll(res.getList());
                            adapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            if (res.getList().size() < 20) {
                                xRecyclerview.setNoMore(true);
                            }
                        } else {
                            xRecyclerview.setNoMore(true);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        // Undoes onLoadMore's increment so the next load-more retries the same
                        // page.
                        page--;
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }
    /**
     * Fetches the article and keeps the response in bean, which the share dialog and HeightGetter
     * read later.
     */
    private void getDetail() {
        Api.create().apiService.getDetail(id)
                .compose(RxHelper.<TopLineDetailBean>handleResult())
                .subscribe(new RxSubscriber<TopLineDetailBean>(this,false) {
                    @Override
                    protected void _onNext(TopLineDetailBean res) {
                        bean = res;
                        // The company row is shown only when a logo path exists; the path is
                        // appended to a fixed server base and loaded as a bitmap.
                        if (!Utils.isEmpty(bean.getLogo())) {
                            ll_com.setVisibility(View.VISIBLE);
                            Glide.with(NewsDetailsActivity1.this)
                                    .load("http://203.0.113.10:8081" + bean.getLogo()).asBitmap()
                                    .into(img);
                        }
                        name.setText(bean.getBname());
                        url = res.getDetail();
                        read.setText(res.getRead());
                        // Keeps the first 16 characters of the creation time; a string shorter
                        // than 16 characters makes substring throw.
                        time.setText(res.getCreateTime().substring(0, 16));
                        content.setText(res.getTitle());
                        // The WebView is configured only here, after url has been filled from the
                        // detail, so nothing in the page area loads when the detail request fails.
                        initWebView();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });

    }

    private WebView webView;
    private TextView content;
    private TextView time;
    /**
     * url starts empty so that initWebView skips loading when no detail URL was received.
     */
    private String keyword, url = "";
    private String id;
    private TextView read;

    /**
     * Last loaded article; it is null until getDetail succeeds, which is why the share handler
     * checks it.
     */
    private TopLineDetailBean bean;



    /**
     * These overrides answer the base activity's setup hooks: no event bus, this content layout,
     * no translucent bars, no transition mode and no loading target view.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_details;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both extras are read before initRecyclerView because the requests it starts use id and
        // keyword.
        keyword = getIntent().getStringExtra("keyword2news");
        id = getIntent().getStringExtra("id");
        initRecyclerView();
    }


    private void initRecyclerView() {
        // The detail request starts first, and its callback writes into header views that are
        // created further down in this method.
        getDetail();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerview.setLoadingListener(this);

        adapter = new NewsCommentListAdapter(this, beans);
        xRecyclerview.setAdapter(adapter);
        // The header is added after setAdapter and sits above the comments, holding the article,
        // its tags and the comment total.
        xRecyclerview.addHeaderView(initHeadview());
        // Pull-to-refresh is off, so onRefresh runs only when called directly, after a comment is
        // posted, and users page only through load-more.
        xRecyclerview.setPullRefreshEnabled(false);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // There is nothing to share until getDetail has stored the article.
                if (bean == null) {
                    return;
                }
                // The dialog is rebuilt on every tap and kept in mDialogUtil so that each button
                // handler can dismiss it.
                mDialogUtil = new XXDialog(NewsDetailsActivity1.this, R.layout.share_dialog) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        holder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each of the three share buttons builds the same web card (share
                                // URL, title, thumbnail and description) and differs only in the
                                // SHARE_MEDIA target it passes to ShareAction.
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getTitle());//标题
                                if (!Utils.isEmpty(bean.getPhoto())) {
                                    // Photo holds comma-separated paths and only the first becomes
                                    // the thumbnail; for example, "a.jpg,b.jpg" gives "a.jpg"
                                    // appended to the server base.
                                    String[] sourceStrArray = bean.getPhoto().split(",");//字符串分割成数   组
                                    UMImage image = new UMImage(NewsDetailsActivity1.this, "http://203.0.113.10:8081" + sourceStrArray[0]);//图片
                                    web.setThumb(image);  //缩略图
                                }
                                // The description falls back to the title when the content is
                                // empty.
                                if (!Utils.isEmpty(bean.getContent())) {
                                    web.setDescription(bean.getContent());//描述
                                } else {
                                    web.setDescription(bean.getTitle());//描述
                                }
                                new ShareAction(NewsDetailsActivity1.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getTitle());//标题
                                if (!Utils.isEmpty(bean.getPhoto())) {
                                    String[] sourceStrArray = bean.getPhoto().split(",");//字符串分割成数   组
                                    UMImage image = new UMImage(NewsDetailsActivity1.this, "http://203.0.113.10:8081" + sourceStrArray[0]);//图片
                                    web.setThumb(image);  //缩略图
                                }
                                if (!Utils.isEmpty(bean.getContent())) {
                                    web.setDescription(bean.getContent());//描述
                                } else {
                                    web.setDescription(bean.getTitle());//描述
                                }
                                new ShareAction(NewsDetailsActivity1.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getTitle());//标题
                                if (!Utils.isEmpty(bean.getPhoto())) {
                                    String[] sourceStrArray = bean.getPhoto().split(",");//字符串分割成数   组
                                    UMImage image = new UMImage(NewsDetailsActivity1.this, "http://203.0.113.10:8081" + sourceStrArray[0]);//图片
                                    web.setThumb(image);  //缩略图
                                }
                                if (!Utils.isEmpty(bean.getContent())) {
                                    web.setDescription(bean.getContent());//描述
                                } else {
                                    web.setDescription(bean.getTitle());//描述
                                }
                                new ShareAction(NewsDetailsActivity1.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                // The overflow icon opens the popup menu, whose items route back to onClick.
                showPopupWindow(v);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @BindView(R.id.share)
    ImageView share;
    private XXDialog mDialogUtil;
    // Receives the page height from JavaScript, then adds the tag views
    private class HeightGetter {
        /**
         * JavaScript calls this on a WebView background thread, not the UI thread, so the view
         * changes are posted with runOnUiThread.
         */
        @JavascriptInterface
        public void run(final String hight) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int height;
                    try {
                        // The height arrives as a string because the script appends an empty
                        // string to it; unparsable input is logged and the tag row is left
                        // unchanged.
                        height = Integer.parseInt(hight);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "run: " + e.getMessage());
                        return;
                    }
                    // Used as a minimum, so the WebView inside the list header is at least as tall
                    // as the height the page reported.
                    webView.setMinimumHeight(height);
                    // Cleared first so that repeated page-finished callbacks do not duplicate the
                    // tags.
                    tag.removeAllViews();
                    if (!Utils.isEmpty(bean.getTag())) {
                        // Tags are separated by spaces, and consecutive spaces give empty pieces,
                        // which the check skips; for example, "a  b" splits into a, "", b and
                        // yields two tag views.
                        String[] re = bean.getTag().split(" ");//字符串分割成数   组
                        for (int i = 0; i < re.length; i++) {
                            if (!re[i].equals("")) {
                                View view = View.inflate(NewsDetailsActivity1.this, R.layout.item_tag, null);
                                TextView tv = (TextView) view.findViewById(R.id.tv_tag);
                                tv.setText(re[i]);
                                tag.addView(view);
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Configures the header WebView and registers HeightGetter under the name jo, which the
     * page-finished script calls. It then loads the detail URL and starts the first comment
     * request.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        // The interface name must match window.jo in the script run from onPageFinished.
        webView.addJavascriptInterface(new HeightGetter(), "jo");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The default zoom is chosen from the screen's densityDpi: 160 gets MEDIUM, 240, xhigh and
        // TV densities get FAR, 120 gets CLOSE, and any other density falls back to MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.canGoBack();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // After each page load, the document's full height is sent to HeightGetter.run as
                // a string; this happens on every finished load, including pages reached through
                // links.
                webView.loadUrl("javascript:window.jo.run(document.documentElement.scrollHeight+'');");
            }
        });
        webView.setWebChromeClient(new CustomWebChromeClient());
        // 加载需要显示的网页
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Comment loading starts here, so page 1 of comments is requested only after a successful
        // detail response.
        getList();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Installed so the WebView has a chrome client; progress updates are received and ignored.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    }
    private PopupWindow popupWindow;
    /**
     * Creates the popup once and reuses it; the menu items all use this activity as their click
     * listener.
     */
    private void showPopupWindow(View anchor) {
        if (null == popupWindow) {
            popupWindow = new PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }

        if (!popupWindow.isShowing()) {
            int xPos = anchor.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + anchor.getRight() + ",view.getMeasuredWidth()=" + anchor.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Shown below the anchor, shifted 250 pixels to the left; a tap while the popup is
            // already showing does nothing.
            popupWindow.showAsDropDown(anchor, -250, 0);
        }
    }
    @Override
    protected void onStop() {
        // Dismissed on stop so the popup does not stay attached after the activity is no longer
        // visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // WebView.onPause is invoked through reflection, and any of the three reflection
            // exceptions is printed and ignored.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the WebView the same way onPause paused it, with the same handling of
            // reflection exceptions.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
