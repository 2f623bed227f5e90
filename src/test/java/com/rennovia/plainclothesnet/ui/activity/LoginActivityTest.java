/*
 * Drives LoginActivity under Robolectric against BackendStandIn, which each test starts on a fresh
 * temporary folder and whose answers the tests write there as JSON files. A successful login is
 * traced from the typed fields through the /login request to the stored login state, remembered
 * credentials, push alias and the switch to MainActivity. Bad input and third-party sign-in are
 * checked to send nothing and store nothing. A kick-off reported by the IM client is followed into
 * a restarted LoginActivity and its offline dialog. The click helper runs the main looper after
 * each tap so that the next tap registers.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.DataCache;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Login with mobile + password, its validation, third-party sign-in (refused) and the "type" (kicked off) start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * TemporaryFolder gives each test a new, empty directory, so answers written by one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric's application, used to read and seed the shared preferences that hold the login
     * state.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before any activity is built, because requests go out during
        // setup(). tearDown stops it so the next test begins with a new folder and request log.
        BackendStandIn.start(tmp.getRoot());
        app = RuntimeEnvironment.getApplication();
        // A successful login also posts /updateUser, as the first test asserts, so an ok answer
        // for it is prepared in every test.
        data("updateUser.json", "{\"ok\":true,\"message\":\"\",\"res\":{}}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /**
     * Writes a prepared answer. The file name is the request path without its leading slash plus
     * .json, so "login.json" answers "/login".
     */
    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * Returns the first recorded request to the given path, or null when none was made. The
     * validation tests rely on the null to show that nothing was sent.
     */
    private BackendStandIn.Request request(String path) {
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Sets both fields directly. Callers then click btn_login, which runs the validation on these
     * values.
     */
    private static void type(LoginActivity a, String mobile, String password) {
        ((EditText) a.findViewById(R.id.tv_username)).setText(mobile);
        ((EditText) a.findViewById(R.id.tv_password)).setText(password);
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private static void click(LoginActivity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        AppRun.idle(0);
    }

    @Test
    public void loginStoresTheUserRemembersThePasswordAndOpensMain() throws Exception {
        // Answer for /login. Its uid u7 is what the later assertions expect in preferences, the
        // user cache, the push alias and /updateUser.
        data("login.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u7\",\"nickName\":\"老李\",\"mobile\":\"13812345678\"}}");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spaces around the number test trimming: the request checked below carries the number
        // without them.
        type(a, " 13812345678 ", "secret");
        // Ticking the remember box before logging in is what makes the second activity built below
        // come up pre-filled.
        a.findViewById(R.id.cb_remember_pass).performClick();
        a.findViewById(R.id.btn_login).performClick();
        // Waits 1500 ms so the reply, the storing steps and the follow-up /updateUser all finish
        // before the assertions run.
        AppRun.idle(1500);

        BackendStandIn.Request login = request("/login");
        assertEquals("13812345678", login.fields.get("mobile"));
        assertEquals("secret", login.fields.get("password"));
        // The login is checked in four stores: the preference flags, the in-memory app user, the
        // DataCache entry under "sp_key_uer_info", and the remembered mobile and password.
        assertTrue(ShareprefenceUtil.getIsLogin(app));
        assertEquals("u7", ShareprefenceUtil.getLoginUID(app));
        assertEquals("老李", MyApplication.getApp().getAppUser().getNickName());
        assertEquals("u7", DataCache.getModelData(app, "sp_key_uer_info", UserInfo.class).getUid());
        assertEquals("secret", ShareprefenceUtil.getLoginPassword(app));
        assertEquals("13812345678", ShareprefenceUtil.getLoginUserName(app));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The push alias is seen only through the JPushInterface log tag. Any one "setAlias u7"
        // entry is enough, so |= folds the loop into a single flag.
        boolean alias = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
            alias |= item.msg.equals("setAlias u7");
        }
        assertTrue(alias);
        // The login screen must hand over to MainActivity and also finish itself.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("u7", request("/updateUser").fields.get("uid"));

        // a remembered password is filled in on the next start
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13812345678", ((TextView) again.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("secret", ((TextView) again.findViewById(R.id.tv_password)).getText().toString());
    }

    @Test
    public void missingOrWrongInputStopsTheRequest() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds mobile, password and the expected toast. The rows cover an empty number,
        // ten digits, eleven digits starting with 2 instead of 1, and a password of a single
        // space, which counts as missing.
        String[][] cases = {
                {"", "secret", "请输入手机号码"},
                {"1381234567", "secret", "请输入正确的手机号码"},
                {"23812345678", "secret", "请输入正确的手机号码"},
                {"13812345678", " ", "请输入密码"},
        };
        // One activity is reused for every row. The row's mobile is passed as the assertion
        // message, so a failure names its case.
        for (String[] c : cases) {
            type(a, c[0], c[1]);
            click(a, R.id.btn_login);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        // After a short wait no /login request may exist, which shows that each validation failure
        // stopped before the network call.
        AppRun.idle(500);
        assertNull(request("/login"));
        assertFalse(ShareprefenceUtil.getIsLogin(app));
    }

    @Test
    public void thirdPartyLoginIsRefusedAndStoresNothing() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.iv_weixin_login);
        click(a, R.id.iv_weibo_login);
        click(a, R.id.iv_qq_login);

        // WeChat and QQ are not installed, so only Sina asks to sign in, and is refused
        StringBuilder sdk = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShareAPI")) {
            sdk.append(item.msg).append('\n');
        }
        assertTrue(sdk.toString(), sdk.toString().contains("doOauthVerify SINA: refused"));
        assertFalse(sdk.toString(), sdk.toString().contains("doOauthVerify WEIXIN"));
        assertFalse(sdk.toString(), sdk.toString().contains("doOauthVerify QQ"));
        // The refusal must also reach the auth listener, which logs its failure text under
        // UMAuthListenerForLoad.
        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMAuthListenerForLoad")) {
            failed |= item.msg.equals("授权失败");
        }
        assertTrue(failed);
        // The refused sign-in must leave no trace: no /login, no login flag, an empty uid, no app
        // user and no started activity.
        assertNull(request("/login"));
        assertFalse(ShareprefenceUtil.getIsLogin(app));
        assertEquals("", ShareprefenceUtil.getLoginUID(app));
        assertNull(MyApplication.getApp().getAppUser());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void kickedOffByTheImServerLogsOutAndTheOfflineDialogClosesMain() throws Exception {
        // MainActivity is built first so that its finishing can be checked once the dialog is
        // dismissed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The logged-in state is seeded directly, giving the kick-off something to clear.
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u7");
        // Reports that another client took the session. Handling it clears the login state and
        // starts LoginActivity with extra "type" set to "1".
        RongIM.reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        AppRun.idle(0);
        assertFalse(ShareprefenceUtil.getIsLogin(app));
        assertEquals("", ShareprefenceUtil.getLoginUID(app));
        // The start comes from the application context rather than from an activity, so it is read
        // from shadowOf(app).
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
        // Building LoginActivity from that same intent is what shows the offline dialog. Its
        // dialog_cancle button closes it and finishes MainActivity.
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("您的账号已在其他设备登录"));
        dialog.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
