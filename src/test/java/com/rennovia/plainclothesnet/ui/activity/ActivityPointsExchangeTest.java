/*
 * Covers redeeming goods with points. The exchange list asks goodsList with usePoint 1 for the
 * city, and a tap on a card starts CommodityDetailActivity carrying the goods id and the point
 * price. The detail, opened with a point extra, shows points instead of money and hides
 * add-to-cart. After a colour is picked, it starts ActivityConfirmOrder, which places a quickBuy
 * with usePoint 1 and no payment. setUp writes every answer the screens ask for, logs in u9 and
 * sets the app user objects before any screen opens. Controllers built in the second test are kept
 * in started so tearDown can destroy them.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.ui.system.ActivityConfirmOrder;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import butterknife.internal.DebouncingOnClickListener;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Points mall: the exchange list (opened from ActivityGetPoints), then redeeming one goods through detail and confirm order. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPointsExchangeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Controllers whose screens must be driven through pause, stop and destroy after the test;
     * only the second test adds to it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        clicksOn();
        data("goodsList", "[{\"id\":\"31\",\"name\":\"台灯\",\"pointPrice\":\"500\",\"imgs\":\"/l.jpg\"}]");
        data("addressNow", "{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\",\"person\":\"李四\"}");
        data("goodsInfo", "{\"id\":31,\"name\":\"台灯\",\"price\":50.0,\"oldPrice\":\"60.00\",\"discount\":\"8折\",\"freight\":0,"
                + "\"stock\":\"9\",\"saleUnit\":\"个\",\"img\":\"/l.jpg\",\"imgs\":\"/l.jpg\",\"colors\":[\"白\"],\"buid\":\"b6\",\"brandName\":\"灯具\",\"isSave\":0}");
        data("repo/reportListSp", "[]");
        data("guessGoodsList", "[]");
        data("quickCalc", "{\"pay\":50.0}");
        data("quickBuy", "{\"id\":90,\"orderNo\":\"SP90\",\"pay\":0}");
        MyApplication.cityBean.setCity("北京");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // Gson builds the user from JSON, so only uid and payWord are set and every other field
        // keeps its default.
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u9\",\"payWord\":\"1\"}", UserInfo.class));
        MyApplication.getApp().setAppUser2(new UserInfo2());
    }

    /** ButterKnife drops a click until the previous click's re-enable has run on the looper; a test that ended right after one leaves clicks off. */
    private static void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target because the field is static.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // the screens' RxBus subscriptions end with them
        for (ActivityController<?> c : started) {
            // Pause, stop, then destroy: the lifecycle order after setup left each screen resumed.
            c.pause().stop().destroy();
        }
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // Same success envelope as the houses suite; res is inserted unescaped, so it must itself
        // be valid JSON.
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Returns the last recorded request for path, or null if there is none; each later match
     * overwrites the earlier one as the loop walks the list in order.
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

    /**
     * Collects every CheckBox under v depth-first, in child order.
     */
    private static void boxes(View v, List<CheckBox> out) {
        if (v instanceof CheckBox) {
            out.add((CheckBox) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                boxes(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theListShowsPointPricesAndATapOpensTheDetailWithThePoints() throws Exception {
        ActivityPointsExchange activity = Robolectric.buildActivity(ActivityPointsExchange.class).setup().get();
        AppRun.idle(1200);
        BackendStandIn.Request list = request("/goodsList");
        // usePoint travels as the string "1", and city is the one set in setUp.
        assertEquals("1", list.fields.get("usePoint"));
        assertEquals("北京", list.fields.get("city"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("台灯") && texts.contains("500"));

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The card's click target is its child with id view, not the row itself.
        grid.getChildAt(0).findViewById(R.id.view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("goods_id"));
        // point carries the pointPrice 500 as a string; its presence is what switches the detail
        // to points.
        assertEquals("500", next.getStringExtra("point"));
    }

    @Test
    public void redeemingShowsPointsAndPlacesAPointsOrderWithoutPayment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class);
        intent.putExtra("goods_id", "31");
        intent.putExtra("point", "500");
        ActivityController<CommodityDetailActivity> detailScreen = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup();
        started.add(detailScreen);
        CommodityDetailActivity detail = detailScreen.get();
        AppRun.idle(1500);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        // The money price 50.0 from goodsInfo must not appear once point is present.
        assertTrue(texts.toString(), texts.contains("500积分") && !texts.contains("￥50.0"));
        assertEquals(View.GONE, detail.findViewById(R.id.goods_detail_add_cart).getVisibility());
        assertEquals("立即兑换", ((TextView) detail.findViewById(R.id.goods_detail_tv_buy_now)).getText().toString());

        detail.findViewById(R.id.goods_detail_tv_buy_now).performClick();
        AppRun.idle(300);
        // Buy-now opens a spec picker popup, whose price label also shows points.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("500积分", ((TextView) picker.findViewById(R.id.goods_detail_new_price)).getText().toString());
        List<CheckBox> colours = new ArrayList<>();
        boxes(picker.findViewById(R.id.goods_detail_color_xxre), colours);
        // The only colour in goodsInfo is checked before tv_sure is tapped.
        colours.get(0).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), confirm.getComponent().getClassName());
        // The point extra is passed on to the order screen.
        assertEquals("500", confirm.getStringExtra("point"));

        ActivityController<ActivityConfirmOrder> orderScreen = Robolectric.buildActivity(ActivityConfirmOrder.class, confirm).setup();
        started.add(orderScreen);
        ActivityConfirmOrder order = orderScreen.get();
        AppRun.idle(1200);
        // With points, the actual pay shows ¥0.00 even though quickCalc answers pay 50.0.
        assertEquals("¥0.00", ((TextView) order.findViewById(R.id.order_actual_pay)).getText().toString());
        // Clears dialogs shown while the screen opened, so the final null check sees only what
        // submitting produced.
        ShadowDialog.reset();
        AppRun.idle(600);
        order.findViewById(R.id.order_submit).performClick();
        AppRun.idle(1000);
        BackendStandIn.Request buy = request("/quickBuy");
        assertEquals("1", buy.fields.get("usePoint"));
        assertEquals("31", buy.fields.get("goodsId"));
        // addressId 4 comes from the addressNow answer.
        assertEquals("4", buy.fields.get("addressId"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // No dialog follows the submit; the order ends with the toast and the screen finishing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
