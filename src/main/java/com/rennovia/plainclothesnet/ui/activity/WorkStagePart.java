/*
 * Shows construction progress for the order in the "orderId" extra: worker name and address, a
 * grid of eight stages, and a list of work records. initViewsAndEvents connects StageAdapter to
 * stages and TraceListAdapter to list, then calls getInfo and refresh. The two requests are
 * independent, and each one fills only its own list and views. refresh is public so the records
 * can be reloaded without rebuilding the screen.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.StageBean;
import com.rennovia.plainclothesnet.bean.WorkPartBean;
import com.rennovia.plainclothesnet.bean.WorkStageInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.StageAdapter;
import com.rennovia.plainclothesnet.ui.adapter.TraceListAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 施工进度: 订单 orderId 的工地信息 (workStageInfo), 八个阶段 (StageAdapter) 和施工记录 (workStageDetail, TraceListAdapter, 可评论)
 */
public class WorkStagePart extends BaseActivity {

    private TextView tv_worker;
    private TextView tv_address;
    private GridView gv_stage;
    private RecyclerView recyclerView;
    private StageAdapter stageAdapter;
    private TraceListAdapter adapter;
    /**
     * getInfo clears and refills this list in place, so StageAdapter always sees the same object.
     */
    private ArrayList<StageBean> stages = new ArrayList<>();
    /**
     * Shared by TraceListAdapter and the ListSubscriber in refresh. It must stay the same instance
     * for both.
     */
    private ArrayList<WorkPartBean> list = new ArrayList<>();
    private String orderId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("orderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_stage;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "施工进度", -1, "", "");
        registBack();
        tv_worker = (TextView) findViewById(R.id.tv_worker);
        tv_address = (TextView) findViewById(R.id.tv_address);
        gv_stage = (GridView) findViewById(R.id.gv_stage);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        stageAdapter = new StageAdapter(this, stages);
        gv_stage.setAdapter(stageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TraceListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Both requests start only after the adapters exist, because their callbacks use
        // stageAdapter and the list adapter.
        getInfo();
        refresh();
    }

    private void getInfo() {
        Api.create().apiService.workStageInfo(orderId)
                .compose(RxHelper.<WorkStageInfo>handleResult())
                .subscribe(new RxSubscriber<WorkStageInfo>(mContext, false) {
                    @Override
                    protected void _onNext(WorkStageInfo res) {
                        tv_worker.setText("施工人员：" + res.getWorkerName());
                        tv_address.setText("地址：" + res.getAddress());
                        // workStage 为当前阶段 1~8, 已到的阶段 status 为 "1"
                        int now = Integer.parseInt(res.getWorkStage());
                        // Clearing first means a repeated call still leaves exactly eight entries
                        // instead of adding more.
                        stages.clear();
                        // The grid always has eight cells, whatever stage the server reports.
                        for (int i = 0; i < 8; i++) {
                            StageBean bean = new StageBean();
                            bean.setStatus(i < now ? "1" : "0");
                            stages.add(bean);
                        }
                        // The list was changed in place, so the adapter must be told to redraw.
                        stageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 重新取施工记录, 评论成功后 TraceListAdapter 也调用
     */
    public void refresh() {
        // Reuses the same list and adapter on every call, so a reload updates the existing view.
        Api.create().apiService.workStageDetail(orderId)
                .compose(RxHelper.<ArrayList<WorkPartBean>>handleResult())
                .subscribe(new ListSubscriber<WorkPartBean>(list, adapter));
    }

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
