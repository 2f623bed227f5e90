/*
 * Shows two five-column grids of shortcut icons: the user's "my" list and the full catalogue. On
 * start it loads the saved "my" list from default SharedPreferences under "selectedAPP", or falls
 * back to the built-in default table. It then marks each catalogue entry with status 1 when a "my"
 * entry has the same name resource. The header button toggles flag between view and edit mode. In
 * edit mode a minus badge removes an entry from "my" and a plus badge copies a catalogue entry
 * into it. Leaving edit mode saves "my" as a set of Gson JSON strings and posts a message for
 * HomeFragment. Tapping an icon in either grid opens the screen mapped to its name resource.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.google.gson.Gson;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.IconObject;
import com.rennovia.plainclothesnet.ui.fragment.mainpage.HomeFragment;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllAppActivity2 extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.click_manager)
    TextView mTvMangerOrFinish;

    private CommonRecyclerAdapter<IconObject> AllAppAdapter;
    private CommonRecyclerAdapter<IconObject> MimeAdapter;//已添加到“我的”中的集合

    @BindView(R.id.xxrcv_mime_app)
    XXRecycleView xxrcvMimeApp;
    @BindView(R.id.xxrcv_all_app)
    XXRecycleView xxrcvAllApp;


    /**
     * Catalogue entries built from allicons; their status means 1 = already in "my", 0 = can be
     * added.
     */
    private List<IconObject> mdatas = new ArrayList<>();
    /**
     * Only used as the "keyword2decoration" extra when the decoration-company icon is tapped.
     */
    private String keywords = "";

    /**
     * Each row is {drawable, name string, status, index}, in the argument order the IconObject
     * constructor is called with below. Every status is 0 here and is recomputed against "my"
     * after loading.
     */
    int[][] allicons = {{R.drawable.soufujin, R.string.soufujin, 0, 0}, {R.drawable.kuaizhuangxiu, R.string.kuaizhuangxiu, 0, 1},
            {R.drawable.xuezhuangxiu, R.string.xuzhuangxiu, 0, 2}, {R.drawable.jinshequ, R.string.jinxuqu, 0, 3},
            {R.drawable.lingjifen, R.string.lingjifen, 0, 4}, {R.drawable.zhenggtizhuang, R.string.zhnegtizhuang, 0, 5},
            {R.drawable.pianmingqu, R.string.bianmingqu, 0, 6}, {R.drawable.mianfeiqu, R.string.mianfeiqu, 0, 7},
            {R.drawable.paihangbang, R.string.paihangbang, 0, 8}, {R.drawable.zuixinloupan, R.string.zuixinloupan, 0, 9},
            {R.drawable.zhuangshigongsi, R.string.zhuangixiugongsi, 0, 10}, {R.drawable.canyutuangou,
            R.string.cantugou, 0, 11}, {R.drawable.pingpaitemai, R.string.pingpaituangou, 0, 12},
            {R.drawable.zhuangxiurizhi, R.string.zhuangxiuriz, 0, 13},
            {R.drawable.huiyuanxinmaoqu, R.string.huiyuanxinmao, 0, 14},
            {R.drawable.weixiujia, R.string.weixiujia, 0, 15}};

    /**
     * Ten default "my" entries, all with status 1; their index values 0..9 fix the display order.
     */
    int[][] alliconsDefault = {{R.drawable.soufujin, R.string.soufujin, 1, 0},
            {R.drawable.xuezhuangxiu, R.string.xuzhuangxiu, 1, 1},
            {R.drawable.weixiujia, R.string.weixiujia, 1, 2},//修改三个字段 0代表是所有app或不是默认  ，1代表是“我的”的默认item或是  ，2代表在“我的” 中所处位置
            {R.drawable.canyutuangou, R.string.cantugou, 1, 3},
            {R.drawable.pingpaitemai, R.string.pingpaituangou, 1, 4},
            {R.drawable.zhuangshigongsi, R.string.zhuangixiugongsi, 1, 5},
            {R.drawable.zhenggtizhuang, R.string.zhnegtizhuang, 1, 6},
            {R.drawable.lingjifen, R.string.lingjifen, 1, 7},
            {R.drawable.jinshequ, R.string.jinxuqu, 1, 8},
            {R.drawable.kuaizhuangxiu, R.string.kuaizhuangxiu, 1, 9}};


    /**
     * The list handed to MimeAdapter; it is replaced by the loaded list when saved data exists.
     */
    private List<IconObject> mdatasMe = new ArrayList<>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        keywords = extras.getString("keywords");
    }

    /**
     * Bound to R.id.finish by the view binder; it delegates to the no-argument Activity.finish().
     */
    @OnClick(R.id.finish)
    public void finish(View view) {
        finish();
    }


    /**
     * Both convert methods read flag, so changing it needs notifyDataSetChanged on both adapters,
     * as onClick does.
     */
    int flag = 0;//0代表初始状态，1代表可编辑状态，

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_app2;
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

        mHander.addKeyHandler(AllAppActivity2.class, this);

        mTvMangerOrFinish.setOnClickListener(this);
        // getfromJson re-reads and re-parses the preferences on each call. An empty result covers
        // both "never saved" and "saved an empty list", so removing every entry brings the
        // defaults back on the next open.
        if (getfromJson(this).size() == 0) {
            for (int i = 0; i < alliconsDefault.length; i++) {
                mdatasMe.add(new IconObject(alliconsDefault[i][0], alliconsDefault[i][1], alliconsDefault[i][2],
                        alliconsDefault[i][3]));
            }
        } else {
            mdatasMe = getfromJson(this);
        }


        //我的
        xxrcvMimeApp.setLayoutManager(new GridLayoutManager(this, 5));
        MimeAdapter = new CommonRecyclerAdapter<IconObject>(this, mdatasMe, R.layout.item_manager_app2) {
            @Override
            public void convert(CommonViewHolder heper, IconObject item, int position, boolean b) {
                // The background is reset to 0 on each bind because views are recycled, and a view
                // may still carry the edit-mode background from an earlier bind.
                heper.setImageResource(R.id.iv_type, item.getPic());
                heper.setText(R.id.text_type, getResources().getString(item.getNameRes()));
                heper.getView(R.id.contain).setBackgroundResource(0);
                if (flag == 1) {
                    heper.getView(R.id.right_iv).setVisibility(View.VISIBLE);
                    heper.getView(R.id.contain).setBackgroundResource(R.drawable.manager_app);
                    // Only entries with status 1 get the minus badge and its remove listener;
                    // saved and default "my" entries are all written with status 1.
                    if (item.getStatus() == 1) {
                        heper.setImageResource(R.id.right_iv, R.drawable.manager_jianhao);
                        heper.getView(R.id.right_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After the entry leaves "my", the matching catalogue entries go
                                // back to status 0 so they show the plus badge again. The match is
                                // on drawable, and each drawable pairs with one name in both
                                // tables.
                                MimeAdapter.remove(item);
                                MimeAdapter.notifyDataSetChanged();

                                for (int i = 0; i < mdatas.size(); i++) {
                                    if (mdatas.get(i).getPic() == item.getPic()) {
                                        mdatas.get(i).setStatus(0);
                                        AllAppAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        });
                    }


                } else if (flag == 0) {
                    heper.getView(R.id.right_iv).setVisibility(View.GONE);
                }
            }
        };

        // The tapped entry's name resource selects the target screen. The checks are separate ifs,
        // but one entry has one name, so at most one branch fires.
        MimeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder commonViewHolder, int i) {

                if (mdatasMe.get(i).getNameRes() == R.string.soufujin) {
                    readyGo(SearchNearbyActivity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.kuaizhuangxiu) {
                    readyGo(FastDecorationActivity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.jinxuqu) {
                    readyGo(IntoCommunity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.weixiujia) {
                    readyGo(MaintainHomeActivity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.cantugou) {
                    //进入参与团购即活动
                    readyGo(ActivityGroupBuying.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.pingpaituangou) {
                    readyGo(SpecialSaleActivity2.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.huiyuanxinmao) {
                    readyGo(LetterTradeArea.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.zuixinloupan) {
                    readyGo(ActivityHouses.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.zhuangixiugongsi) {
                    Intent intent = new Intent();
                    intent.setClass(AllAppActivity2.this, DecorationComActivity.class);
                    intent.putExtra("keyword2decoration", keywords);
                    startActivity(intent);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.zhnegtizhuang) {
                    readyGo(OverAllActivity.class);
                }
                // The points screen needs a login, so a user who is not logged in goes to
                // LoginActivity instead.
                if (mdatasMe.get(i).getNameRes() == R.string.lingjifen) {
                    //领积分
                    if (ShareprefenceUtil.getIsLogin(AllAppActivity2.this)) {
                        readyGo(ActivityGetPoints.class);
                    } else {
                        readyGo(LoginActivity.class);
                    }
                }
                if (mdatasMe.get(i).getNameRes() == R.string.quanbu) {
                    //所有APP
                    readyGo(AllAppActivity2.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.mianfeiqu) {
                    readyGo(FreeActivity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.paihangbang) {
                    readyGo(RankingListActivity.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.xuzhuangxiu) {
                    readyGo(LearnToDecorate.class);
                }
                if (mdatasMe.get(i).getNameRes() == R.string.zhuangxiuriz) {
                    readyGo(MyDecorationActivity.class);
                }
            }
        });

        xxrcvMimeApp.setAdapter(MimeAdapter);

        // The catalogue is rebuilt from allicons with every status 0 each time the views are
        // initialised.
        for (int i = 0; i < allicons.length; i++) {
            mdatas.add(new IconObject(allicons[i][0], allicons[i][1], allicons[i][2], allicons[i][3]));
        }

        // Marks catalogue entries that "my" already contains, matched by name resource; with 16
        // catalogue rows and 10 default "my" entries, that is 160 comparisons.
        for (int i = 0; i < mdatas.size(); i++) {
            for (int t = 0; t < mdatasMe.size(); t++) {
                if (mdatas.get(i).getNameRes() == mdatasMe.get(t).getNameRes()) {
                    mdatas.get(i).setStatus(1);
                }
            }
        }
        xxrcvAllApp.setLayoutManager(new GridLayoutManager(this, 5));
        // Same item layout as the "my" grid, but here the badge is plus, check or hidden,
        // depending on status and flag.
        AllAppAdapter = new CommonRecyclerAdapter<IconObject>(this, mdatas, R.layout.item_manager_app2) {
            @Override
            public void convert(CommonViewHolder heper, IconObject item, int position, boolean b) {
                heper.getView(R.id.contain).setBackgroundResource(0);
                heper.setImageResource(R.id.iv_type, item.getPic());
                heper.setText(R.id.text_type, getResources().getString(item.getNameRes()));
                if (flag == 1) {
                    heper.getView(R.id.right_iv).setVisibility(View.VISIBLE);
                    // Re-enabled on each bind because a status-1 entry disables the badge, and the
                    // recycled view may be reused for a status-0 entry.
                    heper.getView(R.id.right_iv).setEnabled(true);
                    heper.getView(R.id.contain).setBackgroundResource(R.drawable.manager_app);
                    if (item.getStatus() == 0) {
                        heper.setImageResource(R.id.right_iv, R.drawable.manager_jiahao);
                        heper.getView(R.id.right_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Setting status 1 makes the next bind show the check mark and
                                // disable the badge, so the same entry cannot be added twice from
                                // this grid.
                                mdatas.get(position).setStatus(1);
                                // The added object gets a position after every entry already in
                                // "my", so after a reload it is sorted by when it was added.
                                MimeAdapter.add(new IconObject(item.getPic(), item.getNameRes(), 1,
                                        nextMimeIndex()));
                                MimeAdapter.notifyDataSetChanged();
                                AllAppAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (item.getStatus() == 1) {
                        // A disabled view does not perform clicks, so a plus listener left on a
                        // recycled badge does not fire for an entry already in "my".
                        heper.setImageResource(R.id.right_iv, R.drawable.manager_duihao);
                        heper.getView(R.id.right_iv).setEnabled(false);
                    }
                } else if (flag == 0) {
                    heper.getView(R.id.right_iv).setVisibility(View.GONE);
                }
            }
        };

        // Same name-to-screen mapping as the "my" grid, read from the catalogue list.
        AllAppAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder commonViewHolder, int i) {


                if (mdatas.get(i).getNameRes() == R.string.soufujin) {
                    readyGo(SearchNearbyActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.kuaizhuangxiu) {
                    readyGo(FastDecorationActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.jinxuqu) {
                    readyGo(IntoCommunity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.weixiujia) {
                    readyGo(MaintainHomeActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.cantugou) {
                    //进入参与团购即活动
                    readyGo(ActivityGroupBuying.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.pingpaituangou) {
                    readyGo(SpecialSaleActivity2.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.zuixinloupan) {
                    readyGo(ActivityHouses.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.huiyuanxinmao) {
                    readyGo(LetterTradeArea.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.zhuangixiugongsi) {
                    Intent intent = new Intent();
                    intent.setClass(AllAppActivity2.this, DecorationComActivity.class);
                    intent.putExtra("keyword2decoration", keywords);
                    startActivity(intent);
                }
                if (mdatas.get(i).getNameRes() == R.string.zhnegtizhuang) {
                    readyGo(OverAllActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.lingjifen) {
                    //领积分
                    if (ShareprefenceUtil.getIsLogin(AllAppActivity2.this)) {
                        readyGo(ActivityGetPoints.class);
                    } else {
                        readyGo(LoginActivity.class);
                    }
                }
                if (mdatas.get(i).getNameRes() == R.string.quanbu) {
                    //所有APP
                    readyGo(AllAppActivity2.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.mianfeiqu) {
                    readyGo(FreeActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.paihangbang) {
                    readyGo(RankingListActivity.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.xuzhuangxiu) {
                    readyGo(LearnToDecorate.class);
                }
                if (mdatas.get(i).getNameRes() == R.string.zhuangxiuriz) {
                    readyGo(MyDecorationActivity.class);
                }
            }
        });

        xxrcvAllApp.setAdapter(AllAppAdapter);

    }


    /**
     * Returns one more than the largest index in "my", or 0 when "my" is empty. For the defaults
     * 0..9 it gives 10; after removing the entry with index 9 it gives 9. New entries therefore
     * sort last after getfromJson reloads the list.
     */
    private int nextMimeIndex() {
        int next = 0;
        for (IconObject o : MimeAdapter.getDatas()) {
            if (o.getIndex() >= next) {
                next = o.getIndex() + 1;
            }
        }
        return next;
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
    public void onClick(View view) {
        // Only the manage/finish text view is registered with this listener, so only one id is
        // handled.
        switch (view.getId()) {
            case R.id.click_manager:
                if (flag == 0) {
                    flag = 1;
                    // Both grids are refreshed so the badges and edit backgrounds appear, since
                    // the convert methods read flag.
                    MimeAdapter.notifyDataSetChanged();
                    AllAppAdapter.notifyDataSetChanged();
                    mTvMangerOrFinish.setText(getResources().getString(R.string.all_app_manager_ok));
                } else if (flag == 1) {
                    flag = 0;
                    MimeAdapter.notifyDataSetChanged();
                    AllAppAdapter.notifyDataSetChanged();
                    mTvMangerOrFinish.setText(getResources().getString(R.string.all_app_manager));

                    // "My" is saved only when edit mode is left through this button; closing the
                    // screen while editing does not write the changes.
                    List<IconObject> datas = MimeAdapter.getDatas();
                    getJsonStringByEntity(this, datas);
                    // Posts a message for HomeFragment through mHander after the save, with key 1
                    // and this activity's name.
                    mHander.putMessageKey(HomeFragment.class, 1, "AllAppActivity2");
                }
                break;
        }
    }

    /**
     * Serialises each "my" entry to JSON and stores all of them as one string set. A set keeps no
     * order, which is why the index field carries the display order. Entries with identical JSON
     * collapse to one. commit writes synchronously before returning.
     */
    public static void getJsonStringByEntity(Context context, List<IconObject> datas) {
        Set<String> jsonStr = new HashSet<>();
        for (IconObject data : datas) {
            Gson gson = new Gson();
            String strJson = gson.toJson(data);
            jsonStr.add(strJson);
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putStringSet("selectedAPP", jsonStr).commit();
    }

    /**
     * Reads the saved string set, parses each string back into an IconObject, and sorts the result
     * by index ascending. A missing key yields an empty list, and callers treat that as "use the
     * defaults".
     */
    public static List<IconObject> getfromJson(Context context) {
        List<IconObject> mdatas = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> jsonStr = sp.getStringSet("selectedAPP", new HashSet<String>());
        for (String str : jsonStr) {
            if (str != null) {
                Gson gson = new Gson();
                IconObject iconObject = gson.fromJson(str, IconObject.class);
                mdatas.add(iconObject);
            }
        }

        Collections.sort(mdatas, new Comparator<IconObject>() {
            @Override
            public int compare(IconObject o1, IconObject o2) {
                // Three-way comparison of index values, the same ordering as Integer.compare.
                // Entries with equal indexes keep the set's iteration order.
                return o1.getIndex() > o2.getIndex() ? 1 : (o1.getIndex() == o2.getIndex() ? 0 : -1);
            }
        });
        return mdatas;
    }
}
