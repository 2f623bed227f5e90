/*
 * Drives the order confirmation screen through its two entry paths, buy now and cart checkout.
 * Each test starts ActivityConfirmOrder with an OrderInfos extra, lets its opening price and
 * address requests finish, and posts on RxBus what other screens would send. It then submits the
 * order, taps a choice on the pay sheet, and, for balance pay, types the password on the popup
 * keyboard. The requests BackendStandIn recorded are checked field by field. The order matters:
 * submit must come before payWith, and payWith(R.id.ye) before typePassword.
 */
package com.rennovia.plainclothesnet.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.ui.activity.DiscountCoupon;
import com.rennovia.plainclothesnet.ui.activity.PayPwdActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm order, started with the extras its callers give: "orderInfo" + "point" from the goods
 * detail's buy now, "orderInfos" from the cart's checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ActivityConfirmOrderTest {

    /** One shop, one goods line, as CommodityFragment builds it for buy now. */
    private static final String QUICK = "{\"orderList\":[{\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"level1Code\":\"01\",\"coupons\":{},"
            + "\"cartList\":[{\"goodsId\":12,\"name\":\"实木餐桌\",\"price\":12.5,\"total\":2,\"color\":\"红\",\"level1Code\":\"01\"}]}],"
            + "\"addressBean\":{\"area\":\"\",\"address\":\"请添加收货地址\"}}";
    /** Two shops' selected goods, as ActivityShoppingCart1 builds them for checkout. */
    private static final String CART = "{\"orderList\":[{\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"level1Code\":\"01,02\",\"coupons\":{},"
            + "\"cartList\":[{\"cartId\":1,\"goodsId\":12,\"name\":\"实木餐桌\",\"price\":12.5,\"total\":2,\"color\":\"红\"},"
            + "{\"cartId\":2,\"goodsId\":13,\"name\":\"餐椅\",\"price\":30,\"total\":1,\"color\":\"白\"}]},"
            + "{\"bname\":\"瓷砖店\",\"buid\":\"b4\",\"freight\":0,\"level1Code\":\"03\",\"coupons\":{},"
            + "\"cartList\":[{\"cartId\":3,\"goodsId\":20,\"name\":\"地砖\",\"price\":100,\"total\":1,\"color\":\"灰\"}]}],"
            + "\"addressBean\":{}}";
    /**
     * Address id 4 is the addressId every placed order must carry. The screen shows area and
     * address joined as "朝阳区建国路1号" and the person as "收货人: 李四". It is also the "addressNow"
     * answer, which fills a cart order whose addressBean is empty.
     */
    private static final String ADDRESS = "{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\",\"person\":\"李四\",\"mobile\":\"13800000000\"}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds every controller built by start(), so tearDown can destroy each screen. Otherwise a
     * screen left over from an earlier test could still take this test's "AddressBean" or "COUPON"
     * posts.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // Runs before any screen is built, so the first click in this test is not dropped.
        clicksOn();
        data("quickCalc", "{\"pay\":33.0,\"totalPrice\":33.0}");
        data("quickBuy", "{\"id\":88,\"orderNo\":\"SP88\",\"pay\":33.0}");
        data("addressNow", ADDRESS);
        data("cartCalc", "{\"pay\":155.0,\"totalPrice\":155.0}");
        data("cartBuy", "{\"id\":0,\"orderNo\":\"CB1\",\"pay\":135.0,\"cartNo\":\"0\"}");
        // These answer success with a null res; the balance path needs nothing from their bodies.
        data("common/payWord", "null");
        data("balancePay", "null");
        data("alipay/orderString", "{\"orderString\":\"app_id=1&biz_content=SP88\"}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // This user has a payWord, which lets balance pay open the password window. The refusal
        // test replaces the user with one without it, and balance then opens PayPwdActivity.
        user("{\"uid\":\"u9\",\"payWord\":\"1\"}");
        MyApplication.getApp().setAppUser2(new UserInfo2());
    }

    /** ButterKnife drops a click until the previous click's re-enable has run on the looper; a test that ended right after one leaves clicks off. */
    private static void clicksOn() throws Exception {
        // The field is static, so setBoolean takes null as its target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // the screens' RxBus subscriptions end with them
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // A body that already starts with {"ok" is written as it is, so a test can store a refusal
        // such as ok:false. Any other body is wrapped as the res of a success envelope.
        AppRun.write(new File(tmp.getRoot(), path + ".json"), res.startsWith("{\"ok\"") ? res : "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private void user(String json) {
        MyApplication.getApp().setAppUser(new Gson().fromJson(json, UserInfo.class));
    }

    /**
     * The key chooses the entry path: "orderInfo" with a point for buy now, "orderInfos" with a
     * null point for the cart, in which case no "point" extra is added. The 1500 ms idle lets the
     * opening calc request and the address request answer before the test reads the screen.
     */
    private ActivityConfirmOrder start(String key, String orderJson, String point) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityConfirmOrder.class);
        intent.putExtra(key, new Gson().fromJson(orderJson, OrderInfos.class));
        if (point != null) {
            intent.putExtra("point", point);
        }
        ActivityController<ActivityConfirmOrder> c = Robolectric.buildActivity(ActivityConfirmOrder.class, intent).setup();
        started.add(c);
        AppRun.idle(1500);
        return c.get();
    }

    /**
     * Returns the latest request to the path, or null if none was made. The assertNull checks on
     * "/quickBuy" and "/balancePay" rely on this.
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

    private String pay(ActivityConfirmOrder activity) {
        return ((TextView) activity.findViewById(R.id.order_actual_pay)).getText().toString();
    }

    private void submit(ActivityConfirmOrder activity) throws Exception {
        AppRun.idle(600); // past the 500 ms double-tap guard
        activity.findViewById(R.id.order_submit).performClick();
        AppRun.idle(800);
    }

    /** Taps a choice in the pay-type sheet shown after the order is placed. */
    private void payWith(int choice) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        // Waits before tapping the sheet, as submit does before tapping submit.
        AppRun.idle(600);
        sheet.findViewById(choice).performClick();
        AppRun.idle(800);
    }

    /** Types six digits on the password window's keyboard. */
    private void typePassword(String digits) throws Exception {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        assertTrue(window.isShowing());
        GridView keys = window.getContentView().findViewById(R.id.gv_keyboard);
        for (char d : digits.toCharArray()) {
            // Digits '1' to '9' map to keyboard positions 0 to 8 and '0' to position 10. For
            // example, "123456" taps positions 0, 1, 2, 3, 4 and 5.
            int position = d == '0' ? 10 : d - '1';
            keys.performItemClick(null, position, position);
        }
        AppRun.idle(1000);
    }

    @Test
    public void buyNowShowsTheServerPriceNeedsAnAddressAndPaysByBalanceWithThePassword() throws Exception {
        ActivityConfirmOrder activity = start("orderInfo", QUICK, "");
        // The price request is built from QUICK's one goods line, goodsId 12 and total 2. The
        // shown pay, "¥33.00", is the quickCalc pay of 33.0 with two decimals.
        assertEquals("goodsId=12&total=2", request("/quickCalc").query);
        assertEquals("¥33.00", pay(activity));

        // no address yet: a toast, no order
        submit(activity);
        // QUICK's placeholder address makes submit stop with that same text as a toast, and no
        // order is sent.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(request("/quickBuy"));

        // the address screen sends the chosen address
        RxBus.getInstance().post("AddressBean", new Gson().fromJson(ADDRESS, AddressBean.class));
        AppRun.idle(300);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("朝阳区建国路1号") && texts.contains("收货人: 李四"));

        submit(activity);
        BackendStandIn.Request buy = request("/quickBuy");
        assertNotNull(buy);
        assertEquals("u9", buy.fields.get("uid"));
        assertEquals("12", buy.fields.get("goodsId"));
        assertEquals("2", buy.fields.get("total"));
        assertEquals("红", buy.fields.get("color"));
        assertEquals("4", buy.fields.get("addressId"));
        // The empty point extra sends usePoint "0".
        assertEquals("0", buy.fields.get("usePoint"));

        payWith(R.id.ye);
        typePassword("123456");
        BackendStandIn.Request word = request("/common/payWord");
        assertEquals("u9", word.fields.get("uid"));
        assertEquals("123456", word.fields.get("payWord"));
        BackendStandIn.Request balance = request("/balancePay");
        // A buy-now order is paid by the id from quickBuy, 88, with type "4" and no orderNo. The
        // cart test checks the reverse.
        assertEquals("88", balance.fields.get("orderId"));
        assertEquals("4", balance.fields.get("type"));
        assertFalse(balance.fields.containsKey("orderNo"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrderNoPayPasswordAndUnpaidAlipayLeaveTheOrderUnpaid() throws Exception {
        user("{\"uid\":\"u9\"}");
        // Putting ADDRESS in place of the placeholder lets submit pass the address check, so this
        // test reaches the server.
        ActivityConfirmOrder activity = start("orderInfo", QUICK.replace("{\"area\":\"\",\"address\":\"请添加收货地址\"}", ADDRESS), "");

        // the server refuses the order: its message, no pay sheet
        data("quickBuy", "{\"ok\":false,\"message\":\"库存不足\",\"res\":null}");
        // Clears the latest dialog so the assertNull below proves the refused order opened no pay
        // sheet.
        ShadowDialog.reset();
        submit(activity);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Restoring the success answer lets the same screen place the order on the next submit.
        data("quickBuy", "{\"id\":88,\"orderNo\":\"SP88\",\"pay\":33.0}");
        submit(activity);
        // balance without a pay password: the set-password screen, nothing paid
        payWith(R.id.ye);
        assertEquals(PayPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(request("/common/payWord"));

        // Alipay answers unpaid: the failure toast, the screen stays, nothing paid
        submit(activity);
        payWith(R.id.tv_balance);
        AppRun.idle(1000);
        BackendStandIn.Request alipay = request("/alipay/orderString");
        assertEquals("SP88", alipay.fields.get("orderNo"));
        // Both the order number and the pay come from the quickBuy answer, SP88 and 33.0.
        assertEquals("33.0", alipay.fields.get("pay"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(request("/balancePay"));
    }

    @Test
    public void checkoutPricesTheCartIdsTakesEachShopsCouponAndSendsThem() throws Exception {
        ActivityConfirmOrder activity = start("orderInfos", CART, null);
        // The query is decoded because the commas between cart ids are percent-encoded in it. All
        // three cart ids of both shops are priced.
        assertEquals("cartIds=1,2,3", URLDecoder.decode(request("/cartCalc").query, "UTF-8"));
        assertEquals("¥155.00", pay(activity));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // CART carries an empty addressBean, so this address comes from the "addressNow" answer.
        assertTrue(texts.toString(), texts.contains("朝阳区建国路1号"));

        // the first shop's coupon row opens the coupon list for that line
        activity.findViewById(R.id.item_confirm_order_coupon_desc_tv).performClick();
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscountCoupon.class.getName(), coupons.getComponent().getClassName());
        assertEquals(0, coupons.getIntExtra("COUPONPOSITION", -1));
        OrderInfos infos = (OrderInfos) coupons.getSerializableExtra("CouponInfos");
        assertEquals(2, infos.getOrderList().size());

        // the coupon screen sends back (its own copy of) the order with the coupon on line 0
        OrderInfos back = new Gson().fromJson(CART, OrderInfos.class);
        back.getOrderList().get(0).setCoupons(new Gson().fromJson(
                "{\"userTicketId\":\"t7\",\"name\":\"满100减20\",\"discount\":20}", DiscountCouponBean.class));
        RxBus.getInstance().post("COUPON", back);
        AppRun.idle(300);
        // 155 from cartCalc less the 20 discount gives ¥135.00. The second shop's row still shows
        // "请选择优惠券".
        assertEquals("¥135.00", pay(activity));
        texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("满100减20") && texts.contains("请选择优惠券"));

        submit(activity);
        BackendStandIn.Request buy = request("/cartBuy");
        assertNotNull(buy);
        assertEquals("1,2,3", buy.fields.get("cartIds"));
        // The ticket field joins the shop's buid and the coupon's userTicketId with a colon: "b3"
        // + ":" + "t7".
        assertEquals("b3:t7", buy.fields.get("ticket"));
        assertEquals("4", buy.fields.get("addressId"));

        // a cart order is paid by its order number
        payWith(R.id.ye);
        typePassword("123456");
        BackendStandIn.Request balance = request("/balancePay");
        // cartBuy answers id 0 with orderNo CB1, and the balance pay goes by the order number.
        assertEquals("CB1", balance.fields.get("orderNo"));
        assertFalse(balance.fields.containsKey("orderId"));
    }

    @Test
    public void theInvoiceScreenSendsAPersonalTitleWithoutTheCompanyNameAndNoInvoiceAfterAChoice() throws Exception {
        ActivityConfirmOrder activity = start("orderInfo", QUICK.replace("{\"area\":\"\",\"address\":\"请添加收货地址\"}", ADDRESS), "");
        TextView invoice = activity.findViewById(R.id.item_confirm_order_invoice_desc_tv);

        // A company title with a typed name is chosen first. The personal choice after it must
        // then send no billTitle, even though the name was typed.
        ActivityInvoiceInfo company = invoice(activity);
        company.findViewById(R.id.bill_title_rb2).performClick();
        ((EditText) company.findViewById(R.id.bill_title_edittext)).setText("星辰装饰");
        company.findViewById(R.id.bill_content_rb1).performClick();
        confirm(company);
        assertEquals("单位-明细", invoice.getText().toString());

        ActivityInvoiceInfo personal = invoice(activity);
        personal.findViewById(R.id.bill_title_rb1).performClick();
        confirm(personal);
        assertEquals("个人-明细", invoice.getText().toString());
        submit(activity);
        BackendStandIn.Request buy = request("/quickBuy");
        assertEquals("1", buy.fields.get("isBill"));
        // A personal title sends billType "1", and the row shows "个人-明细".
        assertEquals("1", buy.fields.get("billType"));
        assertNull(buy.fields.get("billTitle"));

        ActivityInvoiceInfo none = invoice(activity);
        CheckBox noInvoice = none.findViewById(R.id.activity_invoice_info_no_has);
        noInvoice.performClick();
        assertTrue(noInvoice.isChecked());
        confirm(none);
        assertEquals("不开具发票", invoice.getText().toString());
        submit(activity);
        // After the no-invoice box is checked, the next order sends isBill "0".
        assertEquals("0", request("/quickBuy").fields.get("isBill"));
    }

    /** Taps the invoice row and opens the invoice screen it starts. */
    private ActivityInvoiceInfo invoice(ActivityConfirmOrder activity) {
        activity.findViewById(R.id.item_confirm_order_invoice_desc_tv).performClick();
        // The started intent is only recorded, so the invoice screen is built from it here. Its
        // confirm then changes the row on the confirm screen, which stays open.
        return Robolectric.buildActivity(ActivityInvoiceInfo.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private void confirm(ActivityInvoiceInfo invoice) throws Exception {
        invoice.findViewById(R.id.bill_infos_confirm).performClick();
        AppRun.idle(300);
        assertTrue(invoice.isFinishing());
    }
}
