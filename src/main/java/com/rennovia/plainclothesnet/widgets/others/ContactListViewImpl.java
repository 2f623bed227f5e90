/*
 * setInSearchMode stores the search flag and turns the list's fast-scroll bar off while searching
 * and back on when searching ends.
 */
package com.rennovia.plainclothesnet.widgets.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 城市列表: 搜索时关掉快速滚动条
 */
public class ContactListViewImpl extends ListView {

    private boolean inSearchMode = false;

    public ContactListViewImpl(Context context) {
        super(context);
    }

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInSearchMode(boolean isInSearchMode) {
        this.inSearchMode = isInSearchMode;
        setFastScrollEnabled(!inSearchMode);
    }
}
