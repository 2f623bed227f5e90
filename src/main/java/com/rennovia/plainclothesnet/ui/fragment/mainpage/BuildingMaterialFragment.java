/*
 * Builds the materials page: a search box, a link to the special-offer search, a left column of
 * top-level categories and a right pane for the selected category. initViewsAndEvents wires the
 * controls and requests the categories. The response fills level1, and showToolsView turns each
 * category into a tappable entry. showType then highlights one entry and swaps a new
 * Fragment_pro_type for that category into the right pane. The category subscriber is kept so
 * onDestroyView can cancel a request that is still in flight.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivitySearchTreasure;
import com.rennovia.plainclothesnet.ui.activity.ActivitySearchTreasure2;
import com.rennovia.plainclothesnet.ui.fragment.Fragment_pro_type;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 材料: 搜索建材、特惠区入口, 左边一级分类, 右边所选分类的 Fragment_pro_type (轮播、二级分类、品牌推荐)
 */
public class BuildingMaterialFragment extends BaseFragment {

    private String TAG = "BuildingMaterialFragment";
    private EditText tv_searchbox;
    private LinearLayout tools;
    /**
     * Category order here matches toolsTextViews index for index, and showType relies on that.
     */
    private ArrayList<Level1Bean> level1 = new ArrayList<>();
    private ArrayList<TextView> toolsTextViews = new ArrayList<>();
    /**
     * Held so onDestroyView can unsubscribe it; set to null afterwards.
     */
    private RxSubscriber<ArrayList<Level1Bean>> level1Subscriber;

    @Override
    protected void initViewsAndEvents() {
        tv_searchbox = (EditText) mRootView.findViewById(R.id.tv_searchbox);
        tools = (LinearLayout) mRootView.findViewById(R.id.tools);
        mRootView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        tv_searchbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles both the keyboard's search action and a hardware Enter key. keyEvent can
                // be null for a plain IME action, hence the check. Returning true consumes the
                // action; other actions fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        //特惠区
        mRootView.findViewById(R.id.tv_th).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(ActivitySearchTreasure2.class);
            }
        });
        getLevel1List();
    }

    private void search() {
        // Input is trimmed, so text made only of spaces counts as empty and shows the prompt
        // instead of searching.
        String keyWords = tv_searchbox.getText().toString().trim();
        if (keyWords.equals("")) {
            ToastUitl.showShort("请输入搜索内容");
        } else {
            Intent intent = new Intent(getActivity(), ActivitySearchTreasure.class);
            // Sent with empty level1 and level2, so only keywords carries a value.
            intent.putExtra("level1", "");
            intent.putExtra("level2", "");
            intent.putExtra("keywords", keyWords);
            startActivity(intent);
        }
    }

    private void getLevel1List() {
        level1Subscriber = new RxSubscriber<ArrayList<Level1Bean>>() {
                    @Override
                    protected void _onNext(ArrayList<Level1Bean> res) {
                        // The list is replaced rather than appended to, so a repeated response
                        // does not duplicate categories.
                        level1.clear();
                        level1.addAll(res);
                        showToolsView();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                };
        Api.create().apiService.getLevel1()
                .compose(RxHelper.<ArrayList<Level1Bean>>handleResult())
                .subscribe(level1Subscriber);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late response from rebuilding views that are gone. The null check
        // and the reset make a second call harmless.
        if (level1Subscriber != null) {
            level1Subscriber.unsubscribe();
            level1Subscriber = null;
        }
        super.onDestroyView();
    }

    /**
     * 左边的一级分类, 默认选第一个
     */
    private void showToolsView() {
        // Both are cleared before the rebuild, so toolsTextViews and level1 stay the same size and
        // order.
        tools.removeAllViews();
        toolsTextViews.clear();
        for (int i = 0; i < level1.size(); i++) {
            View v = View.inflate(mContext, R.layout.item_b_top_nav_layout, null);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showType(position);
                }
            });
            TextView tv = (TextView) v.findViewById(R.id.text);
            tv.setText(level1.get(i).getLevel1Name());
            tools.addView(v);
            toolsTextViews.add(tv);
        }
        // With no categories nothing is selected, and the right pane stays empty.
        if (level1.size() > 0) {
            showType(0);
        }
    }

    private void showType(int position) {
        // Only the entry at position gets the selected colors; every other entry is reset.
        for (int i = 0; i < toolsTextViews.size(); i++) {
            if (i == position) {
                toolsTextViews.get(i).setBackgroundResource(R.color.main_backgroud);
                toolsTextViews.get(i).setTextColor(0xff02ADED);
            } else {
                toolsTextViews.get(i).setBackgroundResource(android.R.color.white);
                toolsTextViews.get(i).setTextColor(0xff000000);
            }
        }
        // A new instance is made on every tap, even on the entry that is already selected, so the
        // pane reloads. The category bean is passed as Serializable under "type".
        Fragment fragment = new Fragment_pro_type();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", level1.get(position));
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after the state has been saved, for
        // example when the category response arrives after the host was paused. Such a swap may be
        // lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_pro_type, fragment).commitAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_building_material;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Loading starts in initViewsAndEvents, not here.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
