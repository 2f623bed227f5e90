/*
 * Shows a list of image URLs full screen, one per page, in a pager built in code over a black
 * background, with a page-count text at the bottom. The URL list and start index come from the
 * intent extras, and the inner adapter makes one ImageDetailFragment per URL. A page listener
 * keeps the bottom text in step with the pager. The shown position is saved in onSaveInstanceState
 * and, when the activity is recreated, used in place of the intent's index.
 */
package com.rennovia.plainclothesnet.widgets.image;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

import java.util.ArrayList;

/**
 * 左右滑动看大图: 图片地址取 image_urls, 从 image_index 开始, 底部显示第几张
 */
public class ImagePagerActivity extends FragmentActivity {

    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new HackyViewPager(this);
        // FragmentStatePagerAdapter adds its fragments into the container by view id, so the pager
        // built in code needs a generated one.
        mPager.setId(View.generateViewId());
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(18);
        indicator.setPadding(0, 0, 0, 40);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), urls));
        // The listener is added before setCurrentItem, so a start index other than 0 fires
        // onPageSelected and updates the text. For index 0 the page does not change, and this call
        // is what sets the text.
        setIndicator(0);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
    }

    private void setIndicator(int position) {
        // Passes a 1-based position and the page count to the format string: the third of five
        // URLs gives 3 and 5.
        indicator.setText(getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> fileList;

        ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing image_urls extra gives a null list, which counts as no pages.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(fileList.get(position));
        }
    }
}
