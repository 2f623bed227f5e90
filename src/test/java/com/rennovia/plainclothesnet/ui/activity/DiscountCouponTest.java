/*
 * Drives DiscountCoupon under Robolectric in two ways: choosing a coupon for one line of an order,
 * and listing the user's coupons with type "1". setUp starts BackendStandIn on a temporary folder,
 * turns ButterKnife's static click flag back on, writes a /ticketList reply with two coupons and
 * logs in user u9. start opens the screen from an intent the test fills. tickets() returns every
 * /ticketList request in the order sent, so each tab change can be checked by its index. useButton
 * finds a coupon by its shown name because the list on screen can leave out coupons the server
 * returned.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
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

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** Coupons: chosen for an order line (from ActivityConfirmOrder) and listed from the Me tab (type "1"). */
@RunWith(RobolectricTestRunner.class)
public class DiscountCouponTest {

    private static final String T7 = "{\"userTicketId\":\"t7\",\"name\":\"满100减20\",\"discount\":20,\"condition\":\"100\",\"status\":\"0\",\"type\":\"2\",\"buid\":\"b3\"}";
    private static final String T8 = "{\"userTicketId\":\"t8\",\"name\":\"满50减5\",\"discount\":5,\"condition\":\"50\",\"status\":\"0\",\"type\":\"2\",\"buid\":\"b4\"}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        clicksOn();
        data("ticketList", "[" + T7 + "," + T8 + "]");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    /** ButterKnife drops a click until the previous click's re-enable has run on the looper; a test that ended right after one leaves clicks off. */
    private static void clicksOn() throws Exception {
        // The flag is static, so setBoolean gets null instead of an instance, and setAccessible is
        // needed because the field is not public.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // Wraps res in the same ok/message/res envelope as the other tests.
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private DiscountCoupon start(Intent intent) throws Exception {
        // setClass only sets the target, so the extras the test put in the intent stay on it.
        intent.setClass(RuntimeEnvironment.getApplication(), DiscountCoupon.class);
        DiscountCoupon activity = Robolectric.buildActivity(DiscountCoupon.class, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    /**
     * Kept in the order sent: index 0 is the first load, 1 follows the rl_use tab and 2 the rl_gq
     * tab.
     */
    private List<BackendStandIn.Request> tickets() {
        List<BackendStandIn.Request> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/ticketList")) {
                out.add(r);
            }
        }
        return out;
    }

    /** The "立即使用" button of the shown coupon with this name. */
    private View useButton(DiscountCoupon activity, String name) {
        List<View> rows = new ArrayList<>();
        // Every view with id rl_1 anywhere on screen is taken as a row marker, and its parent as
        // the item that holds tv_content and btn_use.
        find(activity.getWindow().getDecorView(), R.id.rl_1, rows);
        for (View row : rows) {
            View item = (View) row.getParent();
            if (((TextView) item.findViewById(R.id.tv_content)).getText().toString().equals(name)) {
                return item.findViewById(R.id.btn_use);
            }
        }
        // A coupon that is not shown fails the test here, which is how a filtered coupon shows up
        // as a failure.
        throw new AssertionError("no coupon " + name);
    }

    /**
     * Checks v itself before its children, so a ViewGroup with the wanted id is both collected and
     * searched.
     */
    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void forAnOrderLineItDropsTheCouponUsedOnAnotherLineAndSendsTheChoiceBack() throws Exception {
        // the order as ActivityConfirmOrder hands it over: line 0 already holds t7
        OrderInfos order = new Gson().fromJson("{\"orderList\":["
                + "{\"buid\":\"b3\",\"level1Code\":\"01\",\"totalPrice\":200,\"coupons\":" + T7 + ",\"cartList\":[]},"
                + "{\"buid\":\"b4\",\"level1Code\":\"03\",\"totalPrice\":100,\"coupons\":{},\"cartList\":[]}]}", OrderInfos.class);
        Intent intent = new Intent();
        intent.putExtra("CouponInfos", order);
        intent.putExtra("COUPONPOSITION", 1);
        DiscountCoupon activity = start(intent);

        BackendStandIn.Request list = tickets().get(0);
        assertEquals("1", list.fields.get("page"));
        assertEquals("u9", list.fields.get("uid"));
        assertEquals("0", list.fields.get("status"));
        assertEquals("03", list.fields.get("level1Code"));
        assertEquals("100.0", list.fields.get("condition"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满50减5"));
        assertFalse(texts.toString(), texts.contains("满100减20"));

        final List<OrderInfos> sent = new ArrayList<>();
        RxManager bus = new RxManager();
        // Subscribed before the click and cleared after the wait, so only the event from this
        // choice is counted.
        bus.on("COUPON", new Action1<OrderInfos>() {
            @Override
            public void call(OrderInfos o) {
                sent.add(o);
            }
        });
        useButton(activity, "满50减5").performClick();
        AppRun.idle(300);
        bus.clear();
        assertEquals(1, sent.size());
        assertEquals("t7", sent.get(0).getOrderList().get(0).getCoupons().getUserTicketId());
        assertEquals("t8", sent.get(0).getOrderList().get(1).getCoupons().getUserTicketId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheMeTabTheTabsFilterByStatusAndAShopCouponOpensItsShop() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("type", "1");
        DiscountCoupon activity = start(intent);
        BackendStandIn.Request list = tickets().get(0);
        assertEquals("0", list.fields.get("status"));
        // With type "1" the level and condition filters are sent as empty strings, so both coupons
        // are listed.
        assertEquals("", list.fields.get("level1Code"));
        assertEquals("", list.fields.get("condition"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满100减20") && texts.contains("满50减5"));

        // Here the button opens the coupon's own shop (T8's buid b4) and leaves this screen open.
        useButton(activity, "满50减5").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b4", next.getStringExtra("buid"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.rl_use).performClick();
        AppRun.idle(800);
        // Each status tab sends a new request: rl_use asks for status 1 and rl_gq for status 2.
        assertEquals("1", tickets().get(1).fields.get("status"));
        activity.findViewById(R.id.rl_gq).performClick();
        AppRun.idle(800);
        assertEquals("2", tickets().get(2).fields.get("status"));
    }
}
