/*
 * Shows the page for one first-level category: a rotating image banner, a grid of second-level
 * categories and a grid of recommended brands. onCreateView reads the category from the arguments,
 * binds both grids to adapters over lists that start empty, and starts three asynchronous requests
 * whose callbacks refill those lists and notify the adapters. Tapping a category opens a search
 * screen with the two level codes, and tapping a banner page opens its link in a web screen unless
 * the page's link flag is "0". The banner turns pages automatically once data has arrived and
 * while the fragment is resumed, and stops on pause.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BrandRecBean;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.bean.Level2Bean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivitySearchTreasure;
import com.rennovia.plainclothesnet.ui.activity.WebActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.BrandRecadapter;
import com.rennovia.plainclothesnet.ui.adapter.Pro_type_adapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Fragment_pro_type extends Fragment implements OnItemClickListener{


    private Pro_type_adapter adapter;
    private MyGridView  listView,grid_2;
    private ProgressBar progressBar;
    private Level1Bean level1Bean;
    /**
     * Backing list for the category grid's adapter; the click handler indexes it with the tapped
     * position, so both must keep the same contents and order.
     */
    private ArrayList<Level2Bean> list = new ArrayList<>();
    private BrandRecadapter recadapter;
    private ConvenientBanner mBanner;
    /**
     * Milliseconds between automatic page turns, used both when the banner is first built and when
     * it restarts on resume.
     */
    private static final int BINNER_DURATION = 4000;
    private String TAG = "Fragment_pro_type";
    private ArrayList<BrandRecBean> brand  = new ArrayList<>();
    private TextView tv_brand;
    /**
     * Image strings for the banner pages, kept in the same order as shufflingBeanList so a clicked
     * banner position also indexes the matching bean.
     */
    private List<String> mList = new ArrayList<>();
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_type,null);
        mBanner = (ConvenientBanner)view.findViewById(R.id.banner);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listView = (MyGridView)view.findViewById(R.id.grid_1);
        grid_2 = (MyGridView)view.findViewById(R.id.grid_2);
        // The arguments must hold a serialized Level1Bean under "type"; each request and the
        // category click read its level-1 code.
        level1Bean = (Level1Bean) getArguments().getSerializable("type");
        tv_brand = (TextView) view.findViewById(R.id.toptype);
        tv_brand.setText("品牌推荐");
        //获取层级list
        getLevel2List();
        //获取品牌推荐
        getBrand();
        adapter = new Pro_type_adapter(getActivity(),list);
        listView.setAdapter(adapter);
        recadapter = new BrandRecadapter(getActivity(),brand);
        grid_2.setAdapter(recadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("level1",level1Bean.getLevel1Code());
                intent.putExtra("level2",list.get(position).getLevel2Code());
                // An empty keyword string is sent with the two codes.
                intent.putExtra("keywords","");
                intent.setClass(getActivity(), ActivitySearchTreasure.class);
                getActivity().startActivity(intent);
            }
        });
        getShuffling();
        return view;
    }

    //获取品牌
    private void getBrand() {
        Api.create().apiService.getBrand(level1Bean.getLevel1Code(),null)
                .compose(RxHelper.<ArrayList<BrandRecBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<BrandRecBean>>() {
                    @Override
                    protected void _onNext(ArrayList<BrandRecBean> res) {
                        // An empty result hides the brand heading and grid instead of showing an
                        // empty section.
                        if(res.size()>0){
                            brand.clear();
                            brand.addAll(res);
                            recadapter.notifyDataSetChanged();
                        }else {
                            tv_brand.setVisibility(View.GONE);
                            grid_2.setVisibility(View.GONE);
                        }
                        // Only a successful brand response hides the progress bar; the other two
                        // requests and the error path leave it as it is.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    //获取层级分类
    private void getLevel2List() {
        Api.create().apiService.getLevel2(level1Bean.getLevel1Code())
                .compose(RxHelper.<ArrayList<Level2Bean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<Level2Bean>>() {
                    @Override
                    protected void _onNext(ArrayList<Level2Bean> res) {
                        // Clearing first replaces the contents rather than appending, so a
                        // repeated response does not duplicate categories.
                        list.clear();
                        list.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getShuffling() {
        // Requests the banner items with a fixed argument; the response fills both banner lists.
        Api.create().apiService.getUrl("13")
                .compose(RxHelper.<ArrayList<ShufflingBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>() {
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        // On an empty result mList stays empty, the banner is never set up, and
                        // onResume will not start turning.
                        if(res.size()>0){
                            shufflingBeanList.clear();
                            shufflingBeanList.addAll(res);
                            mList.clear();
                            // For example, three items give mList three image strings in response
                            // order, so banner position 1 later maps to shufflingBeanList entry 1.
                            for (int i = 0; i < res.size(); i++) {
                                mList.add(res.get(i).getImg());
                            }
                            initBinner(mList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message);
                        ToastUitl.showLong(message);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (mBanner != null && mList.size() > 0)
            mBanner.startTurning(BINNER_DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if(mBanner!=null){
            // Stopping is unconditional on the list, so it is also called when the banner has no
            // pages.
            mBanner.stopTurning();
        }

    }

    private void initBinner(List<String> list){
        if(mBanner!=null){
            // The two drawables are the page indicator's states; the builder calls chain on the
            // same banner, starting the turn timer and installing one BannerHolder per image
            // string in list.
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, list)
                    .setOnItemClickListener(this)
                    .setManualPageable(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A link flag of "0" means the page has no link, so the tap does nothing; any other value
        // opens the page's href in WebActivity.
        if(!shufflingBeanList.get(position).getIsHref().equals("0")){
            Intent intent = new Intent();
            intent.putExtra("url",shufflingBeanList.get(position).getHref());
            intent.setClass(getActivity(), WebActivity.class);
            startActivity(intent);
        }
    }
}
