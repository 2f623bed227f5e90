/*
 * Opens MyOrderActivity with user u9 logged in and one design order prepared. It checks how that
 * order's row reads, and that each of the two order buttons and the design row start their
 * expected activity.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.DesignOrderListBean;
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

import java.io.File;
import java.util.List;

/** My orders, as the Me tab opens it: the way into the goods and decoration order lists, and the design orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // The design order answer holds one order, id 21 with status 1, which the list must show
        // as orderNo, price and a status label.
        AppRun.write(new File(tmp.getRoot(), "orderSjList.json"), "{\"ok\":true,\"message\":\"\",\"res\":[{\"id\":21,\"orderNo\":\"SJ21\",\"price\":\"2000\",\"status\":1}]}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    @Test
    public void opensTheGoodsAndDecorationOrderListsAndListsDesignOrders() throws Exception {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Waits 1200 ms for the design order request and the list to render.
        AppRun.idle(1200);
        // The first recorded request must carry uid u9, taken from the seeded preferences.
        assertEquals("u9", BackendStandIn.requests().get(0).fields.get("uid"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        // A design row joins order number, price with the ￥ sign, and the status label, separated
        // by two spaces.
        assertTrue(texts.toString(), texts.contains("SJ21  ￥2000  进行中"));

        activity.findViewById(R.id.tv_goods_order).performClick();
        // getNextStartedActivity takes each start as it reads it, so each check sees only the
        // start caused by the click just before it.
        assertEquals(GoodsOrderListsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_zhuangxiu_order).performClick();
        assertEquals(ZhuangXiuOrderListsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ListView design = activity.findViewById(R.id.lv_design);
        // Clicking row 0 passes the whole DesignOrderListBean as the serializable extra "item";
        // its id 21 ties it back to the prepared answer.
        design.performItemClick(design.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(21, ((DesignOrderListBean) detail.getSerializableExtra("item")).getId());
    }
}
