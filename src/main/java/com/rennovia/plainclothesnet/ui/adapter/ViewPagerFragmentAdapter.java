/*
 * Serves fragments to a ViewPager in list order. FragmentPagerAdapter keeps fragments it has
 * created in the FragmentManager and reattaches them, so getItem runs only when no fragment exists
 * for a position.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按顺序放 Fragment 的 ViewPager 适配器
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
