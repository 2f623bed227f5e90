/*
 * Feeds a ViewPager from a list of ready-made views. instantiateItem adds the view for a position
 * to the container and returns that same view as the page key. isViewFromObject matches by
 * identity, and destroyItem removes the view again.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级的 ViewPager: 每页一个现成的 View
 */
public class AdapterViewPager extends PagerAdapter {
    private List<View> views = new ArrayList<>();

    /**
     * The given list is kept by reference, not copied, and getViews returns that same list.
     */
    public void changeViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning POSITION_NONE makes every page be dropped and rebuilt on notifyDataSetChanged.
     * That way changeViews shows the new views even when the count stays the same.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
