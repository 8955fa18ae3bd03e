package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.questionsheet.estimater.RankingActivity;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionMainActivity;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.httpManage.HttpManagerService;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing a handed-in paper (objective and subjective pages), the answer
 * card, the ranking, the statistics and their drill-down. Seed sheets of exam 1: user 2 scored
 * 4 objective + 8 rated subjective points, users 3 and 4 5 points each (3 was faster).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamReviewTest {

    private final AppHost host = new AppHost();

    /** The exam page of a handed-in free exam opens the review with the user's answers. */
    @Test
    public void reviewFromExamPage() {
        Activity review = reviewAs(host, "13800000002");
        ViewPager pager = review.findViewById(R.id.questiondetails_viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        View first = ExamSheetTest.pageOf(review, "2001");
        assertEquals("2001.马克思主义最鲜明的政治立场是", MockExamTest.text(first, R.id.questiondetails_tv_childTitle));
        // User 2 answered B, which is right: B green, the rest plain.
        assertEquals(R.drawable.select_green, mark(first, 1));
        assertEquals(R.drawable.no_select, mark(first, 0));
    }

    /**
     * An estimate exam, once unlocked and handed in, opens its review at once, without
     * waiting for the exam's end.
     */
    @Test
    public void reviewEstimateExam() {
        MockExamTest.freshUser(host);
        Activity page = MockExamTest.openExam(host, "2", "106", "2026考研英语阅读模考");
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("img");
        assertTrue(AppHost.waitFor(() -> "开始考试".equals(MockExamTest.text(page, R.id.tiaozhuan)), 15000));
        shadowOf(page).getNextStartedActivity(); // the share chooser
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Activity exam = host.follow();
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageView(exam, 0) != null, 15000));
        ExamSheetTest.pick(exam, 0, "B");
        ExamSheetTest.handIn(exam);
        shadowOf(exam).getNextStartedActivity(); // the review after the hand-in

        Activity done = MockExamTest.openExam(host, "2", "106", "2026考研英语阅读模考");
        assertEquals("已交卷", MockExamTest.text(done, R.id.quexian));
        host.tap("tiaozhuan");
        Intent review = shadowOf(done).getNextStartedActivity();
        assertEquals(SubQuestionMainActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("2", review.getStringExtra("exam_id"));
        Activity screen = host.start(SubQuestionMainActivity.class, review);
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(screen, "2101") != null, 15000));
        View first = ExamSheetTest.pageOf(screen, "2101");
        assertEquals("阅读理解Text 1", MockExamTest.text(first, R.id.questiontype));
        assertEquals(R.drawable.select_green, mark(first, 1));
    }

    /**
     * A wrong pick is red next to the green right answer; answer, outline, restore and the
     * statistics of all hand-ins show; comments and the restore pages open.
     */
    @Test
    public void objectivePage() {
        Activity review = reviewAs(host, "13800000003");
        View page = ExamSheetTest.pageOf(review, "2001");
        assertEquals(R.drawable.select_red, mark(page, 0));
        assertEquals(R.drawable.select_green, mark(page, 1));
        assertEquals("[正确答案]  B", MockExamTest.text(page, R.id.questiondetails_tv_Answer));
        assertEquals("[答案解析]  (B对)。", MockExamTest.text(page, R.id.questiondetails_tv_contents));
        // No page-marked outline for this question: the outline row stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.questiondetails_tv_outline).getVisibility());
        String restore = MockExamTest.text(page, R.id.questiondetails_tv_content_ques);
        assertTrue(restore, restore.startsWith("[大纲还原] 马克思主义的政治立场(P8)"));
        assertTrue(Pattern.matches("统计：全部考生作答\\d+次，对\\d+次，正确率[\\d.]+%",
                MockExamTest.text(page, R.id.questiondetails_tv_statistics)));

        TextView restoreView = page.findViewById(R.id.questiondetails_tv_content_ques);
        ClickableSpan[] marks = ((Spanned) restoreView.getText()).getSpans(0, restoreView.length(), ClickableSpan.class);
        assertEquals(1, marks.length);
        marks[0].onClick(restoreView);
        AppHost.waitFor(() -> true, 0);
        assertNotNull(AppHost.dialog());
        AppHost.dialog().dismiss();

        page.findViewById(R.id.questiondetails_btn_commentNum).performClick();
        Intent comments = shadowOf(review).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("2001", comments.getStringExtra("obj_id"));
        assertEquals("5", comments.getStringExtra("module_type"));
        page.findViewById(R.id.btn_comment).performClick();
        Intent write = shadowOf(review).getNextStartedActivity();
        assertEquals(PublicCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("2001", write.getStringExtra("obj_id"));
    }

    /**
     * An analysis question not rated yet offers 做对了/做错了; the mark is stored and shows
     * on the next review; a label picked in the label box is stored for the question.
     */
    @Test
    public void subjectivePageSelfMarkAndLabel() {
        MockExamTest.freshUser(host);
        Activity exam = ExamSheetTest.startExam1(host);
        ExamSheetTest.handIn(exam);
        Activity review = host.follow();
        View page = subjectivePage(review);
        assertEquals("分析题", MockExamTest.text(page, R.id.questiontype));
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_viewok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lineview).getVisibility());
        page.findViewById(R.id.zuoduil).performClick();
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.lineview).getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, page.findViewById(R.id.line_viewok).getVisibility());

        assertTrue(AppHost.waitFor(() -> "标签：".equals(MockExamTest.text(page, R.id.biaotxt))
                && ((ViewGroup) page.findViewById(R.id.mRadioGroup_content)).getChildCount() > 0, 15000));
        View prompt = MockExamTest.find(page.findViewById(R.id.mRadioGroup_content), "点击为本题添加标签");
        prompt.performClick();
        ViewGroup tags = AppHost.dialog().findViewById(R.id.mTagMuilFlowLayout);
        MockExamTest.find(tags, "重点").performClick();
        host.tap("xuanzetijiao");
        assertTrue(AppHost.waitFor(() -> labelStored("2005", "2"), 15000));

        Activity again = ExamReviewTest.reviewFromPage(host);
        View page2 = subjectivePage(again);
        assertEquals(View.VISIBLE, page2.findViewById(R.id.lineview).getVisibility());
        assertTrue(AppHost.waitFor(() -> "标签：".equals(MockExamTest.text(page2, R.id.biaotxt))
                && ((ViewGroup) page2.findViewById(R.id.mRadioGroup_content)).getChildCount() > 0, 15000));
        MockExamTest.find(page2.findViewById(R.id.mRadioGroup_content), "点击为本题添加标签").performClick();
        assertNotNull(MockExamTest.find(AppHost.dialog().findViewById(R.id.mTagMuilFlowLayout), "重点 1"));
    }

    /**
     * The answer card sums the points of right answers, counts right and wrong, shows only
     * the wrong ones on request and jumps to a tapped question.
     */
    @Test
    public void answerCard() {
        Activity review = reviewAs(host, "13800000002");
        ViewPager pager = review.findViewById(R.id.questiondetails_viewPager);
        openCard(review);
        assertEquals("4.0分", ExamSheetTest.text(AppHost.dialog(), R.id.scoreStr));
        assertEquals("3", ExamSheetTest.text(AppHost.dialog(), R.id.rightNum));
        assertEquals("2", ExamSheetTest.text(AppHost.dialog(), R.id.wrongNum));
        GridView grid = AppHost.dialog().findViewById(R.id.gridView1);
        assertEquals(R.drawable.shape_rond_question_green, ExamSheetTest.background(grid, 0));
        assertEquals(R.drawable.shape_rond_question, ExamSheetTest.background(grid, 3));

        host.tap("seeWrong");
        AppHost.waitFor(() -> true, 0);
        assertEquals("查看全部", ExamSheetTest.text(AppHost.dialog(), R.id.seeWrong));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, pager.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        AppHost.waitFor(() -> true, 0);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(review, "2005") != null, 5000));
    }

    /**
     * The ranking is computed from the stored sheets: a fresh user with all choice
     * questions right (6 points) ranks behind user 2 (12) and ahead of users 3 and 4 (5).
     */
    @Test
    public void rankingFromStoredAnswers() {
        MockExamTest.freshUser(host);
        Activity exam = ExamSheetTest.startExam1(host);
        ExamSheetTest.pick(exam, 0, "B");
        ExamSheetTest.pick(exam, 1, "A");
        ExamSheetTest.pick(exam, 2, "A", "B", "C", "D");
        ExamSheetTest.pick(exam, 3, "A", "B", "C", "D");
        ExamSheetTest.handIn(exam);
        Activity review = host.follow();
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(review, "2001") != null, 15000));
        ExamSheetTest.pageOf(review, "2001").findViewById(R.id.relgufenpm).performClick();
        Activity ranking = host.follow();
        assertTrue(ranking instanceof RankingActivity);
        assertTrue(AppHost.waitFor(() -> MockExamTest.text(ranking, R.id.tv_username).length() > 0, 15000));
        assertTrue(MockExamTest.text(ranking, R.id.tv_username).startsWith("6分\t\t"));
        assertTrue(MockExamTest.text(ranking, R.id.school).matches("全部院校排名2/\\d+"));

        ListView list = ranking.findViewById(R.id.listview);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("学霸李", MockExamTest.text(first, R.id.tv_ranking_name));
        assertEquals("12分", MockExamTest.text(first, R.id.tv_ranking_grade));
        assertEquals(View.VISIBLE, first.findViewById(R.id.circleimg).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_ranking_num).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("6分", MockExamTest.text(second, R.id.tv_ranking_grade));
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("阿明", MockExamTest.text(third, R.id.tv_ranking_name));
        View fourth = list.getAdapter().getView(3, null, list);
        assertEquals("小红", MockExamTest.text(fourth, R.id.tv_ranking_name));
        assertEquals("4", MockExamTest.text(fourth, R.id.tv_ranking_num));

        first.findViewById(R.id.itemrel).performClick();
        Intent user = shadowOf(ranking).getNextStartedActivity();
        assertEquals(UserCommentInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
        host.tap("fenxiang");
        assertNotNull(AppHost.dialog());
    }

    /**
     * Statistics of a paper with an analysis question show the total and one row per part
     * (objective points, rated analysis points), computed by the server from the sheet.
     */
    @Test
    public void statistics() {
        Activity review = reviewAs(host, "13800000002");
        ExamSheetTest.pageOf(review, "2001").findViewById(R.id.relgufentj).performClick();
        Activity stats = host.follow();
        assertTrue(stats instanceof StatisticalFractionActivity);
        assertEquals("统计", MockExamTest.text(stats, R.id.title));
        View root = stats.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> MockExamTest.find(root, "客观题") != null, 15000));
        assertEquals("12", MockExamTest.text(root, R.id.score));
        assertNotNull(MockExamTest.find(root, " 分，2026考研政治全真模拟卷（一）"));
        assertNotNull(MockExamTest.find(root, "4分"));
        assertNotNull(MockExamTest.find(root, "分析题"));
        assertNotNull(MockExamTest.find(root, "8分"));
        host.tap("fximg");
        assertNotNull(AppHost.dialog());
    }

    /**
     * The objective row opens the results by subject; a chapter of a subject opens the
     * review of just that chapter's choice questions, without statistics and ranking.
     */
    @Test
    public void drillDownToChapter() {
        Activity review = reviewAs(host, "13800000002");
        ExamSheetTest.pageOf(review, "2001").findViewById(R.id.relgufentj).performClick();
        Activity stats = host.follow();
        View root = stats.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> MockExamTest.find(root, "客观题") != null, 15000));
        View row = MockExamTest.find(root, "客观题");
        while (row.getId() != R.id.layid) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity objective = host.follow();
        assertTrue(objective instanceof StatisticalFractionActivity);
        View root2 = objective.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> MockExamTest.find(root2, "马克思主义基本原理") != null, 15000));
        // User 2: 2001 and 2003 right in this subject, both in chapter 导论.
        View group = MockExamTest.find(root2, "马克思主义基本原理");
        while (group.getId() != R.id.groupview) {
            group = (View) group.getParent();
        }
        group.performClick();
        ListView chapters = ((View) group.getParent()).findViewById(R.id.childListview);
        assertEquals("导论", MockExamTest.text(chapters.getAdapter().getView(0, null, chapters), R.id.questionchildtitle));
        chapters.performItemClick(null, 0, 0);
        Activity chapter = host.follow();
        assertTrue(chapter instanceof SubQuestionMainActivity);
        assertTrue(chapter.getIntent().getBooleanExtra("isTestEntrance", false));
        // The chapter's pages belong to this exam (its restore pictures are the exam's).
        assertEquals("1", chapter.getIntent().getStringExtra("exam_id"));
        ViewPager pager = chapter.findViewById(R.id.questiondetails_viewPager);
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(chapter, "2001") != null, 5000));
        assertEquals(2, pager.getAdapter().getCount());
        View page = ExamSheetTest.pageOf(chapter, "2001");
        assertEquals(View.GONE, page.findViewById(R.id.relgufentj).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.relgufenpm).getVisibility());
    }

    // ---- helpers ----

    /** Logs in and opens the review of exam 1 from its exam page. */
    static Activity reviewAs(AppHost host, String phone) {
        MockExamTest.login(host, phone);
        return reviewFromPage(host);
    }

    static Activity reviewFromPage(AppHost host) {
        Activity page = MockExamTest.openExam(host, "1", "105", MockExamTest.EXAM1);
        assertEquals("回顾试卷", MockExamTest.text(page, R.id.tiaozhuan));
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Activity review = host.follow();
        assertTrue(review instanceof SubQuestionMainActivity);
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(review, "2001") != null, 15000));
        return review;
    }

    /** The review page of the analysis question 2005 (the last one). */
    static View subjectivePage(Activity review) {
        ViewPager pager = review.findViewById(R.id.questiondetails_viewPager);
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null, 15000));
        pager.setCurrentItem(4);
        assertTrue(AppHost.waitFor(() -> ExamSheetTest.pageOf(review, "2005") != null, 5000));
        return ExamSheetTest.pageOf(review, "2005");
    }

    /** Opens the answer card from a review page (each page has the card row). */
    static void openCard(Activity review) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) review).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.relgufenlb) != null) {
                f.getView().findViewById(R.id.relgufenlb).performClick();
                break;
            }
        }
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 5000));
    }

    /** Whether the server has label id for question qid from the logged-in user (its label list). */
    static boolean labelStored(String qid, String id) {
        HttpParams params = new HttpParams();
        params.put("question_id", qid);
        BiaoqianBeab labels = HttpManagerService.request(RuntimeEnvironment.getApplication(), HttpMethod.POST,
                "https://api.app.example/question/main/label", BiaoqianBeab.class, params).blockingFirst();
        for (BiaoqianBeab.DataBean label : labels.getData()) {
            if (label.getId().equals(id)) {
                return "1".equals(label.getUser_label());
            }
        }
        return false;
    }

    /** The mark icon of option i on an objective review page. */
    static int mark(View page, int i) {
        ListView options = page.findViewById(R.id.questiondetails_listView);
        View row = options.getAdapter().getView(i, null, options);
        ImageView icon = row.findViewById(R.id.QuestionOptions_item_img_select);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
