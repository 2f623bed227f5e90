/*
 * Shows the user's member level as a swipeable row of level pages above a list filled from
 * DengJiBean data. initViewsAndEvents sets up the title bar, the menu button, the list and the
 * pager, and then initdengji requests the levels. The response builds one page per level with
 * getViews and jumps to the page that matches the dengji extra, with the user's photo drawn as a
 * circle on it. While the pager scrolls, onPageScrolled resizes the images of the current and next
 * pages through setImageBond and hands the list the bean for the current position. The destroyed
 * flag, set in onDestroy, keeps a late response away from the views, and the popup menu routes its
 * taps through onClick.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.swipeback.Utils;
import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DengJiBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.AdapterShopGrade;
import com.rennovia.plainclothesnet.ui.adapter.AdapterViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyDengJiActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created on the first tap of right_iv and reused after that; onDestroy dismisses it so it
     * does not outlive the activity's window.
     */
    private PopupWindow popupWindow;
    /**
     * Set at the start of onDestroy; the network callback checks it so a response that arrives
     * after the activity is gone does nothing.
     */
    private boolean destroyed;
    @BindView(R.id.xrecycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.view_pager)
    XViewPager viewPager;
    @BindView(R.id.view_pager_layout)
    PercentRelativeLayout viewPagerLayout;
    /**
     * The list adapter, given the bean for the page under the scroll position together with
     * imageId.
     */
    private AdapterShopGrade adapter;
    private AdapterViewPager adapterViewPager;
    /**
     * Only the values "1" to "4" select a page in initdengji.
     */
    private String dengji;
    /**
     * Null until the first successful response; onPageScrolled treats null as no data.
     */
    private ArrayList<DengJiBean> dengJilist;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller should pass a "dengji" string. A missing extra matches no level in
        // initdengji, so the pager stays on its first page.
        dengji = extras.getString("dengji");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mydengji;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "我的等级", R.drawable.icon_three_point, "", "");
        registBack();
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });

        // Pull-to-refresh and load-more are both off, so the list shows only what setShopGradeBean
        // hands the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        adapter = new AdapterShopGrade();
        recyclerView.setAdapter(adapter);
        // Touches on viewPagerLayout go straight to the pager's onTouchEvent, so dragging anywhere
        // on that layout scrolls the pager; the pager's return value decides whether the touch
        // counts as consumed.
        viewPagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.onTouchEvent(event);
            }
        });

        adapterViewPager = new AdapterViewPager();
        // The activity takes the scroll callbacks itself, and onPageScrolled uses them for both
        // the image sizing and the list content.
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapterViewPager);

        // The pager has no pages until this request answers, because getViews is called only from
        // its callback.
        initdengji();
    }

    private void initdengji() {
        Api.create().apiService.rankWord()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<DengJiBean>>() {
                    @Override
                    protected void _onNext(final ArrayList<DengJiBean> dengJiBeen) {
                        if (destroyed) {
                            return;
                        }
                        // Kept so that later scrolls can look up the bean for each position.
                        dengJilist = dengJiBeen;
                        // There is one page per entry in the response, which limits the response
                        // to four entries because getViews indexes fixed arrays of four.
                        adapterViewPager.changeViews(getViews(dengJiBeen.size()));

                        // Each of the four branches maps dengji "1" to "4" onto index 0 to 3: it
                        // moves the pager there, fills the list from that bean, and loads the
                        // user's photo into that page's image. Any other value leaves the pager on
                        // page 0 showing only the level icons. A branch needs the response to hold
                        // at least as many entries as its level number.
                        if ("1".equals(dengji)) {
                            viewPager.setCurrentItem(0);
                            adapter.setShopGradeBean(dengJiBeen.get(0), imageId);
                            final ImageView viewById = (ImageView) ((View) adapterViewPager.getViews().get(0)).findViewById(R.id.item_shop_grade_pager_image);
                            // default_head shows while the photo loads and stays if the load
                            // fails; setResource is overridden so that the loaded bitmap is drawn
                            // as a circle instead of being set directly.
                            Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap()
                                    .error(R.drawable.default_head).placeholder(R.drawable.default_head).into(new BitmapImageViewTarget(viewById) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    viewById.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                        // These are the same steps as the "1" branch, applied to page index 1.
                        if ("2".equals(dengji)) {
                            viewPager.setCurrentItem(1);
                            adapter.setShopGradeBean(dengJiBeen.get(1), imageId);
                            final ImageView viewById = (ImageView) ((View) adapterViewPager.getViews().get(1)).findViewById(R.id.item_shop_grade_pager_image);
                            Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap()
                                    .error(R.drawable.default_head).placeholder(R.drawable.default_head).into(new BitmapImageViewTarget(viewById) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    viewById.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                        // These are the same steps, applied to page index 2.
                        if ("3".equals(dengji)) {
                            viewPager.setCurrentItem(2);
                            adapter.setShopGradeBean(dengJiBeen.get(2), imageId);
                            final ImageView viewById = (ImageView) ((View) adapterViewPager.getViews().get(2)).findViewById(R.id.item_shop_grade_pager_image);
                            Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap()
                                    .error(R.drawable.default_head).placeholder(R.drawable.default_head).into(new BitmapImageViewTarget(viewById) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    viewById.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                        // These are the same steps, applied to page index 3.
                        if ("4".equals(dengji)) {
                            viewPager.setCurrentItem(3);
                            adapter.setShopGradeBean(dengJiBeen.get(3), imageId);
                            final ImageView viewById = (ImageView) ((View) adapterViewPager.getViews().get(3)).findViewById(R.id.item_shop_grade_pager_image);
                            Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap()
                                    .error(R.drawable.default_head).placeholder(R.drawable.default_head).into(new BitmapImageViewTarget(viewById) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    viewById.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                        }
                    }

                    // Errors are ignored: no pages are built and dengJilist stays null, so later
                    // scroll callbacks give the adapter nulls.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The full image size in pixels for 65dp, set by getViews; setImageBond scales against it, so
     * it is only meaningful after getViews has run. Example: at a screen density of 2 it is 130,
     * so each page starts with a 65-pixel image.
     */
    private int defaultXY;

    /**
     * Passed to the list adapter with each bean; it has four entries, one for each page index.
     */
    int[] imageId = new int[]{R.drawable.dengjiqian, R.drawable.dengjimian, R.drawable.dengjite, R.drawable.dengjite};

    /**
     * 获取viewpager的views集合
     */
    private List<View> getViews(int pagerSize) {
        defaultXY = Utils.convertDpToPixel(this, 65);

        // images and strings have four entries each and entry i styles page i, so pagerSize must
        // be at most four.
        int[] images = new int[]{R.drawable.dengjitong, R.drawable.dengjiyin, R.drawable.dengjijin, R.drawable.dengjizuan};
        String[] strings = {"铜牌会员", "银牌会员", "金牌会员", "钻石会员"};
        List<View> views = new ArrayList<>();
        for (int i = 0; i < pagerSize; i++) {
            final View inflate = View.inflate(this, R.layout.item_shop_grade_pager, null);
            TextView textView = (TextView) inflate.findViewById(R.id.item_shop_grade_pager_desc_tv);
            textView.setText(strings[i]);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.item_shop_grade_pager_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Every page starts at half size, and scrolling then grows the page in focus toward
            // defaultXY.
            layoutParams.width = (int) (defaultXY * 0.5);
            layoutParams.height = (int) (defaultXY * 0.5);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(images[i]);

            // The line before the first page and the line after the last page are hidden so that
            // lines only join neighbouring pages; with a single page, both of its lines are
            // hidden.
            if (i == 0) {
                inflate.findViewById(R.id.item_shop_grade_pager_line1).setVisibility(View.INVISIBLE);
            } else {
                inflate.findViewById(R.id.item_shop_grade_pager_line1).setVisibility(View.VISIBLE);
            }
            if (i == pagerSize - 1) {
                inflate.findViewById(R.id.item_shop_grade_pager_line2).setVisibility(View.INVISIBLE);
            } else {
                inflate.findViewById(R.id.item_shop_grade_pager_line2).setVisibility(View.VISIBLE);
            }

            views.add(inflate);

        }
        return views;
    }

    /**
     * 设置头像的大小
     */
    private void setImageBond(int position, float positionOffset) {
        // position is the page on the left side of the scroll, and positionOffset runs from 0 to 1
        // toward the next page. The left image shrinks from defaultXY to half size while the next
        // image grows from half to full size. Example with defaultXY 130 and an offset of 0.4: the
        // left image becomes 130 × 0.8 = 104 and the next becomes 130 × 0.7 = 91.
        View view = ((View) adapterViewPager.getViews().get(position)).findViewById(R.id.item_shop_grade_pager_image);
        // The cast needs the image's parent in item_shop_grade_pager to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (defaultXY * (1 - positionOffset * 0.5));
        layoutParams.height = (int) (defaultXY * (1 - positionOffset * 0.5));
        view.setLayoutParams(layoutParams);

        // The last page has no right neighbour, so only its own image is sized.
        if (position < adapterViewPager.getViews().size() - 1) {
            View viewNext = ((View) adapterViewPager.getViews().get(position + 1)).findViewById(R.id.item_shop_grade_pager_image);
            RelativeLayout.LayoutParams layoutParamsNext = (RelativeLayout.LayoutParams) viewNext.getLayoutParams();
            layoutParamsNext.width = (int) (defaultXY * (0.5 + positionOffset * 0.5));
            layoutParamsNext.height = (int) (defaultXY * (0.5 + positionOffset * 0.5));
            viewNext.setLayoutParams(layoutParamsNext);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // This runs on every scroll frame, so the image sizes follow the finger continuously;
        // pages other than position and position + 1 keep the size they were last given.
        setImageBond(position, positionOffset);

        // The list switches to a page's bean as soon as that page becomes the left-hand position
        // of the scroll. With no data yet, or a position beyond the list, the adapter is given
        // nulls.
        if (dengJilist != null && position < dengJilist.size()) {
            adapter.setShopGradeBean(dengJilist.get(position), imageId);
        } else {
            adapter.setShopGradeBean(null, null);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    private void showPopupWindow(View view) {
        if (popupWindow == null) {
            // Passing true makes the popup focusable, so it takes focus while shown.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View inflate = View.inflate(this, R.layout.view_fans_menu, null);
            inflate.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            inflate.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            inflate.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // Outside touches dismiss the popup only when a background drawable is set, which is
            // why an empty ColorDrawable is set here.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(inflate);
        }
        // A tap while the menu is already showing does nothing.
        if (!popupWindow.isShowing()) {
            int xOffet = view.getMeasuredWidth() - com.rennovia.plainclothesnet.utils.Utils.dip2px(this, 135.0F) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ","
                    + "view.getMeasuredWidth()=" + view.getMeasuredWidth() + ","
                    + "popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // The menu drops below the tapped button, shifted 250 pixels to the left.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super so that any response still in flight is dropped by _onNext.
        destroyed = true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each of the three menu items opens a screen; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent5 = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // including this one, are finished rather than a new copy being stacked on top.
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent5);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
        }
    }
}
