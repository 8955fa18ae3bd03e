/*
 * Robolectric tests for the question tab's home fragment: its share action and a book banner whose
 * data SplashActivity stores in SPUtils under ConfigUtils.book. main() starts MainActivity with
 * nobody logged in, host.login gives a logged-in one, and home() returns the fragment only once it
 * shows its share label. The banner tests run SplashActivity first so the stored banner exists.
 * The dismissal test then checks that the time stored under DISMESS_TIME keeps the banner hidden
 * in a later MainActivity.
 */
package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnenix.master.AppHost;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.SplashActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.fragment.QuestionHomeNewFragment;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The question home page's share button and book banner.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionHomeTest {

    private final AppHost host = new AppHost();

    private Activity main() {
        // No login is done, so the activity runs as a visitor. The onClick extra is set to false.
        Intent intent = new Intent(BankSteps.app(), MainActivity.class).putExtra("onClick", false);
        return host.start(MainActivity.class, intent);
    }

    private static QuestionHomeNewFragment home(Activity main) {
        // The fragment and its iconseach view may not exist yet, so each poll looks them up again
        // until iconseach reads the share label.
        assertTrue(AppHost.waitFor(() -> {
            QuestionHomeNewFragment f = BankSteps.find(main, QuestionHomeNewFragment.class);
            return f != null && f.iconseach != null && "分享".equals(f.iconseach.getText().toString());
        }, 15000));
        // The fragment is looked up once more because the lambda's result cannot leave it.
        return BankSteps.find(main, QuestionHomeNewFragment.class);
    }

    /** The start page as SplashActivity stores it, book banner included. */
    private void storeStartPage() {
        host.start(SplashActivity.class);
        // Done once the stored book value differs from the empty default passed to get.
        assertTrue(AppHost.waitFor(() -> !"".equals(SPUtils.get(BankSteps.app(), ConfigUtils.book, "")), 15000));
    }

    /** 分享 opens the share sheet; a target hands the app's download link to the share chooser. */
    @Test
    public void shareButtonSharesAppLink() {
        Activity main = main();
        // Clicking iconseach opens the share sheet as a dialog.
        home(main).iconseach.performClick();
        assertNotNull(AppHost.dialog());
        // Picking one target builds the share text with the app's name and download link and
        // closes the dialog.
        host.tap("dialog_share_btn_wechat");
        String text = BankSteps.shared(main);
        assertTrue(text.contains("考研季-考研政治学习平台"));
        assertTrue(text.contains("http://api.app-host.example/app/download.html"));
        assertNull(AppHost.dialog());
    }

    /** The stored book banner shows and opens its mock exam; closed, it stays away on the next start. */
    @Test
    public void bookBannerOpensExamAndStaysClosed() throws Exception {
        storeStartPage();
        // Logged in, so the banner opens the exam rather than the login screen.
        Activity main = host.login("13800000001", BankSteps.PASSWORD);
        QuestionHomeNewFragment home = home(main);
        assertEquals(View.VISIBLE, home.rl_buy_book.getVisibility());
        home.rl_buy_book.performClick();
        Intent exam = BankSteps.started(main);
        assertEquals(EstimateExplainActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("exam_id"));
        assertEquals("105", exam.getStringExtra("collection_id"));
        assertEquals("2026考研政治全真模拟卷（一）", exam.getStringExtra("title"));
        // Only the end of the question_file path is checked.
        assertTrue(exam.getStringExtra("question_file").endsWith("/exam/paper/1"));

        // tv_delete hides the banner and stores a dismissal time above 0. A second MainActivity
        // made after that keeps the banner GONE.
        home.tv_delete.performClick();
        assertEquals(View.GONE, home.rl_buy_book.getVisibility());
        assertTrue((Long) SPUtils.get(main, ConfigUtils.DISMESS_TIME, 0L) > 0);
        assertEquals(View.GONE, home(main()).rl_buy_book.getVisibility());
    }

    /** The mock-exam banner asks a visitor to log in first. */
    @Test
    public void bookBannerNeedsLogin() {
        storeStartPage();
        Activity main = main();
        QuestionHomeNewFragment home = home(main);
        // The stored banner is shown here too, but for a visitor the click starts LoginActivity.
        home.rl_buy_book.performClick();
        assertEquals(LoginActivity.class.getName(), BankSteps.started(main).getComponent().getClassName());
    }
}
