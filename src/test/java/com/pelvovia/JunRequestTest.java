/*
 * Checks how JunRequest handles replies and sends requests. ParseData is fed JSON bodies directly,
 * and the Recorder shows which callback ran. The last two tests send requests through add: one
 * with no active network, the other against BackendStandIn, which answers from JSON files written
 * into a temporary folder.
 */
package com.pelvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.JunApp;
import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.github.cytetec.library.R;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = JunApp.class)
public class JunRequestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Records each callback as "kind:flag:value". */
    static class Recorder implements ARequestCallback {
        final List<String> calls = new ArrayList<>();
        /**
         * Keeps the object from the latest onSuccess, so tests can check its type and fields.
         */
        Object result;

        @Override
        public void onSuccess(int flag, Object result) {
            this.result = result;
            calls.add("success:" + flag);
        }

        @Override
        public void onFail(int flag, String msg) {
            calls.add("fail:" + flag + ":" + msg);
        }

        @Override
        public void onError(int flag, String msg) {
            // Only the flag is recorded for errors, so assertions don't depend on the error text.
            calls.add("error:" + flag);
        }
    }

    /**
     * A BaseListBean subclass with a res list, used to show that a list reply keeps totalNum from
     * the base class.
     */
    public static class Page extends BaseListBean {
        public List<String> res;
    }

    public static class Item {
        public String name;
        public int price;
    }

    private Recorder parse(String body, Class<?> cls) {
        Recorder r = new Recorder();
        // Every parse uses flag 7, so each recorded entry carries :7.
        JunRequest.ParseData(r, body, cls, 7);
        return r;
    }

    @Test
    public void serverFailureGoesToOnFailWithItsMessage() {
        Recorder r = parse("{\"ok\":false,\"message\":\"用户不存在\"}", String.class);
        assertEquals("[fail:7:用户不存在]", r.calls.toString());
    }

    @Test
    public void successIsParsedByTheRequestedType() {
        Recorder s = parse("{\"ok\":true,\"res\":\"abc\"}", String.class);
        assertEquals("abc", s.result);

        Recorder i = parse("{\"ok\":true,\"res\":42}", Integer.class);
        assertEquals("[success:7]", i.calls.toString());
        assertEquals(42, i.result);

        String whole = "{\"ok\":true,\"res\":\"r\",\"totalNum\":3}";
        // With BaseBean the result prints as the res value "r". A BaseListBean subclass keeps
        // totalNum 3 beside its list. JunBean yields the whole body string. A plain class such as
        // Item gets res parsed into it.
        assertEquals("r", parse(whole, BaseBean.class).result.toString());
        Page page = (Page) parse("{\"ok\":true,\"res\":[\"a\",\"b\"],\"totalNum\":3}", Page.class).result;
        assertEquals(3, page.totalNum);
        assertEquals(2, page.res.size());

        assertEquals(whole, parse(whole, JunBean.class).result);

        Item item = (Item) parse("{\"ok\":true,\"res\":{\"name\":\"瓷砖\",\"price\":12}}", Item.class).result;
        assertEquals("瓷砖", item.name);
        assertEquals(12, item.price);
    }

    @Test
    public void bodyThatIsNotJsonGoesToOnError() {
        // An HTML error page is not JSON, so it reaches onError, not onFail.
        assertEquals("[error:7]", parse("<html>502</html>", String.class).calls.toString());
    }

    @Test
    public void addReportsNetErrWhenOffline() {
        ConnectivityManager cm = (ConnectivityManager) JunApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, add reports net_err through onError. The overridden onError
        // skips the record list, so calls stays empty.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        final List<String> errors = new ArrayList<>();
        Recorder r = new Recorder() {
            @Override
            public void onError(int flag, String msg) {
                errors.add(msg);
            }
        };
        JunRequest.add(JunRequest.createRequest("http://203.0.113.10:8020/x", r, String.class, JunRequest.createParams(), 1), r, 1);
        assertEquals(1, errors.size());
        assertEquals(JunApp.getInstance().getString(R.string.net_err), errors.get(0));
        assertTrue(r.calls.isEmpty());
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    @Test
    public void requestsGoThroughVolleyToTheServerAndBackToTheCallback() throws Exception {
        BackendStandIn.start(tmp.getRoot());
        try {
            // Each file answers the request path of the same name: goods.json for /goods and
            // user.json for /user.
            data("goods.json", "{\"ok\":true,\"res\":{\"name\":\"瓷砖\",\"price\":12}}");
            data("user.json", "{\"ok\":false,\"message\":\"用户不存在\"}");
            Recorder item = new Recorder();
            HashMap<String, String> params = JunRequest.createParams();
            params.put("id", "5");
            // A null parameter is expected to be left out of the form, as the last assertion on
            // the note field checks.
            params.put("note", null);
            JunRequest.add(JunRequest.createRequest("http://203.0.113.10:8020/goods", item, Item.class, params, 1), item, 1);
            Recorder user = new Recorder();
            JunRequest.add(JunRequest.createRequest("http://203.0.113.10:8020/user", user, String.class, JunRequest.createParams(), 2), user, 2);
            // Replies come back through the main looper, so it runs in 20 ms steps until both
            // recorders have a call or 10 s have passed.
            for (long end = System.currentTimeMillis() + 10000; (item.calls.isEmpty() || user.calls.isEmpty()) && System.currentTimeMillis() < end; ) {
                AppRun.idle(20);
            }
            assertEquals("[success:1]", item.calls.toString());
            assertEquals("瓷砖", ((Item) item.result).name);
            assertEquals("[fail:2:用户不存在]", user.calls.toString());
            // last returns the newest request BackendStandIn received for /goods, whose form
            // fields are then checked.
            BackendStandIn.Request sent = AppRun.last("/goods");
            assertEquals("5", sent.fields.get("id"));
            assertFalse(sent.fields.containsKey("note"));
        } finally {
            BackendStandIn.stop();
        }
    }
}
