/*
 * Lists the team members of one person, identified by a cuid set through setCuid before the view
 * is built. initViewsAndEvents creates a TeamDesignAdapter over beans and then calls getMlist,
 * whose ListSubscriber receives that same list and adapter. The load happens once per view setup.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.TeamListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.TeamDesignAdapter;

import java.util.ArrayList;

/**
 * 工长的施工团队 (near/teamList, 按 cuid)
 */
public class PersonTeamFragment extends BaseFragment {

    private String cuid;
    private ArrayList<TeamListBean> beans = new ArrayList<>();
    private TeamDesignAdapter adapter;

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before getMlist runs, which passes it to ListSubscriber. The
        // empty string and "sg" are the fixed arguments this screen always gives.
        adapter = new TeamDesignAdapter(mContext, beans, "", "sg");
        recyclerView.setAdapter(adapter);
        getMlist();
    }

    private void getMlist() {
        // cuid goes first, followed by two nulls, then the constants "1" and "100000".
        Api.create().apiService.getMlist(cuid, null, null, "1", "100000")
                .compose(RxHelper.<ArrayList<TeamListBean>>handleResult())
                .subscribe(new ListSubscriber<TeamListBean>(beans, adapter));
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
