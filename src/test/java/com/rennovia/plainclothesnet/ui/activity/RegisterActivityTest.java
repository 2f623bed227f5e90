/*
 * Tests the registration screen as reached from the login screen. BackendStandIn replies to the
 * code request with 246810 and to registration with success unless a test replaces the reply file.
 * The form takes phone, code request, code, two passwords and the terms box. Each refusal is
 * checked by its toast, and the request list shows that no refused step reached the server. A code
 * is accepted only for the number it was requested for, and a successful registration opens the
 * login screen.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Register, opened from the login screen's title bar: the code request, the checks, the account made. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        data("common/getMobileCode.json", "{\"ok\":true,\"message\":\"\",\"res\":\"246810\"}");
        data("reg.json", "{\"ok\":true,\"message\":\"\",\"res\":{}}");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * Returns the first request with that path, or null when none was made; a null result is how
     * the tests show a check stopped the form.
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
        // A zero-millisecond idle still runs pending main-thread work, so the toast returned is
        // the one this click caused, or an older one if it showed none.
        AppRun.idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Gets a code for 13912345678 and fills the form with it, a password and the terms ticked. */
    private static void fillTheFormWithACode(RegisterActivity a) throws Exception {
        fill(a, R.id.tv_phoneNum, "13912345678");
        click(a, R.id.tv_get_yanzheng);
        // 1.5 seconds lets the code request and its reply be handled before the code is typed.
        AppRun.idle(1500);
        fill(a, R.id.tv_yanzheng, "246810");
        fill(a, R.id.tv_setpass, "pw1");
        fill(a, R.id.tv_confirmpass, "pw1");
        // The box starts unticked, as the first test's terms toast shows, so this single click
        // ticks it; a second click would untick it.
        click(a, R.id.cb_apply);
    }

    private RegisterActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title bar's right text starts registration and finishes the login screen; the
        // captured intent then builds the register screen.
        login.findViewById(R.id.right_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void codeThenChecksThenRegisterOpensLogin() throws Exception {
        RegisterActivity a = open();
        assertEquals("请输入手机号码", click(a, R.id.tv_get_yanzheng));
        fill(a, R.id.tv_phoneNum, "12345");
        assertEquals("请输入正确的手机号码", click(a, R.id.tv_get_yanzheng));
        // Neither refused click may send a code request.
        assertNull(request("/common/getMobileCode"));

        fill(a, R.id.tv_phoneNum, "13912345678");
        click(a, R.id.tv_get_yanzheng);
        AppRun.idle(1500);
        BackendStandIn.Request code = request("/common/getMobileCode");
        assertEquals("13912345678", code.fields.get("mobile"));
        assertEquals("reg", code.fields.get("type"));
        // Besides mobile and type, the request carries a six-character nonce and a non-empty sign.
        assertEquals(6, code.fields.get("nonce").length());
        assertFalse(code.fields.get("sign").isEmpty());
        TextView getCode = a.findViewById(R.id.tv_get_yanzheng);
        assertFalse("the code button waits", getCode.isEnabled());
        // After a successful request the button is disabled and shows a countdown ending in the
        // wait text.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("秒后重新获取"));

        fill(a, R.id.tv_setpass, "pw1");
        fill(a, R.id.tv_confirmpass, "pw2");
        fill(a, R.id.tv_yanzheng, "246810");
        assertEquals("两次密码不一致", click(a, R.id.btn_regist));
        fill(a, R.id.tv_confirmpass, "pw1");
        // With the passwords now matching, a code other than 246810 is refused.
        fill(a, R.id.tv_yanzheng, "111111");
        assertEquals("验证码错误", click(a, R.id.btn_regist));
        fill(a, R.id.tv_yanzheng, "246810");
        assertEquals("请同意服务条款", click(a, R.id.btn_regist));
        // 300 ms gives any request a refused click might have started time to be recorded before
        // the check that none was.
        AppRun.idle(300);
        assertNull(request("/reg"));

        // Ticking the terms is the last missing condition, and the code still matches because the
        // number has not changed.
        click(a, R.id.cb_apply);
        click(a, R.id.btn_regist);
        AppRun.idle(1500);
        BackendStandIn.Request reg = request("/reg");
        assertEquals("13912345678", reg.fields.get("mobile"));
        assertEquals("pw1", reg.fields.get("password"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedRegistrationIsShownAndStays() throws Exception {
        // The refusal has no res, and the screen shows its message.
        data("reg.json", "{\"ok\":false,\"message\":\"该手机号已注册\"}");
        RegisterActivity a = open();
        fillTheFormWithACode(a);
        click(a, R.id.btn_regist);
        AppRun.idle(1500);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // No next activity and not finishing, so the user stays on the form.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCodeOnlyRegistersTheNumberItWasSentTo() throws Exception {
        RegisterActivity a = open();
        fillTheFormWithACode(a);
        fill(a, R.id.tv_phoneNum, "13800001111");
        // 246810 was sent for 13912345678, so changing the number makes it wrong even though the
        // digits typed are the same.
        assertEquals("验证码错误", click(a, R.id.btn_regist));

        data("common/getMobileCode.json", "{\"ok\":false,\"message\":\"发送过于频繁\"}");
        // performClick reaches the listener even while the countdown keeps the button disabled, so
        // a second code request goes out for the new number.
        click(a, R.id.tv_get_yanzheng);
        AppRun.idle(1500);
        assertEquals("13800001111", AppRun.last("/common/getMobileCode").fields.get("mobile"));
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
        // The new number's code request was refused, so the old code still does not pass.
        assertEquals("验证码错误", click(a, R.id.btn_regist));
        AppRun.idle(300);
        assertNull(request("/reg"));
    }
}
