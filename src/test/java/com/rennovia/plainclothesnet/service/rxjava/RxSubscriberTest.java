/*
 * Drives LoginActivity against BackendStandIn and checks which toast RxSubscriber leaves for each
 * failure. The server's own message shows when ok is false, and a JSON-format text when res has
 * the wrong shape. A timeout text shows when the server can't be reached, and a network text when
 * no network is active.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

/** RxSubscriber's error texts as the login screen shows them: server refusal, bad JSON, network down. */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void login(String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), "login.json"), json);
    }

    /** Logs in as a user would and returns the toast the screen shows. */
    private String tryLogin() throws Exception {
        // A fresh LoginActivity is built for each attempt, so several tries in one test don't
        // share screen state.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.tv_username)).setText("13812345678");
        ((EditText) a.findViewById(R.id.tv_password)).setText("secret");
        a.findViewById(R.id.btn_login).performClick();
        // 1.5 s of looper time lets the login reply, or its failure, reach the subscriber.
        AppRun.idle(1500);
        Dialog loading = ShadowDialog.getLatestDialog();
        // After any failure, the loading dialog must be closed, no login flag stored and no next
        // screen started.
        assertFalse("the loading dialog is closed", loading.isShowing());
        assertFalse(ShareprefenceUtil.getIsLogin(a));
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void serverRefusalAndBadJsonReachTheUser() throws Exception {
        login("{\"ok\":false,\"message\":\"密码错误\"}");
        assertEquals("密码错误", tryLogin());
        login("{\"ok\":true,\"message\":\"\",\"res\":\"u7\"}");
        // A string res where the login reply is expected to hold an object makes parsing fail,
        // which gives the JSON error text.
        assertEquals("Json格式出错了", tryLogin());
    }

    @Test
    public void unreachableServerTellsTimeoutOrNoNetwork() throws Exception {
        // the proxy that stands for the server now points at a closed local port
        int closed;
        // Binding to port 0 picks a free port, which is closed again when the try block ends, so
        // connections to it are refused.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = s.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        // A refused connection is reported as 请求超时 (request timed out).
        assertEquals("请求超时", tryLogin());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once no network is active, the same login shows 请检查网络是否连接 (check the network connection)
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("请检查网络是否连接", tryLogin());
    }
}
