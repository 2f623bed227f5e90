/*
 * Shows a learning screen with three grids: two lists of lessons and one list of videos. Each grid
 * is filled by its own network request and opens a detail screen when an item is tapped.
 * initViewsAndEvents attaches an adapter to each backing list before it starts the requests. Each
 * response then only refills its list, resizes its grid and notifies its adapter. Three header
 * rows open further screens, and the demo row reuses the first loaded video. setGridViewHeight
 * sets a grid's height from its measured rows.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CustomGridView;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LearnBean_1;
import com.rennovia.plainclothesnet.bean.VideoBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.Learn1Adapter;
import com.rennovia.plainclothesnet.ui.adapter.Learn2Adapter;
import com.rennovia.plainclothesnet.ui.adapter.Learn3Adapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学装修
 */

public class LearnToDecorate extends BaseActivity {
    @BindView(R.id.girdView)
    CustomGridView girdView;
    @BindView(R.id.girdView_1)
    CustomGridView girdView_1;
    @BindView(R.id.girdView_2)
    CustomGridView girdView_2;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    /**
     * Each adapter is built over one of the list fields below. The responses clear and refill
     * those same list objects in place and never assign new lists.
     */
    private Learn1Adapter adapter;
    private Learn2Adapter adapter1;
    private Learn3Adapter adapter2;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.ll_demo)
    LinearLayout ll_demo;
    @BindView(R.id.ll_zx)
    LinearLayout ll_zx;
    /**
     * list and list1 hold lessons fetched with last argument "1" and "2", and list2 holds videos.
     * All three start empty, so the adapters can be built before any data arrives.
     */
    private ArrayList<LearnBean_1> list = new ArrayList<>();
    private ArrayList<LearnBean_1> list1 = new ArrayList<>();
    private ArrayList<VideoBean> list2 = new ArrayList<>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn;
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
        initTitle(true, true, true, false, false,
                R.drawable.icon_back_blue, "学装修", R.drawable.home_search, "", "");
        registBack();
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(VideoSearchActivity.class);
            }
        });
        // Adapters are attached before the requests start, so a response arriving at any point
        // finds an adapter to notify.
        adapter = new Learn1Adapter(this, list);
        girdView.setAdapter(adapter);
        adapter1 = new Learn2Adapter(this, list1);
        girdView_1.setAdapter(adapter1);
        adapter2 = new Learn3Adapter(this, list2);
        girdView_2.setAdapter(adapter2);
        // The three requests run independently and may complete in any order. Each one touches
        // only its own list and grid.
        getPJList();
        getPJList1();
        getPJList2();

        girdView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The video and image paths are prefixed with the server host. The item itself
                // also goes along as a Serializable extra, and that cast requires VideoBean to
                // implement Serializable.
                Intent bundle = new Intent();
                bundle.setClass(LearnToDecorate.this, VideoDetailActivity.class);
                bundle.putExtra("url", "http://203.0.113.1:8081" + list2.get(position).getVideo());
                bundle.putExtra("img", "http://203.0.113.1:8081" + list2.get(position).getImg());
                bundle.putExtra("title", list2.get(position).getTitle());
                bundle.putExtra("data", (Serializable) list2.get(position));
                startActivity(bundle);
            }
        });
        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The lesson id and a fixed title go to LearnDetailActivity. The second grid below
                // sends only the id, to LearnDetailActivity2.
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", "装修思想课");
                readyGo(LearnDetailActivity.class, bundle);
            }
        });
        girdView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list1.get(position).getId());
                readyGo(LearnDetailActivity2.class, bundle);
            }
        });
        ll_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                readyGo(LearnMore_1.class);
            }
        });
        ll_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the first video of the loaded list. Until the video request has delivered
                // at least one item, this shows a no-data toast instead.
                if (list2.size() > 0) {
                    Intent bundle1 = new Intent();
                    bundle1.setClass(LearnToDecorate.this, VideoDetailActivity.class);
                    bundle1.putExtra("url", "http://203.0.113.1:8081" + list2.get(0).getVideo());
                    bundle1.putExtra("img", "http://203.0.113.1:8081" + list2.get(0).getImg());
                    bundle1.putExtra("title", list2.get(0).getTitle());
                    bundle1.putExtra("data", (Serializable) list2.get(0));
                    startActivity(bundle1);
                } else {
                    ToastUtils.toast(LearnToDecorate.this, "暂无数据");
                }

            }
        });
        ll_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(FoundationActivity.class);
            }
        });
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

    /**
     * Fetches lessons with last argument "1", and handleResult unwraps the response into the list
     * type. An empty result leaves the previous contents and grid height untouched. An error only
     * shows a long toast.
     */
    private void getPJList() {
        Api.create().apiService.schoolList(null, null, null, "1")
                .compose(RxHelper.<ArrayList<LearnBean_1>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<LearnBean_1>>() {
                    @Override
                    protected void _onNext(ArrayList<LearnBean_1> res) {
                        if (res.size() > 0) {
                            list.clear();
                            list.addAll(res);
                            // The height is recomputed after the list changes, because
                            // setGridViewHeight measures items through the adapter built over this
                            // list.
                            setGridViewHeight(girdView);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Works like getPJList, but for the second grid and with last argument "2".
     */
    private void getPJList1() {
        Api.create().apiService.schoolList(null, null, null, "2")
                .compose(RxHelper.<ArrayList<LearnBean_1>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<LearnBean_1>>() {
                    @Override
                    protected void _onNext(ArrayList<LearnBean_1> res) {
                        if (res.size() > 0) {
                            list1.clear();
                            list1.addAll(res);
                            setGridViewHeight(girdView_1);
                            adapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * Sets the grid's height to the sum of one measured item per row, taking the first item of
     * each row. Example: 7 items in 3 columns gives i = 0, 3, 6, so three items are measured and
     * their heights added. Only item heights are summed. With no adapter it returns without
     * change, and with zero items the height becomes 0.
     */
    public void setGridViewHeight(GridView gridview) {
        // 获取GirdView对应的Adapter
        ListAdapter listAdapter = gridview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int columns = gridview.getNumColumns();
        int totalHeight = 0;
        // 每行取第一个子项测量高度
        for (int i = 0; i < listAdapter.getCount(); i = i + columns) {
            // 获取子项布局
            View listItem = listAdapter.getView(i, null, gridview);
            // An unspecified spec in both directions lets each item report its natural height.
            listItem.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // 计算子项高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // The sum is written into the grid's existing layout params, so the grid must already have
        // them, as an inflated layout gives it.
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }

    /**
     * Fetches videos for the third grid. Besides filling that grid, list2 also feeds the video
     * item clicks and the demo row.
     */
    private void getPJList2() {
        Api.create().apiService.viedoList(null, null, null, null, null, "1")
                .compose(RxHelper.<ArrayList<VideoBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<VideoBean>>() {
                    @Override
                    protected void _onNext(ArrayList<VideoBean> res) {
                        if (res.size() > 0) {
                            list2.clear();
                            list2.addAll(res);
                            setGridViewHeight(girdView_2);
                            adapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

}
