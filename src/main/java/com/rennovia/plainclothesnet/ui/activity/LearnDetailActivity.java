/*
 * Shows one article. The id and an optional title come from the launch extras, initViewsAndEvents
 * puts that title in the header, and getDetail then fetches the article by id and fills the name,
 * read-count and body views. A title passed by the caller takes priority; the article's own title
 * goes into the header only when no title was passed.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LearnDetail;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

/**
 * 学装修文章详情 (b/schoolInfo), 标题栏用传入的 title, 没有时用文章标题
 */
public class LearnDetailActivity extends BaseActivity {

    /**
     * Article id sent to schoolInfo; read from the "id" extra.
     */
    private String id;
    /**
     * Header text chosen by the caller; it may be null or empty, and in that case _onNext puts the
     * fetched article title in the header instead.
     */
    private String title;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        title = extras.getString("title");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // title must already hold the extra here, so getBundleExtras has to run before this
        // method.
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, title, -1, "", "");
        registBack();
        getDetail();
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getDetail() {
        Api.create().apiService.schoolInfo(id)
                .compose(RxHelper.<LearnDetail>handleResult())
                .subscribe(new RxSubscriber<LearnDetail>(mContext, true) {
                    @Override
                    protected void _onNext(LearnDetail res) {
                        // For example, when opened from LearnMore_1 the title is "装修思想课" and the
                        // header keeps it; when opened with only an id, the header becomes the
                        // article title.
                        if (Utils.isEmpty(title)) {
                            tv_title.setText(res.getTitle());
                        }
                        ((TextView) findViewById(R.id.tv_name)).setText(res.getTitle());
                        ((TextView) findViewById(R.id.tv_read)).setText("阅读量:" + res.getRead());
                        ((TextView) findViewById(R.id.tv_content)).setText(res.getContent());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Any failed request ends here: the message is shown as a long toast and
                        // the text views are not touched.
                        ToastUitl.showLong(message);
                    }
                });
    }
}
