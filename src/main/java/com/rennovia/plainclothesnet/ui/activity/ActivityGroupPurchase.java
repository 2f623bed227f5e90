/*
 * Loads one group-buy team and its members and lets the user join it. initViewsAndEvents builds a
 * five-column member grid and starts getGroupInfo and getGroupUsers together. Each fills its own
 * state (infoBean or users) and then calls showMissing, so the remaining count is right whichever
 * answer comes last. The join button sends a logged-out user to LoginActivity; otherwise it opens
 * the order page with groupId and the stored goods bean.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GroupBuyInfoBean;
import com.rennovia.plainclothesnet.bean.GroupUserListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.GroupPeopleAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 参团: 一个正在开的团. The int extra "groupId" (from ActivityGroupBuying's open groups and
 * ActivityGroupDetail's recommended groups) loads the goods through addGroupBuyInfo and the members
 * through groupUserList, the leader first. Joining goes on to ActivityGroupConfirmOrder with
 * groupId and the goods, as ActivityGroupDetail's join button does.
 */
public class ActivityGroupPurchase extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "groupId" extra, with 0 when the extra is missing; both requests use it.
     */
    private int groupId;
    private GroupBuyInfoBean infoBean;
    /**
     * The same list object is handed to GroupPeopleAdapter, so it must be changed in place (clear
     * and addAll) rather than replaced, and the adapter then notified.
     */
    private ArrayList<GroupUserListBean> users = new ArrayList<>();
    private GroupPeopleAdapter adapter;
    private TextView tvPeopleNum;

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getInt("groupId", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_purchase;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "参团", -1, "", "");
        registBack();
        tvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupPeopleAdapter(this, users);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_go_group).setOnClickListener(this);
        getGroupInfo();
        getGroupUsers();
    }

    private void getGroupInfo() {
        Api.create().apiService
                .addGroupBuyInfo(groupId)
                .compose(RxHelper.<GroupBuyInfoBean>handleResult())
                .subscribe(new RxSubscriber<GroupBuyInfoBean>(this, false) {
                    @Override
                    protected void _onNext(GroupBuyInfoBean bean) {
                        // Stored before showMissing runs, because showMissing does nothing while
                        // infoBean is null.
                        infoBean = bean;
                        ((TextView) findViewById(R.id.tv_name)).setText(bean.getGoodsName());
                        ((TextView) findViewById(R.id.tv_price)).setText("¥" + bean.getTeamPrice() + "  " + bean.getTeamNum() + "人团");
                        // The cover path from the bean is appended to a fixed server base. The
                        // default thumbnail shows while loading and on failure.
                        Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getCoverImg())
                                .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
                                .error(R.drawable.default_liebiaoxiaotu)
                                .into((ImageView) findViewById(R.id.iv_picture));
                        showMissing();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getGroupUsers() {
        Api.create().apiService
                .groupUserList(groupId)
                .compose(RxHelper.<ArrayList<GroupUserListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<GroupUserListBean>>(this, false) {
                    @Override
                    protected void _onNext(ArrayList<GroupUserListBean> res) {
                        users.clear();
                        users.addAll(res);
                        adapter.notifyDataSetChanged();
                        // Called after users is refreshed, so the count uses the new size even if
                        // the goods info arrived first.
                        showMissing();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /** 还差几人成团: the team size less the members, once the goods are in. */
    private void showMissing() {
        // For example, teamNum "5" with three members gives 还差2人成团. getTeamNum is a string, so it
        // goes through Integer.parseInt.
        if (infoBean != null) {
            tvPeopleNum.setText("还差" + (Integer.parseInt(infoBean.getTeamNum()) - users.size()) + "人成团");
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_go_group is registered with this listener, so v needs no check. Login state is
        // read again on every click.
        if (!ShareprefenceUtil.getIsLogin(this)) {
            readyGo(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("groupId", groupId);
            // Passed as a Serializable under "infoBean", next to the "groupId" int that
            // ActivityGroupConfirmOrder reads.
            bundle.putSerializable("infoBean", infoBean);
            readyGo(ActivityGroupConfirmOrder.class, bundle);
        }
    }

    /**
     * The remaining hooks opt out of translucency, the event bus, custom transitions, a loading
     * view and network callbacks.
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
