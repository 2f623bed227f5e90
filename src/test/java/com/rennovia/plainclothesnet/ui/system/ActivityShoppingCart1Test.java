/*
 * Tests the shopping cart screen opened without extras, with every row visible on the tall screen
 * set in the config. The cart list comes from the "myCart" answer, two shops with three goods.
 * Tests tap shop boxes, item boxes, select-all, quantity steps and the swipe delete button, and
 * check the total label and the requests sent. Views are found by walking the view tree, because
 * ids repeat in every shop and goods row. Checkout is checked through the intent it starts for
 * ActivityConfirmOrder.
 */
package com.rennovia.plainclothesnet.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.widgets.DeleteRecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The cart, as the Me tab opens it (readyGo, no extras). A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ActivityShoppingCart1Test {

    /**
     * Shop b3 has cart 1 (12.5 × 2 = 25) and cart 2 (30 × 1 = 30), and shop b4 has cart 3 (100 × 1
     * = 100), so selecting everything totals 155. Each goods line carries its own level1Code.
     */
    private static final String CART = "[{\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"cartList\":["
            + "{\"cartId\":1,\"goodsId\":12,\"name\":\"实木餐桌\",\"price\":12.5,\"total\":2,\"color\":\"红\",\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"level1Code\":\"01\"},"
            + "{\"cartId\":2,\"goodsId\":13,\"name\":\"餐椅\",\"price\":30,\"total\":1,\"color\":\"白\",\"bname\":\"木作\",\"buid\":\"b3\",\"freight\":8,\"level1Code\":\"02\"}]},"
            + "{\"bname\":\"瓷砖店\",\"buid\":\"b4\",\"freight\":0,\"cartList\":["
            + "{\"cartId\":3,\"goodsId\":20,\"name\":\"地砖\",\"price\":100,\"total\":1,\"color\":\"灰\",\"bname\":\"瓷砖店\",\"buid\":\"b4\",\"freight\":0,\"level1Code\":\"03\"}]}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        data("myCart", "{\"ok\":true,\"message\":\"\",\"res\":" + CART + "}");
        data("updateCart", "{\"ok\":true,\"message\":\"\",\"res\":null}");
        // The delete answer is a success with a cartNo in its res.
        data("delCart", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"2\"}}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u9\"}", UserInfo.class));
        MyApplication.getApp().setAppUser2(new UserInfo2());
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /**
     * Unlike the confirm-order test, the JSON is written exactly as given, so each body here
     * includes its own ok and message envelope.
     */
    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    private ActivityShoppingCart1 start() throws Exception {
        ActivityShoppingCart1 activity = Robolectric.buildActivity(ActivityShoppingCart1.class).setup().get();
        AppRun.idle(1500);
        return activity;
    }

    /**
     * Keeps every matching request in the order sent, so get(0) is the first call and get(1) the
     * second.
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

    /** The shown views with this id, in layout order (shop rows, then their goods rows). */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Walks the tree depth first, parents before children. Visibility is checked for each view on
     * its own, and the walk still descends into groups that are not visible.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Indexes follow the walk order. For child_check, 0 is cart 1, 1 is cart 2 (the chair) and 2
     * is cart 3 (the floor tile).
     */
    private View view(ActivityShoppingCart1 activity, int id, int index) {
        return views(activity.getWindow().getDecorView(), id).get(index);
    }

    private String total(ActivityShoppingCart1 activity) {
        return ((TextView) activity.findViewById(R.id.activity_shopping_cart_total_price)).getText().toString();
    }

    @Test
    public void shopAndItemSelectionKeepTheTotalAndCheckoutSendsOnlySelectedItems() throws Exception {
        ActivityShoppingCart1 activity = start();
        BackendStandIn.Request list = requests("/myCart").get(0);
        assertEquals("u9", list.fields.get("uid"));
        assertEquals("1", list.fields.get("page"));
        // The cart is asked for page 1 with 20 rows.
        assertEquals("20", list.fields.get("rows"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("木作") && texts.contains("瓷砖店") && texts.contains("地砖"));
        assertEquals("合计：¥0.00", total(activity));

        // nothing selected: checkout does nothing
        activity.findViewById(R.id.acticity_shopping_cart_confirm_tv).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the shop box selects its two goods: 12.5 x 2 + 30 x 1
        view(activity, R.id.item_main_shopping_cart_bname, 0).performClick();
        AppRun.idle(300);
        // 12.5 × 2 + 30 × 1 = 55.00.
        assertEquals("合计：¥55.00", total(activity));
        // dropping the chair takes its 30 off
        view(activity, R.id.child_check, 1).performClick();
        AppRun.idle(300);
        // 55 − 30 = 25.00.
        assertEquals("合计：¥25.00", total(activity));

        activity.findViewById(R.id.acticity_shopping_cart_confirm_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        OrderInfos order = (OrderInfos) next.getSerializableExtra("orderInfos");
        assertEquals(1, order.getOrderList().size());
        ShopCartBean shop = order.getOrderList().get(0);
        assertEquals("b3", shop.getBuid());
        assertEquals("木作", shop.getBname());
        // Only shop b3 goes to checkout, with just cart 1. Its level1Code is "01", cart 1's, not
        // cart 2's "02".
        assertEquals("01", shop.getLevel1Code());
        assertEquals(1, shop.getCartList().size());
        assertEquals(1, shop.getCartList().get(0).getCartId());
        // The shop is sent with a coupons value that is not null.
        assertNotNull(shop.getCoupons());
    }

    @Test
    public void quantityStepsAskTheServerAndMoveTheTotalOnlyForSelectedGoods() throws Exception {
        ActivityShoppingCart1 activity = start();
        // Selecting cart 1 alone gives 12.5 × 2 = 25.00.
        view(activity, R.id.child_check, 0).performClick();
        AppRun.idle(300);
        assertEquals("合计：¥25.00", total(activity));

        view(activity, R.id.item_shopping_cart_child_shopping_add_tv, 0).performClick();
        AppRun.idle(600);
        BackendStandIn.Request up = requests("/updateCart").get(0);
        assertEquals("1", up.fields.get("cartId"));
        assertEquals("3", up.fields.get("total"));
        // The add step asks the server for total 3, and the total becomes 12.5 × 3 = 37.50.
        assertEquals("合计：¥37.50", total(activity));
        assertEquals("3", ((TextView) view(activity, R.id.item_shopping_cart_child_shopping_num_tv, 0)).getText().toString());

        // an unselected item changes its count but not the total
        view(activity, R.id.item_shopping_cart_child_shopping_add_tv, 2).performClick();
        AppRun.idle(600);
        // The third add button belongs to cart 3, so its count goes from 1 to 2.
        assertEquals("3", requests("/updateCart").get(1).fields.get("cartId"));
        assertEquals("2", requests("/updateCart").get(1).fields.get("total"));
        assertEquals("合计：¥37.50", total(activity));

        // the server refuses: its message is shown and nothing changes
        data("updateCart", "{\"ok\":false,\"message\":\"库存不足\",\"res\":null}");
        view(activity, R.id.item_shopping_cart_child_shopping_minus_tv, 0).performClick();
        AppRun.idle(600);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("合计：¥37.50", total(activity));
        assertEquals("3", ((TextView) view(activity, R.id.item_shopping_cart_child_shopping_num_tv, 0)).getText().toString());
    }

    @Test
    public void selectAllCountsEveryItemAndDeletingASelectedLastItemRemovesItsShopAndPrice() throws Exception {
        ActivityShoppingCart1 activity = start();
        activity.findViewById(R.id.acticity_shopping_cart_select_all_cb).performClick();
        AppRun.idle(300);
        // Select-all adds every item: 25 + 30 + 100 = 155.00.
        assertEquals("合计：¥155.00", total(activity));
        List<View> boxes = views(activity.getWindow().getDecorView(), R.id.child_check);
        assertEquals(3, boxes.size());
        for (View box : boxes) {
            assertTrue(((CheckBox) box).isChecked());
        }

        // The second goods list is shop b4's, and its only row is cart 3.
        DeleteRecyclerView goods = (DeleteRecyclerView) view(activity, R.id.item_main_shopping_cart_re, 1);
        View row = goods.getChildAt(0);
        // a touch on the row readies its delete button, as the swipe does
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0);
        goods.dispatchTouchEvent(down);
        // ACTION_CANCEL ends the touch without a click on the row.
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, row.getLeft() + 5, row.getTop() + 5, 0);
        goods.dispatchTouchEvent(up);
        views(row, R.id.item_tv_delete).get(0).performClick();
        AppRun.idle(800);

        BackendStandIn.Request del = requests("/delCart").get(0);
        assertEquals("3", del.fields.get("cartIds"));
        assertEquals("u9", del.fields.get("uid"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // Deleting cart 3 removes the tile and its now empty shop. The total drops from 155 to 55,
        // the b3 goods still selected.
        assertTrue(texts.toString(), texts.contains("木作") && !texts.contains("瓷砖店") && !texts.contains("地砖"));
        assertEquals("合计：¥55.00", total(activity));
    }
}
