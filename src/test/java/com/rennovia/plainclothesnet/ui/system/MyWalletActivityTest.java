/*
 * Covers the wallet, the recharge screen ActivityCZ and the withdrawal screen ActivityTX for
 * logged-in user u3. BackendStandIn answers each request path from a JSON file under the temporary
 * folder and records the fields sent. The app's user, and so the balance the wallet shows and
 * passes on, is set directly through user(). Screens are built either with no intent or from the
 * intent the wallet started. PayTask logs the order and answers unpaid, so no recharge changes the
 * balance. The checks read toasts, recorded requests, logs and whether a screen finishes.
 */
package com.rennovia.plainclothesnet.ui.system;

import static com.rennovia.plainclothesnet.AppRun.last;
import static com.rennovia.plainclothesnet.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.ui.activity.ActivityCZ;
import com.rennovia.plainclothesnet.ui.activity.ActivityTX;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The wallet: its balance, recharge through Alipay or WeChat (both stand-ins leave it unpaid), and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Start of a successful answer; callers append the res value and the closing brace, as OK +
     * "[]}" does for an empty list.
     */
    private static final String OK = "{\"ok\":true,\"message\":\"\",\"res\":";

    @Before
    public void setUp() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        ShareprefenceUtil.setIsLogin(app, true);
        ShareprefenceUtil.setLoginUID(app, "u3");
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /**
     * Replaces the app's user with one holding only uid u3 and this balance; the wallet shows it
     * after the balance label, so 386.40 gives the label followed by 386.40.
     */
    private static void user(String balance) {
        MyApplication.getApp().setAppUser(new Gson().fromJson("{\"uid\":\"u3\",\"balance\":\"" + balance + "\"}", UserInfo.class));
    }

    /**
     * Toasts raised after a server answer appear only once the request completes, so this waits
     * first; toasts raised before any request are checked directly.
     */
    private static void toast(final String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * With a null intent Robolectric builds the activity with a default intent.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppRun.idle(0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View v) {
        // Both events share the down time, and the up comes 10 ms later. performClick would run
        // the listener even on a disabled view, so the withdrawal test needs this touch path.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Opens the wallet and taps one of its buttons; returns the screen it starts. */
    private static Intent fromWallet(int button) throws Exception {
        // A new wallet each call, so the balance extra it passes on reflects the user set just
        // before.
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        wallet.findViewById(button).performClick();
        // Returns the started intent without starting anything; callers build the target screen
        // with open.
        return shadowOf(wallet).getNextStartedActivity();
    }

    @Test
    public void walletListsTheMoneyDetailsAndShowsTheEmptyViewWithout() throws Exception {
        user("386.40");
        // Type 1 rows show with a plus sign and type 2 rows with a minus, and createTime loses its
        // seconds, as the assertion below lists.
        data("moneyDetail.json", OK + "[{\"note\":\"支付宝充值\",\"createTime\":\"2024-06-12 10:02:31\",\"type\":\"1\",\"cost\":\"500.00\"},"
                + "{\"note\":\"订单支付\",\"createTime\":\"2024-06-11 15:40:09\",\"type\":\"2\",\"cost\":\"113.60\"}]}");
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        // The list fills only after the answer arrives; waiting for the last row's note makes sure
        // both rows are bound.
        until(() -> AppRun.texts(wallet.getWindow().getDecorView()).contains("订单支付"));
        List<String> texts = AppRun.texts(wallet.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("余额：386.40",
                "支付宝充值", "2024-06-12 10:02", "+500.00", "订单支付", "2024-06-11 15:40", "-113.60")));
        assertFalse(texts.contains("暂无数据"));
        // The list asks for page 1 with 20 rows for the logged-in uid.
        BackendStandIn.Request list = last("/moneyDetail");
        assertEquals("u3", list.fields.get("uid"));
        assertEquals("1", list.fields.get("page"));
        assertEquals("20", list.fields.get("rows"));

        // no movements yet: the empty view; a refusal: the server's message
        data("moneyDetail.json", OK + "[]}");
        // A new wallet for each answer file, since each sends its request as it opens.
        MyWalletActivity none = open(MyWalletActivity.class, null);
        until(() -> AppRun.texts(none.getWindow().getDecorView()).contains("暂无数据"));
        assertTrue(AppRun.texts(none.getWindow().getDecorView()).contains("暂无数据"));
        // ok false: the server's message is shown as a toast in place of the list.
        data("moneyDetail.json", "{\"ok\":false,\"message\":\"请先登录\",\"res\":null}");
        open(MyWalletActivity.class, null);
        toast("请先登录");
    }

    @Test
    public void rechargeByAlipayOrWechatStaysUnpaidAndARefusedOrderShowsTheServersMessage() throws Exception {
        user("250.00");
        data("alipay/payBalance.json", OK + "{\"orderString\":\"app_id=9&biz=50\"}}");
        data("wechat/payBalance.json", OK + "{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"sign\":\"s\"}}");
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        // The balance label is already set when the screen opens, before any answer.
        assertTrue(AppRun.texts(wallet.getWindow().getDecorView()).contains("余额：250.00"));
        wallet.findViewById(R.id.tv_cz).performClick();
        Intent start = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ActivityCZ.class.getName(), start.getComponent().getClassName());

        ActivityCZ cz = open(ActivityCZ.class, start);
        // With no amount the screen refuses at once and sends nothing.
        click(cz, R.id.tv_commit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(cz, R.id.edt_name, "50");
        // An amount but no payment method: neither pay path is called, and idle(200) gives a
        // request time to be recorded.
        click(cz, R.id.tv_commit);
        AppRun.idle(200);
        assertNull("no method chosen, nothing sent", last("/alipay/payBalance"));
        assertNull(last("/wechat/payBalance"));

        // Alipay sends uid and the amount as cost, and passes orderString unchanged to
        // PayTask.payV2. PayTask answers resultStatus 6001, shown as the failure toast, and the
        // screen stays open.
        click(cz, R.id.rl_zfb);
        click(cz, R.id.tv_commit);
        toast("支付失败");
        BackendStandIn.Request ali = last("/alipay/payBalance");
        assertEquals("u3", ali.fields.get("uid"));
        assertEquals("50", ali.fields.get("cost"));
        boolean payV2 = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayTask")) {
            payV2 |= item.msg.startsWith("payV2 app_id=9&biz=50");
        }
        assertTrue(payV2);
        assertFalse(cz.isFinishing());

        // WeChat still requests the order, then shows the install-WeChat toast in place of a
        // payment.
        click(cz, R.id.rl_wx);
        click(cz, R.id.tv_commit);
        toast("请安装微信客户端");
        assertEquals("50", last("/wechat/payBalance").fields.get("cost"));
        assertEquals("u3", last("/wechat/payBalance").fields.get("uid"));
        // Three requests: the wallet's money details, one Alipay order and one WeChat order; the
        // refused attempts below come after this count.
        assertEquals("the wallet's money details, then one request a method", 3, BackendStandIn.requests().size());

        // An unpaid recharge leaves the user's balance as set.
        assertEquals("250.00", MyApplication.getApp().appUser.getBalance());

        // the server refuses the order: its message is shown
        data("alipay/payBalance.json", "{\"ok\":false,\"message\":\"充值通道维护中\",\"res\":null}");
        click(cz, R.id.rl_zfb);
        click(cz, R.id.tv_commit);
        toast("充值通道维护中");
        data("wechat/payBalance.json", "{\"ok\":false,\"message\":\"微信充值暂停\",\"res\":null}");
        click(cz, R.id.rl_wx);
        click(cz, R.id.tv_commit);
        toast("微信充值暂停");
    }

    @Test
    public void aSentWithdrawalTakesNoSecondTapUntilTheServerRefusesIt() throws Exception {
        data("withdraw.json", "{\"ok\":false,\"message\":\"余额不足\",\"res\":null}");
        user("250.00");
        ActivityTX tx = open(ActivityTX.class, fromWallet(R.id.tv_tx));
        type(tx, R.id.edt_price, "150");
        type(tx, R.id.edt_wx, "wx_lee");
        type(tx, R.id.edt_name_wx, "李四");
        View commit = tx.findViewById(R.id.tv_commit);
        // The first click sends the withdrawal and disables the button; the real tap right after
        // is dropped by the disabled view, so only one /withdraw is recorded.
        commit.performClick();
        tap(commit);
        AppRun.idle(800);
        assertEquals(1, BackendStandIn.requests().stream().filter(r -> r.path.equals("/withdraw")).count());
        // The button comes back only once the server's refusal has been handled.
        until(commit::isEnabled);
        assertTrue(commit.isEnabled());
    }

    @Test
    public void withdrawalIsCheckedAgainstTheBalanceAndTheAmountBeforeItIsSent() throws Exception {
        data("withdraw.json", OK + "{}}");
        user("0.00");
        Intent start = fromWallet(R.id.tv_tx);
        assertEquals(ActivityTX.class.getName(), start.getComponent().getClassName());
        // The wallet passes the user's balance text to ActivityTX as the balance extra.
        assertEquals("0.00", start.getStringExtra("balance"));
        ActivityTX empty = open(ActivityTX.class, start);
        type(empty, R.id.edt_price, "150");
        // A zero balance is refused before the amount is looked at, even with 150 typed.
        click(empty, R.id.tv_commit);
        assertEquals("当前没有可提现金额", ShadowToast.getTextOfLatestToast());

        user("250.00");
        start = fromWallet(R.id.tv_tx);
        ActivityTX tx = open(ActivityTX.class, start);
        // the amount is read with Integer.parseInt: the field takes whole numbers only
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) tx.findViewById(R.id.edt_price)).getInputType());
        // Checks run in this order: empty amount, below the minimum (99 fails, 150 passes), WeChat
        // account, then account name, and each step fills one more field.
        click(tx, R.id.tv_commit);
        assertEquals("情输入提现金额", ShadowToast.getTextOfLatestToast());
        type(tx, R.id.edt_price, "99");
        click(tx, R.id.tv_commit);
        assertEquals("提现金额不能低于100", ShadowToast.getTextOfLatestToast());
        type(tx, R.id.edt_price, "150");
        click(tx, R.id.tv_commit);
        assertEquals("请输入微信账号", ShadowToast.getTextOfLatestToast());
        type(tx, R.id.edt_wx, "wx_lee");
        click(tx, R.id.tv_commit);
        assertEquals("请输入账户名", ShadowToast.getTextOfLatestToast());
        // Nothing is sent while any check fails.
        assertNull(last("/withdraw"));
        type(tx, R.id.edt_name_wx, "李四");
        click(tx, R.id.tv_commit);
        // After the success toast, the request carries type 2 for WeChat, the account, the amount
        // as money and the name, and the screen finishes.
        toast("提现申请提交成功，注意查看到账情况");
        BackendStandIn.Request wx = last("/withdraw");
        assertEquals("u3", wx.fields.get("uid"));
        assertEquals("2", wx.fields.get("type"));
        assertEquals("wx_lee", wx.fields.get("account"));
        assertEquals("150", wx.fields.get("money"));
        assertEquals("李四", wx.fields.get("name"));
        assertTrue(tx.isFinishing());

        // A new screen from the same intent, switched to Alipay: the WeChat name row hides, the
        // Alipay account and name fields are read, and the type sent is 1.
        ActivityTX ali = open(ActivityTX.class, start);
        click(ali, R.id.rl_zfb);
        assertEquals(View.GONE, ali.findViewById(R.id.ll_name_wx).getVisibility());
        type(ali, R.id.edt_price, "200");
        type(ali, R.id.edt_zfb, "lee@pay.cn");
        click(ali, R.id.tv_commit);
        assertEquals("请输入账户名", ShadowToast.getTextOfLatestToast());
        type(ali, R.id.edt_name_zfb, "李四");
        click(ali, R.id.tv_commit);
        // The screen finishes after the success answer, so the request is read only then.
        until(ali::isFinishing);
        BackendStandIn.Request zfb = last("/withdraw");
        assertEquals("1", zfb.fields.get("type"));
        assertEquals("lee@pay.cn", zfb.fields.get("account"));
        assertEquals("200", zfb.fields.get("money"));
    }
}
