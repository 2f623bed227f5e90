/*
 * Shows one news item. A header carries the source logo and name, tags, title, read count, time,
 * body text and a photo banner, and a paged comment list follows it, together with a comment box,
 * a share dialog and a popup menu. initViewsAndEvents reads the item id and keyword from the
 * intent, and initRecyclerView starts the detail request and builds the list with its header view.
 * The detail response fills the header and then triggers the first comment page. Comments are
 * fetched 20 per page into beans, the list the adapter displays, while page tracks the last
 * requested page. The banner turns only while the activity is resumed and has photos.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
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
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.NewsCommentListAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：新闻详情页
 */
public class NewsDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Bound by the view binder; hosts the header view followed by the comment rows.
     */
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.edt_content)
    EditText edt_content;
    private String TAG = "NewsDetailActivity";
    /**
     * Item id from the "id" extra; sent with the detail, comment list and addComment requests.
     */
    private String id;
    /**
     * From the "keyword2news" extra; sent only with the comment list requests.
     */
    private String keyword;
    private NewsCommentListAdapter adapter;
    /**
     * Backing list handed to the adapter; getList replaces its contents and getListMore appends to
     * them, each followed by notifyDataSetChanged.
     */
    private ArrayList<CommentBean.ListBean> beans = new ArrayList<>();
    /**
     * One-based number of the last requested comment page; onRefresh resets it to 1, onLoadMore
     * raises it before requesting, and a failed getListMore lowers it again.
     */
    private int page = 1;
    /**
     * This and the other header widgets below are assigned in initHeadview and stay null until the
     * header is inflated.
     */
    private ImageView img;
    private TextView  total;
    /**
     * Detail response; null until getDetail succeeds, and the share button does nothing while it
     * is null.
     */
    private TopLineDetailBean bean;
    private TextView  tv_title;
    private TextView  read;
    private TextView  time;
    private TextView content;
    private ConvenientBanner mBanner;
    /**
     * Auto-turn interval passed to startTurning both in initBinner and in onResume.
     */
    private static final int BINNER_DURATION = 4000;
    /**
     * Photo paths from the detail response; while it is empty onResume does not start the banner
     * turning.
     */
    private List<String> mList = new ArrayList<>();
    private LinearLayout tag;
    private TextView name;
    private LinearLayout ll_com;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    /**
     * Created on the first tap of right_iv and reused on every later tap.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Share dialog; a new one is built on each share tap, and every button handler dismisses it.
     */
    private XXDialog mDialogUtil;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_details;
    }

    /**
     * Bound to left_iv by the view binder; delegates to the no-argument finish, which closes the
     * activity.
     */
    @OnClick(R.id.left_iv)
    public void finish(View view) {
        finish();
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The extras must be read before initRecyclerView, because getDetail inside it sends id.
     */
    @Override
    protected void initViewsAndEvents() {
        keyword = getIntent().getStringExtra("keyword2news");
        id = getIntent().getStringExtra("id");
        initRecyclerView();
    }

    /**
     * The detail request is started first, but its callback writes to the header widgets, which
     * are assigned only when initHeadview runs further down in this method.
     */
    private void initRecyclerView() {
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
        // The header holds the detail widgets, so it sits above all comment rows.
        xRecyclerview.addHeaderView(initHeadview());
        // With pull-to-refresh off, a pull gesture does not reach onRefresh; commit calls it after
        // posting, and loading more stays enabled.
        xRecyclerview.setPullRefreshEnabled(false);
        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap until the detail has loaded, since every share button
                        // reads bean.
                        if (bean == null) {
                            return;
                        }
                        // convert wires the four buttons of share_dialog; the dialog is shown
                        // anchored at the bottom at full width.
                        mDialogUtil = new XXDialog(NewsDetailsActivity.this, R.layout
                                .share_dialog) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                holder.getView(R.id.friend_wx)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Builds a web card from the share URL, the title
                                                // and the content as description. The photo field
                                                // holds comma-separated relative paths, and only the
                                                // first is used as the thumbnail, appended to a
                                                // fixed server prefix; for "/a.jpg,/b.jpg" the
                                                // thumbnail path is "/a.jpg".
                                                UMWeb web = new UMWeb(bean.getShareUrl());
                                                web.setTitle(bean.getTitle());//标题
                                                if (!Utils.isEmpty(bean.getPhoto())) {
                                                    String[] sourceStrArray = bean.getPhoto().split(",");
                                                    UMImage image = new UMImage(NewsDetailsActivity
                                                            .this,
                                                            "http://203.0.113.10:8081" + sourceStrArray[0]);
                                                    web.setThumb(image);
                                                }
                                                web.setDescription(bean.getContent());//描述
                                                // Sends the card to a WeChat chat, then closes the
                                                // dialog.
                                                new ShareAction(NewsDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                        .withMedia(web)
                                                        .share();
                                                mDialogUtil.dismiss();
                                            }
                                        });
                                holder.getView(R.id.friend_qq)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same card as the WeChat button, sent to QQ
                                                // instead.
                                                UMWeb web = new UMWeb(bean.getShareUrl());
                                                web.setTitle(bean.getTitle());//标题
                                                if (!Utils.isEmpty(bean.getPhoto())) {
                                                    String[] sourceStrArray = bean.getPhoto().split(",");
                                                    UMImage image = new UMImage(NewsDetailsActivity
                                                            .this,
                                                            "http://203.0.113.10:8081" + sourceStrArray[0]);
                                                    web.setThumb(image);
                                                }
                                                web.setDescription(bean.getContent());//描述
                                                new ShareAction(NewsDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                                        .withMedia(web)
                                                        .share();
                                                mDialogUtil.dismiss();
                                            }
                                        });
                                holder.getView(R.id.friend)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same card again, sent to WeChat Moments.
                                                UMWeb web = new UMWeb(bean.getShareUrl());
                                                web.setTitle(bean.getTitle());//标题
                                                if (!Utils.isEmpty(bean.getPhoto())) {
                                                    String[] sourceStrArray = bean.getPhoto().split(",");
                                                    UMImage image = new UMImage(NewsDetailsActivity
                                                            .this,
                                                            "http://203.0.113.10:8081" + sourceStrArray[0]);
                                                    web.setThumb(image);
                                                }
                                                web.setDescription(bean.getContent());//描述
                                                new ShareAction(NewsDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                        .withMedia(web)
                                                        .share();
                                                mDialogUtil.dismiss();
                                            }
                                        });
                                holder.getView(R.id.cancel)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Cancel only closes the dialog.
                                                mDialogUtil.dismiss();
                                            }
                                        });

                            }
                        }.fromBottom().fullWidth().showDialog();
                    }
                });
        // Opens the popup menu anchored at right_iv.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    /**
     * Sends one request for the item. On success it fills the header, then calls getList, so the
     * first comment page always follows the detail. On error it only logs and shows the message,
     * and the comment list is not requested.
     */
    private void getDetail() {
        Api.create().
                apiService
                .getDetail(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<TopLineDetailBean>(NewsDetailsActivity.this, false) {
                    @Override
                    protected void _onNext(TopLineDetailBean res) {
                        bean = res;
                        // The source row is made visible and its logo loaded only when a logo path
                        // is present; the logo path gets the same server prefix as the photos.
                        if(!Utils.isEmpty(bean.getLogo())) {
                            ll_com.setVisibility(View.VISIBLE);
                            Glide.with(NewsDetailsActivity.this)
                                    .load("http://203.0.113.10:8081" + bean.getLogo())
                                    .asBitmap()
                                    .into(img);
                        }
                        name.setText(bean.getBname());
                        if(!Utils.isEmpty(bean.getTag())) {
                            // Tags are separated by single spaces, so consecutive spaces yield
                            // empty pieces, which are skipped: "a  b" splits into "a", "", "b" and
                            // adds two tag views. Each tag inflates its own item_tag view and
                            // appends it to the tag row.
                            String re[] = bean.getTag().split(" ");
                            for (int i = 0; i < re.length; i++) {
                                if (!re[i].equals("")) {
                                    View view = View.inflate(NewsDetailsActivity.this, R.layout.item_tag, null);
                                    TextView tv = (TextView) view.findViewById(R.id.tv_tag);
                                    tv.setText(re[i]);
                                    tag.addView(view);
                                }
                            }
                        }
                        tv_title.setText(res.getTitle());
                        read.setText(res.getRead());
                        // Keeps the first 16 characters; a 19-character value loses its last 3.
                        time.setText(res.getCreateTime().substring(0,16));
                        content.setText(res.getContent());
                        if(!Utils.isEmpty(res.getPhoto())) {
                            // String.split drops trailing empty strings, so a photo field of ","
                            // or ",," gives an empty array and skips the banner; for "x,y" both
                            // paths are added to mList before initBinner runs.
                            String[] sourceStrArray = res.getPhoto().split(",");
                                if (sourceStrArray.length > 0) {
                                    for (int i = 0; i < sourceStrArray.length; i++) {
                                        mList.add(sourceStrArray[i]);
                                    }
                                    initBinner(mList);
                                }
                        }else{
                            mBanner.setVisibility(View.GONE);
                        }
                        // Requested only after the header fields have been filled, so the total
                        // TextView is already assigned when the comment response sets it.
                        getList();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Requests the page held in page (sent as a string), 20 comments at a time. It replaces the
     * list, shows the total and ends the refresh indicator; on error it ends both indicators.
     */
    private void getList(){
        Api.create().
                apiService
                .getCommentList(id,keyword,page+"","20")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<CommentBean>() {
                    @Override
                    protected void _onNext(CommentBean res) {
                        // Clearing first makes beans hold exactly this page, which is page 1 on
                        // the first load and after onRefresh.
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
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    /**
     * Requests the page onLoadMore just advanced to and appends the result to beans.
     */
    private void getListMore(){
        Api.create().
                apiService
                .getCommentList(id,keyword,page+"","20")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<CommentBean>() {
                    @Override
                    protected void _onNext(CommentBean res) {
                        // A page shorter than 20 or an empty page ends paging: with 45 comments,
                        // pages 1 and 2 bring 20 each and page 3 brings 5, so setNoMore(true)
                        // stops further load-more calls.
                        if (res.getList().size() > 0) {
                            beans.addAll(res.getList());
                            adapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            if(res.getList().size()<20){
                                xRecyclerview.setNoMore(true);
                            }
                        } else {
                            xRecyclerview.setNoMore(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        // Rolls back the increment from onLoadMore so the next attempt asks for
                        // the same page: a failed page 2 sets page back to 1, and the next
                        // load-more requests 2 again.
                        page=page-1;
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }


    /**
     * Inflates the header without a parent, so its layout params are set here: full width, height
     * wrapping its content. The widget fields found here are later written by the getDetail and
     * getList callbacks and used by onResume and onPause.
     */
    private View initHeadview(){
        View headView = View.inflate(mContext, R.layout.topline_detial_headview, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        img = (ImageView) headView.findViewById(R.id.img);
        name = (TextView) headView.findViewById(R.id.name);
        ll_com = (LinearLayout) headView.findViewById(R.id.ll_com);
        tv_title = (TextView) headView.findViewById(R.id.tv_title);
        read = (TextView) headView.findViewById(R.id.read);
        time = (TextView) headView.findViewById(R.id.time);
        content = (TextView) headView.findViewById(R.id.content);
        total = (TextView) headView.findViewById(R.id.total);
        mBanner = (ConvenientBanner) headView.findViewById(R.id.banner);
        tag = (LinearLayout) headView.findViewById(R.id.linnear_tag);

        return headView;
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
     * Restarts from page 1, and getList replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        page =1;
        getList();
    }

    /**
     * The page is advanced before the request; getListMore reverts it on error.
     */
    @Override
    public void onLoadMore() {
        page=page+1;
        getListMore();
    }

    /**
     * Handles the ok button, which the view binder wires here, and the three popup menu items,
     * whose listeners showPopupWindow sets to this activity.
     */
    @OnClick(R.id.ok)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:
                // Users who are not logged in are sent to LoginActivity; no comment is sent and
                // the typed text stays in the box.
                if(!ShareprefenceUtil.getIsLogin(this)){
                    readyGo(LoginActivity.class);
                    return;
                }
                commit();
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
                // the task, so the user returns to it.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Trims the input, and blank input only shows a prompt toast. Otherwise it posts the item id,
     * the text and the stored login user id. On success it hides the keyboard, shows a success
     * toast, clears the box and reloads comments from page 1 through onRefresh.
     */
    private void commit() {
        String comment = edt_content.getText().toString().trim();
        if(comment.equals("")){
            ToastUtils.toast(this , "请输入评论内容");
            return;
        }else{
            Api.create().
                    apiService
                    .addComment(id,comment, ShareprefenceUtil.getLoginUID(this))
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<Object>(this,false) {
                        @Override
                        protected void _onNext(Object res) {
                            com.rennovia.plainclothesnet.view.Utils.hideKeyBoard(NewsDetailsActivity.this);
                            ToastUtils.toast(NewsDetailsActivity.this , "评论成功");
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

    /**
     * Restarts auto-turning only once photos are in mList; on the first resume, before the detail
     * arrives, the list is empty and initBinner starts the turning later.
     */
    @Override
    public void onResume() {
        super.onResume();

        //开始自动翻页
        if (mBanner != null && mList.size() > 0) {
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    /**
     * Stops auto-turning whenever the activity leaves the foreground, so the banner does not keep
     * paging in the background.
     */
    @Override
    public void onPause() {
        super.onPause();

        //停止自动翻页
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBinner(List<String> list) {
        // Starts turning, then sets one BannerHolder page for each path in list and enables manual
        // swiping; the null check covers a call before the header exists.
        if (mBanner != null) {
            mBanner.startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, list)
                    //允许手动翻页
                    .setManualPageable(true);
        }
    }


    //显示弹出窗口
    private void showPopupWindow(View view) {
        // The third constructor argument makes the window focusable, and setOutsideTouchable lets
        // a touch outside it dismiss it; the menu's content view and background are set only on
        // creation.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);

            //自定义布局，显示内容
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            //消息
            contentView.findViewById(R.id.view_fans_menu_message_tv)
                    .setOnClickListener(this);
            //首页
            contentView.findViewById(R.id.view_fans_menu_home_tv)
                    .setOnClickListener(this);
            //搜索
            contentView.findViewById(R.id.view_fans_menu_search_tv)
                    .setOnClickListener(this);

            //设置PopupWindow背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置PopupWindow布局
            popupWindow.setContentView(contentView);
        }
        // A tap while the menu is already showing does nothing; otherwise the menu drops below the
        // anchor, shifted 250 pixels to the left.
        if (!popupWindow.isShowing()) {
            int xOffset = (view.getMeasuredWidth()
                    - Utils.dip2px(this, 135.0F))
                    - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    /**
     * Dismisses an open menu before the activity stops, so it is not left showing over a stopped
     * activity.
     */
    @Override
    protected void onStop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }
}
