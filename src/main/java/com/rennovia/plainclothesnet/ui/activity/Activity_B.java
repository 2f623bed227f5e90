/*
 * Shows product categories as a vertically scrolling tab column together with a pager that has one
 * Fragment_pro_type page per category, plus a search box that opens ActivitySearchTreasure.
 * onCreate finds the views, creates the adapter, requests the category list and attaches the
 * pager. When the list arrives, it fills level1, refreshes the adapter and builds one tab per
 * category. Tabs and pager stay in step through shared indices: each tab's view id is its category
 * index, a tab click sets the pager page, and a page change recolours the tabs and scrolls the
 * column so the selected tab is centred.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.fragment.Fragment_pro_type;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_B extends FragmentActivity {
    private ViewPager shop_pager;
    private ShopAdapter shopAdapter;
    private TextView[] toolsTextViews;
    private View[] views;
    private ScrollView scrollView;
    /**
     * Cached scroll view height and half height, computed lazily on first use; currentItem is the
     * page whose tab is currently highlighted.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0, currentItem = 0;
    private EditText tv_searchbox;
    private ImageView iv_search;
    private LayoutInflater inflater;
    private String TAG = "Activity_B";
    /**
     * Categories from the server; the adapter, the tab arrays and the tab ids all index into this
     * list.
     */
    private ArrayList<Level1Bean> level1 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);
        scrollView = (ScrollView) findViewById(R.id.tools_scrlllview);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tv_searchbox = (EditText) findViewById(R.id.tv_searchbox);
        // The adapter is created before the request is sent so that the response callback can
        // notify it.
        shopAdapter = new ShopAdapter(getSupportFragmentManager());
        inflater = LayoutInflater.from(this);
        getLevel1List();
        initPager();
        editSearch();
        // Tapping the search icon and pressing Enter in the box launch the same search, with empty
        // level1 and level2 extras and the trimmed keywords.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyWords = tv_searchbox.getText().toString().trim();
                if (keyWords.equals("")) {
                    ToastUtils.toast(Activity_B.this, "请输入搜索内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("level1", "");
                    intent.putExtra("level2", "");
                    intent.putExtra("keywords",keyWords);
                    intent.setClass(Activity_B.this, ActivitySearchTreasure.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void editSearch() {
        tv_searchbox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press launches one search instead of
                // one per down and up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {   //修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Activity_B.this.
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyWords = tv_searchbox.getText().toString().trim();
                    if (keyWords.equals("")) {
                        ToastUtils.toast(Activity_B.this, "请输入搜索内容");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("level1", "");
                        intent.putExtra("level2", "");
                        intent.putExtra("keywords",keyWords);
                        intent.setClass(Activity_B.this, ActivitySearchTreasure.class);
                        startActivity(intent);
                    }
                }
                // Returning false leaves every key, Enter included, to the box's default handling.
                return false;
            }
        });
    }

    private void getLevel1List() {
        Api.create().apiService.getLevel1()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<Level1Bean>>() {
                    @Override
                    protected void _onNext(ArrayList<Level1Bean> res) {
                        // Results are appended to the list. The adapter is notified before the
                        // tabs are built, so pages and tabs are made from the same list.
                        level1.addAll(res);
                        shopAdapter.notifyDataSetChanged();
                        showToolsView();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        // On failure the message is logged and shown, and no tabs are built; the
                        // pager stays empty because its count is level1.size().
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void showToolsView() {
        LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.tools);
        // The arrays are sized to the list at this moment. Each tab view's id is set to its index
        // i, so toolsItemListener can pass that id straight to setCurrentItem.
        toolsTextViews = new TextView[level1.size()];
        views = new View[level1.size()];
        for (int i = 0; i < level1.size(); i++) {
            View v = inflater.inflate(R.layout.item_b_top_nav_layout, null);
            v.setId(i);
            v.setOnClickListener(toolsItemListener);
            TextView tv = (TextView) v.findViewById(R.id.text);
            tv.setText(level1.get(i).getLevel1Name());
            toolsLayout.addView(v);
            toolsTextViews[i] = tv;
            views[i] = v;
        }
        // The first tab is highlighted directly because currentItem already starts at 0, so
        // onPageSelected would not recolour it.
        if (toolsTextViews.length > 0) {
            changeTextColor(0);
        }
    }

    // 初始化pager
    private void initPager() {
        shop_pager = (ViewPager) findViewById(R.id.goods_pager);
        shop_pager.setAdapter(shopAdapter);
        shop_pager.setOnPageChangeListener(onPageChangeListener);
    }

    private class ShopAdapter extends FragmentPagerAdapter {

        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for each position and passes its category as the serializable
            // argument "type"; FragmentPagerAdapter calls this only when it has no fragment for
            // that position yet.
            Fragment fragment = new Fragment_pro_type();
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", (Serializable) level1.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return level1.size();
        }

    }

    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shop_pager.setCurrentItem(v.getId());
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Keeps the pager on the reported page. It recolours and rescrolls only when the page
            // actually changed, and then records it as current.
            if (shop_pager.getCurrentItem() != position) {
                shop_pager.setCurrentItem(position);
            }
            if (currentItem != position) {
                changeTextColor(position);
                changeTextLocation(position);
            }
            currentItem = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    };

    /**
     * 改变标题文字颜色
     */
    private void changeTextColor(int id) {

        // Resets every other tab to a white background and black text, then marks the chosen tab
        // with the main background colour and blue text; id must be a valid index.
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != id) {
                toolsTextViews[i].setBackgroundResource(android.R.color.white);
                toolsTextViews[i].setTextColor(0xff000000);
            }
        }
        toolsTextViews[id].setBackgroundResource(R.color.main_backgroud);
        toolsTextViews[id].setTextColor(0xff02ADED);
    }

    /**
     * 改变选项卡的位置，使栏目滚轴随着页卡的的滑动而滚动，始终对齐点击文字的中间
     */
    private void changeTextLocation(int clickPosition) {// 根据点击的位置移动ScrollView
        // Scrolls so that the tab's centre lines up with the scroll view's centre: scrollY is the
        // tab top minus half the scroll view height plus half the tab height. For example, a top
        // of 300, a tab height of 40 and a scroll view height of 200 give 300 - 100 + 20 = 220.
        int textHalfWidth = getViewheight(views[clickPosition]) / 2;
        int scrollY = views[clickPosition].getTop() - getScrollViewMiddle() + textHalfWidth;
        scrollView.smoothScrollTo(0, scrollY);
    }

    private int getScrollViewMiddle() {
        // Zero means not yet computed, so the half height is cached by the first call that sees a
        // measured scroll view and recomputed while the height still reads zero.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    private int getScrollViewheight() {
        if (scrllViewWidth == 0) {
            // Height taken from the view's bottom and top edges in its parent; it is cached once
            // it is non-zero.
            scrllViewWidth = scrollView.getBottom() - scrollView.getTop();
            return scrllViewWidth;
        }
        return scrllViewWidth;
    }

    /**
     * Height of a tab view from its layout edges; it is zero before the view has been laid out.
     */
    private int getViewheight(View v) {
        return v.getBottom() - v.getTop();
    }

}
