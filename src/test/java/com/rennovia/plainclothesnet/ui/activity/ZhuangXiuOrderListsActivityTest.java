/*
 * Exercises ZhuangXiuOrderListsActivity with five decoration orders, one per status from 0 to 4.
 * It checks each row's label, its buttons and where a tap leads, plus the detail screen's photo
 * viewer and the two payment paths. setUp writes a reply file per request path for BackendStandIn,
 * signs in user u9 and installs an app user whose payWord field decides whether a pay password
 * exists. Rows are found through row(), which matches each pay button's tag bean to an order id.
 * settle() runs the replies and the list's delayed refresh after each action that reloads.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderListBean;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Decoration orders, as MyOrderActivity opens them: the status picks the label and the button's action. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ZhuangXiuOrderListsActivityTest {

    /**
     * Statuses 0 through 4 belong to ids 11 to 15. Only order 11 has its own price, 5000.0, which
     * both the unpaid row and the Alipay request show.
     */
    private static final String ORDERS = "["
            + "{\"id\":11,\"status\":0,\"orderNo\":\"ZX11\",\"createTime\":\"2024-05-01 10:20:30\",\"pact\":\"HT11\",\"price\":5000.0},"
            + "{\"id\":12,\"status\":1,\"orderNo\":\"ZX12\",\"createTime\":\"2024-05-02 10:20:30\",\"pact\":\"HT12\",\"price\":100.0},"
            + "{\"id\":13,\"status\":2,\"orderNo\":\"ZX13\",\"createTime\":\"2024-05-03 10:20:30\",\"pact\":\"HT13\",\"price\":100.0},"
            + "{\"id\":14,\"status\":3,\"orderNo\":\"ZX14\",\"createTime\":\"2024-05-04 10:20:30\",\"pact\":\"HT14\",\"price\":100.0},"
            + "{\"id\":15,\"status\":4,\"orderNo\":\"ZX15\",\"createTime\":\"2024-05-05 10:20:30\",\"pact\":\"HT15\",\"price\":100.0}]";

    /**
     * The reply for order 12's detail screen. Its img field lists two files separated by a comma,
     * and these become two photo cells.
     */
    private static final String DETAIL = "{\"id\":12,\"status\":1,\"stage\":1,\"orderNo\":\"ZX12\",\"createTime\":\"2024-05-02 10:20:30\","
            + "\"pact\":\"HT12\",\"price\":\"100.0\",\"bname\":\"装修公司\",\"img\":\"a.jpg,b.jpg\"}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        data("orderZxList", ORDERS);
        data("orderZxInfo", DETAIL);
        // The confirm, pay-password check and balance pay all succeed with an empty or null
        // result, because the envelope's ok flag is true.
        data("comfirmOrderZx", "{}");
        data("common/payWord", "null");
        data("balancePay", "null");
        data("alipay/orderString", "{\"orderString\":\"app_id=1&biz_content=ZX11\"}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        user("{\"uid\":\"u9\",\"payWord\":\"1\"}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Replaces the app's current user, so a test can remove or restore the payWord field between
     * taps.
     */
    private void user(String json) {
        MyApplication.getApp().setAppUser(new Gson().fromJson(json, UserInfo.class));
    }

    /** Lets replies arrive, then runs the list's 500 ms delayed refresh. */
    private static void settle() throws Exception {
        AppRun.idle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private ZhuangXiuOrderListsActivity start() throws Exception {
        ZhuangXiuOrderListsActivity activity = Robolectric.buildActivity(ZhuangXiuOrderListsActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns the latest request with the path, or null if none was sent. The payment test relies
     * on null for the balance request that must not happen.
     */
    private BackendStandIn.Request last(String path) {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** The row (item_design_orderlist root) of the order with this id. */
    private View row(ZhuangXiuOrderListsActivity activity, int orderId) {
        List<View> buttons = new ArrayList<>();
        find(activity.getWindow().getDecorView(), R.id.pay_btn, buttons);
        for (View b : buttons) {
            // Each pay button's tag is its row's order bean, which is how a button is tied to an
            // order id.
            if (((ZhuangxiuOrderListBean) b.getTag()).getId() == orderId) {
                View v = b;
                // Climbs from the button until an ancestor contains order_status, and that first
                // such ancestor is taken as the row root.
                while (v.findViewById(R.id.order_status) == null) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        // Reached when no laid-out row holds that order id.
        throw new AssertionError("no order " + orderId);
    }

    /**
     * A depth-first walk that collects the view itself and every descendant with the id, in child
     * order.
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the intent the tap asked to start, or null if the tap started nothing.
     */
    private Intent tapForScreen(ZhuangXiuOrderListsActivity activity, int orderId, int button) {
        row(activity, orderId).findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachStatusShowsItsLabelAndItsButtonLeadsToItsStep() throws Exception {
        ZhuangXiuOrderListsActivity activity = start();
        BackendStandIn.Request list = last("/orderZxList");
        assertEquals("u9", list.fields.get("uid"));
        assertEquals("", list.fields.get("status"));

        View unpaid = row(activity, 11);
        assertEquals("未付款", text(unpaid, R.id.order_status));
        assertEquals("付款", text(unpaid, R.id.pay_btn));
        // The row shows createTime cut to minutes and the price as the bean's double, 5000.0.
        assertEquals("2024-05-01 10:20", text(unpaid, R.id.order_time));
        assertEquals("5000.0", text(unpaid, R.id.order_needpay));
        // Status 0 has no feedback button, statuses 2 and 3 show one, and status 4 hides the whole
        // button bar.
        assertFalse(shown(unpaid, R.id.fankui_btn));
        assertEquals("进行中", text(row(activity, 12), R.id.order_status));
        assertEquals("已验收", text(row(activity, 13), R.id.order_status));
        assertTrue(shown(row(activity, 13), R.id.fankui_btn));
        assertEquals("评价", text(row(activity, 14), R.id.pay_btn));
        assertTrue(shown(row(activity, 14), R.id.fankui_btn));
        assertEquals("已评价", text(row(activity, 15), R.id.order_status));
        assertFalse(shown(row(activity, 15), R.id.ll_btn));

        // For status 1, the pay button opens the detail screen with the whole order bean as the
        // serializable extra item.
        Intent detail = tapForScreen(activity, 12, R.id.pay_btn);
        assertEquals(ZhuangxiuOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, ((ZhuangxiuOrderListBean) detail.getSerializableExtra("item")).getId());
        // an order in progress: its button is for accepting the stage
        ZhuangxiuOrderDetailActivity inProgress = Robolectric.buildActivity(ZhuangxiuOrderDetailActivity.class, detail).setup().get();
        assertEquals("确认验收", ((TextView) inProgress.findViewById(R.id.btn)).getText().toString());
        // Status 3's button, labelled 评价, opens OrderPingjia, and status 2's feedback button opens
        // WenTiFankuiActivity. Both pass the order id as a string.
        Intent rate = tapForScreen(activity, 14, R.id.pay_btn);
        assertEquals(OrderPingjia.class.getName(), rate.getComponent().getClassName());
        assertEquals("14", rate.getStringExtra("id"));
        Intent feedback = tapForScreen(activity, 13, R.id.fankui_btn);
        assertEquals(WenTiFankuiActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("13", feedback.getStringExtra("id"));

        // an accepted order is confirmed from the list, which then reloads
        row(activity, 13).findViewById(R.id.pay_btn).performClick();
        // The confirm sends orderId 13 and toasts, and settle() also covers the reload that
        // follows.
        settle();
        assertEquals("13", last("/comfirmOrderZx").fields.get("orderId"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheSecondPhotoOfTheDetailOpensTheViewerAtIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZhuangxiuOrderDetailActivity.class)
                .putExtra("item", new Gson().fromJson("{\"id\":12,\"status\":1}", ZhuangxiuOrderListBean.class));
        // The bean carries only id and status, so the photos come from the orderZxInfo reply that
        // the screen fetches.
        ZhuangxiuOrderDetailActivity detail = Robolectric.buildActivity(ZhuangxiuOrderDetailActivity.class, open).setup().get();
        settle();
        List<View> photos = new ArrayList<>();
        // Only the photo views inside the xxrcv list are collected, one per file in img.
        find(detail.findViewById(R.id.xxrcv), R.id.iv, photos);
        assertEquals(2, photos.size());
        ((View) photos.get(1).getParent()).performClick();
        // The tap goes to the photo's parent cell, and the viewer opens at index 1, the second
        // photo.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("image_index", -1));
    }

    @Test
    public void payingNeedsAPayPasswordForBalanceAndAlipayStaysUnpaid() throws Exception {
        // This user has no payWord, so the balance option must first send them to set a password.
        user("{\"uid\":\"u9\"}");
        ZhuangXiuOrderListsActivity activity = start();
        row(activity, 11).findViewById(R.id.pay_btn).performClick();
        // In the payment dialog, ye chooses balance payment, and with no pay password it opens
        // PayPwdActivity instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.ye).performClick();
        assertEquals(PayPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(activity, 11).findViewById(R.id.pay_btn).performClick();
        // The dialog's tv_balance view takes the Alipay path and requests an order string for ZX11
        // at 5000.0. The test then expects 支付失败 and no balance payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance).performClick();
        settle();
        assertEquals("ZX11", last("/alipay/orderString").fields.get("orderNo"));
        assertEquals("5000.0", last("/alipay/orderString").fields.get("pay"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(last("/balancePay"));

        user("{\"uid\":\"u9\",\"payWord\":\"1\"}");
        // With payWord restored, the same balance choice now opens a popup keypad instead of
        // PayPwdActivity.
        row(activity, 11).findViewById(R.id.pay_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ye).performClick();
        AppRun.idle(300);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView keys = window.getContentView().findViewById(R.id.gv_keyboard);
        // Tapping key positions 0 to 5 enters the digits 1 to 6, so the payWord sent is 123456.
        for (int i = 0; i < 6; i++) {
            keys.performItemClick(null, i, i);
        }
        settle();
        // The password is checked first, and then balancePay sends order id 11 with type 1.
        assertEquals("123456", last("/common/payWord").fields.get("payWord"));
        assertEquals("11", last("/balancePay").fields.get("orderId"));
        assertEquals("1", last("/balancePay").fields.get("type"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
