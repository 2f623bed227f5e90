/*
 * Lets the user record a bill and see their bills. Tapping tv_add checks that amount and category
 * are filled in, then sends them with today's date, the note and the login uid. On success it
 * clears the inputs and reloads the list. getBillList turns each BillListBean into one text line
 * and refills a simple ArrayAdapter. The list loads once when the views are set up and again after
 * each successful add.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BillListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 装修记账: 记一笔 (addBill: 金额、类别、备注, 日期为今天) 和本人账单列表 (billList)
 */
public class DecorationChargeFragment extends BaseFragment {

    private EditText edt_cost;
    private EditText edt_type;
    private EditText edt_note;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the ArrayAdapter. It is refilled in place and then notifyDataSetChanged
     * redraws it.
     */
    private ArrayList<String> list = new ArrayList<>();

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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_decoration_charge;
    }

    @Override
    protected void initViewsAndEvents() {
        edt_cost = (EditText) mRootView.findViewById(R.id.edt_cost);
        edt_type = (EditText) mRootView.findViewById(R.id.edt_type);
        edt_note = (EditText) mRootView.findViewById(R.id.edt_note);
        // simple_list_item_1 shows each string on its own line in a single text view.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list);
        ((ListView) mRootView.findViewById(R.id.lv_bill)).setAdapter(adapter);
        mRootView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so a field holding only spaces counts as empty. The note may
                // be left empty.
                String cost = edt_cost.getText().toString().trim();
                String type = edt_type.getText().toString().trim();
                String note = edt_note.getText().toString().trim();
                // Amount is checked before category, so only the first missing field is reported.
                if (cost.equals("")) {
                    ToastUtils.toast(mContext, "请输入金额");
                } else if (type.equals("")) {
                    ToastUtils.toast(mContext, "请输入类别");
                } else {
                    addBill(cost, type, note);
                }
            }
        });
        // Loads existing bills as soon as the views are ready, before any add.
        getBillList();
    }

    private void addBill(String cost, String type, String note) {
        // Today's date as zero-padded year-month-day, taken from the device clock in its default
        // time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The arguments go in the order uid, cost, date, note, type, which must match the api
        // method's parameter order.
        Api.create().apiService.addBill(ShareprefenceUtil.getLoginUID(mContext), cost, date, note, type)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(mContext, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(mContext, "记账成功");
                        // Inputs are cleared only on success, so a failed send keeps the typed
                        // values for another try.
                        edt_cost.setText("");
                        edt_type.setText("");
                        edt_note.setText("");
                        // The list is reloaded from the server instead of having the new line
                        // added locally, so it shows what the server stored.
                        getBillList();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getBillList() {
        Api.create().apiService.getBillList(ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.<ArrayList<BillListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<BillListBean>>() {
                    @Override
                    protected void _onNext(ArrayList<BillListBean> res) {
                        // Cleared first, so each load replaces the lines rather than appending to
                        // them.
                        list.clear();
                        for (BillListBean bean : res) {
                            // Fields are joined by two spaces, with 元 after the cost. For example,
                            // type tiles, cost 300 and note grout shows the date, then "tiles
                            // 300元  grout".
                            list.add(bean.getDate() + "  " + bean.getType() + "  " + bean.getCost() + "元  " + bean.getNote());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed load leaves the current lines in place and shows the message as
                        // a long toast.
                        ToastUitl.showLong(message);
                    }
                });
    }
}
