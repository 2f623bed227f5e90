/*
 * Shows the community screen, with two tabs that swap fragments in fl_content: tv_map shows a
 * NoteFragment, the default, and tv_special shows a GuanzhuFragment. initViewsAndEvents registers
 * this activity as click listener for the tabs and the two title icons and puts the default
 * fragment in place. onClick swaps the fragment and the tab colors and backgrounds, finishes the
 * screen for left_iv, and opens PublishNoteActivity for right_iv. Both fragments are created at
 * most once per activity and kept in fields, so switching back reuses the same instance.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.fragment.GuanzhuFragment;
import com.rennovia.plainclothesnet.ui.fragment.NoteFragment;

/**
 * Description: 进入社区
 */

public class IntoCommunity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_map)
    TextView map;

    @BindView(R.id.tv_special)
    TextView special;
    @BindView(R.id.left_iv)
    ImageView left_iv;

    @BindView(R.id.right_iv)
    ImageView right_iv;
    private NoteFragment noteFragment;  //按照位置的fragment
    private GuanzhuFragment guanzhuFragment;//关注的Fragment
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_into_community;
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
        map.setOnClickListener(this);
        special.setOnClickListener(this);
        // The default fragment is placed before the title icons get their listeners; all four
        // listeners are this activity's onClick.
        setDefaultFragment();
        left_iv.setOnClickListener(this);
        right_iv.setOnClickListener(this);
    }

    /**
     * setDefaultFragment always creates the NoteFragment and stores it, so a later tap on tv_map
     * reuses this instance instead of making a new one.
     */
    private void setDefaultFragment()
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        noteFragment = new NoteFragment();
        transaction.replace(R.id.fl_content, noteFragment);
        transaction.commit();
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

    @Override
    public void onClick(View view) {
        // A transaction is begun on every click, but only the two tab cases commit it; for the
        // back and publish icons it is left unused and no fragment change happens.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {

            case R.id.tv_map:
                // The fragment is created only if this tab has never been shown.
                if (noteFragment == null) {
                    noteFragment = new NoteFragment();
                }
                // The selected tab gets white text and the background drawable whose name ends in
                // 1; the other tab gets deepskyblue text and the plain drawable.
                map.setTextColor(getResources().getColor(R.color.white));
                special.setTextColor(getResources().getColor(R.color.deepskyblue));
                map.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title1));
                special.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_right_title));
                // replace removes whatever fragment fl_content holds and adds this one; tapping
                // the tab that is already selected replaces the fragment with itself.
                transaction.replace(R.id.fl_content, noteFragment);
                transaction.commit();
                break;

            case R.id.tv_special:
                // Created on the first tap of this tab and reused on every later tap.
                if (guanzhuFragment == null) {
                    guanzhuFragment = new GuanzhuFragment();
                }
                map.setTextColor(getResources().getColor(R.color.deepskyblue));
                special.setTextColor(getResources().getColor(R.color.white));
                map.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_title));
                special.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_right_title1));
                // Same swap as the tv_map case with the roles reversed.
                transaction.replace(R.id.fl_content, guanzhuFragment);
                transaction.commit();
                break;

            case R.id.left_iv:
                finish();
                break;

            case R.id.right_iv:
                // Opening the publish screen leaves this activity and its current tab in place.
                readyGo(PublishNoteActivity.class);
                break;
        }

    }
}
