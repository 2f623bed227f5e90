/*
 * Shows a group-buy screen: a pull-to-refresh list topped by an ad banner and two tabs, one for
 * groups not yet open (status 0) and one for groups open now (status 1), plus a latest-order
 * message row and a search box. Each refresh, search or load-more fetches the same page for both
 * statuses into two separate lists. Each response redraws the list only if its status matches the
 * selected tab. The shared fields page, flag and keyword drive every fetch: flag true means
 * replace the lists and build a new adapter, false means append and notify the existing one.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GroupBuyListBean;
import com.rennovia.plainclothesnet.bean.NewOrderBean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.GroupAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//用于展示参与团购展示页面的界面
public class ActivityGroupBuying extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener,
        View.OnClickListener {

    //新消息的内容
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    //新消息的用户头像
    @BindView(R.id.iv_head)
    ImageView ivHead;
    //新消息的布局
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    //下拉刷新的布局
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    //头部文件中的顶部栏目
    private TextView tvNoGroup, tvOpen;
    private ImageView ivBuleNo, ivBuleOpen;
    //头部文件中的点击状态
    private RelativeLayout rlOpen, rlNoGroup;
    //头部文件头部广告
    private ConvenientBanner banner;
    //团购状态标识
    private final int OPEN_GROUP = 1;
    /**
     * These values are stored in type and compared with each group's status; 0 selects the
     * not-yet-open tab and its detail screen, and 1 selects the open tab.
     */
    private final int NO_GROUP = 0;
    //搜索的框
    @BindView(R.id.et_search)
    EditText etSearch;

    //图片展示列表
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();
    //广告图片链接集合
    private List<String> imageList = new ArrayList<>();
    //头部布局
    private View headView;
    //团购布局的适配器
    private GroupAdapter groupAdapter;
    //当前展示的团购集合
    private ArrayList<GroupBuyListBean> groupList = new ArrayList<>();
    //未开始团购的集合
    private ArrayList<GroupBuyListBean> noGroupList = new ArrayList<>();
    //正在开团的集合
    private ArrayList<GroupBuyListBean> openGroupList = new ArrayList<>();
    //广告翻页间隔
    private static final int BINNER_DURATION = 4000;
    //消息处理
    private Handler handler = new Handler();
    //参加团购的状态
    private int status = 0;
    //页数
    private int page = 1;
    //是否为刷新（否则为加载更多）
    private boolean flag = false;
    //选择开团的状态
    private int type = NO_GROUP;

    //搜索关键字
    private String keyword;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_buying;
    }

    /**
     * Restarts the banner turning that onPause stopped, but only once at least one ad image has
     * loaded, so an empty banner is not started here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(banner != null)
        {
            if(imageList.size() > 0)
            {

                banner.startTurning(BINNER_DURATION);
            }

        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Order matters here. initXRecyclerview inflates the header whose tab views openGroup uses,
     * and the onRefresh it calls sets flag to true. That lets openGroup's setAdapter create the
     * adapter before any notify is tried.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "参与团购", 0, null, null);
        //注册返回点击
        registBack();
        //初始化列表
        initXRecyclerview();
        //初始开团状态
        openGroup(type);
        //获取消息
        getNewMessage();
        //第一次进入页面
        getGroupBuyList();
        //获取广告数据
        getBannerList();
        //设置搜索监听
        setListener();
    }

    //初始化列表
    private void initXRecyclerview() {
        //设置线形管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置显示类型
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //启动管理器
        xRecyclerview.setLayoutManager(layoutManager);
        //设置刷新样式
        xRecyclerview.setRefreshProgressStyle(2);
        //设置加载更多样式
        xRecyclerview.setLoadingMoreProgressStyle(2);
        //设置箭头样式
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置头部样式
        xRecyclerview.addHeaderView(initHeader());
        //设置刷新监听
        xRecyclerview.setLoadingListener(this);
        //刷新
        onRefresh();
    }

    //进行头部文件初始化
    @SuppressWarnings("all")
    private View initHeader() {
        //读取头部文件
        View header = View.inflate(this, R.layout.head_group_buying, null);
        //标题栏广告条
        banner = ButterKnife.findById(header, R.id.banner);
        //头像
        ivHead = ButterKnife.findById(header, R.id.iv_head);
        //未开始的团购
        tvNoGroup = ButterKnife.findById(header, R.id.tv_no_group);
        //未开团的状态
        ivBuleNo = ButterKnife.findById(header, R.id.iv_bule_no);
        //未开团的布局
        rlNoGroup = ButterKnife.findById(header, R.id.rl_no_group);
        //正在开团的布局
        rlOpen = ButterKnife.findById(header, R.id.rl_open);
        //正在开团的标志
        tvOpen = ButterKnife.findById(header, R.id.tv_open);
        //正在开团的状态
        ivBuleOpen = ButterKnife.findById(header, R.id.iv_bule_open);

        // Both tab rows send clicks to this activity's onClick, which tells them apart by view id.
        rlOpen.setOnClickListener(this);
        rlNoGroup.setOnClickListener(this);

        return header;
    }

    //读取最新订单消息
    private void getNewMessage() {

        // Fills the message row with the response's time text and loads the avatar, showing a
        // default head image while loading or if the load fails; an empty photo leaves the avatar
        // unchanged.
        Api.create().apiService.newOrder()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<NewOrderBean>(this,false) {
                    @Override
                    protected void _onNext(NewOrderBean bean) {
                        tvMessageContent.setText(bean.getAgo());
                        if(!Utils.isEmpty(bean.getPhoto()))
                        {
                            // A photo path that contains "http" is loaded as given; any other path
                            // is treated as relative and prefixed with a fixed server host.
                            if(bean.getPhoto().contains("http"))
                            {
                                Glide.with(mContext).load(bean.getPhoto())
                                        .asBitmap()
                                        .placeholder(R.drawable.default_head)
                                        .error(R.drawable.default_head)
                                    .into(ivHead);
                            }
                            else
                            {
                                Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getPhoto())
                                        .asBitmap()
                                        .placeholder(R.drawable.default_head)
                                        .error(R.drawable.default_head)
                                    .into(ivHead);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //获取团购列表
    private void getGroupBuyList() {
        // flag is copied now because both responses arrive later, after a tab click or another
        // refresh may have changed it; each response must apply the mode it was requested with.
        final boolean refresh = flag;
        //获取未开团数据
        status = 0;
        // Asks for page number page with 20 items per page for status 0; keyword stays null until
        // a search sets it.
        Api.create().apiService.groupBuyList(""+page,"20",status,keyword)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<GroupBuyListBean>>(this,false) {
                    @Override
                    protected void _onNext(ArrayList<GroupBuyListBean> res) {
                        //设置数据集合
                        if(refresh)
                        {
                            //清除列表数据
                            noGroupList.clear();
                            // In refresh mode the list is emptied first, so an empty response
                            // leaves this tab with no items.
                            if(res.size() > 0)
                            {
                                //数据集合
                                noGroupList.addAll(res);
                            }
                            //关闭刷新
                            xRecyclerview.refreshComplete();
                        }
                        else
                        {

                            if(res.size() > 0)
                            {

                                noGroupList.addAll(res);

                                // A short page means the server has nothing more. For example,
                                // page 3 returning 12 of 20 items turns off load-more, but only
                                // while this tab is shown, because the footer belongs to the
                                // visible list.
                                if(res.size() < 20 && type == NO_GROUP)
                                {
                                    xRecyclerview.setNoMore(true);
                                }

                            }
                            else if(type == NO_GROUP)
                            {
                                xRecyclerview.setNoMore(true);
                            }

                            xRecyclerview.loadMoreComplete();
                        }

                        // Redraws only when this tab is selected; otherwise the data waits in
                        // noGroupList until the user switches tabs.
                        if(type == NO_GROUP)
                        {
                            openGroup(NO_GROUP);
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                        // Both completion calls are made because the failed request may have been
                        // either a refresh or a load-more.
                        ToastUitl.showLong(message);
                        //关闭刷新
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();

                    }
                });

        //获取已经开团的数据
        status = 1;
        Api.create().apiService.groupBuyList(""+page,"20",status,keyword)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<GroupBuyListBean>>(this,false) {
                    @Override
                    protected void _onNext(ArrayList<GroupBuyListBean> res) {
                        //设置数据集合
                        if(refresh)
                        {
                            //清除列表数据
                            openGroupList.clear();
                            if(res.size() > 0)
                            {
                                //数据集合
                                openGroupList.addAll(res);
                                //关闭刷新
                                xRecyclerview.refreshComplete();
                            }

                        }
                        else
                        {

                            if(res.size() > 0)
                            {

                                openGroupList.addAll(res);
                                //关闭刷新
                                xRecyclerview.loadMoreComplete();

                                // Same short-page rule as for the other tab: fewer than 20 items
                                // ends load-more only while the open tab is shown.
                                if(res.size() < 20 && type == OPEN_GROUP)
                                {
                                    xRecyclerview.setNoMore(true);
                                }

                            }
                            else if(type == OPEN_GROUP)
                            {
                                xRecyclerview.setNoMore(true);
                            }



                        }

                        // Redraws only when the open tab is selected; otherwise openGroupList is
                        // kept for a later tab switch.
                        if(type == OPEN_GROUP)
                        {
                            openGroup(OPEN_GROUP);
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        //关闭刷新
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });

    }

    //进行适配器的设置
    private void setAdapter(final ArrayList<GroupBuyListBean> groupList) {
        // When flag is true, a new adapter wraps the given list and gets the item click handler.
        // When flag is false, the adapter created earlier is only told its data changed, so
        // groupAdapter must already exist by then. The first call after setup relies on onRefresh
        // having set flag to true.
        if(groupList != null)
        {
            this.groupList = groupList;
            if(flag)
            {
                groupAdapter  = new GroupAdapter(this,this.groupList);
                xRecyclerview.setAdapter(groupAdapter);
                //设置点击事件
                groupAdapter.setItemClickListener(new GroupAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //用于传参数给下一界面
                        Bundle bundle = new Bundle();
                        // Item positions are offset by 2 from list indices, so position 2 opens
                        // the first group. A status of 0 opens the detail screen and any other
                        // status opens the purchase screen, each passing the type and the group
                        // id.
                        if(groupList.get(position-2).getStatus() == NO_GROUP)
                        {
                            bundle.putInt("type",NO_GROUP);
                            bundle.putInt("groupId",groupList.get(position-2).getId());
                            readyGo(ActivityGroupDetail.class,bundle);
                        }
                        else
                        {
                            //正在开团中
                            bundle.putInt("type",OPEN_GROUP);
                            bundle.putInt("groupId",groupList.get(position-2).getId());
                            readyGo(ActivityGroupPurchase.class,bundle);
                        }
                    }
                });
            }
            else
            {
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    //设置搜索事件
    private void setListener() {
        //设置搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or an Enter key event; returning true
                // consumes it, and any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // A new keyword restarts paging at 1 and replaces both lists.
                    keyword = etSearch.getText().toString();
                    page = 1;
                    flag = true;
                    // Clears any earlier no-more state so that paging through the new results can
                    // continue.
                    xRecyclerview.setNoMore(false);
                    //进行网络请求
                    getGroupBuyList();
                    return true;
                }
                return false;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the new-message click through the generated binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_new_message)
    @Override
    public void onClick(View v) {
        // The binder also sends new-message row clicks here, but that id matches no case, so they
        // do nothing. Tab clicks set flag so that setAdapter builds a new adapter for the chosen
        // list instead of notifying the old one.
        switch (v.getId()) {
            case R.id.rl_no_group://未开团
                flag = true;
                // Resets the footer, since the no-more state may have come from the other tab.
                xRecyclerview.setNoMore(false);
                openGroup(NO_GROUP);
                break;
            case R.id.rl_open://正在开团
                flag = true;
                xRecyclerview.setNoMore(false);
                openGroup(OPEN_GROUP);
                break;
        }
    }

    //选择字段
    private void openGroup(int type) {
        // Records the selected tab so that later responses and short-page checks know which list
        // is visible, then switches the highlighted title and indicator before showing that tab's
        // list.
        this.type = type;
        if(type == NO_GROUP)
        {
            tvNoGroup.setSelected(true);
            ivBuleNo.setVisibility(View.VISIBLE);
            tvOpen.setSelected(false);
            ivBuleOpen.setVisibility(View.GONE);
            //设置适配器

            setAdapter(noGroupList);

        }
        else
        {
            tvNoGroup.setSelected(false);
            ivBuleNo.setVisibility(View.GONE);
            tvOpen.setSelected(true);
            ivBuleOpen.setVisibility(View.VISIBLE);
            //设置适配器
            setAdapter(openGroupList);
        }
    }

    //获取广告条数
    private void getBannerList() {

        // Fetches the ads with the fixed argument "18". shufflingBeanList is always cleared, but
        // imageList is cleared only when ads arrive, so an empty result leaves the previous banner
        // pages in place.
        Api.create()
                .apiService.getUrl("18").compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>(this,false) {
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        shufflingBeanList.clear();
                        if(res.size() > 0)
                        {
                            shufflingBeanList.addAll(res);
                            imageList.clear();
                            //获取图片链接
                            for(int i = 0; i < res .size(); i++)
                            {
                                //获取链接
                                imageList.add(res.get(i).getImg());
                            }

                            // Runs on each non-empty result, so every refresh rebuilds the banner
                            // pages and restarts turning.
                            initBinner(imageList);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });

    }

    //进行广告条数的设置
    private void initBinner(List<String> list) {
        if (banner != null) {
            // Sets the two page-indicator images and starts turning at once with a 4000 ms
            // interval. Clicks on ads go to this activity's empty onItemClick, and the user can
            // also swipe pages by hand.
            banner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION).setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, list)
                    //设置点击事件
                    .setOnItemClickListener(this)
                    //设置可手动翻页
                    .setManualPageable(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if(banner != null)
        {
            // Paired with onResume so that the banner does not keep turning while the screen is
            // hidden.
            banner.stopTurning();
        }

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Used for pull-to-refresh and for the first load during setup: it returns to page 1 in
        // replace mode, then reloads both lists, the ads and the latest message.
        page = 1;
        flag = true;
        getGroupBuyList();
        getBannerList();
        getNewMessage();
    }

    @Override
    public void onLoadMore() {
        // Loads the next page for both statuses and appends it; for example, after the first load
        // the next call asks for page 2, and flag false keeps the current adapter.
        page++;
        flag = false;
        getGroupBuyList();
    }
}
