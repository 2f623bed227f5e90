/*
 * Exercises the community screens under Robolectric: the post feed with like, follow and collect,
 * the tag filter, the followed list, publishing a post, and a post's detail with commenting. setUp
 * logs in u9 and gives each write path a success reply with res null. Each test writes the read
 * replies it needs. open builds an activity and idles 1200 ms, and click idles 700 ms, so the
 * request a tap sends has been answered before last(path) and the latest toast are checked.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 进社区: 帖子列表 (点赞/关注/收藏), 关注列表, 发帖, 帖子评论. */
@RunWith(RobolectricTestRunner.class)
public class IntoCommunityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // These six paths only send data, so a null res in the ok envelope is enough for each
        // success branch.
        for (String done : new String[]{"addThemeZan", "delThemeZan", "foc", "save", "addTheme", "addThemeComment"}) {
            data(done, "null");
        }
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * 1200 ms of idle gives the activity's first requests time to return and bind before any
     * assertion.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    private static boolean shows(Activity a, String text) {
        return AppRun.texts(a.getWindow().getDecorView()).contains(text);
    }

    private static void click(View v) throws Exception {
        // Waits 700 ms after each tap so its request is recorded and its toast shown.
        v.performClick();
        AppRun.idle(700);
    }

    @Test
    public void feedSendsLikeFollowAndCollectForTheNoteAndItsAuthor() throws Exception {
        // The first post has every flag at "0" and a tag. The second post has every flag at "1"
        // and no tag.
        data("themeList", "[{\"id\":\"t1\",\"puid\":\"p2\",\"name\":\"老王\",\"title\":\"瓷砖怎么选\",\"content\":\"求推荐\","
                + "\"createTime\":\"2024-05-01 10:20:30\",\"isSave\":\"0\",\"isZan\":\"0\",\"isFocus\":\"0\",\"tag\":\"聊材料\",\"imgs\":\"\"},"
                // a post below, liked and collected, is bound last (the screen is made tall enough for both):
                // the first post's own state decides its taps
                + "{\"id\":\"t2\",\"puid\":\"p3\",\"name\":\"小李\",\"title\":\"地板\",\"content\":\"好\",\"createTime\":\"2024-05-01 09:00:00\","
                + "\"isSave\":\"1\",\"isZan\":\"1\",\"isFocus\":\"1\",\"tag\":\"\",\"imgs\":\"\"}]");
        // One followed user whose nickname the followed tab must show, and whose uid matches the
        // first post's puid.
        data("focList", "[{\"uid\":\"p2\",\"nickName\":\"老王\"}]");
        // Applied before open, so the activity is created with the taller screen.
        RuntimeEnvironment.setQualifiers("+h1200dp");
        Activity community = open(IntoCommunity.class, new Intent());
        BackendStandIn.Request list = last("/themeList");
        assertEquals("u9", list.fields.get("uid"));
        // The first feed request has no tag key at all, unlike the tag-filtered fetch below.
        assertTrue(!list.fields.containsKey("tag"));
        assertTrue(shows(community, "瓷砖怎么选"));

        // Position 0 is the first post. The same view is tapped repeatedly, so each tap reads the
        // row's state as the previous tap left it.
        View row = ((RecyclerView) community.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.ll_zan));
        assertEquals("t1", last("/addThemeZan").fields.get("themeId"));
        assertEquals("u9", last("/addThemeZan").fields.get("uid"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The first tap liked the post, so a second tap on the same row sends delThemeZan instead.
        click(row.findViewById(R.id.ll_zan));
        assertEquals("t1", last("/delThemeZan").fields.get("themeId"));

        TextView follow = row.findViewById(R.id.tv_gz);
        assertEquals("+关注", follow.getText().toString());
        // Follow sends the author's puid as focId, not the post id.
        click(follow);
        assertEquals("p2", last("/foc").fields.get("focId"));
        assertEquals("u9", last("/foc").fields.get("uid"));

        click(row.findViewById(R.id.ll_collect));
        BackendStandIn.Request save = last("/save");
        // Collect sends type 5 with the post id as saveId.
        assertEquals("5", save.fields.get("type"));
        assertEquals("t1", save.fields.get("saveId"));

        GridView tags = community.findViewById(R.id.grid_tag);
        // Grid position 1 refetches the feed with tag "聊材料", which is the first post's tag.
        tags.performItemClick(null, 1, 1);
        AppRun.idle(700);
        assertEquals("聊材料", last("/themeList").fields.get("tag"));

        // Looked up again because the refetch may have rebound or replaced the row.
        row = ((RecyclerView) community.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.rl_note).performClick();
        Intent toNote = shadowOf(community).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), toNote.getComponent().getClassName());
        assertEquals("t1", toNote.getStringExtra("id"));

        // tv_special switches to the followed list. That fetch sends the uid, and the followed
        // user's nickname appears.
        click(community.findViewById(R.id.tv_special));
        assertEquals("u9", last("/focList").fields.get("uid"));
        assertTrue(shows(community, "老王"));
    }

    @Test
    public void publishingANoteNeedsTitleContentAndTopic() throws Exception {
        data("themeList", "[]");
        Activity community = open(IntoCommunity.class, new Intent());
        community.findViewById(R.id.right_iv).performClick();
        Intent toPublish = shadowOf(community).getNextStartedActivity();
        assertEquals(PublishNoteActivity.class.getName(), toPublish.getComponent().getClassName());

        Activity publish = open(PublishNoteActivity.class, toPublish);
        View commit = publish.findViewById(R.id.btn_commit);
        // Checks run in a fixed order: title, then content, then topic. Each missing field gives
        // its own toast, and no addTheme request goes out until all three are set.
        click(commit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_title)).setText("新房开工");
        click(commit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_content)).setText("今天水电进场");
        click(commit);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
        assertNull(last("/addTheme"));

        ((GridView) publish.findViewById(R.id.grid_tag)).performItemClick(null, 0, 0);
        click(commit);
        BackendStandIn.Request sent = last("/addTheme");
        assertEquals("u9", sent.fields.get("uid"));
        assertEquals("新房开工", sent.fields.get("title"));
        assertEquals("今天水电进场", sent.fields.get("content"));
        assertEquals("聊装修", sent.fields.get("tag"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After a successful publish the activity finishes itself.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void noteDetailShowsThePostAndSendsAComment() throws Exception {
        // The post is already liked. zanNo is a number and commentNo a string, shown as "赞3" and
        // "(2)".
        data("themeInfo", "{\"name\":\"老王\",\"title\":\"瓷砖怎么选\",\"content\":\"求推荐\",\"createTime\":\"2024-05-01 10:20:30\","
                + "\"isSave\":\"0\",\"isZan\":\"1\",\"zanNo\":3,\"commentNo\":\"2\",\"imgs\":\"\"}");
        data("themeCommentList", "[]");
        // The id extra becomes themeId in the detail request.
        Activity note = open(NoteDetailActivity.class, new Intent().putExtra("id", "t1"));
        assertEquals("t1", last("/themeInfo").fields.get("themeId"));
        assertTrue(shows(note, "求推荐"));
        assertTrue(shows(note, "赞3"));
        assertTrue(shows(note, "(2)"));

        // already liked: the like button takes it back
        click(note.findViewById(R.id.ll_zan));
        assertEquals("t1", last("/delThemeZan").fields.get("themeId"));

        note.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(" ");
        click(dialog.findViewById(R.id.ok));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(last("/addThemeComment"));
        ((EditText) dialog.findViewById(R.id.edt_content)).setText("用抛釉砖");
        click(dialog.findViewById(R.id.ok));
        BackendStandIn.Request sent = last("/addThemeComment");
        assertEquals("t1", sent.fields.get("themeId"));
        assertEquals("用抛釉砖", sent.fields.get("content"));
        assertEquals("u9", sent.fields.get("uid"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }
}
