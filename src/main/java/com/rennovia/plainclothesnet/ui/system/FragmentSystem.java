/*
 * Shows the signed-in user's account summary, a rotating image banner and a grid of menu entries
 * that each open another screen. The header is painted from the application-wide appUser:
 * fillViewData paints it whenever the fragment becomes visible, and onResume, when the login flag
 * is set, calls userInfo to fetch fresh data, cache it, replace appUser and repaint.
 * initViewsAndEvents sizes the menu icons and asks the server for banner items. Those items fill
 * two lists kept in the same order: one of image URLs for display and one of beans for click
 * handling. onResume and onPause start and stop the banner's auto-turning.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivityApplicationRecord;
import com.rennovia.plainclothesnet.ui.activity.ActivityCalculator;
import com.rennovia.plainclothesnet.ui.activity.ActivityData;
import com.rennovia.plainclothesnet.ui.activity.ActivityMyFans;
import com.rennovia.plainclothesnet.ui.activity.ActivityMyOffer;
import com.rennovia.plainclothesnet.ui.activity.ActivityMyReleased;
import com.rennovia.plainclothesnet.ui.activity.ActivityPointActive;
import com.rennovia.plainclothesnet.ui.activity.ActivityProjectManager;
import com.rennovia.plainclothesnet.ui.activity.Authentication;
import com.rennovia.plainclothesnet.ui.activity.BalanceActivity;
import com.rennovia.plainclothesnet.ui.activity.DiscountCoupon;
import com.rennovia.plainclothesnet.ui.activity.IntegralActivity;
import com.rennovia.plainclothesnet.ui.activity.MessageActivity;
import com.rennovia.plainclothesnet.ui.activity.MineLevelActivity;
import com.rennovia.plainclothesnet.ui.activity.MyDecorationActivity;
import com.rennovia.plainclothesnet.ui.activity.MyOrderActivity;
import com.rennovia.plainclothesnet.ui.activity.MyReservation;
import com.rennovia.plainclothesnet.ui.activity.WebActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.utils.DataCache;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class FragmentSystem extends BaseFragment implements OnItemClickListener{

    /**
     * Auto-turn interval for the banner. Both initBinner and onResume pass it to startTurning, so
     * the banner pages at the same pace after the first load and after returning to the screen.
     */
    private static final int BINNER_DURATION = 4000;

    /**
     * Header views that fillViewData and userInfo fill from appUser. attentionTv and userDescTv
     * are not in the onClick id list, so tapping them does nothing.
     */
    @BindView(R.id.fragment_mine_money_tv)  TextView moneyTv;
    @BindView(R.id.fragment_mine_youhui_tv) TextView youhuiTv;
    @BindView(R.id.banner)  ConvenientBanner mBanner;
    @BindView(R.id.fragment_mine_jifen_tv)  TextView jifenTv;
    @BindView(R.id.fragment_mine_attentions_tv) TextView attentionTv;
    @BindView(R.id.fragment_mine_fans_tv)   TextView fansTv;
    @BindView(R.id.fragment_mine_head_image)   SelectableRoundedImageView headImage;
    @BindView(R.id.fragment_mine_name_tv)   TextView nameTv;
    @BindView(R.id.fragment_mine_level_tv)  TextView levelTv;
    @BindView(R.id.fragment_mine_user_desc_tv)    TextView userDescTv;

    /**
     * Image URLs fed to the banner, index-aligned with shufflingBeanList, so a banner position
     * picks the matching bean. getShuffling clears and refills both lists together.
     */
    private List<String> mList = new ArrayList<>();
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();

    /**
     * 是否可以初始化数据
     */
    @Override
    protected void onFirstUserVisible() {
        // First time the fragment is shown, paint from the current appUser. If no user is set yet,
        // the header keeps its layout defaults.
        fillViewData();
    }

    /**
     * Reads every value from MyApplication's appUser. The three counters put the number on the
     * first line and the label on the second, so a balance of 12.5 shows "12.5" above "余额".
     */
    private void fillViewData() {
        if (MyApplication.getApp().appUser!=null){
            moneyTv.setText(MyApplication.getApp().appUser.getBalance()+"\n余额");
            youhuiTv.setText(MyApplication.getApp().appUser.getMyTicket()+"\n优惠券");
            jifenTv.setText(MyApplication.getApp().appUser.getPoint()+"\n积分");
            attentionTv.setText("关注 "+MyApplication.getApp().appUser.getMyFoc());
            fansTv.setText("粉丝 "+MyApplication.getApp().appUser.getMyFans());
            nameTv.setText(MyApplication.getApp().appUser.getNickName());
            levelTv.setText(MyApplication.getApp().appUser.getRank());
            userDescTv.setText(MyApplication.getApp().appUser.getSignature());
            // Photo values containing "http" are loaded as given. Any other value is treated as a
            // server path and prefixed with the fixed host. default_head shows while loading and
            // if the load fails.
            if (MyApplication.getApp().appUser.getPhoto().contains("http")){
                Glide.with(getActivity().getApplicationContext())
                        .load(MyApplication.getApp().appUser.getPhoto())
                        .asBitmap()
                        .error(R.drawable.default_head)
                        .placeholder(R.drawable.default_head)
                        .into(headImage);
            }else {
                Glide.with(getActivity().getApplicationContext())
                        .load("http://203.0.113.10:8081"+MyApplication.getApp().appUser.getPhoto())
                        .asBitmap()
                        .error(R.drawable.default_head)
                        .placeholder(R.drawable.default_head)
                        .into(headImage);
            }
        }
    }

    /**
     * Fragment第二次进来会走
     */
    @Override
    protected void onUserVisible() {
        // Later visits repaint from appUser, which userInfo may have replaced in the meantime.
        fillViewData();
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Menu icons are set right away. The banner fills in later, when the getShuffling request
        // answers.
        initButton();
        getShuffling();
    }

    //初始化菜单
    private void initButton() {
        // 35dp converted to pixels once and used as both width and height for every menu icon, so
        // all icons show as equal squares whatever the image file's own size.
        int width =  Utils.dip2px(getContext(),35);
        //我的收藏
        TextView collectionBt = (TextView) mRootView.findViewById(R.id.fragment_system_collection);
        setDrawableTop(collectionBt,width,R.drawable.icon_system_collection);
        //我的订单
        TextView orderBt = (TextView) mRootView.findViewById(R.id.fragment_system_order);
        setDrawableTop(orderBt,width,R.drawable.icon_system_orders);
        //我的购物车
        TextView shoppingTrolleyBt = (TextView) mRootView.findViewById(R.id.fragment_system_shopping_trolley);
        setDrawableTop(shoppingTrolleyBt,width,R.drawable.icon_system_shopping_trolley);
        //我发布的活动
        TextView publishedBt = (TextView) mRootView.findViewById(R.id.fragment_system_mine_published);
        setDrawableTop(publishedBt,width,R.drawable.icon_system_mine_published);
        //积分活动
        TextView scoreBt = (TextView) mRootView.findViewById(R.id.fragment_system_mine_score);
        setDrawableTop(scoreBt,width,R.drawable.icon_system_score);
        //申请记录
        TextView applyBt = (TextView) mRootView.findViewById(R.id.fragment_system_apply);
        setDrawableTop(applyBt,width,R.drawable.icon_system_apply);
        //我的装修
        TextView decoratingBt = (TextView) mRootView.findViewById(R.id.fragment_system_decorating);
        setDrawableTop(decoratingBt,width,R.drawable.icon_system_decorating);
        //我的报价
        TextView cshoppingOfferBt = (TextView) mRootView.findViewById(R.id.fragment_system_shopping_offer);
        setDrawableTop(cshoppingOfferBt,width,R.drawable.icon_system_offer);
        //我的项目
        TextView superviseBt = (TextView) mRootView.findViewById(R.id.fragment_system_supervise);
        setDrawableTop(superviseBt,width,R.drawable.icon_system_supervise);
        //计算器
        TextView calculatorBt = (TextView) mRootView.findViewById(R.id.fragment_system_calculator);
        setDrawableTop(calculatorBt,width,R.drawable.icon_system_calculator);
        //黄历
        TextView almanacBt = (TextView) mRootView.findViewById(R.id.fragment_system_almanac);
        setDrawableTop(almanacBt,width,R.drawable.icon_system_almanac);
        //我的设置
        TextView setBt = (TextView) mRootView.findViewById(R.id.fragment_system_set);
        setDrawableTop(setBt,width,R.drawable.icon_system_set);
        //我的预约
        TextView sg = (TextView) mRootView.findViewById(R.id.fragment_system_sg);
        setDrawableTop(sg,width,R.drawable.wdeyuyue);
    }

    /**
     * setCompoundDrawables draws with the bounds already on the drawable, unlike the
     * intrinsic-bounds variant. setBounds must therefore run first, or the icon gets no usable
     * size.
     */
    private void setDrawableTop(TextView button, int width, int imageId) {
        Drawable topDrawable = getContext().getResources().getDrawable(imageId);
        topDrawable.setBounds(0, 0, width, width);
        button.setCompoundDrawables(null, topDrawable, null, null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_system;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 是否需要注册 EventBus
     */
    @Override
    protected boolean isBindEventBusHere() {
        // No EventBus registration, which is why onEventComming stays empty.
        return false;
    }

    /**
     * One handler for every header and menu view. Each listed id maps to a single screen opened
     * through readyGo, and an id with no matching case does nothing.
     */
    @OnClick({R.id.fragment_mine_money_tv, R.id.fragment_mine_wallet_tv, R.id.fragment_mine_message_iv,
            R.id.fragment_mine_jifen_tv, R.id.fragment_mine_fans_tv, R.id.fragment_mine_level_tv,
            R.id.fragment_system_collection, R.id.fragment_system_order, R.id.fragment_system_shopping_trolley,
            R.id.fragment_system_mine_published, R.id.fragment_system_mine_score, R.id.fragment_system_decorating,
            R.id.fragment_system_apply, R.id.fragment_system_shopping_offer, R.id.fragment_system_supervise,
            R.id.fragment_system_calculator, R.id.fragment_system_almanac, R.id.fragment_system_set,
            R.id.fragment_mine_youhui_tv,R.id.fragment_system_sg,R.id.fragment_mine_head_image,
            R.id.fragment_mine_name_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_mine_money_tv://余额
                readyGo(BalanceActivity.class);
                break;
            case R.id.fragment_mine_wallet_tv://我的钱包
                readyGo(MyWalletActivity.class);
                break;
            case R.id.fragment_mine_message_iv://消息
                readyGo(MessageActivity.class);
                break;
            case R.id.fragment_mine_youhui_tv://我的优惠券
                // Only the coupon entry passes extras, a "type" of "1". Every other entry starts
                // its screen with no bundle.
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                readyGo(DiscountCoupon.class,bundle);
                break;
            case R.id.fragment_mine_jifen_tv://我的积分
                readyGo(IntegralActivity.class);
                break;
            case R.id.fragment_mine_fans_tv://我的粉丝
                readyGo(ActivityMyFans.class);
                break;
            case R.id.fragment_mine_level_tv://我的等级
                readyGo(MineLevelActivity.class);
                break;
            case R.id.fragment_system_collection://我的收藏
                readyGo(ActivityCollect.class);
                break;
            case R.id.fragment_system_order://我的订单
                readyGo(MyOrderActivity.class);
                break;
            case R.id.fragment_system_shopping_trolley://我的购物车
                readyGo(ActivityShoppingCart1.class);
                break;
            case R.id.fragment_system_mine_published://我发布的活动
                readyGo(ActivityMyReleased.class);
                break;
            case R.id.fragment_system_mine_score://积分活动
                readyGo(ActivityPointActive.class);
                break;
            case R.id.fragment_system_decorating://我的装修
                readyGo(MyDecorationActivity.class);
                break;
            case R.id.fragment_system_apply://申请记录
                readyGo(ActivityApplicationRecord.class);
                break;
            case R.id.fragment_system_shopping_offer://我的报价
                readyGo(ActivityMyOffer.class);
                break;
            case R.id.fragment_system_supervise://我的项目
                readyGo(ActivityProjectManager.class);
                break;
            case R.id.fragment_system_calculator://计算器
                readyGo(ActivityCalculator.class);
                break;
            case R.id.fragment_system_almanac://黄历
                readyGo(ActivityData.class);
                break;
            case R.id.fragment_system_set://设置
                readyGo(SettingActivity.class);
                break;
            case R.id.fragment_system_sg://我的预约
                readyGo(MyReservation.class);
                break;
            case R.id.fragment_mine_head_image://头像
                readyGo(PersonalDetailActivity.class);
                break;
            case R.id.fragment_mine_name_tv://昵称
                readyGo(Authentication.class);
                break;
        }
    }

    //获取轮播图
    private void getShuffling() {
        // Requests the banner items with the argument "14". handleResult unwraps the response so
        // _onNext receives the list directly, and failures arrive as a message shown in a long
        // toast.
        Api.create().apiService.getUrl("14")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<ShufflingBean>>(){
                    @Override
                    protected void _onNext(ArrayList<ShufflingBean> res) {
                        // An empty result keeps the previous lists and banner as they were instead
                        // of clearing them.
                        if (res.size()>0){
                            shufflingBeanList.clear();
                            mList.clear();
                            shufflingBeanList.addAll(res);
                            // Copies each item's image URL in order, so index i in mList always
                            // refers to the bean at index i in shufflingBeanList.
                            for (int i = 0;i<res.size();i++){
                                mList.add(res.get(i).getImg());
                            }
                            initBinner(mList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (mBanner != null&&mList.size()>0){
            mBanner.startTurning(BINNER_DURATION);
        }
        // Refetches user data on every resume while the saved login flag is set. When it is not
        // set, the header keeps whatever appUser already shows.
        if (ShareprefenceUtil.getIsLogin(getActivity())){
            userInfo();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (mBanner != null){
            mBanner.stopTurning();
        }
    }

    //初始化轮播图
    private void initBinner(List<String> list) {
        if (mBanner != null){
            // Each call sets the indicator drawables and starts turning. It then replaces the
            // pages with one BannerHolder per URL in list, routes clicks to onItemClick on this
            // fragment, and allows manual swiping. Calling it again after a new response reloads
            // the pages from the refilled list.
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>(){

                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    },list)
                    .setOnItemClickListener(this)
                    .setManualPageable(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // An item whose isHref equals "0" does nothing when tapped. Any other value opens
        // WebActivity with the item's href as the "url" extra. The click position indexes
        // shufflingBeanList directly, which relies on the order kept in getShuffling.
        if (!shufflingBeanList.get(position).getIsHref().equals("0")){
            Intent intent = new Intent();
            intent.putExtra("url",shufflingBeanList.get(position).getHref());
            intent.setClass(getActivity(),WebActivity.class);
            startActivity(intent);
        }

    }

    //用户信息
    private void userInfo() {
        // Loads the user by the saved login id. On success it caches the result under
        // "sp_key_uer_info", installs it as appUser and repaints the header exactly as
        // fillViewData does, so any display change must be made in both places.
        Api.create().userService.userInfo(ShareprefenceUtil.getLoginUID(getActivity()))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<UserInfo>() {
                    @Override
                    protected void _onNext(UserInfo res) {
                        // The response can arrive after the fragment has left its activity or its
                        // views are gone. In that case it returns before touching the cache,
                        // appUser or any view.
                        if (getActivity() == null || moneyTv == null){
                            return;
                        }
                        // Cached so the same user data can be read back later from this key, then
                        // made the app-wide user that fillViewData reads on later visits.
                        DataCache.setModelData(getActivity(), "sp_key_uer_info", res);
                        MyApplication.getApp().setAppUser(res);
                        moneyTv.setText(MyApplication.getApp().appUser.getBalance()+"\n余额");
                        youhuiTv.setText(MyApplication.getApp().appUser.getMyTicket()+"\n优惠券");
                        jifenTv.setText(MyApplication.getApp().appUser.getPoint()+"\n积分");
                        attentionTv.setText("关注 "+MyApplication.getApp().appUser.getMyFoc());
                        fansTv.setText("粉丝 "+MyApplication.getApp().appUser.getMyFans());
                        nameTv.setText(MyApplication.getApp().appUser.getNickName());
                        levelTv.setText(MyApplication.getApp().appUser.getRank());
                        userDescTv.setText(MyApplication.getApp().appUser.getSignature());
                        if (MyApplication.getApp().appUser.getPhoto().contains("http")){
                            Glide.with(getActivity().getApplicationContext())
                                    .load(MyApplication.getApp().appUser.getPhoto())
                                    .asBitmap()
                                    .error(R.drawable.default_head)
                                    .placeholder(R.drawable.default_head)
                                    .into(headImage);
                        }else {
                            Glide.with(getActivity().getApplicationContext())
                                    .load("http://203.0.113.10:8081"+MyApplication.getApp().appUser.getPhoto())
                                    .asBitmap()
                                    .error(R.drawable.default_head)
                                    .placeholder(R.drawable.default_head)
                                    .into(headImage);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }



}
