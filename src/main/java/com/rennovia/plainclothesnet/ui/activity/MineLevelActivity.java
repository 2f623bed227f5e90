/*
 * Shows the signed-in user's membership rank screen: the avatar, the rank number and name, the
 * growth value, a horizontal list of rank privileges and up to two banner images.
 * initViewsAndEvents wires the click handlers and starts two network requests. The user-info reply
 * stores rank and only then requests the privilege texts, since Tequan reads rank to pick its
 * entry. The banner reply fills shufflingBeanList, which the banner click handlers read by index.
 * The destroyed flag, set in onDestroy, makes the user-info and banner replies return without
 * touching any views.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DengJiBean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.HuiYuanTeQuanAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MineLevelActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.iv_head)
    SelectableRoundedImageView ivHead;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.tv_chengzhangzhi)
    TextView tvChengzhangzhi;
    @BindView(R.id.rv_yingyong)
    RecyclerView rvYingyong;
    @BindView(R.id.gaunggao1)
    ImageView gaunggao1;
    @BindView(R.id.gaunggao2)
    ImageView gaunggao2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Created on the first menu tap and reused for every later tap.
     */
    private PopupWindow popupWindow;
    /**
     * Rank string from the user-info reply; it stays null until that reply arrives.
     */
    private String rank;
    /**
     * Set in onDestroy and read by the request callbacks, so replies that arrive after the screen
     * closes are ignored.
     */
    private boolean destroyed;
    /**
     * Banner entries in server order; index 0 backs gaunggao1 and index 1 backs gaunggao2.
     */
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();
    /**
     * Image paths copied from the banner entries; only its first two elements are ever loaded.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_minelevel;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "我的等级", R.drawable.icon_three_point, "", "");
        registBack();
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });
        // Tequan is not started here; it runs from the user-info reply once rank is known.
        userInfo();
        tvChengzhangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(GrowthActivity.class);
            }
        });
        tvHuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the privilege list, both banners and tv, and hides tv1 and tv2; none of
                // the shown handlers reverses this.
                rvYingyong.setVisibility(View.VISIBLE);
                gaunggao1.setVisibility(View.VISIBLE);
                gaunggao2.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the current rank under the key "dengji"; it is null if the user-info
                // reply has not arrived yet.
                bundle.putString("dengji", rank);
                readyGo(MyDengJiActivity.class, bundle);
            }
        });
        getShuffling();
        gaunggao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check is needed because the list is empty until the banner reply
                // arrives; an entry whose isHref is "0" opens nothing.
                if (shufflingBeanList.size() > 0 && !shufflingBeanList.get(0).getIsHref().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("url", shufflingBeanList.get(0).getHref());
                    intent.setClass(MineLevelActivity.this, WebActivity.class);
                    startActivity(intent);

                }
            }
        });
        gaunggao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule for the second entry, which needs at least two elements in the list.
                if (shufflingBeanList.size() > 1 && !shufflingBeanList.get(1).getIsHref().equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("url", shufflingBeanList.get(1).getHref());
                    intent.setClass(MineLevelActivity.this, WebActivity.class);
                    startActivity(intent);

                }
            }
        });


    }

    /**
     * Loads the privilege texts for every rank and shows the entry for the user's rank. For
     * example, rank "3" uses element 2. Any rank other than "1" to "4" shows no list.
     */
    private void Tequan() {
        // The reply is read as one entry per rank in rank order, so rank n uses index n - 1 in the
        // checks below.
        Api.create().apiService.rankWord().compose(RxHelper.<ArrayList<DengJiBean>>handleResult()).subscribe(new RxSubscriber<ArrayList<DengJiBean>>() {
            // Kept on the subscriber and starting null, so it stays null when no rank matches,
            // which the check below relies on.
            private List<String> content;

            @Override
            protected void _onNext(ArrayList<DengJiBean> o) {
                if ("1".equals(rank)) {
                    content = o.get(0).getContent();
                }
                if ("2".equals(rank)) {
                    content = o.get(1).getContent();
                }
                if ("3".equals(rank)) {
                    content = o.get(2).getContent();
                }
                if ("4".equals(rank)) {
                    content = o.get(3).getContent();
                }
                // A null rank also ends here, since each comparison calls equals on the literal
                // rather than on rank.
                if (content == null) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                // Horizontal orientation lays out the privilege items in a single scrolling row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvYingyong.setLayoutManager(linearLayoutManager);
                HuiYuanTeQuanAdapter huiYuanTeQuanAdapter = new HuiYuanTeQuanAdapter(mContext, content);
                rvYingyong.setAdapter(huiYuanTeQuanAdapter);
                // Every item opens the same rank detail screen with the current rank, whatever its
                // position.
                huiYuanTeQuanAdapter.setOnItemClickListener(new HuiYuanTeQuanAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dengji", rank);
                        readyGo(MyDengJiActivity.class, bundle);
                    }
                });
            }

            // Errors are dropped here and the list stays empty, while the other two requests show
            // a toast on failure.
            @Override
            protected void _onError(String message) {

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

    private void showPopupWindow(View view) {

        if (popupWindow == null) {

            // Constructed with the anchor as its first content view and made focusable; the
            // content is replaced below by the inflated menu.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            // All three menu items route to this activity's onClick, which switches on their ids.
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);

        }
        // Repeated taps while the menu is open do nothing.
        if (!popupWindow.isShowing()) {
            int xOffset = view.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Places the menu directly below the anchor, shifted 250 pixels to the left of its
            // left edge.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task by finishing the
                // activities above it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);

                break;


            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;

            default:
                break;
        }
    }

    private void userInfo() {
        // Fetches the profile for the login id stored in preferences.
        Api.create().userService.userInfo(ShareprefenceUtil.getLoginUID(mContext)).compose(RxHelper.<UserInfo>handleResult()).subscribe(new RxSubscriber<UserInfo>() {
            @Override
            protected void _onNext(UserInfo res) {
                if (destroyed) {
                    return;
                }
                // rank must be set before Tequan runs, because Tequan's reply picks its entry from
                // it.
                rank = res.getRank();
                Tequan();
                // The avatar comes from the application's cached user, not from this reply. A
                // photo path that contains "http" is loaded as it is; any other path is joined to
                // a fixed server prefix. Both cases show default_head while loading and on error.
                if (MyApplication.getApp().appUser.getPhoto().contains("http")) {
                    Glide.with(mContext).load(MyApplication.getApp().appUser.getPhoto()).asBitmap().error(R.drawable.default_head).placeholder(R.drawable.default_head).into(ivHead);
                } else {
                    Glide.with(mContext).load("http://203.0.113.1:8081" + MyApplication.getApp().appUser.getPhoto()).asBitmap().error(R.drawable.default_head).placeholder(R.drawable.default_head).into(ivHead);
                }
                // tvDengji shows the raw rank string. tvHuiyuan gets a level name only for "1" to
                // "4" and keeps its current text for any other value.
                tvDengji.setText(res.getRank());
                if (res.getRank().equals("1")) {
                    tvHuiyuan.setText("铜牌会员");
                } else if (res.getRank().equals("2")) {
                    tvHuiyuan.setText("银牌会员");
                } else if (res.getRank().equals("3")) {
                    tvHuiyuan.setText("金牌会员");
                } else if (res.getRank().equals("4")) {
                    tvHuiyuan.setText("钻石会员");
                }
                tvChengzhangzhi.setText(res.getGrow());

            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

    private void getShuffling() {
        Api.create().apiService.getUrl("17").compose(RxHelper.<ArrayList<ShufflingBean>>handleResult()).subscribe(new RxSubscriber<ArrayList<ShufflingBean>>() {
            @Override
            protected void _onNext(ArrayList<ShufflingBean> res) {
                if (destroyed) {
                    return;
                }
                // An empty reply leaves the previous list and banners untouched.
                if (res.size() > 0) {
                    shufflingBeanList.clear();
                    shufflingBeanList.addAll(res);
                    for (int i = 0; i < res.size(); i++) {
                        mList.add(res.get(i).getImg());
                    }
                    // With two or more images only the first two are shown, and with one image
                    // only gaunggao1 is loaded. Each path is joined to the same fixed server
                    // prefix that the avatar uses.
                    if (mList.size() >= 2) {
                        Glide.with(mContext).load("http://203.0.113.1:8081" + mList.get(0)).asBitmap().into(gaunggao1);
                        Glide.with(mContext).load("http://203.0.113.1:8081" + mList.get(1)).asBitmap().into(gaunggao2);
                        gaunggao1.setVisibility(View.VISIBLE);
                        gaunggao2.setVisibility(View.VISIBLE);

                    } else if (mList.size() == 1) {
                        Glide.with(mContext).load("http://203.0.113.1:8081" + mList.get(0)).asBitmap().into(gaunggao1);
                        gaunggao1.setVisibility(View.VISIBLE);

                    }
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the base class runs its teardown, so any reply delivered
        // afterwards returns early.
        destroyed = true;
        super.onDestroy();
    }
}
