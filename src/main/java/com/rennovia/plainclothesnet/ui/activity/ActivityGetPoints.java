/*
 * Shows the daily sign-in screen: a seven-column grid fed by the list of signed date strings, the
 * user's point total, the reward for signing today, and six rule values. On start, if logged in,
 * it fills views from the cached date list and cached reward, then asks the server for the current
 * reward, the signed dates and the rules, and writes fresh results back to the cache. The awardNum
 * field links these steps: it is loaded from cache, replaced by the server reward, sent with each
 * sign request, and added to the locally held total on success. Signing can start from the sign-in
 * button or from a checkbox tap in the grid; another button opens a dialog of shortcuts to other
 * screens.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.RulesList;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.GetPointsAdapter;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.ui.itemdecration.FItemDecoration;
import com.rennovia.plainclothesnet.ui.system.PersonalDetailActivity;
import com.rennovia.plainclothesnet.utils.DataCache;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.KickBackAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:签到
 */
public class ActivityGetPoints extends BaseActivity implements AdapterClickListener {

    /**
     * Filled by the view binder after the layout is set, so it is only usable from
     * initViewsAndEvents onward.
     */
    @BindView(R.id.activity_get_points_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_get_points_exchange_tv)
    TextView exchangeTv;
    @BindView(R.id.activity_get_points_award_desc_tv)
    TextView awardDescTv;
    @BindView(R.id.activity_get_points_points_desc_tv)
    TextView myPointsDescTv;
    /**
     * tv_1 to tv_6 receive the point values of rules 0 to 5 from getAwardRules, in that order.
     */
    @BindView(R.id.activity_get_points_rules_desc_tv6)
    TextView tv_1;
    @BindView(R.id.activity_get_points_rules_desc_tv8)
    TextView tv_2;
    @BindView(R.id.activity_get_points_rules_desc_tv10)
    TextView tv_3;
    @BindView(R.id.activity_get_points_rules_desc_tv12)
    TextView tv_4;
    @BindView(R.id.activity_get_points_rules_desc_tv14)
    TextView tv_5;
    @BindView(R.id.activity_get_points_rules_desc_tv16)
    TextView tv_6;


    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.zhuan)
    TextView zhuan;
    /**
     * Created in initViewsAndEvents before initViewDatas runs, so cached dates can be pushed into
     * it at once.
     */
    private GetPointsAdapter adapter;

    /**
     * Cache keys for the signed-date list and the reward number; the read in initViewDatas and the
     * writes in the request callbacks must use these same strings.
     */
    private final String keyListStr = "key_activity_get_points_list";
    private final String keyModelStr = "key_activity_get_points_Model";

    /**
     * Points granted for today's sign-in: starts as the cached value, is replaced when
     * getAwardPoints answers, and is both sent with sign requests and added to the local total.
     */
    private int awardNum;
    /**
     * Kept in a field so the row handlers can dismiss it; each showDialog call replaces it with a
     * new dialog.
     */
    private Dialog dialog;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_points;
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
        findViewById(R.id.activity_get_points_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Seven columns, with vertical scrolling switched off so the grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Starts empty; this activity is passed as the AdapterClickListener, and onClick below
        // treats the clicked view as a CheckBox.
        adapter = new GetPointsAdapter(this, new ArrayList<String>(), this);
        // Position 0 spans all 7 columns as a full-width first row; every other item takes one
        // cell, so positions 1 to 7 fill the second row, 8 to 14 the third, and so on.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new FItemDecoration(R.color.alpha_35_black));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        exchangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityGetPoints.this, ActivityPointsExchange.class));
            }
        });
        // Runs after the adapter is attached, since it may push cached dates into it.
        initViewDatas();


        zhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login no request is sent; the user only sees a toast.
                if (!ShareprefenceUtil.getIsLogin(mContext)){
                    ToastUitl.showLong("请完成登录!");
                    return;
                }

                // Sends the current awardNum; on success the local total is raised by that same
                // amount rather than re-read from the server, then the date list is fetched again
                // to refresh the grid and the button. Errors are ignored.
                Api.create().userService.sign(ShareprefenceUtil.getLoginUID(mContext),awardNum).compose(RxHelper.<String>handleResult()).subscribe(new RxSubscriber<String>(ActivityGetPoints.this,false) {
                    @Override
                    protected void _onNext(String searchInsp) {
                        if(MyApplication.getApp().appUser!=null){
                            // Points are kept as a string, so they are parsed, increased and
                            // stored back; for example a stored 120 with awardNum 5 becomes 125.
                            int jifen = Integer.parseInt(MyApplication.getApp().appUser.getPoint()) + awardNum;
                            MyApplication.getApp().appUser.setPoint(jifen+"");
                            myPointsDescTv.setText("我的积分：" + MyApplication.getApp().appUser.getPoint() + "积分");
                            ToastUitl.showLong("签到成功!");
                            tvQiandao.setText("已签到");
                            tvQiandao.setTextColor(Color.parseColor("#F54C2C"));
                            tvQiandao.setBackgroundResource(R.drawable.shape_jifen2);
                        }
                        // getListPoints updates the adapter only when its response arrives; the
                        // notify call that follows just redraws the data already held.
                        getListPoints();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
            }
        });
    }

    /**
     * Only for a logged-in user: shows cached values first, then starts the three server requests,
     * whose answers overwrite that display. When logged out the grid stays empty, the labels keep
     * their layout text and no request is made.
     */
    private void initViewDatas() {
        //登录
        if (ShareprefenceUtil.getIsLogin(this)) {
            List<String> dateList = DataCache.getListCacheData(this, keyListStr, String.class);
            if (MyApplication.getApp().appUser != null) {
                myPointsDescTv.setText("我的积分：" + MyApplication.getApp().appUser.getPoint() + "积分");
            }
            // Reads the reward stored by an earlier getAwardPoints, so a sign-in before the server
            // answers uses this cached number.
            int number= DataCache.getModelData(this, keyModelStr, int.class);
            awardNum=number;
            tvData.setText(Utils.getCurrentDate());
            awardDescTv.setText("当前奖励：" + number + "积分");
            // A null list means nothing was cached, so the empty adapter is left as it is.
            if (dateList != null) {
                adapter.changeData(dateList);
            }
            getAwardPoints();
            getListPoints();
            getAwardRules();
        }




    }

    /**
     * 请求当前奖励积分
     */
    private void getAwardPoints() {
        // On success, awardNum is set before caching and display so any later sign request uses
        // the new reward. Errors are ignored, leaving the cached value in place.
        Api.create().userService.getAwardPoints(ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<Integer>handleResult()).subscribe(new RxSubscriber<Integer>() {
            @Override
            protected void _onNext(Integer points) {
                awardNum = points;
                DataCache.setModelData(ActivityGetPoints.this, keyModelStr, points);
                awardDescTv.setText("当前奖励：" + points + "积分");
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 请求积分规则
     */
    private void getAwardRules() {
        // Reads entries 0 to 5 by position, so the response must hold at least six rules; each
        // one's point value goes to the matching label.
        Api.create().userService.getAwardRules().compose(RxHelper.<ArrayList<RulesList>>handleResult()).subscribe(new RxSubscriber<ArrayList<RulesList>>() {
            @Override
            protected void _onNext(ArrayList<RulesList> points) {
                tv_1.setText(points.get(0).getPoint());
                tv_2.setText(points.get(1).getPoint());
                tv_3.setText(points.get(2).getPoint());
                tv_4.setText(points.get(3).getPoint());
                tv_5.setText(points.get(4).getPoint());
                tv_6.setText(points.get(5).getPoint());
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

    /**
     * Fetches the signed dates, marks the button as signed when any entry equals today's string
     * from Utils.getCurrentDate, then caches the list and gives it to the adapter. Matching is
     * exact string equality, so server and local dates must share one format.
     */
    private void getListPoints() {
        Api.create().userService.getPoints(ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<List<String>>handleResult()).subscribe(new RxSubscriber<List<String>>(this,false) {
            @Override
            protected void _onNext(List<String> searchInsp) {
                for (int i=0;i<searchInsp.size();i++){
                    if (searchInsp.get(i).equals(Utils.getCurrentDate())){
                        tvQiandao.setText("已签到");
                        tvQiandao.setTextColor(Color.parseColor("#F54C2C"));
                        tvQiandao.setBackgroundResource(R.drawable.shape_jifen2);
                    }
                }
                DataCache.setListCacheData(ActivityGetPoints.this,keyListStr,searchInsp);
                adapter.changeData(searchInsp);
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged; the grid and button keep whatever they showed before.
                Log.e("getListPoints",message);
            }
        });

    }

    /**
     * 签到
     *
     * @param checkBox
     */
    private void sign(final CheckBox checkBox) {
        // Used for taps in the grid. On success it flips the tapped checkbox and adds awardNum to
        // the local total. On failure it flips the checkbox only when the server message equals
        // the fixed text compared below; any other error leaves it unchanged.
        Api.create().userService.sign(ShareprefenceUtil.getLoginUID(this),awardNum).compose(RxHelper.<String>handleResult()).subscribe(new RxSubscriber<String>(this,false) {
            @Override
            protected void _onNext(String searchInsp) {
                checkBox.setChecked(!checkBox.isChecked());
                if(MyApplication.getApp().appUser!=null){
                    int jifen = Integer.parseInt(MyApplication.getApp().appUser.getPoint()) + awardNum;
                    MyApplication.getApp().appUser.setPoint(jifen+"");
                    myPointsDescTv.setText("我的积分：" + MyApplication.getApp().appUser.getPoint() + "积分");
                    ToastUitl.showLong("签到成功!");

                }
            }

            @Override
            protected void _onError(String message) {
                if(message.equals("每天只能签到一次")){
                    checkBox.setChecked(!checkBox.isChecked());
                }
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
     * 签到领取积分
     *
     * @param o
     * @param v
     * @param position
     */
    @Override
    public void onClick(Object o, View v, int position) {
        // The cast requires the adapter to report a CheckBox as the view. A sign request goes out
        // only when logged in and the box is not yet checked.
        CheckBox checkBox = (CheckBox) v;
        if (!ShareprefenceUtil.getIsLogin(this)){
            ToastUitl.showLong("请完成登录!");
        }else if (!checkBox.isChecked()) {
            sign(checkBox);
        }
    }


    /**
     * Created with the activity, so its delayed tasks run on the thread that built the activity;
     * showAnim uses it to stagger animations.
     */
    private Handler mHandler = new Handler();

    private void showDialog() {

        // Cancelable by back press or outside touch; the inflated content is sized match_parent
        // (-1) in both directions.
        dialog = new Dialog(this, R.style.my_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_zhuan, null);

        dialog.setContentView(view, new LinearLayout.LayoutParams(-1, -1));
        dialog.show();

        // Each of the five rows opens its screen when logged in, or the login screen otherwise,
        // and dismisses the dialog in both cases.
        LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
        LinearLayout ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);
        LinearLayout ll_4 = (LinearLayout) view.findViewById(R.id.ll_4);
        LinearLayout ll_5 = (LinearLayout) view.findViewById(R.id.ll_5);


        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(ActivityGetPoints.this)) {
                    readyGo(MyDecorationActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(ActivityGetPoints.this)) {
                    readyGo(ActivityGetPoints.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(ActivityGetPoints.this)) {
                    readyGo(ActivityMyReleased.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(ActivityGetPoints.this)) {
                    readyGo(PersonalDetailActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(ActivityGetPoints.this)) {
                    readyGo(MyDecorationActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Hides the layout, then after delay milliseconds shows it and slides it from 1000 pixels
     * below its place back to 0 over 600 ms, with KickBackAnimator as the evaluator shaping the
     * motion.
     */
    private void showAnim(final LinearLayout layout, int delay) {
        layout.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                layout.setVisibility(View.VISIBLE);
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(layout, "translationY", 1000, 0);
                fadeAnim.setDuration(600);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(600);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();
                // Added after start(), which still works: onAnimationEnd fires on a later frame
                // when the slide finishes.
                fadeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layout.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }, delay);

    }
}
