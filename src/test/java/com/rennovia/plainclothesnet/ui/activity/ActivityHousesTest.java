/*
 * Drives the new-houses screens end to end under Robolectric. Canned JSON answers are written per
 * endpoint into a temporary folder handed to BackendStandIn, and each screen is built and idled.
 * The requests it sent are then read back with AppRun.last to check their query fields. The first
 * test walks the list filters (area, type, unit or total price, keyword search), opens a house's
 * detail from a row and follows its sign-up button. The second checks the sign-up form's
 * validation order and its refused and successful submissions. setUp must run before any screen
 * opens, because it starts the backend, re-enables clicks and sets the city that the area request
 * carries.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** 最新楼盘: 区域/类型/价格筛选 → 楼盘详情 → 报名看房. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHousesTest {

    /**
     * A fresh folder per test, so answer files written by one test cannot reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because screens send their first requests as soon
        // as they open.
        BackendStandIn.start(tmp.getRoot());
        // ButterKnife's click debounce is static; a click left pending by another test would eat ours
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The receiver is null because the field is static; true lets the next click through.
        debounce.setBoolean(null, true);
        // 城市: 首页选城市时这样设置 (定位不在本测试内)
        MyApplication.cityBean.setCity("杭州");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /**
     * Wraps res in the ok/message/res success envelope. For example, data("houseList", "[]")
     * writes {"ok":true,"message":"","res":[]} to houseList.json.
     */
    private void data(String path, String res) throws Exception {
        raw(path, "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Writes json as given, for answers outside the success envelope such as an ok:false refusal;
     * path is relative to the temp folder and gets .json appended.
     */
    private void raw(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), json);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // setup() runs the activity through create, start and resume; the idle afterwards lets its
        // opening requests be answered and drawn before any assert.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.idle(1200);
        return activity;
    }

    private static boolean shows(Activity a, String text) {
        // contains on the collected list matches whole texts only, so a label that merely includes
        // text does not count.
        return AppRun.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** A click on a ButterKnife @OnClick view; idling lets its debounce re-arm. */
    private static void tap(View v) throws Exception {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row at position in the filter popup that is showing. */
    private static void pick(int position) throws Exception {
        // The filter menus are PopupWindows, so the latest one known to the application's shadow
        // is the one the preceding tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        // position is passed as both position and id; choosing a row must close the popup, and the
        // idle lets the re-query triggered by the choice finish.
        list.performItemClick(null, position, position);
        assertFalse(popup.isShowing());
        AppRun.idle(700);
    }

    @Test
    public void filtersNarrowTheListAndAHouseLeadsToSignUp() throws Exception {
        // The single house has id 12, which the detail and sign-up intents are later expected to
        // carry.
        data("houseList", "[{\"id\":12,\"name\":\"江南府\",\"address\":\"滨江区江南大道\",\"avgPrice\":\"30000\",\"xgImgs\":\"/h.jpg\"}]");
        data("common/areaList", "[{\"name\":\"滨江区\"},{\"name\":\"西湖区\"}]");
        data("houseInfo", "{\"name\":\"江南府\",\"nickName\":\"江南一号\",\"avgPrice\":\"30000\",\"address\":\"滨江区江南大道\","
                + "\"tag\":\"地铁房\",\"sellDate\":\"2024-06\",\"property\":\"住宅\",\"build\":\"高层\",\"sellAddress\":\"售楼处\","
                + "\"ybjImgs\":\"/y1.jpg,/y2.jpg\",\"zlImgs\":\"/z1.jpg\"}");
        Activity houses = open(ActivityHouses.class, new Intent());
        // The area list is requested for the city set in setUp.
        assertEquals("杭州", last("/common/areaList").fields.get("name"));
        assertTrue(shows(houses, "共1个结果"));
        assertTrue(shows(houses, "30000元/平"));

        tap(houses.findViewById(R.id.ll_area));
        // Row 1 maps to the second entry of the area answer, 西湖区.
        pick(1);
        assertEquals("西湖区", last("/houseList").fields.get("area"));

        tap(houses.findViewById(R.id.ll_type));
        // Type row 2 goes out as "2" while the earlier area stays in the query, so filters
        // accumulate.
        pick(2);
        BackendStandIn.Request r = last("/houseList");
        assertEquals("2", r.fields.get("type"));
        assertEquals("西湖区", r.fields.get("area"));
        // 不限 drops the type chosen before
        tap(houses.findViewById(R.id.ll_type));
        // Row 0 removes the type key entirely rather than sending an empty value.
        pick(0);
        assertFalse(last("/houseList").fields.containsKey("type"));

        tap(houses.findViewById(R.id.ll_price));
        // Price row 2 is the unit-price band 5000 to 8000, sent as minAvg and maxAvg.
        pick(2);
        r = last("/houseList");
        assertEquals("5000", r.fields.get("minAvg"));
        assertEquals("8000", r.fields.get("maxAvg"));
        // 总价: 单价条件不再发送
        tap(houses.findViewById(R.id.ll_price));
        PopupWindow price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Switches the open price popup to its total-price tab before picking; row 1 there sends
        // maxTotal 50.
        price.getContentView().findViewById(R.id.tv_total).performClick();
        pick(1);
        r = last("/houseList");
        assertEquals("50", r.fields.get("maxTotal"));
        assertFalse(r.fields.containsKey("minAvg"));

        // 搜索按钮只按关键字查
        ((EditText) houses.findViewById(R.id.et_search)).setText("江南");
        // Only keyword survives in the next query; area, type and total price are all dropped.
        tap(houses.findViewById(R.id.btn_search));
        AppRun.idle(700);
        r = last("/houseList");
        assertEquals("江南", r.fields.get("keyword"));
        assertFalse(r.fields.containsKey("area"));
        assertFalse(r.fields.containsKey("type"));
        assertFalse(r.fields.containsKey("maxTotal"));

        RecyclerView rows = houses.findViewById(R.id.recycler_view);
        // row 0 of the wrapped list is the pull-refresh header
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity consumes the intent, so each started screen is taken once.
        Intent toDetail = shadowOf(houses).getNextStartedActivity();
        assertEquals(ActivityHousesDetail.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(12, toDetail.getIntExtra("houseId", 0));

        // The detail is built from the captured intent, so houseId 12 reaches its houseInfo
        // request as the string "12".
        Activity detail = open(ActivityHousesDetail.class, toDetail);
        assertEquals("12", last("/houseInfo").fields.get("houseId"));
        assertTrue(shows(detail, "别名:江南一号"));
        assertTrue(shows(detail, "30000/㎡"));
        assertTrue(shows(detail, "1/2"));
        tap(detail.findViewById(R.id.btn_enter));
        Intent toEnter = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityHousesEnter.class.getName(), toEnter.getComponent().getClassName());
        assertEquals(12, toEnter.getIntExtra("houseId", 0));
    }

    @Test
    public void signUpChecksNameMobileAndAgreementBeforeSending() throws Exception {
        // Logged in as u9, so the form goes on to validation and the uid is sent with the request.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        Activity enter = open(ActivityHousesEnter.class, new Intent().putExtra("houseId", 12));
        View commit = enter.findViewById(R.id.tv_commit);
        tap(commit);
        // Checks run in the order name, mobile, agreement; each failing tap only shows a toast.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) enter.findViewById(R.id.et_name)).setText("张三");
        ((EditText) enter.findViewById(R.id.et_mobile)).setText("1380000000");
        tap(commit);
        // The 10-digit number is refused, while the 11-digit one set next passes.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) enter.findViewById(R.id.et_mobile)).setText("13800000000");
        tap(commit);
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        // Nothing is sent until all three checks pass.
        assertNull(last("/enterHouse"));

        ((CheckBox) enter.findViewById(R.id.cb_apply)).setChecked(true);
        // An ok:false answer shows its message as a toast and leaves the screen open.
        raw("enterHouse", "{\"ok\":false,\"message\":\"您已报名\"}");
        tap(commit);
        AppRun.idle(800);
        assertEquals("您已报名", ShadowToast.getTextOfLatestToast());

        // A null res is enough for success; the success dialog's positive button then finishes the
        // screen.
        data("enterHouse", "null");
        tap(commit);
        AppRun.idle(800);
        BackendStandIn.Request sent = last("/enterHouse");
        // houseId travels as the string "12" in the form fields.
        assertEquals("12", sent.fields.get("houseId"));
        assertEquals("u9", sent.fields.get("uid"));
        assertEquals("张三", sent.fields.get("name"));
        assertEquals("13800000000", sent.fields.get("mobile"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("报名成功！", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(enter.isFinishing());
    }
}
