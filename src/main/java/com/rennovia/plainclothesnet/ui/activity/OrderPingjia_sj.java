/*
 * Shows a screen where the user scores three aspects with rating bars, writes a comment and
 * submits them for the order id received in the launch extras. The base activity calls
 * getBundleExtras to fill id and initViewsAndEvents to set up the title, back handling and
 * listeners. Each rating listener keeps its bar's latest score as a string in its own field. The
 * submit click checks the comment and calls commit, which sends id, comment and the three scores
 * through the API service and closes the screen once the request succeeds.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.RatingBarView;

public class OrderPingjia_sj extends BaseActivity{
    @BindView(R.id.ed_comment)
    EditText ed_comment;
    @BindView(R.id.ratingBar)
    RatingBarView mRatingBar;
    @BindView(R.id.ratingBar1)
    RatingBarView ratingBar1;
    @BindView(R.id.ratingBar2)
    RatingBarView ratingBar2;
    @BindView(R.id.pingjia_commit)
    TextView pingjia_commit;

    /**
     * Each score stays null until its bar reports a rating, and commit sends whatever the field
     * holds at that moment.
     */
    private String star_zh;
    private String star_sp;
    private String star_wl;


    /**
     * Overwritten in getBundleExtras with the "id" extra before the user can submit.
     */
    private String id = "";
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
        id=extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_orderpingjia;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, false,R.drawable.icon_back_blue,"设计评价",0,"","");
        registBack();

        mRatingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                // Only the most recent rating is kept; a score of 3 is stored as "3".
                star_zh=String.valueOf(RatingScore);
            }
        });
        ratingBar1.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                star_sp=String.valueOf(RatingScore);
            }
        });
        ratingBar2.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                star_wl=String.valueOf(RatingScore);
            }
        });
        //提交
        pingjia_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a comment of only spaces count as empty, so it is rejected with a
                // toast before any request is made.
                String comment = ed_comment.getText().toString().trim();
                if (comment.equals("")){
                    ToastUtils.toast(OrderPingjia_sj.this, "请输入评价内容");
                    return;
                }
                commit(comment);
            }
        });

    }

    private void commit(String comment) {
        // The response passes through RxHelper.handleResult before reaching the subscriber. On
        // success a toast confirms and finish closes the screen. On error the message is shown as
        // a long toast and the screen stays open with its input, so the user can submit again.
        Api.create().apiService.addReportSj(id,comment,star_zh,star_sp,star_wl)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(OrderPingjia_sj.this, false) {
                    @Override
                    protected void _onNext(Object orders) {
                        ToastUtils.toast(OrderPingjia_sj.this, "评价成功");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
