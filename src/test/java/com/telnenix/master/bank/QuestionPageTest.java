/*
 * Robolectric tests for answering in SubQuestionMainActivity and for the actions each question
 * page offers. pager() creates a new user, posts that user's answers, opens a child chapter's
 * number grid and taps one cell, so each test starts at a known question. fragment() and find()
 * pick the page fragment whose questionBean argument has the given id and whose view exists, and
 * page() also waits until the statistics line no longer holds its placeholder. Results are checked
 * on screen through drawable resource ids, texts and the latest toast, and on the server through
 * BankSteps.post calls such as stat().
 */
package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.ErrorCorrectionActivity;
import com.telnenix.master.activity.NoteNewActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.widget.ViewPagerCompat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The question pager, answering a question and what its page offers
 * (statistics, labels, collect, notes, comments, error report, original question).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPageTest {

    private final AppHost host = new AppHost();
    /**
     * Set by pager() and read later to reach the chapter list of the same MainActivity again.
     */
    private Activity main;

    /** A new user answers as given, opens child chapter {@code chapter} of the first subject and the pager at {@code cell}. */
    private SubQuestionMainActivity pager(int chapter, int cell, String... answers) throws Exception {
        main = BankSteps.newUser(host);
        // answers is read in pairs of question id and option letter, so its length must be even,
        // or answers[i + 1] runs past the end.
        for (int i = 0; i < answers.length; i += 2) {
            BankSteps.answer(answers[i], answers[i + 1]);
        }
        QuestionListActivity grid = BankSteps.openChapter(host, BankSteps.chapters(main), chapter);
        // The grid must hold at least cell + 1 children before the tap.
        AppHost.waitFor(() -> ((GridView) grid.findViewById(R.id.questionList_GridView)).getChildCount() > cell, 5000);
        BankSteps.tapItem(grid.findViewById(R.id.questionList_GridView), cell);
        BankSteps.started(grid);
        return (SubQuestionMainActivity) host.follow();
    }

    /** The page fragment of a question in the pager. */
    private static Fragment fragment(Activity pager, String questionId) {
        // Waits for the page first, then looks it up again because the lambda's result cannot
        // leave it.
        assertTrue(AppHost.waitFor(() -> find(pager, questionId) != null, 5000));
        return find(pager, questionId);
    }

    private static Fragment find(Activity pager, String questionId) {
        for (Fragment f : ((SubQuestionMainActivity) pager).getSupportFragmentManager().getFragments()) {
            // Fragments with no arguments or another kind of questionBean are skipped. The view
            // check also leaves out pages whose view does not exist yet or has been destroyed.
            Object q = f.getArguments() == null ? null : f.getArguments().getSerializable("questionBean");
            if (q instanceof QuestionBean.DataBean && questionId.equals(((QuestionBean.DataBean) q).getQuestion_id()) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The page of a question once its statistics have arrived. */
    private static View page(Activity pager, String questionId) {
        View page = fragment(pager, questionId).getView();
        // The line starts with a '?' placeholder until the figures arrive, and a page read before
        // then would show placeholders.
        assertTrue(AppHost.waitFor(() -> !text(page, R.id.questiondetails_tv_statistics).startsWith("统计：本题?"), 15000));
        return page;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int image(View v, int id) {
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int optionMark(View page, int i) {
        // The wait has a true condition and no timeout. It runs as a step before the list is read,
        // so the read follows the tap that came before it.
        AppHost.waitFor(() -> true, 0);
        ListView options = page.findViewById(R.id.questiondetails_listView);
        // The mark of option i: select_black for a pick not yet submitted, select_green for right,
        // select_red for a wrong pick and no_select otherwise, as the tests below expect.
        return image(options.getChildAt(i), R.id.QuestionOptions_item_img_select);
    }

    private static String toast() {
        // Only the latest toast is seen; an earlier one is no longer readable.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Statistics of a question for the logged-in user, as the server keeps them. */
    private static JSONObject stat(String questionId) throws Exception {
        // Only the first record of data is used. module_type 1 is also the value the page passes
        // to the comment screens.
        return BankSteps.post("https://api.quizapp.example/question/main/statQuestion", "question_id", questionId, "module_type", "1")
                .getJSONArray("data").getJSONObject(0);
    }

    /** The pager opens at the tapped question; 统计 counts open questions and shows the score. */
    @Test
    public void pagerHandsInScore() throws Exception {
        // Chapter 0 opened at cell 1, with 1001 answered B (right) and 1002 answered A (wrong).
        SubQuestionMainActivity pager = pager(0, 1, "1001", "B", "1002", "A");
        ViewPagerCompat pages = pager.findViewById(R.id.viewpager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("第一章 世界的物质性及发展规律", text(pager.getWindow().getDecorView(), R.id.questionList_tv_title));
        host.tap("commit");
        // Worked count: 3 questions minus 2 answered leaves 1, the number named in the prompt.
        assertEquals("您还有1题没做，确定要统计吗？", ((TextView) AppHost.dialog().findViewById(R.id.centerview)).getText().toString());
        host.tap("okbtn");
        View score = AppHost.dialog().getWindow().getDecorView();
        assertEquals("错误率", text(score, R.id.scoretxt));
        // Worked numbers: 2 answered with 1 wrong gives an error rate of 1/2 = 50, while the total
        // still counts all 3.
        assertEquals("50", text(score, R.id.score));
        assertEquals("共计 3 题", text(score, R.id.total));
        assertEquals("已答 2 题", text(score, R.id.done));
        assertEquals("答对 1 题", text(score, R.id.rightcount));
        assertEquals("答错 1 题", text(score, R.id.wrongcount));
    }

    /** Dragging on past the last question says so. */
    @Test
    public void dragPastLastQuestionSaysSo() throws Exception {
        // Cell 2 is the last of chapter 0's three questions.
        SubQuestionMainActivity pager = pager(0, 2);
        ViewPagerCompat pages = pager.findViewById(R.id.viewpager);
        assertEquals(2, pages.getCurrentItem());
        // A swipe from 90% to 10% of the width over 100 ms at mid-height asks for a next page that
        // does not exist.
        long t = SystemClock.uptimeMillis();
        float y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pages.getWidth() * 0.9f, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pages.getWidth() * 0.5f, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, pages.getWidth() * 0.1f, y, 0));
        AppHost.waitFor(() -> true, 0);
        assertEquals("已经是最后一题！", toast());
    }

    /** Picking an option and submitting judges it, shows the explanation, stores it and updates the grid. */
    @Test
    public void answerIsJudgedStoredAndShownInGrid() throws Exception {
        // Chapter 1, cell 0 is question 1004, the first of the chapter's two.
        SubQuestionMainActivity pager = pager(1, 0);
        View page = page(pager, "1004");
        assertEquals("单选题", text(page, R.id.questiontype));
        assertEquals("1/2", text(page, R.id.currenttxt));
        assertEquals("来源：2026考研政治模拟题", text(page, R.id.souceText));
        assertEquals("1.实践是检验真理的唯一标准，这是因为", text(page, R.id.questiondetails_tv_childTitle));
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgtitle).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.jiexi).getVisibility());

        // Option 1 (B) is picked and shows black until it is submitted.
        BankSteps.tapItem(page.findViewById(R.id.questiondetails_listView), 1);
        assertEquals(R.drawable.select_black, optionMark(page, 1));
        page.findViewById(R.id.submitview).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.jiexi).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.submitview).getVisibility());
        // The right option is A, so A turns green and the picked B turns red.
        assertEquals("[正确答案] A", text(page, R.id.questiondetails_tv_Answer));
        assertTrue(text(page, R.id.questiondetails_tv_contents).startsWith("[答案解析] (A对)"));
        assertEquals(R.drawable.select_green, optionMark(page, 0));
        assertEquals(R.drawable.select_red, optionMark(page, 1));
        // Options are fixed once answered.
        BankSteps.tapItem(page.findViewById(R.id.questiondetails_listView), 2);
        assertEquals(R.drawable.no_select, optionMark(page, 2));

        // Polled because the answer reaches the server later. c12 must then hold exactly one
        // record, with B.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray a = BankSteps.post("https://api.studyapp.example/question/main/getUserAnswer", "chapter_id", "c12").getJSONArray("data");
            return a.length() == 1 && "B".equals(a.getJSONObject(0).getString("answer"));
        }, 15000));

        // Back closes the pager, and closeFinished with the empty wait leaves the grid on top to
        // be read.
        host.tap("backview");
        host.closeFinished();
        AppHost.waitFor(() -> true, 0);
        GridView cells = host.top().findViewById(R.id.questionList_GridView);
        assertEquals(R.drawable.wrong, image(cells.getChildAt(0), R.id.rightimg));
        // The grid passes the new counts on to the chapter list.
        View subject = BankSteps.row(BankSteps.chapters(main).mRecycleView, 1);
        // Worked numbers: with no earlier answers the subject goes from 0/5 to 1/5 and the second
        // child from 0/2 to 1/2.
        assertEquals("1/5", text(subject, R.id.main_groups_tv_num));
        assertEquals("1/2", text(((ListView) subject.findViewById(R.id.childListview)).getChildAt(1), R.id.childprocessnum));
    }

    /** A multiple-choice question takes two or more options; the right set counts as right. */
    @Test
    public void multipleChoiceNeedsTwoOptions() throws Exception {
        // Cell 2 of chapter 0 is 1003, the multiple-choice question.
        SubQuestionMainActivity pager = pager(0, 2);
        View page = page(pager, "1003");
        assertEquals("多选题", text(page, R.id.questiontype));
        ListView options = page.findViewById(R.id.questiondetails_listView);
        // With a single option picked, submit is refused with a toast and the explanation stays
        // hidden.
        BankSteps.tapItem(options, 0);
        page.findViewById(R.id.submitview).performClick();
        assertEquals("此题为多选题", toast());
        assertEquals(View.GONE, page.findViewById(R.id.jiexi).getVisibility());
        // Options 0, 1 and 2 together form the right set, so all three turn green and option 3
        // stays unmarked.
        BankSteps.tapItem(options, 1);
        BankSteps.tapItem(options, 2);
        page.findViewById(R.id.submitview).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.jiexi).getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(R.drawable.select_green, optionMark(page, i));
        }
        assertEquals(R.drawable.no_select, optionMark(page, 3));
    }

    /** A page reference in the outline restore text opens the page images. */
    @Test
    public void restoreReferenceOpensPageImages() throws Exception {
        SubQuestionMainActivity pager = pager(0, 0, "1001", "B");
        View page = page(pager, "1001");
        TextView restore = page.findViewById(R.id.questiondetails_tv_content_ques);
        assertEquals(View.VISIBLE, restore.getVisibility());
        assertTrue(restore.getText().toString().startsWith("[大纲还原] 物质是标志客观实在的哲学范畴(P12)"));
        // Exactly one ClickableSpan is expected across the whole text. Calling its onClick
        // directly acts as the tap on the page reference.
        ClickableSpan[] links = ((Spanned) restore.getText()).getSpans(0, restore.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(restore);
        assertNotNull(AppHost.dialog());
    }

    /** The statistics line and difficulty stars follow the figures; the user's own answer counts at once. */
    @Test
    public void statisticsAndDifficulty() throws Exception {
        SubQuestionMainActivity pager = pager(0, 1);
        View page = page(pager, "1002");
        String line = text(page, R.id.questiondetails_tv_statistics);
        // '?' fills the user's own figures while 1002 is still unanswered.
        assertTrue(line, line.endsWith("本人作答?次，对?次，正确率?%"));
        assertTrue(text(page, R.id.questiondetails_btn_commentNum).endsWith("评论"));
        // The groups are all attempts, right attempts and the rate in percent, which may have
        // decimals.
        Matcher m = Pattern.compile("全部考生作答(\\d+)次，对(\\d+)次，正确率([\\d.]+)%").matcher(line);
        assertTrue(line, m.find());
        double rate = Double.parseDouble(m.group(3));
        JSONObject server = stat("1002");
        // The attempt count on the page equals right_count plus wrong_count from the server.
        assertEquals(server.getInt("right_count") + server.getInt("wrong_count"), Integer.parseInt(m.group(1)));
        // Stars follow from the rate: above 95 gives 1, above 80 gives 2, above 60 gives 3, above
        // 30 gives 4, and anything else gives 5. For example, 72.5 gives 3 yellow stars and 2
        // gray.
        int stars = rate > 95 ? 1 : rate > 80 ? 2 : rate > 60 ? 3 : rate > 30 ? 4 : 5;
        ViewGroup diff = page.findViewById(R.id.questiondetails_layout_diff);
        // Child 0 of the difficulty row is its label, so star i sits at child i + 1.
        assertEquals("难度：", ((TextView) diff.getChildAt(0)).getText().toString());
        for (int i = 0; i < 5; i++) {
            assertEquals(i < stars ? R.drawable.icon_star_yellow : R.drawable.icon_star_gary,
                    shadowOf(((ImageView) diff.getChildAt(i + 1)).getDrawable()).getCreatedFromResId());
        }

        // Option 2 (C) is right for 1002, so after submitting, the user's own figures read 1 try,
        // 1 right, 100%.
        BankSteps.tapItem(page.findViewById(R.id.questiondetails_listView), 2);
        page.findViewById(R.id.submitview).performClick();
        assertTrue(text(page, R.id.questiondetails_tv_statistics).endsWith("本人作答1次，对1次，正确率100%"));
    }

    /** Labels show as chips; the picker takes at most two and sends the user's choice. */
    @Test
    public void labelsArePickedAndSent() throws Exception {
        SubQuestionMainActivity pager = pager(0, 0, "1001", "B");
        View page = page(pager, "1001");
        ViewGroup chips = page.findViewById(R.id.mRadioGroup_content);
        // Waits for both the label caption and at least one chip, since the labels load after the
        // page.
        assertTrue(AppHost.waitFor(() -> text(page, R.id.biaotxt).equals("标签：") && chips.getChildCount() > 0, 15000));
        chips.getChildAt(0).performClick();
        assertNotNull(AppHost.dialog());
        ViewGroup tags = AppHost.dialog().findViewById(R.id.mTagMuilFlowLayout);
        // The picker offers five labels.
        assertEquals(5, tags.getChildCount());
        // The two least used labels, then a third that is refused.
        tags.getChildAt(4).performClick();
        tags.getChildAt(3).performClick();
        tags.getChildAt(2).performClick();
        assertTrue(tags.getChildAt(4).isSelected());
        assertTrue(tags.getChildAt(3).isSelected());
        assertFalse(tags.getChildAt(2).isSelected());
        // A tag's text starts with the label followed by a space, so split keeps only the label
        // for the server check.
        String picked4 = ((TextView) tags.getChildAt(4)).getText().toString().split(" ")[0];
        String picked3 = ((TextView) tags.getChildAt(3)).getText().toString().split(" ")[0];
        host.tap("xuanzetijiao");

        // user_label 1 marks the user's own picks. Each must be one of the two chosen and exactly
        // two must be present. An assert inside the lambda fails at once instead of being retried.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray labels = BankSteps.post("https://api.quizapp.example/question/main/label", "question_id", "1001").getJSONArray("data");
            int mine = 0;
            for (int i = 0; i < labels.length(); i++) {
                JSONObject l = labels.getJSONObject(i);
                if ("1".equals(l.getString("user_label"))) {
                    mine++;
                    assertTrue(l.getString("label").equals(picked4) || l.getString("label").equals(picked3));
                }
            }
            return mine == 2;
        }, 15000));
    }

    /** Collect and uncollect change the icon and count at once and on the server. */
    @Test
    public void collectAndUncollect() throws Exception {
        SubQuestionMainActivity pager = pager(0, 1, "1002", "C");
        View page = page(pager, "1002");
        assertEquals(R.drawable.cimgdefault, image(page, R.id.questiondetails_btn_collect));
        // The count is read before the click so the page's new figure can be checked against it.
        int before = stat("1002").getInt("collection_count");
        page.findViewById(R.id.questiondetails_btn_collect).performClick();
        assertEquals("收藏成功！", toast());
        assertEquals(R.drawable.cimgpress, image(page, R.id.questiondetails_btn_collect));
        // Worked example: if 4 had collected before, the line now starts with 本题5人收藏. This appears
        // on the page at once, without a reload.
        assertTrue(text(page, R.id.questiondetails_tv_statistics).startsWith("统计：本题" + (before + 1) + "人收藏"));
        // Polled because the server may see the collection later than the page does.
        assertTrue(AppHost.waitFor(() -> stat("1002").getInt("is_collection") == 1, 15000));

        page.findViewById(R.id.questiondetails_btn_collect).performClick();
        assertEquals("取消收藏成功！", toast());
        assertEquals(R.drawable.cimgdefault, image(page, R.id.questiondetails_btn_collect));
        assertTrue(AppHost.waitFor(() -> stat("1002").getInt("is_collection") == 0, 15000));
    }

    /** A note is written, shown, edited to empty and so cleared; the page's note icon follows. */
    @Test
    public void noteWrittenShownAndCleared() throws Exception {
        SubQuestionMainActivity pager = pager(0, 0, "1001", "B");
        View page = page(pager, "1001");
        assertEquals(R.drawable.nimgdefault, image(page, R.id.questiondetails_btn_edit));
        page.findViewById(R.id.questiondetails_btn_edit).performClick();
        Intent open = BankSteps.started(pager);
        assertEquals(NoteNewActivity.class.getName(), open.getComponent().getClassName());
        // noteStatus 0 opens the editor for a new note; the edit path below gets 1.
        assertEquals("0", open.getStringExtra("noteStatus"));
        Activity editor = host.follow();
        host.tap("commit");
        // Empty text is refused and the editor stays open.
        assertEquals("笔记不能为空", toast());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.edit_note)).setText("客观实在性是唯一特性 ");
        host.tap("commit");
        assertTrue(AppHost.waitFor(editor::isFinishing, 15000));
        assertEquals("保存成功", toast());
        assertEquals(R.drawable.nimgpress, image(page, R.id.questiondetails_btn_edit));
        assertEquals(1, stat("1001").getInt("is_note"));

        // With a note stored, the same button opens a dialog with the note instead of the editor.
        page.findViewById(R.id.questiondetails_btn_edit).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertEquals("客观实在性是唯一特性", ((TextView) AppHost.dialog().findViewById(R.id.tv_note_content)).getText().toString());
        host.tap("popu_edit");
        Intent edit = BankSteps.started(pager);
        assertEquals("1", edit.getStringExtra("noteStatus"));
        Activity editor2 = host.follow();
        EditText note = editor2.findViewById(R.id.edit_note);
        assertEquals("客观实在性是唯一特性", note.getText().toString());
        // Saving empty text clears the note, so the icon goes back to default and the server
        // reports is_note 0.
        note.setText("");
        host.tap("commit");
        assertTrue(AppHost.waitFor(editor2::isFinishing, 15000));
        assertEquals(R.drawable.nimgdefault, image(page, R.id.questiondetails_btn_edit));
        assertEquals(0, stat("1001").getInt("is_note"));
    }

    /** The page's comment buttons open writing, my comments, all comments and praises of the question. */
    @Test
    public void commentButtonsOpenCommentScreens() throws Exception {
        SubQuestionMainActivity pager = pager(0, 0, "1001", "B");
        View page = page(pager, "1001");
        page.findViewById(R.id.btn_comment).performClick();
        Intent write = BankSteps.started(pager);
        assertEquals(PublicCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1001", write.getStringExtra("obj_id"));
        assertEquals("1", write.getStringExtra("module_type"));
        // Removes the intent from Robolectric's queue of started activities so the next button's
        // intent is the one read.
        shadowOf(pager).getNextStartedActivity();
        // Each pair is a button and the flag the comment list must receive: 8, 1 and 9.
        int[][] buttons = {{R.id.questiondetails_btn_centerMsg, 8}, {R.id.questiondetails_btn_commentNum, 1}, {R.id.questiondetails_btn_zantong, 9}};
        for (int[] b : buttons) {
            page.findViewById(b[0]).performClick();
            Intent list = BankSteps.started(pager);
            assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("1001", list.getStringExtra("obj_id"));
            assertEquals(b[1], list.getIntExtra("flag", 0));
            shadowOf(pager).getNextStartedActivity();
        }
    }

    /** An error report needs some text; sent, it is thanked for and the screen closes. */
    @Test
    public void errorReportIsSent() throws Exception {
        SubQuestionMainActivity pager = pager(0, 0, "1001", "B");
        page(pager, "1001").findViewById(R.id.tv_correction).performClick();
        Intent open = BankSteps.started(pager);
        assertEquals(ErrorCorrectionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("question_id"));
        Activity report = host.follow();
        // commitbtn starts unclickable; tapped anyway, it still warns that the text is empty.
        assertFalse(report.findViewById(R.id.commitbtn).isClickable());
        host.tap("commitbtn");
        assertEquals("纠错内容不能为空!", toast());
        ((EditText) report.findViewById(R.id.kaodian)).setText("考点应为物质观");
        // Typing into kaodian makes the button clickable.
        assertTrue(report.findViewById(R.id.commitbtn).isClickable());
        host.tap("commitbtn");
        assertTrue(AppHost.waitFor(report::isFinishing, 15000));
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    /** The subjective answer screen shows the original question with its sub-questions. */
    @Test
    public void originalQuestionPopup() throws Exception {
        // Chapter 1, cell 1 is question 1005, the analysis question.
        SubQuestionMainActivity pager = pager(1, 1);
        // fragment() rather than page(), since this test needs no statistics.
        View page = fragment(pager, "1005").getView();
        // For this question submit opens ComposeAnsActivity instead of judging on the page.
        page.findViewById(R.id.submitview).performClick();
        BankSteps.started(pager);
        Activity compose = host.follow();
        assertTrue(compose instanceof ComposeAnsActivity);
        // iconseach here opens the original question in a dialog: its type, numbered title, two
        // sub-questions and no title image.
        host.tap("iconseach");
        View pop = AppHost.dialog().getWindow().getDecorView();
        assertEquals("分析题", text(pop, R.id.questiontype));
        assertEquals("1005.阅读材料，回答问题：结合材料说明认识运动的辩证过程。", text(pop, R.id.questiondetails_tv_childTitle));
        ListView topics = pop.findViewById(R.id.listview);
        assertEquals(2, topics.getAdapter().getCount());
        assertEquals(View.GONE, pop.findViewById(R.id.titleimg).getVisibility());
        // closes dismisses the dialog, so none is left open.
        host.tap("closes");
        assertTrue(AppHost.dialog() == null);
    }
}
