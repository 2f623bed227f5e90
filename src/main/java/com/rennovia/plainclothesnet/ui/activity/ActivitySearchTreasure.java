/*
 * Shows a two-column product grid that can be searched, sorted, filtered, refreshed by pulling
 * down and paged by pulling up. initViewsAndEvents reads intent extras into level1, level2 and
 * keywords, starts the brand request and calls initXRecyclerview, which sets up the grid and
 * listeners, loads page one and requests first-level categories. Each product query goes through
 * onRefresh or onLoadMore, which set page and call getList or getListMore. Those read the shared
 * fields type, level1, level2, keywords and commitBean when the request is built, so a control
 * only needs to change them and then refresh. The filter dialog edits commitBean and level1 over
 * the brand and category lists loaded earlier.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;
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
import com.rennovia.plainclothesnet.ui.itemdecration.SpaceItemDecoration;
import com.rennovia.plainclothesnet.ui.material.adapter.SearchAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class ActivitySearchTreasure extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.activity_search_treasure_recycler_view)
    XRecyclerView xRecyclerview;
    @BindView(R.id.activity_search_treasure_back_iv)
    ImageView back;
    @BindView(R.id.view_search_treasure_top_layout_cb1)
    CheckBox zh;
    @BindView(R.id.view_search_treasure_top_layout_cb2)
    CheckBox xl;
    @BindView(R.id.view_search_treasure_top_layout_cb3)
    CheckBox zk;
    @BindView(R.id.shaixuan)
    CheckBox shaixuan;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_searchbox)
    EditText tv_searchbox;
    /**
     * Built over list, so changing list's contents and calling notifyDataSetChanged is how results
     * reach the grid.
     */
    private SearchAdapter adapter;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    private ArrayList<GoodsBean> list=new ArrayList<>();
    private String TAG="ActivitySearchTreasure";
    /**
     * Sort value passed to goodsList, empty until a toggle sets it. Checking xl gives "3" and
     * unchecking gives "4"; zk gives "1" or "2"; zh leaves it unchanged. Only the most recent
     * toggle's value is sent.
     */
    private String type = "";
    /**
     * Holds the dialog's price range, category and brand. Its getters feed every goodsList call,
     * so the values stay in effect across refreshes until they are changed or reset.
     */
    ShaiXuanCommitBean commitBean=new ShaiXuanCommitBean();
    /**
     * Category choices for the filter dialog, filled by mHandler; each item's status flag marks
     * the selected one.
     */
    private List<fenlieListBean> mFenLeiDatas=new ArrayList<>();
    private CommonRecyclerAdapter<BrandRecBean> mBrandAdapter;
    private CommonRecyclerAdapter<fenlieListBean> mFenLeiAdapter;
    private XXDialog mDialogUtil;

    /**
     * Converts the first-level category response (what 2) into dialog items; getLevel1List calls
     * its handleMessage directly.
     */
    private Handler mHandler;
    private ArrayList<Level1Bean> level=new ArrayList<>();
    private String keywords="";
    /**
     * Brand choices for the filter dialog. getBrand replaces the contents only when the response
     * is non-empty, so an empty reply keeps the current brands.
     */
    private ArrayList<BrandRecBean> brand=new ArrayList<>();
    /**
     * Category code sent with every goodsList request; set from the intent, or by a category or
     * brand tap in the dialog.
     */
    private String level1;
    private String level2;

    //初始化RecyclerView
    private void initXRecyclerview() {

        //创建布局管理
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        linearLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(linearLayoutManager);
        //设置布局管理器和瀑布流 处理item滚动 跳动
        linearLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //设置Item增加、移除动画
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        xRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(this,5)));
        //设置下拉刷新的样式
        xRecyclerview.setRefreshProgressStyle(2);
        //设置上拉加载的样式
        xRecyclerview.setLoadingMoreProgressStyle(2);
        //设置下拉刷新的箭头图标
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置下拉的监听
        xRecyclerview.setLoadingListener(this);

        // The adapter shares the list instance that getList and getListMore fill.
        adapter = new SearchAdapter(ActivitySearchTreasure.this,list);
        xRecyclerview.setAdapter(adapter);

        // Any change to zh, checked or not, reloads page one with whatever type is currently set.
        zh.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRefresh();
            }
        });

        // For example, checking zk and then checking xl leaves type "3", because each toggle
        // overwrites the same field before reloading.
        xl.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "3";
                } else {
                    type = "4";
                }
                onRefresh();
            }
        });

        zk.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "1";
                } else {
                    type = "2";
                }
                onRefresh();
            }
        });

        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShaiXuan();
            }
        });

        // The first load runs here, after the adapter and listeners exist, because getList's
        // callbacks use adapter and xRecyclerview.
        onRefresh();

        getLevel1List();

        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 2:
                        level = (ArrayList<Level1Bean>) msg.obj;
                        // Each Level1Bean's name and code are copied into a new unselected item
                        // and appended; items already in mFenLeiDatas are kept.
                        for (int i = 0; i<level.size();i++){
                            fenlieListBean item = new fenlieListBean();
                            item.setLevel1Name(level.get(i).getLevel1Name());
                            item.setLevel1Code(level.get(i).getLevel1Code());
                            item.setStatus(false);
                            mFenLeiDatas.add(item);
                        }
                        break;
                }
            }
        };

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keywords is overwritten even when the trimmed text is empty. Blank input only
                // shows a toast, but the empty keyword is then used by the next refresh from any
                // other control.
                keywords=tv_searchbox.getText().toString().trim();
                if(keywords.equals("")){
                    ToastUtils.toast(ActivitySearchTreasure.this,"请输入搜索内容");
                }else{
                    onRefresh();
                }


            }
        });

        // Enter in the search box runs the same search as the icon.
        editSearch();

    }

    //设置edittext
    private void editSearch() {
    tv_searchbox.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacting only to ACTION_DOWN stops one press of Enter from searching twice, once per
            // down and once per up event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),

                        InputMethodManager.HIDE_NOT_ALWAYS);

                keywords=tv_searchbox.getText().toString().trim();
                if(keywords.equals("")){
                    ToastUtils.toast(ActivitySearchTreasure.this,"请输入搜索内容");
                }else{
                    onRefresh();
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return false;
        }

    });

    }

    //品牌联网请求
    private void getBrand() {
        // Requests brands for the current level1 with "1" as the second argument. Because this
        // runs once from initViewsAndEvents, the brand list reflects the category from the intent.
        // Errors are logged and shown but leave brand unchanged.
        Api.create().apiService.getBrand(level1,"1").compose(RxHelper.<ArrayList<BrandRecBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<BrandRecBean>>() {
                    @Override
                    protected void _onNext(ArrayList<BrandRecBean> res) {
                        if (res.size() > 0){
                            brand.clear();;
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

    //获取商品列表
    private void getList() {
        // Asks for page `page` with a size of "20", the city from MyApplication.cityBean, and the
        // current filters, sort and keyword. This is the page-one path, so a successful result
        // replaces the grid's contents.
        Api.create().apiService.goodsList(null,
                MyApplication.cityBean.getCity(),
                "1",
                page+"",
                "20",
                commitBean.getMinPrice(),
                commitBean.getMaxPrice(),
                type,
                level1,
                level2,
                commitBean.getBrandName(),
                keywords,"","")
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<GoodsBean>>(this,true) {
                    @Override
                    protected void _onNext(ArrayList<GoodsBean> res) {
                        // Clearing before adding makes a refresh replace the shown results rather
                        // than append to them.
                        list.clear();
                        list.addAll(res);
                        adapter.notifyDataSetChanged();
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                        // On error both indicators are completed, because the request does not
                        // record whether it came from a refresh or a load-more.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    //上拉加载更多
    private void getListMore() {
        // Uses the same query as getList, but page has already been incremented by onLoadMore.
        Api.create().apiService.goodsList(null,
                MyApplication.cityBean.getCity(),
                "1",
                page+"", "20",
                commitBean.getMinPrice(),
                commitBean.getMaxPrice(),
                type,
                level1,
                level2,
                commitBean.getBrandName(),
                keywords,"","")
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<GoodsBean>>(this,true) {
                    @Override
                    protected void _onNext(ArrayList<GoodsBean> res) {
                        // The page size of 20 decides the end of the data. 20 items are appended
                        // and more loading stays enabled. 7 items are appended and setNoMore is
                        // called. 0 items only calls setNoMore.
                        if (res.size() > 0){
                            list.addAll(res);
                            adapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            if (res.size() < 20){
                                xRecyclerview.setNoMore(true);
                            }
                        }else {
                            xRecyclerview.setNoMore(true);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message );
                        ToastUitl.showLong(message);
                        // Undoes onLoadMore's increment so the next pull asks for the same page
                        // again.
                        page--;
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_treasure;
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
    protected void initViewsAndEvents() {


        //接收传入的参数
        if(getIntent().hasExtra("level1")){
            // When level1 is passed, level2 and keywords are read with it.
            level1 = getIntent().getStringExtra("level1");
            level2 = getIntent().getStringExtra("level2");
            keywords = getIntent().getStringExtra("keywords");
        }
        // Reading keywords on its own lets a caller start a keyword-only search without category
        // extras.
        if(getIntent().hasExtra("keywords")){
            keywords = getIntent().getStringExtra("keywords");
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getBrand runs before initXRecyclerview, so the brand request uses level1 from the
        // intent.
        getBrand();
        initXRecyclerview();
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
     * Shared by pull-down, the three toggles, both search triggers and the dialog's confirm
     * button: page goes back to 1 and the current query is fetched again.
     */
    @Override
    public void onRefresh() {
        page=1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, so getListMore sends the next page number.
        page++;
        getListMore();
    }

    //筛选弹窗
    private void doShaiXuan() {

        // A new dialog is built on every open. convert wires its views to the shared fields, and
        // minPrice and maxPrice live only as long as this dialog instance.
        mDialogUtil = new XXDialog(this, R.layout.shaixuan) {
            String minPrice="";
            String maxPrice="";
            @Override
            public void convert(final DialogViewHolder holder) {
                //重置
                holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //确定
                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Prices are stored as trimmed text and may be empty. After both are
                        // stored, onRefresh reloads page one with the new filter and the dialog
                        // closes.
                        minPrice=((EditText) holder.getView(R.id.ed_price_low)).getText().toString().trim();
                        commitBean.setMinPrice(minPrice);
                        maxPrice=((EditText) holder.getView(R.id.ed_price_high)).getText().toString().trim();
                        commitBean.setMaxPrice(maxPrice);
                        Log.w("////=",commitBean.toString());
                        onRefresh();
                        mDialogUtil.dismiss();
                    }
                });

                XXRecycleView xxre_fenlei=(XXRecycleView)holder.getView(R.id.xxre_fenlei);
                xxre_fenlei.setLayoutManager(new GridLayoutManager(ActivitySearchTreasure.this, 3));

                XXRecycleView xxre_pinpai=(XXRecycleView)holder.getView(R.id.xxre_pinpai);
                xxre_pinpai.setLayoutManager(new GridLayoutManager(ActivitySearchTreasure.this, 3));

                // Single selection: the item whose status is true is drawn disabled. Tapping an
                // item clears every status, marks this item, copies its code and name into
                // commitBean and level1, and redraws. The choice takes effect on the next refresh.
                mFenLeiAdapter = new CommonRecyclerAdapter<fenlieListBean>(ActivitySearchTreasure.this,mFenLeiDatas, R.layout.item_shaixuan_btn) {
                    @Override
                    public void convert(CommonViewHolder holder, final fenlieListBean item, int position, boolean pressed) {
                        holder.getView(R.id.tv).setEnabled(item.isStatus() ? false : true);
                        holder.setText(R.id.tv, item.getLevel1Name());
                        holder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                for (fenlieListBean bean : mFenLeiAdapter.getDatas()) {

                                    bean.setStatus(false);
                                }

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
                // Built directly over the brand list filled by getBrand. A tap selects one brand
                // the same way and stores its name. It copies commitBean's category code into
                // level1 only when a category is set, so an empty code never overwrites level1.
                mBrandAdapter = new CommonRecyclerAdapter<BrandRecBean>(ActivitySearchTreasure.this,  brand, R.layout.item_shaixuan_btn) {
                    @Override
                    public void convert(CommonViewHolder holder, final BrandRecBean item, int position, boolean pressed) {
                        holder.getView(R.id.tv).setEnabled(item.isStatus() ? false : true);
                        holder.setText(R.id.tv,item.getBrandName());
                        holder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                for (BrandRecBean bean : mBrandAdapter.getDatas()) {
                                    bean.setStatus(false);
                                }

                                item.setStatus(true);
                                commitBean.setBrandName(item.getBrandName());
                                if (!TextUtils.isEmpty(commitBean.getLevel1Code())) {
                                    level1 = commitBean.getLevel1Code();
                                }
                                mBrandAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                };
                xxre_pinpai.setAdapter(mBrandAdapter);

                // A view keeps one click listener, so this one replaces the earlier tv_reset
                // listener. It clears both price fields, the category selection, and commitBean's
                // category and prices. brandName, brand selections and level1 are not touched, and
                // nothing reloads until confirm.
                holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((EditText) holder.getView(R.id.ed_price_low)).setText("");
                        ((EditText) holder.getView(R.id.ed_price_high)).setText("");
                        for (fenlieListBean bean : mFenLeiAdapter.getDatas()) {

                            bean.setStatus(false);
                        }

                        mFenLeiAdapter.notifyDataSetChanged();
                        commitBean.setLevel1Code("");
                        commitBean.setLevel1Name("");
                        commitBean.setMaxPrice("");
                        commitBean.setMinPrice("");
                    }
                });
            }
        }.fromRightToMiddle().fullHeight().showDialog();
    }

    //获取一级分类
    private void getLevel1List() {

        // The response is wrapped in a Message with what 2 and passed straight to
        // mHandler.handleMessage, so the conversion runs inside _onNext instead of being queued.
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
}
