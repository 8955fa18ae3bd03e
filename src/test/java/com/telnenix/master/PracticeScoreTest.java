/*
 * Drives one practice chapter through the real screens under Robolectric. A fresh user opens the
 * first subject card and its first chapter, then starts on the first question of the question
 * grid. The test answers that question and asks for the score popup, then turns to the second
 * question, answers it wrongly and asks again. The answer helper waits for each question page to
 * become ready before it picks an option and submits.
 */
package com.telnenix.master;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The score popup of a practice chapter ("统计" after answering), which reports the
 * larger of the right and wrong shares of the answered questions.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeScoreTest {

    private final AppHost host = new AppHost();

    /** One right answer gives 正确率 100; one more, wrong, gives the tie as 错误率 50. */
    @Test
    public void practiceScorePopup() {
        Activity main = MockExamTest.freshUser(host);
        View root = main.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> MockExamTest.find(root, "马克思主义基本原理") != null, 15000));
        View subject = MockExamTest.find(root, "马克思主义基本原理");
        // find returns the view that holds the subject text. Climbing its parents up to the view
        // with id cardviewid reaches the clickable card, so such an ancestor must exist above that
        // text.
        while (subject.getId() != R.id.cardviewid) {
            subject = (View) subject.getParent();
        }
        subject.performClick();
        // The chapter list lives under the card's parent, not under the card itself. Item 0 is the
        // chapter whose title the popup shows below.
        ListView chapters = ((View) subject.getParent()).findViewById(R.id.childListview);
        chapters.performItemClick(null, 0, 0);
        assertTrue(AppHost.waitFor(() -> host.follow() instanceof QuestionListActivity, 15000));
        Activity list = host.top();
        GridView grid = list.findViewById(R.id.questionList_GridView);
        grid.performItemClick(null, 0, 0);
        Activity practice = host.follow();
        assertTrue(practice instanceof SubQuestionMainActivity);

        answer(practice, "1001", 1); // B, right
        host.tap("commit");
        // The chapter has three questions and one is answered, so two are left; confirming with
        // okbtn still produces the statistics.
        assertEquals("您还有2题没做，确定要统计吗？", ExamSheetTest.text(AppHost.dialog(), R.id.centerview));
        host.tap("okbtn");
        AppHost.waitFor(() -> true, 0);
        assertEquals("马克思主义基本原理", ExamSheetTest.text(AppHost.dialog(), R.id.subtitle));
        assertEquals("第一章 世界的物质性及发展规律", ExamSheetTest.text(AppHost.dialog(), R.id.childtitle));
        // One right answer out of one answered gives a right share of 100 and a wrong share of 0,
        // so the right share is the one reported.
        assertEquals("正确率", ExamSheetTest.text(AppHost.dialog(), R.id.scoretxt));
        assertEquals("100", ExamSheetTest.text(AppHost.dialog(), R.id.score));
        assertEquals("共计 3 题", ExamSheetTest.text(AppHost.dialog(), R.id.total));
        assertEquals("已答 1 题", ExamSheetTest.text(AppHost.dialog(), R.id.done));
        assertEquals("答对 1 题", ExamSheetTest.text(AppHost.dialog(), R.id.rightcount));
        assertEquals("答错 0 题", ExamSheetTest.text(AppHost.dialog(), R.id.wrongcount));
        AppHost.dialog().dismiss();

        ((android.support.v4.view.ViewPager) practice.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(practice, "1002") != null, 5000));
        answer(practice, "1002", 0); // A, the answer is C
        host.tap("commit");
        host.tap("okbtn");
        AppHost.waitFor(() -> true, 0);
        // Now one answer is right and one is wrong out of two answered, so both shares are 50. The
        // tie is reported as the wrong share.
        assertEquals("错误率", ExamSheetTest.text(AppHost.dialog(), R.id.scoretxt));
        assertEquals("50", ExamSheetTest.text(AppHost.dialog(), R.id.score));
        assertEquals("答错 1 题", ExamSheetTest.text(AppHost.dialog(), R.id.wrongcount));
    }

    /** Picks option index on the practice page of question qid and submits it. */
    static void answer(Activity practice, String qid, int index) {
        // The page takes an answer once its statistics arrived (the comment count shows).
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(practice, qid) != null && !"?评论".equals(((android.widget.TextView)
                ExamSheetTest.pageOf(practice, qid).findViewById(R.id.questiondetails_btn_commentNum)).getText().toString()), 15000));
        // The page is looked up again here because the lookup inside the wait condition is not
        // kept.
        View page = ExamSheetTest.pageOf(practice, qid);
        ListView options = page.findViewById(R.id.questiondetails_listView);
        // index serves as both the position and the id of the tapped option row.
        options.performItemClick(null, index, index);
        page.findViewById(R.id.submitview).performClick();
        AppHost.waitFor(() -> true, 0);
    }
}
