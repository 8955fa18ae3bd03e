/*
 * Robolectric tests that drive the question-set screens from login to the chapter grid and the
 * question pager, and check what they show and send. Each test signs up a new user through
 * SetSteps, may seed answers on the server through SetSteps.post, walks set list, chapter tree,
 * grid and pager, and asserts on drawables, texts, dialogs, toasts and started intents. The
 * helpers cell, answerOf and optionMark read a grid cell's state, a stored answer record and an
 * option's mark. The host field carries the screen state through each test's steps.
 */
package com.telnenix.master.sets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.questionsheet.SubQuestionMainActivity;
import com.telnenix.master.activity.questionsheet.bean.CourseChapterBean;
import com.telnenix.master.course.Screen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telnenix.master.sets.SetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The number grid, redo, hand-in score, the answer pager and answering a choice
 * question, on the set 历年真题套卷 (第一套: 1101 single choice D, 1103 multiple choice A,B,C).
 * Each test works as a new user, so the answers it finds are the ones it made.
 */
@RunWith(RobolectricTestRunner.class)
public class SetQuestionTest {

    /**
     * Read-back endpoint: answerOf posts to it with collection 102 and a chapter to see what the
     * server stored for the current user.
     */
    private static final String ANSWERS = "https://api.quizapp.example/question/sets/getUserAnswer";
    /**
     * Seeding endpoint: tests post answers here before opening the screens, so the grid and
     * chapter counts already reflect them.
     */
    private static final String BATCH = "https://api.exam-app.example/question/main/batchAnswer";

    /**
     * JUnit creates a new instance for each test method, so every test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    /** A grid cell: [background res, mark res or 0 when the mark is hidden]. */
    private static int[] cell(Activity grid, int position) {
        // The cell view is built fresh from the adapter rather than taken from laid-out children,
        // so it reflects the adapter's state when called, even if the grid has not drawn.
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        View item = cells.getAdapter().getView(position, null, cells);
        ImageView mark = item.findViewById(R.id.rightimg);
        // The background is identified by the resource it was created from, read through the
        // Robolectric shadow.
        int background = shadowOf(item.findViewById(R.id.questionList_item_tv).getBackground()).getCreatedFromResId();
        // A hidden mark yields 0, so tests can assert "no mark" with assertEquals(0, ...).
        return new int[]{background, mark.getVisibility() == View.VISIBLE ? SetSteps.imageRes(mark) : 0};
    }

    /** The user's answer record of a question in set 102, or null. */
    private static JSONObject answerOf(String chapterId, String questionId) throws Exception {
        // Asks for all answer records of the chapter, then picks the record for one question.
        JSONArray data = SetSteps.post(ANSWERS, "module_type", "1", "collection_id", "102", "chapter_id", chapterId)
                .getJSONArray("data");
        // Linear scan of the returned array; the first record whose question_id matches is
        // returned.
        for (int i = 0; i < data.length(); i++) {
            if (questionId.equals(data.getJSONObject(i).getString("question_id"))) {
                return data.getJSONObject(i);
            }
        }
        // Null when the server holds no record for the question, as before any upload.
        return null;
    }

    /** The grid shows answered cells with their mark and opens the pager at the tapped one. */
    @Test
    public void gridShowsAnswerStatesAndOpensPager() {
        String user = SetSteps.newUser();
        Activity main = SetSteps.setList(host, user);
        // Seeds 1101 as answered D and right, so its cell turns yellow with a right mark while
        // 1103 stays gray with no mark.
        SetSteps.post(BATCH, "module_type", "1", "answers", "[{\"answer\":\"D\",\"question_id\":\"1101\",\"is_right\":\"1\"}]");
        Activity grid = SetSteps.openPaper(host, main, 0);
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        // The chapter holds the two questions 1101 and 1103.
        assertEquals(2, cells.getAdapter().getCount());
        assertEquals("1", SetSteps.text(cells.getAdapter().getView(0, null, cells), R.id.questionList_item_tv));
        assertEquals(R.drawable.quest_yellow, cell(grid, 0)[0]);
        assertEquals(R.drawable.right, cell(grid, 0)[1]);
        assertEquals(R.drawable.question_gray, cell(grid, 1)[0]);
        assertEquals(0, cell(grid, 1)[1]);

        // Tapping cell 1 (question 1103) must start the pager with that position and the set's
        // identifying extras.
        SetSteps.clickItem(cells, 1);
        Intent i = SetSteps.started(grid);
        assertEquals(SubQuestionMainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("position", -1));
        assertEquals("第一套", i.getStringExtra("subject_name"));
        assertEquals("1", i.getStringExtra("series"));
        assertEquals("all", i.getStringExtra("type"));
        assertEquals("102", i.getStringExtra("collection_id"));
        // The pager opens on the tapped position, and that page's title numbers it from 1, hence
        // "2." for position 1.
        Activity pager = host.follow();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(text(SetSteps.page(pager, "1103"), R.id.questiondetails_tv_childTitle).startsWith("2.[多选题] "));
    }

    /** Redo resets the chapter at once, tells the server, and the chapter list reloads. */
    @Test
    public void redoResetsChapter() throws Exception {
        String user = SetSteps.newUser();
        Activity main = SetSteps.setList(host, user);
        // Seeds a wrong answer for 1101 (is_right "0"), so the group reads 1/2 and the cell
        // carries the wrong mark.
        SetSteps.post(BATCH, "module_type", "1", "answers", "[{\"answer\":\"A\",\"question_id\":\"1101\",\"is_right\":\"0\"}]");
        Activity rec = SetSteps.openSet(host, main, "历年真题套卷");
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        // The tree's adapter is set only after loading finishes, so the test waits before reading
        // group views.
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        assertEquals("1/2", text(tree.getExpandableListAdapter().getGroupView(0, false, null, tree), R.id.main_groups_tv_num));
        // Child -1 makes clickRow click the group row itself, which opens the grid.
        SetSteps.clickRow(tree, 0, -1);
        Activity grid = SetSteps.followWhenStarted(host, rec);
        assertEquals(R.drawable.wrong, cell(grid, 0)[1]);

        // Redo first shows a confirm dialog; only okbtn goes on to reset.
        host.tap("redoTxt");
        assertEquals("是否确定重做章节下所有题", text(AppHost.dialog().getWindow().getDecorView(), R.id.centerview));
        host.tap("okbtn");
        // The local reset is checked without waiting, while the server's re_do flag of "1" is
        // polled for below.
        assertEquals(R.drawable.question_gray, cell(grid, 0)[0]);
        assertEquals(0, cell(grid, 0)[1]);
        assertTrue(AppHost.waitFor(() -> "1".equals(answerOf("sc3", "1101").getString("re_do")), 15000));

        // Leaving the grid makes the chapter list reload, so its count returns from 1/2 to 0/2.
        host.tap("backview");
        host.close(grid);
        assertTrue(AppHost.waitFor(() -> "0/2".equals(
                text(tree.getExpandableListAdapter().getGroupView(0, false, null, tree), R.id.main_groups_tv_num)), 15000));
    }

    /**
     * In test mode a single choice moves on by itself; the grid shows it answered but not
     * handed in, and leaving asks to hand in, then shows the score.
     */
    @Test
    public void testModeHandInShowsScore() {
        Activity rec = SetSteps.openSet(host, SetSteps.newUser(), "历年真题套卷");
        // qiehuan then testview switches the set to test mode before a chapter is opened.
        host.tap("qiehuan");
        host.tap("testview");
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        SetSteps.clickRow(tree, 0, -1);
        Activity grid = SetSteps.followWhenStarted(host, rec);
        Activity pager = SetSteps.openQuestion(host, grid, 0);
        // In test mode the commit button reads 交卷; in practice mode it reads 统计, as checked in
        // pagerTallyAndBatchUpload.
        assertEquals("交卷", text(pager, R.id.commit));
        View page = SetSteps.page(pager, "1101");
        // Test mode hides the submit button and the explanation area, so a single choice is
        // answered by one tap.
        assertEquals(View.GONE, page.findViewById(R.id.questiondetails_btn_pushAnswer).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.questiondetails_bottom_layout).getVisibility());
        // Option 3 (D) is 1101's key; the tap alone moves the pager on to item 1.
        SetSteps.clickItem((AdapterView<?>) page.findViewById(R.id.questiondetails_listView), 3);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());

        host.tap("backview");
        host.close(pager);
        // Answered but not yet graded: the black outline shape and no mark.
        assertEquals(R.drawable.shape_rond_question_black, cell(grid, 0)[0]);
        assertEquals(0, cell(grid, 0)[1]);
        host.tap("backview");
        // Back from the grid asks to hand in and names the one unanswered question.
        assertEquals("您还有1题没做，确定要交卷吗？", text(AppHost.dialog().getWindow().getDecorView(), R.id.centerview));
        host.tap("okbtn");
        Dialog score = AppHost.dialog();
        assertNotNull(score);
        assertEquals("第一套", text(score.getWindow().getDecorView(), R.id.subtitle));
        assertEquals("正确率", text(score.getWindow().getDecorView(), R.id.scoretxt));
        // The rate counts answered questions only: 1 right of 1 answered gives 100, not 50 of the
        // total 2.
        assertEquals("100", text(score.getWindow().getDecorView(), R.id.score));
        assertEquals("共计 2 题", text(score.getWindow().getDecorView(), R.id.total));
        assertEquals("已答 1 题", text(score.getWindow().getDecorView(), R.id.done));
        assertEquals("答对 1 题", text(score.getWindow().getDecorView(), R.id.rightcount));
        assertEquals("答错 0 题", text(score.getWindow().getDecorView(), R.id.wrongcount));
    }

    /**
     * The pager's "统计" hands the answers to the grid, which shows the tally, and leaving
     * the pager uploads them in one batch.
     */
    @Test
    public void pagerTallyAndBatchUpload() throws Exception {
        Activity grid = SetSteps.openPaper(host, SetSteps.newUser(), 0);
        Activity pager = SetSteps.openQuestion(host, grid, 0);
        assertEquals("统计", text(pager, R.id.commit));
        View page = SetSteps.page(pager, "1101");
        // Picks option 2 (C), which is wrong for 1101 whose key is D, then submits to grade it.
        SetSteps.clickItem((AdapterView<?>) page.findViewById(R.id.questiondetails_listView), 2);
        page.findViewById(R.id.questiondetails_btn_pushAnswer).performClick();

        host.tap("commit");
        // The tally prompt names the one unanswered question; ok finishes the pager.
        assertEquals("您还有1题没做，确定要统计吗？", text(AppHost.dialog().getWindow().getDecorView(), R.id.centerview));
        host.tap("okbtn");
        assertTrue(pager.isFinishing());
        // Closing the finishing pager returns to the grid, which shows the score dialog: 1
        // answered, 1 wrong, so 错误率 is 100.
        host.close(pager);
        Dialog score = AppHost.dialog();
        assertEquals("错误率", text(score.getWindow().getDecorView(), R.id.scoretxt));
        assertEquals("100", text(score.getWindow().getDecorView(), R.id.score));
        assertEquals("答错 1 题", text(score.getWindow().getDecorView(), R.id.wrongcount));
        assertEquals(R.drawable.wrong, cell(grid, 0)[1]);
        // Leaving the pager uploads the answers in one batch; the test polls until the record
        // appears, then checks it holds C.
        assertTrue(AppHost.waitFor(() -> answerOf("sc3", "1101") != null, 15000));
        assertEquals("C", answerOf("sc3", "1101").getString("answer"));
    }

    /** An upload that fails when the pager is left is told in a toast. */
    @Test
    public void failedBatchUploadIsTold() throws Exception {
        Activity grid = SetSteps.openPaper(host, SetSteps.newUser(), 0);
        Activity pager = SetSteps.openQuestion(host, grid, 0);
        View page = SetSteps.page(pager, "1101");
        SetSteps.clickItem((AdapterView<?>) page.findViewById(R.id.questiondetails_listView), 2);
        page.findViewById(R.id.questiondetails_btn_pushAnswer).performClick();
        // Both static Screen settings are made before closing the pager, because closing is what
        // triggers the batch upload.
        Screen.recordRequests();
        Screen.failing = "batchAnswer";
        try {
            host.close(pager);
            assertTrue(SetSteps.toastShown("提交失败，请检查网络后重试"));
        } finally {
            // The finally block resets the static value so it cannot reach later tests, even when
            // the assertion fails.
            Screen.failing = null;
        }
    }

    /**
     * A multiple choice needs two picks, is graded on submit, shows right, wrong and missed
     * options, the key and the explanation, and counts in the own statistics; it is then locked.
     */
    @Test
    public void choiceQuestionGradesAndExplains() {
        Activity grid = SetSteps.openPaper(host, SetSteps.newUser(), 0);
        Activity pager = SetSteps.openQuestion(host, grid, 1);
        View page = SetSteps.page(pager, "1103");
        AdapterView<?> options = page.findViewById(R.id.questiondetails_listView);
        View submit = page.findViewById(R.id.questiondetails_btn_pushAnswer);
        assertEquals("[正确答案] ABC", text(page, R.id.questiondetails_tv_Answer));
        assertEquals(View.GONE, page.findViewById(R.id.lineout).getVisibility());

        // An empty submit is refused with a toast.
        submit.performClick();
        assertEquals("请选择答案", SetSteps.toast());
        SetSteps.clickItem(options, 0);
        submit.performClick();
        // One pick on a multiple choice is refused with its own toast; a second pick (A and B) is
        // then accepted.
        assertEquals("此题为多选题", SetSteps.toast());
        SetSteps.clickItem(options, 1);
        submit.performClick();

        assertEquals(View.VISIBLE, page.findViewById(R.id.lineout).getVisibility());
        assertEquals(View.GONE, submit.getVisibility());
        // A and B were picked and right, so they are green; C is right but missed, so red; D was
        // neither, so plain.
        assertEquals(R.drawable.select_green, optionMark(options, 0));
        assertEquals(R.drawable.select_green, optionMark(options, 1));
        assertEquals(R.drawable.no_select_red, optionMark(options, 2));
        assertEquals(R.drawable.no_select, optionMark(options, 3));
        assertEquals("[答案解析] (D错)。", text(page, R.id.questiondetails_tv_contents));
        // The own statistics count this one attempt: 1 answered, 0 right, 0%.
        assertTrue(text(page, R.id.questiondetails_tv_statistics).endsWith("本人作答1次，对0次，正确率0%"));

        // Once graded the options are locked: tapping D leaves its mark unchanged.
        SetSteps.clickItem(options, 3);
        assertEquals(R.drawable.no_select, optionMark(options, 3));
    }

    /** The restore text turns page references into icons that open the page images. */
    @Test
    public void restoreReferencesOpenPageImages() {
        Activity rec = SetSteps.openSet(host, SetSteps.newUser(), "马原专题精练");
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        // In this set the question sits under group 1, child 0, so clickRow expands the group
        // before clicking.
        SetSteps.clickRow(tree, 1, 0);
        Activity grid = SetSteps.followWhenStarted(host, rec);
        // Grid position 1 of this chapter is question 1001.
        View page = SetSteps.page(SetSteps.openQuestion(host, grid, 1), "1001");
        TextView outline = page.findViewById(R.id.questiondetails_tv_content_ques1);
        assertEquals("[大纲还原] 物质是标志客观实在的哲学范畴(P12)&", outline.getText().toString());
        assertEquals("[大纲还原] 物质的唯一特性是客观实在性。", text(page, R.id.questiondetails_tv_content_ques));
        // The outline text is a Spanned with exactly one clickable span, covering "(P12)" and
        // leaving the trailing "&" as plain text.
        Spanned spanned = (Spanned) outline.getText();
        ClickableSpan[] refs = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, refs.length);
        assertEquals("(P12)", spanned.subSequence(spanned.getSpanStart(refs[0]), spanned.getSpanEnd(refs[0])).toString());
        // Clicking the span opens a dialog showing the page images.
        refs[0].onClick(outline);
        assertNotNull(AppHost.dialog());
    }

    /** An answered question with videos shows their covers; a cover opens the video with its comments. */
    @Test
    public void videoStripOpensVideo() {
        Activity info = SetSteps.openSet(host, SetSteps.newUser(), "每日一练");
        // This set opens an info screen first; tv_start leads to the grid, which loads its three
        // cells asynchronously.
        host.tap("tv_start");
        Activity grid = host.follow();
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        assertTrue(AppHost.waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 3, 15000));
        Activity pager = SetSteps.openQuestion(host, grid, 0);
        View page = SetSteps.page(pager, "1002");
        // The video area is visible before answering; its cover strip fills in once the question
        // is answered.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_question_video).getVisibility());
        // The strip sits with the explanation, which shows once the question is answered.
        SetSteps.clickItem((AdapterView<?>) page.findViewById(R.id.questiondetails_listView), 0);
        page.findViewById(R.id.questiondetails_btn_pushAnswer).performClick();
        ViewPager covers = page.findViewById(R.id.viewpager_question_video);
        // One video; the test waits until its cover view exists as a pager child before clicking
        // it.
        assertEquals(1, covers.getAdapter().getCount());
        assertTrue(AppHost.waitFor(() -> covers.getChildCount() == 1, 15000));
        covers.getChildAt(0).performClick();
        Intent video = SetSteps.started(pager);
        assertEquals(CommentListActivity.class.getName(), video.getComponent().getClassName());
        // The video opens in the comment list with flag 12, the question id as obj_id, module_type
        // "10" and the video's vid in the bean.
        assertEquals(12, video.getIntExtra("flag", 0));
        assertEquals("1002", video.getStringExtra("obj_id"));
        assertEquals("10", video.getStringExtra("module_type"));
        assertEquals("v_q1002", ((CourseChapterBean) video.getSerializableExtra("mCourseChapterBean")).getVid());
    }

    /**
     * Builds a fresh option row from the adapter and returns the resource its select image was set
     * from, so the result tracks the adapter's current state.
     */
    private static int optionMark(AdapterView<?> options, int position) {
        View row = options.getAdapter().getView(position, null, options);
        return SetSteps.imageRes((ImageView) row.findViewById(R.id.QuestionOptions_item_img_select));
    }
}
