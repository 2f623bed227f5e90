/*
 * Shows one repair listing: the id, title type and distance come from the launch extras, the
 * detail is fetched with the current city's coordinates, and the response fills the banner, text
 * fields, star image, priced-item list and a column of full-width images. The activity is also the
 * RongIM user-info provider, answering from userIdList, which gets the logged-in user at start
 * (when a photo is set) and the listing's company contact once a second request made after the
 * detail returns. The chat and company-profile clicks do nothing until the detail has arrived and
 * bean is set. Banner auto-paging runs between onResume and onPause.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Friend;
import com.rennovia.plainclothesnet.bean.MaintailDetail;
import com.rennovia.plainclothesnet.bean.Minfo;
import com.rennovia.plainclothesnet.bean.SearchBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder1;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MaintainDetailActivity extends BaseActivity implements  RongIM.UserInfoProvider{
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.img_com)
    ImageView img_com;
    @BindView(R.id.activity_scrolling_comany_name_tv)
    TextView cName;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.activity_scrolling_hp_desc_tv)
    TextView hp;
    @BindView(R.id.llImg)
    LinearLayout llImg;

    /**
     * These empty defaults last only until getBundleExtras replaces them with whatever the extras
     * hold.
     */
    private String type="";
    private String id="";
    /**
     * Displayed as received with a "KM" suffix, e.g. "2.5" shows as "2.5KM".
     */
    private String distance;
    private String TAG = "MaintainDetail";
    /**
     * Null until the first detail response; both click handlers return early while it is null, and
     * userInfo reads its cid.
     */
    private MaintailDetail bean;

    /**
     * Looked up and given an adapter inside the detail callback, not at view setup.
     */
    private XXRecycleView mXXreQianyue;
    private CommonRecyclerAdapter<MaintailDetail.FixItemListBean> mQianyueAdapter;
    private List<MaintailDetail.FixItemListBean> mQianyueDatas =new ArrayList<>();
    /**
     * Image paths from the comma-separated img field; this list is handed to the banner.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Backs getUserInfo; entries are matched by user id, first match wins.
     */
    private List<Friend> userIdList;


    /**
     * Milliseconds between automatic banner page turns, used both at setup and when resuming.
     */
    private static final int BINNER_DURATION = 4000;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        id = extras.getString("id");
        distance = extras.getString("distance");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maintain;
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
        tv_distance.setText(distance+"KM");
        // With no type in the extras the title falls back to a fixed default; otherwise the type
        // string itself is the title.
        if (type.equals("")){
            initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "维修家", -1, "", "");
        }else {
            initTitle(true, true, true, false, false, R.drawable.icon_back_blue, type, -1, "", "");

        }

        registBack();
        // Uses the application's current city for the lon/lat sent with the request.
        getDetail(MyApplication.cityBean);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to the login screen; logged-in users open a private chat whose
                // target id is the company id and whose title is the company name.
                if (!ShareprefenceUtil.getIsLogin(MaintainDetailActivity.this)){
                    readyGo(LoginActivity.class);
                }else {
                    if (bean == null) return;
                    RongIM.getInstance().startPrivateChat(mContext, bean.getCid(),bean.getCname());
                }
            }
        });
        userIdList = new ArrayList<>();
        // The user's own entry is added only when logged in with a non-empty photo; a photo
        // containing "http" is used as is, any other value is treated as a path on the fixed
        // server host, e.g. "/a.jpg" becomes host + "/a.jpg".
        if (ShareprefenceUtil.getIsLogin(this)&&!Utils.isEmpty(MyApplication.getApp().appUser.getPhoto())){
                if (MyApplication.getApp().appUser.getPhoto().contains("http")){
                    userIdList.add(new Friend(
                            ShareprefenceUtil.getLoginUID(this),
                            MyApplication.getApp().getAppUser().getNickName(),
                            MyApplication.getApp().appUser.getPhoto()));
                }else {
                    userIdList.add(new Friend(
                            ShareprefenceUtil.getLoginUID(this),
                            MyApplication.getApp().getAppUser().getNickName(),
                            "http://203.0.113.10:8081"+MyApplication.getApp().appUser.getPhoto()));
                }
        }
        // Registers this activity as the source RongIM asks for names and portraits, with caching
        // enabled by the true flag.
        RongIM.setUserInfoProvider(this,true);


        ll_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                // A publish value of "1" opens ScrollingActivity with the whole detail object as
                // an extra; any other value opens DesignerDetailActivity with the company id, type
                // "5" and the company name.
                if (bean.getPublish().equals("1")){
                    Intent intent=new Intent(mContext,ScrollingActivity.class);
                    intent.putExtra("maintain",bean);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                    intent.putExtra("id", bean.getCid());
                    intent.putExtra("type", "5");
                    intent.putExtra("name",bean.getCname());
                    mContext.startActivity(intent);
                }
            }
        });


    }


    private void getDetail(SearchBean cityBean){
        // Coordinates are turned into strings by concatenation with "", so their default string
        // forms go in the request.
        Api.create().apiService.fixInfo(id,""+cityBean.getLon(),""+cityBean.getLat())
                .compose(RxHelper.handleResult()).subscribe(new RxSubscriber<MaintailDetail>(this,false) {
            @Override
            protected void _onNext(MaintailDetail res) {
                // Stored before userInfo runs because that request reads the company id from bean.
                bean = res;
                userInfo();
                if (!Utils.isEmpty(res.getImg())) {
                    // A non-empty field can still split to nothing, e.g. ",," yields length 0, in
                    // which case the banner stays set up but empty.
                    String[] sourceStrArray = res.getImg().split(",");
                    if (sourceStrArray.length > 0) {
                        for (int i = 0; i < sourceStrArray.length; i++) {
                            mList.add(sourceStrArray[i]);
                        }

                        initBinner(mList);
                    }

                }else {
                    // No images at all hides the banner instead of leaving an empty pager.
                    mBanner.setVisibility(View.GONE);
                }
                tv_name.setText(res.getName());
                // The price gets a yen sign prefix, e.g. "80" shows as "￥80".
                tv_price.setText("￥"+res.getCheck());
                hp.setText(res.getRate()+"好评率");
                // The logo is always treated as a server path and prefixed with the host, unlike
                // the photos in the chat entries, which are checked for "http" first.
                Glide.with(MaintainDetailActivity.this).load("http://203.0.113.10:8081"+ res.getLogo())
                        .asBitmap().into(img_com);
                cName.setText(res.getCname());
                // Only the exact values "0" to "5" pick a star drawable; any other value leaves
                // the view's background as it was.
                if (!Utils.isEmpty(res.getStar())) {
                    if (res.getStar().equals("0")) {
                        star.setBackgroundResource(R.drawable.icon_star_null);
                    }
                    if (res.getStar().equals("1")) {
                        star.setBackgroundResource(R.drawable.icon_star_one);
                    }
                    if (res.getStar().equals("2")) {
                        star.setBackgroundResource(R.drawable.icon_star_two);
                    }
                    if (res.getStar().equals("3")) {
                        star.setBackgroundResource(R.drawable.icon_star_three);
                    }
                    if (res.getStar().equals("4")) {
                        star.setBackgroundResource(R.drawable.icon_star_four);
                    }
                    if (res.getStar().equals("5")) {
                        star.setBackgroundResource(R.drawable.icon_star_five);
                    }
                }
                tv_detail.setText(res.getDetail());

                // The list view and its adapter are created here, after the data is appended, so
                // the list only appears once a response arrives.
                mQianyueDatas.addAll(res.getFixItemList());
                mXXreQianyue = (XXRecycleView) findViewById(R.id.xxre_qianyue);
                mXXreQianyue.setLayoutManager(new LinearLayoutManager(MaintainDetailActivity.this));

                mQianyueAdapter = new CommonRecyclerAdapter<MaintailDetail.FixItemListBean>(MaintainDetailActivity.this, mQianyueDatas,
                        R.layout.item_wx_type) {
                    @Override
                    public void convert(CommonViewHolder holder, MaintailDetail.FixItemListBean item, int position, boolean b) {
                        holder.setText(R.id.city, item.getItemName());
                        holder.setText(R.id.name, item.getPrice());
                    }
                };
                mXXreQianyue.setAdapter(mQianyueAdapter);

                // The same image paths are split again to build one full-width, wrap-height
                // ImageView each, with a 20-pixel bottom margin, added under llImg in response
                // order.
                if (!Utils.isEmpty(res.getImg())) {
                    String[] sourceStrArray = res.getImg().split(",");
                    for (int i = 0; i < sourceStrArray.length; i++) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView img=new ImageView(MaintainDetailActivity.this);
                        lp.bottomMargin=20;
                        img.setLayoutParams(lp);
                        Glide.with(MaintainDetailActivity.this).load("http://203.0.113.10:8081"+sourceStrArray[i]).asBitmap().into(img);
                        llImg.addView(img);
                    }
                }

            }

            @Override
            protected void _onError(String message) {
                // Detail failures are logged and shown as a long toast; the screen keeps whatever
                // it showed before.
                Log.e(TAG, "_onError: " + message);
                ToastUitl.showLong(message);
            }
        });

    }




    private void initBinner(List<String> list) {
        if (mBanner != null) {
            // Sets the indicator drawables, starts auto-paging every BINNER_DURATION ms, then
            // supplies the pages built by BannerHolder1 from the given paths, and lets the user
            // swipe by hand.
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder1>() {
                        @Override
                        public BannerHolder1 createHolder() {
                            return new BannerHolder1();
                        }
                    }, list)
                    .setManualPageable(true);
        }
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
    public void onResume() {
        super.onResume();
        // Restarts auto-paging on return to the screen; the null check covers a banner not yet
        // bound.
        if (mBanner != null) {
            //开始自动翻页
            mBanner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops page turns while the screen is not in the foreground; onResume starts them again.
        if (mBanner != null) {
            //停止翻页
            mBanner.stopTurning();
        }
    }


    private void userInfo(){
        // Fetches the company contact's chat name and portrait by company id so getUserInfo can
        // answer for the chat partner; portraits without "http" get the server host prefixed.
        Api.create().apiService.imInfo(bean.getCid()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Minfo>(this,false) {
                    @Override
                    protected void _onNext(Minfo res) {
                                if (res.getImg().contains("http")){
                                    userIdList.add(new Friend(
                                            bean.getCid(),
                                            res.getName(),
                                            res.getImg()));
                                }else {
                                    userIdList.add(new Friend(
                                            bean.getCid(),
                                            res.getName(),
                                            "http://203.0.113.10:8081"+res.getImg()));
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
        UserInfo userInfo;
        // Linear search over userIdList; the first entry whose id equals userId is turned into a
        // UserInfo, with its portrait string parsed as a Uri.
        for (Friend friend : userIdList) {
            if (friend.getUserId().equals(userId)) {
                Log.e(TAG, friend.getPortraitUri());
                userInfo = new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri()));
                return userInfo;
            }
        }
       Log.e("MainActivity", "UserId is ："+ userId);

        // No match yields null, which happens until the matching entry has been added.
        userInfo = null;
        return userInfo;
    }


}
