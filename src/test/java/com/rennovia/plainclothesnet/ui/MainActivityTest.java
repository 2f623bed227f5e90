package com.rennovia.plainclothesnet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.UpdateService;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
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
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/** The start: the manifest's MyApplication and launcher MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        data("common/getVersion.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"url\":\"/apk/a.apk\",\"versionNo\":\"1.0\"}}");
        data("newGoodsList.json", "{\"ok\":true,\"message\":\"\",\"res\":[{\"id\":7,\"name\":\"测试餐桌\",\"price\":\"99.00\",\"img\":\"/upload/t.jpg\"}]}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8")) {
            w.write(json);
        }
    }

    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        return activity;
    }

    private List<String> paths() {
        List<String> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            out.add(r.path);
        }
        return out;
    }

    @Test
    public void startShowsFiveTabsAndTheHomePageFromTheServer() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(5, tabs.getTabCount());
        String[] names = {"首页", "灵感", "发布", "材料", "我的"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt)).getText());
        }
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains("测试餐桌"));
        assertTrue(paths().contains("/common/getVersion"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void meTabWhileLoggedOutOpensLogin() throws Exception {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        tabs.getTabAt(4).getCustomView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonStartsTheDownload() throws Exception {
        data("common/getVersion.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"url\":\"/apk/a.apk\",\"versionNo\":\"1.1\"}}");
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView msg = dialog.findViewById(R.id.dialog_msg);
        assertTrue(msg.getText().toString().contains("1.1"));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://203.0.113.1:8081/apk/a.apk", service.getStringExtra("apkUrl"));
    }

    @Test
    public void loggedInStartLoadsTheUserAndConnectsChat() throws Exception {
        data("userInfo.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"nickName\":\"小王\",\"photo\":\"/upload/u.png\",\"token\":\"tk\"}}");
        data("userInfo2.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"2\"}}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        start();
        List<String> paths = paths();
        assertTrue(paths.toString(), paths.contains("/userInfo") && paths.contains("/userInfo2") && paths.contains("/updateUser"));
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/userInfo")) {
                assertEquals("u9", r.fields.get("uid"));
            }
        }
        boolean connected = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RongIM")) {
            connected |= item.msg.startsWith("connect");
        }
        assertTrue(connected);
    }
}
