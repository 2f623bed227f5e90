/*
 * Same history table and methods as HistorySearchSQ, stored in a separate database file.
 */
package com.rennovia.plainclothesnet.db;

import android.content.Context;

/**
 * 学装修 (视频) 搜索历史, 与普通搜索分开存
 */
public class XueHistorySearchSQ extends HistorySearchSQ {

    public XueHistorySearchSQ(Context context) {
        super(context, "xue_search_history.db");
    }
}
