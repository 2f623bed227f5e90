/*
 * Order review form with a comment box, a row of RatingBarView star widgets and a submit button.
 * initViewsAndEvents sizes stars from getStarCount and wires up that many widgets, taking their
 * ids from the start of RATING_BARS. Each widget stores its latest score as text at its own index.
 * Submit rejects a blank comment; otherwise it sends report(comment) and closes the screen on
 * success. Subclasses change the layout, title, star count, extras and request through the
 * protected hooks, while the form wiring and submit flow stay here.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.RatingBarView;

import rx.Observable;

/**
 * 装修订单评价: 对 "id" 的装修订单写评价并打三项星 (综合、质量、服务);
 * 商品订单评价只换布局、标题、星数和提交接口
 */
public class OrderPingjia extends BaseActivity {

    /**
     * Ids listed in rating order. Only the first getStarCount() ids are looked up, so the layout
     * must contain at least that many; with 3 stars these are ratingBar, ratingBar1 and
     * ratingBar2.
     */
    private static final int[] RATING_BARS = {R.id.ratingBar, R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3};

    /**
     * Found in initViewsAndEvents and read only when submit is pressed.
     */
    private EditText ed_comment;
    //各项星数 (按 ratingBar 顺序), 没点过的为 null
    protected String[] stars;

    /**
     * Set from the "id" extra in getBundleExtras and stays "" until then.
     */
    private String id = "";

    protected String getPingjiaTitle() {
        return "装修评价";
    }

    //综合、质量、服务
    protected int getStarCount() {
        return 3;
    }

    /**
     * Sends the order id, the comment and the first three scores in bar order.
     */
    protected Observable<BaseRespose<Object>> report(String comment) {
        return Api.create().apiService.addReportZx(id, comment, stars[0], stars[1], stars[2]);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderpingjia_zx;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Needs a non-null extras bundle; the order id is read from its "id" key.
        id = extras.getString("id");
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, getPingjiaTitle(), -1, "", "");
        registBack();
        ed_comment = (EditText) findViewById(R.id.ed_comment);
        // Sized before the listeners are set, so each listener writes into this array. A subclass
        // returning 4 gets stars[0] through stars[3].
        stars = new String[getStarCount()];
        for (int i = 0; i < stars.length; i++) {
            // A final copy is needed because the anonymous listener cannot capture the changing
            // loop variable i.
            final int index = i;
            ((RatingBarView) findViewById(RATING_BARS[i])).setOnRatingListener(new RatingBarView.OnRatingListener() {
                @Override
                public void onRating(Object bindObject, int RatingScore) {
                    // Each rating overwrites the entry, so only the last score on each widget is
                    // submitted.
                    stars[index] = String.valueOf(RatingScore);
                }
            });
        }
        //提交
        findViewById(R.id.pingjia_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text that is only spaces count as empty.
                String comment = ed_comment.getText().toString().trim();
                if (comment.equals("")) {
                    ToastUtils.toast(OrderPingjia.this, "请输入评价内容");
                    return;
                }
                commit(comment);
            }
        });
    }

    private void commit(String comment) {
        // handleResult infers Object here, matching report's BaseRespose<Object>.
        report(comment)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(OrderPingjia.this, false) {
                    @Override
                    protected void _onNext(Object orders) {
                        ToastUtils.toast(OrderPingjia.this, "评价成功");
                        // The screen closes only on success. On error the form stays open with its
                        // text and stars, so it can be submitted again.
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
}
