/*
 * Robolectric tests that open the question-set tab of the main screen for a new user and check
 * what each set and each group link does. sets() clicks the tab and waits until the fragment's
 * RecyclerView holds exactly three groups with the first one laid out. group(), set() and text()
 * then reach into group rows and into the GridView cells inside each row. After every click, the
 * test checks the started intent and then pops it from the activity's started queue, so the next
 * click is checked against its own intent. The second test checks that locked sets ask before
 * opening.
 */
package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.RecdationActivity;
import com.telnenix.master.activity.questionsheet.RecdationInfoActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.fragment.QuestionSetListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question sets tab (题单), and a locked set.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetListTest {

    /**
     * Each test gets its own AppHost; the locked-set test reads this instance's texts() to inspect
     * the open dialog.
     */
    private final AppHost host = new AppHost();

    /** Switches the question tab to 题单 and waits for the groups. */
    private static QuestionSetListFragment sets(Activity main) {
        main.findViewById(R.id.tvSetList).performClick();
        // The wait needs the fragment visible, three adapter items and row 0 laid out, so the
        // later row and cell lookups find real views; it fails after 15000 ms.
        assertTrue(AppHost.waitFor(() -> {
            QuestionSetListFragment f = BankSteps.find(main, QuestionSetListFragment.class);
            return f != null && f.isVisible() && f.mRecycleView.getAdapter().getItemCount() == 3 && BankSteps.laidOut(f.mRecycleView, 0) != null;
        }, 15000));
        // Looks the fragment up again, because the f found inside the lambda cannot be returned
        // from it.
        return BankSteps.find(main, QuestionSetListFragment.class);
    }

    private static View group(QuestionSetListFragment sets, int i) {
        return BankSteps.row(sets.mRecycleView, i);
    }

    private static View set(View group, int i) {
        // getChildAt counts only the GridView's attached children and returns null past the last
        // one, so i must name a cell that is on screen.
        return ((GridView) group.findViewById(R.id.mGridView)).getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Groups list their sets (paid ones badged); a set opens by its kind; a full group links to more. */
    @Test
    public void setsOpenByKind() throws Exception {
        Activity main = BankSteps.newUser(host);
        QuestionSetListFragment sets = sets(main);
        View politics = group(sets, 0);
        assertEquals("政治精选题单", text(politics, R.id.uploadtext));
        // Group 1 has no "more" link, while group 2 shows one (checked below); the two checks
        // together cover both cases.
        assertEquals(View.GONE, group(sets, 1).findViewById(R.id.uploadjumtxt).getVisibility());
        assertEquals("马原专题精练", text(set(politics, 0), R.id.itemtext));
        assertEquals(View.GONE, set(politics, 0).findViewById(R.id.fufeijingpin).getVisibility());
        // Cell 3 of the first group carries the paid badge; the locked-set test clicks this same
        // cell.
        assertEquals(View.VISIBLE, set(politics, 3).findViewById(R.id.fufeijingpin).getVisibility());

        set(politics, 0).findViewById(R.id.relciew).performClick();
        Intent series = BankSteps.started(main);
        // A series set opens the series list with the set's collection id, the group's title and
        // series "2".
        assertEquals(RecdationActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("101", series.getStringExtra("collection_id"));
        assertEquals("政治精选题单", series.getStringExtra("titleLabel"));
        assertEquals("2", series.getStringExtra("series"));
        // Pops the intent just checked, so it is not read again after the next click.
        shadowOf(main).getNextStartedActivity();

        set(politics, 2).findViewById(R.id.relciew).performClick();
        Intent single = BankSteps.started(main);
        // Cell 2 of the same group is a single set, so it opens a different activity, which takes
        // only a title.
        assertEquals(RecdationInfoActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("每日一练", single.getStringExtra("title"));
        shadowOf(main).getNextStartedActivity();

        set(group(sets, 1), 0).findViewById(R.id.relciew).performClick();
        Intent exam = BankSteps.started(main);
        // An exam set opens the exam explanation with both its exam id and its collection id.
        assertEquals(EstimateExplainActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("exam_id"));
        assertEquals("105", exam.getStringExtra("collection_id"));
        shadowOf(main).getNextStartedActivity();

        View weekly = group(sets, 2);
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.uploadjumtxt).getVisibility());
        assertEquals("更多题单", text(weekly, R.id.uploadjumtxt));
        // Group 2's "more" link opens the full list for that group's c_id, with type "1".
        weekly.findViewById(R.id.uploadjumtxt).performClick();
        Intent more = BankSteps.started(main);
        assertEquals(MoreTiDanActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("c3", more.getStringExtra("c_id"));
        assertEquals("每周精练", more.getStringExtra("titleLabel"));
        assertEquals("1", more.getStringExtra("type"));
    }

    /** A locked set asks first: a share set is shared on the spot, a paid one offers its activity. */
    @Test
    public void lockedSetsAskFirst() throws Exception {
        Activity main = BankSteps.newUser(host);
        QuestionSetListFragment sets = sets(main);
        set(group(sets, 1), 1).findViewById(R.id.relciew).performClick();
        // Set 1 of group 1 is share-locked: clicking it goes straight to sharing text that names
        // the set, with no dialog.
        assertTrue(BankSteps.shared(main).contains("分享解锁英语模考"));
        assertTrue(AppHost.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 15000));

        set(group(sets, 0), 3).findViewById(R.id.relciew).performClick();
        // The paid cell from the first test opens a dialog; its texts must include the set's name
        // and the buy option.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertTrue(host.texts().contains("名师押题题单"));
        assertTrue(host.texts().contains("购买解锁"));
    }
}
