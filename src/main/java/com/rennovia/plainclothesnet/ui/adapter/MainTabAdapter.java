/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter. It also holds the bottom-tab
 * names and the ids of the selected and unselected tab icons for the code that builds the tab bar.
 * getItem and getCount read only the fragment list. The arrays are returned through getters, and
 * the callback is only stored.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.github.cytetec.library.utils.ResourceUtil;

import java.util.List;

public class MainTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mMainFragments;
    private String[] mBottomTabNames;
    /**
     * Nothing here checks that these arrays have the same length as the fragment list.
     */
    private int[] mBottomItemSelectItem;
    private int[] mBottomItemUnSelectItem;
    /** 回调 */
    private OnTabLisener callback;
    private Context mContext;

    public MainTabAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] mBottomTabNames,
                          int[] mBottomItemSelectItem, int[] mBottomItemUnSelectItem) {
        super(fm);
        this.mContext = context;
        this.mMainFragments = fragments;
        this.mBottomTabNames = mBottomTabNames;
        this.mBottomItemSelectItem = mBottomItemSelectItem;
        this.mBottomItemUnSelectItem = mBottomItemUnSelectItem;
    }

    public void setCallback(OnTabLisener callback) {
        this.callback = callback;
    }


    @Override
    public Fragment getItem(int position) {
        return mMainFragments.get(position);
    }

    @Override
    public int getCount() {
        return mMainFragments.size();
    }

    public String[] getmBottomTabNames() {
        return mBottomTabNames;
    }

    /**
     * Resolves a string resource id through the context given to the constructor.
     */
    public String get2Str(int strId) {
        return ResourceUtil.resToStr(mContext, strId);
    }

    public int[] getMBottomItemSelectItem() {
        return mBottomItemSelectItem;
    }

    public int[] getMBottomItemUnSelectItem() {
        return mBottomItemUnSelectItem;
    }
    public interface OnTabLisener {

        void ontabSelected(int position);
    }
}
