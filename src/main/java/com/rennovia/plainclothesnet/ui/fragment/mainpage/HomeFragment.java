/*
 * Drives the home page: a city picker, a search entry, a banner, a grid of function icons and
 * three product sections. initViewsAndEvents builds each section's adapter over a field list and
 * loads the icons from saved settings. It then starts four independent requests, and each response
 * refills its list and notifies its adapter. Picking a new city updates the shared city and reruns
 * the two city-based requests. A message from the icon editor rebuilds the icons. The banner turns
 * only while the fragment is resumed and images are loaded.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.HotBrandBean;
import com.rennovia.plainclothesnet.bean.IconObject;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.service.ConstantsService;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivityGetPoints;
import com.rennovia.plainclothesnet.ui.activity.ActivityGroupBuying;
import com.rennovia.plainclothesnet.ui.activity.ActivityHouses;
import com.rennovia.plainclothesnet.ui.activity.AllAppActivity2;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;
import com.rennovia.plainclothesnet.ui.activity.DecorationComActivity;
import com.rennovia.plainclothesnet.ui.activity.FastDecorationActivity;
import com.rennovia.plainclothesnet.ui.activity.FreeActivity;
import com.rennovia.plainclothesnet.ui.activity.IntoCommunity;
import com.rennovia.plainclothesnet.ui.activity.LearnToDecorate;
import com.rennovia.plainclothesnet.ui.activity.LetterTradeArea;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.activity.MaintainHomeActivity;
import com.rennovia.plainclothesnet.ui.activity.MyDecorationActivity;
import com.rennovia.plainclothesnet.ui.activity.OverAllActivity;
import com.rennovia.plainclothesnet.ui.activity.RankingListActivity;
import com.rennovia.plainclothesnet.ui.activity.SearchActivity;
import com.rennovia.plainclothesnet.ui.activity.SearchCityActivity;
import com.rennovia.plainclothesnet.ui.activity.SearchNearbyActivity;
import com.rennovia.plainclothesnet.ui.activity.SpecialSaleActivity2;
import com.rennovia.plainclothesnet.ui.activity.SpecialSaleDetailActivity2;
import com.rennovia.plainclothesnet.ui.activity.WebActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.HomeAdapter;
import com.rennovia.plainclothesnet.ui.adapter.HomeAppAdapter;
import com.rennovia.plainclothesnet.ui.adapter.HotBrandAdapter;
import com.rennovia.plainclothesnet.ui.adapter.NewGoodsAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 城市、搜索、轮播图、功能图标 (可在"全部"里编辑), 新品推荐、热门品牌、猜你喜欢
 */
public class HomeFragment extends BaseFragment implements Handler.Callback, OnItemClickListener {

    /**
     * Auto-turn interval in milliseconds for the banner's startTurning, used both on first load
     * and on resume.
     */
    private static final int BINNER_DURATION = 4000;
    /**
     * Request code for the city picker, checked in onActivityResult.
     */
    private static final int REQUEST_CITY = 1;
    private String TAG = "HomeFragment";

    private TextView tv_city;
    private ConvenientBanner mBanner;
    private HomeAppAdapter appAdapter;
    private NewGoodsAdapter newGoodsAdapter;
    private HotBrandAdapter hotBrandAdapter;
    private HomeAdapter homeAdapter;

    /**
     * The grid click reads this list by position, so it must stay in step with what the icon
     * adapter shows.
     */
    private List<IconObject> mApps = new ArrayList<>();
    /**
     * Image URLs for the banner, built in the same order as shufflingBeanList so that one banner
     * position indexes both lists.
     */
    private List<String> mList = new ArrayList<>();
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();
    /**
     * Each of these three lists is given to its adapter and refilled in place by its request,
     * after which the adapter is notified.
     */
    private ArrayList<NewGoodsBean> newGoods = new ArrayList<>();
    private ArrayList<HotBrandBean> hotBrands = new ArrayList<>();
    private ArrayList<NewGoodsBean> guessGoods = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        //"全部"里保存了图标后通知这里
        BaseActivity.mHander.addKeyHandler(HomeFragment.class, this);

        tv_city = (TextView) mRootView.findViewById(R.id.tv_city);
        // Starts with the city stored in MyApplication; onActivityResult changes it.
        tv_city.setText(MyApplication.localCity);
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the fragment so that the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), SearchCityActivity.class), REQUEST_CITY);
            }
        });
        mRootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(SearchActivity.class);
            }
        });
        mBanner = (ConvenientBanner) mRootView.findViewById(R.id.banner);

        //功能图标
        GridView grid_app = (GridView) mRootView.findViewById(R.id.grid_app);
        appAdapter = new HomeAppAdapter(mContext, mApps);
        grid_app.setAdapter(appAdapter);
        grid_app.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches by the icon's name string resource, not by grid position, so
                // reordered icons still open the right page.
                openApp(mApps.get(position).getNameRes());
            }
        });
        // Must come after the adapter is created, because initApps fills appAdapter.
        initApps();

        //新品推荐
        GridView grid_new_goods = (GridView) mRootView.findViewById(R.id.grid_new_goods);
        newGoodsAdapter = new NewGoodsAdapter(mContext, newGoods);
        grid_new_goods.setAdapter(newGoodsAdapter);
        grid_new_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goGoods(newGoods.get(position).getId());
            }
        });

        //热门品牌
        GridView grid_brand = (GridView) mRootView.findViewById(R.id.grid_brand);
        hotBrandAdapter = new HotBrandAdapter(mContext, hotBrands);
        grid_brand.setAdapter(hotBrandAdapter);
        grid_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SpecialSaleDetailActivity2.class);
                // The brand name is passed under the key "bandname".
                intent.putExtra("bandname", hotBrands.get(position).getBrandName());
                startActivity(intent);
            }
        });

        //猜你喜欢
        RecyclerView rv_guess = (RecyclerView) mRootView.findViewById(R.id.rv_guess);
        rv_guess.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeAdapter = new HomeAdapter(mContext, guessGoods);
        homeAdapter.setItemClickListener(new HomeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                goGoods(guessGoods.get(postion).getId());
            }
        });
        rv_guess.setAdapter(homeAdapter);

        // The four requests run independently, so one failing leaves the others unaffected.
        getShuffling();
        getNewGoods();
        getHotBrand();
        getGuessGoods();
    }

    /**
     * 图标: 有保存的用保存的加"全部", 没有时用首页默认的全部图标
     */
    private void initApps() {
        // For example, with three saved icons the grid shows those three plus the last row of
        // allicons_forHome, four entries in all.
        List<IconObject> apps = new ArrayList<>();
        List<IconObject> saved = AllAppActivity2.getfromJson(mContext);
        int[][] icons = ConstantsService.allicons_forHome;
        if (saved.size() == 0) {
            for (int i = 0; i < icons.length; i++) {
                // Each row holds the four ints that IconObject takes, in order.
                apps.add(new IconObject(icons[i][0], icons[i][1], icons[i][2], icons[i][3]));
            }
        } else {
            apps.addAll(saved);
            // Only the last row is appended after the saved icons.
            int[] all = icons[icons.length - 1];
            apps.add(new IconObject(all[0], all[1], all[2], all[3]));
        }
        // Clear then addAll, so repeated calls, such as those from handleMessage, do not stack
        // icons.
        appAdapter.clear();
        appAdapter.addAll(apps);
    }

    private void openApp(int nameRes) {
        // An if/else chain on resource ids; an id with no match does nothing.
        if (nameRes == R.string.soufujin) {
            readyGo(SearchNearbyActivity.class);
        } else if (nameRes == R.string.xuzhuangxiu) {
            readyGo(LearnToDecorate.class);
        } else if (nameRes == R.string.jinxuqu) {
            readyGo(IntoCommunity.class);
        } else if (nameRes == R.string.lingjifen) {
            //领积分
            if (ShareprefenceUtil.getIsLogin(mContext)) {
                readyGo(ActivityGetPoints.class);
            } else {
                readyGo(LoginActivity.class);
            }
        } else if (nameRes == R.string.zhnegtizhuang) {
            readyGo(OverAllActivity.class);
        } else if (nameRes == R.string.zhuangixiugongsi) {
            Intent intent = new Intent(getActivity(), DecorationComActivity.class);
            // Opens the company list with an empty keyword.
            intent.putExtra("keyword2decoration", "");
            startActivity(intent);
        } else if (nameRes == R.string.cantugou) {
            readyGo(ActivityGroupBuying.class);
        } else if (nameRes == R.string.pingpaituangou) {
            readyGo(SpecialSaleActivity2.class);
        } else if (nameRes == R.string.weixiujia) {
            readyGo(MaintainHomeActivity.class);
        } else if (nameRes == R.string.kuaizhuangxiu) {
            readyGo(FastDecorationActivity.class);
        } else if (nameRes == R.string.mianfeiqu) {
            readyGo(FreeActivity.class);
        } else if (nameRes == R.string.paihangbang) {
            readyGo(RankingListActivity.class);
        } else if (nameRes == R.string.zuixinloupan) {
            readyGo(ActivityHouses.class);
        } else if (nameRes == R.string.zhuangxiuriz) {
            readyGo(MyDecorationActivity.class);
        } else if (nameRes == R.string.huiyuanxinmao) {
            readyGo(LetterTradeArea.class);
        } else if (nameRes == R.string.quanbu) {
            readyGo(AllAppActivity2.class);
        }
    }

    private void goGoods(String id) {
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        intent.putExtra("goods_id", id);
        startActivity(intent);
    }

    //轮播图
    private void getShuffling() {
        Api.create().apiService.getUrl("1")
                .compose(RxHelper.<ArrayList<ShufflingBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>() {
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        // An empty response leaves the banner and both lists as they were.
                        if (res.size() > 0) {
                            // shufflingBeanList and mList are rebuilt together from the same
                            // response, so their indices match the position onItemClick receives.
                            shufflingBeanList.clear();
                            shufflingBeanList.addAll(res);
                            mList.clear();
                            for (int i = 0; i < res.size(); i++) {
                                mList.add(res.get(i).getImg());
                            }
                            // Sets two indicator drawables, starts turning, supplies pages through
                            // BannerHolder over mList, routes taps to this fragment and lets the
                            // user swipe.
                            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                                    .startTurning(BINNER_DURATION)
                                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                                        @Override
                                        public BannerHolder createHolder() {
                                            return new BannerHolder();
                                        }
                                    }, mList)
                                    .setOnItemClickListener(HomeFragment.this)
                                    .setManualPageable(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // When isHref is "0" the tap is ignored. Any other value opens the banner's href in
        // WebActivity.
        if (!shufflingBeanList.get(position).getIsHref().equals("0")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", shufflingBeanList.get(position).getHref());
            startActivity(intent);
        }
    }

    //新品推荐
    private void getNewGoods() {
        // Uses the city in MyApplication.cityBean, which is why this request is rerun after a city
        // change.
        Api.create().apiService.newGoods(MyApplication.cityBean.getCity(), "1", "8", null)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        newGoods.clear();
                        newGoods.addAll(res);
                        newGoodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors here are only logged, with no toast, unlike the banner request.
                        Log.e(TAG, "_onError: " + message);
                    }
                });
    }

    //热门品牌
    private void getHotBrand() {
        // Takes no city, so a city change does not refetch brands.
        Api.create().apiService.getHotBrand("1", "8")
                .compose(RxHelper.<ArrayList<HotBrandBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<HotBrandBean>>() {
                    @Override
                    protected void _onNext(ArrayList<HotBrandBean> res) {
                        hotBrands.clear();
                        hotBrands.addAll(res);
                        hotBrandAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                    }
                });
    }

    //猜你喜欢
    private void getGuessGoods() {
        Api.create().apiService.guessGoodsList(MyApplication.cityBean.getCity(), null, "1", "20", null)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        guessGoods.clear();
                        guessGoods.addAll(res);
                        homeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                    }
                });
    }

    /**
     * 选城市页返回 "city": 换城市后重新取按城市的列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the city unchanged.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("city");
            tv_city.setText(city);
            // Both city holders are updated so the requests below use the new city.
            MyApplication.localCity = city;
            MyApplication.cityBean.setCity(city);
            // The banner and the hot brands take no city and are not reloaded.
            getNewGoods();
            getGuessGoods();
        }
    }

    /**
     * AllAppActivity2 保存图标后发来 what 1
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The null check skips any message that arrives before the icon adapter exists.
        if (msg.what == 1 && appAdapter != null) {
            initApps();
        }
        // Returns true for every message, including the ones it ignores.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts turning only when images are loaded; before that, getShuffling starts it.
        if (mBanner != null && mList.size() > 0)
            mBanner.startTurning(BINNER_DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            // Stopped while paused; onResume starts it again.
            mBanner.stopTurning();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with addKeyHandler in initViewsAndEvents, so no message reaches this fragment
        // after its views are gone.
        BaseActivity.mHander.removeKeyHandler(this);
        super.onDestroyView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * All loading happens in initViewsAndEvents.
     */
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
