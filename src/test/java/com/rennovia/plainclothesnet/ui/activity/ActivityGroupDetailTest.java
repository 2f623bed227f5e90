/*
 * Tests the group detail screen started with a type and groupId 701, against one group-info answer
 * whose goods carry prices, freight, stock, two notes and two colours, with u9 logged in. The
 * first test checks the texts filled from that info, that type 0 shows the new-group bar and type
 * 1 the join bar, and that the group order goes to login when logged out and otherwise to
 * ActivityGroupConfirmOrder with the info bean. The second opens the buy-alone picker, which
 * demands a colour, and checks the order it hands to ActivityConfirmOrder. setUp turns ButterKnife
 * clicks back on before each test.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.GroupBuyInfoBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** One group buy, started with the int extras "type" and "groupId" that the group list and its own recommendations give. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGroupDetailTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // Runs before any click in this test, so a re-enable still pending from an earlier test
        // cannot swallow this test's first click.
        clicksOn();
        data("near/addGroupBuyInfo", "{\"id\":701,\"goodsId\":31,\"goodsName\":\"九牧花洒套装\",\"goodsPrice\":\"899.00\",\"teamPrice\":\"699.00\","
                + "\"teamNum\":\"5\",\"teamRole\":\"24小时内满5人成团\",\"coverImg\":\"/c.jpg\",\"shareUrl\":\"http://203.0.113.10/s\","
                + "\"goods\":{\"id\":31,\"name\":\"花洒\",\"brandName\":\"九牧\",\"buid\":\"b5\",\"freight\":\"10\",\"stock\":4,\"saleUnit\":\"套\","
                + "\"oldPrice\":\"999.00\",\"imgs\":\"/a.jpg,/b.jpg\",\"detail\":\"about:blank\",\"note\":[\"恒温\",\"防烫\"],\"colors\":[\"银\",\"黑\"]}}");
        data("near/recommendGroup", "[]");
        data("near/newOrder", "{\"ago\":\"张三 3分钟前 开团成功\",\"photo\":\"\"}");
        data("addressNow", "{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\"}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    /** ButterKnife drops a click until the previous click's re-enable has run on the looper; a test that ended right after one leaves clicks off. */
    private static void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null serves as the instance. If the library has no field of that
        // name, getDeclaredField throws and setUp fails.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Builds the screen with the given type and groupId 701, then idles 1500 ms so the info
     * request is answered before the caller asserts.
     */
    private ActivityGroupDetail start(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupDetail.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", 701);
        ActivityGroupDetail activity = Robolectric.buildActivity(ActivityGroupDetail.class, intent).setup().get();
        AppRun.idle(1500);
        return activity;
    }

    private static String text(ActivityGroupDetail activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first and in child order, so in the colour view the list index follows the order of
     * the colours answer, where index 1 is the second colour.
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
    public void startLoadsTheGroupAndTheGroupOrderNeedsLogin() throws Exception {
        ActivityGroupDetail activity = start(0);
        BackendStandIn.Request info = null;
        // Keeps the last info request recorded, or leaves info null if none was sent.
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/near/addGroupBuyInfo")) {
                info = r;
            }
        }
        assertEquals("701", info.fields.get("id"));
        assertEquals("九牧花洒套装", text(activity, R.id.tv_name));
        // The group button shows the team price and team size, and the single button shows the
        // goods price.
        assertEquals("¥699.00\n5人团", text(activity, R.id.btn_group_pay));
        assertEquals("¥899.00\n单独购买", text(activity, R.id.btn_single_pay));
        // The two note strings appear joined with nothing between them.
        assertEquals("恒温防烫", text(activity, R.id.tv_detail));
        assertEquals("团购规则：24小时内满5人成团", text(activity, R.id.tv_rule));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_new_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_other_group).getVisibility());

        // Login is turned off only for the first click, which must open LoginActivity instead of
        // the group order.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), false);
        activity.findViewById(R.id.btn_group_pay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The idle lets ButterKnife re-enable clicks. Without it, the second tap on the same
        // screen would be dropped.
        AppRun.idle(100);
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        activity.findViewById(R.id.btn_group_pay).performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGroupConfirmOrder.class.getName(), group.getComponent().getClassName());
        assertEquals(701, group.getIntExtra("groupId", -1));
        assertEquals("699.00", ((GroupBuyInfoBean) group.getSerializableExtra("infoBean")).getTeamPrice());

        // opened as a running group (type 1): only the join bar, with the team price
        ActivityGroupDetail joining = start(1);
        assertEquals(View.VISIBLE, joining.findViewById(R.id.ll_other_group).getVisibility());
        assertEquals("¥699.00", text(joining, R.id.tv_pay));
        joining.findViewById(R.id.btn_go_group).performClick();
        // The idle gives ButterKnife's re-enable time to run, so this click does not leave clicks
        // off for the next test.
        AppRun.idle(100);
        assertEquals(ActivityGroupConfirmOrder.class.getName(), shadowOf(joining).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingAloneNeedsAColourThenOpensConfirmOrderAtTheSinglePrice() throws Exception {
        ActivityGroupDetail activity = start(0);
        activity.findViewById(R.id.btn_single_pay).performClick();
        AppRun.idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View picker = popup.getContentView();
        assertEquals("￥899.00", ((TextView) picker.findViewById(R.id.goods_detail_new_price)).getText().toString());

        // Confirming with no colour chosen shows a toast and starts nothing.
        picker.findViewById(R.id.tv_sure).performClick();
        AppRun.idle(300);
        assertEquals("请选择商品颜色", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        List<CheckBox> colours = new ArrayList<>();
        boxes(picker.findViewById(R.id.goods_detail_color_xxre), colours);
        // Picks the second colour, which is checked below as the item's colour. The one press of
        // goods_num_up that follows gives the total of 2 asserted later.
        colours.get(1).performClick();
        picker.findViewById(R.id.goods_num_up).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        OrderInfos order = (OrderInfos) next.getSerializableExtra("orderInfo");
        // The order carries address 4 from addressNow, seller b5 and freight 10 from the goods,
        // and one cart line at the single price of 899.
        assertEquals(4, order.getAddressBean().getAddressId());
        assertEquals("b5", order.getOrderList().get(0).getBuid());
        assertEquals(10.0, order.getOrderList().get(0).getFreight(), 0);
        CartListBean item = order.getOrderList().get(0).getCartList().get(0);
        assertEquals(31, item.getGoodsId());
        assertEquals(899.0, item.getPrice(), 0);
        assertEquals(2, item.getTotal());
        assertEquals("黑", item.getColor());
        assertTrue(next.hasExtra("point"));
    }
}
