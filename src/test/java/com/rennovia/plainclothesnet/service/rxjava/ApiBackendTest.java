/*
 * Runs Api's services through RxHelper.handleResult against BackendStandIn, which starts on an
 * empty temporary folder before each test and stops after it. Each test writes the JSON a path
 * should return and subscribes a Result. It then waits for that Result on the main looper and
 * checks either the unwrapped res or the error.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import android.app.Application;

import com.rennovia.plainclothesnet.AppRun;
import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.bean.ShufflingBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Api + RxHelper + the first-commit services against the backend stand-in (the network core needs no MyApplication). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiBackendTest {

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
    public void listCallDeliversBeans() throws Exception {
        // getUrl("14") is answered from common/lunbo.json, and handleResult passes on only the res
        // array, parsed into two ShufflingBeans.
        data("common/lunbo.json", "{\"ok\":true,\"message\":\"\",\"res\":["
                + "{\"img\":\"/upload/a.png\",\"href\":\"http://example.org/a\",\"isHref\":\"1\"},"
                + "{\"img\":\"/upload/b.png\",\"href\":\"\",\"isHref\":\"0\"}]}");
        Result<ArrayList<ShufflingBean>> r = new Result<ArrayList<ShufflingBean>>();
        Api.create().apiService.getUrl("14")
                .compose(RxHelper.<ArrayList<ShufflingBean>>handleResult())
                .subscribe(r);
        r.await();
        assertEquals(2, r.value.get().size());
        assertEquals("/upload/a.png", r.value.get().get(0).getImg());
        assertEquals("0", r.value.get().get(1).getIsHref());
    }

    @Test
    public void okFalseDeliversServerMessage() throws Exception {
        data("common/lunbo.json", "{\"ok\":false,\"message\":\"暂无轮播图\"}");
        Result<ArrayList<ShufflingBean>> r = new Result<ArrayList<ShufflingBean>>();
        // With ok false, handleResult turns the reply's message into a ServerException instead of
        // a value.
        Api.create().apiService.getUrl("14").compose(RxHelper.handleResult()).subscribe(r);
        r.await();
        assertTrue(r.error.get() instanceof ServerException);
        assertEquals("暂无轮播图", r.error.get().getMessage());
    }

    @Test
    public void absoluteUrlReachesStandInWithFormFields() throws Exception {
        data("signPoint.json", "{\"ok\":true,\"message\":\"\",\"res\":15}");
        Result<Integer> r = new Result<Integer>();
        // getAwardPoints posts the uid as a form field to /signPoint, and the res of 15 comes back
        // as an Integer.
        Api.create().userService.getAwardPoints("u42").compose(RxHelper.<Integer>handleResult()).subscribe(r);
        r.await();
        assertEquals(Integer.valueOf(15), r.value.get());
        // Index 0 is taken as this call's request, the only one the test makes.
        BackendStandIn.Request last = BackendStandIn.requests().get(0);
        assertEquals("POST", last.method);
        assertEquals("/signPoint", last.path);
        assertEquals("u42", last.fields.get("uid"));
    }

    private void data(String path, String json) throws Exception {
        AppRun.write(new File(tmp.getRoot(), path), json);
    }

    /** Keeps what arrives; await() runs the main looper until it has arrived. */
    static class Result<T> extends Subscriber<T> {
        /**
         * value and error may be set on a thread other than the test's and are read after await.
         * AtomicReference and the volatile done make those writes visible.
         */
        final AtomicReference<T> value = new AtomicReference<T>();
        final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
        volatile boolean done;

        @Override
        public void onNext(T t) {
            value.set(t);
        }

        @Override
        public void onError(Throwable e) {
            error.set(e);
            // Either terminal event ends the wait; onNext alone does not.
            done = true;
        }

        @Override
        public void onCompleted() {
            done = true;
        }

        /**
         * Runs queued main-looper work every 10 ms until onCompleted or onError has fired, and
         * fails the test if 10 s pass first.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue("no result within 10 s", done);
        }
    }
}
