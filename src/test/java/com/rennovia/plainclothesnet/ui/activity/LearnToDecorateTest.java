/*
 * Walks the learning screens under Robolectric. The design entry on LearnToDecorate opens
 * LearnMore_1, which lists type-1 lessons, and a lesson row opens the article detail. The video
 * grid opens VideoDetailActivity, which plays the chosen video and switches it from its own list.
 * setUp gives the lesson list and lesson detail replies, and each test writes the video list
 * itself, which decides whether the demo entry only toasts.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.VideoView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 学装修: 思想课 → 更多 → 文章详情; 视频课 → 视频详情与视频列表. */
@RunWith(RobolectricTestRunner.class)
public class LearnToDecorateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // One lesson, s1, is used both for the list row and for the detail fetch.
        data("b/schoolList", "[{\"id\":\"s1\",\"title\":\"预算怎么做\",\"read\":\"88\",\"imgs\":\"/a.jpg\"}]");
        data("b/schoolInfo", "{\"title\":\"预算怎么做\",\"read\":\"88\",\"content\":\"先定总价再分项\"}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // 1200 ms of idle lets each screen's first fetch return and bind before assertions.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    private static boolean shows(Activity a, String text) {
        return AppRun.texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void lessonsOpenFromTheMoreListIntoTheArticle() throws Exception {
        // An empty video list is what makes the demo entry show a toast below instead of opening a
        // screen.
        data("b/viedoList", "[]");
        Activity learn = open(LearnToDecorate.class, new Intent());
        learn.findViewById(R.id.ll_design).performClick();
        Intent toMore = shadowOf(learn).getNextStartedActivity();
        assertEquals(LearnMore_1.class.getName(), toMore.getComponent().getClassName());

        Activity more = open(LearnMore_1.class, toMore);
        // The list opened from the design entry asks for lessons of type "1".
        assertEquals("1", last("/b/schoolList").fields.get("type"));
        RecyclerView rows = more.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(more).getNextStartedActivity();
        assertEquals(LearnDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        Activity detail = open(LearnDetailActivity.class, toDetail);
        // The detail fetch sends the clicked row's id, and the read count is shown as "阅读量:88".
        assertEquals("s1", last("/b/schoolInfo").fields.get("id"));
        assertTrue(shows(detail, "装修思想课"));
        assertTrue(shows(detail, "先定总价再分项"));
        assertTrue(shows(detail, "阅读量:88"));

        // 视频课还没有内容时, 入口只提示
        learn.findViewById(R.id.ll_demo).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void videoLessonPlaysAndTheListSwitchesTheVideo() throws Exception {
        // Two videos. The first is opened from the grid, and the second is picked later from the
        // detail's list.
        data("b/viedoList", "[{\"id\":\"v1\",\"title\":\"水电验收\",\"type\":\"2\",\"video\":\"/v1.mp4\",\"img\":\"/v1.jpg\","
                + "\"expertName\":\"刘师傅\",\"clickNo\":\"30\",\"content\":\"打压测试\"},"
                + "{\"id\":\"v2\",\"title\":\"防水做法\",\"type\":\"3\",\"video\":\"/v2.mp4\",\"img\":\"/v2.jpg\","
                + "\"expertName\":\"陈师傅\",\"clickNo\":\"9\",\"content\":\"闭水试验\"}]");
        Activity learn = open(LearnToDecorate.class, new Intent());
        GridView videos = learn.findViewById(R.id.girdView_2);
        videos.performItemClick(null, 0, 0);
        Intent toVideo = shadowOf(learn).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), toVideo.getComponent().getClassName());
        // The url extra is a host prefix joined to the video's path "/v1.mp4".
        assertEquals("http://203.0.113.1:8081/v1.mp4", toVideo.getStringExtra("url"));

        Activity video = open(VideoDetailActivity.class, toVideo);
        assertTrue(shows(video, "水电"));
        assertTrue(shows(video, "讲师：刘师傅\t点击量：30次"));
        // The player container's first child is the VideoView whose path is checked.
        VideoView player = (VideoView) ((ViewGroup) video.findViewById(R.id.nice_video_player)).getChildAt(0);
        assertEquals("http://203.0.113.1:8081/v1.mp4", shadowOf(player).getVideoPath());
        assertTrue(shows(video, "防水做法"));

        RecyclerView list = video.findViewById(R.id.xRecyclerview);
        // row 0 of the wrapped list is the pull-refresh header
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("http://203.0.113.10:8081/v2.mp4", shadowOf(player).getVideoPath());
    }
}
