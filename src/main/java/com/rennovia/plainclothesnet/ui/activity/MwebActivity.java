package com.rennovia.plainclothesnet.ui.activity;

import com.rennovia.plainclothesnet.R;

/**
 * 3D 实景网页: 同 WebActivity, 用可多指缩放的 MWebView 打开 "url"
 */
public class MwebActivity extends WebActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mweb;
    }
}
