/*
 * Exercises the comment list screen in its flag modes against the app's API. Most tests log in a
 * fixture user, create comments directly with publish on a fresh object id, open
 * CommentListActivity with an intent built by list, and wait until a row with the expected text
 * appears. Rows are addressed by text through contents and index, and a row's list position is its
 * adapter index plus the list's header count. Actions go through a row's own views or through the
 * menu dialog that a tap on the row body opens. Follow-on screens are taken with host.follow or
 * ForumSteps.started, and the server's state is rechecked through stored. Logging in as a
 * different user between publish and open is what makes a comment someone else's.
 */
package com.telnenix.master.forum;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.telnenix.master.App;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.activity.circle.CorpCupActivity;
import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.widget.ReplyCommentHeader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.webdemo.com.jimlib.activity.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comment lists in their modes, the actions on a comment (praise,
 * oppose, reply, copy, chat, report, edit, delete, ban), reply threads, received replies,
 * writing / replying / editing, and opening the question a comment is on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Creates comments directly through the API, so tests that only need existing data skip the
     * write screen.
     */
    private static final String PUBLISH = "https://api.comments.example/comment/main/publish";
    /**
     * The list endpoint that stored reads to see the server's view of a comment for the current
     * user.
     */
    private static final String LIST = "https://api.appserver.example/comment/main/list";

    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    /** A fresh object to comment on (module "13": a set). */
    private static String freshObject() {
        // nanoTime modulo 10^8 keeps up to eight digits after a leading 9; for example,
        // 123456789012 gives "956789012". Each test therefore uses an object id unlikely to carry
        // comments from earlier runs.
        return "9" + (System.nanoTime() % 100000000L);
    }

    /** Publishes a comment as the logged-in user and returns its id. */
    private String publish(String module, String obj, String content, String... more) {
        // Builds a flat name, value, name, value list with the base fields first, so more can
        // append fields such as parent_id or virtual_user_id.
        List<String> kv = new ArrayList<>();
        String[] base = {"comment_type", "2", "module_type", module, "obj_id", obj, "content", content};
        for (String s : base) {
            kv.add(s);
        }
        for (String s : more) {
            kv.add(s);
        }
        // Sends through ForumSteps.api from the current top activity; on a refusal, the server's
        // whole answer becomes the assertion message.
        JSONObject answer = ForumSteps.api(host.top(), PUBLISH, kv.toArray(new String[0]));
        assertEquals(answer.toString(), "200", answer.optString("code"));
        // optString gives an empty string, not null, when the id field is missing.
        return answer.optJSONObject("data").optString("id");
    }

    private static Intent list(int flag, String module, String obj) {
        // flag picks the list mode, while obj_id and module_type say whose comments are loaded.
        return new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("obj_id", obj).putExtra("module_type", module).putExtra("flag", flag);
    }

    private CommentListActivity open(Intent intent, String waitForContent) {
        CommentListActivity page = (CommentListActivity) host.start(CommentListActivity.class, intent);
        // Seeing the expected text means the first page has loaded; after 15 s without it the test
        // fails.
        assertTrue(AppHost.waitFor(() -> index(page, waitForContent) >= 0, 15000));
        return page;
    }

    private static List<String> contents(CommentListActivity page) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < page.mCommentAdapter.getCount(); i++) {
            CommentBean.DataBean.HotBean row = page.mCommentAdapter.getItem(i);
            // Type 1 rows contribute their name and all other rows their content, so section
            // titles and placeholders are found by the same lookup as comments, one string per
            // adapter position.
            out.add(row.getType() == 1 ? row.getName() : row.getContent());
        }
        return out;
    }

    private static int index(CommentListActivity page, String content) {
        // Returns -1 when no row has this text.
        return contents(page).indexOf(content);
    }

    private static View row(CommentListActivity page, String content) {
        // List positions count header views before adapter items, so the header count is added to
        // the adapter index.
        return ForumSteps.row(page.mCommentListView, index(page, content) + page.mCommentListView.getHeaderViewsCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the action menu of a comment row (a tap on its body). */
    private static View menu(CommentListActivity page, String content) {
        // The tap goes to linciew inside the row. The dialog's decor view is returned so that each
        // menu item can be found by its id.
        row(page, content).findViewById(R.id.linciew).performClick();
        assertNotNull(AppHost.dialog());
        return AppHost.dialog().getWindow().getDecorView();
    }

    /** The server's view of one comment on an object, for the logged-in user. */
    private JSONObject stored(String module, String obj, String id) throws Exception {
        // Only page 1 is fetched, so a comment beyond the first page gives null.
        JSONArray rows = ForumSteps.api(host.top(), LIST, "comment_type", "2", "module_type", module, "obj_id", obj, "page", "1")
                .optJSONObject("data").optJSONArray("time_line");
        for (int i = 0; i < rows.length(); i++) {
            if (id.equals(rows.getJSONObject(i).optString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** A swipe up at the end of the list: the refresh layout loads the next page. */
    private static void pullUp(View refresh) {
        // A drag from y 600 to y 100 within 50 ms, released at 60 ms, an upward swipe of 500
        // pixels. All three events go to the refresh layout itself so it sees the whole gesture;
        // the test scrolls the list to its end first.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * A question's comments in a hot and a latest section with side tabs; the icons open my
     * comments and my praises of that question.
     */
    @Test
    public void questionCommentsSectionsAndMyLists() {
        host.login("13800000001", "123456");
        Intent intent = list(1, "1", "1001").putExtra("havecomment", true).putExtra("haveparsecomment", false);
        CommentListActivity page = open(intent, "这题我选错了，记住了：唯一特性就是客观实在性。");
        List<String> rows = contents(page);
        // Position 0 is the hot header and position 1 the first hot comment; the latest header
        // comes somewhere after them.
        assertEquals("热门评论", rows.get(0));
        assertEquals("物质的唯一特性是客观实在性，注意和物质的根本属性（运动）区分开。", rows.get(1));
        assertTrue(rows.indexOf("最新评论") > 1);
        assertEquals(View.VISIBLE, page.ll_comment_right.getVisibility());
        // The side panel must sit to the right of the list: the refresh layout's right edge may
        // not pass the panel's left edge.
        assertTrue(page.findViewById(R.id.refreshLayout).getRight() <= page.ll_comment_right.getLeft());
        // Icons are checked by the resource they were created from, not by their pixels.
        assertEquals(R.drawable.comimgpress, shadowOf(page.iv_topic_detail_msg.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.pimgdefault, shadowOf(page.iv_topic_detail_zan.getDrawable()).getCreatedFromResId());
        assertTrue(page.tv_hot.isSelected());
        // The two tabs exclude each other: selecting latest clears hot.
        page.tv_new.performClick();
        assertTrue(page.tv_new.isSelected());
        assertFalse(page.tv_hot.isSelected());

        page.iv_topic_detail_msg.performClick();
        CommentListActivity mine = (CommentListActivity) host.follow();
        assertEquals("我的评论", mine.title.getText().toString());
        assertTrue(AppHost.waitFor(() -> index(mine, "谢谢学长，总结得很清楚！") >= 0, 10000));
        // In the my-comments list the hot section shows only its placeholder, and the other reply,
        // absent below, is not the user's.
        assertTrue(contents(mine).contains("暂无热门评论"));
        assertFalse(contents(mine).contains("不客气，一起加油上岸！"));
        // Closed before the next list is opened from the same page.
        mine.finish();

        page.iv_topic_detail_zan.performClick();
        CommentListActivity praised = (CommentListActivity) host.follow();
        assertEquals("我的点赞", praised.title.getText().toString());
        assertTrue(AppHost.waitFor(() -> index(praised, "不客气，一起加油上岸！") >= 0, 10000));
        // The praise list holds only comments the user praised, so the user's own comment is not
        // there.
        assertFalse(contents(praised).contains("这题我选错了，记住了：唯一特性就是客观实在性。"));
    }

    /** A titled list of a set's comments, and the placeholders of an object nobody commented on. */
    @Test
    public void titledListAndEmptyPlaceholders() {
        host.login("13800000001", "123456");
        // flag 10 with titleLabel sets the title bar text.
        CommentListActivity titled = open(list(10, "13", "101").putExtra("titleLabel", "题单评论"), "这个题单很适合打基础，推荐！");
        assertEquals("题单评论", titled.title.getText().toString());
        // Index 1, because the hot header takes position 0.
        assertEquals(1, index(titled, "这个题单很适合打基础，推荐！"));

        // Started without waiting, because a fresh object has no comment text to wait for.
        CommentListActivity empty = (CommentListActivity) host.start(CommentListActivity.class, list(11, "13", freshObject()));
        // Waits 1.5 s with a condition that never holds, giving the list time to load.
        AppHost.waitFor(() -> false, 1500);
        // An empty object yields exactly 4 rows: the hot header, its placeholder, the latest
        // header and its placeholder.
        assertEquals(4, empty.mCommentAdapter.getCount());
        assertTrue(contents(empty).contains("暂无热门评论"));
        assertTrue(contents(empty).contains("暂无最新评论"));
        // Also checks that the placeholder is drawn by the list view, not merely held by the
        // adapter.
        assertTrue(ForumSteps.shows(empty.mCommentListView, "暂无热门评论"));
    }

    /** A lesson's comments come under the lesson's player header, with no title bar. */
    @Test
    public void lessonCommentsUnderPlayerHeader() {
        host.login("13800000002", "123456");
        // flag 3 with type 1 puts the list under the lesson player, with relView hidden.
        CommentListActivity page = open(list(3, "8", "1101").putExtra("type", 1), "老师讲得很透彻，物质观这块终于懂了。");
        assertEquals(View.GONE, page.relView.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.courseheader).getVisibility());
        assertEquals(View.VISIBLE, page.rl_topic_detail_bottom.getVisibility());
    }

    /** A pull at the end loads the next page and appends it; past the last page nothing more comes. */
    @Test
    public void laterPagesAppend() {
        host.login("13800000003", "123456");
        String obj = freshObject();
        // Twelve comments on a fresh object, so the first page and the rest split predictably.
        for (int i = 1; i <= 12; i++) {
            publish("13", obj, "第" + i + "条分页评论");
        }
        CommentListActivity page = open(list(11, "13", obj), "第12条分页评论");
        // Hot header, its placeholder, latest header and the ten newest.
        assertEquals(13, page.mCommentAdapter.getCount());
        // Comments 1 and 2 are the oldest and fall beyond the ten-comment first page.
        assertFalse(contents(page).contains("第2条分页评论"));
        // Moves to position 12, the last of the 13 rows, so the pull starts at the end of the
        // list.
        page.mCommentListView.setSelection(12);
        AppHost.runClock(200);
        pullUp(page.findViewById(R.id.refreshLayout));
        assertTrue(AppHost.waitFor(() -> contents(page).contains("第1条分页评论"), 10000));
        // The next page adds the two oldest, 13 + 2 = 15 rows, with comment 1 last at index 14;
        // pages run newest first.
        assertEquals(15, page.mCommentAdapter.getCount());
        assertEquals("第1条分页评论", contents(page).get(14));
    }

    /** Praise and oppose toggle on and off and reach the server; while one is on the other does nothing. */
    @Test
    public void praiseAndOpposeToggle() throws Exception {
        host.login("13800000003", "123456");
        String obj = freshObject();
        // Published by a different user than the one who reacts below, so the comment belongs to
        // someone else.
        String id = publish("13", obj, "请大家评评这条评论");
        host.login("13800000001", "123456");
        CommentListActivity page = open(list(11, "13", obj), "请大家评评这条评论");

        row(page, "请大家评评这条评论").findViewById(R.id.tv_support).performClick();
        // The row updates at once; its label carries both the state and the count.
        assertEquals("已赞同(1)", text(row(page, "请大家评评这条评论"), R.id.tv_support));
        // The request is sent asynchronously, so the test waits until the server reports is_praise
        // "1".
        assertTrue(AppHost.waitFor(() -> "1".equals(stored("13", obj, id).optString("is_praise")), 10000));
        // While praise is on, a tap on oppose changes nothing and leaves its count at 0.
        row(page, "请大家评评这条评论").findViewById(R.id.tv_oppose).performClick();
        assertEquals("反对(0)", text(row(page, "请大家评评这条评论"), R.id.tv_oppose));

        // A second praise tap withdraws it, bringing the count back to 0 on screen and on the
        // server.
        row(page, "请大家评评这条评论").findViewById(R.id.tv_support).performClick();
        assertEquals("赞同(0)", text(row(page, "请大家评评这条评论"), R.id.tv_support));
        assertTrue(AppHost.waitFor(() -> "0".equals(stored("13", obj, id).optString("praise_num")), 10000));

        // Now oppose is on and a praise tap is ignored; the last tap withdraws oppose, and
        // oppose_num returns to 0.
        row(page, "请大家评评这条评论").findViewById(R.id.tv_oppose).performClick();
        assertEquals("已反对(1)", text(row(page, "请大家评评这条评论"), R.id.tv_oppose));
        row(page, "请大家评评这条评论").findViewById(R.id.tv_support).performClick();
        assertEquals("赞同(0)", text(row(page, "请大家评评这条评论"), R.id.tv_support));
        assertTrue(AppHost.waitFor(() -> "1".equals(stored("13", obj, id).optString("is_oppose")), 10000));
        row(page, "请大家评评这条评论").findViewById(R.id.tv_oppose).performClick();
        assertEquals("反对(0)", text(row(page, "请大家评评这条评论"), R.id.tv_oppose));
        assertTrue(AppHost.waitFor(() -> "0".equals(stored("13", obj, id).optString("oppose_num")), 10000));
    }

    /**
     * On someone else's comment the menu copies, opens the chat with its author and reports
     * it once; edit, delete and ban are not offered, and the server refuses a ban from a non-admin.
     */
    @Test
    public void menuOnOthersCommentCopiesChatsReportsOnce() {
        host.login("13800000003", "123456");
        String obj = freshObject();
        publish("13", obj, "别人写的一条评论");
        // Viewed by a user other than the publisher, so the menu is the one for someone else's
        // comment.
        host.login("13800000001", "123456");
        CommentListActivity page = open(list(11, "13", obj), "别人写的一条评论");

        View menu = menu(page, "别人写的一条评论");
        // ll_options_2, shown on one's own comment, and rl_fengjin, shown to an admin, are both
        // hidden here.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_options_2).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_fengjin).getVisibility());
        menu.findViewById(R.id.rl_copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the comment text on the clipboard as the first item of the primary clip.
        assertEquals("别人写的一条评论", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu is opened anew before each action.
        menu(page, "别人写的一条评论").findViewById(R.id.rl_sixin_layout).performClick();
        Intent chat = ForumSteps.started(ChatActivity.class);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is the publishing user's chat id.
        assertEquals("kyh3", chat.getStringExtra(ChatActivity.TARGET_ID));

        menu(page, "别人写的一条评论").findViewById(R.id.rl_jubao_layout).performClick();
        ListView reasons = AppHost.dialog().findViewById(R.id.listview);
        // The report dialog offers five reasons.
        assertEquals(5, reasons.getAdapter().getCount());
        ForumSteps.itemClick(reasons, 2);
        assertTrue(ForumSteps.toastShows("举报成功，我们会尽快处理"));
        // A second report of the same comment is refused, whichever reason is picked.
        menu(page, "别人写的一条评论").findViewById(R.id.rl_jubao_layout).performClick();
        ForumSteps.itemClick((ListView) AppHost.dialog().findViewById(R.id.listview), 0);
        assertTrue(ForumSteps.toastShows("您已举报过该评论"));

        // Calls the ban endpoint directly as this non-admin user; the server answers with its
        // no-permission message.
        assertEquals("没有权限", ForumSteps.api(page, HttpManageApi.mBanUrl, "target_user_id", "3", "reason_id", "1", "days", "1",
                "type", "comment").optString("message"));
    }

    /** One's own comment offers edit and delete; delete removes it from the list. */
    @Test
    public void ownCommentIsDeleted() {
        host.login("13800000001", "123456");
        String obj = freshObject();
        publish("13", obj, "我自己的第一条评论");
        // Two comments of one's own, so after the delete the list still shows the other one.
        publish("13", obj, "我自己的第二条评论");
        CommentListActivity page = open(list(11, "13", obj), "我自己的第一条评论");
        View menu = menu(page, "我自己的第一条评论");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_options_2).getVisibility());
        menu.findViewById(R.id.rl_delete_layout).performClick();
        assertTrue(ForumSteps.toastShows("删除成功"));
        // The row disappears asynchronously after the toast.
        assertTrue(AppHost.waitFor(() -> index(page, "我自己的第一条评论") < 0, 10000));
        assertTrue(contents(page).contains("我自己的第二条评论"));
    }

    /** An admin bans a comment's author: days first, then the reason. */
    @Test
    public void adminBansAuthor() {
        host.login("13800000002", "123456");
        String obj = freshObject();
        // Published by the admin with virtual_user_id 902, so the comment is attributed to that
        // user and the ban option is offered.
        publish("13", obj, "马甲发的一条评论", "virtual_user_id", "902");
        CommentListActivity page = open(list(11, "13", obj), "马甲发的一条评论");
        View menu = menu(page, "马甲发的一条评论");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_fengjin).getVisibility());
        menu.findViewById(R.id.rl_fengjin).performClick();
        ListView days = AppHost.dialog().findViewById(R.id.listview);
        // The days list comes first; item 1 reads one day, and item 3, chosen next, is reported by
        // the final toast as seven days.
        assertEquals("禁言1天", days.getAdapter().getItem(1));
        ForumSteps.itemClick(days, 3);
        // Choosing the days replaces the dialog with the reason list, so the dialog is looked up
        // again.
        ListView reasons = AppHost.dialog().findViewById(R.id.listview);
        assertEquals(5, reasons.getAdapter().getCount());
        ForumSteps.itemClick(reasons, 3);
        assertTrue(ForumSteps.toastShows("已禁言7天"));
    }

    /**
     * A comment with several replies opens its thread: the comment on top, the replies below,
     * and "写回复" answers the comment; with one reply or none the reply button writes at once.
     */
    @Test
    public void replyThread() {
        host.login("13800000004", "123456");
        CommentListActivity page = open(list(1, "1", "1001"), "这题我选错了，记住了：唯一特性就是客观实在性。");
        String first = "物质的唯一特性是客观实在性，注意和物质的根本属性（运动）区分开。";
        // When replies exist, the reply label shows their count.
        assertEquals("2 回复", text(row(page, first), R.id.tv_reply));
        row(page, first).findViewById(R.id.tv_reply).performClick();
        CommentListActivity thread = (CommentListActivity) host.follow();
        // The count label opens the thread mode, flag 6, whose adapter holds only the two replies;
        // the parent comment is drawn in a ReplyCommentHeader above them.
        assertEquals(6, thread.flag);
        assertTrue(AppHost.waitFor(() -> thread.mCommentAdapter.getCount() == 2, 10000));
        assertEquals("谢谢学长，总结得很清楚！", contents(thread).get(0));
        assertEquals("不客气，一起加油上岸！", contents(thread).get(1));
        ReplyCommentHeader header = ForumSteps.find(thread.mCommentListView, ReplyCommentHeader.class);
        assertNotNull(ForumSteps.text(header, "学霸李"));
        // In the thread, the write button answers the parent comment: isReply is set, parent_id is
        // the parent's id 1, and nickName is a label naming its author.
        assertEquals("写回复", thread.tv_topic_detail_add_comment.getText().toString());
        thread.tv_topic_detail_add_comment.performClick();
        Intent reply = ForumSteps.started(PublicCommentActivity.class);
        assertEquals(PublicCommentActivity.class.getName(), reply.getComponent().getClassName());
        assertTrue(reply.getBooleanExtra("isReply", false));
        assertEquals("1", reply.getStringExtra("parent_id"));
        assertEquals("回复学霸李", reply.getStringExtra("nickName"));

        String second = "这题我选错了，记住了：唯一特性就是客观实在性。";
        // With a plain reply label, a tap starts the write screen directly, with the comment's own
        // id 2 as parent_id.
        assertEquals("回复", text(row(page, second), R.id.tv_reply));
        row(page, second).findViewById(R.id.tv_reply).performClick();
        Intent direct = ForumSteps.started(PublicCommentActivity.class);
        assertEquals(PublicCommentActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals("2", direct.getStringExtra("parent_id"));
    }

    /** Received replies of one thread, with the way back to the question; no writing there. */
    @Test
    public void receivedReplies() {
        host.login("13800000001", "123456");
        String obj = freshObject();
        // The root is posted by one user and answered by another, then the first user logs in
        // again to read the replies received.
        String root = publish("13", obj, "有人回答我吗？");
        host.login("13800000003", "123456");
        publish("13", obj, "我来回答你了", "parent_id", root);
        host.login("13800000001", "123456");
        // flag 7 takes the root comment's id under "id" rather than under obj_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("id", root).putExtra("module_type", "13").putExtra("flag", 7);
        CommentListActivity page = open(intent, "我来回答你了");
        // Only the single reply is listed, the bottom write bar is hidden, and the reply quotes
        // the root in its foor view.
        assertEquals(1, page.mCommentAdapter.getCount());
        assertEquals(View.GONE, page.rl_topic_detail_bottom.getVisibility());
        assertNotNull(ForumSteps.text(row(page, "我来回答你了").findViewById(R.id.foor), "有人回答我吗？"));
    }

    /**
     * Writing a comment from the list: empty and too short texts are refused; a published
     * comment closes the screen and shows at once in the list.
     */
    @Test
    public void writeCommentRules() {
        host.login("13800000001", "123456");
        String obj = freshObject();
        // Started without waiting, because the object has no comments to wait for.
        CommentListActivity page = (CommentListActivity) host.start(CommentListActivity.class, list(11, "13", obj));
        page.tv_topic_detail_add_comment.performClick();
        PublicCommentActivity write = (PublicCommentActivity) host.follow();
        assertEquals("写评论", write.title.getText().toString());
        // Empty text is refused first; then "太短了", at 3 characters, fails the 5-character minimum.
        write.mRightView.performClick();
        assertEquals("评论内容不能为空", ForumSteps.toast());
        write.content.setText("太短了");
        write.mRightView.performClick();
        assertEquals("评论内容不能小于5个字符", ForumSteps.toast());
        // Nine characters, enough to pass.
        write.content.setText("这是一条刚写的评论");
        write.mRightView.performClick();
        assertTrue(ForumSteps.toastShows("评论成功"));
        // Publishing finishes the write screen, and the list shows the new comment without any
        // extra action by the test.
        assertTrue(write.isFinishing());
        assertTrue(AppHost.waitFor(() -> index(page, "这是一条刚写的评论") >= 0, 10000));
    }

    /** A comment may be only a picture: picked, uploaded, published, shown in the row, and the list left. */
    @Test
    public void commentWithPictureOnly() throws Exception {
        // Writes a 60×40 PNG into the public pictures directory so the picker has an image to show
        // at grid position 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC6633);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "comment_" + System.nanoTime() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.login("13800000001", "123456");
        String obj = freshObject();
        CommentListActivity page = (CommentListActivity) host.start(CommentListActivity.class, list(11, "13", obj));
        page.tv_topic_detail_add_comment.performClick();
        PublicCommentActivity write = (PublicCommentActivity) host.follow();
        write.addimg.performClick();
        Activity picker = host.follow();
        assertTrue(picker instanceof PictureSelectorActivity);
        // Picks the first grid item, confirms, then hands the picker's result back to the write
        // screen through AppHost.result.
        ForumSteps.itemClick(ForumSteps.find(picker.getWindow().getDecorView(), GridView.class), 0);
        ForumSteps.tap(picker.getWindow().getDecorView(), "完成");
        AppHost.result(write, picker);
        // close becomes visible once a picture is attached.
        assertEquals(View.VISIBLE, write.close.getVisibility());
        // Waits for the upload to set b_img to an https address before publishing.
        assertTrue(AppHost.waitFor(() -> write.b_img.startsWith("https://"), 10000));
        write.mRightView.performClick();
        assertTrue(ForumSteps.toastShows("评论成功"));
        // With the picture comment added, the list holds 4 rows and the latest placeholder is
        // gone, so the comment sits at adapter position 3, after the hot header, the hot
        // placeholder and the latest header.
        assertTrue(AppHost.waitFor(() -> page.mCommentAdapter.getCount() == 4 && index(page, "暂无最新评论") < 0, 10000));
        CommentBean.DataBean.HotBean shown = page.mCommentAdapter.getItem(3);
        assertEquals(write.b_img, shown.getC_imgs().getB_img());
        View picture = ForumSteps.row(page.mCommentListView, 3).findViewById(R.id.commentimg);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        // Tapping the picture opens a viewer dialog whose pager has one page, one for each
        // attached picture.
        assertNotNull(AppHost.dialog());
        assertEquals(1, ForumSteps.find(AppHost.dialog().getWindow().getDecorView(), android.support.v4.view.ViewPager.class)
                .getAdapter().getCount());
        // Leaving the list clears the picture's load.
        AppHost.dialog().dismiss();
        page.finish();
        host.close(page);
    }

    /** Replying from a comment's menu; the reply shows the comment it answers as a floor. */
    @Test
    public void replyFromMenu() {
        host.login("13800000003", "123456");
        String obj = freshObject();
        // Posted by another user, so the reply screen's title names that author.
        publish("13", obj, "等一个回复的评论");
        host.login("13800000001", "123456");
        CommentListActivity page = open(list(11, "13", obj), "等一个回复的评论");
        menu(page, "等一个回复的评论").findViewById(R.id.rl_reply_layout).performClick();
        PublicCommentActivity write = (PublicCommentActivity) host.follow();
        assertEquals("回复阿明", write.title.getText().toString());
        write.content.setText("这是我的一条回复内容");
        write.mRightView.performClick();
        assertTrue(ForumSteps.toastShows("回复成功"));
        assertTrue(AppHost.waitFor(() -> index(page, "这是我的一条回复内容") >= 0, 10000));
        // The reply row quotes the answered comment, with its author's name before a full-width
        // colon.
        assertNotNull(ForumSteps.text(row(page, "这是我的一条回复内容").findViewById(R.id.foor), "阿明：等一个回复的评论"));
    }

    /** Editing one's own comment from its menu: the text comes filled in, the saved text shows. */
    @Test
    public void editOwnComment() {
        host.login("13800000001", "123456");
        String obj = freshObject();
        publish("13", obj, "写错了的一条评论");
        CommentListActivity page = open(list(11, "13", obj), "写错了的一条评论");
        menu(page, "写错了的一条评论").findViewById(R.id.rl_edit_layout).performClick();
        PublicCommentActivity edit = (PublicCommentActivity) host.follow();
        // The editor opens with the old text already filled in, and linview is hidden in edit
        // mode.
        assertEquals("写错了的一条评论", edit.content.getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.linview).getVisibility());
        edit.content.setText("改正以后的一条评论");
        edit.mRightView.performClick();
        assertTrue(ForumSteps.toastShows("修改成功"));
        assertTrue(edit.isFinishing());
        // The saved text replaces the old one, and the old text no longer appears.
        assertTrue(AppHost.waitFor(() -> index(page, "改正以后的一条评论") >= 0, 10000));
        assertFalse(contents(page).contains("写错了的一条评论"));
    }

    /** An admin picks who posts (a virtual user) before publishing. */
    @Test
    public void adminPostsAsVirtualUser() {
        host.login("13800000002", "123456");
        String obj = freshObject();
        CommentListActivity page = (CommentListActivity) host.start(CommentListActivity.class, list(11, "13", obj));
        page.tv_topic_detail_add_comment.performClick();
        PublicCommentActivity write = (PublicCommentActivity) host.follow();
        write.content.setText("以马甲身份发表的评论");
        // For this admin, sending opens CorpCupActivity to pick who posts, instead of publishing
        // at once.
        write.mRightView.performClick();
        Activity pick = host.follow();
        assertTrue(pick instanceof CorpCupActivity);
        ExpandableListView users = pick.findViewById(R.id.listview);
        // Waits for the expandable list to get its adapter, then runs the clock so the list lays
        // out.
        assertTrue(AppHost.waitFor(() -> users.getExpandableListAdapter() != null, 10000));
        AppHost.runClock(200);
        // Group 0 shows its member count. Clicking it expands the group, so flat position 1 is the
        // first row under it.
        assertNotNull(AppHost.withText(users, "评论马甲（2人）"));
        ForumSteps.itemClick(users, 0);
        AppHost.runClock(200);
        assertNotNull(AppHost.withText(users, "二战不慌"));
        ForumSteps.itemClick(users, 1);
        // Picking a user finishes the picker, and its result is fed back so that the write screen
        // publishes.
        assertTrue(pick.isFinishing());
        AppHost.result(write, pick);
        assertTrue(ForumSteps.toastShows("评论成功"));
        assertTrue(AppHost.waitFor(() -> index(page, "以马甲身份发表的评论") >= 0, 10000));
        // The row's user name is the chosen virtual user's, not the admin's.
        assertEquals("上岸的小鹿", text(row(page, "以马甲身份发表的评论"), R.id.commentList_item_tv_userName));
    }

    /**
     * Among a user's comments, "查看原题" loads the question with the user's answer and opens
     * it; "查看原帖" opens the post.
     */
    @Test
    public void openOriginalQuestionAndPost() throws Exception {
        host.login("13800000002", "123456");
        // flag 5 with target_user_id lists that user's comments; module "1" gives comments on
        // questions.
        Intent questions = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("target_user_id", "2").putExtra("module_type", "1").putExtra("flag", 5);
        String first = "物质的唯一特性是客观实在性，注意和物质的根本属性（运动）区分开。";
        CommentListActivity page = open(questions, first);
        View row = row(page, first);
        assertEquals("查看原题", text(row, R.id.tv_question));
        row.findViewById(R.id.tv_question).performClick();
        // Opening the question starts SubQuestionMainActivity with type commentme and stores a
        // JSON array in App.mQuestionInfoData whose first entry is question 1001.
        Intent open = ForumSteps.started(SubQuestionMainActivity.class);
        assertEquals(SubQuestionMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("commentme", open.getStringExtra("type"));
        assertEquals("1001", new JSONArray(App.mQuestionInfoData).getJSONObject(0).getString("question_id"));

        Intent posts = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("target_user_id", "2").putExtra("module_type", "12").putExtra("flag", 5);
        // Module "12" rows offer the post instead of a question.
        CommentListActivity postPage = open(posts, "坚持打卡很重要，加油！");
        View postRow = row(postPage, "坚持打卡很重要，加油！");
        assertEquals("查看原帖", text(postRow, R.id.tv_question));
        postRow.findViewById(R.id.tv_question).performClick();
        // The post opens as another CommentListActivity, with obj_id 1 and flag 2.
        Intent post = ForumSteps.started(CommentListActivity.class);
        assertEquals(CommentListActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("obj_id"));
        assertEquals(2, post.getIntExtra("flag", 0));
    }

    /** When the question of a comment is gone, the loading ends and nothing opens. */
    @Test
    public void missingQuestionEndsLoading() {
        host.login("13800000004", "123456");
        // The object id is 999 followed by up to five nanoTime digits, used as a question that
        // cannot be loaded.
        publish("1", "999" + (System.nanoTime() % 100000L), "这道题后来被删掉了");
        Intent questions = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("target_user_id", "4").putExtra("module_type", "1").putExtra("flag", 5);
        CommentListActivity page = open(questions, "这道题后来被删掉了");
        // Forgets earlier starts, so the null check below sees only this tap.
        ForumSteps.forgetStarts();
        row(page, "这道题后来被删掉了").findViewById(R.id.tv_question).performClick();
        // A loading dialog appears and must close within 10 s, while the list stays open and
        // nothing is started.
        assertNotNull(AppHost.dialog());
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() == null, 10000));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
