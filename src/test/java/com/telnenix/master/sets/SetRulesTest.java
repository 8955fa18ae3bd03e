package com.telnenix.master.sets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.QuestionSetChildListActivity;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telnenix.master.sets.SetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules and error paths the set jobs rest on: the own lists of a single set, the redo prompt
 * and server call per list, leaving the grid and the last question in either mode, and a score
 * page of an exam not handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SetRulesTest {

    private final AppHost host = new AppHost();

    private Activity openList(Activity info, String id) {
        host.tap(id);
        Activity grid = host.follow();
        assertTrue(grid instanceof QuestionSetChildListActivity);
        return grid;
    }

    /**
     * An own list of a single set with nothing in it shows an empty grid and no
     * waiting popup; comment and praise lists offer no redo.
     */
    @Test
    public void emptyOwnListsOfSingleSet() {
        Activity info = SetSteps.openSet(host, SetSteps.newUser(), "每日一练");
        Activity errors = openList(info, "tv_question_cuoti");
        assertEquals("error", errors.getIntent().getStringExtra("type"));
        assertEquals("我的错题", text(errors, R.id.title));
        GridView cells = errors.findViewById(R.id.questionList_GridView);
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() == null, 15000));
        assertTrue(cells.getAdapter() == null || cells.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, errors.findViewById(R.id.redoTxt).getVisibility());
        host.tap("backview");
        assertTrue(errors.isFinishing());
        host.close(errors);

        Activity comments = openList(info, "pinglun");
        assertEquals(View.INVISIBLE, comments.findViewById(R.id.redoTxt).getVisibility());
        host.tap("backview");
        host.close(comments);
        Activity praises = openList(info, "dianzan");
        assertEquals(View.INVISIBLE, praises.findViewById(R.id.redoTxt).getVisibility());
    }

    /** Each own list asks about its own questions, and redo of a list clears only that list's answers. */
    @Test
    public void redoPromptAndCallFollowList() throws Exception {
        Activity main = SetSteps.setList(host, SetSteps.newUser());
        SetSteps.post("https://api.exam-app.example/question/main/batchAnswer", "module_type", "1", "answers",
                "[{\"answer\":\"A\",\"question_id\":\"1101\",\"is_right\":\"0\"},{\"answer\":\"A\",\"question_id\":\"1004\",\"is_right\":\"1\"}]");
        SetSteps.post("https://api.exam-app.example/question/main/collection", "question_id", "1004", "operation", "1");
        Activity info = SetSteps.openSet(host, main, "每日一练");

        Activity collected = openList(info, "tv_question_shoucang");
        GridView cells = collected.findViewById(R.id.questionList_GridView);
        assertTrue(AppHost.waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 1, 15000));
        host.tap("redoTxt");
        assertEquals("是否确定重做本章节下所有收藏的题目", text(AppHost.dialog().getWindow().getDecorView(), R.id.centerview));
        host.tap("cancelbtn");
        host.tap("backview");
        host.close(collected);

        Activity errors = openList(info, "tv_question_cuoti");
        GridView wrong = errors.findViewById(R.id.questionList_GridView);
        assertTrue(AppHost.waitFor(() -> wrong.getAdapter() != null && wrong.getAdapter().getCount() == 1, 15000));
        host.tap("redoTxt");
        assertEquals("是否确定重做本章节下所有的错题", text(AppHost.dialog().getWindow().getDecorView(), R.id.centerview));
        host.tap("okbtn");
        // Only the error list's question is redone: 1101 is hidden, 1004 (right) stays.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray answers = SetSteps.post("https://api.exam-app.example/question/sets/getUserAnswer",
                    "module_type", "1", "collection_id", "103", "type", "all").getJSONArray("data");
            String redone = "";
            for (int k = 0; k < answers.length(); k++) {
                redone += answers.getJSONObject(k).getString("question_id") + answers.getJSONObject(k).getString("re_do") + " ";
            }
            return redone.contains("11011") && redone.contains("10040");
        }, 15000));
    }

    /**
     * In practice mode leaving the grid asks nothing; in test mode the last question
     * asks to hand in, and a multiple choice moves on only when submitted with a pick.
     */
    @Test
    public void leavingAndLastQuestionFollowMode() {
        Activity grid = SetSteps.openPaper(host, SetSteps.newUser(), 0);
        host.tap("backview");
        assertTrue(grid.isFinishing());
        assertNull(AppHost.dialog());
        host.close(grid);

        Activity rec = host.top();
        host.tap("qiehuan");
        host.tap("testview");
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        SetSteps.clickRow(tree, 0, -1);
        Activity testGrid = SetSteps.followWhenStarted(host, rec);
        Activity pager = SetSteps.openQuestion(host, testGrid, 1);
        View page = SetSteps.page(pager, "1103");
        View submit = page.findViewById(R.id.questiondetails_btn_pushAnswer);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        assertEquals("请选择答案", SetSteps.toast());
        AdapterView<?> options = page.findViewById(R.id.questiondetails_listView);
        SetSteps.clickItem(options, 0);
        SetSteps.clickItem(options, 1);
        SetSteps.clickItem(options, 2);
        submit.performClick();
        assertEquals("已是最后一题，请交卷", SetSteps.toast());
        assertFalse(pager.isFinishing());
    }

    /** Before an exam is handed in its score page has nothing to share. */
    @Test
    public void scoreOfExamNotHandedInHasNoShare() {
        host.login(SetSteps.newUser(), SetSteps.PASSWORD);
        Intent i = new Intent(host.top(), StatisticalFractionActivity.class)
                .putExtra("title", "2026考研政治全真模拟卷（一）").putExtra("exam_id", "1").putExtra("flag", 1);
        host.start(StatisticalFractionActivity.class, i);
        AppHost.runClock(600);
        host.tap("fximg");
        assertEquals("数据加载中请稍后", SetSteps.toast());
        assertNull(AppHost.dialog());
    }
}
