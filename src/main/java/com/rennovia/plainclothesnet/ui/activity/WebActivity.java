/*
 * Opens the address from the "url" extra in a WebView with JavaScript enabled. Links are kept
 * inside the view. A value that starts with "/" is first turned into an address on the app's own
 * server.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.ConstantsService;

/**
 * 网页: 打开 "url" 传来的地址 (广告、协议等)
 */
public class WebActivity extends BaseActivity {

    private String url;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // url is used without a check in initViewsAndEvents, so callers must always supply this
        // extra.
        url = extras.getString("url");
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
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "详情", -1, "", "");
        registBack();
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        //页面里的链接在本页打开
        webview.setWebViewClient(new WebViewClient());
        //以 "/" 开头的是服务器上的页面, 如注册协议 "/regWords.html"
        if (url.startsWith("/")) {
            // Example: "/regWords.html" becomes BASE_URL + "regWords.html". The leading slash is
            // dropped, so BASE_URL must supply its own trailing separator. Any other value, such
            // as a full http address, is loaded unchanged.
            url = ConstantsService.BASE_URL + url.substring(1);
        }
        webview.loadUrl(url);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
