/*
 * Starts the app's MyApplication and launcher MainActivity under Robolectric against
 * BackendStandIn. Each test restarts BackendStandIn on a fresh temporary folder holding a version
 * reply of 1.0 and a one-item new-goods list. start builds and resumes MainActivity and gives the
 * main looper 1.5 s. Tests then check tabs, screen texts, dialogs, started activities or services,
 * and the request paths BackendStandIn logged. The last test goes on from login through a cart
 * delete to order submit.
 */
package com.rennovia.plainclothesnet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.UpdateService;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.system.ActivityConfirmOrder;
import com.rennovia.plainclothesnet.ui.system.ActivityShoppingCart1;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The start: the manifest's MyApplication and launcher MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // With versionNo 1.0 the first test expects no update dialog showing. The update test
        // overwrites this file with 1.1 before starting.
        data("common/getVersion.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"url\":\"/apk/a.apk\",\"versionNo\":\"1.0\"}}");
        // This goods name, 测试餐桌, is what the first test looks for among the screen texts.
        data("newGoodsList.json", "{\"ok\":true,\"message\":\"\",\"res\":[{\"id\":7,\"name\":\"测试餐桌\",\"price\":\"99.00\",\"img\":\"/upload/t.jpg\"}]}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    private MainActivity start() throws Exception {
        // setup runs create, start and resume; the idle then lets the replies to the startup
        // requests reach the views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        return activity;
    }

    /**
     * Request paths in the order BackendStandIn returns them, for contains checks.
     */
    private List<String> paths() {
        List<String> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            out.add(r.path);
        }
        return out;
    }

    /** The RongIM stand-in logs each connect. */
    private static boolean chatConnected() {
        boolean connected = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RongIM")) {
            // A single log line under the RongIM tag that starts with connect is enough; |= keeps
            // true once it has been seen.
            connected |= item.msg.startsWith("connect");
        }
        return connected;
    }

    @Test
    public void startShowsFiveTabsAndTheHomePageFromTheServer() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(5, tabs.getTabCount());
        String[] names = {"首页", "灵感", "发布", "材料", "我的"};
        for (int i = 0; i < 5; i++) {
            // Each tab's label sits in the txt view of its custom view, in the order 首页 to 我的.
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt)).getText());
        }
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains("测试餐桌"));
        // The version check is made at startup even when there is nothing new to offer.
        assertTrue(paths().contains("/common/getVersion"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void meTabWhileLoggedOutOpensLogin() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        // The fifth tab is 我的; with no login flag stored, clicking it starts LoginActivity.
        tabs.getTabAt(4).getCustomView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonStartsTheDownload() throws Exception {
        data("common/getVersion.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"url\":\"/apk/a.apk\",\"versionNo\":\"1.1\"}}");
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView msg = dialog.findViewById(R.id.dialog_msg);
        assertTrue(msg.getText().toString().contains("1.1"));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://203.0.113.1:8081/apk/a.apk", service.getStringExtra("apkUrl"));
    }

    @Test
    public void loggedInStartLoadsTheUserAndConnectsChat() throws Exception {
        data("userInfo.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"nickName\":\"小王\",\"photo\":\"/upload/u.png\",\"token\":\"tk\"}}");
        data("userInfo2.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"2\"}}");
        // The login flag and uid are stored before start, so startup takes the logged-in path.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        start();
        List<String> paths = paths();
        // The path list is passed as the message, so a failure shows what was requested.
        assertTrue(paths.toString(), paths.contains("/userInfo") && paths.contains("/userInfo2") && paths.contains("/updateUser"));
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/userInfo")) {
                // The /userInfo request carries the stored uid u9 as a form field.
                assertEquals("u9", r.fields.get("uid"));
            }
        }
        assertTrue(chatConnected());
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void loggingInWhileRunningLoadsTheUserSoCartDeleteAndCheckoutWork() throws Exception {
        // Every reply that the login, cart and checkout steps ask for is written before
        // MainActivity starts.
        data("login.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"photo\":\"/upload/u.png\",\"token\":\"tk\"}}");
        data("userInfo.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"photo\":\"/upload/u.png\",\"token\":\"tk\"}}");
        data("userInfo2.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"2\"}}");
        data("updateUser.json", "{\"ok\":true,\"message\":\"\",\"res\":{}}");
        data("myCart.json", "{\"ok\":true,\"message\":\"\",\"res\":[{\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"cartList\":["
                + "{\"cartId\":1,\"goodsId\":12,\"name\":\"实木餐桌\",\"price\":12.5,\"total\":2,\"level1Code\":\"01\"},"
                + "{\"cartId\":2,\"goodsId\":13,\"name\":\"餐椅\",\"price\":30,\"total\":1,\"level1Code\":\"02\"}]}]}");
        data("delCart.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"1\"}}");
        data("addressNow.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\"}}");
        data("cartCalc.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"pay\":38.0,\"totalPrice\":38.0}}");
        data("cartBuy.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"orderNo\":\"CB1\",\"pay\":38.0,\"cartNo\":\"0\"}}");
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        tabs.getTabAt(4).getCustomView().performClick();
        // The login screen is built from the intent MainActivity started. That intent is then
        // cleared, so the next intent read from main is the cart's.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(main).clearNextStartedActivities();
        ((EditText) login.findViewById(R.id.tv_username)).setText("13812345678");
        ((EditText) login.findViewById(R.id.tv_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.idle(1500);
        // A good login finishes the login screen without opening another screen, and connects
        // chat.
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(chatConnected());

        // Me → cart: deleting a row removes it
        tabs.getTabAt(4).getCustomView().performClick();
        AppRun.idle(300);
        // fragment_system_shopping_trolley on the 我的 page opens ActivityShoppingCart1 with the two
        // rows from myCart.json.
        main.findViewById(R.id.fragment_system_shopping_trolley).performClick();
        ActivityShoppingCart1 cart = Robolectric.buildActivity(ActivityShoppingCart1.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.idle(1500);
        ViewGroup goods = cart.findViewById(R.id.item_main_shopping_cart_re);
        // The row at index 1 is the one the later check expects to be gone: 餐椅.
        View row = goods.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A press 5 px inside the row's top-left corner, ended by ACTION_CANCEL so that it
        // produces no click, comes before the delete view is clicked.
        goods.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        goods.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, row.getLeft() + 5, row.getTop() + 5, 0));
        row.findViewById(R.id.item_tv_delete).performClick();
        AppRun.idle(800);
        List<String> texts = AppRun.texts(cart.getWindow().getDecorView());
        // After delCart, the screen texts include 实木餐桌 but no longer 餐椅.
        assertTrue(texts.toString(), texts.contains("实木餐桌") && !texts.contains("餐椅"));

        // checkout: the order is made and the pay sheet shows
        cart.findViewById(R.id.child_check).performClick();
        AppRun.idle(300);
        cart.findViewById(R.id.acticity_shopping_cart_confirm_tv).performClick();
        // The order screen is built from the intent the cart started after child_check and the
        // confirm text were clicked.
        ActivityController<ActivityConfirmOrder> order = Robolectric.buildActivity(ActivityConfirmOrder.class, shadowOf(cart).getNextStartedActivity()).setup();
        AppRun.idle(1500);
        order.get().findViewById(R.id.order_submit).performClick();
        AppRun.idle(800);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting the order shows a dialog that contains the ye view.
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.ye));
        // The controller pauses, stops and destroys the order screen, so it is torn down before
        // the test ends.
        order.pause().stop().destroy();
    }
}
