/*
 * Shows the profile of one provider chosen by the intent extras "type", "id" and "name".
 * initViewsAndEvents shows or hides sections and sets labels per type, then starts the
 * asynchronous profile request (userInfo), the collect-status request (getCollect) and the
 * introduce fragment. The profile reply is stored in the userInfo field, which gates the tab
 * handler, the share sheet and the confirm button, and is also posted on RxBus. onClick swaps the
 * fragment in fl_content and moves the tab highlight. Click_ta either opens the next screen based
 * on the confirm button's label or toggles the collect state, and each successful toggle
 * re-queries getCollect.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.bean.NearUserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.fragment.PersonCaseFragment;
import com.rennovia.plainclothesnet.ui.fragment.PersonCommentFragment;
import com.rennovia.plainclothesnet.ui.fragment.PersonIntroduceFragment;
import com.rennovia.plainclothesnet.ui.fragment.PersonProjectFragment;
import com.rennovia.plainclothesnet.ui.fragment.PersonTeamFragment;
import com.rennovia.plainclothesnet.ui.fragment.TestFragment;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Acts as the click listener for the tab labels tv1 to tv5, tv7 and tv_design. The confirm button
 * and collect area are wired separately to Click_ta by the view binder.
 */
public class DesignerDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The annotated fields below are assigned by DesignerDetailActivity$$ViewBinder and nulled
     * again by its unbind. They are package-visible because the binder writes them directly.
     */
    @BindView(R.id.iv_headtitle)
    CircleImageView headTitle;

    @BindView(R.id.money_type)
    TextView money_type;
    @BindView(R.id.iv_love)
    ImageView love;
    @BindView(R.id.tv_lovenum)
    TextView tvlovenum;
    @BindView(R.id.tv_design_name)
    TextView name;
    @BindView(R.id.tv_size)
    TextView size;
    @BindView(R.id.tv_product_num)
    TextView productnum;
    @BindView(R.id.tv_exprience)
    TextView exprience;
    @BindView(R.id.tv_exchange_num)
    TextView exchangenum;
    @BindView(R.id.tv_comment_num)
    TextView commentnum;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.view_5)
    View view_5;
    @BindView(R.id.tv_design)
    TextView tv_design;
    @BindView(R.id.view_6)
    View view_6;
    /**
     * Its text is both the visible label and the key Click_ta uses to pick the next screen. The
     * strings written in initViewsAndEvents and compared in Click_ta must therefore match exactly.
     */
    @BindView(R.id.btn_confirm_him)
    TextView commit;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.ll_gongzuozhanshi)
    LinearLayout llGongzuozhanshi;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.view_7)
    View view7;

    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.ll_sg)
    LinearLayout ll_sg;
    @BindView(R.id.ll_team)
    LinearLayout ll_team;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.ll_pro)
    LinearLayout ll_pro;
    @BindView(R.id.ll_jy)
    LinearLayout ll_jy;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.tv_bgood)
    TextView tv_bgood;
    @BindView(R.id.ll_p)
    LinearLayout ll_p;

    /**
     * Provider category from the "type" extra, compared against SJ to QT. It is also passed on to
     * the case and comment fragments.
     */
    private String type = "";
    private String nickName = "";
    /**
     * Provider id from the intent. It is sent as a string to the profile, collect, uncollect and
     * collect-status requests.
     */
    private String id;
    private String TAG = "DesignerDetail";
    /**
     * Whether the logged-in user has collected this provider. getCollect sets it from the server,
     * collect and unCollect set it on success, and Click_ta reads it to choose between them.
     */
    private boolean isSave = false;

    /**
     * The share sheet currently shown. The button handlers inside it dismiss through this field,
     * and each share tap reassigns it.
     */
    private XXDialog mDialogUtil;

    /**
     * mIntroduceFragment is created once and reused by the tv1 tab. The other fragment fields get
     * a new instance on every tab tap.
     */
    private PersonIntroduceFragment mIntroduceFragment;
    private PersonCaseFragment mPersonCaseFragment;
    private PersonTeamFragment mPersonTeamFragment;
    private PersonCommentFragment mPersonCommentFragment;
    private PersonProjectFragment mPersonProjectFragment;
    private TestFragment mTestFragment;

    /**
     * Category code sent with collect requests, derived from type. SJ gives "6", GZ "7", GR "8",
     * and BJ, WXG and QT all give "9". It stays empty for any other type.
     */
    private String mType = "";

    /**
     * Possible values of the "type" extra. initViewsAndEvents tests each one with its own
     * independent if.
     */
    public static final String SJ = "1";
    public static final String GZ = "2";
    public static final String GR = "3";
    public static final String BJ = "4";
    public static final String WXG = "5";
    public static final String QT = "6";


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * The extras are read from getIntent() in initViewsAndEvents instead, so this hook stays
     * empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designer_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Adapts the screen to the provider type, sets the title bar and tab listeners, then starts
     * both requests and shows the introduce tab. Each type block only sets the views it names, so
     * other views keep their layout state; for example, BJ never touches ll_sg or ll_team. A type
     * matching none of the six constants leaves mType empty and the button label as the layout
     * gives it.
     */
    @Override
    protected void initViewsAndEvents() {
        // The caller must supply a "type" extra, because every branch below calls equals on it.
        type = getIntent().getStringExtra("type");
        if (type.equals(SJ)){
            commit.setText("找TA设计");
            mType = "6";
            ll_design.setVisibility(View.VISIBLE);
            ll_sg.setVisibility(View.GONE);
            ll_team.setVisibility(View.GONE);
            ll_wx.setVisibility(View.GONE);
            money_type.setText("设计收费:");
            tv_good.setText("擅长风格:");
        }
        // GZ and GR differ only in ll_team, which is visible for GZ. Both hide the skill texts and
        // share the label that Click_ta routes to ZhaoTaShiGong.
        if (type.equals(GZ)){
            commit.setText("找TA施工");
            mType = "7";
            ll_design.setVisibility(View.GONE);
            ll_sg.setVisibility(View.VISIBLE);
            ll_team.setVisibility(View.VISIBLE);
            ll_wx.setVisibility(View.GONE);
            ll_pro.setVisibility(View.GONE);
            money_type.setText("施工收费:");
            tv_good.setText("擅长专业:");
            tv_good.setVisibility(View.GONE);
            tv_bgood.setVisibility(View.GONE);
        }
        if (type.equals(GR)){
            commit.setText("找TA施工");
            mType = "8";
            ll_design.setVisibility(View.GONE);
            ll_sg.setVisibility(View.VISIBLE);
            ll_team.setVisibility(View.GONE);
            ll_wx.setVisibility(View.GONE);
            ll_pro.setVisibility(View.GONE);
            money_type.setText("施工收费:");
            tv_good.setText("擅长专业:");
            tv_good.setVisibility(View.GONE);
            tv_bgood.setVisibility(View.GONE);
        }
        // BJ, WXG and QT share the same label and mType "9", so they reach the same screen and
        // collect category. They differ only in which sections are shown.
        if (type.equals(BJ)){
            commit.setText("预约");
            mType = "9";
            ll_design.setVisibility(View.GONE);
            ll_pro.setVisibility(View.VISIBLE);
            ll_jy.setVisibility(View.GONE);
            money_type.setText("收费标准:");
            tv_good.setVisibility(View.GONE);
            tv_bgood.setVisibility(View.GONE);
            llGongzuozhanshi.setVisibility(View.VISIBLE);
        }
        if (type.equals(WXG)){
            commit.setText("预约");
            mType = "9";
            ll_design.setVisibility(View.GONE);
            ll_sg.setVisibility(View.GONE);
            ll_team.setVisibility(View.GONE);
            ll_wx.setVisibility(View.VISIBLE);
            ll_pro.setVisibility(View.GONE);
            ll_jy.setVisibility(View.GONE);
            ll_p.setVisibility(View.GONE);
            money_type.setText("收费标准:");
            tv_good.setText("擅长:");
        }
        if (type.equals(QT)){
            commit.setText("预约");
            mType = "9";
            tv_role.setVisibility(View.VISIBLE);
            ll_design.setVisibility(View.GONE);
            ll_pro.setVisibility(View.GONE);
            ll_jy.setVisibility(View.GONE);
            money_type.setText("收费标准:");
            money_type.setText("收费标准:");
            size.setVisibility(View.GONE);
            tv_good.setVisibility(View.GONE);
            tv_bgood.setVisibility(View.GONE);
            llGongzuozhanshi.setVisibility(View.VISIBLE);
        }


        // name feeds the title bar. id must be set here, before userInfo() and getCollect() below
        // read it.
        nickName = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");



        initTitle(true, true, true, false, false,
                R.drawable.icon_back_blue, nickName, R.drawable.icon_share, "", "");
        registBack();
        // Tab taps go to this activity's onClick. Every tab except tv1 needs the profile to have
        // arrived.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv_design.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv7.setOnClickListener(this);
        // Both requests are asynchronous, so the userInfo field stays null until the profile reply
        // arrives. Taps that depend on it are ignored until then.
        userInfo();
        getCollect();

        // 展示默认fragment
        setDefaultFragment();


        //分享
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the fetched profile; before it arrives, the tap does nothing.
                if (userInfo == null) {
                    return;
                }
                // Builds a full-width sheet shown from the bottom. Each of its three targets posts
                // the same web card to a different platform and then closes the sheet. The card
                // has the share URL, the name as title and description, and the photo as thumbnail
                // when there is one.
                mDialogUtil = new XXDialog(DesignerDetailActivity.this, R.layout.share_dialog) {
                    @Override
                    public void convert(final DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The title, description and thumbnail are read from userInfo when
                                // the button is tapped, not when the sheet opens.
                                UMWeb web = new UMWeb(userInfo.getShareUrl());
                                web.setTitle(userInfo.getName());//标题
                                // The photo path from the server is relative, so the thumbnail URL
                                // is a fixed host prefix plus that path. An empty path means no
                                // thumbnail is set.
                                if (!Utils.isEmpty(userInfo.getPhoto())) {
                                    UMImage image = new UMImage(DesignerDetailActivity.this, "http://203.0.113.1:8081" + userInfo.getPhoto());
                                    web.setThumb(image);  //缩略图
                                }

                                web.setDescription(userInfo.getName());//描述
                                // WEIXIN sends to a chat. The friend button below uses
                                // WEIXIN_CIRCLE, and friend_qq uses QQ.
                                new ShareAction(DesignerDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                mDialogUtil.dismiss();
                            }
                        });

                        dialogViewHolder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(userInfo.getShareUrl());
                                web.setTitle(userInfo.getName());//标题
                                if (!Utils.isEmpty(userInfo.getPhoto())) {
                                    UMImage image = new UMImage(DesignerDetailActivity.this, "http://203.0.113.1:8081" + userInfo.getPhoto());
                                    web.setThumb(image);  //缩略图
                                }

                                web.setDescription(userInfo.getName());//描述
                                new ShareAction(DesignerDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();
                                mDialogUtil.dismiss();

                            }
                        });

                        dialogViewHolder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(userInfo.getShareUrl());
                                web.setTitle(userInfo.getName());//标题
                                if (!Utils.isEmpty(userInfo.getPhoto())) {
                                    UMImage image = new UMImage(DesignerDetailActivity.this, "http://203.0.113.1:8081" + userInfo.getPhoto());
                                    web.setThumb(image);  //缩略图
                                }

                                web.setDescription(userInfo.getName());//描述
                                new ShareAction(DesignerDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottom().fullWidth().showDialog();
            }
        });

    }

    //进入页面显示主页面
    private void setDefaultFragment() {

        // Installs the introduce tab in fl_content. The instance is stored so the tv1 tab can put
        // the same fragment back later.
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        mIntroduceFragment = new PersonIntroduceFragment();
        transaction.replace(R.id.fl_content, mIntroduceFragment);
        // 事务提交
        transaction.commit();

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
     * Latest profile reply, null until userInfo()'s first success. The tab handler, share sheet
     * and confirm button all check it, and the tabs read its cuid.
     */
    private NearUserInfo userInfo;

    /**
     * Switches tabs. The tapped label turns dark_black and the other labels gray_line, its
     * underline view becomes visible and the others are hidden, then fl_content is replaced with
     * the tab's fragment.
     */
    @Override
    public void onClick(View v) {
        // tv1 is let through without a profile because its fragment already exists from
        // setDefaultFragment and it re-requests the profile itself.
        if (userInfo == null && v.getId() != R.id.tv1) {
            return;
        }
        // The transaction is opened before the switch, so each case only has to replace and
        // commit.
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.tv1:
                tv_design.setTextColor(getResources().getColor(R.color.gray_line));
                tv1.setTextColor(getResources().getColor(R.color.dark_black));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                view_6.setVisibility(View.GONE);

                // 替换
                transaction.replace(R.id.fl_content, mIntroduceFragment);
                // 事务提交
                transaction.commit();
                // Refreshes the profile. On success the result is stored again and posted on
                // RxBus.
                userInfo();
                break;
            case R.id.tv2:
                tv2.setTextColor(getResources().getColor(R.color.dark_black));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);

                // A new fragment is made on every tap, so the tab loads from scratch. tv2, tv7 and
                // tv_design all use PersonCaseFragment and differ only in the message text passed
                // with the cuid and type.
                mPersonCaseFragment = new PersonCaseFragment();
                mPersonCaseFragment.setCuid("" + userInfo.getCuid(), "还没有任何施工作品", type);
                // 替换
                transaction.replace(R.id.fl_content, mPersonCaseFragment);
                // 事务提交
                transaction.commit();

                break;
            case R.id.tv3:
                tv3.setTextColor(getResources().getColor(R.color.dark_black));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_3.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);

                // Team tab. Its fragment takes only the cuid, not type.
                mPersonTeamFragment = new PersonTeamFragment();
                mPersonTeamFragment.setCuid("" + userInfo.getCuid());
                // 替换
                transaction.replace(R.id.fl_content, mPersonTeamFragment);
                transaction.commit();
                break;
            case R.id.tv4:
                tv_design.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.dark_black));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_4.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                view_6.setVisibility(View.GONE);


                // Comment tab. Its fragment also receives type.
                mPersonCommentFragment = new PersonCommentFragment();
                mPersonCommentFragment.setCuid("" + userInfo.getCuid(), type);
                // 替换
                transaction.replace(R.id.fl_content, mPersonCommentFragment);
                transaction.commit();
                break;

            case R.id.tv5:
                tv_design.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.dark_black));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_6.setVisibility(View.GONE);


                // Project tab. Its fragment takes only the cuid.
                mPersonProjectFragment = new PersonProjectFragment();
                mPersonProjectFragment.setCuid("" + userInfo.getCuid());
                // 替换
                transaction.replace(R.id.fl_content, mPersonProjectFragment);
                transaction.commit();

                break;

            case R.id.tv7:
                tv_design.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.dark_black));


                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_6.setVisibility(View.GONE);
                view7.setVisibility(View.VISIBLE);

                // Work-showcase tab, backed by PersonCaseFragment with its own message text.
                mPersonCaseFragment = new PersonCaseFragment();
                mPersonCaseFragment.setCuid("" + userInfo.getCuid(),"还没有任何工作展示", type);
                // 替换
                transaction.replace(R.id.fl_content, mPersonCaseFragment);
                transaction.commit();

                break;

            case R.id.tv_design:
                tv_design.setTextColor(getResources().getColor(R.color.dark_black));
                tv1.setTextColor(getResources().getColor(R.color.gray_line));
                tv2.setTextColor(getResources().getColor(R.color.gray_line));
                tv3.setTextColor(getResources().getColor(R.color.gray_line));
                tv4.setTextColor(getResources().getColor(R.color.gray_line));
                tv5.setTextColor(getResources().getColor(R.color.gray_line));
                tv7.setTextColor(getResources().getColor(R.color.gray_line));

                view7.setVisibility(View.GONE);
                view_6.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                // Design-works tab, again PersonCaseFragment with a different message text.
                mPersonCaseFragment = new PersonCaseFragment();
                mPersonCaseFragment.setCuid("" + userInfo.getCuid(),"还没有任何设计作品", type);
                // 替换
                transaction.replace(R.id.fl_content, mPersonCaseFragment);
                transaction.commit();
                break;
            default:
                break;
        }

    }


    /**
     * Handles the confirm button and the collect area, both wired to this method by the view
     * binder.
     */
    @OnClick({R.id.btn_confirm_him, R.id.rl_collect})
    public void Click_ta(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_him:
                if (userInfo == null) {
                    break;
                }
                // The next screen gets the provider's cuid and, for some types, a remapped type:
                // "4" becomes "2", "5" becomes "1" and "6" becomes "3". For "1" to "3", no type
                // key is added.
                Bundle bundle = new Bundle();
                bundle.putString("cuid", userInfo.getCuid());
                if (type.equals("4")){
                    bundle.putString("type", "2");
                }
                if (type.equals("5")){
                    bundle.putString("type", "1");
                }
                if (type.equals("6")){
                    bundle.putString("type", "3");
                }

                // The destination follows the button's current text, not type, so it depends on
                // the label set in initViewsAndEvents. SJ opens ZhaoTaDesign, GZ and GR open
                // ZhaoTaShiGong, and BJ, WXG and QT open SubscribeActivity.
                if (commit.getText().toString().equals("预约")) {
                    readyGo(SubscribeActivity.class,bundle);
                }
                if (commit.getText().toString().equals("找TA设计")){
                    readyGo(ZhaoTaDesign.class,bundle);
                }
                if (commit.getText().toString().equals("找TA施工")){
                    readyGo(ZhaoTaShiGong.class,bundle);
                }
                break;
            case R.id.rl_collect:
                // Collecting needs a login; without one, the login screen opens and no request is
                // sent.
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                    return;
                }
                // isSave picks the request: collect when not yet collected, unCollect when already
                // collected.
                if (!isSave) {
                    collect();
                } else {
                    unCollect();
                }
                break;
        }

    }

    /**
     * Fetches the profile for id, stores it in the userInfo field, fills the header views and
     * posts the object on RxBus. Errors are logged and shown as a long toast, and leave the field
     * unchanged.
     */
    private void userInfo() {
        Api.create()
                .userService
                .nearUserInfo(null, "" + id)
                .compose(RxHelper.<NearUserInfo>handleResult())
                .subscribe(new RxSubscriber<NearUserInfo>(this, false) {
                    @Override
                    protected void _onNext(NearUserInfo res) {
                        userInfo = res;
                        tv_role.setText(res.getRole());
                        // GIF photos are skipped, so the avatar keeps what the layout shows. Other
                        // photos load as a bitmap from the host prefix plus the relative path,
                        // with a placeholder while loading.
                        if (!res.getPhoto().contains(".gif")){
                            Glide.with(DesignerDetailActivity.this)
                                    .load("http://203.0.113.1:8081" + res.getPhoto())
                                    .asBitmap()
                                    .placeholder(R.drawable.default_liebiaoxiaotu)
                                    .into(headTitle);
                        }
                        name.setText(res.getName());

                        size.setText(res.getPrice());
                        tv_bgood.setText(res.getBegood());

                        exprience.setText(res.getExperience());

                        // The star rating is a string from "0" to "5", each mapped to its own
                        // drawable; any other value leaves the star image as it was. The works,
                        // sales and report counts are filled only inside this block, so an empty
                        // star leaves them unset too, and each count is skipped when it is empty.
                        if (!Utils.isEmpty(res.getStar())) {
                            if (res.getStar().equals("0")) {
                                star.setBackgroundResource(R.drawable.icon_star_null);
                            }
                            if (res.getStar().equals("1")) {
                                star.setBackgroundResource(R.drawable.icon_star_one);
                            }
                            if (res.getStar().equals("2")) {
                                star.setBackgroundResource(R.drawable.icon_star_two);
                            }
                            if (res.getStar().equals("3")) {
                                star.setBackgroundResource(R.drawable.icon_star_three);
                            }
                            if (res.getStar().equals("4")) {
                                star.setBackgroundResource(R.drawable.icon_star_four);
                            }
                            if (res.getStar().equals("5")) {
                                star.setBackgroundResource(R.drawable.icon_star_five);
                            }

                            if (!Utils.isEmpty(res.getWorksNo())) {
                                productnum.setText(res.getWorksNo());
                            }
                            if (!Utils.isEmpty(res.getSalesNo())) {
                                exchangenum.setText(res.getSalesNo());
                            }
                            if (!Utils.isEmpty(res.getReportNo())) {
                                commentnum.setText(res.getReportNo());
                            }
                        }

                        // Posted after the views are filled, so subscribers receive the same
                        // object the field now holds.
                        RxBus.getInstance().post(userInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * 收藏
     */
    private void collect() {
        // Sends a collect for id under category mType with the logged-in uid. On success it sets
        // the icon and isSave at once. It then calls getCollect to refresh the count, and that
        // reply overwrites isSave and the icon with the server's status.
        Api.create()
                .apiService
                .collect(mType, "" + id, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(DesignerDetailActivity.this, "收藏成功");
                        love.setBackgroundResource(R.drawable.iv_love);
                        isSave = true;
                        getCollect();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void unCollect() {
        // Mirrors collect: on success it marks the provider not collected, then re-queries
        // getCollect for the new count.
        Api.create()
                .apiService
                .unCollect(mType, "" + id,ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(DesignerDetailActivity.this, "取消收藏成功");
                        love.setBackgroundResource(R.drawable.iv_un_love);
                        isSave = false;
                        getCollect();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 查询收藏
     */
    private void getCollect() {
        // Reads the save count and status for id under mType for the logged-in uid. Status "0"
        // means not collected; any other value means collected. It runs at start and after each
        // successful toggle, and it is the only place tvlovenum is set.
        Api.create()
                .apiService
                .saveInfo(null, null, "" + id, mType, ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.<MCollect>handleResult())
                .subscribe(new RxSubscriber<MCollect>(this, false) {
                    @Override
                    protected void _onNext(MCollect been) {
                        tvlovenum.setText(been.getSaveNo());
                        if (been.getSaveStatus().equals("0")) {
                            isSave = false;
                            love.setBackgroundResource(R.drawable.iv_un_love);
                        } else {
                            isSave = true;
                            love.setBackgroundResource(R.drawable.iv_love);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors here go through the base class's showToast rather than being
                        // logged.
                        showToast(message);
                    }
                });
    }
}
