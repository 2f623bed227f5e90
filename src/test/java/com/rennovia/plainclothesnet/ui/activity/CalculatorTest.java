/*
 * Checks the material calculators through their forms. ActivityCalculator's buttons start each
 * form screen with an index extra: 1 for a price form, 0 for a quantity form. Each form sends its
 * fields to a /calc endpoint and, on success, starts ActivityResult and finishes. The table built
 * by form() drives one loop over six price forms on five endpoints, filling each field with a
 * distinct value and comparing the recorded request with the expected key map. submit waits with
 * AppRun.until for either a started screen or a new toast, so a refusal ends the wait too.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The six material calculators: the server computes quantity and price from the form; the client sends the
 * form under the server's keys and shows the figures with the material's unit.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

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

    private void data(String path, String json) throws Exception {
        // path already includes .json here, unlike the helpers in the other suites.
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * The most recent request of any path, or null when none was recorded.
     */
    private static BackendStandIn.Request last() {
        List<BackendStandIn.Request> all = BackendStandIn.requests();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Accepts a null intent; unlike the other suites' open, nothing is idled afterwards.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the title's 确定 and waits for the result screen or a toast. */
    private static void submit(final Activity a) throws Exception {
        // Counting toasts before the tap keeps an earlier toast from ending the wait.
        final int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.right_tv).performClick();
        // peekNextStartedActivity does not consume the intent, so the caller can still take it
        // with getNextStartedActivity.
        until(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
    }

    /** Calculator button, screen, endpoint, result label and unit, then the form's fields (view id, server key). */
    private static Object[] form(int button, Class<?> screen, String path, String name, String unit, Object... fields) {
        // fields stays one nested array at index 5, alternating view id and server key.
        return new Object[]{button, screen, path, name, unit, fields};
    }

    @Test
    public void eachPriceFormSendsItsFieldsUnderTheServersKeysAndShowsTheFiguresWithItsUnit() throws Exception {
        // Every endpoint gets the same answer, so each result should read 12 and 345.60.
        String answer = "{\"ok\":true,\"message\":\"\",\"res\":{\"num\":\"12\",\"price\":\"345.60\"}}";
        for (String calc : new String[]{"qiangzhuan", "dizhuan", "bizhi", "tuliao", "chuanglian"}) {
            data("calc/" + calc + ".json", answer);
        }
        // Num_db posts to /calc/dizhuan with the same keys as Num_dz, so the two share one answer
        // file.
        Object[][] forms = {
                form(R.id.tv_qz_price, Num_qz.class, "/calc/qiangzhuan", "墙砖", "块",
                        R.id.chang, "roomLong", R.id.kuan, "roomWidth", R.id.gao, "roomHeight",
                        R.id.qz_chang, "zhuanLong", R.id.qz_kuan, "zhuanWidth", R.id.price, "zhuanDanjia",
                        R.id.fm_g, "doorWidth", R.id.fm_k, "doorHeight", R.id.fm_s, "doorTotal",
                        R.id.ch_g, "windowWidth", R.id.ch_k, "windowHeight", R.id.ch_s, "windowTotal"),
                form(R.id.tv_dz_price, Num_dz.class, "/calc/dizhuan", "地砖", "块",
                        R.id.chang, "roomLong", R.id.kuan, "roomWidth", R.id.dz_chang, "zhuanLong",
                        R.id.dz_kuan, "zhuanWidth", R.id.price, "zhuanDanjia"),
                form(R.id.tv_db_price, Num_db.class, "/calc/dizhuan", "地板", "块",
                        R.id.chang, "roomLong", R.id.kuan, "roomWidth", R.id.dz_chang, "zhuanLong",
                        R.id.dz_kuan, "zhuanWidth", R.id.price, "zhuanDanjia"),
                form(R.id.tv_qzhi_price, Num_qzhi.class, "/calc/bizhi", "壁纸", "卷",
                        R.id.chang, "roomLong", R.id.kuan, "roomWidth", R.id.gao, "roomHeight",
                        R.id.fm_g, "pingJuan", R.id.price, "yuanJuan"),
                form(R.id.tv_tl_price, Num_tl.class, "/calc/tuliao", "涂料", "升",
                        R.id.chang, "roomLong", R.id.kuan, "roomWidth", R.id.gao, "roomHeight",
                        R.id.fm_g, "doorWidth", R.id.fm_k, "doorHeight", R.id.fm_s, "doorTotal",
                        R.id.ch_g, "windowWidth", R.id.ch_k, "windowHeight", R.id.ch_s, "windowTotal",
                        R.id.tl_p, "pingSheng", R.id.price, "yuanSheng"),
                form(R.id.tv_cl_price, Num_cl.class, "/calc/chuanglian", "窗帘", "米",
                        R.id.chang, "windowWidth", R.id.kuan, "windowHeight", R.id.fm_g, "mi", R.id.price, "yuanMi"),
        };
        ActivityCalculator calculator = open(ActivityCalculator.class, null);
        for (Object[] f : forms) {
            calculator.findViewById((Integer) f[0]).performClick();
            Intent start = shadowOf(calculator).getNextStartedActivity();
            assertEquals(((Class<?>) f[1]).getName(), start.getComponent().getClassName());
            // index 1 is the price mode, which the next assert checks by the visible price row
            // ll_p.
            assertEquals("1", start.getStringExtra("index"));
            Activity form = open((Class<? extends Activity>) f[1], start);
            assertEquals(View.VISIBLE, form.findViewById(R.id.ll_p).getVisibility());
            Object[] fields = (Object[]) f[5];
            Map<String, String> expected = new LinkedHashMap<>();
            for (int i = 0; i < fields.length; i += 2) {
                // Values run 1.5, 2.5, 3.5 and so on in field order, so a field sent under the
                // wrong key shows up as a wrong value.
                String value = (i / 2 + 1) + ".5";
                EditText field = form.findViewById((Integer) fields[i]);
                // The surrounding spaces check that the form trims, since the expected value has
                // none.
                field.setText(" " + value + " ");
                String key = (String) fields[i + 1];
                expected.put(key, value);
                // a width or height goes out under the name its label gives
                if (key.endsWith("Width") || key.endsWith("Height")) {
                    // The hint must contain 宽 for a Width key and 高 for a Height key, catching a
                    // field wired to the opposite dimension.
                    assertTrue(key + " " + field.getHint(), field.getHint().toString().contains(key.endsWith("Width") ? "宽" : "高"));
                }
            }
            submit(form);
            BackendStandIn.Request sent = last();
            assertEquals(f[2], sent.path);
            // Whole-map equality, so no extra or missing key is allowed.
            assertEquals(f[2].toString(), expected, sent.fields);

            Intent result = shadowOf(form).getNextStartedActivity();
            assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
            assertTrue(form.isFinishing());
            List<String> shown = AppRun.texts(open(ActivityResult.class, result).getWindow().getDecorView());
            // Labels combine the form's name and its unit; for example, 墙砖 must show 12块 and
            // 345.60元.
            assertTrue(shown.toString(), shown.contains("计算出" + f[3] + "的数量为") && shown.contains("12" + f[4])
                    && shown.contains("计算出" + f[3] + "的价格为") && shown.contains("345.60元"));
        }
    }

    @Test
    public void quantityFormHidesThePriceSendsZeroAndShowsARefusalWithoutLeaving() throws Exception {
        data("calc/dizhuan.json", "{\"ok\":false,\"message\":\"房间尺寸有误\"}");
        ActivityCalculator calculator = open(ActivityCalculator.class, null);
        calculator.findViewById(R.id.tv_dz_num).performClick();
        Intent start = shadowOf(calculator).getNextStartedActivity();
        // tv_dz_num starts the same form with index 0, the quantity mode.
        assertEquals("0", start.getStringExtra("index"));
        Num_dz form = open(Num_dz.class, start);
        assertEquals("计算地砖数量", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.ll_p).getVisibility());
        ((EditText) form.findViewById(R.id.chang)).setText("4");
        submit(form);
        // With the price row hidden, the unit price goes out as "0" while the room length keeps
        // the typed 4.
        assertEquals("0", last().fields.get("zhuanDanjia"));
        assertEquals("4", last().fields.get("roomLong"));
        assertEquals("房间尺寸有误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A refusal neither finishes the form nor starts a result screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // no price: the server answers 0.000 and the result shows the quantity alone
        data("calc/dizhuan.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"num\":\"40\",\"price\":\"0.000\"}}");
        submit(form);
        Activity result = open(ActivityResult.class, shadowOf(form).getNextStartedActivity());
        // The quantity is shown with the floor-tile unit 块.
        assertEquals("40块", ((TextView) result.findViewById(R.id.num)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.ll).getVisibility());
    }
}
