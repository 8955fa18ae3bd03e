package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.NoteNewActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.activity.Subjective.fragment.ComposeFragment;
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.activity.Subjective.fragment.SubjectiveFragment;
import com.telnenix.master.db.model.MinorTopicEntity;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StickerSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The subjective question page of practice (question 1005, the second of
 * chapter c12), its tags, statistics, collect, notes, comments, self-mark, analysis pages, the
 * answer form and its drafts. Users: 2 sees the page answered and marked (tests bring it there
 * when it isn't yet), 4 answers and marks in selfMarkRight, 1 answers with a picture in composeWithPictureAndSubmit, 3 only keeps
 * drafts and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectiveTest {

    private static final String QID = "1005";

    private AppHost host = new AppHost();

    /** Type, number, title, source, sub-question list and one tab per sub-question. */
    @Test
    public void subjectivePageShowsQuestion() {
        View page = openSubjective("13800000003").getView();
        assertEquals("分析题", text(page, R.id.questiontype));
        assertEquals("2/2", text(page, R.id.currenttxt));
        assertEquals("阅读材料，回答问题：结合材料说明认识运动的辩证过程。", text(page, R.id.questiondetails_tv_childTitle));
        assertEquals("来源：2026考研政治模拟题", text(page, R.id.souceText));
        String texts = host.texts();
        assertTrue(texts, texts.contains("（1）认识的两次飞跃分别是什么？") && texts.contains("（2）为什么说认识具有反复性和无限性？"));
        assertTrue(texts, texts.contains("第1问") && texts.contains("第2问"));
        // Not answered yet: only the answer button shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.submitview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linansData).getVisibility());
    }

    /** The tag row asks for a tag; a ticked tag is kept by the server for this user. */
    @Test
    public void tagsTickedAndKept() {
        View page = openMarked("13800000002").getView();
        LinearLayout chips = page.findViewById(R.id.mRadioGroup_content);
        assertTrue(AppHost.waitFor(() -> "标签：".equals(text(page, R.id.biaotxt)) && chips.getChildCount() > 0, 15000));
        String first = ((TextView) chips.getChildAt(0)).getText().toString();
        // Fewer than three users gave a tag: one grey prompt instead of chips.
        assertEquals("点击为本题添加标签", first);
        chips.getChildAt(0).performClick();
        AppHost.runClock(200);
        boolean had = host.texts().contains("高频考点 1");
        host.tapText(had ? "高频考点 1" : "高频考点");
        host.tap("xuanzetijiao");
        assertNull(AppHost.dialog());

        // The page opened again shows what the server kept.
        View again = reopen().getView();
        assertTrue(AppHost.waitFor(() -> ((LinearLayout) again.findViewById(R.id.mRadioGroup_content)).getChildCount() > 0, 15000));
        ((LinearLayout) again.findViewById(R.id.mRadioGroup_content)).getChildAt(0).performClick();
        AppHost.runClock(200);
        assertTrue(host.texts().contains(had ? "高频考点" : "高频考点 1"));
    }

    /** Statistics line with the own figures, difficulty stars, comment count. */
    @Test
    public void statisticsAndDifficulty() {
        openMarked("13800000002");
        View page = reopen().getView();
        assertTrue(AppHost.waitFor(() -> !"?评论".equals(text(page, R.id.questiondetails_btn_commentNum)), 15000));
        String stats = text(page, R.id.questiondetails_tv_statistics);
        assertTrue(stats, stats.matches("统计：本题\\d+人收藏，全部考生作答\\d+次，对\\d+次，正确率[0-9.]+%，本人作答[1-9]\\d*次，对[1-9]\\d*次，正确率[0-9.]+%"));
        assertTrue(text(page, R.id.questiondetails_btn_commentNum).endsWith("评论"));
        ViewGroup diff = page.findViewById(R.id.questiondetails_layout_diff);
        assertEquals("难度：", ((TextView) diff.getChildAt(0)).getText().toString());
        assertEquals(6, diff.getChildCount());
    }

    /** Collect and uncollect change icon and toast at once; the server keeps the state. */
    @Test
    public void collectAndUncollect() {
        View page = statsLoaded(openMarked("13800000002"));
        page.findViewById(R.id.questiondetails_btn_collect).performClick();
        String first = ShadowToast.getTextOfLatestToast();
        boolean collected = "收藏成功！".equals(first);
        assertTrue(first, collected || "取消收藏成功！".equals(first));
        assertEquals(collected ? R.drawable.cimgpress : R.drawable.cimgdefault, drawableOf(page, R.id.questiondetails_btn_collect));

        View again = statsLoaded(reopen());
        assertEquals(collected ? R.drawable.cimgpress : R.drawable.cimgdefault, drawableOf(again, R.id.questiondetails_btn_collect));
        again.findViewById(R.id.questiondetails_btn_collect).performClick();
        assertEquals(collected ? "取消收藏成功！" : "收藏成功！", ShadowToast.getTextOfLatestToast());
    }

    /** No note opens the editor; a saved note turns the icon on and shows in the note popup. */
    @Test
    public void noteWrittenAndShown() {
        SubjectiveFragment fragment = openMarked("13800000002");
        View page = statsLoaded(fragment);
        if (drawableOf(page, R.id.questiondetails_btn_edit) == R.drawable.nimgpress) {
            // A note from an earlier run of this test: clear it in the editor first.
            page.findViewById(R.id.questiondetails_btn_edit).performClick();
            AppHost.waitFor(() -> AppHost.dialog() != null, 15000);
            host.tap("popu_edit");
            Activity editor = host.follow();
            ((EditText) editor.findViewById(R.id.edit_note)).setText("");
            host.tap("commit");
            assertTrue(AppHost.waitFor(editor::isFinishing, 15000));
        }
        page.findViewById(R.id.questiondetails_btn_edit).performClick();
        Activity editor = host.follow();
        assertTrue(editor instanceof NoteNewActivity);
        assertEquals(QID, editor.getIntent().getStringExtra("question_id"));
        assertEquals("0", editor.getIntent().getStringExtra("noteStatus"));
        ((EditText) editor.findViewById(R.id.edit_note)).setText("两次飞跃要记牢");
        host.tap("commit");
        assertTrue(AppHost.waitFor(editor::isFinishing, 15000));
        assertEquals(R.drawable.nimgpress, drawableOf(page, R.id.questiondetails_btn_edit));

        page.findViewById(R.id.questiondetails_btn_edit).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertTrue(host.texts().contains("两次飞跃要记牢"));
    }

    /** Write a comment, the comment list, the praise list and the counted list. */
    @Test
    public void commentAndPraiseLists() {
        View page = statsLoaded(openMarked("13800000002"));
        Activity pager = host.top();
        page.findViewById(R.id.btn_comment).performClick();
        Intent write = shadowOf(pager).getNextStartedActivity();
        assertEquals(PublicCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(QID, write.getStringExtra("obj_id"));
        assertEquals("1", write.getStringExtra("module_type"));
        page.findViewById(R.id.questiondetails_btn_centerMsg).performClick();
        assertEquals(8, listIntent(pager).getIntExtra("flag", 0));
        page.findViewById(R.id.questiondetails_btn_zantong).performClick();
        assertEquals(9, listIntent(pager).getIntExtra("flag", 0));
        page.findViewById(R.id.questiondetails_btn_commentNum).performClick();
        Intent counted = listIntent(pager);
        assertEquals(1, counted.getIntExtra("flag", 0));
        assertEquals(QID, counted.getStringExtra("obj_id"));
        assertTrue(counted.hasExtra("havecomment") && counted.hasExtra("haveparsecomment"));
    }

    /** After an answer the page asks "did you get it right"; "right" turns it green. */
    @Test
    public void selfMarkRight() {
        SubjectiveFragment fragment = openSubjective("13800000004");
        View page = fragment.getView();
        ComposeAnsActivity compose = compose(fragment);
        editor(compose, 0).setText("从实践到认识，从认识到实践");
        editor(compose, 1).setText("认识受主客观条件限制");
        submit(compose, "确定要提交所有答题！");
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_viewok).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.submitview).getVisibility());
        // The sub-question tabs stay after the answer.
        assertTrue(host.texts().contains("第2问"));

        host.tapText("我做对了");
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.lineview).getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, page.findViewById(R.id.line_viewok).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.buttomrelview).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.question_green_color), fragment.defcolor);
    }

    /** Analysis page of a sub-question: own answer, restore with a page marker, explanation. */
    @Test
    public void analysisPageWithRestoreMarker() {
        SubjectiveFragment fragment = openMarked("13800000002");
        SplitViewFragment split = firstChild(fragment, SplitViewFragment.class);
        View v = split.getView();
        assertEquals("从实践到认识，从认识到实践", text(v, R.id.content));
        assertEquals("从实践到认识，从认识到实践。", text(v, R.id.explain));
        TextView restore = v.findViewById(R.id.restore);
        Spanned spanned = (Spanned) restore.getText();
        assertTrue(spanned.toString().startsWith("认识运动的两次飞跃(P20)"));
        assertEquals(1, spanned.getSpans(0, spanned.length(), StickerSpan.class).length);
        ClickableSpan[] markers = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, markers.length);
        markers[0].onClick(restore);
        AppHost.runClock(100);
        assertNotNull(AppHost.dialog());
        assertNotNull(find(AppHost.dialog().getWindow().getDecorView(), ImageViewerPopupView.class));
        // Practice shows no self-rating.
        assertEquals(View.GONE, v.findViewById(R.id.pftxt).getVisibility());
    }

    /** Text and a picture (uploaded at once) for one sub-question, sent after the notice. */
    @Test
    public void composeWithPictureAndSubmit() throws Exception {
        SubjectiveFragment fragment = openSubjective("13800000001");
        ComposeAnsActivity compose = compose(fragment);
        assertEquals(2, compose.getIntent().getIntExtra("flag", 0));
        assertEquals(QID, compose.getIntent().getStringExtra("question_id"));
        editor(compose, 0).setText("认识的两次飞跃");
        RankTest.pictureInGallery();
        page(compose, 0).getView().findViewById(R.id.circle_biaoqing).performClick();
        Activity picker = host.follow();
        RankTest.pickFirstImage(picker);
        host.result(picker);
        LinearLayout thumbs = page(compose, 0).getView().findViewById(R.id.showline);
        assertTrue(AppHost.waitFor(() -> thumbs.getChildCount() == 1, 15000));
        String url = page(compose, 0).minor_topic.getImgs().get(0);
        assertTrue(url, url.startsWith("https://"));

        submit(compose, "您还有1个小题未答，是否继续提交！");
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // Opened again, the analysis page shows the answer kept by the server.
        View split = firstChild(reopen(), SplitViewFragment.class).getView();
        assertEquals("认识的两次飞跃", text(split, R.id.content));
        assertEquals(1, ((LinearLayout) split.findViewById(R.id.contentimg)).getChildCount());
    }

    /** A draft is kept on leaving and restored on return; discarding it deletes it. */
    @Test
    public void draftKeptThenDiscarded() {
        SubjectiveFragment fragment = openSubjective("13800000003");
        ComposeAnsActivity compose = compose(fragment);
        editor(compose, 0).setText("草稿：实践是认识的来源");
        ComposeAnsActivity typed = compose;
        // Each edit is written to the draft on an io thread: the user leaves after it is kept.
        assertTrue(AppHost.waitFor(() -> "草稿：实践是认识的来源".equals(draft(typed, 0).getmAnsTxt()), 15000));
        host.tap("leftimg");
        assertTrue(host.texts().contains("是否保留此次答案解析？"));
        host.tap("okbtn");
        assertEquals("答案解析保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(compose.isFinishing());

        compose = compose(fragment);
        assertEquals("草稿：实践是认识的来源", editor(compose, 0).getText().toString());
        host.tap("leftimg");
        host.tap("cancelbtn");
        assertTrue(compose.isFinishing());
        ComposeAnsActivity discarded = compose;
        assertTrue(AppHost.waitFor(() -> draft(discarded, 0) == null, 15000));

        compose = compose(fragment);
        assertEquals("", editor(compose, 0).getText().toString());
    }

    /** A removed picture stays removed in the kept draft. */
    @Test
    public void removedPictureStaysOutOfDraft() throws Exception {
        SubjectiveFragment fragment = openSubjective("13800000003");
        ComposeAnsActivity compose = compose(fragment);
        RankTest.pictureInGallery();
        page(compose, 1).getView().findViewById(R.id.circle_biaoqing).performClick();
        Activity picker = host.follow();
        RankTest.pickFirstImage(picker);
        host.result(picker);
        LinearLayout thumbs = page(compose, 1).getView().findViewById(R.id.showline);
        assertTrue(AppHost.waitFor(() -> thumbs.getChildCount() == 1, 15000));
        thumbs.getChildAt(0).findViewById(R.id.deleimg).performClick();
        assertEquals(0, thumbs.getChildCount());
        editor(compose, 1).setText("只留文字");
        ComposeAnsActivity typed = compose;
        assertTrue(AppHost.waitFor(() -> "只留文字".equals(draft(typed, 1).getmAnsTxt()), 15000));
        host.tap("leftimg");
        host.tap("okbtn");

        compose = compose(fragment);
        assertEquals("只留文字", editor(compose, 1).getText().toString());
        assertTrue(draft(compose, 1).getImgs().isEmpty());
        assertEquals(0, ((LinearLayout) page(compose, 1).getView().findViewById(R.id.showline)).getChildCount());
    }

    /** A blank form sends nothing and closes without asking. */
    @Test
    public void blankAnswerNotSentAndClosesWithoutAsking() {
        SubjectiveFragment fragment = openSubjective("13800000003");
        ComposeAnsActivity compose = compose(fragment);
        page(compose, 0).getView().findViewById(R.id.submit).performClick();
        assertEquals("请您认真填写答案", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("确定要提交所有答题！"));
        host.tap("leftimg");
        assertTrue(compose.isFinishing());
        assertFalse(host.texts().contains("是否保留此次答案解析？"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.submitview).getVisibility());
    }

    /** Logs in and opens question 1005 from the question tab. */
    private SubjectiveFragment openSubjective(String phone) {
        host.login(phone, "123456");
        return openFromQuestionTab();
    }

    /**
     * Opens 1005 for the user with the answer sent and marked right; brings it there first (answer
     * and "我做对了", as selfMarkRight does) when the user hasn't got that far, then opens it again.
     */
    private SubjectiveFragment openMarked(String phone) {
        SubjectiveFragment fragment = openSubjective(phone);
        View page = fragment.getView();
        if (page.findViewById(R.id.buttomrelview).getVisibility() == View.VISIBLE) {
            return fragment;
        }
        if (page.findViewById(R.id.submitview).getVisibility() == View.VISIBLE) {
            ComposeAnsActivity compose = compose(fragment);
            editor(compose, 0).setText("从实践到认识，从认识到实践");
            editor(compose, 1).setText("认识受主客观条件限制");
            submit(compose, "确定要提交所有答题！");
        }
        host.tapText("我做对了");
        assertTrue(AppHost.waitFor(() -> page.findViewById(R.id.buttomrelview).getVisibility() == View.VISIBLE, 15000));
        return reopen();
    }

    /** A new start of the main screen (same login) and the question opened from there. */
    private SubjectiveFragment reopen() {
        host = new AppHost();
        host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("onClick", false));
        return openFromQuestionTab();
    }

    private SubjectiveFragment openFromQuestionTab() {
        assertTrue(AppHost.waitFor(() -> host.texts().contains("马克思主义基本原理"), 15000));
        AppHost.runClock(300);
        host.tapText("马克思主义基本原理");
        AppHost.runClock(300);
        host.tapText("第二章 实践与认识及其发展规律");
        assertTrue(AppHost.waitFor(() -> host.follow() instanceof QuestionListActivity, 15000));
        AppHost.runClock(300);
        host.tapText("2");
        Activity pager = host.follow();
        assertTrue(pager instanceof SubQuestionMainActivity);
        AppHost.runClock(300);
        return firstChild(pager, SubjectiveFragment.class);
    }

    /** The answer form opened from the page's answer button, its drafts loaded. */
    private ComposeAnsActivity compose(SubjectiveFragment fragment) {
        fragment.getView().findViewById(R.id.submitview).performClick();
        Activity compose = host.follow();
        assertTrue(compose instanceof ComposeAnsActivity);
        AppHost.runClock(300);
        assertTrue(AppHost.waitFor(() -> restored((ComposeAnsActivity) compose, 0) && restored((ComposeAnsActivity) compose, 1), 15000));
        return (ComposeAnsActivity) compose;
    }

    /** Whether the sub-question's draft row exists and its editor shows the draft's text. */
    private static boolean restored(ComposeAnsActivity compose, int i) {
        MinorTopicEntity draft = draft(compose, i);
        return draft != null && editor(compose, i).getText().toString().equals(draft.getmAnsTxt() == null ? "" : draft.getmAnsTxt());
    }

    /** The local draft row of a sub-question of the form, or null. */
    private static MinorTopicEntity draft(ComposeAnsActivity compose, int i) {
        try {
            return App.database.getMinTopicDao().getTopicList(QID, SPUtils.get(compose, ConfigUtils.AppId, "") + "",
                    page(compose, i).minor_topic.getId(), compose.flag).subscribeOn(Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Taps the form's "提交", confirms the notice and waits until the answer is taken. */
    private void submit(ComposeAnsActivity compose, String notice) {
        page(compose, 0).getView().findViewById(R.id.submit).performClick();
        assertTrue(host.texts(), host.texts().contains(notice));
        host.tap("okbtn");
        assertTrue(AppHost.waitFor(compose::isFinishing, 15000));
        AppHost.runClock(300);
    }

    private static ComposeFragment page(ComposeAnsActivity compose, int i) {
        List<ComposeFragment> pages = new ArrayList<>();
        for (Fragment f : compose.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComposeFragment) {
                pages.add((ComposeFragment) f);
            }
        }
        pages.sort((a, b) -> a.minor_topic.getId().compareTo(b.minor_topic.getId()));
        return pages.get(i);
    }

    private static EditText editor(ComposeAnsActivity compose, int i) {
        return page(compose, i).getView().findViewById(R.id.editup);
    }

    private View statsLoaded(SubjectiveFragment fragment) {
        View page = fragment.getView();
        assertTrue(AppHost.waitFor(() -> !"?评论".equals(text(page, R.id.questiondetails_btn_commentNum)), 15000));
        return page;
    }

    private static Intent listIntent(Activity pager) {
        Intent i = shadowOf(pager).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The first fragment of the class among the activity's or fragment's children. */
    private static <T extends Fragment> T firstChild(Object host, Class<T> cls) {
        List<Fragment> fragments = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static int drawableOf(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        return AppHost.find(v, cls);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
