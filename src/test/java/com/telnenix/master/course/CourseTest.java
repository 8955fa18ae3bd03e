package com.telnenix.master.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CourseDetailActivity;
import com.telnenix.master.activity.LiveDetailListActivity;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.fragment.CourseListFragment;
import com.telnenix.master.fragment.LiveListFragment;
import com.telnenix.master.fragment.RecordingListFragment;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course tab, its live groups (countdowns, opening, unlocking) and its
 * recorded courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CourseTest {

    private final AppHost host = new AppHost();

    /** The main shell, logged in as phone, or as a guest when phone is null; shows the course tab. */
    private CourseListFragment courseTab(String phone) {
        return courseTab(host, phone);
    }

    static CourseListFragment courseTab(AppHost host, String phone) {
        CourseListFragment courses = host.mainTab(phone, R.id.home_tab2_nav, CourseListFragment.class);
        assertTrue(AppHost.waitFor(() -> courses.mBaseView != null && courses.mBaseView.getCount() > 0, 15000));
        return courses;
    }

    /** The live page of the course tab, with its rows loaded. */
    static LiveListFragment livePage(CourseListFragment courses) {
        List<LiveListFragment> pages = Screen.fragments(courses.getChildFragmentManager(), LiveListFragment.class);
        assertEquals(1, pages.size());
        LiveListFragment live = pages.get(0);
        assertTrue(AppHost.waitFor(() -> Screen.text(live.getView(), "2026考研政治冲刺直播班") != null, 15000));
        return live;
    }

    /** The items of a list page. */
    static List<Object> rows(android.support.v4.app.Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclelist);
        return ((HeaderFooterAdapter) list.getAdapter()).getFullDatas();
    }

    static View card(View root, String title) {
        return Screen.up(Screen.text(root, title), R.id.cardviewid);
    }

    /** The course tab shows one page per category, live ones as live lists. */
    @Test
    public void courseTabBuildsCategoryPages() {
        CourseListFragment courses = courseTab(null);
        assertEquals("课程", courses.title.getText().toString());
        // Categories for this student type only ("zhuan"): the maths tab is for another type.
        assertArrayEquals(new String[]{"直播", "政治", "英语"}, courses.mTitleList);
        List<LiveListFragment> live = Screen.fragments(courses.getChildFragmentManager(), LiveListFragment.class);
        List<RecordingListFragment> recorded = Screen.fragments(courses.getChildFragmentManager(), RecordingListFragment.class);
        assertEquals(1, live.size());
        assertEquals("1", live.get(0).id);
        assertEquals(2, recorded.size());
    }

    /** Live groups show their state: a ticking countdown, a lock, a greyed hidden group. */
    @Test
    public void liveGroupsShowCountdownAndLocks() throws Exception {
        LiveListFragment live = livePage(courseTab(Screen.newUser()));
        View soon = card(live.getView(), "2026考研政治冲刺直播班");
        TextView miao = soon.findViewById(R.id.miao);
        assertEquals(View.VISIBLE, soon.findViewById(R.id.line).getVisibility());
        // The time left to the group's next live (within 12 hours).
        LiveListBean.DataBean group = (LiveListBean.DataBean) rows(live).get(0);
        assertEquals("2026考研政治冲刺直播班", group.getTitle());
        long left = Long.parseLong(group.getStart_time()) - System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(Screen.countdown(soon) - left) <= 2);
        String before = miao.getText().toString();
        AppHost.runClock(2000);
        assertTrue(!before.equals(miao.getText().toString()));
        // Not unlocked: a lock icon, no countdown.
        View locked = card(live.getView(), "英语阅读技巧直播课");
        assertNotNull(((TextView) locked.findViewById(R.id.liveyue)).getCompoundDrawables()[0]);
        assertEquals(View.GONE, locked.findViewById(R.id.line).getVisibility());
        View hidden = card(live.getView(), "数学直播课（筹备中）");
        assertEquals(live.getResources().getColor(R.color.hintcoursecolor),
                ((TextView) hidden.findViewById(R.id.livetitle)).getCurrentTextColor());
    }

    /** An open group opens its live list; a hidden one only says it is coming; guests log in first. */
    @Test
    public void openLiveGroupNeedsLoginAndOpenState() throws Exception {
        LiveListFragment guestPage = livePage(courseTab(null));
        Screen.clearStarted(guestPage.getActivity());
        card(guestPage.getView(), "2026考研政治冲刺直播班").performClick();
        Intent login = shadowOf(guestPage.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        AppHost user = new AppHost();
        LiveListFragment live = livePage(courseTab(user, Screen.newUser()));
        Screen.clearStarted(live.getActivity());
        card(live.getView(), "数学直播课（筹备中）").performClick();
        assertEquals("敬请期待", Screen.toast());
        assertNull(shadowOf(live.getActivity()).getNextStartedActivity());
        card(live.getView(), "2026考研政治冲刺直播班").performClick();
        Activity detail = user.follow();
        assertTrue(detail instanceof LiveDetailListActivity);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    /** A locked group unlocks by sharing (stored by the server); a bought one offers its goods. */
    @Test
    public void lockedGroupUnlocksByShareOrOffersGoods() throws Exception {
        String phone = Screen.newUser();
        LiveListFragment live = livePage(courseTab(phone));
        Screen.clearStarted(live.getActivity());
        card(live.getView(), "英语阅读技巧直播课").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("img");
        Intent chooser = shadowOf(live.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(AppHost.waitFor(() -> "分享成功".equals(Screen.toast()), 15000));
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() == null, 5000));
        // Open now, also on a new visit (the server keeps it): live now, with its teachers.
        live = livePage(courseTab(phone));
        assertNotNull(Screen.text(card(live.getView(), "英语阅读技巧直播课"), "李老师"));
        AppHost.runClock(500);
        // Its status area no longer asks to unlock.
        card(live.getView(), "英语阅读技巧直播课").findViewById(R.id.liveyue).performClick();
        AppHost.waitFor(() -> AppHost.dialog() != null, 2000);
        assertNull(AppHost.dialog());
        card(live.getView(), "英语阅读技巧直播课").performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof LiveDetailListActivity);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
        detail.finish();

        // A group unlocked by buying: the lock offers sharing or buying; buying opens the goods.
        card(live.getView(), "数学直播课（筹备中）").findViewById(R.id.liveyue).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertNotNull(Screen.text(AppHost.dialog().getWindow().getDecorView(), "购买解锁"));
        host.tap("shangpin_line");
        Intent goods = shadowOf(live.getActivity()).getNextStartedActivity();
        assertEquals(GoodsHomeActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));
    }

    /** A recorded category lists its courses; a course opens its detail (logged in). */
    @Test
    public void recordedCoursesOpenDetail() throws Exception {
        CourseListFragment courses = courseTab(Screen.newUser());
        RecordingListFragment politics = Screen.fragments(courses.getChildFragmentManager(), RecordingListFragment.class).get(0);
        assertEquals("2", politics.getArguments().getString("id"));
        assertTrue(AppHost.waitFor(() -> Screen.text(politics.getView(), "毛中特串讲") != null, 15000));
        assertNotNull(Screen.text(politics.getView(), "共3课时"));
        Screen.clearStarted(politics.getActivity());
        card(politics.getView(), "马原基础精讲").performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof CourseDetailActivity);
        assertEquals("11", detail.getIntent().getExtras().getString("id"));
    }
}
