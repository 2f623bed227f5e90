/*
 * Loads inspiration entries of one type into a RecyclerView and reloads them whenever an
 * InspirationBody with the same type is posted on RxBus. The type, layout manager, adapter and
 * click target come from four protected hooks, so a subclass can show another type with a
 * different adapter or layout and still reuse the loading and filtering. initViewsAndEvents builds
 * the view from the hooks, loads once with a body that holds only the type, then subscribes.
 * onDestroyView ends that subscription. Every request writes into the one list field the adapter
 * was built on.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.InspirationBean;
import com.rennovia.plainclothesnet.bean.InspirationBody;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.activity.SpecialDetailActivity;
import com.rennovia.plainclothesnet.ui.adapter.MapAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 灵感-地图 (inspList type "0"), 随 InspirationFragment 发出的筛选条件刷新;
 * 单图、专题只换类型、适配器和布局管理器
 */
public class MapFragment extends BaseFragment {

    private ArrayList<InspirationBean> list = new ArrayList<>();
    /**
     * The field is typed as the plain RecyclerView.Adapter so a createAdapter override can return
     * any adapter class, which ListSubscriber then receives as is.
     */
    private RecyclerView.Adapter adapter;
    private Subscription sbscription;

    /**
     * Each bus event's type is compared with this value. A subclass returns its own value so that
     * events meant for other types are ignored.
     */
    protected String getType() {
        return "0";
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * The adapter is built on the list field, so it and every later ListSubscriber share one
     * backing list.
     */
    protected RecyclerView.Adapter createAdapter(ArrayList<InspirationBean> list) {
        MapAdapter adapter = new MapAdapter(getActivity(), list);
        adapter.setItemClickListener(new MapAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                goDetail(postion);
            }
        });
        return adapter;
    }

    /**
     * postion indexes into the list field, so that list must still hold the item the adapter
     * showed when the click happened.
     */
    protected void goDetail(int postion) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(postion).getId());
        readyGo(SpecialDetailActivity.class, bundle);
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter(list);
        recyclerView.setAdapter(adapter);
        // Only the type is set here. The style, house type, color and size fields keep whatever
        // InspirationBody starts with, and are passed straight into the request.
        InspirationBody body = new InspirationBody();
        body.setType(getType());
        getList(body);
        //切换标签时 InspirationFragment 先发条件后建视图, 所以上面先按默认条件加载一次
        sbscription = RxBus.getInstance()
                .toObservable(InspirationBody.class)
                .subscribe(new Action1<InspirationBody>() {
                    @Override
                    public void call(InspirationBody body) {
                        // A body of a different type, for example "1" reaching this "0" fragment,
                        // is dropped. A matching body starts a new getList with all of its
                        // filters.
                        if (getType().equals(body.getType())) {
                            getList(body);
                        }
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recycler;
    }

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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Ending the bus subscription before the view is torn down means later filter events no
        // longer call getList.
        sbscription.unsubscribe();
        super.onDestroyView();
    }

    private void getList(InspirationBody body) {
        // The two nulls and the constants "1" and "100000" are always the same; every other
        // argument is taken from the body.
        Api.create().apiService.getList(body.getType(), body.getStyle(), body.getHouseType(), body.getColor(),
                body.getMinSize(), body.getMaxSize(), null, null, "1", "100000")
                .compose(RxHelper.<ArrayList<InspirationBean>>handleResult())
                .subscribe(new ListSubscriber<InspirationBean>(list, adapter));
    }
}
