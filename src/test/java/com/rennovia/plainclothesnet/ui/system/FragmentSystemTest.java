/*
 * Drives the logged-in Me tab of MainActivity under Robolectric. BackendStandIn answers each
 * request path from a JSON file written under the temporary folder and records every request with
 * its fields. setUp writes the default answers and stores user u9 as logged in before any activity
 * is built, because the screens read both as they start. Each test builds MainActivity and lets
 * the looper run so the answers arrive. It then clicks through and checks the shown texts, the
 * recorded requests and the next started activity. A test that needs another answer overwrites its
 * file before building the screen.
 */
package com.rennovia.plainclothesnet.ui.system;

import static com.rennovia.plainclothesnet.AppRun.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.activity.Authentication;
import com.rennovia.plainclothesnet.ui.activity.BalanceActivity;
import com.rennovia.plainclothesnet.ui.activity.DiscountCoupon;
import com.rennovia.plainclothesnet.ui.activity.MyOrderActivity;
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
import java.util.List;

/** The Me tab of the main screen, logged in: the user's figures from the server, the entries it opens and the personal details. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSystemTest {

    /**
     * Holds the answer files; JUnit gives each test a fresh folder, so an answer one test
     * overwrites never reaches the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so requests sent while MainActivity starts are
        // answered and recorded.
        BackendStandIn.start(tmp.getRoot());
        data("common/getVersion.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"url\":\"/apk/a.apk\",\"versionNo\":\"1.0\"}}");
        // These figures reach the Me tab as value and label joined by a line break (balance 12.5
        // above its label), while follows and fans read as label then value.
        data("userInfo.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"nickName\":\"小王\",\"mobile\":\"13800000000\",\"photo\":\"/upload/u.png\","
                + "\"token\":\"tk\",\"balance\":\"12.5\",\"myTicket\":\"3\",\"point\":\"200\",\"myFoc\":\"4\",\"myFans\":\"5\","
                + "\"rank\":\"VIP2\",\"signature\":\"爱装修\"}}");
        data("userInfo2.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"cartNo\":\"2\"}}");
        data("updateUser.json", "{\"ok\":true,\"message\":\"\",\"res\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        // Login flag and UID are read as the screens start; the first test checks that, logged in,
        // the Me tab starts no login screen.
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u9");
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Each test starts its own BackendStandIn in setUp, and this pairs with it.
        BackendStandIn.stop();
    }

    /**
     * The file path mirrors the request path without its leading slash, so common/getVersion.json
     * answers /common/getVersion and userInfo.json answers /userInfo.
     */
    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    @Test
    public void meTabShowsTheUserAndOpensItsEntries() throws Exception {
        // setup() takes the activity through create, start and resume; idle(1500) then lets posted
        // work and server answers finish before the tab is touched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // Index 4 is the fifth tab; the click goes to the tab's custom view, as a touch on it
        // would.
        tabs.getTabAt(4).getCustomView().performClick();
        AppRun.idle(300);
        // getNextStartedActivity gives null when nothing was started, so a login screen opened by
        // the tab would fail here.
        assertEquals("logged in, the tab opens no login", null, shadowOf(main).getNextStartedActivity());

        // The root view of any Me-tab view is the window's whole tree, so texts sees every label
        // on the tab.
        View me = main.findViewById(R.id.fragment_mine_money_tv).getRootView();
        List<String> texts = AppRun.texts(me);
        for (String s : new String[]{"12.5\n余额", "3\n优惠券", "200\n积分", "关注 4", "粉丝 5", "小王", "VIP2", "爱装修"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // Counts the /userInfo requests, each of which must carry the stored uid u9.
        int userInfo = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/userInfo")) {
                assertEquals("u9", r.fields.get("uid"));
                userInfo++;
            }
        }
        assertEquals("the screen and the Me tab each ask for the user", 2, userInfo);

        // Each row pairs a clickable view on the Me tab with the activity class its click must
        // start.
        Object[][] entries = {
                {R.id.fragment_mine_money_tv, BalanceActivity.class},
                {R.id.fragment_mine_wallet_tv, MyWalletActivity.class},
                {R.id.fragment_mine_youhui_tv, DiscountCoupon.class},
                {R.id.fragment_system_order, MyOrderActivity.class},
                {R.id.fragment_mine_head_image, PersonalDetailActivity.class},
                {R.id.fragment_system_set, SettingActivity.class},
        };
        // getNextStartedActivity removes the intent it returns, so each round sees only the intent
        // from its own click; idle(0) lets the main looper run between clicks.
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            AppRun.idle(0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            if (e[1] == DiscountCoupon.class) {
                assertEquals("1", next.getStringExtra("type"));
            }
        }
    }

    /**
     * Counts every /updateUser recorded so far; the test compares it with a count taken before the
     * first save.
     */
    private static long updates() {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/updateUser")).count();
    }

    @Test
    public void personalDetailsSendWhatChangedOnceAndCheckThePhone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        main.findViewById(R.id.fragment_mine_head_image).performClick();
        AppRun.idle(0);
        // The detail screen is built from the intent the head image started, so it gets whatever
        // extras the app passes.
        PersonalDetailActivity detail = Robolectric.buildActivity(PersonalDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) detail.findViewById(R.id.edt_nickname)).setText("大王");
        // Taken before the first save, so later counts show how many saves actually went out.
        long before = updates();
        detail.findViewById(R.id.right_tv).performClick();
        // The success toast comes only after the server's answer; by then the new nickname is both
        // in the request and in the app's user.
        AppRun.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大王", last("/updateUser").fields.get("nickName"));
        assertEquals("大王", MyApplication.getApp().appUser.getNickName());

        // a wrong phone stops the save; a right one goes out alone and is held
        ((EditText) detail.findViewById(R.id.edt_phone)).setText("12345");
        // The five-digit number is refused with a toast before any request, so the count stays at
        // the one save above.
        detail.findViewById(R.id.right_tv).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, updates());
        ((EditText) detail.findViewById(R.id.edt_phone)).setText("13900000000");
        detail.findViewById(R.id.right_tv).performClick();
        AppRun.until(() -> "13900000000".equals(MyApplication.getApp().appUser.getMobile()));
        assertEquals(before + 2, updates());
        // Only uid and mobile are sent: the nickname saved before is not sent again.
        assertEquals("{uid=u9, mobile=13900000000}", last("/updateUser").fields.toString());
        assertEquals("13900000000", MyApplication.getApp().appUser.getMobile());
    }

    @Test
    public void anUnverifiedUserWhoRetypesOnlyTheCardNumberSendsTheStoredName() throws Exception {
        // Overrides the default answer before MainActivity is built: an unverified user (status 0)
        // with a stored real name, card number and card image.
        data("userInfo.json", "{\"ok\":true,\"message\":\"\",\"res\":{\"uid\":\"u9\",\"nickName\":\"小王\",\"status\":\"0\","
                + "\"trueName\":\"王小明\",\"cardNo\":\"110105491231002\",\"cardImg\":\"/upload/c.png\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        // The name line opens Authentication for this user.
        main.findViewById(R.id.fragment_mine_name_tv).performClick();
        AppRun.idle(0);
        Authentication auth = Robolectric.buildActivity(Authentication.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) auth.findViewById(R.id.edt_card)).setText("110105491231003");
        auth.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> "上传成功,等待验证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王小明", last("/updateUser").fields.get("trueName"));
        assertEquals("110105491231003", last("/updateUser").fields.get("cardNo"));
    }
}
