/*
 * Shows a grid of topic tags above a list of posts. Tapping a tag marks it selected and reloads
 * the posts for that topic. The grid is driven by one StageBean per entry in tags, matched by
 * position, whose status is "1" for the chosen tag and "0" for the rest. Posts are fetched with no
 * tag when the view is set up and with the tag text after each tap, always into the same list that
 * AdapterNote shows.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NoteBean;
import com.rennovia.plainclothesnet.bean.StageBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterNote;
import com.rennovia.plainclothesnet.ui.adapter.NoteAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 进社区-发现: 话题标签 + 广场帖子 (themeList), 点标签按话题筛选
 */
public class NoteFragment extends BaseFragment {

    //与 NoteAdapter 的位置顺序相同
    private String[] tags = {"聊装修", "聊材料", "聊产品", "聊家具", "聊软装", "聊家电", "聊智装", "装修吐槽"};
    /**
     * Holds one StageBean per tag at the same index, and only the status is set on each one.
     */
    private ArrayList<StageBean> stages = new ArrayList<>();
    private NoteAdapter tagAdapter;
    private ArrayList<NoteBean> list = new ArrayList<>();
    private AdapterNote adapter;

    @Override
    protected void initViewsAndEvents() {
        // Clearing first matters if initViewsAndEvents runs again on the same instance, because
        // the field keeps its contents. Without it the tags would be doubled and positions would
        // no longer match.
        stages.clear();
        for (int i = 0; i < tags.length; i++) {
            StageBean bean = new StageBean();
            bean.setStatus("0");
            stages.add(bean);
        }
        tagAdapter = new NoteAdapter(getActivity(), stages, "");
        GridView grid_tag = (GridView) mRootView.findViewById(R.id.grid_tag);
        grid_tag.setAdapter(tagAdapter);
        grid_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting every flag before setting one keeps at most one tag selected. For
                // example, tapping position 2 leaves only stages[2] at "1" and requests "聊产品".
                for (StageBean bean : stages) {
                    bean.setStatus("0");
                }
                stages.get(position).setStatus("1");
                tagAdapter.notifyDataSetChanged();
                // The tag text itself is sent as the topic filter, not its index.
                getList(tags[position]);
            }
        });
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdapterNote(getActivity(), list);
        recyclerView.setAdapter(adapter);
        //不带话题时取全部
        getList(null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_note;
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

    private void getList(String tag) {
        // The third argument carries the tag or null, and the fourth is left null, unlike
        // FragmentPostBar, which puts the uid there.
        Api.create().apiService.themeList(ShareprefenceUtil.getLoginUID(mContext), "1", tag, null, null, "100000")
                .compose(RxHelper.<ArrayList<NoteBean>>handleResult())
                .subscribe(new ListSubscriber<NoteBean>(list, adapter));
    }
}
