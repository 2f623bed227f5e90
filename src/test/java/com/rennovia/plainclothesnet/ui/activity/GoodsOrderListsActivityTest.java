/*
 * Drives GoodsOrderListsActivity under Robolectric against a backend that answers each request
 * path from a JSON file in a temporary folder, and checks the status and buttons shown for each
 * order, tab filtering, the requests sent by each button, payment, and the detail screen reached
 * from a row. setUp writes the reply files and logs in user u9. start builds the activity and
 * settles. row finds an order's row through the bean tagged on its right button. tap clicks a view
 * and settles. Assertions read the latest recorded request for a path, so a reply file must be
 * rewritten before the click that fetches it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.rennovia.plainclothesnet.bean.GoodsOrderListBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Goods orders, as MyOrderActivity opens them (readyGo, no extras): each status shows its own actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class GoodsOrderListsActivityTest {

    /**
     * Six orders: one for each status 0, 1, 2, 3 and 5, plus a second status-1 order paid in
     * points (usePoint "1", pointPay "500"). Order 1 has freight 8.00 and one goods item with a
     * color. Order 3 carries the postType and postId that the logistics intent must pass on.
     */
    private static final String ORDERS = "["
            + "{\"id\":1,\"bname\":\"木作\",\"status\":0,\"pay\":\"33.00\",\"freightPrice\":\"8.00\",\"orderNo\":\"SP1\","
            + "\"goods\":[{\"name\":\"实木餐桌\",\"color\":\"红\",\"total\":\"2\",\"price\":\"12.50\",\"imgs\":\"/g.jpg\"}]},"
            + "{\"id\":2,\"bname\":\"瓷砖店\",\"status\":1,\"pay\":\"100.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP2\",\"goods\":[]},"
            + "{\"id\":3,\"bname\":\"灯具店\",\"status\":2,\"pay\":\"60.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP3\",\"postType\":\"shunfeng\",\"postId\":\"SF3\",\"goods\":[]},"
            + "{\"id\":4,\"bname\":\"五金店\",\"status\":3,\"pay\":\"9.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP4\",\"goods\":[]},"
            + "{\"id\":5,\"bname\":\"窗帘店\",\"status\":5,\"pay\":\"0.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP5\",\"goods\":[]},"
            + "{\"id\":6,\"bname\":\"积分商城\",\"status\":1,\"pay\":\"0.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP6\",\"usePoint\":\"1\",\"pointPay\":\"500\","
            + "\"goods\":[{\"name\":\"台灯\",\"color\":\"白\",\"total\":\"1\",\"price\":\"50.00\",\"imgs\":\"/l.jpg\"}]}]";

    /**
     * Holds the reply files, and JUnit deletes it after every test, so no test sees another test's
     * replies.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The backend is started on the folder, and data then fills that folder with one reply
        // file per request path.
        BackendStandIn.start(tmp.getRoot());
        data("orderSpList", ORDERS);
        // The write paths reply with res null. That is enough for the success toasts asserted
        // below.
        data("comfirmOrderSp", "null");
        data("common/payWord", "null");
        data("balancePay", "null");
        data("alipay/orderString", "{\"orderString\":\"app_id=1&biz_content=SP1\"}");
        // Login flag and uid go into shared preferences, and the list request is expected to send
        // this uid.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // The app user is parsed from JSON, so only uid and payWord are filled on it.
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u9\",\"payWord\":\"1\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /**
     * Wraps res in the {"ok":true,"message":"","res":...} envelope. res is raw JSON, so "null"
     * gives a null res and ORDERS gives an array.
     */
    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /** Lets replies arrive, then runs the list's 500 ms delayed refresh. */
    private static void settle() throws Exception {
        AppRun.idle(1000);
        // 600 ms of main-looper time covers the 500 ms delay with 100 ms to spare. Less than 500
        // would leave the rows unbound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private GoodsOrderListsActivity start() throws Exception {
        // setup() runs create, start, resume and visible. settle then lets the list request return
        // and the rows bind.
        GoodsOrderListsActivity activity = Robolectric.buildActivity(GoodsOrderListsActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Keeps recording order and matches the path exactly, with its leading slash ("/orderSpList"),
     * unlike the bare file names given to data.
     */
    private List<BackendStandIn.Request> requests(String path) {
        List<BackendStandIn.Request> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    private BackendStandIn.Request last(String path) {
        List<BackendStandIn.Request> all = requests(path);
        // Returns null when nothing was sent to the path, which is how the Alipay test proves no
        // balance payment went out.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The order row (item_goods_orderlist root) of the order with this id. */
    private View row(GoodsOrderListsActivity activity, int orderId) {
        // Every btn_right in the window must carry a GoodsOrderListBean tag, or the cast below
        // fails.
        List<View> buttons = new ArrayList<>();
        find(activity.getWindow().getDecorView(), R.id.btn_right, buttons);
        for (View b : buttons) {
            if (((GoodsOrderListBean) b.getTag()).getId() == orderId) {
                View v = b;
                // Walks up from the button until it reaches a view whose subtree holds tv_sjname.
                // findViewById also checks the view itself, so this stops at the row root.
                while (v.findViewById(R.id.tv_sjname) == null) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Depth-first, parent before children, so the list follows layout order. For the tabs, index 2
     * is the third ll under xxre_head.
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
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if the row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        // Only VISIBLE counts, so both GONE and INVISIBLE read as not shown.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(View row, int id) throws Exception {
        row.findViewById(id).performClick();
        // Settles after the click so any request it sends is answered and any refresh it schedules
        // has run.
        settle();
    }

    @Test
    public void eachOrderShowsItsStatusAndItsActionsAndTheTabsFilter() throws Exception {
        GoodsOrderListsActivity activity = start();
        BackendStandIn.Request list = last("/orderSpList");
        assertEquals("u9", list.fields.get("uid"));
        // The first fetch sends an empty status, while the tab click below sends "1".
        assertEquals("", list.fields.get("status"));

        View unpaid = row(activity, 1);
        assertEquals("待付款", text(unpaid, R.id.tv_shifoupay));
        assertEquals("付款", text(unpaid, R.id.btn_right));
        assertEquals("取消订单", text(unpaid, R.id.btn_left));
        // Built from freightPrice 8.00. The reuse test checks that an order with 0.00 freight
        // leaves this text empty.
        assertEquals("(含运费￥8.00元)", text(unpaid, R.id.tv_yf));
        assertTrue(AppRun.texts(unpaid).contains("颜色 ：红"));
        View paid = row(activity, 2);
        assertEquals("待发货", text(paid, R.id.tv_shifoupay));
        assertEquals("提醒卖家发货", text(paid, R.id.btn_right));
        assertFalse(shown(paid, R.id.btn_left));
        View sent = row(activity, 3);
        assertEquals("待收货", text(sent, R.id.tv_shifoupay));
        assertEquals("确认收货", text(sent, R.id.btn_right));
        assertEquals("查物流", text(sent, R.id.btn_left));
        assertEquals("待评价", text(row(activity, 4), R.id.tv_shifoupay));
        assertEquals("评价", text(row(activity, 4), R.id.btn_right));
        assertFalse(shown(row(activity, 4), R.id.btn_left));
        View rated = row(activity, 5);
        assertEquals("已评价", text(rated, R.id.tv_shifoupay));
        assertEquals("删除订单", text(rated, R.id.btn_right));
        // a points order shows its points instead of the goods price
        assertTrue(AppRun.texts(row(activity, 6)).contains("500积分"));

        // the "待发货" tab asks for status 1
        List<View> tabs = new ArrayList<>();
        find(activity.findViewById(R.id.xxre_head), R.id.ll, tabs);
        // Clicks the third tab in layout order. Settling lets the refetch be recorded.
        tabs.get(2).performClick();
        settle();
        assertEquals("1", last("/orderSpList").fields.get("status"));
    }

    @Test
    public void aRowReusedForAnOrderWithoutFreightShowsNoFreight() throws Exception {
        // One order with freight, so the list holds a single row.
        data("orderSpList", "[{\"id\":1,\"bname\":\"木作\",\"status\":0,\"pay\":\"33.00\",\"freightPrice\":\"8.00\",\"orderNo\":\"SP1\",\"goods\":[]}]");
        GoodsOrderListsActivity activity = start();
        View first = row(activity, 1);
        assertEquals("(含运费￥8.00元)", text(first, R.id.tv_yf));

        // Rewritten before the tab click so the refetch returns one order with 0.00 freight.
        data("orderSpList", "[{\"id\":2,\"bname\":\"瓷砖店\",\"status\":1,\"pay\":\"100.00\",\"freightPrice\":\"0.00\",\"orderNo\":\"SP2\",\"goods\":[]}]");
        List<View> tabs = new ArrayList<>();
        find(activity.findViewById(R.id.xxre_head), R.id.ll, tabs);
        tabs.get(2).performClick();
        settle();
        // assertSame proves the same row view was rebound to order 2, and the next line proves the
        // earlier freight text was cleared, not left over.
        assertSame(first, row(activity, 2));
        assertEquals("", text(first, R.id.tv_yf));
    }

    @Test
    public void actionButtonsSendTheOrderStateChanges() throws Exception {
        GoodsOrderListsActivity activity = start();

        // On a paid order the right button sends comfirmOrderSp with type 4. This test goes on to
        // assert type 1 for confirm receipt, 3 for delete and 2 for cancel.
        tap(row(activity, 2), R.id.btn_right);
        assertEquals("2", last("/comfirmOrderSp").fields.get("orderId"));
        assertEquals("4", last("/comfirmOrderSp").fields.get("type"));
        assertEquals("提醒卖家发货成功!", ShadowToast.getTextOfLatestToast());

        // The list count is taken before confirming receipt, so the check below proves the confirm
        // triggered another list fetch.
        int lists = requests("/orderSpList").size();
        tap(row(activity, 3), R.id.btn_right);
        assertEquals("3", last("/comfirmOrderSp").fields.get("orderId"));
        assertEquals("1", last("/comfirmOrderSp").fields.get("type"));
        assertTrue(requests("/orderSpList").size() > lists);

        // No settle is needed: this only starts an activity. getNextStartedActivity consumes that
        // intent, so each check reads its own.
        row(activity, 3).findViewById(R.id.btn_left).performClick();
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("shunfeng", logistics.getStringExtra("postType"));
        assertEquals("SF3", logistics.getStringExtra("postId"));

        row(activity, 4).findViewById(R.id.btn_right).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPingjia_sp_order.class.getName(), rate.getComponent().getClassName());
        // The rating screen receives the whole order bean as a serializable extra, and its id is
        // checked.
        assertEquals(4, ((GoodsOrderListBean) rate.getSerializableExtra("data")).getId());

        // delete and cancel ask first
        tap(row(activity, 5), R.id.btn_right);
        // Delete first shows a confirm dialog. No request is checked until btn_pos is pressed and
        // the app settles.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗？", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        confirm.findViewById(R.id.btn_pos).performClick();
        settle();
        assertEquals("5", last("/comfirmOrderSp").fields.get("orderId"));
        assertEquals("3", last("/comfirmOrderSp").fields.get("type"));

        tap(row(activity, 1), R.id.btn_left);
        // The cancel button opens a reason dialog. tv_2 picks a reason and yes sends type 2.
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.tv_2).performClick();
        reasons.findViewById(R.id.yes).performClick();
        settle();
        assertEquals("1", last("/comfirmOrderSp").fields.get("orderId"));
        assertEquals("2", last("/comfirmOrderSp").fields.get("type"));
        assertEquals("取消成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingAnUnpaidOrderByAlipayStaysUnpaidAndByBalanceNeedsThePassword() throws Exception {
        GoodsOrderListsActivity activity = start();
        tap(row(activity, 1), R.id.btn_right);
        // Clicking tv_balance in the pay sheet sends /alipay/orderString with the order number and
        // amount, ends in the failure toast, and sends nothing to /balancePay.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance).performClick();
        settle();
        assertEquals("SP1", last("/alipay/orderString").fields.get("orderNo"));
        assertEquals("33.00", last("/alipay/orderString").fields.get("pay"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(last("/balancePay"));

        tap(row(activity, 1), R.id.btn_right);
        // The second try pays by balance. The password check is sent first, then balancePay with
        // type 4.
        payByBalanceWithPassword();
        assertEquals("123456", last("/common/payWord").fields.get("payWord"));
        assertEquals("1", last("/balancePay").fields.get("orderId"));
        assertEquals("4", last("/balancePay").fields.get("type"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks 余额 in the open pay sheet and types the six-digit pay password. */
    private static void payByBalanceWithPassword() throws Exception {
        // Picks ye in the sheet. 300 ms of idle lets the password popup appear, and it is then
        // read from the application shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.ye).performClick();
        AppRun.idle(300);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        GridView keys = window.getContentView().findViewById(R.id.gv_keyboard);
        // Keyboard positions 0 to 5 type the digits 1 to 6, giving the "123456" that the payWord
        // assertion expects.
        for (int i = 0; i < 6; i++) {
            keys.performItemClick(null, i, i);
        }
        // Settles so the password reply arrives and the balance payment is sent and answered
        // before the assertions.
        settle();
    }

    @Test
    public void anOrderPaidFromItsDetailShowsThePaidOrdersActions() throws Exception {
        // The prefix ends at "status":, so each data call appends the status digit and the closing
        // brace.
        String detail = "{\"bname\":\"木作\",\"person\":\"王\",\"mobile\":\"13800000000\",\"address\":\"路1号\",\"orderNo\":\"SP1\","
                + "\"createTime\":\"2026-12-01 10:00:00\",\"pay\":\"33.00\",\"payType\":1,\"billType\":1,\"goods\":[],\"status\":";
        data("orderSpInfo", detail + "0}");
        GoodsOrderListsActivity list = start();
        row(list, 1).performClick();
        // The detail activity is built from the intent the row click started, which keeps whatever
        // extras the list put on it.
        GoodsOrderDetailActivity activity = Robolectric.buildActivity(GoodsOrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        TextView btn1 = activity.findViewById(R.id.btn1);
        assertEquals("付款", btn1.getText().toString());

        // Switched to status 1 before paying, so any detail fetch after the payment sees a paid
        // order. btn1 then offers the reminder and btn2 is hidden.
        data("orderSpInfo", detail + "1}");
        btn1.performClick();
        payByBalanceWithPassword();
        assertEquals("1", last("/balancePay").fields.get("orderId"));
        assertEquals("提醒卖家发货", btn1.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn2).getVisibility());
    }
}
