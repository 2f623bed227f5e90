package com.rennovia.plainclothesnet.ui.activity;

/**
 * 学装修第二栏的文章详情: 只传 id, 标题栏显示文章标题
 */
public class LearnDetailActivity2 extends LearnDetailActivity {
}
