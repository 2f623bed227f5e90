/*
 * Screen with two grids of app names, "mine" and "all", each filled from a string-array resource
 * and drawn by its own ManagerAppAdapter. The bound views must exist before initViewsAndEvents
 * runs, because it attaches the adapters and the label listener to them. Tapping the label toggles
 * both adapters together between normal and manager mode. The label's text is the only record of
 * which mode is active.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.adapter.ManagerAppAdapter;

import java.util.ArrayList;

/**
 * 所有应用
 */
public class AllAppActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.grid_mime_app)
    GridView mMimeAppGridView;
    @BindView(R.id.grid_all_app)
    GridView mAllGridView;
    @BindView(R.id.click_manager)
    TextView mTvMangerOrFinish;

    /**
     * Both grids use the same adapter class; the constructor's second argument selects 1 for mine
     * and 2 for all.
     */
    private ManagerAppAdapter mMimeAdapter;
    private ManagerAppAdapter mAllAdapeter;

    /**
     * The activity owns these lists and hands them to the adapters.
     */
    private ArrayList<String> mMimeDatas = new ArrayList<>();
    private ArrayList<String> mAllDatas = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_app;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // Wired by hand rather than with @OnClick, so the click arrives in onClick below.
        mTvMangerOrFinish.setOnClickListener(this);

        // Clearing before addAll keeps a second call from duplicating the resource entries.
        mMimeDatas.clear();
        mMimeDatas.addAll(ResourceUtil.stringArrayToList(mContext, R.array.mime_app));
        mAllDatas.clear();
        mAllDatas.addAll(ResourceUtil.stringArrayToList(mContext, R.array.all_app));

        // 1: my apps, 2: all apps
        mMimeAdapter = new ManagerAppAdapter(mContext, 1);
        mMimeAdapter.setData(mMimeDatas);
        mMimeAppGridView.setAdapter(mMimeAdapter);

        mAllAdapeter = new ManagerAppAdapter(mContext, 2);
        mAllAdapeter.setData(mAllDatas);
        mAllGridView.setAdapter(mAllAdapeter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * The binder's debouncing listener routes the finish view's click here, and this closes the
     * activity.
     */
    @OnClick(R.id.finish)
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only click_manager is handled; taps on any other view are ignored.
        switch (v.getId()) {
            case R.id.click_manager:

                // The current text decides the direction. "管理" (manage) becomes "完成" (done) and
                // turns manager mode on in both adapters, and the reverse text turns it off. Any
                // other text changes nothing.
                if (mTvMangerOrFinish.getText().equals("管理")) {
                    mTvMangerOrFinish.setText("完成");
                    mMimeAdapter.setManager(true);
                    // Each adapter is notified after setManager so its grid redraws in the new
                    // mode.
                    mMimeAdapter.notifyDataSetChanged();

                    mAllAdapeter.setManager(true);
                    mAllAdapeter.notifyDataSetChanged();
                } else if (mTvMangerOrFinish.getText().equals("完成")) {
                    // This branch turns manager mode off in both adapters and restores the label.
                    mTvMangerOrFinish.setText("管理");
                    mMimeAdapter.setManager(false);
                    mMimeAdapter.notifyDataSetChanged();

                    mAllAdapeter.setManager(false);
                    mAllAdapeter.notifyDataSetChanged();
                }

                break;
        }
    }
}
