/*
 * Tests both password-reset screens, which share the four _find fields and the code button. One
 * resets the login password and is opened from the login screen; the other resets the pay password
 * and is opened from settings. setUp gives code 135790 and successful replies for /resetPassword
 * and /common/resetPayWord. Both screens request a code of type reset, refuse any other code and
 * send nothing while they refuse. Only the login-password screen is shown comparing the phone with
 * the one the code went to; the pay-password screen sends the logged-in uid.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.system.SettingActivity;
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

/** Forgotten login password (FindPassActivity, from the login screen) and the pay password (FindPassActivity2, from settings). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        data("common/getMobileCode.json", "{\"ok\":true,\"message\":\"\",\"res\":\"135790\"}");
        data("resetPassword.json", "{\"ok\":true,\"message\":\"\",\"res\":\"\"}");
        data("common/resetPayWord.json", "{\"ok\":true,\"message\":\"\",\"res\":\"\"}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * Gives the first request with that path, or null if none was recorded.
     */
    private BackendStandIn.Request request(String path) {
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /** Clicks, lets ButterKnife take the next click, and returns the latest toast. */
    private static String click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        // A zero-millisecond idle still runs main-thread work the click posted, so the returned
        // toast is this click's unless it showed none.
        AppRun.idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets all four fields on every call, so each check below starts from a fully known form.
     */
    private static void fill(Activity a, String phone, String code, String pass, String confirm) {
        ((EditText) a.findViewById(R.id.tv_phoneNum_find)).setText(phone);
        ((EditText) a.findViewById(R.id.tv_yanzheng_find)).setText(code);
        ((EditText) a.findViewById(R.id.tv_setpass_find)).setText(pass);
        ((EditText) a.findViewById(R.id.tv_confirmpass_find)).setText(confirm);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToThatPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pass);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassActivity.class.getName(), next.getComponent().getClassName());
        FindPassActivity a = Robolectric.buildActivity(FindPassActivity.class, next).setup().get();

        // With the phone empty, the code button only shows a toast.
        assertEquals("电话号码不能为空", click(a, R.id.tv_get_yanzheng_find));
        fill(a, "13912345678", "", "", "");
        click(a, R.id.tv_get_yanzheng_find);
        AppRun.idle(1500);
        BackendStandIn.Request code = request("/common/getMobileCode");
        assertEquals("13912345678", code.fields.get("mobile"));
        assertEquals("reset", code.fields.get("type"));

        fill(a, "13912345678", "135790", "new1", "new2");
        assertEquals("两次密码不一致", click(a, R.id.btn_confirm));
        // 13912345670 differs from the number the code was sent to, so it is refused even with the
        // code and passwords right.
        fill(a, "13912345670", "135790", "new1", "new1");
        assertEquals("手机号输入错误", click(a, R.id.btn_confirm));
        fill(a, "13912345678", "000000", "new1", "new1");
        // The phone matches now, but the code is not 135790.
        assertEquals("验证码错误", click(a, R.id.btn_confirm));
        AppRun.idle(300);
        // None of the three refused confirms reached the server.
        assertNull(request("/resetPassword"));

        fill(a, "13912345678", "135790", "new1", "new1");
        click(a, R.id.btn_confirm);
        AppRun.idle(1500);
        BackendStandIn.Request reset = request("/resetPassword");
        assertEquals("13912345678", reset.fields.get("mobile"));
        assertEquals("new1", reset.fields.get("password"));
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
        // Success opens the login screen and closes this one.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void payPasswordFromSettingsIsResetForTheLoggedInUser() throws Exception {
        // The pay password is reset for this logged-in uid, u7, which the request below must
        // carry.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u7");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_pay_pwd).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FindPassActivity2.class.getName(), next.getComponent().getClassName());
        FindPassActivity2 a = Robolectric.buildActivity(FindPassActivity2.class, next).setup().get();

        fill(a, "13912345678", "", "", "");
        click(a, R.id.tv_get_yanzheng_find);
        AppRun.idle(1500);
        assertEquals("reset", request("/common/getMobileCode").fields.get("type"));
        fill(a, "13912345678", "999999", "123456", "123456");
        // A wrong code is refused here too, and after 300 ms no resetPayWord request has been
        // recorded.
        assertEquals("验证码错误", click(a, R.id.btn_confirm));
        AppRun.idle(300);
        assertNull(request("/common/resetPayWord"));

        fill(a, "13912345678", "135790", "123456", "123456");
        click(a, R.id.btn_confirm);
        AppRun.idle(1500);
        BackendStandIn.Request reset = request("/common/resetPayWord");
        // The uid comes from the login state, and the new pay password goes out as payWord.
        assertEquals("u7", reset.fields.get("uid"));
        assertEquals("123456", reset.fields.get("payWord"));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
