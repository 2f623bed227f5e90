/*
 * Checks that the inspiration page's drop-down filters reach its list requests. Each test starts
 * MainActivity, switches to main tab 1, and picks options from the filter popups. It then reads
 * the last "/inspList" request that BackendStandIn recorded. Responses come from JSON files
 * written under the temporary folder, so a test can override one before the activity is built. A
 * picked filter stays in later requests when another tab is picked or the list type changes.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** 灵感: 筛选条件经 RxBus 到地图/单图/专题列表, 请求带上条件. */
@RunWith(RobolectricTestRunner.class)
public class InspirationFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // BackendStandIn is started on the per-test temporary folder, and data() writes each
        // path's response there, so no response leaks from one test into the next.
        BackendStandIn.start(tmp.getRoot());
        data("common/getVersion", "{\"url\":\"/a.apk\",\"versionNo\":\"1.0\"}");
        // These arrays are the options on the filter tabs. pick(0, 1) yields "现代", the first
        // style, so position 1 selects the first entry of a list.
        data("searchInsp", "{\"style\":[\"现代\",\"北欧\"],\"houseType\":[\"三室\"],\"color\":[\"白色\"]}");
        data("inspList", "[{\"id\":\"i1\",\"name\":\"北欧客厅\",\"img\":\"/i.jpg\"}]");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    /**
     * Keeps scanning after a match, so it returns the latest list request, the one made after the
     * most recent pick. It returns null if no list request was made.
     */
    private static BackendStandIn.Request lastList() {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals("/inspList")) {
                found = r;
            }
        }
        return found;
    }

    /** Opens the drop-down tab at index and picks the option at position. */
    private void pick(int tab, int position) throws Exception {
        // The first child of dropDownMenu holds the tab headers in tab order. The popup read
        // afterwards is the latest one shown, the panel opened by this tap.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.constellation);
        grid.performItemClick(null, position, position);
        AppRun.idle(800);
    }

    @Test
    public void filtersPickedOnEachTabReachItsListRequest() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        TabLayout main = activity.findViewById(R.id.main_tab_layout);
        // Tab 1 opens the inspiration page. Its first list request carries type "0" and no style.
        main.getTabAt(1).getCustomView().performClick();
        AppRun.idle(300);

        BackendStandIn.Request r = lastList();
        assertEquals("0", r.fields.get("type"));
        assertFalse(r.fields.containsKey("style"));
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains("北欧客厅"));

        pick(0, 1);
        r = lastList();
        assertEquals("0", r.fields.get("type"));
        assertEquals("现代", r.fields.get("style"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dropDownMenu)).getChildAt(0);
        assertEquals("现代", ((TextView) tabs.getChildAt(0)).getText().toString());

        // pick(3, 2) on the size tab sends minSize 60 and maxSize 80, and the style picked earlier
        // is still sent.
        pick(3, 2);
        r = lastList();
        assertEquals("60", r.fields.get("minSize"));
        assertEquals("80", r.fields.get("maxSize"));
        assertEquals("现代", r.fields.get("style"));

        // tv_middle switches the list to type "1" and tv_special to type "2". A filter picked
        // after the switch is sent with the new type.
        activity.findViewById(R.id.tv_middle).performClick();
        AppRun.idle(800);
        assertEquals("1", lastList().fields.get("type"));
        pick(2, 1);
        r = lastList();
        assertEquals("1", r.fields.get("type"));
        assertEquals("白色", r.fields.get("color"));

        activity.findViewById(R.id.tv_special).performClick();
        AppRun.idle(800);
        pick(1, 1);
        r = lastList();
        assertEquals("2", r.fields.get("type"));
        assertEquals("三室", r.fields.get("houseType"));
    }

    @Test
    public void withNoStylesTheMenuKeepsTheOtherTabsOnTheirOwnPanels() throws Exception {
        // With no styles the style tab is gone and the other tabs move left. pick(0, 1) then hits
        // the house type, and pick(2, 2) the size tab, giving the same minSize 60 as pick(3, 2)
        // above.
        data("searchInsp", "{\"style\":[],\"houseType\":[\"三室\"],\"color\":[\"白色\"]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1500);
        TabLayout main = activity.findViewById(R.id.main_tab_layout);
        main.getTabAt(1).getCustomView().performClick();
        AppRun.idle(300);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dropDownMenu)).getChildAt(0);
        assertEquals(Arrays.asList("户型", "颜色", "面积"), AppRun.texts(tabs));
        pick(0, 1);
        assertEquals("三室", lastList().fields.get("houseType"));
        assertEquals("三室", ((TextView) tabs.getChildAt(0)).getText().toString());
        pick(2, 2);
        assertEquals("60", lastList().fields.get("minSize"));
    }
}
