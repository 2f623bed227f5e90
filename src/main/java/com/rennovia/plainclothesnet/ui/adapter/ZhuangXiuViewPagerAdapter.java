/*
 * Supplies a fixed set of five company-detail pages to a ViewPager, each with a tab title taken
 * from a parallel list at the same index.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennovia.plainclothesnet.ui.fragment.CaseFragment;
import com.rennovia.plainclothesnet.ui.fragment.ConstructionSiteFragment;
import com.rennovia.plainclothesnet.ui.fragment.FieldFragment;
import com.rennovia.plainclothesnet.ui.fragment.SummaryFragment;
import com.rennovia.plainclothesnet.ui.fragment.TeamFragment;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The fragments are created once in the constructor and reused; index i here must match index
     * i in titles.
     */
    private List<Fragment> mList = new ArrayList<>();


    public ZhuangXiuViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mList.add(new SummaryFragment());
        mList.add(new ConstructionSiteFragment());
        mList.add(new CaseFragment());
        mList.add(new TeamFragment());
        mList.add(new FieldFragment());
        titles.add("简介");
        titles.add("特色");
        titles.add("案例");
        titles.add("团队");
        titles.add("工地");
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so titles is already a list when the constructor adds to it.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitles(position);
    }

    private CharSequence getTitles(int i) {
        return titles.get(i);
    }
}
