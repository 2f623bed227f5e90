/*
 * Exercises the group-buy list screen started with no extras. On start it must request
 * /near/groupBuyList for both status values, page 1 of 20 rows, and show the goods along with the
 * newest-order line. After rl_open is clicked, tapping a status 1 row opens ActivityGroupPurchase
 * and a status 0 row opens ActivityGroupDetail, each with type and groupId. A search resends page
 * 1 with the keyword and replaces the rows, even after a page 2 load. One test follows the join
 * flow through the purchase and group confirm-order screens to a quickBuy request and a payment
 * dialog.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Group buys, as the goods detail's group-buy sheet opens them (readyGo, no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ActivityGroupBuyingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // Two groups, 701 with status 1 and 702 with status 0, so tapRow can check that each
        // status opens a different screen.
        data("near/groupBuyList", "[{\"id\":701,\"goodsName\":\"九牧花洒套装\",\"goodsPrice\":\"899.00\",\"teamPrice\":\"699.00\",\"teamNum\":\"5\",\"status\":1},"
                + "{\"id\":702,\"goodsName\":\"大自然强化地板\",\"goodsPrice\":\"129.00\",\"teamPrice\":\"99.00\",\"teamNum\":\"10\",\"status\":0}]");
        data("near/newOrder", "{\"ago\":\"张三 3分钟前 开团成功\",\"photo\":\"\"}");
        data("common/lunbo", "[]");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        // Wraps res in the success envelope and writes it under the request path plus .json, e.g.
        // near/newOrder is stored as near/newOrder.json.
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Collects the recorded /near/groupBuyList requests in order, so comparing counts before and
     * after an action shows how many list loads it caused.
     */
    private List<BackendStandIn.Request> lists() {
        List<BackendStandIn.Request> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/near/groupBuyList")) {
                out.add(r);
            }
        }
        return out;
    }

    /** Taps a group row; rows sit after the refresh row and the tab header. */
    private Intent tapRow(ActivityGroupBuying activity, int index) {
        RecyclerView list = activity.findViewById(R.id.xRecyclerview);
        // Layout position index + 2 skips the refresh row and the tab header.
        // findViewHolderForLayoutPosition returns null for a row that is not laid out, which would
        // throw here.
        list.findViewHolderForLayoutPosition(index + 2).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bothListsLoadATapOpensTheDetailForTheGroupsStatusAndSearchSendsTheKeyword() throws Exception {
        ActivityGroupBuying activity = Robolectric.buildActivity(ActivityGroupBuying.class).setup().get();
        AppRun.idle(1500);
        List<String> statuses = new ArrayList<>();
        for (BackendStandIn.Request r : lists()) {
            assertEquals("1", r.fields.get("page"));
            assertEquals("20", r.fields.get("rows"));
            statuses.add(r.fields.get("status"));
        }
        // Both status values must have been requested. They are checked by membership, not by
        // order.
        assertTrue(statuses.toString(), statuses.contains("0") && statuses.contains("1"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("九牧花洒套装") && texts.contains("张三 3分钟前 开团成功"));
        RecyclerView list = activity.findViewById(R.id.xRecyclerview);
        // Layout position 1, the tab header, must be as wide as the list itself.
        assertEquals("the tab header spans the list", list.getWidth(), list.findViewHolderForLayoutPosition(1).itemView.getWidth());

        activity.findViewById(R.id.rl_open).performClick();
        AppRun.idle(300);
        Intent open = tapRow(activity, 0);
        assertEquals(ActivityGroupPurchase.class.getName(), open.getComponent().getClassName());
        // The status 1 group opens the purchase screen with type 1 and its id, 701.
        assertEquals(1, open.getIntExtra("type", -1));
        assertEquals(701, open.getIntExtra("groupId", -1));
        Intent soon = tapRow(activity, 1);
        // The status 0 group opens the detail screen instead, with type 0 and id 702.
        assertEquals(ActivityGroupDetail.class.getName(), soon.getComponent().getClassName());
        assertEquals(0, soon.getIntExtra("type", -1));
        assertEquals(702, soon.getIntExtra("groupId", -1));

        int before = lists().size();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("花洒");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.idle(1000);
        // The search causes two more list loads, and the first of them carries the keyword.
        assertEquals(before + 2, lists().size());
        assertEquals("花洒", lists().get(before).fields.get("keyword"));
    }

    @Test
    public void anOpenGroupShowsItsMembersAndJoiningOrdersForThatGroup() throws Exception {
        data("near/addGroupBuyInfo", "{\"goodsId\":31,\"goodsName\":\"九牧花洒套装\",\"goodsPrice\":\"899.00\",\"teamPrice\":\"699.00\",\"teamNum\":\"5\",\"coverImg\":\"/c.jpg\"}");
        // Three members in a team of 5 give the remaining count of 2 that appears in the text
        // checked below.
        data("near/GroupUserList", "[{\"photo\":\"/u1.png\"},{\"photo\":\"/u2.png\"},{\"photo\":\"/u3.png\"}]");
        data("addressNow", "{\"addressId\":4,\"area\":\"朝阳区\",\"address\":\"建国路1号\"}");
        data("near/quickBuy", "{\"id\":90,\"orderNo\":\"TG90\",\"pay\":699.0,\"totalPrice\":699.0}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        ActivityGroupBuying buying = Robolectric.buildActivity(ActivityGroupBuying.class).setup().get();
        AppRun.idle(1500);
        buying.findViewById(R.id.rl_open).performClick();
        AppRun.idle(300);
        // The purchase screen is built from the intent that tapping row 0 started, so it receives
        // groupId 701.
        ActivityGroupPurchase group = Robolectric.buildActivity(ActivityGroupPurchase.class, tapRow(buying, 0)).setup().get();
        AppRun.idle(1500);
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/near/GroupUserList") || r.path.equals("/near/addGroupBuyInfo")) {
                // Both the member list and the group info must be asked for with id 701, the id
                // taken from that intent.
                assertEquals(r.path, "701", r.fields.get("id"));
            }
        }
        RecyclerView members = group.findViewById(R.id.recycler_view);
        assertEquals(3, members.getChildCount());
        List<String> texts = AppRun.texts(group.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("九牧花洒套装", "¥699.00  5人团", "还差2人成团", "团长")));

        group.findViewById(R.id.btn_go_group).performClick();
        Intent join = shadowOf(group).getNextStartedActivity();
        assertEquals(ActivityGroupConfirmOrder.class.getName(), join.getComponent().getClassName());
        ActivityGroupConfirmOrder order = Robolectric.buildActivity(ActivityGroupConfirmOrder.class, join).setup().get();
        AppRun.idle(1500);
        assertTrue(AppRun.texts(order.getWindow().getDecorView()).contains("¥699.00"));
        // Submitting must post quickBuy with group 701, user u9 and addressId 4 from the
        // addressNow answer, then show a payment dialog that has a balance view.
        order.findViewById(R.id.order_submit).performClick();
        AppRun.idle(800);
        BackendStandIn.Request buy = AppRun.last("/near/quickBuy");
        assertEquals("701", buy.fields.get("groupBuyId"));
        assertEquals("u9", buy.fields.get("uid"));
        assertEquals("4", buy.fields.get("addressId"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertTrue(pay.findViewById(R.id.tv_balance) != null);
    }

    @Test
    public void aSearchAfterLoadingMoreAsksForPageOneAndReplacesTheList() throws Exception {
        StringBuilder floors = new StringBuilder();
        // Twenty rows fill page 1 at rows=20, so dragging past the end of the list has a reason to
        // ask for page 2.
        for (int i = 1; i <= 20; i++) {
            floors.append(i > 1 ? "," : "").append("{\"id\":").append(800 + i).append(",\"goodsName\":\"强化地板").append(i)
                    .append("\",\"goodsPrice\":\"129.00\",\"teamPrice\":\"99.00\",\"teamNum\":\"10\",\"status\":0}");
        }
        data("near/groupBuyList", "[" + floors + "]");
        ActivityGroupBuying activity = Robolectric.buildActivity(ActivityGroupBuying.class).setup().get();
        AppRun.idle(1500);
        RecyclerView list = activity.findViewById(R.id.xRecyclerview);
        // Scrolls to the last item first, so the drag that follows pulls past the end and must
        // request page 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(300);
        drag(list);
        AppRun.idle(1000);
        assertEquals("2", lists().get(lists().size() - 1).fields.get("page"));

        // The search answer holds only 701, so after it no row from the 20-row page may remain.
        data("near/groupBuyList", "[{\"id\":701,\"goodsName\":\"九牧花洒套装\",\"goodsPrice\":\"899.00\",\"teamPrice\":\"699.00\",\"teamNum\":\"5\",\"status\":0}]");
        int before = lists().size();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("花洒");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.idle(1000);
        // Both requests that follow the search restart at page 1, even though page 2 was the last
        // one loaded.
        assertEquals("1", lists().get(before).fields.get("page"));
        assertEquals("1", lists().get(before + 1).fields.get("page"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("九牧花洒套装") && !texts.contains("强化地板20"));
    }

    /** A short upward drag of the list, let go without a fling. */
    private static void drag(RecyclerView list) {
        // Every event shares down time t. Five moves of 40 px carry the finger 200 px up, and the
        // release comes 2000 ms after the press, which keeps the velocity low and avoids a fling.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - 200, 0));
    }
}
