/*
 * Reuses ConstellationAdapter unchanged for a list of color names, with the same single
 * highlighted choice.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * 下拉筛选里的颜色选项, 与其它选项同样显示和选中
 */
public class ColorAdapter extends ConstellationAdapter {

    public ColorAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
