/*
 * Shows a company's cases in three grids: design cases, construction cases and demo rooms, each
 * with a count label. Nothing loads until a DecorationCompanyDetailBean arrives on the RxBus; each
 * arrival stores it and starts three requests whose results refill the lists the grid adapters
 * already hold. Grid taps open an image viewer or a demo-room detail screen, and the header rows
 * open full lists only once a company is known. The bus subscription made in initViewsAndEvents is
 * released in onDestroy.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.bean.MyDemoRoomBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.DemoRoomActivity;
import com.rennovia.plainclothesnet.ui.activity.DemoRoomDetailsActivity;
import com.rennovia.plainclothesnet.ui.activity.DesignCaseList;
import com.rennovia.plainclothesnet.ui.activity.DesignCaseList1;
import com.rennovia.plainclothesnet.ui.adapter.CaseDemoAdapter;
import com.rennovia.plainclothesnet.ui.adapter.DesignDemoAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.widgets.ImagePagerActivity1;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 继承自BaseFragment，实现对应抽象方法
 *
 * @see BaseFragment
 */
public class CaseFragment extends BaseFragment {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each adapter wraps a list field itself, so the fetches can refresh a grid with clear,
        // addAll and notifyDataSetChanged; replacing a list field would leave its adapter showing
        // the old list.
        adapter = new CaseDemoAdapter(getActivity(), beans);
        adapter1 = new DesignDemoAdapter(getActivity(), beans1);
        mAdapter = new DesignDemoAdapter(getActivity(), list);
        girdView.setAdapter(mAdapter);
        girdView_2.setAdapter(adapter1);
        girdView_3.setAdapter(adapter);

        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's image paths are one comma-separated string; each part gets the server
                // host prepended, e.g. "/a.jpg,/b.jpg" gives two full URLs, while an empty string
                // still yields one entry.
                String[] sourceStrArray = list.get(position).getImgs().split(",");
                // murls is shared by both image grids, so it is cleared first to pass only the
                // tapped item's images.
                murls.clear();
                for (int i = 0; i < sourceStrArray.length; i++) {
                    murls.add("http://203.0.113.10:8081" + sourceStrArray[i]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity1.class);
                intent.putExtra("image_urls", murls);
                // The viewer always opens at the first image.
                intent.putExtra("image_index", 0);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("data", (Serializable) list.get(position));
                // "1" marks a design case, matching the "1" passed to getDesignList that fills
                // this grid.
                intent.putExtra("type", "1");
                intent.putExtra("SJtype", "1");
                intent.putExtra("Cuid", list.get(position).getCuid());
                intent.putExtra("name", list.get(position).getCname());
                mContext.startActivity(intent);

            }
        });

        girdView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] sourceStrArray = beans1.get(position).getImgs().split(",");
                murls.clear();
                for (int i = 0; i < sourceStrArray.length; i++) {
                    murls.add("http://203.0.113.10:8081" + sourceStrArray[i]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity1.class);
                intent.putExtra("image_urls", murls);
                intent.putExtra("image_index", 0);
                intent.putExtra("id", beans1.get(position).getId());
                intent.putExtra("data", (Serializable) beans1.get(position));
                // "2" marks a construction case, matching the "2" passed to getDemoList1 that
                // fills this grid.
                intent.putExtra("type", "2");
                intent.putExtra("SJtype", "2");
                intent.putExtra("Cuid", beans1.get(position).getCuid());
                intent.putExtra("name", beans1.get(position).getCname());
                mContext.startActivity(intent);

            }
        });

        girdView_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DemoRoomDetailsActivity.class);
                // Demo-room items open by their template id rather than through the image viewer.
                intent.putExtra("tempId", beans.get(position).getTempletId());
                startActivity(intent);

            }
        });
        ll_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the bus has delivered a company, bean is null and the tap does nothing.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), DesignCaseList.class);
                intent.putExtra("buid", bean.getBuid());
                startActivity(intent);
            }
        });

        ll_sg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), DesignCaseList1.class);
                intent.putExtra("buid", bean.getBuid());
                startActivity(intent);
            }
        });

        // The bus subscription is made last, after the adapters exist, so an event that arrives
        // can refresh them; onDestroy expects sbscription to have been set here.
        initRxBus();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_case;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Bound by the generated CaseFragment$$ViewBinder, which assigns these fields directly, so
     * they are package-visible rather than private.
     */
    @BindView(R.id.girdView)
    GridView girdView;
    @BindView(R.id.girdView_2)
    GridView girdView_2;
    @BindView(R.id.girdView_3)
    GridView girdView_3;
    @BindView(R.id.ll_demo)
    LinearLayout ll_demo;

    @BindView(R.id.tv_demo_num)
    TextView tv_demo_num;
    @BindView(R.id.tv_design_num)
    TextView tv_design_num;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.ll_sg)
    LinearLayout ll_sg;
    @BindView(R.id.tv_sg_num)
    TextView tv_sg_num;

    private CaseDemoAdapter adapter;
    private DesignDemoAdapter adapter1;
    private DesignDemoAdapter mAdapter;
    /**
     * Demo rooms for the third grid, filled by getDemoList.
     */
    private ArrayList<MyDemoRoomBean> beans = new ArrayList<>();
    /**
     * Construction cases for the second grid, filled by getDemoList1.
     */
    private ArrayList<DesignListBean> beans1 = new ArrayList<>();
    private String TAG = "CaseFragment";
    /**
     * Design cases for the first grid, filled by getDesignList.
     */
    private ArrayList<DesignListBean> list = new ArrayList<>();
    /**
     * Scratch list of full image URLs, rebuilt on every image-grid tap.
     */
    private ArrayList<String> murls = new ArrayList<String>();

    /**
     * Reached through the binder's debouncing listener on ll_demo.
     */
    @OnClick({R.id.ll_demo})
    public void onClick(View view) {
        // Same guard as the other header rows: nothing opens before a company is known.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_demo:
                // The demo-room list opens with an empty keyword, filtered only by the company's
                // buid.
                intent.putExtra("keyword2demoroom", "");
                intent.putExtra("buid", bean.getBuid());
                intent.setClass(getActivity(), DemoRoomActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * @Description :  样板间
     */

    private void getDemoList() {
        // Called only from the bus handler after bean is set, since it reads bean.getBuid().
        Api.create().apiService.getDemoList(null, null, null, bean.getBuid(), null, "1", "100000")
                .compose(RxHelper.<ArrayList<MyDemoRoomBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<MyDemoRoomBean>>() {
                               @Override
                               protected void _onNext(ArrayList<MyDemoRoomBean> res) {
                                   // The count goes in full-width parentheses, e.g. 3 results show
                                   // "（3）".
                                   tv_demo_num.setText("（" + res.size() + "）");
                                   // Refills the list in place so the adapter built in
                                   // initViewsAndEvents sees the new items.
                                   beans.clear();
                                   beans.addAll(res);
                                   adapter.notifyDataSetChanged();
                               }

                               @Override
                               protected void _onError(String message) {
                                   // On failure the message is logged and toasted; the list and
                                   // count keep their previous contents.
                                   Log.e(TAG, "_onError: " + message);
                                   ToastUitl.showLong(message);
                               }
                           }
                );//订阅


    }

    /**
     * @Description :  施工案例
     */

    private void getDemoList1() {
        // Same request as getDesignList except the last argument "2", whose results fill the
        // second grid and the construction count.
        Api.create().apiService.getDesignList(bean.getBuid(), null, "1", "100000", "2")
                .compose(RxHelper.<ArrayList<DesignListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<DesignListBean>>() {
                               @Override
                               protected void _onNext(ArrayList<DesignListBean> res) {
                                   tv_sg_num.setText("（" + res.size() + "）");
                                   beans1.clear();
                                   beans1.addAll(res);
                                   adapter1.notifyDataSetChanged();
                               }

                               @Override
                               protected void _onError(String message) {
                                   Log.e(TAG, "_onError: " + message);
                                   ToastUitl.showLong(message);
                               }
                           }
                );//订阅


    }

    /**
     * @Description :  设计案例
     */

    private void getDesignList() {
        // The last argument "1" selects the results shown in the first grid and the design count.
        Api.create().apiService.getDesignList(bean.getBuid(), null, "1", "100000", "1")
                .compose(RxHelper.<ArrayList<DesignListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<DesignListBean>>() {
                               @Override
                               protected void _onNext(ArrayList<DesignListBean> res) {
                                   tv_design_num.setText("（" + res.size() + "）");
                                   list.clear();
                                   list.addAll(res);
                                   mAdapter.notifyDataSetChanged();
                               }

                               @Override
                               protected void _onError(String message) {
                                   Log.e(TAG, "_onError: " + message);
                                   ToastUitl.showLong(message);
                               }
                           }
                );//订阅


    }

    /**
     * Null until the first bus event; every click path checks it, and the three fetches run only
     * after it is set.
     */
    private DecorationCompanyDetailBean bean;

    private Subscription sbscription;

    @Override
    public void onDestroy() {
        // Drops the bus subscription so later events no longer reach this destroyed fragment.
        if (!sbscription.isUnsubscribed()) {
            sbscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * Each event replaces bean and starts all three fetches again, so a second post refreshes
     * every grid; the requests are independent and may finish in any order because each updates
     * only its own list and label.
     */
    private void initRxBus() {
        sbscription = RxBus.getInstance()
                .toObservable(DecorationCompanyDetailBean.class)
                .subscribe(new Action1<DecorationCompanyDetailBean>() {
                    @Override
                    public void call(DecorationCompanyDetailBean searchBean) {
                        bean = searchBean;
                        getDemoList();
                        getDemoList1();
                        getDesignList();
                    }
                });
    }


}
