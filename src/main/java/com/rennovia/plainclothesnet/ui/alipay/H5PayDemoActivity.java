package com.rennovia.plainclothesnet.ui.alipay;

import com.rennovia.plainclothesnet.ui.activity.WebActivity;

/**
 * 支付宝 H5 网页支付: 在网页里打开 "url" 传来的页面
 */
public class H5PayDemoActivity extends WebActivity {
}
