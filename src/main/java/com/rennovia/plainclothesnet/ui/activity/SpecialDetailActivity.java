/*
 * Shows one topic's detail page: it reads an id from the launching intent, loads the detail and
 * the user's saved state from the server, and lets the user save, unsave or share the topic.
 * initViewsAndEvents wires the buttons, then calls getCollect and getDetail, whose callbacks fill
 * the text views, the image banner and the heart icon. Shared state is the id, the loaded bean,
 * the isSave flag and mList; the callbacks write them and the click handlers read them. Sharing
 * needs bean, so it does nothing until getDetail has answered.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.InspirationDetial;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 */

public class SpecialDetailActivity extends BaseActivity{

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.right_iv1)
    ImageView right_iv1;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;

    @BindView(R.id.right_iv)
    ImageView right_iv;

    @BindView(R.id.tv_design_name)
    TextView tv_name;
    @BindView(R.id.tv_com_name)
    TextView tv_com;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Milliseconds between automatic banner page turns, used when the banner is first set up and
     * each time the activity resumes.
     */
    private final static int BINNER_DURATION = 4000;
    /**
     * Image paths from the detail response, in response order; getDetail appends to it and the
     * banner reads it as its page data.
     */
    private List<String> mList = new ArrayList<>();
    private XXDialog mDialogUtil;

    private String TAG = "SpecialDetail";
    /**
     * Whether the topic is saved for the current user. getCollect, collect and unCollect set it,
     * and the heart button reads it to choose which request to send.
     */
    private boolean isSave = false;

    private String id;
    /**
     * Detail loaded by getDetail. It is null until that response arrives, and the share button
     * returns early while it is null.
     */
    private InspirationDetial bean;



    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * Left empty because the topic id is read straight from the intent in initViewsAndEvents.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

        tvtitle.setText("专题详情");

        left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be read before getCollect and getDetail at the end of this method, since both send
        // id to the server.
        id = getIntent().getStringExtra("id");

        right_iv1.setVisibility(View.VISIBLE);
        right_iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to the login screen and isSave is not
                // touched; otherwise isSave picks the request. Until getCollect answers, isSave is
                // still false, so a tap sends a collect request.
                if (!ShareprefenceUtil.getIsLogin(SpecialDetailActivity.this)) {
                    readyGo(LoginActivity.class);
                } else if (!isSave) {
                    collect();
                } else {
                    unCollect();
                }
            }
        });

        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    return;
                }
                // A new dialog is built on each tap and kept in mDialogUtil so the option handlers
                // can dismiss it; it is shown as a full-width sheet rising from the bottom.
                mDialogUtil = new XXDialog(SpecialDetailActivity.this, R.layout.share_dialog) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        holder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The three platform handlers build the same web share and differ
                                // only in the SHARE_MEDIA target. The image field is a
                                // comma-separated list, and only its first entry, joined to a
                                // fixed server origin, becomes the thumbnail. No thumbnail is set
                                // when the field is empty.
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getName());//标题
                                if (!Utils.isEmpty(bean.getImg())){
                                    String sourceStr = bean.getImg();
                                    String target[] = sourceStr.split(",");
                                    UMImage thumb =  new UMImage(SpecialDetailActivity.this, "http://203.0.113.10:8081"+target[0]);
                                    web.setThumb(thumb);  //缩略图
                                }
                                web.setDescription(bean.getContent());//描述

                                new ShareAction(SpecialDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();

                                // The sheet is dismissed right after share() is called; no share
                                // result is awaited here.
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getName());//标题
                                if (!Utils.isEmpty(bean.getImg())){
                                    String sourceStr = bean.getImg();
                                    String target[] = sourceStr.split(",");
                                    UMImage thumb =  new UMImage(SpecialDetailActivity.this, "http://203.0.113.10:8081"+target[0]);
                                    web.setThumb(thumb);  //缩略图
                                }
                                web.setDescription(bean.getContent());//描述

                                new ShareAction(SpecialDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();

                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UMWeb web = new UMWeb(bean.getShareUrl());
                                web.setTitle(bean.getName());//标题
                                if (!Utils.isEmpty(bean.getImg())){
                                    String sourceStr = bean.getImg();
                                    String target[] = sourceStr.split(",");
                                    UMImage thumb =  new UMImage(SpecialDetailActivity.this, "http://203.0.113.10:8081"+target[0]);
                                    web.setThumb(thumb);  //缩略图
                                }
                                web.setDescription(bean.getContent());//描述

                                new ShareAction(SpecialDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();

                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottom().fullWidth().showDialog();
            }
        });

        // Both requests start together and their answers may arrive in either order. Each callback
        // only touches its own views and state.
        getCollect();
        getDetail();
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

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (mBanner != null) {
            // Resuming restarts the automatic paging that onPause stopped; the null check skips
            // this while the banner field is unset.
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    /**
     * Sets up the banner with two indicator drawables, automatic paging every BINNER_DURATION ms,
     * a BannerHolder per page and manual swiping enabled. Calling it again reapplies the same
     * settings with the list given.
     */
    private void initBinner(List<String> list) {
        if (mBanner != null) {

            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color,R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(
                            new CBViewHolderCreator<BannerHolder>() {
                                @Override
                                public BannerHolder createHolder() {
                                    return new BannerHolder();
                                }
                            }, list)
                    .setManualPageable(true);//设置是否可以手动切换

        }
    }

    /**
     * 获取灵感详情
     */
    private void getDetail(){
        // Requests the detail for id along with the logged-in user's id. On success the response
        // is stored in bean for sharing, and its name, content and designer fill the text views.
        // Its comma-separated image field becomes the banner pages.
        Api.create().apiService.getInfo(id, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<InspirationDetial>(this, false) {
                    @Override
                    protected void _onNext(InspirationDetial res) {
                        bean = res;
                        tv_name.setText(res.getName());
                        tv_content.setText(res.getContent());
                        tv_com.setText(res.getDesigner());
                        String sourceStr = res.getImg();
                        // For example, an image field of "a.jpg,b.jpg" splits into two entries.
                        // Each is appended to mList and the banner is set up again with the list
                        // so far, so after the loop it holds both pages in order.
                        String target[] = sourceStr.split(",");
                        for (int i=0;i<target.length;i++){
                            mList.add(target[i]);
                            initBinner(mList);
                        }
                    }

                    // A failure leaves bean null, so sharing stays inactive; the message is logged
                    // and shown as a long toast.
                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG,"_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 收藏
     */
    private void collect(){
        // Asks the server to save this topic for the user. Only on success does the heart switch
        // to the filled drawable and isSave become true, so a failed request leaves the button's
        // state unchanged.
        Api.create().apiService.collect("1", id ,ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(SpecialDetailActivity.this,"收藏成功");
                        right_iv1.setBackgroundResource(R.drawable.iv_love);
                        isSave = true;
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG,"_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void unCollect(){
        // Mirror of collect: on success the heart returns to the outline drawable and isSave
        // becomes false. On failure nothing changes except the log and toast.
        Api.create().apiService.unCollect("1", id ,ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(SpecialDetailActivity.this,"取消收藏成功");
                        right_iv1.setBackgroundResource(R.drawable.iv_un_love);
                        isSave = false;
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG,"_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 获取是否收藏
     */
    private void getCollect(){
        // Reads the saved state of this topic for the logged-in user, passing null for the first
        // two parameters.
        Api.create().apiService.saveInfo(null, null, id, "1",
                ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<MCollect>(this, false) {
                    @Override
                    protected void _onNext(MCollect bean) {
                        // A saveStatus of "0" means not saved, and any other value is taken as
                        // saved; the heart drawable is set to match.
                        if (bean.getSaveStatus().equals("0")) {
                            isSave = false;
                            right_iv1.setBackgroundResource(R.drawable.iv_un_love);
                        } else {
                            isSave = true;
                            right_iv1.setBackgroundResource(R.drawable.iv_love);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the other requests, an error here only shows a toast, and isSave
                        // keeps its false default.
                        showToast(message);

                    }
                });
    }
}
