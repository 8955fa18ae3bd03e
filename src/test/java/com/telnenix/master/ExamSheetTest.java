package com.telnenix.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionCheshiActivity;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionMainActivity;
import com.telnenix.master.bean.QuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taking a mock exam (pages, answer card, hand-in) and redoing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamSheetTest {

    private final AppHost host = new AppHost();

    /**
     * A pick moves on to the next question, the answer card shows what is answered, and the
     * hand-in names the open questions, stores the sheet and opens the review, scored by the
     * server from the stored answers.
     */
    @Test
    public void takeAndHandIn() {
        MockExamTest.freshUser(host);
        Activity exam = startExam1(host);
        ViewPager pager = exam.findViewById(R.id.questiondetails_viewPager);
        pick(exam, 0, "B");
        assertEquals(1, pager.getCurrentItem());
        pick(exam, 1, "B");
        assertEquals(2, pager.getCurrentItem());
        pick(exam, 2, "A", "B", "C", "D");
        assertEquals(3, pager.getCurrentItem());

        host.tap("datika");
        GridView card = AppHost.dialog().findViewById(R.id.gridView1);
        assertEquals(5, card.getAdapter().getCount());
        assertEquals(R.drawable.shape_round_qgray, background(card, 2));
        assertEquals(R.drawable.shape_rond_egray, background(card, 3));
        card.performItemClick(null, 4, 4);
        AppHost.waitFor(() -> true, 0);
        assertEquals(4, pager.getCurrentItem());
        // The analysis question is answered on the compose screen, for this exam; once sent, its
        // page offers 修改, which opens the form again with the question's title and counter.
        assertTrue(AppHost.waitFor(() -> pageView(exam, 4) != null, 5000));
        pageView(exam, 4).findViewById(R.id.floatButton).performClick();
        Activity compose = host.follow();
        assertTrue(compose instanceof ComposeAnsActivity);
        assertEquals("2005", compose.getIntent().getStringExtra("question_id"));
        assertEquals("1", compose.getIntent().getStringExtra("examid"));
        assertEquals(1, compose.getIntent().getIntExtra("flag", 0));
        AppHost.runClock(300);
        ((TextView) compose.findViewById(R.id.editup)).setText("实践是认识的来源");
        host.tap("submit");
        host.tap("okbtn");
        assertTrue(AppHost.waitFor(compose::isFinishing, 15000));
        AppHost.runClock(300);
        MockExamTest.find(pageView(exam, 4), "修改").performClick();
        Intent edit = AppHost.nextStarted(exam);
        assertEquals("结合材料分析：如何理解实践与认识的辩证关系？", edit.getStringExtra("title"));
        assertEquals(MockExamTest.text(pageView(exam, 4), R.id.currenttxt), edit.getStringExtra("counts"));

        host.tap("commit");
        assertEquals("您还有1题没做，确定要交卷吗？", ((TextView) AppHost.dialog().findViewById(R.id.centerview)).getText().toString());
        host.tap("okbtn");
        assertTrue(AppHost.waitFor(() -> exam.isFinishing(), 15000));
        assertEquals("交卷成功", ShadowToast.getTextOfLatestToast());
        Activity review = host.follow();
        assertTrue(review instanceof SubQuestionMainActivity);
        assertTrue(AppHost.waitFor(() -> ((ViewPager) review.findViewById(R.id.questiondetails_viewPager)).getAdapter() != null, 15000));
        // The server judged the sheet: 2001 (1 point) and 2003 (2 points) right, the rest not.
        ExamReviewTest.openCard(review);
        assertEquals("3.0分", text(AppHost.dialog(), R.id.scoreStr));
        assertEquals("2", text(AppHost.dialog(), R.id.rightNum));
        assertEquals("3", text(AppHost.dialog(), R.id.wrongNum));

        Activity page = MockExamTest.openExam(host, "1", "105", MockExamTest.EXAM1);
        assertEquals("已交卷", MockExamTest.text(page, R.id.quexian));
        assertEquals("回顾试卷", MockExamTest.text(page, R.id.tiaozhuan));
    }

    /**
     * Tapping the picked option again takes the answer back (and stays on the page); the
     * prompt then counts every question open; cancelling keeps the exam open and unsent.
     */
    @Test
    public void cancelHandIn() {
        MockExamTest.freshUser(host);
        Activity exam = startExam1(host);
        ViewPager pager = exam.findViewById(R.id.questiondetails_viewPager);
        pick(exam, 0, "B");
        assertEquals(1, pager.getCurrentItem());
        pick(exam, 0, "B");
        assertEquals(0, pager.getCurrentItem());
        assertEquals("", App.questExamDataList.get(0).getOwnerAnswer());
        host.tap("commit");
        assertEquals("您还有5题没做，确定要交卷吗？", ((TextView) AppHost.dialog().findViewById(R.id.centerview)).getText().toString());
        host.tap("cancelbtn");
        AppHost.waitFor(() -> true, 0);
        assertFalse(exam.isFinishing());
        Activity page = MockExamTest.openExam(host, "1", "105", MockExamTest.EXAM1);
        assertEquals("开始考试", MockExamTest.text(page, R.id.tiaozhuan));
    }

    /**
     * Redo asks first, then starts the exam again with the paper reloaded; the new sheet
     * replaces the old one on the server.
     */
    @Test
    public void redoExam() {
        MockExamTest.freshUser(host);
        Activity exam = startExam1(host);
        pick(exam, 0, "A");
        handIn(exam);
        host.follow();

        Activity page = MockExamTest.openExam(host, "1", "105", MockExamTest.EXAM1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.chongzuo).getVisibility());
        host.tap("chongzuo");
        assertNotNull(AppHost.dialog());
        host.tap("cancle");
        AppHost.waitFor(() -> true, 0);
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
        host.tap("chongzuo");
        host.tap("continute");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Activity again = host.follow();
        assertTrue(again instanceof SubQuestionCheshiActivity);
        assertTrue(AppHost.waitFor(() -> pageView(again, 0) != null, 15000));
        assertEquals("", App.questExamDataList.get(0).getOwnerAnswer());
        pick(again, 0, "B");
        pick(again, 1, "A");
        handIn(again);
        Activity review = host.follow();
        assertTrue(AppHost.waitFor(() -> ((ViewPager) review.findViewById(R.id.questiondetails_viewPager)).getAdapter() != null, 15000));
        ExamReviewTest.openCard(review);
        assertEquals("2.0分", text(AppHost.dialog(), R.id.scoreStr));
    }

    /** A scheduled exam counts down to its end and is handed in when the time is up. */
    @Test
    public void timeUpHandsIn() {
        MockExamTest.freshUser(host);
        Activity exam = startExam(host, "5", "110", "2026考研政治限时模考");
        TextView left = exam.findViewById(R.id.timetxt);
        assertEquals(View.VISIBLE, left.getVisibility());
        // Started while the entrance is open (two hours): one to three hours of the three are left.
        assertTrue(left.getText().toString(), left.getText().toString().matches("剩余时间 0[1-3]:\\d\\d:\\d\\d"));
        long end = Long.parseLong(exam.getIntent().getStringExtra("date_end_timestamp")) * 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(end - System.currentTimeMillis() + 60_000));
        assertTrue(AppHost.waitFor(() -> exam.isFinishing(), 15000));
        assertTrue(ShadowToast.showedToast("考试时间到，自动交卷"));
        Activity page = MockExamTest.openExam(host, "5", "110", "2026考研政治限时模考");
        assertEquals("已交卷", MockExamTest.text(page, R.id.quexian));
    }

    // ---- helpers ----

    /** Opens exam 1's page, starts it and returns the exam screen once its pages are there. */
    static Activity startExam1(AppHost host) {
        return startExam(host, "1", "105", MockExamTest.EXAM1);
    }

    /** Opens an exam's page, starts it and returns the exam screen once its pages are there. */
    static Activity startExam(AppHost host, String examId, String collectionId, String title) {
        Activity page = MockExamTest.openExam(host, examId, collectionId, title);
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Activity exam = host.follow();
        assertTrue(exam instanceof SubQuestionCheshiActivity);
        assertTrue(AppHost.waitFor(() -> pageView(exam, 0) != null, 15000));
        return exam;
    }

    /** Goes to page index and picks the options with the given keys (several: then 提交). */
    static void pick(Activity exam, int index, String... keys) {
        ViewPager pager = exam.findViewById(R.id.questiondetails_viewPager);
        pager.setCurrentItem(index);
        assertTrue(AppHost.waitFor(() -> pageView(exam, index) != null, 5000));
        View page = pageView(exam, index);
        ListView options = page.findViewById(R.id.questiondetails_listView);
        for (String key : keys) {
            options.performItemClick(null, key.charAt(0) - 'A', 0);
        }
        if (keys.length > 1) {
            page.findViewById(R.id.questiondetails_btn_pushAnswer).performClick();
        }
        AppHost.waitFor(() -> true, 0);
    }

    /** Hands the sheet in through the prompt and waits until the exam screen closes. */
    static void handIn(Activity exam) {
        exam.findViewById(R.id.commit).performClick();
        AppHost.dialog().findViewById(R.id.okbtn).performClick();
        assertTrue(AppHost.waitFor(() -> exam.isFinishing(), 15000));
    }

    /** The view of the page showing question qid on the exam (or review) screen, once made. */
    static View pageOf(Activity a, String qid) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getView() != null && f.getArguments().getSerializable("questionBean") != null
                    && qid.equals(((QuestionBean.DataBean) f.getArguments().getSerializable("questionBean")).getQuestion_id())) {
                return f.getView();
            }
        }
        return null;
    }

    /** The page of question index of the running exam (its questions are App.questExamDataList). */
    static View pageView(Activity exam, int index) {
        return index < App.questExamDataList.size() ? pageOf(exam, App.questExamDataList.get(index).getQuestion_id()) : null;
    }

    static int background(GridView grid, int i) {
        View cell = grid.getAdapter().getView(i, null, grid);
        return shadowOf(cell.findViewById(R.id.textView1).getBackground()).getCreatedFromResId();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
