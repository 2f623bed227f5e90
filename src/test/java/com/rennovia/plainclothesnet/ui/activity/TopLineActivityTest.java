/*
 * Follows the news flow from TopLineActivity's list into NewsDetailsActivity and its comment box.
 * The list test checks the keyword passed in, which detail screen each kind of row opens, the
 * detail and comment requests, and a successful comment. The second test checks the three ways a
 * comment is held back: no login, blank text and a server refusal. setUp resets ButterKnife's
 * click debounce and writes the detail and comment-list replies. Tests add the others through
 * data(), which wraps a result in an ok envelope, or raw(), which writes a reply exactly as given.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** 头条: 新闻列表 → 新闻详情 → 评论. */
@RunWith(RobolectricTestRunner.class)
public class TopLineActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // ButterKnife's click debounce is static; a click left pending by another test would eat ours
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, hence the null receiver, and true re-enables clicks before this
        // test's first tap.
        debounce.setBoolean(null, true);
        // createTime has seconds that the detail screen drops, and the tag string holds two words
        // separated by a space.
        data("newsInfo", "{\"title\":\"小户型收纳\",\"content\":\"三个办法\",\"read\":\"120\",\"createTime\":\"2024-05-01 10:20:30\","
                + "\"bname\":\"美家装饰\",\"tag\":\"收纳 小户型\",\"photo\":\"\"}");
        data("commentList", "{\"total\":\"1\",\"list\":[{\"nickName\":\"小张\",\"content\":\"有用\",\"createTime\":\"2024-05-02 08:00:00\"}]}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        raw(path, "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Used where the reply must carry ok:false, which data() cannot write.
     */
    private void raw(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    /**
     * Counts every recorded request to the path, so a reload after commenting shows up as a second
     * comment-list request.
     */
    private static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Matches exactly against every text in the window, so a word passes only if some view holds
     * exactly that text.
     */
    private static boolean shows(Activity a, String text) {
        return AppRun.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** A click on a ButterKnife @OnClick view; idling lets its debounce re-arm. */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", id);
    }

    @Test
    public void newsRowOpensItsDetailWhereALoggedInUserComments() throws Exception {
        // Row n1 has isHtml 0 and row n2 has isHtml 1, and the two rows open different detail
        // screens.
        data("newsList", "[{\"id\":\"n1\",\"title\":\"小户型收纳\",\"read\":\"120\",\"ago\":\"1小时前\",\"photo\":\"\",\"isHtml\":\"0\"},"
                + "{\"id\":\"n2\",\"title\":\"网页新闻\",\"read\":\"5\",\"ago\":\"2天前\",\"photo\":\"\",\"isHtml\":\"1\"}]");
        Activity list = open(TopLineActivity.class, new Intent().putExtra("keyword2news", "收纳"));
        assertEquals("收纳", last("/newsList").fields.get("keywords"));
        assertTrue(shows(list, "小户型收纳"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A row with isHtml 1 goes to NewsDetailsActivity1, while the plain row below goes to
        // NewsDetailsActivity with its id as an extra.
        assertEquals(NewsDetailsActivity1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("n1", toDetail.getStringExtra("id"));

        // The user logs in only now, after the list, so the detail screen opens with a user who
        // can comment.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        Activity news = open(NewsDetailsActivity.class, toDetail);
        assertEquals("n1", last("/newsInfo").fields.get("id"));
        assertTrue(shows(news, "三个办法"));
        // The time is shown to the minute. The tag string is split so that 小户型 stands as its own
        // text, apart from the title that also contains it.
        assertTrue(shows(news, "2024-05-01 10:20"));
        assertTrue(shows(news, "小户型"));
        assertTrue(shows(news, "有用"));
        assertEquals("n1", last("/commentList").fields.get("id"));

        EditText box = news.findViewById(R.id.edt_content);
        // The surrounding spaces must be trimmed before sending, so the request below carries only
        // the three characters.
        box.setText("  学到了 ");
        // A null result still counts as success because the envelope says ok.
        data("addComment", "null");
        tap(news.findViewById(R.id.ok));
        AppRun.idle(1000);
        BackendStandIn.Request sent = last("/addComment");
        assertEquals("n1", sent.fields.get("newsId"));
        assertEquals("学到了", sent.fields.get("content"));
        assertEquals("u9", sent.fields.get("uid"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // On success the box is emptied and the comment list is fetched again, which makes two
        // requests in all.
        assertEquals("", box.getText().toString());
        assertEquals(2, count("/commentList"));
    }

    @Test
    public void commentNeedsLoginAndTextAndShowsTheServersRefusal() throws Exception {
        Activity news = open(NewsDetailsActivity.class, detail("n1"));
        EditText box = news.findViewById(R.id.edt_content);
        box.setText("好文");
        tap(news.findViewById(R.id.ok));
        // Without a login, the tap opens LoginActivity and leaves the typed text in place.
        assertEquals(LoginActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        assertEquals("好文", box.getText().toString());

        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        // Text made only of whitespace is rejected on the device: a toast appears and no request
        // is sent.
        box.setText("   ");
        tap(news.findViewById(R.id.ok));
        AppRun.idle(300);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(last("/addComment"));

        // The refusal's message is toasted, and the typed text stays in the box.
        raw("addComment", "{\"ok\":false,\"message\":\"评论含有敏感词\"}");
        box.setText("好文");
        tap(news.findViewById(R.id.ok));
        AppRun.idle(1000);
        assertEquals("评论含有敏感词", ShadowToast.getTextOfLatestToast());
        assertEquals("好文", box.getText().toString());
    }
}
