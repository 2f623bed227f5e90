/*
 * Drives the four need-posting screens through their widgets and checks what reaches /addNeed on
 * BackendStandIn, which is started on a temporary folder before each test and stopped after it.
 * setUp writes a successful addNeed.json reply and logs in user u9, so every screen sends uid u9.
 * Each screen has two tests. One fills every field and compares the whole field map of the single
 * request. The other walks the validation toasts in the order the screen checks them and ends with
 * a server refusal.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posting a need from the four screens of the "+" menu: the addNeed fields each sends, the checks
 * that stop the form (toast, nothing sent) and a refusal from the server shown to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PostNeedTest {

    /**
     * The region wheel shows this when its default is confirmed, and every screen sends it
     * unchanged as the area field.
     */
    private static final String AREA = "江苏省 南京市 玄武区";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // A successful reply by default; refusalShown overwrites the same file so that only a
        // later submit is refused.
        answer(true, "");
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void answer(boolean ok, String message) throws Exception {
        // The reply is built by plain concatenation, so message must not hold quotes or
        // backslashes; ok becomes the bare JSON literal true or false.
        AppRun.write(new File(tmp.getRoot(), "addNeed.json"), "{\"ok\":" + ok + ",\"message\":\"" + message + "\",\"res\":null}");
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread, such as showing a dialog or
        // toast, before the caller inspects it.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the choice dialog behind id and picks item. */
    private static void choose(Activity a, int id, int item) {
        click(a, id);
        // The item is a zero-based list index; for example, index 2 on R.id.shi is sent as shi 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the region wheel and confirms its default (江苏省 南京市 玄武区). */
    private static void region(Activity a) {
        click(a, R.id.edt_place);
        // The wheel opens as a PopupWindow; child 0 of its content view is clicked as the confirm
        // control, so another view placed first in that layout would break this helper.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks submit and shows whether a check stopped it with the toast expected. */
    private static void submitRefused(Activity a, String toast) {
        // After a reset, a check that shows no toast makes the assertion fail on null instead of
        // passing on a stale toast.
        ShadowToast.reset();
        click(a, R.id.tv_commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static List<Map<String, String>> sent() {
        List<Map<String, String>> out = new ArrayList<>();
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            // Only addNeed calls are counted; any other request a screen makes is ignored.
            if (r.path.equals("/addNeed")) {
                out.add(r.fields);
            }
        }
        return out;
    }

    /**
     * Keys and values alternate, and an odd argument count throws ArrayIndexOutOfBoundsException.
     * Map equality ignores LinkedHashMap order, so only keys and values have to match.
     */
    private static Map<String, String> fields(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Submits the filled form and checks the one request sent, the toast and the screen closed. */
    private static void submitAndExpect(Activity a, Map<String, String> expected) throws Exception {
        click(a, R.id.tv_commit);
        // 800 ms lets the request and its reply be handled before the request list is read.
        AppRun.idle(800);
        // Exactly one request shows a submit sends once; sent() rebuilds its list on every call,
        // so the second call sees the same data.
        assertEquals(1, sent().size());
        assertEquals(expected, sent().get(0));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * After the checks: a submit the server refuses shows its message and keeps the form open; it is
     * the only request, so none of the checks before it sent one.
     */
    private void refusalShown(Activity a) throws Exception {
        // The file is switched only after the checks, so only this submit gets the refusal.
        answer(false, "需求已存在");
        click(a, R.id.tv_commit);
        AppRun.idle(800);
        assertEquals("需求已存在", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open for a retry, unlike the success path in
        // submitAndExpect.
        assertFalse(a.isFinishing());
        assertEquals(1, sent().size());
    }

    @Test
    public void decorationNeedSendsItsFields() throws Exception {
        DecorationActivity a = Robolectric.buildActivity(DecorationActivity.class).setup().get();
        region(a);
        type(a, R.id.edt_address, "中山路1号");
        type(a, R.id.editText, "90");
        // Picker index to sent value: shi index 2 gives 3, wei index 1 gives 2, tv_rate index 2
        // gives 70 and tv_star index 1 gives 4; ting, chu and yang are left alone and go out as 1.
        choose(a, R.id.shi, 2);
        choose(a, R.id.wei, 1);
        choose(a, R.id.tv_style, 1);
        type(a, R.id.price, "100000");
        type(a, R.id.price_1, "8000");
        choose(a, R.id.tv_rate, 2);
        choose(a, R.id.tv_star, 1);
        // Clicking R.id.yes makes status 1; the design screen, where it is not clicked, sends
        // status 0.
        a.findViewById(R.id.yes).performClick();
        type(a, R.id.name, "张三");
        type(a, R.id.mobile, "13812345678");
        // On this screen price feeds fitPrice and price_1 feeds desPrice; fields this kind of need
        // does not use still go out as empty strings.
        submitAndExpect(a, fields("uid", "u9", "type", "0", "serviceType", "", "area", AREA,
                "address", "中山路1号", "size", "90", "shi", "3", "ting", "1", "chu", "1", "wei", "2", "yang", "1",
                "style", "现代", "fitPrice", "100000", "desPrice", "8000", "rate", "70", "star", "4", "status", "1",
                "name", "张三", "mobile", "13812345678", "server", "", "serviceTime", "", "mark", "",
                "fixType", "", "fixContent", ""));
    }

    @Test
    public void decorationChecksStopTheFormAndARefusalIsShown() throws Exception {
        DecorationActivity a = Robolectric.buildActivity(DecorationActivity.class).setup().get();
        // Nothing is filled yet, so the region check fires first.
        submitRefused(a, "请选择地区");
        region(a);
        type(a, R.id.edt_address, "中山路1号");
        submitRefused(a, "请输入房屋面积");
        type(a, R.id.editText, "90");
        // Name and mobile are filled here, so the refusals that follow come from style and the
        // budgets, not from these fields.
        type(a, R.id.name, "张三");
        type(a, R.id.mobile, "13812345678");
        submitRefused(a, "请选择风格");
        choose(a, R.id.tv_style, 0);
        submitRefused(a, "请输入装修预算");
        // An empty string typed into the field gets the same toast as the untouched field.
        type(a, R.id.price, "");
        submitRefused(a, "请输入装修预算");
        type(a, R.id.price, "100000");
        submitRefused(a, "请输入设计预算");
        type(a, R.id.price_1, "");
        submitRefused(a, "请输入设计预算");
        type(a, R.id.price_1, "8000");
        // A ten-digit number is not empty but fails the phone format check.
        type(a, R.id.mobile, "1381234567");
        submitRefused(a, "请输入正确的手机号码");
        type(a, R.id.mobile, "13812345678");
        refusalShown(a);
    }

    @Test
    public void designNeedSendsItsFields() throws Exception {
        DesignNeedActivity a = Robolectric.buildActivity(DesignNeedActivity.class).setup().get();
        region(a);
        assertEquals(AREA, ((TextView) a.findViewById(R.id.edt_place)).getText().toString());
        type(a, R.id.edt_address, "中山路2号");
        // tin index 1 sends ting 2 and yt index 2 sends yang 3, while shi, chu and wei keep their
        // default of 1.
        choose(a, R.id.tin, 1);
        choose(a, R.id.yt, 2);
        type(a, R.id.editText, "120");
        choose(a, R.id.tv_style, 2);
        // The ids swap meaning between screens: here fit_price feeds fitPrice and price feeds
        // desPrice.
        type(a, R.id.fit_price, "200000");
        type(a, R.id.price, "15000");
        // tv_rate index 4 sends 90, tv_star index 2 sends 5 and tv_service index 1 fills server.
        choose(a, R.id.tv_rate, 4);
        choose(a, R.id.tv_star, 2);
        choose(a, R.id.tv_service, 1);
        type(a, R.id.name, "李四");
        type(a, R.id.mobile, "15900001111");
        submitAndExpect(a, fields("uid", "u9", "type", "1", "serviceType", "", "area", AREA,
                "address", "中山路2号", "size", "120", "shi", "1", "ting", "2", "chu", "1", "wei", "1", "yang", "3",
                "style", "中式", "fitPrice", "200000", "desPrice", "15000", "rate", "90", "star", "5", "status", "0",
                "name", "李四", "mobile", "15900001111", "server", "设计师", "serviceTime", "", "mark", "",
                "fixType", "", "fixContent", ""));
    }

    @Test
    public void designChecksStopTheFormAndARefusalIsShown() throws Exception {
        DesignNeedActivity a = Robolectric.buildActivity(DesignNeedActivity.class).setup().get();
        submitRefused(a, "请选择地区");
        region(a);
        type(a, R.id.edt_address, "中山路2号");
        type(a, R.id.editText, "120");
        type(a, R.id.name, "李四");
        type(a, R.id.mobile, "15900001111");
        // Here the design budget is checked before the decoration budget, the reverse of the
        // decoration screen, and style comes last.
        submitRefused(a, "请输入设计预算");
        type(a, R.id.price, "15000");
        submitRefused(a, "请输入装修预算");
        type(a, R.id.fit_price, "200000");
        submitRefused(a, "请输入装修风格");
        choose(a, R.id.tv_style, 0);
        refusalShown(a);
    }

    @Test
    public void repairNeedSendsItsFields() throws Exception {
        MaintainNeedActivity a = Robolectric.buildActivity(MaintainNeedActivity.class).setup().get();
        region(a);
        type(a, R.id.edt_address, "中山路3号");
        // tv_type index 1 becomes fixType; the description goes out as fixContent and the time as
        // serviceTime, while the decoration fields stay empty.
        choose(a, R.id.tv_type, 1);
        type(a, R.id.edt_content, "厨房龙头漏水");
        type(a, R.id.edt_time, "周六上午");
        type(a, R.id.name, "王五");
        type(a, R.id.mobile, "13700002222");
        submitAndExpect(a, fields("uid", "u9", "type", "2", "serviceType", "", "area", AREA,
                "address", "中山路3号", "size", "", "style", "", "fitPrice", "", "desPrice", "", "rate", "",
                "star", "", "status", "", "name", "王五", "mobile", "13700002222", "server", "",
                "serviceTime", "周六上午", "mark", "", "fixType", "龙头管件", "fixContent", "厨房龙头漏水"));
    }

    @Test
    public void repairChecksStopTheFormAndARefusalIsShown() throws Exception {
        MaintainNeedActivity a = Robolectric.buildActivity(MaintainNeedActivity.class).setup().get();
        // The region is set first, so the checks walked here start at the repair type.
        region(a);
        type(a, R.id.edt_address, "中山路3号");
        type(a, R.id.edt_content, "厨房龙头漏水");
        type(a, R.id.name, "王五");
        type(a, R.id.mobile, "13700002222");
        submitRefused(a, "请选择维修类型");
        choose(a, R.id.tv_type, 0);
        type(a, R.id.edt_content, "");
        submitRefused(a, "请输入维修内容");
        type(a, R.id.edt_content, "厨房龙头漏水");
        refusalShown(a);
    }

    @Test
    public void otherNeedSendsItsFields() throws Exception {
        OtherNeedActivity a = Robolectric.buildActivity(OtherNeedActivity.class).setup().get();
        region(a);
        type(a, R.id.edt_address, "中山路4号");
        // The typed type goes out as serviceType, and the content goes out as mark rather than
        // fixContent.
        type(a, R.id.edt_type, "搬家");
        type(a, R.id.edt_content, "两室一厅搬到隔壁小区");
        type(a, R.id.edt_time, "下周一");
        type(a, R.id.name, "赵六");
        type(a, R.id.mobile, "18600003333");
        submitAndExpect(a, fields("uid", "u9", "type", "3", "serviceType", "搬家", "area", AREA,
                "address", "中山路4号", "size", "", "style", "", "fitPrice", "", "desPrice", "", "rate", "",
                "star", "", "status", "", "name", "赵六", "mobile", "18600003333", "server", "",
                "serviceTime", "下周一", "mark", "两室一厅搬到隔壁小区", "fixType", "", "fixContent", ""));
    }

    @Test
    public void otherChecksStopTheFormAndARefusalIsShown() throws Exception {
        OtherNeedActivity a = Robolectric.buildActivity(OtherNeedActivity.class).setup().get();
        submitRefused(a, "请选择地区");
        region(a);
        type(a, R.id.edt_address, "中山路4号");
        type(a, R.id.edt_content, "两室一厅搬到隔壁小区");
        type(a, R.id.name, "赵六");
        type(a, R.id.mobile, "18600003333");
        submitRefused(a, "请输入服务类型");
        type(a, R.id.edt_type, "搬家");
        // An empty mobile gets the missing-phone toast, not the format toast the decoration screen
        // shows for a short number.
        type(a, R.id.mobile, "");
        submitRefused(a, "请输入联系电话");
        type(a, R.id.mobile, "18600003333");
        refusalShown(a);
    }
}
