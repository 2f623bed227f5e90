/*
 * Drives CommodityDetailActivity under Robolectric, with BackendStandIn started on a temporary
 * folder into which each reply body is written as a JSON file. setUp writes the address, goods,
 * review, guess and cart replies and logs in user u9. start then opens the screen with a goods_id
 * extra and records its controller so tearDown can close it. Tests check what the screen sent
 * through BackendStandIn.requests(). They reach the colour and quantity picker through the popup
 * window Robolectric last saw. The helpers walk view trees recursively, so the checks do not
 * depend on how deeply a widget is nested.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
import com.rennovia.plainclothesnet.ui.system.ActivityConfirmOrder;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/** Goods detail: CommodityDetailActivity with CommodityFragment, started with goods_id as the lists start it. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    /**
     * A fresh folder for each test, so reply files written by one test are never read by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by start, one entry for each screen opened in the test, so tearDown can close all of
     * them and not only the last one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started first with the folder that data() fills for the rest of setUp and for the tests.
        BackendStandIn.start(tmp.getRoot());
        // addressId 4 is checked again inside the OrderInfos that buy-now passes on, and area plus
        // address are expected to be shown joined as 朝阳区建国路1号.
        data("addressNow", "{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\",\"person\":\"李四\",\"mobile\":\"13800000000\"}");
        // stock "3" is the ceiling the quantity test runs into, the two colors become the picker's
        // check boxes, and buid b3, freight 8.0 and price 12.5 reappear in the order that buy-now
        // builds.
        data("goodsInfo", "{\"id\":12,\"name\":\"实木餐桌\",\"price\":12.5,\"oldPrice\":\"20.00\",\"discount\":\"6折\",\"freight\":8.0,"
                + "\"stock\":\"3\",\"saleUnit\":\"张\",\"img\":\"/upload/g.jpg\",\"imgs\":\"/upload/a.jpg\",\"colors\":[\"红\",\"白\"],"
                + "\"buid\":\"b3\",\"brandName\":\"木作\",\"level1Code\":\"01\",\"isSave\":0,\"goodsRate\":\"98%\"}");
        // Empty review and guess lists; the review test rewrites repo/reportListSp before it opens
        // the screen.
        data("repo/reportListSp", "[]");
        data("guessGoodsList", "[]");
        // cartNo "5" is the value the add-to-cart test expects to be posted on the "cartNo" bus.
        data("joinCart", "{\"cartNo\":\"5\"}");
        // Logged in before any screen starts; tests that need a logged-out user clear the flag
        // themselves and set it again afterwards.
        login();
    }

    @After
    public void tearDown() {
        // the fragment's RxBus subscriptions end with the screen
        for (ActivityController<?> c : started) {
            // The same order Android uses when a screen goes away, so each lifecycle callback of
            // the screen runs before BackendStandIn is stopped.
            c.pause().stop().destroy();
        }
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // Every reply gets the same envelope (ok true, empty message, body under res), and the
        // path keeps its slash, so repo/reportListSp is written one folder below the root.
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private void login() {
        // Login is set in two places: the shared-preference flag and uid, and the application's
        // two user objects.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // A UserInfo parsed from JSON that holds only the uid, so every other field keeps Gson's
        // default.
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u9\"}", UserInfo.class));
        MyApplication.getApp().setAppUser2(new UserInfo2());
    }

    private CommodityDetailActivity start(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        // setup() takes the screen through create, start and resume, so the first requests can go
        // out before the wait below.
        ActivityController<CommodityDetailActivity> c = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup();
        started.add(c);
        // The wait the tests rely on for the address and goods replies to be on screen before they
        // read it.
        AppRun.idle(1500);
        return c.get();
    }

    /**
     * Returns the last recorded request with exactly this path, or null if there is none. The loop
     * does not stop at the first match, so if /joinCart were sent twice the second request would
     * be returned.
     */
    private BackendStandIn.Request request(String path) {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** Opens the colour/quantity picker with the given bottom button and returns its content. */
    private View picker(CommodityDetailActivity activity, int button) throws Exception {
        // The same picker is opened by both add-to-cart and buy-now; the button passed in decides
        // which confirm action it gets.
        activity.findViewById(button).performClick();
        AppRun.idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Checked here, so a picker that did not open fails with a clear message instead of a
        // NullPointerException in the caller.
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Clicks every check box whose text equals colour exactly. If none matches, nothing is clicked
     * and nothing fails, and the later confirm then behaves as if no colour was chosen.
     */
    private void chooseColour(View picker, String colour) throws Exception {
        List<CheckBox> boxes = new ArrayList<>();
        collect(picker.findViewById(R.id.goods_detail_color_xxre), boxes);
        for (CheckBox box : boxes) {
            if (box.getText().toString().equals(colour)) {
                box.performClick();
            }
        }
        AppRun.idle(200);
    }

    /**
     * Depth-first and in child order. A CheckBox is collected without looking inside it, and any
     * other ViewGroup is searched child by child.
     */
    private static void collect(View v, List<CheckBox> out) {
        if (v instanceof CheckBox) {
            out.add((CheckBox) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startLoadsTheGoodsByIdAfterTheAddressAndShowsThem() throws Exception {
        CommodityDetailActivity activity = start("12");
        BackendStandIn.Request address = request("/addressNow");
        BackendStandIn.Request goods = request("/goodsInfo");
        assertNotNull(address);
        assertNotNull(goods);
        // Both queries are compared as whole strings, so the parameter order goodsId then uid
        // matters as well as the values.
        assertEquals("uid=u9", address.query);
        assertEquals("goodsId=12&uid=u9", goods.query);
        // The address request must be logged before the goods request, not just both of them be
        // present.
        assertTrue(BackendStandIn.requests().indexOf(address) < BackendStandIn.requests().indexOf(goods));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("实木餐桌"));
        // The price 12.5 is shown after ￥ as it stands, with no padding to two decimals.
        assertTrue(texts.toString(), texts.contains("￥12.5"));
        assertTrue(texts.toString(), texts.contains("朝阳区建国路1号"));
    }

    @Test
    public void addToCartNeedsLoginAndAColourThenSendsGoodsQuantityAndColour() throws Exception {
        CommodityDetailActivity activity = start("12");
        View picker = picker(activity, R.id.goods_detail_add_cart);

        // logged out: the picker's confirm opens the login screen and sends nothing
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), false);
        picker.findViewById(R.id.tv_sure).performClick();
        // getNextStartedActivity takes the intent off the queue, so later calls see only screens
        // started after this one.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);

        // no colour chosen: a toast, no request
        picker.findViewById(R.id.tv_sure).performClick();
        // Idle before reading the toast so it has been shown; the null /joinCart below proves no
        // request went out.
        AppRun.idle(300);
        assertEquals("请选择商品颜色", ShadowToast.getTextOfLatestToast());
        assertNull(request("/joinCart"));

        // quantity is held between 1 and the stock (3)
        chooseColour(picker, "白");
        TextView num = picker.findViewById(R.id.goods_num);
        // Quantity starts at 1, so a step down stays at 1. Four steps up from 1 stop at the stock
        // of 3 rather than reaching 5, and one step down then leaves 2.
        picker.findViewById(R.id.goods_num_down).performClick();
        assertEquals("1", num.getText().toString());
        for (int i = 0; i < 4; i++) {
            picker.findViewById(R.id.goods_num_up).performClick();
        }
        assertEquals("3", num.getText().toString());
        picker.findViewById(R.id.goods_num_down).performClick();
        assertEquals("2", num.getText().toString());

        final List<Object> cartNo = new ArrayList<>();
        // A separate subscriber on the "cartNo" key, registered before confirm and cleared after
        // the wait so it ends with this test.
        RxManager bus = new RxManager();
        bus.on("cartNo", new Action1<Object>() {
            @Override
            public void call(Object o) {
                cartNo.add(o);
            }
        });
        picker.findViewById(R.id.tv_sure).performClick();
        AppRun.idle(800);
        bus.clear();
        BackendStandIn.Request join = request("/joinCart");
        assertNotNull(join);
        assertEquals("u9", join.fields.get("uid"));
        assertEquals("12", join.fields.get("goodsId"));
        // total "2" comes from the stepper trace above and color from chooseColour, and both are
        // sent as form fields.
        assertEquals("2", join.fields.get("total"));
        assertEquals("白", join.fields.get("color"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Exactly one event, carrying the cartNo 5 from the joinCart reply.
        assertEquals("[5]", cartNo.toString());
    }

    @Test
    public void buyNowNeedsLoginThenOpensConfirmOrderWithTheChosenGoods() throws Exception {
        // Logged out before the screen opens, so the first buy-now click goes straight to login
        // without a picker.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), false);
        CommodityDetailActivity activity = start("12");
        activity.findViewById(R.id.goods_detail_tv_buy_now).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        View picker = picker(activity, R.id.goods_detail_tv_buy_now);
        chooseColour(picker, "红");
        // One step up from the starting 1 gives the total of 2 checked in the order.
        picker.findViewById(R.id.goods_num_up).performClick();
        picker.findViewById(R.id.tv_sure).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("point"));
        OrderInfos order = (OrderInfos) next.getSerializableExtra("orderInfo");
        assertEquals(4, order.getAddressBean().getAddressId());
        ShopCartBean shop = order.getOrderList().get(0);
        assertEquals("b3", shop.getBuid());
        assertEquals(8.0, shop.getFreight(), 0);
        // The shop entry carries a coupons object even though no coupon was chosen.
        assertNotNull(shop.getCoupons());
        CartListBean item = shop.getCartList().get(0);
        assertEquals(12, item.getGoodsId());
        assertEquals(2, item.getTotal());
        assertEquals("红", item.getColor());
        assertEquals(12.5, item.getPrice(), 0);
        // Buying now never adds to the cart.
        assertNull(request("/joinCart"));
    }

    @Test
    public void eachReviewRowShowsItsOwnImagesAndARowWithoutImagesShowsNone() throws Exception {
        String one = review("张三", "/upload/a1.jpg");
        // imgs is a comma-separated list, so these two rows should show 1 and 2 images.
        String two = review("李四", "/upload/b1.jpg,/upload/b2.jpg");
        data("repo/reportListSp", "[" + one + "," + two + "]");
        CommodityDetailActivity activity = start("12");
        activity.findViewById(R.id.tv_pj).performClick();
        AppRun.idle(800);
        assertEquals(Arrays.asList(1, 2), imageCounts(activity));

        // a new review without images comes first on the next visit
        data("repo/reportListSp", "[" + review("王五", "") + "," + one + "]");
        // Going to the goods tab and back to reviews makes the screen ask for the list again, this
        // time with the image-less row first.
        activity.findViewById(R.id.tv_goods).performClick();
        activity.findViewById(R.id.tv_pj).performClick();
        AppRun.idle(800);
        // null means the first row's grid has no adapter at all, rather than an empty one or one
        // still holding the two images the row at that position showed before.
        assertEquals(Arrays.asList(null, 1), imageCounts(activity));
    }

    /**
     * One review as JSON; imgs "" stands for a review without images.
     */
    private static String review(String name, String imgs) {
        return "{\"name\":\"" + name + "\",\"createTime\":\"2024-05-01 10:00:00\",\"color\":\"红\",\"content\":\"很结实\",\"photo\":\"/p.png\",\"imgs\":\"" + imgs + "\"}";
    }

    /** The number of images each shown review row's grid holds, null for a grid without an adapter. */
    private static List<Integer> imageCounts(CommodityDetailActivity activity) {
        // getChildCount covers only the rows laid out on screen, not every item in the adapter.
        RecyclerView reviews = activity.findViewById(R.id.rv_pj);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < reviews.getChildCount(); i++) {
            ListAdapter images = ((GridView) reviews.getChildAt(i).findViewById(R.id.img)).getAdapter();
            out.add(images == null ? null : images.getCount());
        }
        return out;
    }
}
