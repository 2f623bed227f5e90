/*
 * Drives the daily sign-in screen against BackendStandIn, using JSON answers written into the test
 * folder. Those answers set an award of 10, six rule amounts, and a sign list holding one day of
 * this month other than today, while the app user starts at 120 points. The tests check that the
 * award, the points, the date and the rules are shown, and that the calendar grid places the month
 * after its leading rows. Signing in, by the button or by today's cell, must post the award and
 * tick today, and a successful sign-in must raise the points to 130. Logged out, the screen sends
 * no request, and signing shows a toast instead.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static com.rennovia.plainclothesnet.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.UserInfo;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/** Daily sign-in: the month calendar of signed days, the award, and the sign-in that adds it to one's points. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGetPointsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opening of the success envelope. Callers append the res value and the closing brace, e.g. OK
     * + "10}" gives a res of 10.
     */
    private static final String OK = "{\"ok\":true,\"message\":\"\",\"res\":";
    private TimeZone zone;
    private Calendar now;
    private String today;
    /** A signed day of this month other than today. */
    private int signedDay;

    @Before
    public void setUp() throws Exception {
        // the calendar counts days in GMT+8, the app's dates in the device's zone: a device in China
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // now and today are taken after the zone change, so they agree with the dates the screen
        // works out under the same default zone.
        now = Calendar.getInstance();
        today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        // Uses day 2 when today is the 1st and day 1 otherwise, so the pre-signed day is never
        // today and the two checkboxes can be asserted apart.
        signedDay = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        BackendStandIn.start(tmp.getRoot());
        data("signPoint.json", OK + "10}");
        data("signList.json", OK + "[\"" + day(signedDay) + "\"]}");
        data("pointRule.json", OK + "[{\"point\":\"+5\"},{\"point\":\"+10\"},{\"point\":\"+20\"},{\"point\":\"+30\"},{\"point\":\"+40\"},{\"point\":\"+50\"}]}");
        // The in-memory user starts at 120 points. A successful sign-in with the award of 10 must
        // lift this to 130.
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u6\",\"point\":\"120\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
        TimeZone.setDefault(zone);
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    private String day(int d) {
        // Keeps the first eight characters of today (the yyyy-MM- part) and zero-pads d, e.g. d =
        // 7 gives that prefix plus "07" and d = 12 gives it plus "12".
        return today.substring(0, 8) + (d < 10 ? "0" : "") + d;
    }

    private static void login() {
        Application app = RuntimeEnvironment.getApplication();
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u6");
    }

    /** Opens the screen and, when logged in, waits for the award, the rules and the signed days. */
    private static ActivityGetPoints open() throws Exception {
        final ActivityGetPoints a = Robolectric.buildActivity(ActivityGetPoints.class).setup().get();
        if (ShareprefenceUtil.getIsLogin(a)) {
            // The award, the rules and the signed days come from separate requests. All three must
            // have landed (award text holding 10, the last rule field filled, a /signList
            // recorded) before anything is asserted.
            until(() -> text(a, R.id.activity_get_points_award_desc_tv).contains("10")
                    && !text(a, R.id.activity_get_points_rules_desc_tv16).isEmpty() && last("/signList") != null);
            AppRun.idle(200);
        }
        return a;
    }

    private static String text(ActivityGetPoints a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The calendar cell of day d of this month. */
    private static View cell(ActivityGetPoints a, int d) {
        RecyclerView grid = a.findViewById(R.id.activity_get_points_recycler_view);
        // Searches only the grid's attached children and matches the day label exactly, so leading
        // rows and blank cells are passed over. A day that is not laid out fails with an
        // AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.item_get_points_tv);
            if (tv != null && tv.getText().toString().equals(String.valueOf(d))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for day " + d);
    }

    private static CheckBox box(ActivityGetPoints a, int d) {
        return cell(a, d).findViewById(R.id.item_get_points_cb);
    }

    @Test
    public void signingInAddsTheAwardToMyPointsAndMarksToday() throws Exception {
        login();
        final ActivityGetPoints a = open();
        assertEquals("u6", last("/signPoint").fields.get("uid"));
        assertEquals("u6", last("/signList").fields.get("uid"));
        assertEquals("当前奖励：10积分", text(a, R.id.activity_get_points_award_desc_tv));
        assertEquals("我的积分：120积分", text(a, R.id.activity_get_points_points_desc_tv));
        assertEquals(today, text(a, R.id.tv_data));
        assertEquals("+5", text(a, R.id.activity_get_points_rules_desc_tv6));
        assertEquals("+50", text(a, R.id.activity_get_points_rules_desc_tv16));
        assertEquals("签到", text(a, R.id.tv_qiandao));

        // day 1 sits under its weekday (columns start on Sunday, after the title and week rows)
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        RecyclerView grid = a.findViewById(R.id.activity_get_points_recycler_view);
        // Day 1's adapter position is 8 leading items plus DAY_OF_WEEK - 1 blank cells, with
        // Sunday as 1. For example, a month starting on a Wednesday (4) puts day 1 at 8 + 3 = 11.
        assertEquals(8 + first.get(Calendar.DAY_OF_WEEK) - 1, grid.getChildAdapterPosition(cell(a, 1)));
        // The item count is those 8, the blank lead cells and one cell per day, e.g. a 30-day
        // month starting on a Wednesday gives 8 + 30 + 3 = 41.
        assertEquals(8 + now.getActualMaximum(Calendar.DAY_OF_MONTH) + first.get(Calendar.DAY_OF_WEEK) - 1,
                grid.getAdapter().getItemCount());
        assertTrue("the day's number shows with its box", cell(a, 1).findViewById(R.id.item_get_points_tv).getWidth() > 0);
        assertTrue(box(a, signedDay).isChecked());
        // An already signed day shows checked and disabled, while today's box is enabled and
        // unchecked until the user signs.
        assertFalse(box(a, signedDay).isEnabled());
        final int d = now.get(Calendar.DAY_OF_MONTH);
        assertFalse(box(a, d).isChecked());
        assertTrue(box(a, d).isEnabled());

        // The sign answer and a sign list that now includes today are written before the click, so
        // the data reloaded after signing reports today as signed.
        data("sign.json", OK + "\"签到成功\"}");
        data("signList.json", OK + "[\"" + day(signedDay) + "\",\"" + today + "\"]}");
        a.findViewById(R.id.tv_qiandao).performClick();
        until(() -> text(a, R.id.tv_qiandao).equals("已签到"));
        assertEquals("u6", last("/sign").fields.get("uid"));
        // The award shown on screen, 10, is sent back as signPoint with the sign request.
        assertEquals("10", last("/sign").fields.get("signPoint"));
        assertEquals("我的积分：130积分", text(a, R.id.activity_get_points_points_desc_tv));
        assertEquals("130", MyApplication.getApp().appUser.getPoint());
        assertEquals("已签到", text(a, R.id.tv_qiandao));
        assertEquals("签到成功!", ShadowToast.getTextOfLatestToast());
        // Today's box follows the reloaded sign list and can tick after the button text has
        // changed, so it gets a wait of its own.
        until(() -> box(a, d).isChecked());
        assertTrue(box(a, d).isChecked());
    }

    @Test
    public void todaysCellSignsInAndAnAlreadySignedAnswerStillTicksIt() throws Exception {
        login();
        // The backend answers the sign with ok false. The cell is still expected to tick, while
        // the points stay at 120 rather than 130.
        data("sign.json", "{\"ok\":false,\"message\":\"每天只能签到一次\"}");
        ActivityGetPoints a = open();
        final CheckBox today = box(a, now.get(Calendar.DAY_OF_MONTH));
        today.performClick();
        until(today::isChecked);
        assertEquals("10", last("/sign").fields.get("signPoint"));
        assertTrue(today.isChecked());
        assertEquals("我的积分：120积分", text(a, R.id.activity_get_points_points_desc_tv));
    }

    @Test
    public void loggedOutSeesNoDataAndSigningAsksToLogIn() throws Exception {
        ActivityGetPoints a = open();
        AppRun.idle(200);
        // With nobody logged in, opening the screen must record no request at all.
        assertTrue(BackendStandIn.requests().isEmpty());
        a.findViewById(R.id.tv_qiandao).performClick();
        AppRun.idle(200);
        assertEquals("请完成登录!", ShadowToast.getTextOfLatestToast());
        // After the login toast, no /sign request may have been sent.
        assertNull(last("/sign"));
    }
}
