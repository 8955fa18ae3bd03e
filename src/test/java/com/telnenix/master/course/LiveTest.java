/*
 * Drives the live-group screens under Robolectric. Each test opens a group's detail screen, either
 * by tapping its card on the course tab or by starting it with an id extra, then waits in loaded
 * until its four pages exist. Rows are found by their exact title text on the schedule page (index
 * 0) or the replay page (index 1), and the activity a click starts is taken with host.follow.
 * Started activities are drained first, so the one peeked or followed belongs to that click. The
 * booking test installs a calendar provider and grants calendar permissions before it opens the
 * group.
 */
package com.telnenix.master.course;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bokecc.livemodule.livecc.LivePlayActivity;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LiveDetailListActivity;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.fragment.LiveDetailListFragment;
import com.telnenix.master.fragment.LiveListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live group's schedule and replays, watching a live or a replay, and booking
 * a live with a calendar reminder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LiveTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host and shares
     * no state with the others.
     */
    private final AppHost host = new AppHost();

    /** Opens the open live group 2026考研政治冲刺直播班 from the course tab, as a new user. */
    private LiveDetailListActivity openGroup() throws Exception {
        // Registers a brand-new user on every call and walks from the course tab to its live list
        // page, so every test starts from a user no other test has touched.
        LiveListFragment live = CourseTest.livePage(CourseTest.courseTab(host, Screen.newUser()));
        // Drains what the course tab has already started, so the next started activity is the one
        // the card click starts.
        Screen.clearStarted(live.getActivity());
        CourseTest.card(live.getView(), "2026考研政治冲刺直播班").performClick();
        return loaded((LiveDetailListActivity) host.follow());
    }

    private static LiveDetailListActivity loaded(LiveDetailListActivity detail) {
        // Waits up to 15 s for mBaseView to report 4 items, matching the four tab titles checked
        // in the first test; if it never does, the assertion fails the test.
        assertTrue(AppHost.waitFor(() -> detail.mBaseView.getCount() == 4, 15000));
        AppHost.waitFor(() -> true, 0);
        return detail;
    }

    /** The schedule (0) or replay (1) page. */
    private static View page(Activity detail, int index) {
        // The pages come back in the order the pager added them, which is why index 0 is the
        // schedule and index 1 the replays.
        List<LiveDetailListFragment> pages = Screen.fragments(
                ((LiveDetailListActivity) detail).getSupportFragmentManager(), LiveDetailListFragment.class);
        return pages.get(index).getView();
    }

    private static View row(View page, String title) {
        // Finds the TextView that shows exactly this title, then climbs to the enclosing lineview.
        // When the title is not shown, text gives null, up returns null at once, and so does this
        // method.
        return Screen.up(Screen.text(page, title), R.id.lineview);
    }

    /** The row of a live on either the schedule or the replay page (a live moves on when it ends). */
    private static View anyRow(Activity detail, String title) {
        // Tries the schedule first and falls back to the replay page; the result is null only if
        // neither page shows the title.
        View row = row(page(detail, 0), title);
        return row != null ? row : row(page(detail, 1), title);
    }

    /** The data of a live on the schedule page. */
    private static LiveBean.DataBean.ListBean live(Activity detail, String title) {
        List<LiveDetailListFragment> pages = Screen.fragments(
                ((LiveDetailListActivity) detail).getSupportFragmentManager(), LiveDetailListFragment.class);
        // Reads the schedule fragment's backing rows rather than its views, so live_time is the
        // raw value the row was built from.
        for (Object o : CourseTest.rows(pages.get(0))) {
            if (title.equals(((LiveBean.DataBean.ListBean) o).getTitle())) {
                return (LiveBean.DataBean.ListBean) o;
            }
        }
        // Null when no schedule row carries this title.
        return null;
    }

    private static int icon(View row) {
        // Resolves the status icon to the drawable resource its shadow was created from, so tests
        // can compare it with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(R.id.imgstatus)).getDrawable()).getCreatedFromResId();
    }

    /** A live group shows its schedule (countdown for a live today), replays, introduction and teachers. */
    @Test
    public void liveGroupShowsScheduleAndReplays() throws Exception {
        LiveDetailListActivity detail = openGroup();
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        assertArrayEquals(new String[]{"课表目录", "回放课表", "课程介绍", "老师介绍"}, detail.mTitleList);
        View schedule = page(detail, 0);
        View today = row(schedule, "模考直播讲解");
        assertEquals(View.VISIBLE, today.findViewById(R.id.line).getVisibility());
        // Seconds until the live starts; live_time is in seconds, so milliseconds are divided by
        // 1000. For example, live_time 1800000600 with now at 1800000000 s leaves 600.
        long left = Long.parseLong(live(detail, "模考直播讲解").getLive_time()) - System.currentTimeMillis() / 1000;
        // Screen.countdown reads the three fields as ((h*60)+m)*60+s, so 00:10:00 gives 600. The
        // 2-second slack covers time passing between the row's tick and this read, so 598 to 602
        // all pass.
        assertTrue(Math.abs(Screen.countdown(today) - left) <= 2);
        assertEquals(R.drawable.noyuyue, icon(today));
        // A live not shown with a countdown hides line and shows a time text ending in the start
        // marker instead.
        View later = row(schedule, "史纲时间线梳理");
        assertEquals(View.GONE, later.findViewById(R.id.line).getVisibility());
        assertTrue(((TextView) later.findViewById(R.id.times)).getText().toString().endsWith("开播"));
        // A live that has ended is missing from the schedule and appears on the replay page
        // instead, with the replay icon and label.
        assertNull(row(schedule, "马原核心考点精讲"));
        View replay = row(page(detail, 1), "马原核心考点精讲");
        assertEquals(R.drawable.lookout, icon(replay));
        assertEquals("可回放", ((TextView) replay.findViewById(R.id.times)).getText().toString());
    }

    /** A live of an open group logs into the live room and opens the live screen. */
    @Test
    public void watchLiveLogsIntoRoom() throws Exception {
        LiveDetailListActivity detail = openGroup();
        // Drains the starts left from opening the group, so the peek below sees only what the row
        // click starts.
        Screen.clearStarted(detail);
        row(page(detail, 0), "模考直播讲解").performClick();
        // The room login runs asynchronously and the live screen starts only after it, so the test
        // waits before checking the toast.
        assertTrue(AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 15000));
        assertEquals("登录成功", Screen.toast());
        Activity room = host.follow();
        assertTrue(room instanceof LivePlayActivity);
        // The room text embeds the user id stored in SPUtils, defaulting to an empty string, which
        // ties the live screen to the user who logged in.
        assertNotNull(Screen.text(room.getWindow().getDecorView(), "直播间 room11\n观众 " + com.telnenix.master.utils.SPUtils.get(room, com.telnenix.master.utils.ConfigUtils.user_id, "")));
    }

    /** A replay plays in the player screen (free group: no trial). */
    @Test
    public void watchReplay() throws Exception {
        LiveDetailListActivity detail = openGroup();
        Screen.clearStarted(detail);
        row(page(detail, 1), "马原核心考点精讲").performClick();
        Activity play = host.follow();
        assertTrue(play instanceof CommentListActivity);
        // The replay opens the comment screen with obj_id 12 and type 0; the default of -1 makes a
        // missing type extra fail the check.
        assertEquals("12", play.getIntent().getStringExtra("obj_id"));
        assertEquals(0, play.getIntent().getIntExtra("type", -1));
        // The player is looked up inside courseheader, the view that holds the lesson's player on
        // that screen.
        AliyunVodPlayerView player = play.findViewById(R.id.courseheader).findViewById(R.id.aliplayer);
        assertTrue(AppHost.waitFor(() -> Screen.text(player, "播放中 v_live_12 (LD)") != null, 15000));
        // Runs ten seconds of clock so that any buy bar triggered by playback time would have
        // appeared before the check.
        AppHost.runClock(10_000);
        assertEquals(View.GONE, play.findViewById(R.id.llay_buy_course).getVisibility());
    }

    /** A locked group (reached from a mock exam) gives no live login; a replay being edited only says so. */
    @Test
    public void lockedGroupGivesNoLiveAndEditedReplayWaits() throws Exception {
        // Logs in with the fixed password that newUser registers, then starts the detail screen
        // directly with id "2" instead of going through the course tab.
        host.login(Screen.newUser(), "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailListActivity.class).putExtra("id", "2");
        LiveDetailListActivity detail = loaded((LiveDetailListActivity) host.start(LiveDetailListActivity.class, intent));
        Screen.clearStarted(detail);
        // Uses anyRow because this live may be on either page, depending on whether it has ended
        // by the time the test runs.
        anyRow(detail, "阅读真题精讲").performClick();
        // One second of clock gives any login request or dialog time to appear; neither a started
        // activity nor a dialog may follow.
        AppHost.runClock(1000);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(AppHost.dialog());
        // This replay row only toasts and starts nothing.
        row(page(detail, 1), "长难句拆解").performClick();
        assertEquals("直播视频剪辑中", Screen.toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Booking a live marks it booked and writes a calendar event with a reminder; a second tap books nothing more. */
    @Test
    public void bookingWritesCalendarReminder() throws Exception {
        // Routes the app's calendar inserts to CalendarStore under the calendar authority, so the
        // rows it receives can be read back by table name.
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        LiveDetailListActivity detail = openGroup();
        View later = row(page(detail, 0), "史纲时间线梳理");
        later.findViewById(R.id.imgstatus).performClick();
        // The booking is written asynchronously, so the test waits up to 15 s for exactly one
        // event row.
        assertTrue(AppHost.waitFor(() -> calendar.rows("events").size() == 1, 15000));
        ContentValues event = calendar.rows("events").get(0);
        assertEquals("史纲时间线梳理", event.getAsString(CalendarContract.Events.TITLE));
        // DTSTART is in milliseconds while live_time is in seconds, hence the multiplication by
        // 1000; 1800000000 becomes 1800000000000.
        assertEquals(Long.parseLong(live(detail, "史纲时间线梳理").getLive_time()) * 1000,
                (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = calendar.rows("reminders").get(0);
        assertEquals(15, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        AppHost.waitFor(() -> true, 0);
        // Looks the row up again after booking instead of reusing later, since the list may have
        // rebuilt its row views.
        View booked = row(page(detail, 0), "史纲时间线梳理");
        assertEquals(R.drawable.yuyue, icon(booked));
        booked.findViewById(R.id.imgstatus).performClick();
        // Gives a second tap up to 2 s to write another event; the wait's result is ignored and
        // the count is checked directly.
        AppHost.waitFor(() -> calendar.rows("events").size() > 1, 2000);
        assertEquals(1, calendar.rows("events").size());
        // Booked on the server: the schedule read again shows it booked.
        AppHost again = new AppHost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailListActivity.class).putExtra("id", "1");
        // Started with the same id "1" that the group card passes, on a host that has not seen the
        // earlier booking.
        LiveDetailListActivity reread = loaded((LiveDetailListActivity) again.start(LiveDetailListActivity.class, intent));
        assertEquals(R.drawable.yuyue, icon(row(page(reread, 0), "史纲时间线梳理")));
    }
}
