/*
 * Robolectric tests that drive the page of question 1102 and compare what it shows or starts with
 * what the server reports. Most tests call openPage, which opens paper 1 for a new user, keeps the
 * pager activity in the pager field and returns the question's page. The pager field is what
 * SetSteps.started reads to get the intent a button launched. Server-side effects are checked by
 * re-posting to the statQuestion or label endpoint inside AppHost.waitFor, polling for up to 15
 * seconds, because the page sends its changes asynchronously.
 */
package com.telnenix.master.sets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.ErrorCorrectionActivity;
import com.telnenix.master.activity.NoteNewActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.utils.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telnenix.master.sets.SetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Statistics, collect, notes, labels, comments and the error report of a
 * question page, on question 1102 (历年真题套卷 / 第二套, first cell), each test as a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionToolsTest {

    /**
     * Base URL for the question endpoints; statQuestion, batchAnswer and label are appended to it.
     */
    private static final String MAIN = "https://api.exam-app.example/question/main/";

    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by openPage or by statisticsFollowServer before any SetSteps.started(pager) call, which
     * needs it to find the launched intent.
     */
    private Activity pager;

    /** Opens question 1102 as a new user; returns its page once the statistics arrived. */
    private View openPage() {
        // Paper index 1 and cell 0 lead to question 1102, whose page is then looked up by that id.
        Activity grid = SetSteps.openPaper(host, SetSteps.newUser(), 1);
        pager = SetSteps.openQuestion(host, grid, 0);
        return SetSteps.page(pager, "1102");
    }

    /**
     * Posts again on every call, so a waitFor lambda sees fresh server state each time. Only the
     * first element of data is read; the tests use right_count, wrong_count, collection_count,
     * comment_count and is_collection.
     */
    private static JSONObject stat() throws Exception {
        return SetSteps.post(MAIN + "statQuestion", "question_id", "1102", "module_type", "1")
                .getJSONArray("data").getJSONObject(0);
    }

    /** The statistics line and the difficulty stars follow the server's figures. */
    @Test
    public void statisticsFollowServer() throws Exception {
        // The list is opened first and the answer posted before the paper is opened, so the page
        // loads with this user's single right answer already counted.
        Activity main = SetSteps.setList(host, SetSteps.newUser());
        // One right answer "A" for 1102 gives the expected personal tail "本人作答1次，对1次，正确率100%".
        SetSteps.post(MAIN + "batchAnswer", "module_type", "1",
                "answers", "[{\"answer\":\"A\",\"question_id\":\"1102\",\"is_right\":\"1\"}]");
        Activity grid = SetSteps.openPaper(host, main, 1);
        pager = SetSteps.openQuestion(host, grid, 0);
        View page = SetSteps.page(pager, "1102");
        // Read after the page has loaded, so both see the same server figures.
        JSONObject s = stat();
        int right = s.getInt("right_count");
        // Example: right 3 and wrong 1 give all = 4.
        int all = right + s.getInt("wrong_count");
        // 100d makes the division floating point, so 3 of 4 gives 75.0 rather than 0; the page's
        // text is built with CommonUtil.getNumber on the same value.
        double rate = right * 100d / all;
        assertEquals("统计：本题" + s.getInt("collection_count") + "人收藏，全部考生作答" + all + "次，对" + right
                        + "次，正确率" + CommonUtil.getNumber(rate) + "%，本人作答1次，对1次，正确率100%",
                text(page, R.id.questiondetails_tv_statistics));
        assertEquals(s.getInt("comment_count") + "评论", text(page, R.id.questiondetails_btn_commentNum));
        // The comparisons are strict: 96 gives 1 star, exactly 95 gives 2, 75 gives 3, 45 gives 4,
        // and exactly 30 or below gives 5.
        int stars = rate > 95 ? 1 : rate > 80 ? 2 : rate > 60 ? 3 : rate > 30 ? 4 : 5;
        LinearLayout row = page.findViewById(R.id.questiondetails_layout_diff);
        // Six children, of which only indexes 1 to 5 are checked as stars.
        assertEquals(6, row.getChildCount());
        // With 3 stars, children 1 to 3 must be yellow and 4 and 5 gray.
        for (int i = 1; i < 6; i++) {
            assertEquals(i <= stars ? R.drawable.icon_star_yellow : R.drawable.icon_star_gary,
                    SetSteps.imageRes((ImageView) row.getChildAt(i)));
        }
    }

    /** Collecting a question turns the icon and counts at once and is kept by the server. */
    @Test
    public void collectQuestionToggles() throws Exception {
        View page = openPage();
        ImageView collect = page.findViewById(R.id.questiondetails_btn_collect);
        // A new user starts with the uncollected icon.
        assertEquals(R.drawable.cimgdefault, SetSteps.imageRes(collect));
        // Read before the click so the statistics line can be expected to show exactly one more
        // collector.
        int before = stat().getInt("collection_count");
        collect.performClick();
        assertEquals("收藏成功！", SetSteps.toast());
        assertEquals(R.drawable.cimgpress, SetSteps.imageRes(collect));
        // The line changes at once after the click, before the server is polled below.
        assertTrue(text(page, R.id.questiondetails_tv_statistics).startsWith("统计：本题" + (before + 1) + "人收藏"));
        assertTrue(AppHost.waitFor(() -> stat().getInt("is_collection") == 1, 15000));

        // A second click on the same view undoes the collection.
        collect.performClick();
        assertEquals("取消收藏成功！", SetSteps.toast());
        assertEquals(R.drawable.cimgdefault, SetSteps.imageRes(collect));
        assertTrue(AppHost.waitFor(() -> stat().getInt("is_collection") == 0, 15000));
    }

    /** A note is written from the page, marks the icon, and is shown and edited later. */
    @Test
    public void noteWriteShowAndEdit() {
        View page = openPage();
        ImageView edit = page.findViewById(R.id.questiondetails_btn_edit);
        assertEquals(R.drawable.nimgdefault, SetSteps.imageRes(edit));
        edit.performClick();
        // A question with no note yet starts the editor with an empty notestr and noteStatus "0".
        Intent i = SetSteps.started(pager);
        assertEquals(NoteNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1102", i.getStringExtra("question_id"));
        assertEquals("", i.getStringExtra("notestr"));
        assertEquals("0", i.getStringExtra("noteStatus"));
        // Opens the screen from the started intent so the note can be typed and committed.
        Activity note = host.follow();
        ((EditText) note.findViewById(R.id.edit_note)).setText("所有制是基础");
        host.tap("commit");
        // The note screen finishing is taken as the sign that the commit went through.
        assertTrue(AppHost.waitFor(note::isFinishing, 15000));
        // Closing the note screen returns to the pager, where the icon must now be the pressed
        // one.
        host.close(note);
        assertEquals(R.drawable.nimgpress, SetSteps.imageRes(edit));

        // With a note present the same button shows a dialog with the note instead of starting the
        // editor straight away.
        edit.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertEquals("所有制是基础", text(AppHost.dialog().getWindow().getDecorView(), R.id.tv_note_content));
        host.tap("popu_edit");
        Intent again = SetSteps.started(pager);
        // From the dialog the editor gets the saved text and noteStatus "1".
        assertEquals("所有制是基础", again.getStringExtra("notestr"));
        assertEquals("1", again.getStringExtra("noteStatus"));
    }

    /** A question without common labels offers to add one; the pick is sent to the server. */
    @Test
    public void labelPickIsSent() throws Exception {
        View page = openPage();
        ViewGroup tags = page.findViewById(R.id.mRadioGroup_content);
        // The label row is filled asynchronously, so the test waits for its first child.
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() > 0, 15000));
        assertEquals("点击为本题添加标签", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertNotNull(AppHost.dialog());
        ViewGroup flow = AppHost.dialog().getWindow().getDecorView().findViewById(R.id.mTagMuilFlowLayout);
        // At least five tags are required so that index 4 exists.
        assertTrue(flow.getChildCount() >= 5);
        flow.getChildAt(4).performClick();
        host.tap("xuanzetijiao");
        // Passes when any label of 1102 has user_label "1"; it does not check which label was
        // sent.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray labels = SetSteps.post(MAIN + "label", "question_id", "1102").getJSONArray("data");
            for (int k = 0; k < labels.length(); k++) {
                if ("1".equals(labels.getJSONObject(k).getString("user_label"))) {
                    return true;
                }
            }
            return false;
        }, 15000));
    }

    /** The comment buttons open the question's comments and the comment editor. */
    @Test
    public void commentButtonsOpenComments() {
        View page = openPage();
        page.findViewById(R.id.questiondetails_btn_commentNum).performClick();
        Intent list = SetSteps.started(pager);
        assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1102", list.getStringExtra("obj_id"));
        assertEquals("1", list.getStringExtra("module_type"));
        // Defaults of 0 and true make these assertions fail if the extras are missing.
        assertEquals(1, list.getIntExtra("flag", 0));
        assertFalse(list.getBooleanExtra("havecomment", true));
        // Each started screen is followed before the next button is pressed on the page.
        host.follow();

        page.findViewById(R.id.btn_comment).performClick();
        Intent write = SetSteps.started(pager);
        assertEquals(PublicCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1102", write.getStringExtra("obj_id"));
        // The editor for a new comment gets the label text "写评论" through the nickName extra.
        assertEquals("写评论", write.getStringExtra("nickName"));
        host.follow();

        page.findViewById(R.id.questiondetails_btn_centerMsg).performClick();
        Intent mine = SetSteps.started(pager);
        assertEquals(CommentListActivity.class.getName(), mine.getComponent().getClassName());
        // The message button also opens the comment list with flag 1; its other extras are not
        // checked.
        assertEquals(1, mine.getIntExtra("flag", 0));
    }

    /** The error report entry opens the report screen for the question. */
    @Test
    public void errorReportOpensForQuestion() {
        View page = openPage();
        page.findViewById(R.id.tv_correction).performClick();
        Intent i = SetSteps.started(pager);
        assertEquals(ErrorCorrectionActivity.class.getName(), i.getComponent().getClassName());
        // The report screen is keyed only by question_id here.
        assertEquals("1102", i.getStringExtra("question_id"));
    }
}
