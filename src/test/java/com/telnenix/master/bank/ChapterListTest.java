package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.fragment.SubjectAssignFragment;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs B-4 to B-9: the chapter list of the question tab, unlocking, opening a chapter, the "my"
 * lists, the number grid and redoing a chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    private final AppHost host = new AppHost();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list down once the first load has finished and waits for the rows again. */
    private static void pullDown(SubjectAssignFragment list) {
        assertTrue(AppHost.waitFor(() -> list.mRefresh.autoRefresh(), 15000));
        AppHost.waitFor(() -> false, 300);
        BankSteps.chapters(list.getActivity());
    }

    private static boolean expanded(View row) {
        AppHost.runClock(500);
        return row.findViewById(R.id.expandable_layout).getHeight() > 0;
    }

    /** B-4: rows show done/total of the user's answers; an open subject expands, a locked one shows the lock. */
    @Test
    public void chapterRowsShowProgressAndExpand() throws Exception {
        Activity main = BankSteps.newUser(host);
        BankSteps.answer("1001", "B");
        BankSteps.answer("1003", "A");
        SubjectAssignFragment list = BankSteps.chapters(main);
        pullDown(list);
        View subject = BankSteps.row(list.mRecycleView, 1);
        assertEquals("马克思主义基本原理", text(subject, R.id.questiontitle));
        assertEquals("2/5", text(subject, R.id.main_groups_tv_num));
        ListView children = subject.findViewById(R.id.childListview);
        assertEquals("2/3", text(children.getChildAt(0), R.id.childprocessnum));
        assertEquals("0/2", text(children.getChildAt(1), R.id.childprocessnum));

        assertFalse(expanded(subject));
        subject.findViewById(R.id.cardviewid).performClick();
        assertTrue(expanded(subject));
        subject.findViewById(R.id.cardviewid).performClick();
        assertFalse(expanded(subject));

        View locked = BankSteps.row(list.mRecycleView, 2);
        assertEquals(View.GONE, locked.findViewById(R.id.llay_progress_view).getVisibility());
        assertEquals(R.drawable.icon_password2, shadowOf(((ImageView) locked.findViewById(R.id.indicatorbottom)).getDrawable()).getCreatedFromResId());
    }

    /** B-5: a locked subject asks how to unlock and stays shut; sharing unlocks it, then it expands. */
    @Test
    public void lockedSubjectUnlocksBySharing() throws Exception {
        Activity main = BankSteps.newUser(host);
        SubjectAssignFragment list = BankSteps.chapters(main);
        View locked = BankSteps.row(list.mRecycleView, 2);
        locked.findViewById(R.id.cardviewid).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertFalse(expanded(locked));

        host.tap("img");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(AppHost.waitFor(() -> BankSteps.row(list.mRecycleView, 2).findViewById(R.id.llay_progress_view).getVisibility() == View.VISIBLE, 15000));
        View unlocked = BankSteps.row(list.mRecycleView, 2);
        unlocked.findViewById(R.id.cardviewid).performClick();
        assertTrue(expanded(unlocked));

        // The server keeps the unlock: a new load shows the subject open.
        pullDown(list);
        assertEquals(View.VISIBLE, BankSteps.row(list.mRecycleView, 2).findViewById(R.id.llay_progress_view).getVisibility());
    }

    /** B-6: a child chapter loads its questions (DES) and the user's answers, then opens the number grid. */
    @Test
    public void childChapterOpensNumberGrid() throws Exception {
        Activity main = BankSteps.newUser(host);
        BankSteps.answer("1001", "B");
        SubjectAssignFragment list = BankSteps.chapters(main);
        View subject = BankSteps.row(list.mRecycleView, 1);
        subject.findViewById(R.id.cardviewid).performClick();
        BankSteps.tapItem(subject.findViewById(R.id.childListview), 0);
        assertTrue(AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 15000));
        Intent grid = shadowOf(main).peekNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("马克思主义基本原理", grid.getStringExtra("subName"));
        assertEquals("第一章 世界的物质性及发展规律", grid.getStringExtra("childName"));
        assertEquals("s1", grid.getStringExtra("subject_id"));
        assertEquals("c11", grid.getStringExtra("chapter_id"));
        assertEquals("all", grid.getStringExtra("type"));
        List<QuestionBean.DataBean> questions = new Gson().fromJson(App.mQuestionInfoData, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());
        assertEquals(3, questions.size());
        assertEquals("物质的唯一特性是", questions.get(0).getTitle());
        assertEquals("B", questions.get(0).getOwnerAnswer());
        assertEquals(1, questions.get(0).getIsRight());
        assertEquals("", questions.get(1).getOwnerAnswer());
        assertTrue(host.follow() instanceof QuestionListActivity);
        assertNull(AppHost.dialog());
    }
}
