/*
 * Checks the quote screens reached from ActivityMyOffer: the list request and its row texts, which
 * detail screen each row opens and with which ids, and what accept, refuse and delete send and do
 * on success or refusal. setUp signs in user u9 and writes a reply file per request path into a
 * temporary folder for BackendStandIn. offers() rewrites the list reply so a test can change the
 * second row's status before launching. Tests read what was sent through last() and follow clicks
 * with open(), which builds the activity the click asked for.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/**
 * Taking quotes: my offers (offerList), each opened as the list opens it (design quote in
 * DesignerOfferDetail, decoration quote in Quotedecoration), and what accept, refuse and delete send.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeQuoteTest {

    /**
     * A successful reply with no body, shared by the accept, refuse and delete requests.
     */
    private static final String OK = "{\"ok\":true,\"message\":\"\",\"res\":null}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        offers("1");
        // One detail reply serves both rows, and the ids the detail request sends come from the
        // clicked row, not from this file. Its room counts 3, 2, 1, 2 and 1 are what the house
        // line joins into 3室2厅1厨2卫1阳台.
        data("offerInfo", "{\"ok\":true,\"message\":\"\",\"res\":{\"address\":\"中山路1号\",\"size\":\"90\",\"shi\":\"3\","
                + "\"ting\":\"2\",\"chu\":\"1\",\"wei\":\"2\",\"yang\":\"1\",\"style\":\"现代\",\"fitPrice\":\"100000\","
                + "\"desPrice\":\"8000\",\"offerPrice\":\"12000\",\"img\":\"/upload/a.jpg\",\"logo\":\"/upload/l.png\","
                + "\"name\":\"甲装饰\",\"needType\":\"0\",\"type\":\"1\",\"cuid\":\"c5\"}}");
        data("acceptOffer", OK);
        data("refuseOffer", OK);
        data("delOffer", OK);
        // The login flag and uid are stored before any screen opens, because the list request
        // sends the uid.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    /** A design quote (needType 1) and a decoration quote (needType 0) whose status is given. */
    private void offers(String status) throws Exception {
        // Row 0 always keeps status 1 and only row 1 takes the given status, so the answered-quote
        // test changes just the decoration quote.
        data("offerList", "{\"ok\":true,\"message\":\"\",\"res\":["
                + "{\"id\":\"31\",\"needId\":\"8\",\"needType\":\"1\",\"address\":\"中山路1号\",\"offerPrice\":\"12000\",\"status\":\"1\"},"
                + "{\"id\":\"32\",\"needId\":\"9\",\"needType\":\"0\",\"address\":\"中山路2号\",\"offerPrice\":\"98000\",\"status\":\"" + status + "\"}]}");
    }

    /**
     * Overwrites on each match so the latest request wins, and returns null when no request had
     * that path.
     */
    private static Map<String, String> last(String path) {
        Map<String, String> out = null;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                out = r.fields;
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityMyOffer myOffers() throws Exception {
        ActivityMyOffer list = Robolectric.buildActivity(ActivityMyOffer.class).setup().get();
        AppRun.idle(800);
        return list;
    }

    /** Clicks a row of the list and starts the screen it asks for with the same intent. */
    private static Activity open(ActivityMyOffer list, int position, Class<? extends Activity> expected) throws Exception {
        row(list, position).performClick();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built here from that same intent, which keeps its extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, next).setup().get();
        AppRun.idle(800);
        return a;
    }

    @Test
    public void designQuoteFromMyOffersIsShownAndAcceptSendsItsId() throws Exception {
        ActivityMyOffer list = myOffers();
        Map<String, String> asked = last("/offerList");
        assertEquals("u9", asked.get("uid"));
        assertEquals("1", asked.get("page"));
        // The row label is the type name, two spaces, then the address. Row 1's price line puts
        // 报价： in front of offerPrice 98000.
        assertEquals("设计报价  中山路1号", ((TextView) row(list, 0).findViewById(R.id.text_tv)).getText().toString());
        assertEquals("报价：98000", ((TextView) row(list, 1).findViewById(R.id.text_time)).getText().toString());

        Activity detail = open(list, 0, DesignerOfferDetail.class);
        // Row 0 carries id 31 and needId 8, and both are forwarded to the detail request.
        assertEquals("31", last("/offerInfo").get("id"));
        assertEquals("8", last("/offerInfo").get("needId"));
        assertEquals("3室2厅1厨2卫1阳台", text(detail, R.id.house));
        assertEquals("12000", text(detail, R.id.tv_bj));
        // Accept sends the quote's own id as offerId, and on an ok reply the screen toasts and
        // finishes.
        detail.findViewById(R.id.sure).performClick();
        AppRun.idle(800);
        assertEquals("31", last("/acceptOffer").get("offerId"));
        assertEquals("接受报价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void decorationQuoteOpensInQuotedecorationAndRefuseSendsItsId() throws Exception {
        Activity detail = open(myOffers(), 1, Quotedecoration.class);
        assertEquals("32", last("/offerInfo").get("id"));
        assertEquals("9", last("/offerInfo").get("needId"));
        assertEquals("装修报价", text(detail, R.id.tv_type));
        // For a decoration quote with status 1, both the decoration block and the accept/refuse
        // buttons are visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_zx).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_button).getVisibility());
        detail.findViewById(R.id.cancel).performClick();
        AppRun.idle(800);
        assertEquals("32", last("/refuseOffer").get("offerId"));
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void answeredQuoteHasNoButtonsAndARefusedAcceptKeepsTheQuoteOpen() throws Exception {
        // Status 2 on row 1 makes its detail screen hide the buttons entirely.
        offers("2");
        ActivityMyOffer list = myOffers();
        Activity answered = open(list, 1, Quotedecoration.class);
        assertEquals(View.GONE, answered.findViewById(R.id.ll_button).getVisibility());

        // With an ok:false reply to accept, the request still goes out with id 31, but the screen
        // must stay open.
        data("acceptOffer", "{\"ok\":false,\"message\":\"报价已失效\",\"res\":null}");
        Activity design = open(list, 0, DesignerOfferDetail.class);
        design.findViewById(R.id.sure).performClick();
        AppRun.idle(800);
        assertEquals("31", last("/acceptOffer").get("offerId"));
        assertFalse(design.isFinishing());
    }

    @Test
    public void deleteSendsIdAndNeedIdAndDropsTheRowAndAFailedListIsShown() throws Exception {
        ActivityMyOffer list = myOffers();
        // Delete is triggered from the row itself rather than from a detail screen. It sends both
        // the quote id 32 and its needId 9.
        row(list, 1).findViewById(R.id.del).performClick();
        AppRun.idle(800);
        assertEquals("32", last("/delOffer").get("id"));
        assertEquals("9", last("/delOffer").get("needId"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Two rows minus the deleted one leaves one.
        assertEquals(1, rv.getAdapter().getItemCount());

        // A failed list reply shows its message as a toast on the next launch.
        data("offerList", "{\"ok\":false,\"message\":\"请先登录\",\"res\":null}");
        myOffers();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
