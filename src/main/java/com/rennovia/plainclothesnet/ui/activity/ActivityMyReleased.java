/*
 * A screen showing the user's own releases in two tabs. A radio group switches a pager that cannot
 * be swiped between a goods fragment and a post-bar fragment, and records the chosen tab in type.
 * initViewsAndEvents styles the tabs, sets the title and pager, and attaches click handlers. The
 * publish image opens one of two publish screens depending on type. The three-dot icon opens a
 * menu popup whose items are handled by this activity's onClick, and onStop dismisses that popup
 * if it is still showing.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.ViewPagerFragmentAdapter;
import com.rennovia.plainclothesnet.ui.fragment.FragmentGoods;
import com.rennovia.plainclothesnet.ui.fragment.FragmentPostBar;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class ActivityMyReleased extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.activity_my_released_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.activity_my_released_radio_button1)
    RadioButton radioButton1;
    @BindView(R.id.activity_my_released_radio_button2)
    RadioButton radioButton2;
    @BindView(R.id.activity_my_released_view_pager)
    XViewPager viewPager;
    @BindView(R.id.img_pub)
    ImageView img_pub;
    @BindView(R.id.right_iv)
    ImageView right_iv;

    /**
     * Created on the first tap of right_iv and reused on every later tap.
     */
    private PopupWindow popupWindow;
    private ViewPagerFragmentAdapter adapter;
    /**
     * "0" means the first tab (goods) and "1" the second; it starts as "0" to match pager item 0.
     * onCheckedChanged keeps it in step with the page, and the img_pub handler reads it.
     */
    private String type="0";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_released;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initRadioButton();
        registBack();
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "我发布的", R.drawable.icon_three_point,null,null);
        // The order in getFragments fixes the pager indexes: 0 is FragmentGoods and 1 is
        // FragmentPostBar, which onCheckedChanged relies on.
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through the radio group, so type always matches the
        // visible page.
        viewPager.setEnableScroll(false);
        viewPager.setCurrentItem(0);

        img_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "0" leads to PublishNoteActivity.
                if(type.equals("0"))readyGo(PublishActivity.class);
                else readyGo(PublishNoteActivity.class);
            }
        });
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentGoods());
        fragments.add(new FragmentPostBar());
        return fragments;
    }

    private void initRadioButton() {
        setRadioButtonDrawableBottom(radioButton2);
        setRadioButtonDrawableBottom(radioButton1);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * The underline is sized from the two-character sample rather than the button's own label, so
     * both buttons get equal lines. If the sample measures 40 px wide, the line is 80 by 3 px. The
     * bounds must be set because setCompoundDrawables draws with the drawable's existing bounds.
     */
    private void setRadioButtonDrawableBottom(RadioButton rb) {
        Drawable bottomDrawable = getResources().getDrawable(R.drawable.selector_check_state_bottom_line_blue_white);
        Rect rect2 = new Rect();
        rb.getPaint().getTextBounds("我的", 0, 2, rect2);
        bottomDrawable.setBounds(0, 0, rect2.width() * 2, 3);
        rb.setCompoundDrawables(null, null, null, bottomDrawable);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Every id other than radioButton1's, including -1 when the group's check is cleared,
        // selects page 1 and type "1".
        if(checkedId==radioButton1.getId()){
            viewPager.setCurrentItem(0);
            type="0";
        }else{
            viewPager.setCurrentItem(1);
            type="1";
        }
    }

    private void showPopupWindow(View v) {
        // The popup and its menu view are built only once. It is focusable and touchable outside,
        // and the empty ColorDrawable background lets a touch outside dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View view = View.inflate(this, R.layout.view_fans_menu, null);
            view.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            view.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            view.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(view);
        }

        // The isShowing check stops a second tap from showing it twice. showAsDropDown shifts it
        // 250 px left of the icon's left edge.
        if (!popupWindow.isShowing()) {
            int xOffset = v.getMeasuredWidth()-Utils.dip2px(this,135)-15;
            Log.e("popupWindow","view.getRight()="+v.getRight()+",view.getMeasuredWidth()="+v.getMeasuredWidth()+",popupWindow.getContentView().getMeasuredWidth()="+popupWindow.getContentView().getMeasuredWidth());
            popupWindow.showAsDropDown(v, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // The popup is dismissed before the activity stops, so it is not left showing over a
        // screen that is no longer visible.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task to the front and finishes
                // the activities above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
        }
    }
}
