/*
 * Shows one person's works in a grid, with a message when none come back. The caller passes the
 * person id, the message and a type through setCuid, which must run before the view is built,
 * since initViewsAndEvents reads all three and sends the request at once. A result replaces the
 * contents of beans, and the empty text is shown or hidden based on the new size. An error shows a
 * long toast and leaves the grid as it was.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.PersonCaseAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 个人作品 (near/desCaseList, 按 cuid 与 type). 没有作品时显示调用方给的提示
 */
public class PersonCaseFragment extends BaseFragment {

    private String cuid;
    private String emptyText;
    private String type;
    private ArrayList<DesignListBean> beans = new ArrayList<>();
    private PersonCaseAdapter adapter;
    private TextView tv_empty;

    /**
     * This only stores the values, so a call made after the view exists changes nothing until the
     * view is built again.
     */
    public void setCuid(String cuid, String emptyText, String type) {
        this.cuid = cuid;
        this.emptyText = emptyText;
        this.type = type;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_empty = (TextView) mRootView.findViewById(R.id.tv_empty);
        // The text is set up front, but visibility is decided only after a successful load.
        tv_empty.setText(emptyText);
        adapter = new PersonCaseAdapter(mContext, beans);
        ((GridView) mRootView.findViewById(R.id.grid_view)).setAdapter(adapter);
        getDesignList();
    }

    private void getDesignList() {
        // The first argument is null, and cuid, the two constants and type fill the rest.
        Api.create().apiService.getDesignList(null, cuid, "1", "100000", type)
                .compose(RxHelper.<ArrayList<DesignListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<DesignListBean>>() {
                    @Override
                    protected void _onNext(ArrayList<DesignListBean> res) {
                        // Clearing and then adding keeps the same list object the adapter was
                        // built on, so notifyDataSetChanged picks up the new rows.
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                        // For example, an empty result shows tv_empty and three works hide it.
                        tv_empty.setVisibility(beans.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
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
}
