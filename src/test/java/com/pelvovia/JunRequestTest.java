package com.pelvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.JunApp;
import com.github.cytetec.library.R;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = JunApp.class)
public class JunRequestTest {

    /** Records each callback as "kind:flag:value". */
    static class Recorder implements ARequestCallback {
        final List<String> calls = new ArrayList<>();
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
            calls.add("error:" + flag);
        }
    }

    public static class Page extends BaseListBean {
        public List<String> res;
    }

    public static class Item {
        public String name;
        public int price;
    }

    private Recorder parse(String body, Class<?> cls) {
        Recorder r = new Recorder();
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
        assertEquals("[error:7]", parse("<html>502</html>", String.class).calls.toString());
    }

    @Test
    public void addReportsNetErrWhenOffline() {
        ConnectivityManager cm = (ConnectivityManager) JunApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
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
}
