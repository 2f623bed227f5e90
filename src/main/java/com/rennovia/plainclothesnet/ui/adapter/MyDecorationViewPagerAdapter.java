/*
 * Supplies a view pager with two fixed pages, each a decoration fragment paired with a tab title
 * by index. The constructor fills both lists in matching order, so page i always shows the title
 * at titles index i.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennovia.plainclothesnet.ui.fragment.DecorationAccountFragment;
import com.rennovia.plainclothesnet.ui.fragment.DecorationChargeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Vp adapter.
 */
public class MyDecorationViewPagerAdapter extends FragmentPagerAdapter {


    // 碎片列表
    private List<Fragment> mList = new ArrayList<Fragment>();
    /**
     * Holds the tab titles in step with mList. Both lists must keep the same length and order, or
     * a title lands on the wrong page or getPageTitle throws.
     */
    private List<String> titles = new ArrayList<String>();

    /**
     * Builds both fragments once, up front. FragmentPagerAdapter asks getItem only when the
     * manager holds no fragment for that position yet.
     */
    public MyDecorationViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mList.add(new DecorationAccountFragment());
        mList.add(new DecorationChargeFragment());
        titles.add("装修日志");
        titles.add("装修记账");
    }


    // 获取碎片个数
    @Override
    public int getCount() {
        // The page count comes from the fragment list, so it is always 2 here.
        return mList.size();
    }

    // 通过索引获取碎片
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Delegates to getTitles. The position index goes straight into the titles list.
        return getTitles(position);
    }
    private CharSequence getTitles(int position) {
            return titles.get(position);
    }
}
