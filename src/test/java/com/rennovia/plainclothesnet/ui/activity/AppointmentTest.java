/*
 * Checks booking a seller and listing one's bookings. WantYuyueActivity is started with type 2 and
 * seller buid b7, filled field by field and submitted. The recorded addAppointment requests are
 * then compared as maps. The list test opens MyReservation, reads its appointmentList request and
 * first row, and follows the row to YuYueDetail. setUp writes a success answer for addAppointment
 * and logs in u9 before any screen is built. Tests rewrite an answer file to make the next request
 * fail.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Appointments: booking a seller (WantYuyueActivity, addAppointment) and my appointments list. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // Unlike the other suites, data here takes the whole JSON, envelope included.
        data("addAppointment", "{\"ok\":true,\"message\":\"\",\"res\":null}");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /**
     * json is written as given to <path>.json, so callers supply ok, message and res themselves.
     */
    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    /**
     * Field maps of every recorded request to path, in recorded order; an empty list means nothing
     * was sent.
     */
    private static List<Map<String, String>> sent(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) {
                out.add(r.fields);
            }
        }
        return out;
    }

    /** Started as the package detail's booking button starts it. */
    private static WantYuyueActivity book() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantYuyueActivity.class);
        // type 2 and buid b7 are what the form must send back as type and cuid.
        intent.putExtra("type", "2");
        intent.putExtra("buid", "b7");
        return Robolectric.buildActivity(WantYuyueActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void submit(Activity a) throws Exception {
        a.findViewById(R.id.tv_commit).performClick();
        // The idle lets the request and its toast land before the caller asserts.
        AppRun.idle(800);
    }

    @Test
    public void bookingSendsTheFormToTheSeller() throws Exception {
        WantYuyueActivity a = book();
        type(a, R.id.user_name, "张三");
        type(a, R.id.user_phone, "13812345678");
        type(a, R.id.user_address, "中山路1号");
        type(a, R.id.edt_mark, "周末上门");
        submit(a);
        // Map equality ignores insertion order, so this fixes the exact set of keys and values; an
        // extra or missing key fails.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("uid", "u9");
        expected.put("cuid", "b7");
        expected.put("mobile", "13812345678");
        expected.put("name", "张三");
        expected.put("note", "周末上门");
        expected.put("type", "2");
        expected.put("address", "中山路1号");
        // Exactly one request for one submit.
        assertEquals(1, sent("/addAppointment").size());
        assertEquals(expected, sent("/addAppointment").get(0));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bookingChecksStopTheFormAndARefusalIsShown() throws Exception {
        WantYuyueActivity a = book();
        type(a, R.id.user_name, "张三");
        type(a, R.id.user_phone, "13812345678");
        submit(a);
        // With name and phone filled, the missing address is what stops this submit.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(a, R.id.user_address, "中山路1号");
        type(a, R.id.user_phone, "0251234567");
        submit(a);
        // A 10-digit number starting with 0 is refused as a mobile.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither failed check sent anything.
        assertEquals(0, sent("/addAppointment").size());

        // Rewriting the answer file mid-test changes only the responses that follow.
        data("addAppointment", "{\"ok\":false,\"message\":\"该商家暂不接受预约\",\"res\":null}");
        type(a, R.id.user_phone, "13812345678");
        submit(a);
        assertEquals(1, sent("/addAppointment").size());
        assertEquals("该商家暂不接受预约", ShadowToast.getTextOfLatestToast());
        // A refusal shows the server's message and keeps the form open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void myAppointmentsListsTheServersRowsAndOpensTheDetail() throws Exception {
        data("appointmentList", "{\"ok\":true,\"message\":\"\",\"res\":[{\"id\":\"41\",\"cname\":\"好家保洁\","
                + "\"experience\":\"5年\",\"price\":\"30元/时\",\"tel\":\"025-1234567\",\"photo\":\"/upload/p.png\"}]}");
        MyReservation list = Robolectric.buildActivity(MyReservation.class).setup().get();
        AppRun.idle(800);
        Map<String, String> asked = sent("/appointmentList").get(0);
        assertEquals("u9", asked.get("uid"));
        // The list is asked for by uid alone, with no type filter.
        assertFalse(asked.containsKey("type"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("好家保洁", ((TextView) row.findViewById(R.id.tv_place_name)).getText().toString());
        // The label pads 电话 with spaces before the number, so the assert matches that exact
        // string.
        assertEquals("电        话：025-1234567", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        row.findViewById(R.id.view).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(YuYueDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("id"));

        data("appointmentList", "{\"ok\":false,\"message\":\"请先登录\",\"res\":null}");
        // A second screen built against the failure answer shows its message as a toast.
        Robolectric.buildActivity(MyReservation.class).setup();
        AppRun.idle(800);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
