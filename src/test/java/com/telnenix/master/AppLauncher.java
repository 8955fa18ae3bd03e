package com.telnenix.master;

import com.telnenix.master.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a user does (README: "Start the app"): SplashActivity under Robolectric, the
 * stand-in server up. Prints the texts of the screen it reaches and writes target/screen-0.png;
 * then taps the view ids given in -Dtaps=id1,id2,... in order, printing and shooting after each.
 * Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost host = new AppHost();
        host.start(SplashActivity.class);
        settle(host);
        show(host, 0);
        String taps = System.getProperty("taps", "");
        int n = 0;
        for (String id : taps.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            host.tap(id.trim());
            settle(host);
            show(host, ++n);
        }
    }

    /** Lets the looper and clock run, following the screens the app opens. */
    private static void settle(AppHost host) {
        for (int i = 0; i < 10; i++) {
            AppHost.waitFor(() -> false, 500);
            AppHost.runClock(1000);
            host.follow();
        }
    }

    private static void show(AppHost host, int n) throws Exception {
        System.out.println("=== screen " + n + ": " + host.top().getClass().getSimpleName()
                + (AppHost.dialog() != null ? " + popup" : ""));
        System.out.print(host.texts());
        File png = new File("target/screen-" + n + ".png");
        host.screenshot(png);
        System.out.println("=== screenshot " + png.getAbsolutePath());
    }
}
