/*
 * Shows a merchant screen whose tabs come from a level-1 category request. getfenlei fetches the
 * categories and pushes them through mHandler into mFenLeiDatas; initTable then builds one
 * ShangJiaFenLieFragment per category in a ViewPager linked to the TabLayout. Picking a category
 * in MoreFenlei returns its code, and onActivityResult selects the tab with that code.
 * initThisView sets up another layout: a ranked merchant list with voting and a horizontal
 * selector row, where a vote makes getRankDetail refresh the ranks. mFenLeiDatas is read by the
 * handler, the page titles and the result lookup, so its indices must match tab positions.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Level1Bean;
import com.rennovia.plainclothesnet.bean.MfenlieListBean;
import com.rennovia.plainclothesnet.bean.RankListDetailBean;
import com.rennovia.plainclothesnet.bean.headSelectorBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.fragment.ShangJiaFenLieFragment;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SellerRankActivity1 extends BaseActivity {

    @BindView(R.id.xxre_selector)
    XXRecycleView mXxreSelector;
    @BindView(R.id.xxre_rank)
    XXRecycleView mXxreRank;
    @BindView(R.id.more)
    TextView mMore;
    /**
     * Initial backing list given to mAdapter; refreshed rank rows arrive later through
     * mAdapter.replaceAll.
     */
    private List<RankListDetailBean> datas = new ArrayList<>();
    private CommonRecyclerAdapter<RankListDetailBean> mAdapter;
    private CommonRecyclerAdapter<headSelectorBean> mHeadAdapter;
    private List<headSelectorBean> headData = new ArrayList<>();
    /**
     * Set to the first selector row's layout when position 0 is bound; the global layout listener
     * waits until it is non-null before clicking it.
     */
    private LinearLayout tempLl;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Labels for the selector row, added in this order as enabled entries; repeated labels give
     * repeated rows.
     */
    String[] sellerType={"厨房卫浴","灯饰照明","电工材料","电工材料","灯饰照明","电工材料","电工材料","灯饰照明","电工材料","电工材料"};
    /**
     * Assigned in initViewsAndEvents; getfenlei's success path calls its handleMessage directly
     * rather than posting a message.
     */
    private Handler mHandler;
    /**
     * Sent as the page argument of getRankDetail; nothing here changes it from 1.
     */
    private int page=1;
    private ArrayList<Level1Bean> level=new ArrayList<>();
    /**
     * One entry per received category, in response order; entries are appended here and never
     * cleared.
     */
    private List<MfenlieListBean> mFenLeiDatas = new ArrayList<>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_seller_ranklist1;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "商家", -1, "", "");
        registBack();
        // Starts the category request; its success callback fills mFenLeiDatas and then builds the
        // tabs.
        getfenlei();
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only what == 2 is handled, the value getfenlei sets. Each Level1Bean becomes a
                // MfenlieListBean with the same name and code and status false. Example: a
                // response of three categories appends entries at indices 0, 1 and 2.
                if (msg.what==2){
                    level= (ArrayList<Level1Bean>) msg.obj;
                    for (int i = 0; i < level.size(); i++) {
                        MfenlieListBean mfb=new MfenlieListBean();
                        mfb.setLevel1Name(level.get(i).getLevel1Name());
                        mfb.setLevel1Code(level.get(i).getLevel1Code());
                        mfb.setStatus(false);
                        mFenLeiDatas.add(mfb);
                    }
                }
            }
        };

        // Tapping ll opens MoreFenlei with request code 1; onActivityResult acts on its reply only
        // when the result code is 11.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,MoreFenlei.class);
                startActivityForResult(intent,1);
            }
        });

    }

    /**
     * On success the list is wrapped in a Message with what 2 and passed straight to
     * handleMessage. The conversion therefore finishes inside _onNext, before initTable reads
     * mFenLeiDatas. Errors only show a long toast.
     */
    private void getfenlei() {
        Api.create().apiService
                .getLevel1()
                .compose(RxHelper.<ArrayList<Level1Bean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<Level1Bean>>() {
                    @Override
                    protected void _onNext(ArrayList<Level1Bean> res) {
                        Message message=Message.obtain();
                        message.obj=res;
                        message.what=2;
                        mHandler.handleMessage(message);
                        initTable();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Creates one fragment per mFenLeiDatas entry, giving each that entry's code under the key
     * "code". Because they are served by position, fragment i, tab i and entry i always refer to
     * the same category.
     */
    private void initTable() {
        final List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mFenLeiDatas.size(); i++) {
            Bundle args=new Bundle();
            args.putString("code",mFenLeiDatas.get(i).getLevel1Code());
            fragments.add(ShangJiaFenLieFragment.newInstance(args));
        }
        // getPageTitle reads the category name at the same index, and setupWithViewPager uses
        // those titles as the tab labels.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFenLeiDatas.get(position).getLevel1Name();
            }
        };
        vp.setAdapter(fragmentPagerAdapter);
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorHeight(6);

        // Posted so it runs after layout, once measured widths exist. The tab strip, child 0 of
        // the TabLayout, gets a minimum width of its own width plus ll's width. Example: 900 px
        // plus 120 px gives 1020 px.
        tab.post(new Runnable() { //得到控件在手机的上的宽：包括不能滑动区域
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) tab.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + ll.getMeasuredWidth());
            }
        });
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

    /**
     * Requests ranks with the literal "2", the city from MyApplication.cityBean, the current page
     * and 1000, then replaces every adapter row with the result. Errors are ignored. mAdapter must
     * already exist, and only initThisView assigns it.
     */
    private void getRankDetail() {
        Api.create().apiService.getRankDetailInfo("2",MyApplication.cityBean.getCity(), page+"", 1000 + "")
                .compose(RxHelper.<List<RankListDetailBean>>handleResult()).subscribe(new RxSubscriber<List<RankListDetailBean>>() {
            @Override
            protected void _onNext(List<RankListDetailBean> list) {
                mAdapter.replaceAll(list);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Builds the vertical rank list and the horizontal selector row, then calls requestServer,
     * whose body is empty.
     */
    private void initThisView() {
        //装修排行
        mXxreRank.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerAdapter<RankListDetailBean>(this, datas, R.layout.item_rank_zhuangxiu) {
            @Override
            public void convert(CommonViewHolder holder, final RankListDetailBean item, int i1, boolean b) {

                // Positions 0 to 2 show rank numbers 1 to 3 on the rankinglist background,
                // positions 3 to 9 show 4 to 10 on the gray background, and rows from position 10
                // on hide the number. Example: i1 = 4 shows 5 on gray.
                if (i1 < 3) {
                    holder.getView(R.id.number).setVisibility(View.VISIBLE);
                    holder.getView(R.id.number).setBackgroundResource(R.drawable.rankinglist);
                    holder.setText(R.id.number, (i1 + 1) + "");
                } else if (i1 < 10 && i1 >= 3) {
                    holder.getView(R.id.number).setVisibility(View.VISIBLE);
                    holder.getView(R.id.number).setBackgroundResource(R.drawable.rankinglist_gray);
                    holder.setText(R.id.number, (i1 + 1) + "");
                } else {
                    holder.getView(R.id.number).setVisibility(View.GONE);
                }
                // The item's logo path is appended to a fixed server base before Glide loads it
                // into the icon.
                Glide.with(SellerRankActivity1.this).load("http://203.0.113.10:8081" + item.getLogo()).into((ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.name, item.getName());
                // Only the strings "0" to "5" pick a star image. Empty or other values leave the
                // xingji background empty.
                holder.setBackgroundResource(R.id.xingji, 0);
                if (!Utils.isEmpty(item.getStar())) {
                    if (item.getStar().equals("0")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_null);
                    }
                    if (item.getStar().equals("1")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_one);
                    }
                    if (item.getStar().equals("2")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_two);
                    }
                    if (item.getStar().equals("3")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_three);
                    }
                    if (item.getStar().equals("4")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_four);
                    }
                    if (item.getStar().equals("5")) {
                        holder.setBackgroundResource(R.id.xingji, R.drawable.icon_star_five);
                    }
                }

                holder.setText(R.id.tv_rate, item.getRate() + "好评率");
                holder.setText(R.id.voteNum, item.getVoteNo() + "票");
                // The item is stored on the vote button's tag so that the shared monClickListener
                // can recover which buid to vote for.
                holder.getView(R.id.tv_tp).setTag(item);
                holder.setOnClickListener(R.id.tv_tp, monClickListener);
                // Tapping the row body opens MerchantDetailActivity with this item's buid.
                holder.getView(R.id.ll_com).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(SellerRankActivity1.this, MerchantDetailActivity.class);
                        intent.putExtra("buid", item.getBuid());
                        startActivity(intent);

                    }
                });
            }
        };
        mXxreRank.setAdapter(mAdapter);


        //上方选择
        mXxreSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter = new CommonRecyclerAdapter<headSelectorBean>(this, headData, R.layout.item_head_selector) {
            @Override
            public void convert(CommonViewHolder viewholder, headSelectorBean t, int i1, boolean b) {

                // Only position 0 records its layout, which gives the layout listener a first row
                // to click.
                if (i1 == 0) {
                    tempLl = (LinearLayout) viewholder.getView(R.id.ll_head);
                }
                viewholder.setText(R.id.name, t.getName());
                // A status of true enables the label; the clicked entry is set to false, so the
                // selected label is the one shown disabled.
                viewholder.getView(R.id.name).setEnabled(t.isStatus());
            }
        };
        mXxreSelector.setAdapter(mHeadAdapter);
        for (String s1 : sellerType) {
            mHeadAdapter.add(new headSelectorBean(s1, true));
        }
        mHeadAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {

                // A selection resets every entry to true, marks only the clicked position false,
                // then rebinds all rows.
                for (headSelectorBean s : mHeadAdapter.getDatas()) {
                    s.setStatus(true);
                }
                mHeadAdapter.getDatas().get(position).setStatus(false);
                mHeadAdapter.notifyDataSetChanged();

            }
        });
        // Runs on each layout pass until row 0 has been bound, clicks that row once, then removes
        // itself so later layouts do not click it again.
        mXxreSelector.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tempLl != null) {
                    tempLl.performClick();
                    mXxreSelector.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        requestServer();
    }

    private void requestServer() {
    }

    /**
     * Opens AllSellerFenleiActivity and expects its reply under request code 101.
     */
    @OnClick(R.id.more)
    public void onViewClicked() {
        readyGoForResult(AllSellerFenleiActivity.class, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 101/110 reply shows the returned pid in a short toast. data must be non-null here
        // because its extras are read directly.
        if (requestCode == 101 && resultCode == 110) {
            Bundle b = data.getExtras();
            String pid = b.getString("pid");
            Toast.makeText(mContext, pid, Toast.LENGTH_SHORT).show();
        }
        // A 1/11 reply carries a category code in weizhi; the tab is selected for each index whose
        // mFenLeiDatas code equals it. If no code matches, the current tab stays selected.
        if (requestCode == 1 && resultCode == 11){
            String weizhi = data.getStringExtra("weizhi");
            for (int i = 0; i < mFenLeiDatas.size(); i++) {
                if (weizhi.equals(mFenLeiDatas.get(i).getLevel1Code())){
                    tab.getTabAt(i).select();
                }
            }

        }
    }

    /**
     * Shared by all vote buttons; it reads the RankListDetailBean that convert stored on the
     * clicked view's tag.
     */
    private View.OnClickListener monClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RankListDetailBean bean = (RankListDetailBean) v.getTag();
            vote(bean.getBuid());
        }
    };

    /**
     * Sends the logged-in user id, the merchant buid and the literal "2". On success it shows a
     * toast and reloads the ranks through getRankDetail; on failure it shows the error text.
     */
    private void vote(String buid) {
        Api.create().apiService.addVote(ShareprefenceUtil.getLoginUID(this), buid, "2")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object list) {
                        ToastUtils.toast(SellerRankActivity1.this, "投票成功");
                        getRankDetail();

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(SellerRankActivity1.this, message);
                    }
                });
    }
}
