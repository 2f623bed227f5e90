/*
 * Publishes a forum post made of a title, a body and exactly one topic picked from a fixed grid.
 * stages holds one StageBean per entry of tags. The grid click handler keeps the selected bean's
 * status and the tag field in step. The commit handler checks title, then content, then topic, and
 * stops at the first empty one. commit then sends everything through addTheme with an empty string
 * in the fourth slot. On success it toasts and finishes.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.StageBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.NoteAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 发帖: 标题、内容和一个话题 (addTheme), 不带图片
 */
public class PublishNoteActivity extends BaseActivity {

    //与 NoteAdapter 的位置顺序相同
    private String[] tags = {"聊装修", "聊材料", "聊产品", "聊家具", "聊软装", "聊家电", "聊智装", "装修吐槽"};
    /**
     * Built in initViewsAndEvents with one bean per tag, so stages.get(i) and tags[i] describe the
     * same topic; the adapter gets this same list.
     */
    private ArrayList<StageBean> stages = new ArrayList<>();
    private NoteAdapter adapter;
    /**
     * Empty means no topic has been chosen yet; the commit check rejects that case, and otherwise
     * the value is sent as the topic.
     */
    private String tag = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_note;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "发帖", -1, "", "");
        registBack();
        // The list size follows tags.length, and every status starts at "0", so no topic is
        // selected when the screen opens.
        for (int i = 0; i < tags.length; i++) {
            StageBean bean = new StageBean();
            bean.setStatus("0");
            stages.add(bean);
        }
        adapter = new NoteAdapter(this, stages, "");
        GridView grid_tag = (GridView) findViewById(R.id.grid_tag);
        grid_tag.setAdapter(adapter);
        grid_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单选: 选中的话题 status 为 "1"
                for (StageBean bean : stages) {
                    bean.setStatus("0");
                }
                // Example: tapping position 2 resets all statuses to "0", sets stages[2] to "1"
                // and sets tag to "聊产品".
                stages.get(position).setStatus("1");
                tag = tags[position];
                // Statuses were changed in place on the shared list, so the grid must be told to
                // redraw.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are looked up on each tap instead of being kept in fields.
                String title = ((EditText) findViewById(R.id.edt_title)).getText().toString().trim();
                String content = ((EditText) findViewById(R.id.edt_content)).getText().toString().trim();
                if (title.equals("")) {
                    Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
                } else if (content.equals("")) {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                } else if (tag.equals("")) {
                    Toast.makeText(mContext, "请选择话题", Toast.LENGTH_SHORT).show();
                } else {
                    commit(title, content);
                }
            }
        });
    }

    /**
     * The base-activity hooks below turn off KitKat translucency, EventBus binding and the custom
     * transition, supply no loading view and ignore network changes.
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The uid is read from the stored login. The selected topic comes from the tag field, not from
     * a parameter. On error only a long toast appears, and the post stays on screen.
     */
    private void commit(String title, String content) {
        Api.create().apiService.addTheme(ShareprefenceUtil.getLoginUID(this), title, content, "", tag)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(mContext, "发布成功");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
}
