/*
 * Robolectric tests that drive the app's screens for user profiles, comment summaries, my
 * messages, private letters and followed users, the web page and the nine-grid picture viewer.
 * Each test logs in a seeded account through the shared AppHost, then clicks into screens. After
 * each click that opens a screen, host.follow() hands back the activity it opened. Expected values
 * are often read live from the server with ForumSteps.api instead of being fixed, because comments
 * and follows persist on the server between runs. Tests either read that state first (follows) or
 * reset it (followOnly), and they make posted text unique with System.nanoTime. The private
 * helpers locate views, fragments, adapter entries and list names for the assertions.
 */
package com.telnenix.master.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LoadImageActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.MyAllCommentActivity;
import com.telnenix.master.activity.PrivateLetterActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.circle.bean.CircleSortModel;
import com.telnenix.master.activity.circle.sortlist.PinyinCircleComparator;
import com.telnenix.master.activity.circle.sortlist.PinyinComparator;
import com.telnenix.master.activity.circle.sortlist.SortModel;
import com.telnenix.master.activity.mymessage.CommentMeFragment;
import com.telnenix.master.activity.mymessage.MessDetailActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.mymessage.NotifityFragment;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.fragment.ConcernFragment;
import com.telnenix.master.gradview.NineGridTestLayout;
import com.telnenix.master.httpManage.HttpManageApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.webdemo.com.jimlib.activity.ChatActivity;
import cn.webdemo.com.jimlib.fragments.ConversationListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's profile (follow, chat), a user's comment
 * summary, my messages (replies to me, system messages), private letters and followed users, the
 * web page screen and the nine-grid picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Endpoints called directly, outside any screen, to read a user's follow flag and to undo a
     * follow.
     */
    private static final String USER_INFO = "https://api.app.example/User/Main/getUserInfo";
    private static final String UNFOLLOW = "https://api.app.example/Chat/Chat/unFollow";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppHost and
     * logs in itself.
     */
    private final AppHost host = new AppHost();

    /** Logs in and opens the Me tab. */
    private MainActivity me(String phone) {
        // Every seeded account uses the same password, so only the phone number picks the user.
        MainActivity main = (MainActivity) host.login(phone, "123456");
        // The fifth bottom tab holds the Me page's entries (comment summary, messages, private
        // letters) that later tests click.
        main.findViewById(R.id.home_tab5_nav).performClick();
        AppHost.waitFor(() -> true, 0);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private boolean follows(String userId) {
        // Following is reported as the string "1" in the data object's is_follow field. optString
        // yields an empty string when the field is absent, which also counts as not following.
        return "1".equals(ForumSteps.api(host.top(), USER_INFO, "target_user_id", userId).optJSONObject("data").optString("is_follow"));
    }

    /** Makes the logged-in user follow exactly these users (of the seed users 1 to 4). */
    private void followOnly(String self, String... ids) {
        List<String> wanted = Arrays.asList(ids);
        // Brings the server to exactly the wanted set, whatever earlier runs left behind. The
        // logged-in user's own id is skipped. Example: self "4" with ids 1, 2, 3 gives three calls
        // that unfollow any of 1 to 3 already followed and then follow each again, ending with
        // exactly those three followed.
        for (String id : new String[]{"1", "2", "3", "4"}) {
            if (id.equals(self)) {
                continue;
            }
            if (follows(id)) {
                ForumSteps.api(host.top(), UNFOLLOW, "to_user_id", id);
            }
            if (wanted.contains(id)) {
                ForumSteps.api(host.top(), HttpManageApi.followApi, "to_user_id", id);
            }
        }
    }

    private static int position(CommentListActivity list, String content) {
        // Returns the adapter index of the first comment whose content matches exactly, or -1 if
        // none matches. The index excludes the list's header views, which callers add themselves.
        for (int i = 0; i < list.mCommentAdapter.getCount(); i++) {
            if (content.equals(list.mCommentAdapter.getItem(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A commenter's profile from a comment: name, gender label, comment total; follow and
     * unfollow reach the server; the chat opens with the user and sends; the comments entry opens
     * the summary.
     */
    @Test
    public void userProfileFollowAndChat() {
        host.login("13800000001", "123456");
        // Opens the comment list of post 2 in module 12 with flag 2, the same flag the reply
        // card's post link opens with in the messages test.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("obj_id", "2").putExtra("module_type", "12").putExtra("flag", 2);
        CommentListActivity list = (CommentListActivity) host.start(CommentListActivity.class, post);
        String comment = "我选刷题为主，错题本一定要做。";
        // Waits up to 15 seconds for the seeded comment to load. The index is found again on the
        // next line, because the adapter's contents can change while loading.
        assertTrue(AppHost.waitFor(() -> position(list, comment) >= 0, 15000));
        // Adapter positions exclude header views, so the header count is added to get the list's
        // row position.
        View row = ForumSteps.row(list.mCommentListView, position(list, comment) + list.mCommentListView.getHeaderViewsCount());
        row.findViewById(R.id.commentList_item_userIcon).performClick();
        Activity profile = host.follow();
        assertTrue(profile instanceof UserCommentInfoActivity);
        assertTrue(AppHost.waitFor(() -> "小红".equals(text(profile, R.id.tv_username)), 10000));
        assertEquals("她的评论", text(profile, R.id.tv_other_comment));
        // The other user is not verified, so the badge is hidden. The chat entry is shown because
        // this is not the viewer's own profile.
        assertEquals(View.GONE, profile.findViewById(R.id.jiav).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llay_chat).getVisibility());
        // The expected total comes from the comment-stat API for user 4, not a fixed number, so
        // the check still holds as comments pile up across runs.
        String total = ForumSteps.api(profile, HttpManageApi.userCommentStatUrl, "target_user_id", "4").optJSONObject("data").optString("total");
        assertTrue(AppHost.waitFor(() -> total.equals(text(profile, R.id.righttotal)), 10000));

        // The follow state is read first because it survives earlier runs. Two clicks toggle it
        // twice and leave it as found. Example: was = false gives the toast "关注成功", the label
        // "已关注" and a server flag of true, then the second click brings back false.
        boolean was = follows("4");
        profile.findViewById(R.id.tv_add_friend).performClick();
        assertTrue(ForumSteps.toastShows(was ? "取消关注成功" : "关注成功"));
        assertEquals(was ? "加关注" : "已关注", text(profile, R.id.tv_add_friend));
        assertEquals(!was, follows("4"));
        profile.findViewById(R.id.tv_add_friend).performClick();
        assertTrue(ForumSteps.toastShows(was ? "关注成功" : "取消关注成功"));
        assertEquals(was, follows("4"));

        profile.findViewById(R.id.tv_send_msg).performClick();
        Activity chat = host.follow();
        assertTrue(chat instanceof ChatActivity);
        assertFalse(chat.isFinishing());
        // The chat is addressed by a fixed target id for user 4, passed in the intent.
        assertEquals("kyh4", chat.getIntent().getStringExtra(ChatActivity.TARGET_ID));
        // The nanoTime suffix keeps the message unique, so shows() cannot match a message sent on
        // an earlier run.
        String words = "你好，我看了你的评论" + System.nanoTime();
        ((EditText) chat.findViewById(R.id.jim_chat_input)).setText(words);
        chat.findViewById(R.id.jim_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.jim_chat_messages);
        assertTrue(ForumSteps.shows(messages, words));
        chat.finish();

        // The comments entry opens the summary with the viewed user's id as target_user_id.
        profile.findViewById(R.id.relchreck).performClick();
        Activity summary = host.follow();
        assertTrue(summary instanceof MyAllCommentActivity);
        assertEquals("4", summary.getIntent().getStringExtra("target_user_id"));
    }

    /** On one's own profile there is no chat, and the comments are "mine"; a verified user shows the badge. */
    @Test
    public void ownProfileAndVerifiedBadge() {
        // User 2 opens the profile for user_id "2", their own, which is also the seeded verified
        // account.
        host.login("13800000002", "123456");
        Intent own = new Intent(RuntimeEnvironment.getApplication(), UserCommentInfoActivity.class).putExtra("user_id", "2");
        Activity profile = host.start(UserCommentInfoActivity.class, own);
        assertTrue(AppHost.waitFor(() -> "学霸李".equals(text(profile, R.id.tv_username)), 10000));
        assertEquals("我的评论", text(profile, R.id.tv_other_comment));
        assertEquals(View.GONE, profile.findViewById(R.id.llay_chat).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.jiav).getVisibility());
        assertEquals("考研季认证：北京大学在读研究生", text(profile, R.id.tv_user_school));
        // Tapping the avatar shows a dialog whose pager holds a single page.
        profile.findViewById(R.id.mycenter_icon).performClick();
        assertNotNull(AppHost.dialog());
        assertEquals(1, ForumSteps.find(AppHost.dialog().getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
    }

    /** The Me tab's comment summary counts question and post comments and opens each list. */
    @Test
    public void commentSummaryCountsAndOpensLists() {
        MainActivity main = me("13800000002");
        main.findViewById(R.id.mycomment).performClick();
        MyAllCommentActivity summary = (MyAllCommentActivity) host.follow();
        assertEquals("2", summary.target_user_id);
        // Expected counts come from the same comment-stat API, keyed by the logged-in user's id
        // "2", that the summary's target_user_id holds.
        JSONObject counts = ForumSteps.api(summary, HttpManageApi.userCommentStatUrl, "target_user_id", "2").optJSONObject("data");
        assertTrue(AppHost.waitFor(() -> counts.optString("question").equals(summary.questionnum.getText().toString()), 10000));
        assertEquals(counts.optString("circle"), summary.circlenum.getText().toString());

        summary.tikupinglun.performClick();
        CommentListActivity questions = (CommentListActivity) host.follow();
        // Question comments open with flag 5 and module_type "1". In that mode the comment input
        // bar at the bottom is hidden.
        assertEquals(5, questions.flag);
        assertEquals("1", questions.getIntent().getStringExtra("module_type"));
        assertTrue(ForumSteps.shows(questions.mCommentListView, "物质的唯一特性是客观实在性"));
        assertEquals(View.GONE, questions.rl_topic_detail_bottom.getVisibility());
        questions.finish();

        summary.tiezipinglun.performClick();
        CommentListActivity posts = (CommentListActivity) host.follow();
        assertEquals("12", posts.getIntent().getStringExtra("module_type"));
        assertTrue(ForumSteps.shows(posts.mCommentListView, "坚持打卡很重要，加油！"));
    }

    private static <T extends Fragment> T page(Activity a, Class<T> type) {
        // Returns the first attached support fragment of the given class, or null. Callers use its
        // view at once, so the fragment must already be added to the activity.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * My messages: a reply to me shows as an unread card that opens the thread and the post;
     * system messages open their detail, their web page and the target ranking.
     */
    @Test
    public void myMessagesRepliesAndSystemMessages() {
        // User 4 publishes a top-level comment on post 3 and keeps its id as the thread root. The
        // reply from user 3 then gives user 4 a "reply to me" message.
        host.login("13800000004", "123456");
        String root = ForumSteps.api(host.top(), "https://api.comments.example/comment/main/publish", "comment_type", "2",
                "module_type", "12", "obj_id", "3", "content", "我每天读三篇" + System.nanoTime()).optJSONObject("data").optString("id");
        host.login("13800000003", "123456");
        String reply = "三篇有点多，两篇精读就好" + System.nanoTime();
        // Passing parent_id makes this a reply to the root comment rather than a new top-level
        // comment.
        ForumSteps.api(host.top(), "https://api.comments.example/comment/main/publish", "comment_type", "2", "module_type", "12",
                "obj_id", "3", "content", reply, "parent_id", root);

        MainActivity main = me("13800000004");
        main.findViewById(R.id.wodexiaoxi).performClick();
        MyMessageActivity messages = (MyMessageActivity) host.follow();
        // The two tabs are replies to me and system messages, in that order.
        assertEquals(Arrays.asList("评论消息", "系统消息"), Arrays.asList(messages.mTitleList));
        CommentMeFragment replies = page(messages, CommentMeFragment.class);
        assertTrue(ForumSteps.shows(replies.getView(), reply));
        View card = ForumSteps.text(replies.getView(), reply);
        // Climbs from the matching text view to its enclosing card, so the card's other fields can
        // be read.
        while (card.getId() != R.id.cardviewid) {
            card = (View) card.getParent();
        }
        // The description starts with the replier's nickname and a full-width colon, and the title
        // is the post's title.
        assertEquals("阿明：" + reply, ((TextView) card.findViewById(R.id.description)).getText().toString());
        assertEquals("英语阅读每天两篇够吗", ((TextView) card.findViewById(R.id.title)).getText().toString());
        // The red dot marks the reply as unread.
        assertEquals(View.VISIBLE, card.findViewById(R.id.redyuan).getVisibility());
        assertEquals("查看帖子", ((TextView) card.findViewById(R.id.atmostlun)).getText().toString());

        card.performClick();
        CommentListActivity thread = (CommentListActivity) host.follow();
        // Clicking the card opens the thread view with flag 7, keyed by the root comment's id.
        assertEquals(7, thread.flag);
        assertEquals(root, thread.getIntent().getStringExtra("id"));
        assertTrue(ForumSteps.shows(thread.mCommentListView, reply));
        thread.finish();
        // The card's link button opens the whole post with flag 2 and its obj_id, not the thread.
        card.findViewById(R.id.atmostlun).performClick();
        CommentListActivity postPage = (CommentListActivity) host.follow();
        assertEquals(2, postPage.flag);
        assertEquals("3", postPage.getIntent().getStringExtra("obj_id"));
        postPage.finish();

        ((ViewPager) messages.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The system tab's fragment is looked up after the pager moves to its second page.
        NotifityFragment system = page(messages, NotifityFragment.class);
        assertTrue(ForumSteps.shows(system.getView(), "系统维护通知"));
        ForumSteps.tap(system.getView(), "系统维护通知");
        Activity detail = host.follow();
        assertTrue(detail instanceof MessDetailActivity);
        assertEquals("系统维护通知", text(detail, R.id.messtitle));
        assertEquals("本周六凌晨2点至4点系统维护，期间暂停刷题和模考。", text(detail, R.id.content));
        detail.finish();

        // This system message links to a web page, shown in a titled WebView.
        ForumSteps.tap(system.getView(), "考研季使用指南");
        Activity web = host.follow();
        assertTrue(web instanceof WebLongSaveActivity);
        assertEquals("示例应用", text(web, R.id.title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/share/app.html"));
        web.finish();

        // This system message leads to the ranking entrance screen.
        ForumSteps.tap(system.getView(), "考研志愿排名已开放");
        assertTrue(host.follow() instanceof RankEntranceActivity);
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to SortModel, so the list must hold followed-user models.
            out.add(((SortModel) list.getAdapter().getItem(i)).getNickname());
        }
        return out;
    }

    /** The service accounts first (in either order), then the followed users in this order. */
    private static void assertFollowed(ListView list, String... users) {
        List<String> names = names(list);
        // The first two entries are the service accounts, compared as sets because their order is
        // not fixed. The rest must match in order. Example: five entries leave subList(2, 5),
        // three users in pinyin order.
        assertEquals(new java.util.HashSet<>(Arrays.asList("技术反馈", "在线客服")), new java.util.HashSet<>(names.subList(0, 2)));
        assertEquals(Arrays.asList(users), names.subList(2, names.size()));
    }

    /** A finger swipe from right to left over a list row. */
    private static void swipeLeft(ListView list, View row) {
        // Starts 10 px inside the right edge at the row's vertical middle. Ten moves of 30 px each
        // go left over 100 ms, and the finger lifts 300 px left of the start at 120 ms. Example: a
        // 480 px wide list goes from x 470 down to 170.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
    }

    /**
     * Private letters: followed users sorted by pinyin after the service accounts, a live
     * filter, a service account opens the chat whose conversation then lists, a user opens the
     * profile, and a swipe unfollows.
     */
    @Test
    public void privateLettersAndFollowedUsers() {
        host.login("13800000004", "123456");
        // After this reset the list holds the two service accounts plus three followed users, five
        // rows, as the wait below expects.
        followOnly("4", "1", "2", "3");
        MainActivity main = me("13800000004");
        main.findViewById(R.id.privateletter).performClick();
        PrivateLetterActivity letters = (PrivateLetterActivity) host.follow();
        assertEquals(Arrays.asList("消息", "关注"), Arrays.asList(letters.mTitleList));
        letters.mQuestionViewpager.setCurrentItem(1);
        ConcernFragment concern = page(letters, ConcernFragment.class);
        ListView list = concern.getView().findViewById(R.id.country_lvcountry);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5, 10000));
        // The followed users are sorted by the pinyin of their nicknames.
        assertFollowed(list, "阿明", "小考", "学霸李");

        EditText filter = concern.getView().findViewById(R.id.filter_edit);
        // A Latin letter matches by pinyin, so "x" keeps the two names whose pinyin begins with x.
        // The filtered list leaves out the service accounts.
        filter.setText("x");
        assertEquals(Arrays.asList("小考", "学霸李"), names(list));
        // A Chinese character matches the nickname text itself.
        filter.setText("霸");
        assertEquals(Arrays.asList("学霸李"), names(list));
        // Clearing the filter restores all five rows, service accounts included.
        filter.setText("");
        assertEquals(5, list.getAdapter().getCount());

        AppHost.runClock(200);
        // Row 2 is the first followed user after the two service accounts. Only the intent it
        // started is checked, and it carries user_id "3".
        ForumSteps.itemClick(list, 2);
        Intent profile = ForumSteps.started(UserCommentInfoActivity.class);
        assertEquals(UserCommentInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("user_id"));

        // The service account's row is found by name, since the two accounts may come in either
        // order.
        ForumSteps.itemClick(list, names(list).indexOf("技术反馈"));
        Activity chat = host.follow();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("kyh_support_tech", chat.getIntent().getStringExtra(ChatActivity.TARGET_ID));
        String words = "题目有错别字" + System.nanoTime();
        ((EditText) chat.findViewById(R.id.jim_chat_input)).setText(words);
        chat.findViewById(R.id.jim_chat_send).performClick();
        AppHost.waitFor(() -> true, 0);
        chat.finish();

        // Swipe 阿明's row and tap its "取消关注".
        View row = ForumSteps.row(list, 2);
        swipeLeft(list, row);
        AppHost.runClock(300);
        // A positive horizontal scroll shows that the row slid open to reveal its unfollow button.
        assertTrue(row.getScrollX() > 0);
        ForumSteps.tap(row, "取消关注");
        assertTrue(ForumSteps.toastShows("取消关注成功"));
        // After unfollowing, the row leaves the list, and the server confirms user 3 is no longer
        // followed.
        assertFollowed(list, "小考", "学霸李");
        assertFalse(follows("3"));

        // Opened again, the letters page lists the new conversation.
        main.findViewById(R.id.privateletter).performClick();
        PrivateLetterActivity again = (PrivateLetterActivity) host.follow();
        // The message sent to the service account earlier must now appear among the conversations.
        ConversationListFragment conversations = page(again, ConversationListFragment.class);
        assertTrue(ForumSteps.shows(conversations.getView(), words));
    }

    /** The pinyin orders of followed users and of boards rank two of one section alike either way round. */
    @Test
    public void pinyinOrdersRankOneSectionAlike() {
        // Both sort letters are tried. Each comparator must return 0 for two models of the same
        // section, so neither model ranks ahead.
        for (String letter : new String[]{"↑", "#"}) {
            SortModel user = new SortModel();
            SortModel other = new SortModel();
            user.setSortLetters(letter);
            other.setSortLetters(letter);
            assertEquals(0, new PinyinComparator().compare(user, other));
            CircleSortModel board = new CircleSortModel();
            CircleSortModel otherBoard = new CircleSortModel();
            board.setSortLetters(letter);
            otherBoard.setSortLetters(letter);
            assertEquals(0, new PinyinCircleComparator().compare(board, otherBoard));
        }
    }

    /** The nine-grid: a tapped picture opens the viewer at that picture; a tap on it closes the viewer. */
    @Test
    public void nineGridOpensViewerAtTappedPicture() {
        Activity screen = host.start(MessDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessDetailActivity.class));
        // The grid is built in code and added to the content view so it is laid out inside a real
        // window.
        NineGridTestLayout grid = new NineGridTestLayout(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(grid,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> urls = Arrays.asList("https://files.exam-app.example/img/post1.png",
                "https://files.exam-app.example/img/comment5.png", "https://files.exam-app.example/img/avatar1.png");
        grid.setUrlList(urls);
        AppHost.runClock(200);
        // One child view is created for each of the three URLs.
        assertEquals(3, grid.getChildCount());
        // Tapping the second picture (index 1) opens the viewer at index 1. The indicator counts
        // from one, so it shows "2/3".
        grid.getChildAt(1).performClick();
        Activity viewer = host.follow();
        assertTrue(viewer instanceof LoadImageActivity);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.indicator));
        // Moving the pager updates the indicator to match the new page.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(viewer, R.id.indicator));
        AppHost.runClock(200);
        // The last child of the pager is clicked, and that tap finishes the viewer.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(viewer.isFinishing());
    }
}
