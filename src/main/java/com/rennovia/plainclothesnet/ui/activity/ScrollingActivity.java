/*
 * Shows the detail page for one company. It reads the company id and name from whichever
 * serializable extra the launching screen supplied. It then fills the header from a details
 * request, keeps the collect button in step with the server, and opens the dialer, image, list and
 * chat screens on click. initViewsAndEvents sends three requests (collect state, details, chat
 * profile) only after buid is set, since each one sends it. The details response starts a rotating
 * header image driven by handle, which onDestroy clears. userIdList gathers the chat profiles that
 * getUserInfo hands back to RongIM.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CollectBean2;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.Friend;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.bean.MaintailDetail;
import com.rennovia.plainclothesnet.bean.Minfo;
import com.rennovia.plainclothesnet.bean.OfferDetail;
import com.rennovia.plainclothesnet.bean.RankListDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.ZhuangXiuViewPagerAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ScrollingActivity extends BaseActivity implements RongIM.UserInfoProvider {

    /**
     * The view fields below are package-private because ScrollingActivity$$ViewBinder assigns and
     * clears them directly.
     */
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.activity_scrolling_top_comany_name_tv)
    TextView topCompanyName;//顶部公司名称
    @BindView(R.id.activity_scrolling_comany_name_tv)
    TextView companyName;//公司名称
    @BindView(R.id.activity_scrolling_comany_address_tv)
    TextView companyAddressTv;//公司地址
    @BindView(R.id.activity_scrolling_hp_desc_tv)
    TextView companyHpDescTv;//好评率
    @BindView(R.id.activity_scrolling_comany_fans_num_desc_tv)
    TextView fansNumDescTv;//粉丝数
    @BindView(R.id.activity_scrolling_comany_save_desc_tv)
    TextView saveDescTv;//收藏
    @BindView(R.id.img_com)
    ImageView img_com;//公司
    @BindView(R.id.img_phone)
    ImageView img_phone;//打电话
    @BindView(R.id.star)
    ImageView star;// 星星
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;//收藏
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.tv_chat)
    TextView tv_chat;//聊天
    @BindView(R.id.tv_status)
    TextView tv_status;//营业状态
    private ZhuangXiuViewPagerAdapter adapter;
    //传过来的类
    private DecorationCompanyDetailBean bean;
    //首页我的收藏
    private CollectBean2 beans;
    //保存图片的地址
    private String url="";
    private CompanyBean companyBean;
    private MaintailDetail mBean;
    private String TAG="ScrollActivity";
    /**
     * Tracks whether the current user has collected this company. getCollect, collect and
     * unCollect set it, and a click on ll_collect reads it to choose which of the two requests to
     * send.
     */
    private boolean isSave=false;//是否保存
    //真实照片轮播
    private String[] realImages;
    private RankListDetailBean item;
    /**
     * Position of the next header image; initViewsAndEvents resets it to 0 and the timer wraps it
     * back to 0 past the end.
     */
    private int index;
    /**
     * Main-thread handler that carries the header rotation chain; onDestroy removes everything
     * posted to it.
     */
    private Handler handle;
    /**
     * Company id taken from the launching extra. Every request and the chat target use it, so it
     * must be set before any of them is sent.
     */
    private String buid="";
    private String name="";
    private String tel="";
    /**
     * Chat profiles of this company and of the logged-in user, searched by getUserInfo; entries
     * are only ever appended.
     */
    private List<Friend> userIdList;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_scrolling;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        index=0;
        handle=new Handler();
        //装修公司
        if (getIntent().hasExtra("data")){
            bean = (DecorationCompanyDetailBean) getIntent().getSerializableExtra("data");
            if(!Utils.isEmpty(bean.getLogo())){
                Glide.with(ScrollingActivity.this)
                        .load("http://203.0.113.10:8081"+bean.getLogo())
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .into(img_com);
            }
            buid = bean.getBuid();
            name=bean.getName();
             //首页
        }else if (getIntent().hasExtra("datas")){
            beans = (CollectBean2) getIntent().getSerializableExtra("datas");
            if(!Utils.isEmpty(beans.getLogo())){
                Glide.with(ScrollingActivity.this)
                        .load("http://203.0.113.10:8081"+beans.getLogo())
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .into(img_com);
            }
            buid = beans.getBuid();
            name=beans.getName();
           //排行榜
        }else if (getIntent().hasExtra("item")){
            item= (RankListDetailBean) getIntent().getSerializableExtra("item");
            buid = item.getBuid();
            Glide.with(ScrollingActivity.this)
                    .load("http://203.0.113.10:8081"+item.getLogo())
                    .asBitmap()
                    .placeholder(R.drawable.default_liebiaoxiaotu)
                    .into(img_com);
            name=item.getName();
        }else if (getIntent().hasExtra("maintain")){
            mBean = (MaintailDetail) getIntent().getSerializableExtra("maintain");
            // The maintain bean supplies the company id through getCid and the name through
            // getCname, not through getBuid and getName as the other beans do.
            buid = mBean.getCid();
            Glide.with(ScrollingActivity.this)
                    .load("http://203.0.113.10:8081"+mBean.getLogo())
                    .asBitmap()
                    .placeholder(R.drawable.default_liebiaoxiaotu)
                    .into(img_com);
            name=mBean.getCname();

        }else if (getIntent().hasExtra("baojia")){
            OfferDetail baojia= (OfferDetail) getIntent().getSerializableExtra("baojia");
            buid = baojia.getBuid();
            name=baojia.getName();
        }
        else {
            companyBean = (CompanyBean) getIntent().getSerializableExtra("CompanyBean");
            Glide.with(ScrollingActivity.this)
                    .load("http://203.0.113.10:8081"+companyBean.getLogo())
                    .asBitmap()
                    .placeholder(R.drawable.default_liebiaoxiaotu)
                    .into(img_com);
            buid = companyBean.getBuid();
            name=companyBean.getName();
        }
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        adapter = new ZhuangXiuViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeping up to five pages on each side alive means the tab fragments are not recreated
        // when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // These three requests go out only after a branch above has set buid, because each of them
        // sends it to the server.
        getCollect();
        getDetailsInfo();
        userInfo();
        userIdList=new ArrayList<>();
        // Registering this activity as the user info provider lets RongIM call getUserInfo; the
        // true argument asks RongIM to cache the info returned.
        RongIM.setUserInfoProvider(this, true);
    }

    //真实照片
    private Runnable showRealImageTimer(){
        // Returns a Runnable that shows realImages[index], advances index and reposts itself every
        // 5000 ms, so the header keeps cycling until onDestroy removes the callbacks. With three
        // paths, successive runs show 0, 1 and 2; index then becomes 3, which exceeds 2, so the
        // next run wraps to 0.
        Runnable run=new Runnable() {
            @Override
            public void run() {
                // The wrap is checked before loading, so between runs index can sit one past the
                // last element.
                if(index>realImages.length-1){
                    index=0;
                }
                Glide.with(ScrollingActivity.this)
                        .load("http://203.0.113.10:8081"+realImages[index])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .error(R.drawable.default_liebiaoxiaotu)
                        .into(img_top);
                index++;
                // Reposting this same Runnable keeps a single chain running, whereas each call to
                // showRealImageTimer would create a separate chain.
                handle.postDelayed(this,5000);
            }
        };
        return run;
    }

    /**
     * 获取详情
     * **/
    private void getDetailsInfo() {
            // Requests the details for buid and the logged-in user id. The response fills the text
            // views, header images, logo, star rating and activity strip, then goes out on RxBus;
            // errors only show a toast.
            Api.create().userService.getDteails(buid, ShareprefenceUtil.getLoginUID(this))
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<DecorationCompanyDetailBean>(ScrollingActivity.this,false) {
                        @Override
                        protected void _onNext(DecorationCompanyDetailBean been) {
                            // When the server sends no phone number, tel keeps its empty default,
                            // and the dial screen then opens with no number.
                            if(been.getTel()!=null){
                                tel=been.getTel();
                            }
                            // Status codes 1, 2 and 3 each select one label. Any other value
                            // leaves tv_status showing whatever text it already had.
                            if(been.getStatus().equals("1")){
                                tv_status.setText("试营业");
                            }
                            if(been.getStatus().equals("2")){
                                tv_status.setText("营业");
                            }
                            if(been.getStatus().equals("3")){
                                tv_status.setText("歇业");
                            }
                            companyName.setText(been.getName());//公司名称
                            topCompanyName.setText(been.getName());
                            // The address parts are joined with no separator, in province, city,
                            // district, street order.
                            companyAddressTv.setText(been.getProvince()+been.getCity()+been.getDistrict()+been.getAddress());//公司地址
                            companyHpDescTv.setText("好评率 "+been.getRate()+"");//好 评率
                            if(!Utils.isEmpty(been.getRealImgs())){
                                // A comma means several photos: the first is shown at once, and
                                // the timer starts only when the split yields at least two
                                // entries. A single path without a comma is loaded directly and
                                // never rotates.
                                if(been.getRealImgs().contains(",")){
                                    String[] images = been.getRealImgs().split(",");
                                    realImages=images;
                                    if(realImages.length>0){
                                        Glide.with(ScrollingActivity.this)
                                                .load("http://203.0.113.10:8081"+realImages[index])
                                                .asBitmap()
                                                .placeholder(R.drawable.default_liebiaoxiaotu)
                                                .error(R.drawable.default_liebiaoxiaotu)
                                                .into(img_top);
                                    }
                                    if(realImages.length>1){
                                        handle.postDelayed(showRealImageTimer(),5000);
                                    }
                                }else{
                                    //没有逗号
                                    Glide.with(ScrollingActivity.this)
                                            .load("http://203.0.113.10:8081"+been.getRealImgs())
                                            .asBitmap()
                                            .placeholder(R.drawable.default_liebiaoxiaotu)
                                            .error(R.drawable.default_liebiaoxiaotu)
                                            .into(img_top);
                                }
                                // This logo load sits inside the realImgs check, so the logo from
                                // the details response replaces the one from the extra only when
                                // the company has real photos.
                                Glide.with(ScrollingActivity.this)
                                        .load("http://203.0.113.10:8081"+ been.getLogo())
                                        .asBitmap()
                                        .placeholder(R.drawable.default_liebiaoxiaotu)
                                        .into(img_com);//公司logo图片
                                    }
                                    // url is set whether or not realImgs is empty, so the image
                                    // screen receives the full comma-separated list.
                                    url=been.getRealImgs();//保存地址
                                    // Star values 0 through 5 each select one drawable. Any other
                                    // non-empty value leaves the background unchanged, and an
                                    // empty value skips all of these checks.
                                    if (!Utils.isEmpty(been.getStar())) {
                                        if(been.getStar().equals("0")){
                                            star.setBackgroundResource(R.drawable.icon_star_null);
                                        }
                                        if(been.getStar().equals("1")){
                                            star.setBackgroundResource(R.drawable.icon_star_one);
                                        }
                                        if(been.getStar().equals("2")){
                                            star.setBackgroundResource(R.drawable.icon_star_two);
                                        }
                                        if(been.getStar().equals("3")){
                                            star.setBackgroundResource(R.drawable.icon_star_three);
                                        }
                                            if(been.getStar().equals("4")){
                                            star.setBackgroundResource(R.drawable.icon_star_four);
                                        }
                            if(been.getStar().equals("5")){
                                star.setBackgroundResource(R.drawable.icon_star_five);
                            }
                        }
                            // The same bean feeds the activity image strip and is then posted on
                            // RxBus for any other subscribers.
                            initSingleGridView(been);
                            RxBus.getInstance().post(been);
                        }
                        @Override
                        protected void _onError(String message) {
                        showToast(message);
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
    protected void onDestroy() {
        // Removing all callbacks stops the header rotation chain, which would otherwise keep
        // reposting itself and hold this activity after it is destroyed.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Appends one inflated image cell to container for each comma-separated path in activeImg, up
     * to six, and every cell opens ActivityList with the company id and name. Each cell is a
     * quarter of the display width high and 720/250 of that wide. On a 1080-pixel display the
     * height is 270 and the width is 720*270/250 = 777 after integer division.
     */
    private void initSingleGridView(DecorationCompanyDetailBean been) {
        if(!Utils.isEmpty(been.getActiveImg())) {
            String[] images = been.getActiveImg().split(",");
            // With seven or more paths only the first six are shown; the else branch builds cells
            // the same way for six or fewer.
            if(images.length>6){
                for (int i=0;i<6;i++) {
                    View view = View.inflate(ScrollingActivity.this, R.layout.item_single_grid_mine_another, null);
                    ImageView imgView = (ImageView) view.findViewById(R.id.img_film);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                    lp.height = (DensityUtils.getDisplayWidth(ScrollingActivity.this) / 4);
                    lp.width = (720 * lp.height / 250);         //250：720固定比例
                    imgView.setLayoutParams(lp);
                    Glide.with(ScrollingActivity.this)
                            .load("http://203.0.113.10:8081" + images[i])
                            .asBitmap()
                            .placeholder(R.drawable.default_liebiaoxiaotu)
                            .error(R.drawable.default_liebiaoxiaotu)
                            .into(imgView);
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", buid);
                            bundle.putString("name", name);
                            readyGo(ActivityList.class, bundle);
                        }
                    });
                    container.addView(view);
                }
            }else {
                for (int i=0;i<images.length;i++) {
                    View view = View.inflate(ScrollingActivity.this, R.layout.item_single_grid_mine_another, null);
                    ImageView imgView = (ImageView) view.findViewById(R.id.img_film);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                    lp.height = (DensityUtils.getDisplayWidth(ScrollingActivity.this) / 4);
                    lp.width = (720 * lp.height / 250);         //250：720固定比例
                    imgView.setLayoutParams(lp);
                    Glide.with(ScrollingActivity.this)
                            .load("http://203.0.113.10:8081" + images[i])
                            .asBitmap()
                            .placeholder(R.drawable.default_liebiaoxiaotu)
                            .error(R.drawable.default_liebiaoxiaotu)
                            .into(imgView);
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", buid);
                            bundle.putString("name", name);
                            readyGo(ActivityList.class, bundle);
                        }
                    });
                    container.addView(view);
                }
            }
        }
    }
    @OnClick({R.id.img_top,R.id.img_phone,R.id.ll_collect,R.id.tv_chat})
    public void onClick(View view) {
        // Handles the four views that the binder wires to this method, picking the action by view
        // id.
        switch (view.getId()){
            case R.id.img_phone:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                startActivity(intent);
                break;
            case R.id.img_top:
                Bundle bundle = new Bundle();
                // The whole comma-separated realImgs string is passed on unchanged.
                bundle.putString("url",url);
                readyGo(MerLiveActivity.class,bundle);
                break;
            case R.id.ll_collect:
                // Collecting requires login; without it the login screen opens and no request is
                // sent.
                if (!ShareprefenceUtil.getIsLogin(ScrollingActivity.this)) {
                    readyGo(LoginActivity.class);
                } else {
                    // isSave decides between collect and unCollect, so each tap flips the server
                    // state.
                    if (!isSave) {
                        collect();
                    } else {
                        unCollect();
                    }
                }
                break;
            case R.id.tv_chat:
                if (!ShareprefenceUtil.getIsLogin(ScrollingActivity.this)) {
                    readyGo(LoginActivity.class);
                } else {
                    // The user's own profile is added to userIdList only when a photo is set. A
                    // photo value containing http is used as is, while any other value gets the
                    // server prefix. Each tap appends another entry.
                    if(Utils.isEmpty(MyApplication.getApp().appUser.getPhoto())){
                    }else {
                        if(MyApplication.getApp().appUser.getPhoto().contains("http")){
                            userIdList.add(new Friend( ShareprefenceUtil.getLoginUID(this),  MyApplication.getApp().getAppUser().getNickName(), MyApplication.getApp().appUser.getPhoto()));
                        }else {
                            userIdList.add(new Friend( ShareprefenceUtil.getLoginUID(this),  MyApplication.getApp().getAppUser().getNickName(), "http://203.0.113.10:8081"+MyApplication.getApp().appUser.getPhoto()));
                        }
                    }
                    String title = name;
                    // Without a name, the company id also serves as the chat title.
                    if (!TextUtils.isEmpty(title)) {
                        RongIM.getInstance().startPrivateChat( mContext,buid,  title);
                    } else
                        RongIM.getInstance().startPrivateChat(mContext,buid,buid);
                }
                break;
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // Sends a collect request for buid and the user. On success it sets the icon and isSave at
        // once, then calls getCollect to refresh the fan count and take the state back from the
        // server. The first argument is the same fixed value that unCollect and getCollect send.
        Api.create().apiService.collect("4",buid,ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object s) {
                        ToastUtils.toast(ScrollingActivity.this,"收藏成功");
                        img_collect.setBackgroundResource(R.drawable.iv_love);
                        isSave=true;
                        getCollect();
                    }
                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }
    /**
     * 取消收藏
     */

    private void unCollect() {

        // Mirrors collect: on success it restores the empty icon, clears isSave and calls
        // getCollect to refresh the count and state.
        Api.create().apiService.unCollect("4",buid,ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object s) {
                        ToastUtils.toast(ScrollingActivity.this,"取消收藏成功");
                        img_collect.setBackgroundResource(R.drawable.home_xin);
                        isSave=false;
                        getCollect();
                    }
                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 获取收藏的数量
     */
    private void getCollect() {
        // Reads the collect count and this user's collect state. A saveStatus of 0 sets the
        // not-collected icon, label and isSave; any other value is treated as collected. The count
        // is written above its label, separated by a newline.
        Api.create().apiService.saveInfo(null,null,buid,"4",ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<MCollect>(ScrollingActivity.this,false) {
                    @Override
                    protected void _onNext(MCollect been) {
                        fansNumDescTv.setText(been.getSaveNo()+"\n粉丝数");//粉丝数
                        if(been.getSaveStatus().equals("0")){
                            isSave=false;
                            img_collect.setBackgroundResource(R.drawable.home_xin);
                            saveDescTv.setText("收藏");
                        }else {
                            isSave=true;
                            img_collect.setBackgroundResource(R.drawable.iv_love);
                            saveDescTv.setText("已收藏");
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Fetches the company's chat name and image and stores them in userIdList under buid, so that
     * getUserInfo can answer when RongIM asks about the company. An image value without http gets
     * the server prefix.
     */
    private void userInfo() {
        Api.create().apiService.imInfo(buid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Minfo>(ScrollingActivity.this,false) {
                    @Override
                    protected void _onNext(Minfo res) {
                        if(res.getImg().contains("http")){
                            userIdList.add(new Friend( buid, res.getName(),  res.getImg()));
                        }else {
                            userIdList.add(new Friend( buid, res.getName(), "http://203.0.113.10:8081"+  res.getImg()));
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
    public UserInfo getUserInfo(String userId) {
        // Linear scan that returns the first Friend whose id matches, so when one id has several
        // entries the earliest one wins. If no entry matches, it returns null.
        for (Friend friend : userIdList) {
            if (friend.getUserId().equals(userId)) {
                Log.e(TAG,friend.getPortraitUri());
                return new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri()));
            }
        }
        Log.e("MainActivity", "UserId is ：" + userId);
        return null;
    }

}
