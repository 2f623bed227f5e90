/*
 * Lists posts for the logged-in user in a single RecyclerView backed by AdapterNote.
 * initViewsAndEvents builds the list and the adapter around it, then calls getList once, and its
 * ListSubscriber fills that same list. Later visibility changes trigger no reload.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NoteBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterNote;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 我发布的-帖子: 自己发的广场帖子 (themeList, puid 为自己)
 */
public class FragmentPostBar extends BaseFragment {

    private ArrayList<NoteBean> list = new ArrayList<>();
    private AdapterNote adapter;

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and getList's ListSubscriber share the list field, so the loaded rows go
        // into what the adapter draws.
        adapter = new AdapterNote(getActivity(), list);
        recyclerView.setAdapter(adapter);
        getList();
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

    private void getList() {
        // The same uid goes into both the first and the fourth argument of themeList. This is what
        // sets this request apart from NoteFragment's, where the fourth is null and the third
        // carries a tag.
        String uid = ShareprefenceUtil.getLoginUID(mContext);
        Api.create().apiService.themeList(uid, "1", null, uid, null, "100000")
                .compose(RxHelper.<ArrayList<NoteBean>>handleResult())
                .subscribe(new ListSubscriber<NoteBean>(list, adapter));
    }
}
