/*
 * Loads the reviews a person has received into a grid, choosing one of three endpoints from the
 * type string given to setCuid. setCuid must be called before the view is built, because
 * initViewsAndEvents calls getReportList at once and it reads both type and cuid. All three
 * endpoints return the same response shape, so one handler copies the result into beans and
 * refreshes the adapter, or shows a toast on error.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.GridView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.base.BaseRespose;
import com.rennovia.plainclothesnet.bean.SJBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.PersonCommentAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

import rx.Observable;

/**
 * 个人收到的评价: 设计师 (type 1) 用 reportListSj, 工长/工人 (2, 3) 用 reportListGz, 其余用 reportListWx
 */
public class PersonCommentFragment extends BaseFragment {

    private String cuid;
    private String type;
    private ArrayList<SJBean> beans = new ArrayList<>();
    private PersonCommentAdapter adapter;

    /**
     * This only stores the values. type must not be null, because getReportList calls type.equals
     * on it.
     */
    public void setCuid(String cuid, String type) {
        this.cuid = cuid;
        this.type = type;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new PersonCommentAdapter(mContext, beans);
        ((GridView) mRootView.findViewById(R.id.grid_view)).setAdapter(adapter);
        getReportList();
    }

    private void getReportList() {
        // Declared with the shared response type so that one compose and subscribe chain serves
        // every branch.
        Observable<BaseRespose<ArrayList<SJBean>>> observable;
        // "1" picks reportListSj, "2" or "3" picks reportListGz, and anything else, such as "4" or
        // "", falls through to reportListWx.
        if (type.equals("1")) {
            observable = Api.create().apiService.reportListSj(cuid, "1", "100000");
        } else if (type.equals("2") || type.equals("3")) {
            observable = Api.create().apiService.reportListGz(cuid, "1", "100000");
        } else {
            observable = Api.create().apiService.reportListWx(cuid, "1", "100000");
        }
        observable.compose(RxHelper.<ArrayList<SJBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<SJBean>>() {
                    @Override
                    protected void _onNext(ArrayList<SJBean> res) {
                        // The contents are replaced in place so the adapter keeps the same list.
                        // There is no empty-state view here, so an empty result just shows an
                        // empty grid.
                        beans.clear();
                        beans.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure beans is left untouched, so earlier rows stay visible.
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
