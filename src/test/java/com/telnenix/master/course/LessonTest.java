/*
 * Robolectric tests for a recorded course. Each test walks from the politics page of the course
 * tab to a course's detail screen, then into its chapter list and the lesson player. Each test
 * opens its screens in the same order: course() opens the detail and waits for its three tabs, and
 * firstLesson() expands a chapter and follows the click on its first lesson. The player tests
 * advance the clock to check the free trial: a 60-second countdown that ends in a paywall. Other
 * tests check the lesson extras, the view record sent to the server, a question's video header,
 * and the introduction and teacher tabs.
 */
package com.telnenix.master.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.CourseDetailActivity;
import com.telnenix.master.activity.questionsheet.adapter.QuestionVideoViewpagerAdapter;
import com.telnenix.master.fragment.CourseDetailFragment;
import com.telnenix.master.fragment.CourseIntroductionFragment;
import com.telnenix.master.fragment.CourseListFragment;
import com.telnenix.master.fragment.RecordingListFragment;
import com.telnenix.master.fragment.TeacherIntroductionFragment;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A recorded course's detail (chapters, introduction, teachers), its
 * lessons in the player with the free trial and the paywall, and the record of a view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LessonTest {

    private final AppHost host = new AppHost();

    /** Opens the course of the politics tab with the given title, as the user phone. */
    private CourseDetailActivity course(String phone, String title) {
        // Takes the first recorded page of the course tab, which is the politics category.
        CourseListFragment courses = CourseTest.courseTab(host, phone);
        RecordingListFragment politics = Screen.fragments(courses.getChildFragmentManager(), RecordingListFragment.class).get(0);
        assertTrue(AppHost.waitFor(() -> Screen.text(politics.getView(), title) != null, 15000));
        // Clears earlier started activities so that host.follow() follows the card click below.
        Screen.clearStarted(politics.getActivity());
        CourseTest.card(politics.getView(), title).performClick();
        CourseDetailActivity detail = (CourseDetailActivity) host.follow();
        // Returns only once the detail shows three tabs, so fragment lookups on it can succeed.
        assertTrue(AppHost.waitFor(() -> detail.mBaseView.getCount() == 3, 15000));
        return detail;
    }

    /** Opens the first lesson of the first chapter of a course in the player screen. */
    private CommentListActivity firstLesson(String phone, String course, String chapter) {
        CourseDetailActivity detail = course(phone, course);
        AppHost.waitFor(() -> true, 0);
        CourseDetailFragment chapters = Screen.fragment(detail, CourseDetailFragment.class);
        // Climbs from the chapter's title text up to its clickable group row.
        View group = Screen.up(Screen.text(chapters.getView(), chapter), R.id.groupview);
        group.performClick();
        // The lesson list is not inside the row; it is a sibling under the row's parent.
        ListView lessons = ((View) group.getParent()).findViewById(R.id.childListview);
        // Builds the view for position 0 from the adapter itself, so the click works even if the
        // list has not laid out.
        lessons.performItemClick(lessons.getAdapter().getView(0, null, lessons), 0, 0);
        return (CommentListActivity) host.follow();
    }

    private static AliyunVodPlayerView player(Activity a) {
        // Looks up the player inside the course header, not across the whole activity.
        return a.findViewById(R.id.courseheader).findViewById(R.id.aliplayer);
    }

    /** A course opens with its three tabs, the chapter list first. */
    @Test
    public void courseDetailHasThreeTabs() throws Exception {
        CourseDetailActivity detail = course(Screen.newUser(), "马原基础精讲");
        assertEquals("课程", detail.title.getText().toString());
        assertArrayEquals(new String[]{"课表目录", "课程介绍", "老师介绍"}, detail.mTitleList);
        AppHost.waitFor(() -> true, 0);
        CourseDetailFragment chapters = Screen.fragment(detail, CourseDetailFragment.class);
        assertNotNull(Screen.text(chapters.getView(), "第一章 物质世界和实践"));
        assertNotNull(Screen.text(chapters.getView(), "第三章 人类社会及其发展规律"));
        assertNotNull(Screen.fragment(detail, CourseIntroductionFragment.class));
        assertNotNull(Screen.fragment(detail, TeacherIntroductionFragment.class));
    }

    /** A chapter expands to its lessons, an empty one says so, a lesson opens in the player. */
    @Test
    public void chapterExpandsAndLessonOpensPlayer() throws Exception {
        CourseDetailActivity detail = course(Screen.newUser(), "马原基础精讲");
        AppHost.waitFor(() -> true, 0);
        CourseDetailFragment chapters = Screen.fragment(detail, CourseDetailFragment.class);
        // The third chapter has no lessons, so clicking it only shows a toast.
        Screen.up(Screen.text(chapters.getView(), "第三章 人类社会及其发展规律"), R.id.groupview).performClick();
        assertEquals("此章节下无视频", Screen.toast());

        View group = Screen.up(Screen.text(chapters.getView(), "第一章 物质世界和实践"), R.id.groupview);
        ExpandableLayout expandable = ((View) group.getParent()).findViewById(R.id.expandable_layout);
        // The chapter is collapsed (height 0) before the click; the 500 ms clock run lets it
        // expand to a height above 0.
        assertEquals(0, expandable.getHeight());
        group.performClick();
        AppHost.runClock(500);
        assertTrue(expandable.getHeight() > 0);
        ListView lessons = expandable.findViewById(R.id.childListview);
        assertEquals(2, lessons.getAdapter().getCount());
        // Clicks the second lesson, which must carry obj_id 1102 and the fixed module_type, type
        // and flag; the int extras default to 0 here, so a missing extra fails the check.
        lessons.performItemClick(lessons.getAdapter().getView(1, null, lessons), 1, 1);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1102", play.getStringExtra("obj_id"));
        assertEquals("8", play.getStringExtra("module_type"));
        assertEquals(1, play.getIntExtra("type", 0));
        assertEquals(3, play.getIntExtra("flag", 0));
    }

    /** A locked lesson plays its free seconds, then stops behind the paywall, whose button offers the unlock. */
    @Test
    public void lockedLessonStopsAfterFreeTrial() throws Exception {
        CommentListActivity play = firstLesson(Screen.newUser(), "马原基础精讲", "第一章 物质世界和实践");
        View header = play.findViewById(R.id.courseheader);
        AliyunVodPlayerView player = player(play);
        // The buy bar appears only for a locked lesson, so waiting for it confirms the trial
        // started.
        assertTrue(AppHost.waitFor(() -> header.findViewById(R.id.llay_buy_course).getVisibility() == View.VISIBLE, 15000));
        assertNotNull(Screen.text(player, "播放中 v1101 (LD)"));
        // After 60 s the label reads 60 or 59 seconds, allowing one second of rounding; so the
        // trial is about 120 s.
        AppHost.runClock(60_000);
        String left = ((TextView) header.findViewById(R.id.tv_free_play)).getText().toString();
        assertTrue(left, left.equals("60秒") || left.equals("59秒"));
        // 60,000 + 61,000 = 121,000 ms of clock passes the trial: the pay view replaces the buy
        // bar, and the position cannot pass 121,000.
        AppHost.runClock(61_000);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_pay_view).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.llay_buy_course).getVisibility());
        // Paused at the end of the trial; tapping play doesn't go on.
        long at = player.getCurrentPosition();
        assertTrue(at <= 121_000);
        // Tapping play behind the paywall must not resume: after 3 s more the position is
        // unchanged.
        player.performClick();
        AppHost.runClock(3000);
        assertEquals(at, player.getCurrentPosition());
        assertNotNull(Screen.text(player, "试看结束，购买后继续观看"));
        header.findViewById(R.id.buy_text).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
    }

    /** A lesson of a free course plays on with no trial bar and no paywall. */
    @Test
    public void freeLessonPlaysWithoutTrial() throws Exception {
        CommentListActivity play = firstLesson(Screen.newUser(), "毛中特串讲", "第一章 毛泽东思想");
        View header = play.findViewById(R.id.courseheader);
        AliyunVodPlayerView player = player(play);
        assertTrue(AppHost.waitFor(() -> Screen.text(player, "播放中 v1201 (LD)") != null, 15000));
        // 130 s is past the 120 s trial of a locked lesson, yet a free lesson shows neither bar
        // and keeps playing.
        AppHost.runClock(130_000);
        assertEquals(View.GONE, header.findViewById(R.id.llay_buy_course).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.rl_pay_view).getVisibility());
        assertTrue(player.getCurrentPosition() >= 130_000);
    }

    /** Playing a lesson records the view with the server. */
    @Test
    public void playingRecordsView() throws Exception {
        String phone = Screen.newUser();
        // Starts recording requests before the lesson opens, so the view record sent on playback
        // is captured.
        Screen.recordRequests();
        CommentListActivity play = firstLesson(phone, "毛中特串讲", "第一章 毛泽东思想");
        // The trailing "&" stops a longer id that starts with 1201 from matching; the next line
        // requires exactly one such request.
        assertTrue(AppHost.waitFor(() -> Screen.sent("/course/course/see").contains("course_id=1201&"), 15000));
        assertEquals(1, Screen.sent("/course/course/see").size());
    }

    /** A question's video opens in the related-video header, with its own trial and paywall. */
    @Test
    public void questionVideoPlaysWithTrial() throws Exception {
        // Logs in directly, since this test skips the course tab.
        host.login(Screen.newUser(), "123456");
        // The video strip of a question page (question 1002, kind 2, comments under "10").
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Hosts the question's video strip in a bare activity, outside any question screen.
        ViewPager strip = new ViewPager(page);
        strip.setId(View.generateViewId());
        page.setContentView(strip);
        strip.setAdapter(new QuestionVideoViewpagerAdapter(page, new String[]{"video1002.png"}, 1002, 2, "10"));
        // Waits for the strip's first page; the result is not checked, and the click below needs
        // that page.
        AppHost.waitFor(() -> strip.getChildCount() > 0, 5000);
        Screen.clearStarted(page);
        strip.getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Intent next = shadowOf(page).getNextStartedActivity();
        // A question video is started with flag 12, and its obj_id is the question id.
        assertEquals(12, next.getIntExtra("flag", 0));
        assertEquals("1002", next.getStringExtra("obj_id"));
        // Launches the player with the intent the strip built.
        CommentListActivity play = (CommentListActivity) host.start(CommentListActivity.class, next);
        // Question videos use the related-video header, a different header from the one used for
        // lessons.
        View header = play.findViewById(R.id.relcourseheader);
        AliyunVodPlayerView player = header.findViewById(R.id.aliplayer);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertTrue(AppHost.waitFor(() -> Screen.text(player, "播放中 v_q1002 (LD)") != null, 15000));
        String left = ((TextView) header.findViewById(R.id.tv_free_play)).getText().toString();
        assertTrue(left, left.matches("您可以试看(60|59)秒"));
        // 61 s passes the 60 s trial, so the pay view shows and tapping play leaves the
        // end-of-trial text.
        AppHost.runClock(61_000);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_pay_view).getVisibility());
        player.performClick();
        assertNotNull(Screen.text(player, "试看结束，购买后继续观看"));
    }

    /** The introduction tab shows the course's page, the teacher tab its teachers. */
    @Test
    public void introductionAndTeachers() throws Exception {
        CourseDetailActivity detail = course(Screen.newUser(), "马原基础精讲");
        AppHost.waitFor(() -> true, 0);
        WebView page = Screen.fragment(detail, CourseIntroductionFragment.class).getView().findViewById(R.id.webview);
        // The page URL carries id 11, the id the course card passed to the detail.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/course/intro_11.html"));
        View teachers = Screen.fragment(detail, TeacherIntroductionFragment.class).getView();
        assertNotNull(Screen.text(teachers, "王老师"));
        assertNotNull(Screen.text(teachers, "政治名师"));
        assertNotNull(Screen.text(teachers, "十年考研政治辅导经验，擅长马原与史纲。"));
    }
}
