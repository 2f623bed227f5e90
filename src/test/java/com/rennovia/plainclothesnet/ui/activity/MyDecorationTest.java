/*
 * Covers the decoration-tracking screens against BackendStandIn, with user u5 logged in and set as
 * the app user. MyDecorationActivity loads the log and bill tabs. Its right button asks
 * /isExistLog, then opens SendLogFirst for status "0" or SendLogSecond for "1". SendLogFirst posts
 * /addLog and then opens SendLogSecond, which posts /addLogDetail. The bill tab validates its
 * fields, posts /addBill and reloads the list. ActivityProjectManager lists projects and opens
 * WorkStagePart with the order id, where stages, records and comments are shown and new comments
 * are posted. Each screen is built from the intent the previous one started, so the tests follow
 * the real navigation order.
 */
package com.rennovia.plainclothesnet.ui.activity;

import static com.rennovia.plainclothesnet.AppRun.last;
import static com.rennovia.plainclothesnet.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Tracking one's own decoration: log and accounts, writing a log in two steps, the project's stages and comments. */
@RunWith(RobolectricTestRunner.class)
public class MyDecorationTest {

    /**
     * A fresh folder for each test keeps the prepared answers apart.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Start of an ok answer. Each use appends the res value and closes the outer brace, so OK +
     * "[]}" gives res as an empty array.
     */
    private static final String OK = "{\"ok\":true,\"message\":\"\",\"res\":";

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u5");
        // The app user is set as well as the preference uid. Its nickname matches the author of
        // the first comment in workStageDetail, which is what makes that comment one's own in the
        // project test.
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u5\",\"nickName\":\"小张\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * Counts the recorded requests to a path. The tests use it to prove that a submit was sent
     * exactly once or that a reload happened.
     */
    private static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Waits for this exact text rather than for any toast, because an earlier validation toast may
     * still be the latest.
     */
    private static void toast(final String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an activity and runs it through setup(). Passing the intent that a previous screen
     * started carries that screen's extras along.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private static void click(View v) throws Exception {
        v.performClick();
        AppRun.idle(0);
    }

    /**
     * Waits until a start is recorded and then takes it, so each call returns each started
     * activity once.
     */
    private static Intent started(final android.app.Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<String> texts(android.app.Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    @Test
    public void firstLogIsCreatedThenAnEntryIsPostedAndTheLogTabShowsEntries() throws Exception {
        // Status "0" means no log exists yet, so the right button must lead to SendLogFirst.
        data("isExistLog.json", OK + "{\"status\":\"0\"}}");
        // One entry at stage 3. The row is expected to join the stage name to the date and to show
        // title and content on two lines, as asserted below.
        data("logInfo.json", OK + "{\"detailList\":[{\"title\":\"开工\",\"content\":\"拆旧墙\",\"date\":\"2024-05-01\",\"stage\":3,\"tag\":\"顺利\",\"photo\":\"\"}]}}");
        data("billList.json", OK + "[]}");
        final MyDecorationActivity home = open(MyDecorationActivity.class, null);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("装修日志", tabs.getTabAt(0).getText());
        assertEquals("装修记账", tabs.getTabAt(1).getText());
        // Waits for the log tab's entry to render before the other texts are read.
        until(() -> texts(home).contains("开工\n拆旧墙"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("水电阶段2024-05-01") && shown.contains("顺利") && shown.contains("开工\n拆旧墙"));
        assertEquals("u5", last("/logInfo").fields.get("uid"));

        // The existence check is made on this click, not on launch; /isExistLog is asserted only
        // after it.
        click(home.findViewById(R.id.right_tv));
        Intent next = started(home);
        assertEquals("u5", last("/isExistLog").fields.get("uid"));
        assertEquals(SendLogFirst.class.getName(), next.getComponent().getClassName());

        // step one: fields checked in screen order, blanks count as empty, trimmed values sent
        data("addLog.json", OK + "{}}");
        SendLogFirst first = open(SendLogFirst.class, next);
        // A name of two spaces counts as empty, so the first check fails on the garden name.
        type(first, R.id.edt_name, "  ");
        click(first.findViewById(R.id.tv_commit));
        assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
        type(first, R.id.edt_name, " 阳光花园 ");
        type(first, R.id.edt_size, "98");
        type(first, R.id.edt_hx, "三室一厅");
        // Size and house type are now filled but style is not, so the toast names style, the next
        // missing field in screen order.
        click(first.findViewById(R.id.tv_commit));
        assertEquals("请输入风格", ShadowToast.getTextOfLatestToast());
        type(first, R.id.edt_style, "北欧");
        click(first.findViewById(R.id.tv_commit));
        // The valid form must send exactly one /addLog with the trimmed garden name, finish, and
        // start step two.
        next = started(first);
        assertEquals(1, count("/addLog"));
        BackendStandIn.Request log = last("/addLog");
        assertEquals("u5", log.fields.get("uid"));
        assertEquals("阳光花园", log.fields.get("garden"));
        assertEquals("98", log.fields.get("size"));
        assertEquals("三室一厅", log.fields.get("houseType"));
        assertEquals("北欧", log.fields.get("style"));
        assertTrue(first.isFinishing());
        assertEquals(SendLogSecond.class.getName(), next.getComponent().getClassName());

        // step two: the stage picked in the list is sent as its number 1..8, dated today
        data("addLogDetail.json", OK + "{}}");
        SendLogSecond second = open(SendLogSecond.class, next);
        type(second, R.id.edt_title, "水电开工");
        type(second, R.id.edt_content, "开槽布线");
        // Title and content are filled but no stage is picked, so the stage check reports.
        click(second.findViewById(R.id.tv_commit));
        assertEquals("请选择阶段", ShadowToast.getTextOfLatestToast());
        click(second.findViewById(R.id.tv_stage));
        // Item index 2 is sent as stage "3", because stages are numbered index plus one; index 7
        // in the next test gives "8".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("水电阶段", ((TextView) second.findViewById(R.id.tv_stage)).getText().toString());
        click(second.findViewById(R.id.tv_commit));
        toast("发布成功");
        BackendStandIn.Request entry = last("/addLogDetail");
        assertEquals("u5", entry.fields.get("uid"));
        assertEquals("水电开工", entry.fields.get("title"));
        assertEquals("开槽布线", entry.fields.get("content"));
        assertEquals("3", entry.fields.get("stage"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), entry.fields.get("date"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void existingLogGoesStraightToTheEntryAndARefusedEntryKeepsTheForm() throws Exception {
        // Status "1" means a log already exists, so the button skips step one.
        data("isExistLog.json", OK + "{\"status\":\"1\"}}");
        data("logInfo.json", OK + "{\"detailList\":[]}}");
        data("billList.json", OK + "[]}");
        MyDecorationActivity home = open(MyDecorationActivity.class, null);
        click(home.findViewById(R.id.right_tv));
        Intent next = started(home);
        assertEquals(SendLogSecond.class.getName(), next.getComponent().getClassName());

        data("addLogDetail.json", "{\"ok\":false,\"message\":\"日志已关闭\"}");
        SendLogSecond second = open(SendLogSecond.class, next);
        type(second, R.id.edt_title, "验收");
        click(second.findViewById(R.id.tv_stage));
        // Title and stage are set but content is left empty, so the content check reports on the
        // first submit.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(7);
        click(second.findViewById(R.id.tv_commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(second, R.id.edt_content, "入住了");
        click(second.findViewById(R.id.tv_commit));
        // A refused entry shows the server's message, sends one request only, and leaves the form
        // open for another try.
        toast("日志已关闭");
        assertEquals(1, count("/addLogDetail"));
        assertEquals("8", last("/addLogDetail").fields.get("stage"));
        assertFalse(second.isFinishing());
    }

    @Test
    public void aBillNeedsAmountAndTypeAndIsAddedToTheList() throws Exception {
        data("logInfo.json", OK + "{\"detailList\":[]}}");
        data("billList.json", OK + "[]}");
        data("addBill.json", OK + "{}}");
        final MyDecorationActivity home = open(MyDecorationActivity.class, null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        until(() -> count("/billList") == 1);
        // Type without an amount fails on the amount. Then amount without a type fails on the
        // type.
        type(home, R.id.edt_type, "瓷砖");
        click(home.findViewById(R.id.tv_add));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(home, R.id.edt_cost, "300");
        type(home, R.id.edt_type, "");
        click(home.findViewById(R.id.tv_add));
        assertEquals("请输入类别", ShadowToast.getTextOfLatestToast());

        type(home, R.id.edt_type, "瓷砖");
        type(home, R.id.edt_note, "客厅");
        // The list answer is replaced before the add, so the reload that follows a successful add
        // returns the new bill.
        data("billList.json", OK + "[{\"cost\":\"300\",\"date\":\"2024-05-02\",\"type\":\"瓷砖\",\"note\":\"客厅\"}]}");
        click(home.findViewById(R.id.tv_add));
        toast("记账成功");
        assertEquals(1, count("/addBill"));
        BackendStandIn.Request bill = last("/addBill");
        assertEquals("u5", bill.fields.get("uid"));
        assertEquals("300", bill.fields.get("cost"));
        assertEquals("瓷砖", bill.fields.get("type"));
        assertEquals("客厅", bill.fields.get("note"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), bill.fields.get("date"));
        // A successful add clears the amount field.
        assertEquals("", ((EditText) home.findViewById(R.id.edt_cost)).getText().toString());
        // A bill row joins date, type, amount with its unit, and note, separated by two spaces.
        until(() -> texts(home).contains("2024-05-02  瓷砖  300元  客厅"));
        assertTrue(texts(home).contains("2024-05-02  瓷砖  300元  客厅"));
    }

    @Test
    public void projectShowsItsStagesAndRecordsAndTakesComments() throws Exception {
        // Answers under b/ serve the "/b/..." paths, so "b/workStageList.json" answers
        // "/b/workStageList".
        data("b/workStageList.json", OK + "[{\"orderId\":\"o8\",\"address\":\"滨江路1号\",\"workerName\":\"王工\"}]}");
        data("b/workStageInfo.json", OK + "{\"workerName\":\"王工\",\"address\":\"滨江路1号\",\"workStage\":\"3\"}}");
        data("b/workStageDetail.json", OK + "[{\"id\":\"w1\",\"content\":\"水电完工\",\"createTime\":\"2024-05-03 10:00:00.0\",\"imgs\":\"\","
                + "\"commentList\":[{\"name\":\"小张\",\"note\":\"不错\",\"toName\":\"\"},{\"name\":\"王工\",\"note\":\"谢谢\",\"toName\":\"小张\"}]}]}");
        data("b/addWorkStageComment.json", OK + "{}}");
        ActivityProjectManager projects = open(ActivityProjectManager.class, null);
        final RecyclerView list = projects.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        assertEquals("u5", last("/b/workStageList").fields.get("uid"));
        View row = list.getChildAt(0);
        // Each project row is a single TextView holding address and worker on two lines.
        assertEquals("地址：滨江路1号\n施工人员：王工", ((TextView) row).getText().toString());
        click(row);
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals(WorkStagePart.class.getName(), next.getComponent().getClassName());
        // The row click passes the order id as extra "orderId". WorkStagePart sends it to both
        // /b/workStageInfo and /b/workStageDetail.
        assertEquals("o8", next.getStringExtra("orderId"));

        final WorkStagePart part = open(WorkStagePart.class, next);
        until(() -> texts(part).contains("水电完工") && texts(part).contains("施工人员：王工"));
        assertEquals("o8", last("/b/workStageInfo").fields.get("orderId"));
        assertEquals("o8", last("/b/workStageDetail").fields.get("orderId"));
        List<String> shown = texts(part);
        assertTrue(shown.toString(), shown.contains("地址：滨江路1号") && shown.contains("2024-05-03 10:00:00"));
        // the current stage is 3: the first three stages show as reached
        GridView grid = part.findViewById(R.id.gv_stage);
        // There are eight stages. With workStage "3", cells 0 to 2 use the _2 icons and cell 3 the
        // _1 icon, which the loop checks.
        assertEquals(8, grid.getAdapter().getCount());
        int[] icons = {R.drawable.zb_2, R.drawable.cg_2, R.drawable.sd_2, R.drawable.nm_1};
        String[] names = {"准备", "拆改", "水电", "泥木"};
        for (int i = 0; i < icons.length; i++) {
            // Cells are taken straight from the adapter, so they can be checked without the grid
            // laying them out.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.tv_app)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) cell.findViewById(R.id.img_app)).getDrawable()).getCreatedFromResId());
        }

        RecyclerView records = part.findViewById(R.id.recyclerView);
        View record = records.getChildAt(0);
        ViewGroup comments = record.findViewById(R.id.ll_pl);
        assertEquals(2, comments.getChildCount());
        // A comment with a toName is shown as author, the reply word, toName, a colon and the
        // note.
        assertEquals("王工回复小张:谢谢", ((TextView) comments.getChildAt(1)).getText().toString());
        // one's own comment takes no reply
        click(comments.getChildAt(0));
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());

        // The pl button opens a comment dialog with no reply target. Pressing ok with empty
        // content is refused with a toast.
        click(record.findViewById(R.id.pl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_content)).setText(" 水管走得好 ");
        click(dialog.findViewById(R.id.ok));
        toast("评论成功");
        assertEquals(1, count("/b/addWorkStageComment"));
        BackendStandIn.Request comment = last("/b/addWorkStageComment");
        // A top-level comment sends the record id w1 as manageId, type "1", userId u5, an empty
        // toName and the trimmed note, and closes the dialog.
        assertEquals("w1", comment.fields.get("manageId"));
        assertEquals("水管走得好", comment.fields.get("note"));
        assertEquals("1", comment.fields.get("type"));
        assertEquals("u5", comment.fields.get("userId"));
        assertEquals("", comment.fields.get("toName"));
        assertFalse(dialog.isShowing());
        // After a comment the records are fetched again, giving a second /b/workStageDetail.
        until(() -> count("/b/workStageDetail") == 2);
        // The extra idle lets the reloaded list rebind before its rows are read again.
        AppRun.idle(100);

        // a reply to someone else's comment names them
        click(((ViewGroup) records.getChildAt(0).findViewById(R.id.ll_pl)).getChildAt(1));
        // Tapping the other author's comment opens the dialog aimed at that author.
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_content)).setText("好的");
        click(dialog.findViewById(R.id.ok));
        until(() -> count("/b/addWorkStageComment") == 2);
        // The reply's toName is the author of the tapped comment.
        assertEquals("王工", last("/b/addWorkStageComment").fields.get("toName"));
    }
}
