package com.rennovia.plainclothesnet;

import com.rennovia.plainclothesnet.backend.BackendStandIn;
import com.rennovia.plainclothesnet.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the backend stand-in serves stubs/backend-data, then the application and the launcher
 * MainActivity start under Robolectric; prints what the screen shows and saves
 * target/screenshots/start.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn.start(new File("stubs/backend-data"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppRun.idle(3000);
            System.out.println("==== screen ====");
            for (String text : AppRun.texts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
            System.out.println("==== requests ====");
            for (BackendStandIn.Request r : BackendStandIn.requests()) {
                System.out.println(r);
            }
            AppRun.screenshot(activity, new File("target/screenshots/start.png"));
        } finally {
            BackendStandIn.stop();
        }
    }
}
