/*
 * Shows the user's shopping cart: it loads pages of stores from the API and flattens each one into
 * a header row followed by its item rows in one adapter list. It lets the user tick items, whole
 * stores or everything, change quantities and delete items, all through server calls. The running
 * sum of ticked rows lives in totalPrice and in the text of totalPriceTv. Each row click first
 * reloads totalPrice by parsing that label, so the label is the value the handlers read back. page
 * tracks which server page to ask for next.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.CartNo;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.ui.system.adapter.AdapterShoppingCart;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivityShoppingCart extends BaseActivity implements XRecyclerView.LoadingListener, AdapterClickListener<CartListBean>, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.activity_shopping_cart_total_price)
    TextView totalPriceTv;
    @BindView(R.id.acticity_shopping_cart_recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.acticity_shopping_cart_confirm_tv)
    TextView confirmTv;
    @BindView(R.id.acticity_shopping_cart_select_all_cb)
    CheckBox selectAllCb;
    /**
     * Holds one flat list in which group header rows (isGroup true) are each followed by that
     * store's item rows; row handlers index into it by adapter position.
     */
    AdapterShoppingCart adapter;
    private OrderInfos orderInfos;
    /**
     * Next page to request: 1 on refresh, advanced only after a full page of 20 stores arrives.
     */
    private int page = 1;
    /**
     * Working total of ticked rows. Row clicks overwrite it from the label first; select-all
     * writes only the label.
     */
    private double totalPrice;
    /**
     * Prefix of the total label; it is stripped before parsing the label back to a double, so
     * every setText must use the same prefix.
     */
    private String TOTAL = "合计：¥";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_shopping_cart;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "购物车", 0, null, null);
        registBack();

        orderInfos = new OrderInfos();
        adapter = new AdapterShoppingCart(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        // Load-more stays off until a full first page shows more may exist.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // Opens ActivityConfirmOrder with orderInfos, carrying the list and a new AddressBean,
        // only when the list has entries.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ShopCartBean> list = new ArrayList<>();
                if (list.size() > 0) {
                    orderInfos.setOrderList(list);
                    orderInfos.setAddressBean(new AddressBean());
                    Intent intent = new Intent(ActivityShoppingCart.this, ActivityConfirmOrder.class);
                    intent.putExtra("orderInfos", orderInfos);
                    startActivity(intent);
                }
            }
        });

        // Starts the first load through the pull-to-refresh path, so it runs the same reset as a
        // user pull.
        recyclerView.refresh();
        // Select-all listens for clicks rather than checked changes, so the setChecked calls made
        // from code in other handlers do not trigger a re-selection.
        selectAllCb.setOnClickListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Every reloaded row comes back unticked, so select-all is cleared to match.
        selectAllCb.setChecked(false);
        // Page 1 makes addItems replace the list instead of appending to it.
        page = 1;
        dataListRequest();
    }

    @Override
    public void onLoadMore() {
        // Uses the page value that the last full reply already advanced.
        dataListRequest();
    }

    //修改购物车数量
    private void dataUpdateRequest(final CartListBean bean, final boolean isAdd) {
        // The new quantity is computed before the call and sent as an absolute value; for example,
        // 3 with minus sends 2.
        final int newTotal = isAdd ? bean.getTotal() + 1 : bean.getTotal() - 1;
        Api.create().apiService
                .shopCartUpDataRequest(bean.getCartId(), newTotal)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object object) {
                        if (bean.isSelect()) {
                            // The total moves by the unit price times the change from the shown
                            // quantity to the one sent. For example, 12.5 moves 50.0 to 62.5.
                            // Unselected rows leave the total untouched.
                            totalPrice = totalPrice + bean.getPrice() * (newTotal - bean.getTotal());
                        }
                        // The row changes only after the server accepts, so a failed call leaves
                        // the shown quantity as it was.
                        bean.setTotal(newTotal);
                        adapter.notifyDataSetChanged();
                        totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error toast is shown only when Utils.isFastClick(1500) returns true.
                        if(Utils.isFastClick(1500)){
                            ToastUitl.showLong(message);
                        }

                    }
                });
    }

    //删除购物车
    private void deleteRequest(final CartListBean object, final int position) {
        Api.create().apiService
                .shopCartDeleteRequest(object.getCartId(), MyApplication.getApp().appUser.getUid())
                .compose(RxHelper.<CartNo>handleResult())
                .subscribe(new RxSubscriber<CartNo>() {
                    @Override
                    protected void _onNext(CartNo cartNo) {
                        // Finds the row's current index instead of trusting the clicked position,
                        // since the list may have changed while the call was pending; a row
                        // already gone is ignored.
                        int at = adapter.getList().indexOf(object);
                        if (at < 0) {
                            return;
                        }
                        if (object.isSelect()) {
                            // Removes the whole line amount of a ticked row; for example, price
                            // 12.5 with quantity 4 takes off 50.0.
                            totalPrice = totalPrice - object.getPrice() * object.getTotal();
                        }
                        // at is the row's index in the flat adapter list when the reply arrives. The
                        // header check below reads at - 1, which is the item's own header or an
                        // earlier sibling.
                        adapter.getList().remove(at);
                        // drop the group header when its last child was removed
                        if (adapter.getList().get(at - 1).isGroup()
                                && ((at - 1) == (adapter.getList().size() - 1)
                                || adapter.getList().get(at).isGroup())) {
                            // For example, [H, A, H2, B] minus A at 1 leaves [H, H2, B]. Row 0 is
                            // a header and row 1 is another, so H at 0 is removed.
                            adapter.getList().remove(at - 1);
                        }
                        adapter.notifyDataSetChanged();

                        selectAllCb.setChecked(adapter.isSelectAll());
                        // Stores the server's new cart count on the app user and posts it on RxBus
                        // under "cartNo" for subscribers of that key.
                        MyApplication.getApp().getAppUser2().setCartNo(cartNo.getCartNo());
                        RxBus.getInstance().post("cartNo", cartNo.getCartNo());

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(ActivityShoppingCart.this, message);
                    }
                });
    }

    private String TAG = "ActivityShoppingCart";

    //刷新数据
    private void dataListRequest() {
        // The stored login uid is the first argument and 20 is the page size.
        String url = ShareprefenceUtil.getLoginUID(this);
        Api.create().apiService
                .shopCartRequest(url, page, 20)
                .compose(RxHelper.<List<ShopCartBean>>handleResult())
                .subscribe(new RxSubscriber<List<ShopCartBean>>() {
                    @Override
                    protected void _onNext(List<ShopCartBean> objects) {
                        // A header row carrying bname and buid is added before the first item of
                        // each store. A store with an empty cartList adds no header and no rows.
                        List<CartListBean> list = new ArrayList<>();
                        for (int i = 0; i < objects.size(); i++) {
                            for (int j = 0; j < objects.get(i).getCartList().size(); j++) {
                                if (j == 0) {
                                    CartListBean cartListBean = new CartListBean();
                                    cartListBean.setBname(objects.get(i).getBname());
                                    cartListBean.setBuid(objects.get(i).getBuid());
                                    cartListBean.setGroup(true);
                                    cartListBean.setSelect(false);
                                    list.add(cartListBean);
                                }
                                CartListBean listBean = objects.get(i).getCartList().get(j);
                                listBean.setGroup(false);
                                listBean.setSelect(false);
                                list.add(listBean);
                            }
                        }

                        // Sums the prices of ticked rows in this reply. On later pages the shown
                        // total is parsed and added, so the label accumulates across pages.
                        double total = 0;
                        for (CartListBean bean : list) {
                            if (bean.isSelect()) {
                                total += bean.getPrice();
                            }
                        }
                        if (page != 1) {
                            total += Double.parseDouble(totalPriceTv.getText().toString().trim().replace(TOTAL, ""));
                        }
                        totalPriceTv.setText(TOTAL + Utils.formatMoney(total));
                        // page == 1 replaces the list; any later page appends.
                        adapter.addItems(list, page == 1);
                        recyclerView.refreshComplete();
                        // The count is of stores, not item rows: 20 stores means another page may
                        // follow, so page advances and load-more turns on; fewer ends paging.
                        if (objects.size() == 20) {
                            page++;
                            recyclerView.setLoadingMoreEnabled(true);
                        } else {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(ActivityShoppingCart.this, message);
                        // Stops the refresh indicator on failure too, so a failed pull does not
                        // spin forever.
                        recyclerView.refreshComplete();
                    }
                });
    }

    @Override
    public void onClick(CartListBean object, View view, int position) {
        // Reloads the total from the label so it includes changes that only touched the label,
        // such as select-all or a page load.
        totalPrice = Double.parseDouble(totalPriceTv.getText().toString().trim().replace(TOTAL, ""));
        switch (view.getId()) {
            case R.id.item_shopping_cart_child_shopping_delete_tv:
                deleteRequest(object, position);
                break;
            case R.id.item_shopping_cart_child_shopping_minus_tv:
                dataUpdateRequest(object, false);
                break;
            case R.id.item_shopping_cart_child_shopping_add_tv:
                dataUpdateRequest(object, true);
                break;
            case R.id.item_shopping_cart_child_cb:
                CheckBox checkBox = (CheckBox) view;
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state; ticking 12.5 × 2 adds 25.0.
                if (checkBox.isChecked()) {
                    totalPrice += object.getPrice() * object.getTotal();
                } else {
                    totalPrice -= object.getPrice() * object.getTotal();
                }
                adapter.getList().get(position).setSelect(checkBox.isChecked());
                selectAllCb.setChecked(adapter.isSelectAll());
                break;
            case R.id.item_shopping_cart_group_cb:
                // Walks the rows after the header until the next header. Only rows whose state
                // actually flips count, so already-ticked rows are not added twice.
                CheckBox groupCheckBox = (CheckBox) view;
                adapter.getList().get(position).setSelect(groupCheckBox.isChecked());
                double groupPrice = 0;
                for (int i = position + 1; i < adapter.getList().size(); i++) {
                    CartListBean bean = adapter.getList().get(i);
                    if (bean.isGroup()) {
                        break;
                    }
                    if (groupCheckBox.isChecked()) {
                        if (!bean.isSelect()) {
                            groupPrice += bean.getPrice() * bean.getTotal();
                        }
                    } else {
                        if (bean.isSelect()) {
                            groupPrice += bean.getPrice() * bean.getTotal();
                        }
                    }
                    bean.setSelect(groupCheckBox.isChecked());
                }
                // For example, ticking a store whose A (10 × 1) is already ticked and whose B (5 ×
                // 2) is not gives groupPrice 10, so the total rises by 10.
                if (groupCheckBox.isChecked()) {
                    totalPrice += groupPrice;
                } else {
                    totalPrice -= groupPrice;
                }
                // The children's checkboxes changed too, so the whole list is redrawn, not just
                // the header.
                adapter.notifyDataSetChanged();
                selectAllCb.setChecked(adapter.isSelectAll());
                break;
        }
        // The label is rewritten after every branch. For delete and quantity changes this writes
        // the pre-call total, and their replies rewrite it later.
        totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // The total comes from adapter.setSelectAll and is written only to the label; totalPrice
        // picks it up at the next row click.
        if (v.getId() == R.id.acticity_shopping_cart_select_all_cb) {
            double total;
            if (selectAllCb.isChecked()) {
                total = adapter.setSelectAll(true);
            } else {
                total = adapter.setSelectAll(false);
            }
            totalPriceTv.setText(TOTAL + Utils.formatMoney(total));
        }
    }
}
