/*
 * Exercises MessageActivity's system message list against BackendStandIn, with user u4 logged in
 * by setUp. openWithTwoMessages prepares the list and delete answers, builds the activity and
 * waits until both rows are laid out. The tests then tap a row's delete button and watch the
 * adapter count. A refused delete must keep the row and show the server's message, while an
 * accepted one removes it. Rows left after a removal must still delete their own message id. The
 * second test taps both rows before either reply is handled and checks that both deletes land.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static com.rennovia.plainclothesnet.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** System messages: the user's list, and deleting one (only once the server agrees). */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Two messages, m1 then m2. Their createTime ends in ".0", which the row drops, as the check
     * on the shown time expects.
     */
    private static final String TWO_MESSAGES = "{\"ok\":true,\"message\":\"\",\"res\":["
            + "{\"id\":\"m1\",\"content\":\"您的订单已发货\",\"createTime\":\"2024-05-01 09:30:00.0\"},"
            + "{\"id\":\"m2\",\"content\":\"积分到账\",\"createTime\":\"2024-05-02 10:00:00.0\"}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        // The login flag and uid are set directly, so the activity sends uid u4 without a real
        // login.
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u4");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /** Opens the messages with TWO_MESSAGES listed and delMessage answering as given. */
    private MessageActivity openWithTwoMessages(String delMessageAnswer) throws Exception {
        // Both answers are written before the activity is built, because the list request goes out
        // during setup().
        data("messageList.json", TWO_MESSAGES);
        data("delMessage.json", delMessageAnswer);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Polls until the RecyclerView has laid out both rows. Until then getChildAt(0) can return
        // null.
        until(() -> rows.getChildCount() == 2);
        return a;
    }

    @Test
    public void listShowsTheMessagesAndDeleteRemovesOneOnlyWhenTheServerAgrees() throws Exception {
        MessageActivity a = openWithTwoMessages("{\"ok\":false,\"message\":\"消息不存在\"}");
        final RecyclerView rows = a.findViewById(R.id.recycler_view);
        // The first list request must ask for page 1 for user u4.
        BackendStandIn.Request list = last("/messageList");
        assertEquals("u4", list.fields.get("uid"));
        assertEquals("1", list.fields.get("page"));
        List<String> shown = AppRun.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("您的订单已发货") && shown.contains("2024-05-01 09:30:00")
                && shown.contains("积分到账"));

        // This first delete meets the refusal prepared in openWithTwoMessages. The toast carries
        // the server's message, and the adapter keeps both items.
        rows.getChildAt(0).findViewById(R.id.del).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("m1", last("/delMessage").fields.get("messageId"));
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());

        // Rewriting the file changes the answer for every later /delMessage while the activity
        // stays open.
        data("delMessage.json", "{\"ok\":true,\"message\":\"\",\"res\":{}}");
        rows.getChildAt(0).findViewById(R.id.del).performClick();
        until(() -> rows.getAdapter().getItemCount() == 1);
        // The short extra idle lets any further queued work run, so the count below is read after
        // the list has settled.
        AppRun.idle(100);
        assertEquals(1, rows.getAdapter().getItemCount());
        shown = AppRun.texts(a.getWindow().getDecorView());
        assertFalse(shown.contains("您的订单已发货"));
        assertEquals("积分到账", ((TextView) rows.getChildAt(0).findViewById(R.id.text_tv)).getText().toString());
        // the remaining row now deletes its own message
        rows.getChildAt(0).findViewById(R.id.del).performClick();
        until(() -> rows.getAdapter().getItemCount() == 0);
        // The remaining row now sits at position 0 but must send m2, the id of its own message.
        assertEquals("m2", last("/delMessage").fields.get("messageId"));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void twoDeletesTappedBeforeEitherReplyRemoveBothMessages() throws Exception {
        MessageActivity a = openWithTwoMessages("{\"ok\":true,\"message\":\"\",\"res\":{}}");
        final RecyclerView rows = a.findViewById(R.id.recycler_view);

        rows.getChildAt(0).findViewById(R.id.del).performClick();
        // the first reply waits in the main looper's queue, unhandled, while the second row is tapped
        Thread.sleep(1000);
        rows.getChildAt(1).findViewById(R.id.del).performClick();
        until(() -> rows.getAdapter().getItemCount() == 0);
        AppRun.idle(100);
        assertEquals(0, rows.getAdapter().getItemCount());
        // Collects every delete request in order. Seeing exactly m1 then m2 shows that each row
        // sent its own id once.
        List<String> ids = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/delMessage")) {
                ids.add(r.fields.get("messageId"));
            }
        }
        assertEquals(Arrays.asList("m1", "m2"), ids);
    }
}
