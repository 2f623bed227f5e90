/*
 * Shows a paged goods list that the user can sort with checkboxes and narrow through a side filter
 * dialog of price, category and brand. Every list request passes the shared page, type, level1,
 * level2, keywords and commitBean values to goodsList. Any sort or filter change therefore ends in
 * onRefresh, which resets page to 1 and replaces the list, while onLoadMore appends the next page
 * of 20. Two startup requests fill the category and brand lists that the dialog's grids show. A
 * top-right popup menu leads to the message, home and search screens.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BrandRecBean;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.bean.ShaiXuanCommitBean;
import com.rennovia.plainclothesnet.bean.fenlieListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.material.adapter.SearchAdapter1;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠区
 */
public class ActivitySearchTreasure2 extends BaseActivity
        implements XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * These fields are filled and later nulled by ActivitySearchTreasure2$$ViewBinder. They are
     * package-private so that the binder can assign them directly.
     */
    @BindView(R.id.activity_search_treasure_recycler_view)
    XRecyclerView xRecyclerview;
    @BindView(R.id.view_search_treasure_top_layout_cb1)
    CheckBox zh;//综合
    @BindView(R.id.view_search_treasure_top_layout_cb2)
    CheckBox xl;//销量
    @BindView(R.id.view_search_treasure_top_layout_cb3)
    CheckBox zk;//折扣
    @BindView(R.id.shaixuan)
    CheckBox shaixuan;//筛选

    /**
     * This is the 1-based page sent to goodsList. onRefresh resets it to 1, and onLoadMore raises
     * it before each request.
     */
    private int page = 1;
    /**
     * This list is shared with SearchAdapter1. getList replaces its contents and getListMore
     * appends to it, and each then calls notifyDataSetChanged.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();
    private SearchAdapter1 adapter;
    private String TAG = "ActivitySearchTreasure";
    /**
     * Sort code sent as goodsList's type argument. It is empty until a checkbox changes it. After
     * that it is "3" or "4" from xl and "1" or "2" from zk, and whichever box changed last wins.
     */
    private String type = "";//排序类型
    /**
     * Holds the dialog's price, category and brand choices. Its getters supply the price and brand
     * arguments of every goodsList call.
     */
    ShaiXuanCommitBean commitBean = new ShaiXuanCommitBean();
    private XXDialog mDialogUtil;//筛选dialog
    private CommonRecyclerAdapter<fenlieListBean> mFenLeiAdapter;
    /**
     * Category entries shown by the filter dialog. The handler fills this list from getLevel1List,
     * and each new mFenLeiAdapter wraps the same list, so each item's status flag persists between
     * dialog openings.
     */
    private List<fenlieListBean> mFenLeiDatas = new ArrayList<>();
    private Handler mHandler;
    private ArrayList<Level1Bean> level = new ArrayList<>();
    /**
     * level1 and level2 start null and keywords starts empty. Intent extras and dialog taps
     * overwrite them before later requests read them.
     */
    private String level1, level2, keywords = "";
    /**
     * Brand entries fetched by getBrand. Each new mBrandAdapter wraps this same list, so brand
     * selection flags also persist.
     */
    private ArrayList<BrandRecBean> brand = new ArrayList<>();
    private CommonRecyclerAdapter<BrandRecBean> mBrandAdapter;
    private PopupWindow popupWindow;

    private void initXRecyclerview() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(mLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置xRecyclerView的适配器
        xRecyclerview.setLoadingListener(this);
        // The adapter holds the same list object that the request callbacks mutate, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new SearchAdapter1(this, list);
        xRecyclerview.setAdapter(adapter);

        // zh leaves type unchanged and only reloads, so the list keeps whatever sort xl or zk set
        // last.
        zh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onRefresh();
            }
        });

        xl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sends "3" and unchecked sends "4". Both states trigger a reload from
                // page 1.
                if (b) {
                    type = "3";
                } else {
                    type = "4";
                }
                onRefresh();
            }
        });

        zk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sends "1" and unchecked sends "2". Because zk and xl share type,
                // toggling one discards the other's code.
                if (b) {
                    type = "1";
                } else {
                    type = "2";
                }
                onRefresh();
            }
        });

        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShaiXuan();
            }
        });
        // The first load runs here, after the adapter is attached, so its results have a view to
        // land in.
        onRefresh();
        //处理分类数据
        getLevel1List();
        // getLevel1List's callback calls handleMessage on this object directly rather than posting
        // a message. Case 2 therefore runs on whatever thread delivered the result.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2://展示分类数据
                        // Each Level1Bean becomes an unselected fenlieListBean appended to
                        // mFenLeiDatas. The list is only added to, never cleared here.
                        level = (ArrayList<Level1Bean>) msg.obj;
                        for (int i = 0; i < level.size(); i++) {
                            fenlieListBean tmp = new fenlieListBean();
                            tmp.setLevel1Name(level.get(i).getLevel1Name());
                            tmp.setLevel1Code(level.get(i).getLevel1Code());
                            tmp.setStatus(false);
                            mFenLeiDatas.add(tmp);
                        }
                        break;
                }
            }
        };
    }

    private void getBrand() {
        // Brands are requested for the level1 current at call time. A non-empty result replaces
        // brand, while an empty one leaves the earlier entries in place. Errors are logged and
        // shown as a toast.
        Api.create().apiService.getBrand(level1, "1").compose(RxHelper.<ArrayList<BrandRecBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<BrandRecBean>>() {
                    @Override
                    protected void _onNext(ArrayList<BrandRecBean> res) {
                        if (res.size() > 0) {
                            brand.clear();
                            brand.addAll(res);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Loads the current page, which onRefresh has set to 1, and replaces the list contents. On
     * success only the refresh indicator is stopped. On error both indicators are stopped,
     * whichever gesture started the load.
     */
    private void getList() {
        Api api = Api.create();
        api.apiService
                .goodsList("1", MyApplication.cityBean.getCity(), "1", "" + page, "20", commitBean.getMinPrice(), commitBean.getMaxPrice(), type, level1, level2, commitBean.getBrandName(), keywords, "", "")
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<GoodsBean>>(this, true) {
                    @Override
                    protected void _onNext(ArrayList<GoodsBean> res) {
                        // The list is cleared before adding, so page 1 always replaces the
                        // previous results, even when the response is empty.
                        list.clear();
                        list.addAll(res);
                        adapter.notifyDataSetChanged();
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    /**
     * Appends the page that onLoadMore selected. A full page of 20 keeps loading open. A shorter
     * page, for example 7 items on page 3, is appended and then setNoMore(true) stops further
     * loads, as does an empty page.
     */
    private void getListMore() {
        Api api = Api.create();
        api.apiService
                .goodsList("1", MyApplication.cityBean.getCity(), "1", "" + page, "20", commitBean.getMinPrice(), commitBean.getMaxPrice(), type, level1, level2, commitBean.getBrandName(), keywords, "", "")
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<GoodsBean>>(this, true) {
                    @Override
                    protected void _onNext(ArrayList<GoodsBean> res) {
                        if (res.size() > 0) {
                            list.addAll(res);
                            adapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            // Twenty matches the page size passed to goodsList above. A short page
                            // is taken to be the last one.
                            if (res.size() < 20) {
                                xRecyclerview.setNoMore(true);
                            }
                        } else {
                            xRecyclerview.setNoMore(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        page = page - 1;
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Base-class hooks: this screen uses layout activity_th, with no translucent status bar, no
     * loading target view, no EventBus and no custom transition.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_th;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
    protected void initViewsAndEvents() {
        // level1 and level2 are read only when a level1 extra exists. keywords is read again below
        // so that an intent with keywords alone still sets it.
        if (getIntent().hasExtra("level1")) {
            level1 = getIntent().getStringExtra("level1");//一级分类
            level2 = getIntent().getStringExtra("level2");//二级分类
            keywords = getIntent().getStringExtra("keywords");//搜索关键字
        }
        if (getIntent().hasExtra("keywords"))
            keywords = getIntent().getStringExtra("keywords");//搜索关键字
        // Brands are requested with the level1 from the intent, before any filter choice exists.
        getBrand();
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "特惠区", R.drawable.icon_three_point, "", "");
        registBack();
        // initXRecyclerview fires the first onRefresh, which reads the extras above, so they must
        // be read first.
        initXRecyclerview();
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Every sort change and the dialog's OK button route here: page resets to 1 and getList
     * replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // page advances before the request. A failed load-more steps it back.
        page = page + 1;
        getListMore();
    }

    /**
     * 进行筛选
     */
    private void doShaiXuan() {
        // A new dialog and new adapters are built on each tap. Because the adapters wrap
        // mFenLeiDatas and brand, earlier selection flags are still shown.
        mDialogUtil = new XXDialog(this, R.layout.shaixuan) {
            String minPrice = "", maxPrice = "";

            @Override
            public void convert(final DialogViewHolder holder) {
                holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Only OK applies the prices and reloads. Category and brand taps have already
                // written to commitBean and level1 by this point.
                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    //提交筛选结果
                    @Override
                    public void onClick(View v) {
                        // Inputs are sent as trimmed strings without parsing. An empty field sends
                        // an empty string as that bound.
                        minPrice = ((EditText) holder.getView(R.id.ed_price_low)).getText().toString().trim();
                        commitBean.setMinPrice(minPrice);
                        maxPrice = ((EditText) holder.getView(R.id.ed_price_high)).getText().toString().trim();
                        commitBean.setMaxPrice(maxPrice);
                        Log.w("////=", commitBean.toString());
                        onRefresh();
                        mDialogUtil.dismiss();
                    }
                });
                //展示分类\品牌
                XXRecycleView xxre_fenlei = (XXRecycleView) holder.getView(R.id.xxre_fenlei);
                // Categories and brands are laid out in three-column grids.
                xxre_fenlei.setLayoutManager(new GridLayoutManager(ActivitySearchTreasure2.this, 3));
                XXRecycleView xxre_pinpai = (XXRecycleView) holder.getView(R.id.xxre_pinpai);
                xxre_pinpai.setLayoutManager(new GridLayoutManager(ActivitySearchTreasure2.this, 3));
                mFenLeiAdapter = new CommonRecyclerAdapter<fenlieListBean>(ActivitySearchTreasure2.this, mFenLeiDatas, R.layout.item_shaixuan_btn) {
                    @Override
                    public void convert(CommonViewHolder commonHolder, final fenlieListBean item, int i, boolean b) {
                        // A selected item's button is disabled, which marks the choice and ignores
                        // repeat taps.
                        commonHolder.getView(R.id.tv).setEnabled(!item.isStatus());
                        commonHolder.setText(R.id.tv, item.getLevel1Name());
                        commonHolder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selection is single-choice: every flag is cleared before the
                                // tapped one is set. level1 changes at once, so the next request
                                // by any path uses it even if OK is never pressed.
                                for (fenlieListBean fenlieListBean : mFenLeiAdapter.getDatas()) {
                                    fenlieListBean.setStatus(false);
                                }//之前选中的置为false
                                item.setStatus(true);
                                commitBean.setLevel1Code(item.getLevel1Code());
                                commitBean.setLevel1Name(item.getLevel1Name());
                                level1 = commitBean.getLevel1Code();
                                mFenLeiAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                xxre_fenlei.setAdapter(mFenLeiAdapter);
                mBrandAdapter = new CommonRecyclerAdapter<BrandRecBean>(ActivitySearchTreasure2.this, brand, R.layout.item_shaixuan_btn) {
                    @Override
                    public void convert(CommonViewHolder commonHolder, final BrandRecBean item, int i, boolean b) {
                        commonHolder.getView(R.id.tv).setEnabled(!item.isStatus());
                        commonHolder.setText(R.id.tv, item.getBrandName());
                        commonHolder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (BrandRecBean fenlieListBean : mBrandAdapter.getDatas()) {
                                    fenlieListBean.setStatus(false);
                                }//之前选中的置为false
                                item.setStatus(true);
                                commitBean.setBrandName(item.getBrandName());
                                // A brand tap keeps level1 in step with a category already stored
                                // in commitBean. With none stored, level1 keeps its earlier value,
                                // for example the one from the intent.
                                if (!TextUtils.isEmpty(commitBean.getLevel1Code())) {
                                    level1 = commitBean.getLevel1Code();
                                }
                                mBrandAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                xxre_pinpai.setAdapter(mBrandAdapter);
                // Clears the price inputs and the category and brand choices in both the beans and
                // commitBean. It does not reload the list.
                holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((EditText) holder.getView(R.id.ed_price_low)).setText("");
                        ((EditText) holder.getView(R.id.ed_price_high)).setText("");
                        for (fenlieListBean fenlieListBean : mFenLeiAdapter.getDatas()) {
                            fenlieListBean.setStatus(false);
                        }//之前选中的置为false
                        mFenLeiAdapter.notifyDataSetChanged();
                        for (BrandRecBean brandRecBean : mBrandAdapter.getDatas()) {
                            brandRecBean.setStatus(false);
                        }
                        mBrandAdapter.notifyDataSetChanged();
                        commitBean.setBrandName("");
                        commitBean.setLevel1Code("");
                        commitBean.setLevel1Name("");
                        // level1 goes back to null, which is its initial state when no level1
                        // extra was given.
                        level1 = null;
                        commitBean.setMaxPrice("");
                        commitBean.setMinPrice("");
                    }
                });
            }
        }.fromRightToMiddle().fullHeight().showDialog();
    }

    /**
     * 获取分类
     */
    private void getLevel1List() {
        // The category list is fetched once, from initXRecyclerview. The result is handed to
        // mHandler as message 2.
        Api.create().apiService.getLevel1().compose(RxHelper.<ArrayList<Level1Bean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<Level1Bean>>() {
                    @Override
                    protected void _onNext(ArrayList<Level1Bean> res) {
                        Message message = Message.obtain();
                        message.obj = res;
                        message.what = 2;
                        mHandler.handleMessage(message);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //////////////////菜单
    /**
     * 创建PopupWindow
     */
    private void showPopupWindow(View v) {
        // The window is built once and reused. All three menu items report to this activity's
        // onClick.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }
        // Showing the window while it is already visible does nothing. Otherwise it drops below
        // the anchor, shifted 250 pixels to the left.
        if (popupWindow.isShowing()) {
        } else {
            int xoffInPixels = v.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + v.getRight() + ",view.getMeasuredWidth()=" + v.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            popupWindow.showAsDropDown(v, -250, 0);
        }
    }

    /**
     * Activity结束时，PopupWindow对象也需要结束掉
     */
    @Override
    protected void onStop() {
        // Dismissing here means the menu is never still open when the screen comes back to the
        // foreground.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
        // existing MainActivity. The other two items open MessageActivity or SearchActivity
        // through readyGo.
        switch (v.getId()) {
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
        }
    }
}
