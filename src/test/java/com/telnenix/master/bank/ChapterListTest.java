/*
 * Robolectric tests that drive the question tab's chapter list for a new user made by BankSteps,
 * then check the rows, the expand state, the intents started and the records the server holds.
 * Answers are posted before the list is loaded, so the counts on the rows include them. Each test
 * starts MainActivity through the host field, checks each started intent and then opens it with
 * host.follow() to reach QuestionListActivity, WNCQuestionActivity or SubQuestionMainActivity.
 * Small helpers read a row's text, whether a row is open, a grid cell's background and mark
 * resources, and the per-question re_do flags from the server.
 */
package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.activity.WNCQuestionActivity;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.fragment.SubjectAssignFragment;
import com.telnenix.master.fragment.WNCSubjectAssignFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chapter list of the question tab, unlocking, opening a chapter, the "my"
 * lists, the number grid and redoing a chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own host and no
     * activities carry over between tests.
     */
    private final AppHost host = new AppHost();

    /**
     * The cast to TextView means id must name a TextView inside row; a missing id gives a
     * NullPointerException instead of a failed assert.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list down once the first load has finished and waits for the rows again. */
    private static void pullDown(SubjectAssignFragment list) {
        // waitFor keeps calling autoRefresh until it returns true or 15000 ms pass, so a pull that
        // never starts fails here instead of later.
        assertTrue(AppHost.waitFor(() -> list.mRefresh.autoRefresh(), 15000));
        // The condition never holds, so this waits the full 300 ms and gives the refresh time to
        // start before the rows are looked up again.
        AppHost.waitFor(() -> false, 300);
        BankSteps.chapters(list.getActivity());
    }

    /**
     * A row counts as open when its expandable layout has non-zero height. The clock first runs
     * 500 ms so an expand or collapse animation has ended, because halfway through the height is
     * neither 0 nor full.
     */
    private static boolean expanded(View row) {
        AppHost.runClock(500);
        return row.findViewById(R.id.expandable_layout).getHeight() > 0;
    }

    /** Rows show done/total of the user's answers; an open subject expands, a locked one shows the lock. */
    @Test
    public void chapterRowsShowProgressAndExpand() throws Exception {
        Activity main = BankSteps.newUser(host);
        // Both answers fall in chapter c11 of the first subject: 1001 with B, which is right, and
        // 1003 with A.
        BankSteps.answer("1001", "B");
        BankSteps.answer("1003", "A");
        SubjectAssignFragment list = BankSteps.chapters(main);
        // The reload makes the counts below come from a load that runs after the two answers are
        // stored.
        pullDown(list);
        // Position 0 holds the shortcut banner, so the first subject is at position 1 and the
        // second at 2.
        View subject = BankSteps.row(list.mRecycleView, 1);
        assertEquals("马克思主义基本原理", text(subject, R.id.questiontitle));
        // Worked count: 2 answered out of the subject's 5 questions, split 2/3 in the first child
        // and 0/2 in the second, since 2 + 0 = 2 and 3 + 2 = 5.
        assertEquals("2/5", text(subject, R.id.main_groups_tv_num));
        ListView children = subject.findViewById(R.id.childListview);
        assertEquals("2/3", text(children.getChildAt(0), R.id.childprocessnum));
        assertEquals("0/2", text(children.getChildAt(1), R.id.childprocessnum));

        // The subject starts shut, and each click on its card toggles it.
        assertFalse(expanded(subject));
        subject.findViewById(R.id.cardviewid).performClick();
        assertTrue(expanded(subject));
        subject.findViewById(R.id.cardviewid).performClick();
        assertFalse(expanded(subject));

        // The second subject is still locked for a new user, so it has no progress view and shows
        // the lock icon.
        View locked = BankSteps.row(list.mRecycleView, 2);
        assertEquals(View.GONE, locked.findViewById(R.id.llay_progress_view).getVisibility());
        // getCreatedFromResId gives the resource id the drawable was loaded from, because the
        // Drawable objects cannot be compared directly.
        assertEquals(R.drawable.icon_password2, shadowOf(((ImageView) locked.findViewById(R.id.indicatorbottom)).getDrawable()).getCreatedFromResId());
    }

    /** A locked subject asks how to unlock and stays shut; sharing unlocks it, then it expands. */
    @Test
    public void lockedSubjectUnlocksBySharing() throws Exception {
        Activity main = BankSteps.newUser(host);
        SubjectAssignFragment list = BankSteps.chapters(main);
        // The first subject is opened here so the test can later show that the unlock redraws it
        // shut.
        BankSteps.row(list.mRecycleView, 1).findViewById(R.id.cardviewid).performClick();
        View locked = BankSteps.row(list.mRecycleView, 2);
        locked.findViewById(R.id.cardviewid).performClick();
        // A locked card brings up a dialog instead of opening. The test waits for it and then
        // checks that the row stayed shut.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertFalse(expanded(locked));

        // The dialog's img view starts the share, and the text handed to the share must name the
        // chapter being unlocked.
        host.tap("img");
        assertTrue(BankSteps.shared(main).contains("分享解锁马原进阶章节"));
        // Each poll looks the row up again because laidOut can give null while the list rebuilds,
        // and a View held from before the unlock may no longer be the one shown.
        assertTrue(AppHost.waitFor(() -> {
            View row = BankSteps.laidOut(list.mRecycleView, 2);
            return row != null && row.findViewById(R.id.llay_progress_view).getVisibility() == View.VISIBLE;
        }, 15000));
        // Looked up again because the rows were rebound after the unlock.
        View unlocked = BankSteps.row(list.mRecycleView, 2);
        unlocked.findViewById(R.id.cardviewid).performClick();
        assertTrue(expanded(unlocked));
        // The unlock redrew every row shut; one tap opens the one that was open before.
        View open = BankSteps.row(list.mRecycleView, 1);
        assertFalse(expanded(open));
        open.findViewById(R.id.cardviewid).performClick();
        assertTrue(expanded(open));

        // The server keeps the unlock: a new load shows the subject open.
        pullDown(list);
        assertEquals(View.VISIBLE, BankSteps.row(list.mRecycleView, 2).findViewById(R.id.llay_progress_view).getVisibility());
    }

    /** A child chapter loads its questions (DES) and the user's answers, then opens the number grid. */
    @Test
    public void childChapterOpensNumberGrid() throws Exception {
        Activity main = BankSteps.newUser(host);
        BankSteps.answer("1001", "B");
        SubjectAssignFragment list = BankSteps.chapters(main);
        View subject = BankSteps.row(list.mRecycleView, 1);
        subject.findViewById(R.id.cardviewid).performClick();
        BankSteps.tapItem(subject.findViewById(R.id.childListview), 0);
        // The intent is checked first, then host.follow() below turns it into a running
        // QuestionListActivity.
        Intent grid = BankSteps.started(main);
        assertEquals(QuestionListActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("马克思主义基本原理", grid.getStringExtra("subName"));
        assertEquals("第一章 世界的物质性及发展规律", grid.getStringExtra("childName"));
        assertEquals("s1", grid.getStringExtra("subject_id"));
        assertEquals("c11", grid.getStringExtra("chapter_id"));
        // all is the type for a chapter opened from the main list; the wrong-answer list passes
        // error instead.
        assertEquals("all", grid.getStringExtra("type"));
        // The questions are read back from the static App.mQuestionInfoData JSON string, and the
        // TypeToken lets Gson build a List of DataBean and not a list of maps.
        List<QuestionBean.DataBean> questions = new Gson().fromJson(App.mQuestionInfoData, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());
        assertEquals(3, questions.size());
        assertEquals("物质的唯一特性是", questions.get(0).getTitle());
        // 1001 answered B comes back with isRight 1, and the unanswered 1002 has an empty owner
        // answer.
        assertEquals("B", questions.get(0).getOwnerAnswer());
        assertEquals(1, questions.get(0).getIsRight());
        assertEquals("", questions.get(1).getOwnerAnswer());
        assertTrue(host.follow() instanceof QuestionListActivity);
        assertNull(AppHost.dialog());
    }

    /**
     * Waits up to 5 s for at least i + 1 cells. If they never come, getChildAt returns null and
     * the caller fails when it reads that cell.
     */
    private static View cell(QuestionListActivity grid, int i) {
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        AppHost.waitFor(() -> cells.getChildCount() > i, 5000);
        return cells.getChildAt(i);
    }

    private static int background(View cell) {
        return shadowOf(cell.findViewById(R.id.questionList_item_tv).getBackground()).getCreatedFromResId();
    }

    private static int mark(View cell) {
        ImageView mark = cell.findViewById(R.id.rightimg);
        // 0 means no mark. Resource ids are never 0, so callers can compare the result with
        // drawable ids directly.
        return mark.getVisibility() != View.VISIBLE ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /** The user's answer records of a chapter on the server: question id -> re_do. */
    private static Map<String, String> redoFlags(String chapterId) throws Exception {
        JSONArray data = BankSteps.post("https://api.studyapp.example/question/main/getUserAnswer", "chapter_id", chapterId).getJSONArray("data");
        Map<String, String> out = new HashMap<>();
        // If a question_id appears twice, the later record wins because put overwrites.
        for (int i = 0; i < data.length(); i++) {
            out.put(data.getJSONObject(i).getString("question_id"), data.getJSONObject(i).getString("re_do"));
        }
        return out;
    }

    /** The "错题" shortcut lists the chapters holding wrong answers; a child opens those questions. */
    @Test
    public void wrongAnswerListOpensItsQuestions() throws Exception {
        Activity main = BankSteps.newUser(host);
        // 1001 with B is right and 1003 with A is wrong, which leaves exactly one wrong answer.
        BankSteps.answer("1001", "B");
        BankSteps.answer("1003", "A");
        SubjectAssignFragment list = BankSteps.chapters(main);
        // The first child of the banner in row 0 is the wrong-answer shortcut.
        ViewGroup shortcuts = BankSteps.row(list.mRecycleView, 0).findViewById(R.id.bannerview);
        assertEquals("错题", ((TextView) shortcuts.getChildAt(0).findViewById(R.id.banneritem)).getText().toString());
        shortcuts.getChildAt(0).performClick();
        BankSteps.started(main);
        Activity wnc = host.follow();
        assertTrue(wnc instanceof WNCQuestionActivity);
        assertEquals("我的错题", ((TextView) wnc.findViewById(R.id.title)).getText().toString());
        WNCSubjectAssignFragment wrong = BankSteps.find(wnc, WNCSubjectAssignFragment.class);
        assertTrue(AppHost.waitFor(() -> BankSteps.laidOut(wrong.mRecycleView, 0) != null, 15000));
        // Only the subject that holds a wrong answer is listed.
        assertEquals(1, wrong.mRecycleView.getAdapter().getItemCount());
        View subject = BankSteps.row(wrong.mRecycleView, 0);
        assertEquals("马克思主义基本原理", text(subject, R.id.questiontitle));
        assertEquals("错1题", text(subject, R.id.main_groups_tv_num));
        ListView children = subject.findViewById(R.id.childListview);
        assertEquals(1, children.getAdapter().getCount());
        // Here a child row shows its count of wrong answers, 1, instead of done/total.
        assertEquals("1", text(children.getChildAt(0), R.id.childprocessnum));

        // This list opens a subject through groupview rather than cardviewid.
        subject.findViewById(R.id.groupview).performClick();
        BankSteps.tapItem(children, 0);
        assertNotNull(BankSteps.started(wnc));
        QuestionListActivity grid = (QuestionListActivity) host.follow();
        // The error type limits the grid to the wrong answers: one cell, marked wrong.
        assertEquals("error", grid.getIntent().getStringExtra("type"));
        assertEquals(1, ((GridView) grid.findViewById(R.id.questionList_GridView)).getAdapter().getCount());
        assertEquals(R.drawable.wrong, mark(cell(grid, 0)));
        // A list's pager has no hand-in.
        BankSteps.tapItem(grid.findViewById(R.id.questionList_GridView), 0);
        BankSteps.started(grid);
        // The commit button is INVISIBLE rather than GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, host.follow().findViewById(R.id.commit).getVisibility());
    }

    /** A visitor's tap on a chapter asks to log in first and opens nothing. */
    @Test
    public void visitorTapOpensLogin() {
        // No newUser call is made, so nobody is logged in. The onClick extra is set to false, as
        // QuestionHomeTest also does.
        Activity main = host.start(MainActivity.class, new Intent(BankSteps.app(), MainActivity.class).putExtra("onClick", false));
        View subject = BankSteps.row(BankSteps.chapters(main).mRecycleView, 1);
        subject.findViewById(R.id.cardviewid).performClick();
        assertEquals(LoginActivity.class.getName(), BankSteps.started(main).getComponent().getClassName());
        assertFalse(expanded(subject));
    }

    /** The grid marks right, wrong and open questions; a cell opens the question pager there. */
    @Test
    public void numberGridShowsAnswerStates() throws Exception {
        Activity main = BankSteps.newUser(host);
        // 1001 with B is right, 1002 with A is wrong, and 1003 stays open, which gives one cell in
        // each state.
        BankSteps.answer("1001", "B");
        BankSteps.answer("1002", "A");
        QuestionListActivity grid = BankSteps.openChapter(host, BankSteps.chapters(main), 0);
        assertEquals("马克思主义基本原理", ((TextView) grid.findViewById(R.id.title)).getText().toString());
        assertEquals("第一章 世界的物质性及发展规律", ((TextView) grid.findViewById(R.id.questionList_tv_title)).getText().toString());
        assertEquals("1", ((TextView) cell(grid, 0).findViewById(R.id.questionList_item_tv)).getText().toString());
        // Answered cells share the yellow background and differ only in their mark. The open cell
        // is gray with no mark.
        assertEquals(R.drawable.quest_yellow, background(cell(grid, 0)));
        assertEquals(R.drawable.right, mark(cell(grid, 0)));
        assertEquals(R.drawable.quest_yellow, background(cell(grid, 1)));
        assertEquals(R.drawable.wrong, mark(cell(grid, 1)));
        assertEquals(R.drawable.question_gray, background(cell(grid, 2)));
        assertEquals(0, mark(cell(grid, 2)));

        // Tapping cell 1 passes index 1 as mCurrentItem, so the pager opens at the second
        // question.
        BankSteps.tapItem(grid.findViewById(R.id.questionList_GridView), 1);
        Intent pager = BankSteps.started(grid);
        assertEquals(SubQuestionMainActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("mCurrentItem", -1));
        assertEquals("all", pager.getStringExtra("type"));
        assertEquals("第一章 世界的物质性及发展规律", pager.getStringExtra("childName"));
    }

    /** A subjective answer not yet marked right or wrong by the user shows as a black cell. */
    @Test
    public void unmarkedSubjectiveAnswerIsBlack() throws Exception {
        Activity main = BankSteps.newUser(host);
        // The subjective answer for 1005 is posted straight to the server as a JSON list of topic
        // answers with no images, and it carries no right or wrong mark.
        BankSteps.post("https://api.quizapp.example/question/main/postAnalysis", "question_id", "1005",
                "answer", "[{\"topic_id\":\"t1005a\",\"answer\":\"两次飞跃\",\"answer_img\":[]}]");
        // Child 1 holds 1004 and 1005: the untouched 1004 stays gray, while 1005, answered but
        // unmarked, turns black with no mark.
        QuestionListActivity grid = BankSteps.openChapter(host, BankSteps.chapters(main), 1);
        assertEquals(R.drawable.question_gray, background(cell(grid, 0)));
        assertEquals(R.drawable.shape_rond_question_black, background(cell(grid, 1)));
        assertEquals(0, mark(cell(grid, 1)));
    }

    /** Redo asks first, then clears the chapter here, in the chapter list and on the server. */
    @Test
    public void redoClearsChapter() throws Exception {
        Activity main = BankSteps.newUser(host);
        BankSteps.answer("1001", "B");
        BankSteps.answer("1002", "A");
        SubjectAssignFragment list = BankSteps.chapters(main);
        pullDown(list);
        QuestionListActivity grid = BankSteps.openChapter(host, list, 0);
        // redoTxt only asks; nothing is cleared until okbtn is tapped.
        host.tap("redoTxt");
        assertEquals("是否确定重做章节下所有题", ((TextView) AppHost.dialog().findViewById(R.id.centerview)).getText().toString());
        host.tap("okbtn");
        AppHost.waitFor(() -> true, 0);
        // All three cells of c11 are back to gray.
        for (int i = 0; i < 3; i++) {
            assertEquals(R.drawable.question_gray, background(cell(grid, i)));
        }
        // The chapter list hears the new counts at once.
        ListView children = BankSteps.row(list.mRecycleView, 1).findViewById(R.id.childListview);
        // Worked counts: child 0 drops from 2/3 to 0/3 and the subject from 2/5 to 0/5.
        assertTrue(AppHost.waitFor(() -> children.getChildAt(0) != null && "0/3".equals(text(children.getChildAt(0), R.id.childprocessnum)), 5000));
        assertEquals("0/5", text(BankSteps.row(list.mRecycleView, 1), R.id.main_groups_tv_num));
        // The server forgets them too.
        assertTrue(AppHost.waitFor(() -> "1".equals(redoFlags("c11").get("1001")) && "1".equals(redoFlags("c11").get("1002")), 15000));
    }

    /** Redo from the wrong-answer list names the wrong answers and redoes only those. */
    @Test
    public void redoFromWrongListRedoesWrongOnly() throws Exception {
        Activity main = BankSteps.newUser(host);
        // For 1001, A is wrong (B is right); for 1002, C is right, so only 1001 counts as a wrong
        // answer.
        BankSteps.answer("1001", "A");
        BankSteps.answer("1002", "C");
        SubjectAssignFragment list = BankSteps.chapters(main);
        ((ViewGroup) BankSteps.row(list.mRecycleView, 0).findViewById(R.id.bannerview)).getChildAt(0).performClick();
        BankSteps.started(main);
        Activity wnc = host.follow();
        WNCSubjectAssignFragment wrong = BankSteps.find(wnc, WNCSubjectAssignFragment.class);
        assertTrue(AppHost.waitFor(() -> BankSteps.laidOut(wrong.mRecycleView, 0) != null, 15000));
        View subject = BankSteps.row(wrong.mRecycleView, 0);
        subject.findViewById(R.id.groupview).performClick();
        BankSteps.tapItem(subject.findViewById(R.id.childListview), 0);
        assertNotNull(BankSteps.started(wnc));
        host.follow();
        host.tap("redoTxt");
        assertEquals("是否确定重做本章节下所有的错题", ((TextView) AppHost.dialog().findViewById(R.id.centerview)).getText().toString());
        host.tap("okbtn");
        // The wrong 1001 gets re_do 1, while 1002, answered right, keeps 0.
        assertTrue(AppHost.waitFor(() -> "1".equals(redoFlags("c11").get("1001")), 15000));
        assertEquals("0", redoFlags("c11").get("1002"));
    }
}
