/*
 * Walks the nearby-search flows under Robolectric. SearchNearbyActivity's tiles and its keyword
 * search lead to designer, cleaner, company and merchant lists, and a row in each list leads to a
 * detail page. Each test writes its reply bodies as JSON files into a temporary folder handed to
 * BackendStandIn. It opens each screen from the intent the previous screen started and checks the
 * form fields of the last request to each path through AppRun.last. The click flag is reset in
 * setUp, and tap idles the looper after each ButterKnife click, so no click is dropped.
 * openBeforeReplies keeps a half-sent request open on the proxy port while the screen is built.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;

/** 找设计师/工长/装修公司/商家: 搜附近 → 列表 → 详情. */
@RunWith(RobolectricTestRunner.class)
public class FindProvidersTest {

    /**
     * A fresh folder for each test, so a reply written by one test, such as the failing save, is
     * never read by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // 城市: 首页选城市时这样设置 (定位不在本测试内)
        MyApplication.cityBean.setCity("杭州");
        BackendStandIn.start(tmp.getRoot());
        // ButterKnife's click debounce is static; a click left pending by another test would eat ours
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // One designer, c1, in the list. Its detail reply and the saveInfo reply supply the texts
        // the designer test expects, including saveNo 9 shown as "9".
        data("near/usercList", "[{\"cuid\":\"c1\",\"name\":\"李设计\",\"distance\":\"1.2\",\"experience\":\"5年\","
                + "\"price\":\"100元/㎡\",\"begood\":\"现代\",\"mobile\":\"13800000000\",\"star\":\"4\"}]");
        data("near/usercInfo", "{\"cuid\":\"c1\",\"name\":\"李设计\",\"role\":\"设计师\",\"photo\":\"/u/p.png\","
                + "\"price\":\"100元/㎡\",\"begood\":\"现代简约\",\"experience\":\"5年\",\"star\":\"4\",\"worksNo\":\"12\","
                + "\"salesNo\":\"3\",\"reportNo\":\"7\",\"introduce\":\"十年家装设计\",\"shareUrl\":\"http://s\"}");
        data("near/saveInfo", "{\"saveNo\":\"9\",\"saveStatus\":\"0\"}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // Wraps res in the success envelope, while raw writes the body as it stands, which is how
        // the failing save reply with ok false is written.
        raw(path, "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private void raw(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    /**
     * Opens the screen while the stand-in is held on a half-sent request, so its replies come after
     * the first layout, as on a phone (the tabs' fragments exist before the company details arrive).
     */
    private static <T extends Activity> T openBeforeReplies(Class<T> cls, Intent intent) throws Exception {
        // Needs the system property http.proxyPort: Integer.getInteger gives null when it is
        // missing, and unboxing that for the Socket constructor throws a NullPointerException.
        Socket hold = new Socket("127.0.0.1", Integer.getInteger("http.proxyPort"));
        OutputStream out = hold.getOutputStream();
        // The headers promise a one-byte body that is not sent yet, so this request stays
        // unfinished while the screen below is built.
        out.write("POST http://203.0.113.10:8020/hold HTTP/1.1\r\nHost: x\r\nContent-Length: 1\r\n\r\n".getBytes("UTF-8"));
        out.flush();
        // Gives the half-sent request time to get through before the activity is created.
        Thread.sleep(200);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The missing body byte completes the held request, and the idle that follows lets the
        // screen's own replies arrive.
        out.write('x');
        out.flush();
        AppRun.idle(1500);
        hold.close();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // Replies are not held back here, so they may arrive during setup; the tests use this for
        // screens that do not depend on layout order.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    /**
     * Needs an exact match with one shown text, not a substring, so "9" matches only a view whose
     * whole text is 9.
     */
    private static boolean shows(Activity a, String text) {
        return AppRun.texts(a.getWindow().getDecorView()).contains(text);
    }

    private static void clickRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The row at position must already be laid out; otherwise findViewHolderForAdapterPosition
        // returns null. The click goes to the row's child R.id.view, not to the item view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view).performClick();
    }

    @Test
    public void nearbyDesignerTileListsDesignersAndTheRowOpensTheProfile() throws Exception {
        Activity nearby = open(SearchNearbyActivity.class, new Intent());
        GridView grid = nearby.findViewById(R.id.search_nearby_grid);
        // getView builds the tile at position 4 anew rather than finding it on screen, and the
        // test expects its img_app click to start DesignerListActivity.
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.img_app).performClick();
        Intent toList = shadowOf(nearby).getNextStartedActivity();
        assertEquals(DesignerListActivity.class.getName(), toList.getComponent().getClassName());

        Activity list = open(DesignerListActivity.class, toList);
        BackendStandIn.Request r = last("/near/usercList");
        assertEquals("1", r.fields.get("type"));
        assertEquals("", r.fields.get("keywords"));
        // Designers are asked for as type 1, with an empty keyword and the city set in setUp.
        assertEquals("杭州", r.fields.get("city"));
        assertTrue(shows(list, "李设计"));
        clickRow(list, 0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(DesignerDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        Activity detail = open(DesignerDetailActivity.class, toDetail);
        assertEquals("c1", last("/near/usercInfo").fields.get("cuid"));
        // The detail screen asks for saveInfo with saveType 6 for a designer, and the 9 shown
        // below is that reply's saveNo.
        assertEquals("6", last("/near/saveInfo").fields.get("saveType"));
        assertTrue(shows(detail, "现代简约"));
        assertTrue(shows(detail, "十年家装设计"));
        assertTrue(shows(detail, "9"));
        tap(detail.findViewById(R.id.btn_confirm_him));
        Intent hire = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZhaoTaDesign.class.getName(), hire.getComponent().getClassName());
        // The hire screen gets the designer's cuid c1 from the list row.
        assertEquals("c1", hire.getStringExtra("cuid"));
    }

    @Test
    public void cleanerTileListsCleanersBeforeACityIsChosen() throws Exception {
        // No city chosen: the list request then has no city field at all, not an empty one.
        MyApplication.cityBean.setCity(null);
        data("near/usercList", "[{\"cuid\":\"c9\",\"name\":\"周保洁\",\"distance\":\"0.8\",\"mobile\":\"13900000000\"}]");
        Activity nearby = open(SearchNearbyActivity.class, new Intent());
        GridView grid = nearby.findViewById(R.id.search_nearby_grid);
        // The tile at position 7 is expected to open CleanListActivity, whose request uses type 4.
        grid.getAdapter().getView(7, null, grid).findViewById(R.id.img_app).performClick();
        Intent toList = shadowOf(nearby).getNextStartedActivity();
        assertEquals(CleanListActivity.class.getName(), toList.getComponent().getClassName());

        Activity list = open(CleanListActivity.class, toList);
        BackendStandIn.Request r = last("/near/usercList");
        assertEquals("4", r.fields.get("type"));
        assertFalse(r.fields.containsKey("city"));
        assertTrue(shows(list, "周保洁"));
    }

    @Test
    public void collectingAProfileNeedsLoginAndSendsTheProfileKind() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class)
                .putExtra("id", "c1").putExtra("type", "2").putExtra("name", "王工长");
        Activity detail = open(DesignerDetailActivity.class, intent);
        // Not logged in yet, so collecting opens login and sends no /save request (last returns
        // null).
        tap(detail.findViewById(R.id.rl_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(last("/save"));

        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // A failing reply, used to check that the server's message is shown as the toast.
        raw("save", "{\"ok\":false,\"message\":\"已经收藏过了\"}");
        tap(detail.findViewById(R.id.rl_collect));
        AppRun.idle(800);
        BackendStandIn.Request save = last("/save");
        assertNotNull(save);
        assertEquals("7", save.fields.get("type"));
        assertEquals("c1", save.fields.get("saveId"));
        assertEquals("u9", save.fields.get("uid"));
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());

        // 工长的按钮是 "找TA施工"
        tap(detail.findViewById(R.id.btn_confirm_him));
        assertEquals(ZhaoTaShiGong.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keywordSearchOpensCompaniesWithTheKeywordAndACompanyShowsItsTabs() throws Exception {
        data("common/search", "[{\"type\":9,\"count\":\"2\"},{\"type\":10,\"count\":\"1\"}]");
        data("near/userbList", "[{\"buid\":\"b5\",\"name\":\"美家装饰\",\"distance\":\"3\",\"tel\":\"0571-1\",\"rate\":\"98%\","
                + "\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖区\",\"address\":\"文三路1号\",\"star\":\"5\",\"logo\":\"/l.png\"}]");
        data("near/userbInfo", "{\"buid\":\"b5\",\"name\":\"美家装饰\",\"status\":\"2\",\"tel\":\"0571-1\",\"rate\":\"98%\","
                + "\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖区\",\"address\":\"文三路1号\",\"star\":\"5\"}");
        data("common/imInfo", "{\"name\":\"美家装饰\",\"img\":\"/l.png\"}");
        data("near/teamList", "[{\"cuid\":\"c7\",\"name\":\"赵设计\",\"role\":\"设计总监\",\"type\":\"1\"}]");

        Activity nearby = open(SearchNearbyActivity.class, new Intent());
        EditText box = nearby.findViewById(R.id.tv_searchbox);
        box.requestFocus();
        shadowOf(nearby).setCurrentFocus(box);
        box.setText("美家");
        // One Enter press is sent as a key down and a key up, and the check below needs exactly
        // one search for the pair.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.idle(1200);
        assertEquals(1, count("/common/search"));
        assertEquals("美家", last("/common/search").fields.get("keywords"));
        // The type 9 entry with count "2" is expected as the result row 装饰公司（2）.
        assertTrue(shows(nearby, "装饰公司（2）"));
        RecyclerView results = nearby.findViewById(R.id.search_result);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search_content).performClick();
        Intent toList = shadowOf(nearby).getNextStartedActivity();
        assertEquals(DecorationComActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("美家", toList.getStringExtra("keyword2decoration"));

        Activity list = open(DecorationComActivity.class, toList);
        BackendStandIn.Request r = last("/near/userbList");
        assertEquals("1", r.fields.get("type"));
        assertEquals("美家", r.fields.get("keywords"));
        // The address shown joins province, city, district and address after 地址:.
        assertTrue(shows(list, "地址:浙江杭州西湖区文三路1号"));
        clickRow(list, 0);
        Intent toCompany = shadowOf(list).getNextStartedActivity();
        assertEquals(ScrollingActivity.class.getName(), toCompany.getComponent().getClassName());

        // Held open, so the tabs exist before the company reply arrives.
        Activity company = openBeforeReplies(ScrollingActivity.class, toCompany);
        assertEquals("b5", last("/near/userbInfo").fields.get("buid"));
        assertEquals("4", last("/near/saveInfo").fields.get("saveType"));
        // status "2" in the userbInfo reply comes with the shown text 营业.
        assertTrue(shows(company, "营业"));
        TabLayout tabs = company.findViewById(R.id.tablayout);
        // Five tabs, with the team tab at index 3.
        assertEquals(5, tabs.getTabCount());
        assertEquals("团队", tabs.getTabAt(3).getText().toString());
        // 简介 gets the details over RxBus; 团队 asks for this company's team
        assertTrue(shows(company, "电话:0571-1"));
        assertEquals("b5", last("/near/teamList").fields.get("buid"));
    }

    @Test
    public void merchantRowOpensTheMerchantPageForItsId() throws Exception {
        data("near/userbList", "[{\"buid\":\"m3\",\"name\":\"好材建材\",\"distance\":\"2\",\"tel\":\"1\",\"rate\":\"90%\","
                + "\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇区\",\"address\":\"漕溪路\",\"star\":\"3\"}]");
        data("near/userbInfo1", "{\"name\":\"好材建材\",\"status\":\"1\",\"rate\":\"90%\",\"bargain\":\"15\",\"lat\":\"31.2\",\"lon\":\"121.4\"}");
        data("near/userbTicketList", "[{\"ticketId\":\"k1\",\"condition\":\"100\",\"discount\":\"20\"}]");
        // The main screen is built first so it is running when the merchant page's last coupon
        // view switches its pager.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity list = open(MerchantListActivity.class, new Intent().putExtra("keyword2merchant", "建材"));
        BackendStandIn.Request r = last("/near/userbList");
        assertEquals("2", r.fields.get("type"));
        assertEquals("建材", r.fields.get("keywords"));
        // 直辖市不重复显示省
        assertTrue(shows(list, "地址:上海徐汇区漕溪路"));
        clickRow(list, 0);
        Intent toMerchant = shadowOf(list).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), toMerchant.getComponent().getClassName());
        assertEquals("m3", toMerchant.getStringExtra("buid"));

        Activity merchant = open(MerchantDetailActivity.class, toMerchant);
        assertEquals("m3", last("/near/userbInfo1").fields.get("buid"));
        // bargain 15 in the userbInfo1 reply shows as 交易次数:15, and status "1" shows as 试营业.
        assertTrue(shows(merchant, "交易次数:15"));
        assertTrue(shows(merchant, "试营业"));
        // the view after the coupons turns the running main screen to its second tab
        LinearLayout coupons = merchant.findViewById(R.id.container);
        // The coupon with condition 100 and discount 20 shows as 满100减20.
        assertTrue(shows(merchant, "满100减20"));
        tap(coupons.getChildAt(coupons.getChildCount() - 1));
        // Page index 1 of the main screen's pager, the second tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.xViewpager)).getCurrentItem());

        // a long press opens the merchant's shop, whose top-right menu leads to the messages
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A long press opens MerchantDetail, a different screen from the MerchantDetailActivity a
        // normal click opens.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view).performLongClick();
        Activity shop = open(MerchantDetail.class, shadowOf(list).getNextStartedActivity());
        shop.findViewById(R.id.right_iv).performClick();
        // The top-right icon opens a popup menu, and its message entry starts MessageActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_fans_menu_message_tv).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    /** A click on a ButterKnife @OnClick view; idling lets its debounce re-arm. */
    private static void tap(View v) {
        // performClick alone runs the handler; idling the main looper then runs the re-enable
        // ButterKnife posted, so the next tap is not dropped.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts every request with exactly this path, whatever the order, so a repeated search would
     * show up as 2.
     */
    private static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
