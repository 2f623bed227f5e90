/*
 * Opens MainActivity and checks that five tiles of its home grid and the search box start the
 * expected screens. Each tile is clicked by position, and the intent Robolectric recorded is
 * compared with a table of positions and classes. BackendStandIn runs over an empty temporary
 * folder, so no reply files are written for this screen.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.activity.ActivityHouses;
import com.rennovia.plainclothesnet.ui.activity.DecorationComActivity;
import com.rennovia.plainclothesnet.ui.activity.IntoCommunity;
import com.rennovia.plainclothesnet.ui.activity.LearnToDecorate;
import com.rennovia.plainclothesnet.ui.activity.SearchActivity;
import com.rennovia.plainclothesnet.ui.activity.SearchNearbyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 首页的图标和搜索框进入找人、学装修、社区、楼盘和搜索. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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

    @Test
    public void tilesOpenTheFindLearnCommunityAndHousingScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        GridView tiles = main.findViewById(R.id.grid_app);
        // Positions 0, 1, 2, 5 and 13 map to the nearby search, learning, community, decoration
        // company and housing screens, and no other positions are checked.
        Object[][] expected = {
                {0, SearchNearbyActivity.class}, {1, LearnToDecorate.class}, {2, IntoCommunity.class},
                {5, DecorationComActivity.class}, {13, ActivityHouses.class}};
        for (Object[] e : expected) {
            int position = (Integer) e[0];
            tiles.performItemClick(null, position, position);
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
            // only its own tile's start.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            if (e[1] == DecorationComActivity.class) {
                // The decoration tile passes an empty keyword extra rather than none.
                assertEquals("", next.getStringExtra("keyword2decoration"));
            }
        }
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
