/*
 * Manages the user's delivery addresses: it lists them, adds, edits and deletes them, marks a
 * default, and hands a chosen one back. getList fetches the list for the login uid on start, on
 * pull-to-refresh and after every successful add or edit. Delete and set-default instead change
 * the adapter only after the server agrees. The 新增 title text and each row's edit button both open
 * showEdit, which picks addAddress or updateAddress by whether it got a bean. The
 * AdapterClickListener onClick handles the row buttons by view id; a tap on a whole row goes
 * through the adapter's item listener.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.AdapterManagerAddress;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.List;

/**
 * 收货地址: 地址列表 (AdapterManagerAddress), 新增、编辑、删除、设为默认;
 * 点一行把该地址以 "AddressBean" 发给下单页并返回
 */
public class ActivityManagerAddress extends BaseActivity implements AdapterClickListener<AddressBean> {

    /**
     * Kept as a field so getList's callbacks can end the refresh animation.
     */
    private XRecyclerView xRecyclerView;
    private AdapterManagerAddress adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.xrecycler_view;
    }

    @Override
    protected void initViewsAndEvents() {
        // right_tv, given the text 新增 by the last argument, opens an empty dialog for adding an
        // address.
        initTitle(true, true, false, false, true, R.drawable.icon_back_blue, "收货地址", -1, "", "新增");
        registBack();
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdit(null);
            }
        });
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view_recycler);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading more is off and onLoadMore is empty. The whole list arrives in one request, so
        // only refresh needs handling.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter = new AdapterManagerAddress(this);
        adapter.setOnItemClickListener(new AdapterManagerAddress.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, AddressBean addressBean) {
                // Any receiver must listen for the same "AddressBean" tag to get the chosen bean.
                RxBus.getInstance().post("AddressBean", addressBean);
                finish();
            }
        });
        xRecyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Uses the same 1 and 100000 pair as the other lists. refreshComplete runs on both
        // outcomes so the pull indicator stops either way.
        Api.create().userService.getListData(ShareprefenceUtil.getLoginUID(mContext), 1, 100000)
                .compose(RxHelper.<List<AddressBean>>handleResult())
                .subscribe(new RxSubscriber<List<AddressBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AddressBean> res) {
                        xRecyclerView.refreshComplete();
                        adapter.addItems(res, true);
                    }

                    @Override
                    protected void _onError(String message) {
                        xRecyclerView.refreshComplete();
                        ToastUitl.showLong(message);
                    }
                });
    }

    //设为默认、编辑、删除
    @Override
    public void onClick(final AddressBean item, View view, final int position) {
        // View ids other than the three below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.item_address_info_set_default_cb:
                // Resends the row's own person, address, mobile and area with status 1, so only
                // the default flag changes. On success, setDefaultAddress updates the rows locally
                // by position without reloading.
                Api.create().userService.updateAddress(item.getAddressId(), item.getPerson(), item.getAddress(), item.getMobile(), item.getArea(), 1)
                        .compose(RxHelper.<String>handleResult())
                        .subscribe(new RxSubscriber<String>(mContext, false) {
                            @Override
                            protected void _onNext(String s) {
                                adapter.setDefaultAddress(position);
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showLong(message);
                            }
                        });
                break;
            case R.id.item_address_info_edit_tv:
                showEdit(item);
                break;
            case R.id.item_address_info_delete_tv:
                // The row is removed by object only after the server confirms; on failure it stays
                // and the message is toasted.
                Api.create().userService.delAddress(item.getAddressId())
                        .compose(RxHelper.<String>handleResult())
                        .subscribe(new RxSubscriber<String>(mContext, false) {
                            @Override
                            protected void _onNext(String s) {
                                adapter.removeItem(item);
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showLong(message);
                            }
                        });
                break;
        }
    }

    //item 为 null 时新增, 否则编辑该地址
    private void showEdit(final AddressBean item) {
        // A fresh dialog view is inflated on each call, so the fields start blank when adding and
        // are filled from item when editing.
        final View view = View.inflate(this, R.layout.dialog_address, null);
        final EditText edt_person = (EditText) view.findViewById(R.id.edt_person);
        final EditText edt_mobile = (EditText) view.findViewById(R.id.edt_mobile);
        final EditText edt_area = (EditText) view.findViewById(R.id.edt_area);
        final EditText edt_address = (EditText) view.findViewById(R.id.edt_address);
        if (item != null) {
            edt_person.setText(item.getPerson());
            edt_mobile.setText(item.getMobile());
            edt_area.setText(item.getArea());
            edt_address.setText(item.getAddress());
        }
        new AlertDialog.Builder(this)
                .setTitle(item == null ? "新增地址" : "编辑地址")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The values are read when 保存 is pressed. After validation they go to
                        // addAddress when item is null, and otherwise to updateAddress with the
                        // item's current addStatus, so editing leaves the default flag alone. Both
                        // calls take person, address, mobile and area in that order, which differs
                        // from the dialog's field order.
                        String person = edt_person.getText().toString().trim();
                        String mobile = edt_mobile.getText().toString().trim();
                        String area = edt_area.getText().toString().trim();
                        String address = edt_address.getText().toString().trim();
                        // All four trimmed fields must be non-empty; otherwise a toast is shown
                        // and no request is sent.
                        if (person.equals("") || mobile.equals("") || area.equals("") || address.equals("")) {
                            ToastUitl.showLong("请填写完整的地址信息");
                            return;
                        }
                        (item == null
                                ? Api.create().userService.addAddress(ShareprefenceUtil.getLoginUID(mContext), person, address, mobile, area)
                                : Api.create().userService.updateAddress(item.getAddressId(), person, address, mobile, area, item.getAddStatus()))
                                .compose(RxHelper.<String>handleResult())
                                .subscribe(new RxSubscriber<String>(mContext, false) {
                                    @Override
                                    protected void _onNext(String s) {
                                        // Success reloads the whole list rather than patching the
                                        // adapter, so the new or changed address appears as the
                                        // server returns it.
                                        getList();
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUitl.showLong(message);
                                    }
                                });
                    }
                })
                .show();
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
