package com.rennovia.plainclothesnet.ui.activity;

/**
 * 搜索页进来的头条结果, 与 TopLineActivity 相同 (关键字 keyword2news)
 */
public class TopLineSearchActivity extends TopLineActivity {
}
