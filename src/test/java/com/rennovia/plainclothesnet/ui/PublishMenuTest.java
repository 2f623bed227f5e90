/*
 * Checks the main screen's add-button menu behind its login gate: logged out, each of the four
 * menu items opens LoginActivity, and logged in they open, in order, DecorationActivity,
 * DesignNeedActivity, MaintainNeedActivity and OtherNeedActivity. pick() drives one round: click
 * the add image, take the newest dialog, click one item, confirm the dialog has closed, and read
 * the class of the activity that was started. BackendStandIn runs over a fresh temporary folder
 * for each test and is stopped afterwards.
 */
package com.rennovia.plainclothesnet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.activity.DecorationActivity;
import com.rennovia.plainclothesnet.ui.activity.DesignNeedActivity;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.activity.MaintainNeedActivity;
import com.rennovia.plainclothesnet.ui.activity.OtherNeedActivity;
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

/** The "+" button of the main screen: its menu of four needs, behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {

    /**
     * Item ids in the order the logged-in test pairs them with its screens array, so index i of
     * each must describe the same menu entry.
     */
    private static final int[] ITEMS = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Started on this test's own folder and stopped in tearDown, so one test's backend does
        // not carry into the next.
        BackendStandIn.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /** Opens the menu with "+", clicks item id, and returns the screen started. */
    private String pick(MainActivity activity, int id) {
        activity.findViewById(R.id.img_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity takes the oldest recorded start. The clear done before the loop
        // makes this the start caused by the item click, not one left over from MainActivity's
        // setup.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void loggedOutEveryItemOpensLogin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up work gets time to settle before the started-activity queue is cleared, so
        // nothing it starts later is mistaken for a menu result.
        AppRun.idle(500);
        shadowOf(activity).clearNextStartedActivities();
        for (int id : ITEMS) {
            assertEquals(LoginActivity.class.getName(), pick(activity, id));
        }
    }

    @Test
    public void loggedInTheItemsOpenTheFourNeedScreens() throws Exception {
        // Login state is written to shared preferences before the activity is built, so the menu
        // already sees a logged-in user when it opens.
        ShareprefenceUtil.setIsLogin(RuntimeEnvironment.getApplication(), true);
        ShareprefenceUtil.setLoginUID(RuntimeEnvironment.getApplication(), "u9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        shadowOf(activity).clearNextStartedActivities();
        Class<?>[] screens = {DecorationActivity.class, DesignNeedActivity.class,
                MaintainNeedActivity.class, OtherNeedActivity.class};
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals(screens[i].getName(), pick(activity, ITEMS[i]));
        }
    }
}
