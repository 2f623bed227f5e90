/*
 * Shows one activity's details, fetched with the id from the launching intent, and lets the user
 * sign up for it. initViewsAndEvents reads the id, sets the title, calls getInfo and wires the
 * submit button. getInfo fills the banner and text views from the partyInfo response and hides the
 * sign-up form when the user has already joined or the status is "1". commit sends the name and
 * mobile with the logged-in user's id; on success it marks the status as joined and hides the
 * form. The banner pages automatically while the screen is resumed and stops in onPause.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.rennovia.plainclothesnet.bean.ActiveDertail;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDetail extends BaseActivity {
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_bm)
    LinearLayout ll_bm;
    /**
     * Image values for the banner pages; getInfo adds one entry for each response and initBinner
     * makes one page for each entry.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Delay in milliseconds between automatic page turns, used both when the banner is first
     * filled and on each resume.
     */
    private static final int BINNER_DURATION = 4000;//轮播间隔

    /**
     * Replaced in initViewsAndEvents by the intent's "id" extra; both getInfo and commit send it
     * to identify the activity.
     */
    private String id = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enterprise_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // This has to happen before getInfo runs, because the detail request reads this field.
        id = getIntent().getStringExtra("id");

        // Passes the back icon and the title text to the base class's title setup; registBack then
        // wires the back action.
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "活动详情", -1, "", "");
        registBack();
        getInfo();
        // Both fields are trimmed and checked in order, so when both are blank only the name
        // prompt shows; commit runs only when both are non-empty.
        tv_commit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String name = edt_name.getText().toString().trim();
                String mobile = edt_mobile.getText().toString().trim();

                if (name.equals("")){
                    ToastUtils.toast(EnterpriseDetail.this,"请输入姓名");
                }
                else if (mobile.equals("")){
                    ToastUtils.toast(EnterpriseDetail.this,"请输入手机号码");
                }
                else {
                    commit(name,mobile);
                }

            }
        });

    }

    /**
     * Posts the sign-up with the logged-in user id from ShareprefenceUtil, the activity id, and
     * the entered name and mobile; the response body is ignored and only success or failure
     * matters.
     */
    private void commit(final String name, final String mobile){
        Api.create().userService.join(ShareprefenceUtil.getLoginUID(this),id,name,mobile)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this,false) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(EnterpriseDetail.this,"报名成功");
                        // Applies the same joined text and gray background that getInfo uses, then
                        // hides the form so the same sign-up cannot be submitted again from this
                        // screen.
                        tv_status.setText("已报名");
                        tv_status.setBackgroundResource(R.color.gray);
                        ll_bm.setVisibility(View.GONE);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures only show the message; the form stays visible so the user can
                        // retry.
                        ToastUitl.showLong(message);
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (null != mBanner) {
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (null != mBanner) {
            // Paging stops while the screen is not in front and resumes in onResume.
            mBanner.stopTurning();
        }
    }


    /**
     * The chain sets the two indicator drawables, starts turning at the shared interval, builds
     * one BannerHolder for each page from list, and keeps manual swiping enabled; it is skipped if
     * the banner view is absent.
     */
    private void initBinner(List<String> list) {
        //设置banner的样式
        if (null != mBanner) {
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION).setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, list)
                    .setManualPageable(true);
        }
    }

    private void getInfo(){
        Api.create().userService.partyInfo(ShareprefenceUtil.getLoginUID(this),id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ActiveDertail>(this,false) {
                    @Override
                    protected void _onNext(ActiveDertail res) {
                            // Each successful response appends its single image, and the banner is
                            // rebuilt from the whole list.
                            mList.add(res.getImg());
                        initBinner(mList);
                            tv_name.setText(res.getName());
                            // "0" shows the not-joined label in blue; every other value shows the
                            // joined label in gray.
                            if (res.getIsJoin().equals("0")){
                                tv_status.setText("未报名");
                                tv_status.setBackgroundResource(R.color.deepskyblue);
                            }
                            else {
                                tv_status.setText("已报名");
                                tv_status.setBackgroundResource(R.color.gray);
                            }
                            // The text values are shown with fixed labels; for example, a cost of
                            // 20 shows "20积分" and a count of 5 shows "5人已报名".
                            tv_jf.setText(res.getCost()+"积分");
                            tv_num.setText(res.getNowPeople()+"人已报名");
                            tv_note.setText(res.getNote());
                            tv_max.setText("活动人数上限:"+res.getMaxPeople());
                            tv_time.setText("活动时间:"+res.getPartyTime());
                            tv_address.setText("活动地点:"+res.getLocation());

                                // The form hides when isJoin is "1" or status is "1". A value of
                                // isJoin such as "2" therefore shows the joined label but leaves
                                // the form visible unless status is "1".
                                if (res.getIsJoin().equals("1") || res.getStatus().equals("1")){
                                    ll_bm.setVisibility(View.GONE);
                                }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Load failures only show the message, and the views keep their layout
                        // defaults.
                        ToastUitl.showLong(message);
                    }
                });
    }
}
