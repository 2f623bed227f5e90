/*
 * Drives SearchActivity through five launches in one test to show that its search history outlives
 * each screen. Words typed or tapped are stored once, newest first, and the delete button empties
 * the store for later launches as well. setUp starts BackendStandIn over a temporary folder. There
 * data() writes each reply, wrapped in an ok envelope, to a file named after the request path.
 * open(), type() and history() build the screen, submit a word with the Enter key and read the
 * history grid's texts.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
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

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 搜索: 搜过的词存一次, 最近的在前, 可清空; 结果行进入对应列表. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        // The chosen city is what the search request later sends as its area field.
        MyApplication.cityBean.setCity("杭州");
        data("common/hotSearch", "[\"地暖\"]");
        // One result row of type 1; the test expects a tap on it to open the designer list.
        data("common/search", "[{\"type\":1,\"count\":\"3\"}]");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String res) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path + ".json"), "{\"ok\":true,\"message\":\"\",\"res\":" + res + "}");
    }

    private static SearchActivity open() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRun.idle(800);
        return activity;
    }

    private static List<String> history(SearchActivity a) {
        return AppRun.texts(a.findViewById(R.id.gridView_history_search));
    }

    private static void type(SearchActivity a, String word) throws Exception {
        EditText box = a.findViewById(R.id.tv_searchbox);
        box.requestFocus();
        // The view and the shadow activity both record the box as focused before the Enter press,
        // which is down then up, submits the word.
        shadowOf(a).setCurrentFocus(box);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.idle(800);
    }

    @Test
    public void searchesAreSavedOnceNewestFirstAndCanBeCleared() throws Exception {
        SearchActivity first = open();
        assertTrue(AppRun.texts(first.findViewById(R.id.hotsearch_xxre)).contains("地暖"));
        assertEquals(Collections.emptyList(), history(first));
        // The padding spaces are expected to be trimmed, because the request below carries the
        // bare word.
        type(first, " 地板 ");
        // The search is the last request sent after the Enter press, so the newest recorded
        // request is the one to check.
        BackendStandIn.Request r = BackendStandIn.requests().get(BackendStandIn.requests().size() - 1);
        assertEquals("/common/search", r.path);
        assertEquals("地板", r.fields.get("keywords"));
        assertEquals("杭州", r.fields.get("area"));
        RecyclerView results = first.findViewById(R.id.search_result);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search_content).performClick();
        Intent toList = shadowOf(first).getNextStartedActivity();
        assertEquals(DesignerListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("地板", toList.getStringExtra("keyword2designer"));

        SearchActivity second = open();
        assertEquals(Arrays.asList("地板"), history(second));
        type(second, "瓷砖");

        SearchActivity third = open();
        assertEquals(Arrays.asList("瓷砖", "地板"), history(third));
        // searching an old word again keeps one entry and brings it to the front
        RecyclerView saved = third.findViewById(R.id.gridView_history_search);
        // Position 1 holds the older word, and tapping it runs that search again.
        saved.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content).performClick();
        AppRun.idle(800);

        SearchActivity fourth = open();
        assertEquals(Arrays.asList("地板", "瓷砖"), history(fourth));
        fourth.findViewById(R.id.delete_history).performClick();
        AppRun.idle(300);
        assertEquals(Collections.emptyList(), history(fourth));

        // A fresh launch confirms that the clear reached storage and not only the grid on screen.
        assertEquals(Collections.emptyList(), history(open()));
    }
}
