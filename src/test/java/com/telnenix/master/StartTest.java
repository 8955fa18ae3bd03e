package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telnenix.master.activity.AndyViewPagerActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.SplashActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.fragment.CombinationListFragment;
import com.telnenix.master.fragment.PersonalCenterFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash, consent popup, guide pages and the main shell, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppHost host = new AppHost();

    /** The start page is fetched and stored, the countdown runs and ends in the consent gate, or with the splash. */
    @Test
    public void splashStoresStartPageAndCountsDown() throws Exception {
        Activity splash = host.start(SplashActivity.class);
        assertTrue(AppHost.waitFor(() -> !"".equals(SPUtils.get(splash, ConfigUtils.boot_page, "")), 15000));
        assertFalse(new JSONObject("" + SPUtils.get(splash, ConfigUtils.boot_page, "")).optString("img_url").isEmpty());
        AppHost.runClock(1100);
        assertEquals("跳转1", ((TextView) splash.findViewById(R.id.jump)).getText().toString());
        AppHost.runClock(2500);
        // Fresh install: the consent popup holds the way on; nothing is started before agreeing.
        assertNotNull(AppHost.dialog());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Back on the splash: its countdown ends with it and opens nothing.
        SPUtils.put(splash, ConfigUtils.agree, true);
        Activity again = host.start(SplashActivity.class);
        again.onBackPressed();
        AppHost.waitFor(again::isDestroyed, 1000);
        AppHost.runClock(3500);
        assertNull(AppHost.peekStarted(again));
    }

    /** Agreeing stores "agree" and goes on to the guide pages; the links open the asset pages. */
    @Test
    public void consentAgreeStoresFlagAndLinksOpenPages() {
        Activity splash = host.start(SplashActivity.class);
        host.tap("jump");
        assertNotNull(AppHost.dialog());
        host.tap("yinsizhengce");
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebLongSaveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HttpManageApi.privacyApi, page.getStringExtra("web_url"));
        host.tap("agree");
        assertTrue((boolean) SPUtils.get(splash, ConfigUtils.agree, false));
        assertTrue(host.follow() instanceof AndyViewPagerActivity);
        assertTrue(splash.isFinishing());
    }

    /** The guide pages show on the first start only, then the main shell. */
    @Test
    public void guidePagesOnFirstStartOnly() {
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), ConfigUtils.agree, true);
        host.start(SplashActivity.class);
        host.tap("jump");
        Activity guide = host.follow();
        assertTrue(guide instanceof AndyViewPagerActivity);
        host.tap("btn_enter");
        assertTrue((boolean) SPUtils.get(guide, ConfigUtils.FIRSTSTART, false));
        assertTrue(host.follow() instanceof MainActivity);

        AppHost second = new AppHost();
        second.start(SplashActivity.class);
        second.tap("jump");
        assertTrue(second.follow() instanceof MainActivity);
    }

    /** Five tabs switch the shown fragment; back twice leaves the app. */
    @Test
    public void mainShellTabsAndDoubleBack() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("onClick", false);
        MainActivity main = (MainActivity) host.start(MainActivity.class, intent);
        assertTrue(main.findFragment(CombinationListFragment.class).isVisible());
        main.findViewById(R.id.home_tab5_nav).performClick();
        AppHost.waitFor(() -> true, 0);
        assertTrue(main.findFragment(PersonalCenterFragment.class).isVisible());
        assertFalse(main.findFragment(CombinationListFragment.class).isVisible());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AppHost.runClock(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
