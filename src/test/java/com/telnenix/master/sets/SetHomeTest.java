/*
 * Robolectric tests for the set home screens reached from the set list: RecdationActivity for
 * series sets, RecdationInfoActivity for single sets, SubRecdationActivity for the own lists and
 * MoreTiDanActivity for a whole category. Each test opens a set through SetSteps.openSet, either
 * directly for a fixed account or from a list activity returned by SetSteps.setList. It then taps
 * header views through AppHost.tap and checks the rendered texts or the intent read with
 * SetSteps.started or SetSteps.next before following it. Adapters and server-driven views are
 * polled with AppHost.waitFor for up to 15 seconds. Tests that change server state use
 * SetSteps.newUser, while read-only tests use fixed seeded accounts.
 */
package com.telnenix.master.sets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.QuestionSetChildListActivity;
import com.telnenix.master.activity.questionsheet.RecdationActivity;
import com.telnenix.master.activity.questionsheet.RecdationDetailActivity;
import com.telnenix.master.activity.questionsheet.RecdationInfoActivity;
import com.telnenix.master.activity.questionsheet.SubRecdationActivity;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telnenix.master.sets.SetSteps.find;
import static com.telnenix.master.sets.SetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The set homes (series and single), their header actions, the
 * chapter tree, the own lists, and the "more sets" list, reached from the 题单 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SetHomeTest {

    /**
     * A new AppHost per test method, since JUnit builds a new instance for each test.
     */
    private final AppHost host = new AppHost();

    /** A series set shows its header and a chapter tree whose groups expand to chapters. */
    @Test
    public void seriesSetShowsHeaderAndChapterTree() {
        // Opened directly for a fixed account, without keeping the list activity.
        Activity rec = SetSteps.openSet(host, "13800000001", "马原专题精练");
        assertTrue(rec instanceof RecdationActivity);
        // tv_title shows the category name and title shows the set name.
        assertEquals("政治精选题单", text(rec, R.id.tv_title));
        assertEquals("马原专题精练", text(rec, R.id.title));
        assertEquals("马原专题精练：精选考研政治高频考点，配详细解析。", text(rec, R.id.desc));
        assertEquals("题单作者：考研季教研组", text(rec, R.id.timrs));
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        // The chapter tree's adapter is set only after the data loads.
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        // This set has exactly two groups.
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
        View group = tree.getExpandableListAdapter().getGroupView(0, false, null, tree);
        assertEquals("专题一 唯物史观", text(group, R.id.main_groups_tv_name));
        // Only the total of 3 is fixed; the answered count before the slash may be any number, so
        // earlier progress of the account does not fail the test.
        assertTrue(text(group, R.id.main_groups_tv_num).matches("\\d+/3"));

        // Series "2": a group tap expands it and opens nothing.
        SetSteps.clickRow(tree, 0, -1);
        assertTrue(tree.isGroupExpanded(0));
        assertNull(SetSteps.next(rec));
        // Child 1 of group 0 is a chapter with a single question, so its counter ends in "/1".
        View child = tree.getExpandableListAdapter().getChildView(0, 1, true, null, tree);
        assertEquals("人民群众", text(child, R.id.main_child_tv_name));
        assertTrue(text(child, R.id.main_child_tv_num).matches("\\d+/1"));
    }

    /** The comment badge shows the set's comment count and hides when there is none. */
    @Test
    public void commentBadgeFollowsCount() {
        // The list activity is kept so both sets are opened from the same list.
        Activity main = SetSteps.setList(host, "13800000001");
        Activity commented = SetSteps.openSet(host, main, "马原专题精练");
        View badge = commented.findViewById(R.id.unreadnum);
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE, 15000));
        // Accepts a count from 1 upward without a leading zero, or the capped form "999+".
        assertTrue(text(commented, R.id.unreadnum).matches("[1-9]\\d*|999\\+"));
        // Finishing the first set brings the list back before the second set is opened.
        commented.finish();

        Activity silent = SetSteps.openSet(host, main, "历年真题套卷");
        // A set without comments must hide the badge with GONE, not INVISIBLE.
        assertTrue(AppHost.waitFor(() -> silent.findViewById(R.id.unreadnum).getVisibility() == View.GONE, 15000));
    }

    /** Collecting a set turns the star, tells the server, and the set list reloads with it. */
    @Test
    public void collectSetTogglesAndListReloads() {
        // A new user makes the collected state depend only on this test.
        Activity main = SetSteps.setList(host, SetSteps.newUser());
        Activity rec = SetSteps.openSet(host, main, "历年真题套卷");
        // The expected state is the opposite of the extra the set was opened with; a missing extra
        // or "0" gives "1".
        String after = "1".equals(rec.getIntent().getStringExtra("is_collected")) ? "0" : "1";
        host.tap("shoucang");
        // shoucangtwo is the collected star and shoucang the uncollected one.
        assertEquals("1".equals(after) ? R.drawable.shoucangtwo : R.drawable.shoucang,
                SetSteps.imageRes((ImageView) rec.findViewById(R.id.shoucang)));
        assertTrue(SetSteps.toastShown("1".equals(after) ? "收藏成功" : "取消收藏成功"));
        rec.finish();

        // "qiehuan" reloads the list: the set opens again with the new state.
        assertTrue(AppHost.waitFor(() -> {
            // The cell is looked up again on each poll because the reloaded list replaces its
            // views.
            View cell = find(main.getWindow().getDecorView(), "历年真题套卷");
            // Climbs from the text view to its relciew ancestor, which is the view the test
            // clicks.
            while (cell.getId() != R.id.relciew) {
                cell = (View) cell.getParent();
            }
            cell.performClick();
            Intent again = SetSteps.next(main);
            // Robolectric's getNextStartedActivity removes the intent from the shadow's queue, so
            // a retry reads only the intent started by its own click.
            shadowOf(main).getNextStartedActivity();
            // Early polls may still carry the old state until the list has reloaded; the wait ends
            // once the new value arrives.
            return after.equals(again.getStringExtra("is_collected"));
        }, 15000));
    }

    /** The comment entry opens the set's comments (module 13) with the caller's flags. */
    @Test
    public void commentEntryOpensSetComments() {
        // User 4 wrote the seed comment on set 101 and praised none there.
        Activity rec = SetSteps.openSet(host, "13800000004", "马原专题精练");
        // The tap only happens once the badge is visible, that is after the comment count has
        // arrived.
        assertTrue(AppHost.waitFor(() -> rec.findViewById(R.id.unreadnum).getVisibility() == View.VISIBLE, 15000));
        host.tap("pinglunrel");
        Intent i = SetSteps.started(rec);
        assertEquals(CommentListActivity.class.getName(), i.getComponent().getClassName());
        // obj_id carries the set id 101 and module_type 13 marks a set comment.
        assertEquals("101", i.getStringExtra("obj_id"));
        assertEquals("13", i.getStringExtra("module_type"));
        assertEquals(10, i.getIntExtra("flag", 0));
        assertEquals("马原专题精练", i.getStringExtra("titleLabel"));
        assertTrue(i.getBooleanExtra("havecomment", false));
        // A default of true makes this assertion fail if the extra is missing.
        assertFalse(i.getBooleanExtra("haveparsecomment", true));
        Activity comments = host.follow();
        // The seeded comment must show up in the opened list.
        assertTrue(AppHost.waitFor(() -> find(comments.getWindow().getDecorView(), "这个题单很适合打基础，推荐！") != null, 15000));
    }

    /** The author line opens the author's page. */
    @Test
    public void authorLineOpensAuthor() {
        Activity rec = SetSteps.openSet(host, "13800000001", "马原专题精练");
        host.tap("timrs");
        Intent i = SetSteps.started(rec);
        assertEquals(UserCommentInfoActivity.class.getName(), i.getComponent().getClassName());
        // The author's user id is "2".
        assertEquals("2", i.getStringExtra("user_id"));
        // The flag is tested by masking, since other flags may also be set.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The description opens the full description screen. */
    @Test
    public void descriptionOpensDetail() {
        Activity rec = SetSteps.openSet(host, "13800000001", "马原专题精练");
        host.tap("desc");
        Activity detail = host.follow();
        assertTrue(detail instanceof RecdationDetailActivity);
        assertEquals("马原专题精练", text(detail, R.id.settitle));
        assertEquals("马原专题精练：精选考研政治高频考点，配详细解析。", text(detail, R.id.setdesc));
        assertEquals("题单作者：考研季教研组", text(detail, R.id.settimes));
        // Going back finishes the detail screen and leaves the set home on top.
        host.tap("backview");
        assertTrue(detail.isFinishing());
        assertEquals(rec, host.top());
    }

    /** The mode popup stores test mode and practice mode. */
    @Test
    public void modePopupStoresAnswerMode() {
        Activity rec = SetSteps.openSet(host, "13800000001", "马原专题精练");
        // The first tap on qiehuan opens the mode dialog.
        host.tap("qiehuan");
        assertNotNull(AppHost.dialog());
        host.tap("testview");
        // A default of false means the assertion passes only if true was actually stored.
        assertTrue((boolean) SPUtils.get(rec, ConfigUtils.isceshitidan, false));
        assertEquals("已切换为测试模式", SetSteps.toast());
        // Advancing the clock by one second lets the dialog close itself after the choice.
        AppHost.runClock(1000);
        assertNull(AppHost.dialog());

        host.tap("qiehuan");
        host.tap("practiceview");
        // A default of true means the assertion passes only if false was actually stored.
        assertFalse((boolean) SPUtils.get(rec, ConfigUtils.isceshitidan, true));
        assertEquals("已切换为练习模式", SetSteps.toast());
    }

    /** A chapter opens its number grid; series "1" by the group, series "2" by the child. */
    @Test
    public void chapterOpensNumberGrid() {
        Activity main = SetSteps.setList(host, "13800000001");
        Activity flat = SetSteps.openSet(host, main, "历年真题套卷");
        ExpandableListView tree = flat.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        // Column -1 taps the group itself; in this flat set the group tap starts the grid
        // directly.
        SetSteps.clickRow(tree, 1, -1);
        Intent i = SetSteps.started(flat);
        assertEquals("第二套", i.getStringExtra("subject_name"));
        // Flat chapters have no chapter name, so the extra is empty.
        assertEquals("", i.getStringExtra("chapter_name"));
        assertEquals("sc4", i.getStringExtra("chapter_id"));
        assertEquals("102", i.getStringExtra("collection_id"));
        assertEquals("all", i.getStringExtra("type"));
        Activity grid = SetSteps.followWhenStarted(host, flat);
        assertTrue(grid instanceof QuestionSetChildListActivity);
        assertEquals("第二套", text(grid, R.id.title));
        // With an empty chapter name the chapter title row is hidden.
        assertEquals(View.GONE, grid.findViewById(R.id.questionList_tv_title).getVisibility());
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        // The second paper holds two questions.
        assertEquals(2, cells.getAdapter().getCount());
        // Both screens are closed so that the next set opens from the list.
        grid.finish();
        flat.finish();

        Activity tiered = SetSteps.openSet(host, main, "马原专题精练");
        ExpandableListView tree2 = tiered.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree2.getExpandableListAdapter() != null, 15000));
        // In the tiered set the grid is started from child 0 of group 0, chapter sc11.
        SetSteps.clickRow(tree2, 0, 0);
        Activity grid2 = SetSteps.followWhenStarted(host, tiered);
        assertEquals("专题一 唯物史观", text(grid2, R.id.title));
        assertEquals("社会存在与社会意识", text(grid2, R.id.questionList_tv_title));
        // Here a chapter name exists, so the row is shown.
        assertEquals(View.VISIBLE, grid2.findViewById(R.id.questionList_tv_title).getVisibility());
        assertEquals("sc11", grid2.getIntent().getStringExtra("chapter_id"));
        assertEquals(2, ((GridView) grid2.findViewById(R.id.questionList_GridView)).getAdapter().getCount());
    }

    /** "我的收藏" lists the chapters holding collected questions and opens their grid. */
    @Test
    public void ownListOpensCollectedChapter() {
        Activity main = SetSteps.setList(host, SetSteps.newUser());
        // Operation "1" collects question 1103 on the server before the set is opened.
        SetSteps.post("https://api.exam-app.example/question/main/collection", "question_id", "1103", "operation", "1");
        Activity rec = SetSteps.openSet(host, main, "马原专题精练");
        host.tap("tv_question_shoucang");
        Intent i = SetSteps.started(rec);
        assertEquals("我的收藏", i.getStringExtra("title"));
        assertEquals("collection", i.getStringExtra("type"));
        Activity mine = host.follow();
        assertTrue(mine instanceof SubRecdationActivity);
        assertEquals("我的收藏", text(mine, R.id.title));
        ExpandableListView tree = mine.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        View group = tree.getExpandableListAdapter().getGroupView(0, false, null, tree);
        assertEquals("专题一 唯物史观", text(group, R.id.main_groups_tv_name));
        // The chapter is searched by name, because the own list holds only chapters with collected
        // questions and its child index is not fixed.
        int childCount = tree.getExpandableListAdapter().getChildrenCount(0);
        int people = -1;
        for (int c = 0; c < childCount; c++) {
            // The last child is passed as isLastChild true, as the list itself would do.
            View child = tree.getExpandableListAdapter().getChildView(0, c, c == childCount - 1, null, tree);
            if ("人民群众".equals(text(child, R.id.main_child_tv_name))) {
                assertEquals("收藏1题", text(child, R.id.main_child_tv_num));
                people = c;
            }
        }
        // If the chapter is missing, the failure message lists the texts on screen.
        assertTrue(host.texts(), people >= 0);
        SetSteps.clickRow(tree, 0, people);
        Activity grid = SetSteps.followWhenStarted(host, mine);
        assertTrue(grid instanceof QuestionSetChildListActivity);
        assertEquals("collection", grid.getIntent().getStringExtra("type"));
        // The grid holds only the one collected question.
        assertEquals(1, ((GridView) grid.findViewById(R.id.questionList_GridView)).getAdapter().getCount());
        // The redo option is visible in the collection grid.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.redoTxt).getVisibility());
    }

    /** A single set opens its own home; "开始做题" opens the whole set's grid. */
    @Test
    public void singleSetHomeOpensWholeSet() {
        Activity info = SetSteps.openSet(host, "13800000001", "每日一练");
        assertTrue(info instanceof RecdationInfoActivity);
        assertEquals("每日一练", text(info, R.id.title));
        assertEquals("题单作者：考研季教研组", text(info, R.id.timrs));
        host.tap("tv_start");
        Activity grid = host.follow();
        assertTrue(grid instanceof QuestionSetChildListActivity);
        // The whole set is opened with series "0" and type "all".
        assertEquals("0", grid.getIntent().getStringExtra("series"));
        assertEquals("all", grid.getIntent().getStringExtra("type"));
        GridView cells = grid.findViewById(R.id.questionList_GridView);
        // The grid adapter is filled asynchronously; the test waits until it holds all three
        // questions.
        assertTrue(AppHost.waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 3, 15000));
        // No dialog may be left open after the grid has loaded.
        assertNull(AppHost.dialog());
    }

    /** "更多题单" lists every set of the category, and its sets open as on the list. */
    @Test
    public void moreLinkListsWholeCategory() {
        Activity main = SetSteps.setList(host, "13800000001");
        // This set is not on the list itself, only on the "more" screen.
        assertNull(find(main.getWindow().getDecorView(), "思修法基一本通"));
        find(main.getWindow().getDecorView(), "更多题单").performClick();
        Intent i = SetSteps.started(main);
        // The category is passed by its id c1 together with its label.
        assertEquals("c1", i.getStringExtra("c_id"));
        assertEquals("政治精选题单", i.getStringExtra("titleLabel"));
        Activity more = host.follow();
        assertTrue(more instanceof MoreTiDanActivity);
        assertEquals("政治精选题单", text(more, R.id.title));
        assertTrue(AppHost.waitFor(() -> find(more.getWindow().getDecorView(), "思修法基一本通") != null, 15000));
        // The full category list has no further "more" link.
        assertNull(find(more.getWindow().getDecorView(), "更多题单"));
        Activity set = SetSteps.openSet(host, more, "思修法基一本通");
        assertTrue(set instanceof RecdationInfoActivity);
        // A set opened from the "more" screen carries its own collection id, 109.
        assertEquals("109", set.getIntent().getStringExtra("collection_id"));
    }
}
