/*
 * Shows the user's shopping cart as a list of shops, each with its own nested list of items, and
 * keeps a running total for the selected items. dataListRequest loads shops from the API in pages
 * of 20, replacing the list on refresh and appending to it on load-more. Shop, item and select-all
 * checkboxes, quantity changes and deletions all adjust the shared totalPrice field by price times
 * quantity, only for items whose state actually changed, and then redraw the total label. Refresh,
 * which also runs on every onResume, resets the page, the select-all box and the total. Confirm
 * copies the selected items of each shop into OrderInfos and opens ActivityConfirmOrder.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.system.adapter.AdatperShoppingCartItems;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.CanScrollLinearLayoutManager;
import com.rennovia.plainclothesnet.widgets.DeleteRecyclerView;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.PullRefreshRecycleView;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 购物车
 **/
public class ActivityShoppingCart1 extends BaseActivity implements PullRefreshRecycleView.OnRefreshListener{

    @BindView(R.id.activity_shopping_cart_total_price)
    TextView totalPriceTv;
    @BindView(R.id.acticity_shopping_cart_recycler_view)
    XXRecycleView recyclerView;
    @BindView(R.id.acticity_shopping_cart_confirm_tv)
    TextView confirmTv;
    @BindView(R.id.acticity_shopping_cart_select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.shopping_cart_back)
    ImageView cartBack;

    /**
     * Next page number to request; onRefresh resets it to 1, and it advances only after a full
     * page of 20 arrives.
     */
    private int page = 1;
    private List<ShopCartBean> shopList;
    /**
     * Label prefix placed in front of every formatted total shown in totalPriceTv.
     */
    private String TOTAL = "合计：¥";
    private String TAG = "ActivityShoppingCart";
    private RxManager rxManager;
    private CommonRecyclerAdapter<ShopCartBean> mainAdapter;

    /**
     * Read once in initViewsAndEvents to turn pull-to-refresh on.
     */
    private boolean canRefresh = true;

    /**
     * Sum of price times quantity over the selected items. Each handler adds or subtracts a
     * per-item delta rather than recomputing it from the list, and it starts again from 0 whenever
     * the first page is loaded.
     */
    private double totalPrice;                                                  //最终价格

    /**
     * One instance is reused; each confirm click replaces its order list and its address.
     */
    private OrderInfos orderInfos;                                          //订单信息

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_shopping_cart1;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before the first request and before the RECYCLEVIEW_STATE subscription, and
        // cleared in onDestroy.
        rxManager = new RxManager();
        dataListRequest(true);
        orderInfos = new OrderInfos();

        shopList = new ArrayList<>();

        // Each shop row binds its own AdatperShoppingCartItems over that shop's cart list, so the
        // item callbacks close over this row's shopCartBean, adapter and itemPosition.
        mainAdapter = new CommonRecyclerAdapter<ShopCartBean>(ActivityShoppingCart1.this, shopList, R.layout.item_main_shopping_cart) {
            @Override
            public void convert(CommonViewHolder holder, final ShopCartBean shopCartBean, final int itemPosition, final boolean b) {
                DeleteRecyclerView itemRecycleView = (DeleteRecyclerView) holder.getView(R.id.item_main_shopping_cart_re);
                final CheckBox mainBname = (CheckBox) holder.getView(R.id.item_main_shopping_cart_bname);
                final CheckBox itemEdit = (CheckBox) holder.getView(R.id.item_main_edit);
                final AdatperShoppingCartItems adatperItems = new AdatperShoppingCartItems(ActivityShoppingCart1.this, shopCartBean.getCartList(), itemPosition);

                itemRecycleView.setLayoutManager(new LinearLayoutManager(ActivityShoppingCart1.this));
                itemRecycleView.setAdapter(adatperItems);
                mainBname.setText(shopCartBean.getBname());
                // The old listener is removed before setChecked, so restoring the saved state on a
                // recycled row does not run the shop handler and change totalPrice.
                mainBname.setOnCheckedChangeListener(null);
                mainBname.setChecked(shopCartBean.isChecked());

                //购物车商家选择监听
                mainBname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        shopCartBean.setChecked(isChecked);                                                                                         // 设置选择状态,进行刷新
                        //改变商品 选择状态
                        for (CartListBean cartListBean : adatperItems.getDatas()) {
                            //监听用户取消  监听用户选择
                            if (!isChecked == cartListBean.isSelect()) {
                                // Only items whose state differs from the new shop state are
                                // changed and counted, so items that already match are not added
                                // twice. For example, checking a shop that has item A (12.5 x 2,
                                // selected) and item B (5 x 1, not selected) adds only 5.
                                cartListBean.setSelect(isChecked);                                                                          //设置全部商品选择状态
                                totalPrice = isChecked ? totalPrice + cartListBean.getPrice() * cartListBean.getTotal() : totalPrice - cartListBean.getPrice() * cartListBean.getTotal();          //设置总价
                            }
                        }
                        // Any exception from the redraw is ignored, so the label below is still
                        // updated.
                        try {
                            mainAdapter.notifyDataSetChanged();
                        } catch (Exception e) {}
                        totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));                                                                  //显示最终价格
                    }
                });

                //购物车产品编辑化
                itemEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the button text changes; no other code here reads the edit state.
                        itemEdit.setText(isChecked ? "完成" : "编辑");
                    }
                });

                //商品价格加减回调
                adatperItems.setOnNumChangedListener(new AdatperShoppingCartItems.OnNumUpClickListener() {
                    @Override
                    public void onNumClick(Boolean isUp, int childPosition) {
                        // childPosition indexes the shop's cart list, which is the same list
                        // passed to the items adapter.
                        dataUpdateRequest(shopCartBean.getCartList().get(childPosition), isUp, adatperItems);                              //更新请求数据
                    }
                });

                //商品子项选择回调
                adatperItems.setOnChildCheckedListene(new AdatperShoppingCartItems.OnChildCheckedListene() {
                    @Override
                    public void onChildChecked(Boolean isChecked, CartListBean cartListBean, int childCheckedNum) {
                        /**
                         * 子项选择回调
                         *      选择回调：则总价+子项*数量
                         *      取消回调：则总价-子项*数量
                         *      由回调判断子项是否需要+或-
                         *
                         */

                        cartListBean.setSelect(isChecked);                                  //设置是否选中状态
                        //设置子项是否选中
                        try {
                            mainAdapter.notifyDataSetChanged();
                        } catch (Exception e) {}

                        //判断该项选择状态
                        totalPrice = isChecked ? totalPrice + cartListBean.getPrice() * cartListBean.getTotal() : totalPrice - cartListBean.getPrice() * cartListBean.getTotal();
                        // By this point the total has moved by price times quantity; for example,
                        // an item at 12.5 with quantity 2 moves it by 25 in either direction.
                        totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));                               //显示最终价格
                    }
                });

                //商品删除请求回调
                itemRecycleView.setOnItemClickListener(new DeleteRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {}

                    @Override
                    public void onDeleteClick(int position) {
                        // itemPosition is the shop's adapter position captured when this row was
                        // bound; deleteRequest uses it to remove the shop once its last item is
                        // gone.
                        deleteRequest(shopCartBean.getCartList().get(position), adatperItems, itemPosition);
                    }
                });
            }
        };

        //下拉刷新视图
        final CanScrollLinearLayoutManager linearLayoutManager = new CanScrollLinearLayoutManager(ActivityShoppingCart1.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mainAdapter);
        recyclerView.setPullRefreshEnabled(canRefresh);
        recyclerView.setOnLoadMoreListener(new XXRecycleView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                //加载下一页
                dataListRequest(false);
            }

            @Override
            public void loadEnd() {

            }
        });
        // Pull-to-refresh calls onRefresh below, which restarts from page 1.
        recyclerView.setOnRefreshListener(this);

        selectAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //改变商品 选择状态
                for (ShopCartBean shopCartBean : mainAdapter.getDatas()) {
                    //监听用户取消  监听用户选择
                    if (!shopCartBean.isChecked() == isChecked) {
                        // Only shops whose state differs are set. Items whose state differs are
                        // set below and the total follows them.
                        shopCartBean.setChecked(isChecked);                                                                          //设置全部商品选择状态
                    }
                    // Runs for every shop, even one whose flag already matched, because its items
                    // can still differ. For example, an already checked shop with one unselected 5
                    // x 1 item adds 5 when select-all is checked.
                    for (CartListBean cartListBean : shopCartBean.getCartList()) {
                        if (!isChecked == cartListBean.isSelect()) {
                            cartListBean.setSelect(isChecked);
                            totalPrice = isChecked ? totalPrice + cartListBean.getPrice() * cartListBean.getTotal() : totalPrice - cartListBean.getPrice() * cartListBean.getTotal();
                        }
                    }
                }
                // Setting the model flags ran no row listener; this redraw rebinds every row, and
                // each rebind detaches the shop listener before it restores the box.
                mainAdapter.notifyDataSetChanged();
                totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));                                                                    //显示最终价格
            }
        });

        //RecycleView状态监听（是否需要上下滑动）
        rxManager.on("RECYCLEVIEW_STATE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                Log.e(TAG, "call: "+aBoolean.toString() );
                // The flag posted on RECYCLEVIEW_STATE turns vertical scrolling of the outer list
                // on or off.
                linearLayoutManager.setCanScrollV(aBoolean);
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new ShopCartBean for each shop that holds only its selected items,
                // reusing the same item objects, so the shown list is left as it is.
                List<ShopCartBean> list=new ArrayList<ShopCartBean>();
                for (ShopCartBean shopCartBean : mainAdapter.getDatas()) {
                    String level1Codes =null;
                    ShopCartBean shopCartBean1 =new ShopCartBean();
                    shopCartBean1.setCartList(new ArrayList<CartListBean>());
                    for (CartListBean cartListBean : shopCartBean.getCartList()){
                        if (cartListBean.isSelect()){
                            shopCartBean1.getCartList().add(cartListBean);
                            // The shop name, id and freight come from the first selected item,
                            // together with an empty coupon.
                            if (shopCartBean1.getCartList().size()==1){
                                shopCartBean1.setBname(shopCartBean1.getCartList().get(0).getBname());
                                shopCartBean1.setBuid(shopCartBean1.getCartList().get(0).getBuid());
                                shopCartBean1.setFreight(shopCartBean1.getCartList().get(0).getFreight());
                                shopCartBean1.setCoupons(new DiscountCouponBean());
                            }
                            // Level-one codes of the selected items are joined with commas; for
                            // example, codes a and b give "a,b", and a shop with no selected item
                            // keeps null.
                            if (level1Codes==null){
                               level1Codes=cartListBean.getLevel1Code();
                            }else{
                                level1Codes=level1Codes+","+cartListBean.getLevel1Code();
                            }
                        }
                    }
                    shopCartBean1.setLevel1Code(level1Codes);
                    // Shops with no selected item are left out of the order.
                    if (shopCartBean1.getCartList()!=null&&shopCartBean1.getCartList().size()>0){
                        list.add(shopCartBean1);
                    }

                }

                // Nothing opens when no item is selected.
                if (list.size()>0){
                    orderInfos.setOrderList(list);
                    orderInfos.setAddressBean(new AddressBean());
                    Intent intent =new Intent(ActivityShoppingCart1.this,ActivityConfirmOrder.class);
                    intent.putExtra("orderInfos",orderInfos);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 商品数量加减请求
     *
     * @param cartListBean
     * @param isAdd
     * @param adatperItems
     */
    private void dataUpdateRequest(final CartListBean cartListBean, final boolean isAdd, final AdatperShoppingCartItems adatperItems) {
        //快速点击，停止服务请求
        if (Utils.isFastClick(400L)) return;
        // The quantity sent is one above or below the shown one. The local value, the row and the
        // total change only after the server accepts it, and a failure just shows the message.
        final int newTotal = isAdd ? cartListBean.getTotal() + 1 : cartListBean.getTotal() - 1;
        Api.create()
                .apiService
                .shopCartUpDataRequest(cartListBean.getCartId(), newTotal)                 //购物车id
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object object) {
                        //1.数据总数加减
                        //2.刷新单元项
                        //3.刷新总价
                        // The total moves by the unit price times the change from the shown
                        // quantity to the one sent, and only when the item is selected. For
                        // example, price 12.5 going from 2 to 3 adds 12.5.
                        if (cartListBean.isSelect()) {
                            totalPrice = totalPrice + cartListBean.getPrice() * (newTotal - cartListBean.getTotal());
                        }
                        // Set after the total update, because that update needs the old quantity
                        // to compute its delta.
                        cartListBean.setTotal(newTotal);
                        adatperItems.notifyDataSetChanged();
                        totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 删除请求
     *
     * @param cartListBean
     */
    private void deleteRequest(final CartListBean cartListBean, final AdatperShoppingCartItems adatperItems, final int position) {
        // Deletes one item by its cart id for the logged-in user.
        Api.create()
                .apiService
                .shopCartDeleteRequest(cartListBean.getCartId(), MyApplication.getApp().appUser.getUid())
                .compose(RxHelper.<CartNo>handleResult())
                .subscribe(new RxSubscriber<CartNo>() {

                    @Override
                    protected void _onNext(CartNo cartNo) {
                        //1.数据总数量加减
                        //2.刷新单元项
                        MyApplication.getApp().getAppUser2().setCartNo(cartNo.getCartNo());
                        // The server's new cart count is stored on the app user and posted on
                        // RxBus under "cartNo" for any subscribers to that key.
                        RxBus.getInstance().post("cartNo", Integer.valueOf(cartNo.getCartNo()));
                        // Only a selected item is counted in the total, so price times quantity is
                        // subtracted only in that case.
                        if (cartListBean.isSelect()) {
                            totalPrice = totalPrice - cartListBean.getPrice() * cartListBean.getTotal();
                            totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));
                        }
                        adatperItems.remove(cartListBean);
                        // When the shop's last item is gone, the shop row at position is removed
                        // as well.
                        if (adatperItems.getItemCount() <= 0) {
                            mainAdapter.remove(mainAdapter.getDatas().get(position));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * 请求数据
     */
    private void dataListRequest(final Boolean isFirst) {
        // Requests the current page, size 20, for the saved login uid; distinct drops any list
        // equal to one this request has already emitted.
        Api.create()
                .apiService
                .shopCartRequest(ShareprefenceUtil.getLoginUID(this), page, 20)
                .compose(RxHelper.<List<ShopCartBean>>handleResult())
                .distinct()
                .subscribe(new RxSubscriber<List<ShopCartBean>>() {
                    @Override
                    protected void _onNext(List<ShopCartBean> list) {
                        // A first-page load replaces every shop and restarts the total at 0; later
                        // pages are appended instead.
                        if (isFirst) {
                            mainAdapter.replaceAll(list);
                            totalPrice=0;
                            totalPriceTv.setText(TOTAL + Utils.formatMoney(totalPrice));
                        } else {
                            mainAdapter.addAll(list);
                        }
                        //判断是否达到加载数据，达到继续加载
                        if (list.size() == 20) {
                            // A full page of 20 means more may follow, so the page counter moves
                            // on and load-more stays on; a shorter page, including an empty one,
                            // turns load-more off.
                            page++;
                            recyclerView.setLoadMoreEnabled(true);
                        } else {
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(ActivityShoppingCart1.this,message);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the pull-to-refresh indicator once the request completes.
                        recyclerView.stopRefresh();
                    }
                });
    }

    /**
     * These overrides switch off the base activity's translucency, EventBus binding and custom
     * transitions for this screen.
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
    @Override
    protected void onDestroy() {
        // Clears the subscriptions held by rxManager, including the RECYCLEVIEW_STATE one, before
        // the activity is destroyed.
        if (rxManager != null)
            rxManager.clear();
        super.onDestroy();
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        // Reloads the cart from page 1 every time the screen returns, so the selection starts
        // empty and the total starts at 0.
        onRefresh();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Unchecking select-all first runs its listener if the box was checked, which deselects
        // every item; the total is then set to 0 anyway before the reload.
        selectAllCb.setChecked(false);
        page = 1;
        totalPrice=0;
        dataListRequest(true);
    }
    @Override
    public void refreshEnd() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back button handler after the base onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shopping_cart_back})
    public void onViewClicked() {
        // Closes the cart screen; the binder calls this when the back button is clicked.
        finish();
    }
}
