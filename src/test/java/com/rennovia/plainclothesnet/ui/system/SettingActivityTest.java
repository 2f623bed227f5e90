/*
 * Logs out from SettingActivity with a stored login and checks the result. The login flag, UID and
 * token are cleared, and JPushInterface logs a setAlias call. LoginActivity then starts without a
 * type extra, and settings finishes.
 */
package com.rennovia.plainclothesnet.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Settings: logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u9");
        ShareprefenceUtil.setLoginToken(app, "MainActivity");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_logout).performClick();

        assertFalse(ShareprefenceUtil.getIsLogin(app));
        assertEquals("", ShareprefenceUtil.getLoginUID(app));
        assertEquals("", ShareprefenceUtil.getLoginToken(app));
        // JPushInterface logs each setAlias as "setAlias " followed by the alias, so an exact
        // match means an empty alias was sent.
        boolean alias = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
            alias |= item.msg.equals("setAlias ");
        }
        assertTrue("push alias cleared", alias);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("a plain logout is no kick-off", next.hasExtra("type"));
        assertTrue(a.isFinishing());
    }
}
