package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.livemodule.livecc.LivePlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LiveDetailListActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionCheshiActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.Md5Util;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock-exam page, its countdown and lock states, collect, comments,
 * live entry, unlock by share, starting and redoing an exam.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    static final String EXAM1 = "2026考研政治全真模拟卷（一）";

    private final AppHost host = new AppHost();

    /** The set list opens the exam page, which shows the paper and the user's state. */
    @Test
    public void examPageFromSetList() {
        Activity main = login(host, "13800000001");
        host.tap("tvSetList");
        assertTrue(AppHost.waitFor(() -> find(main.getWindow().getDecorView(), EXAM1) != null, 15000));
        View cell = find(main.getWindow().getDecorView(), EXAM1);
        while (cell.getId() != R.id.relciew) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Activity page = host.follow();
        assertTrue(page instanceof EstimateExplainActivity);
        assertTrue(AppHost.waitFor(() -> text(page, R.id.kaoshileixing).length() > 0, 15000));
        assertEquals(EXAM1, text(page, R.id.title));
        assertEquals("小考", text(page, R.id.user_name));
        assertEquals("自由模考", text(page, R.id.kaoshileixing));
        assertEquals("5题", text(page, R.id.kaoshitiliang));
        assertEquals("16分", text(page, R.id.juanmianfenzhi));
        assertEquals("考试入口已开放", text(page, R.id.quexian));
        assertEquals("开始考试", text(page, R.id.tiaozhuan));
        assertEquals(View.GONE, page.findViewById(R.id.chongzuo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.jumpvideo).getVisibility());
    }

    /** A page whose exam the server doesn't know shows nothing and says so when tapped. */
    @Test
    public void unknownExamRefusesStart() {
        login(host, "13800000001");
        Activity page = host.start(EstimateExplainActivity.class, examIntent("999", "105", "无此试卷"));
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() == null, 15000));
        assertEquals("", text(page, R.id.kaoshileixing));
        host.tap("tiaozhuan");
        assertEquals("页面请求失败，请重新打开本页！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Before the start the button is locked and counts down the time left, second by second. */
    @Test
    public void countdownBeforeStart() {
        login(host, "13800000001");
        Activity page = openExam("3", "0", "2027考研政治统一模考");
        Pattern left = Pattern.compile("(\\d+)天(\\d\\d)小时(\\d\\d)分钟(\\d\\d)秒");
        assertTrue(AppHost.waitFor(() -> left.matcher(text(page, R.id.tiaozhuan)).matches(), 5000));
        assertEquals("距离考试开始", text(page, R.id.quexian));
        assertFalse(page.findViewById(R.id.tiaozhuan).isEnabled());
        long first = seconds(left, text(page, R.id.tiaozhuan));
        assertTrue(AppHost.waitFor(() -> seconds(left, text(page, R.id.tiaozhuan)) < first, 5000));
        assertTrue(first - seconds(left, text(page, R.id.tiaozhuan)) <= 2);
        host.tap("tiaozhuan");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * A unified exam whose entrance has closed can't be started; one handed in can't be
     * reviewed before the whole exam ends.
     */
    @Test
    public void unifiedExamLocks() {
        login(host, "13800000001");
        Activity closed = openExam("4", "0", "2026考研政治统一模考（二）");
        assertEquals("考试中，入口已关闭", text(closed, R.id.quexian));
        host.tap("tiaozhuan");
        assertNull(shadowOf(closed).getNextStartedActivity());

        AppHost other = new AppHost();
        login(other, "13800000003");
        Activity done = other.start(EstimateExplainActivity.class, examIntent("4", "0", "2026考研政治统一模考（二）"));
        assertTrue(AppHost.waitFor(() -> "已交卷".equals(text(done, R.id.quexian)), 15000));
        assertEquals("回顾试卷", text(done, R.id.tiaozhuan));
        other.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> "全场考试结束后可回顾试卷，并获得模考成绩及排名".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    /** Collecting stores the paper for the user, uncollecting removes it again. */
    @Test
    public void collectPaper() {
        freshUser();
        Activity page = openExam("1", "105", EXAM1);
        host.tap("shoucang");
        assertTrue(AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        Activity again = openExam("1", "105", EXAM1);
        assertTrue(AppHost.waitFor(() -> collected(again), 15000));
        host.tap("shoucang");
        assertTrue(AppHost.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(AppHost.waitFor(() -> "0".equals(isCollected("105")), 15000));
    }

    /** The comment row opens the paper's comments (module 13, the set's id). */
    @Test
    public void paperComments() {
        login(host, "13800000001");
        Activity page = openExam("1", "105", EXAM1);
        host.tap("pinglunrel");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("105", next.getStringExtra("obj_id"));
        assertEquals("13", next.getStringExtra("module_type"));
        assertEquals(10, next.getIntExtra("flag", 0));
    }

    /**
     * A running live logs into the CC room with the decoded account and opens the player; an
     * announced one opens the course's live list, a finished one its replay comments.
     */
    @Test
    public void liveEntry() {
        login(host, "13800000001");
        Activity running = openExam("3", "0", "2027考研政治统一模考");
        assertEquals(View.VISIBLE, running.findViewById(R.id.jumpvideo).getVisibility());
        assertEquals("模考直播讲解", text(running, R.id.jumptext));
        host.tap("jumpvideo");
        assertTrue(AppHost.waitFor(() -> shadowOf(running).peekNextStartedActivity() != null, 5000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("room11", DWLive.getInstance().getRoomInfo().getId());
        Activity player = host.follow();
        assertTrue(player instanceof LivePlayActivity);
        assertFalse(player.isFinishing());

        Activity announced = openExam("2", "106", "2026考研英语阅读模考");
        announced.findViewById(R.id.jumpvideo).performClick();
        Intent list = shadowOf(announced).getNextStartedActivity();
        assertEquals(LiveDetailListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("id"));

        Activity replay = openExam("4", "0", "2026考研政治统一模考（二）");
        replay.findViewById(R.id.jumpvideo).performClick();
        Intent comments = shadowOf(replay).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("12", comments.getStringExtra("obj_id"));
        assertEquals("8", comments.getStringExtra("module_type"));
    }

    /**
     * A share-locked exam offers the share box; after sharing the button opens, the server
     * records the share and the next tap starts the exam.
     */
    @Test
    public void unlockByShare() {
        freshUser();
        Activity page = openExam("2", "106", "2026考研英语阅读模考");
        assertEquals("分享解锁后即可参加考试", text(page, R.id.quexian));
        assertEquals("分享QQ/微信解锁", text(page, R.id.tiaozhuan));
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertNull(shadowOf(page).getNextStartedActivity());
        host.tap("img");
        assertTrue(AppHost.waitFor(() -> "开始考试".equals(text(page, R.id.tiaozhuan)), 15000));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        shadowOf(page).getNextStartedActivity(); // the share chooser
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        assertEquals(SubQuestionCheshiActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, App.questExamDataList.size());
    }

    /**
     * Starting loads and decodes the paper, merges everyone's right and wrong counts and
     * opens the exam with the page's data.
     */
    @Test
    public void startExam() {
        freshUser();
        Activity page = openExam("1", "105", EXAM1);
        host.tap("tiaozhuan");
        assertTrue(AppHost.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 15000));
        Intent exam = shadowOf(page).getNextStartedActivity();
        assertEquals(SubQuestionCheshiActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("exam_id"));
        assertEquals("1", exam.getStringExtra("typeData"));
        assertEquals("3", exam.getStringExtra("statusData"));
        assertEquals("0", exam.getStringExtra("is_esaydta"));
        assertEquals(EXAM1, exam.getStringExtra("title"));
        assertEquals(5, App.questExamDataList.size());
        assertEquals("2001", App.questExamDataList.get(0).getQuestion_id());
        // 2001 of the seed sheets: two right (B), one wrong (A); fresh hand-ins only add to these.
        assertTrue(App.questExamDataList.get(0).getRight_count() >= 2);
        assertTrue(App.questExamDataList.get(0).getWrong_count() >= 1);
        assertEquals("", App.questExamDataList.get(0).getOwnerAnswer());
    }

    // ---- helpers ----

    /** Opens the exam page with the extras the set list passes, and waits for its data. */
    Activity openExam(String examId, String collectionId, String title) {
        return openExam(host, examId, collectionId, title);
    }

    static Activity openExam(AppHost host, String examId, String collectionId, String title) {
        Activity page = host.start(EstimateExplainActivity.class, examIntent(examId, collectionId, title));
        AppHost.waitFor(() -> text(page, R.id.kaoshileixing).length() > 0, 15000);
        return page;
    }

    /** The extras the set list passes; like the set list, it empties the exam caches first. */
    static Intent examIntent(String examId, String collectionId, String title) {
        App.questExamDataList.clear();
        App.questExamList.clear();
        return new Intent(RuntimeEnvironment.getApplication(), EstimateExplainActivity.class)
                .putExtra("exam_id", examId)
                .putExtra("question_file", "https://files.exam-app.example/exam/paper/" + examId)
                .putExtra("title", title)
                .putExtra("collection_id", collectionId);
    }

    /**
     * Registers a new user (random phone, password 123456) with the code the server sends, then
     * logs in through the login screen.
     */
    Activity freshUser() {
        return freshUser(host);
    }

    static Activity freshUser(AppHost host) {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        try {
            HttpParams code = new HttpParams();
            code.put("mobile", phone);
            code.put("type", "1");
            String sent = HttpManagerService.request(RuntimeEnvironment.getApplication(), HttpMethod.POST,
                    HttpManageApi.authCodeApi, String.class, code).blockingFirst();
            HttpParams reg = new HttpParams();
            reg.put("mobile", phone);
            reg.put("code", DesUtil.decode("YOUR_DES_KEY", new JSONObject(sent).getString("data")));
            reg.put("password", Md5Util.MD5Encode("123456"));
            String done = HttpManagerService.request(RuntimeEnvironment.getApplication(), HttpMethod.POST,
                    HttpManageApi.mRegisterApi, String.class, reg).blockingFirst();
            assertEquals("200", new JSONObject(done).getString("code"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return login(host, phone);
    }

    /**
     * Logs in through the login screen and drops what the main screen started meanwhile (its
     * permission request), so that what a test taps is what the host sees next.
     */
    static Activity login(AppHost h, String phone) {
        Activity main = h.login(phone, "123456");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** is_collected of the set as the server keeps it for the logged-in user. */
    static String isCollected(String collectionId) {
        HttpParams params = new HttpParams();
        params.put("collection_id", collectionId);
        String info = HttpManagerService.request(RuntimeEnvironment.getApplication(), HttpMethod.POST,
                HttpManageApi.mInfourl, String.class, params).blockingFirst();
        try {
            return new JSONObject(info).getJSONObject("data").getString("is_collected");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean collected(Activity page) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) page.findViewById(R.id.shoucang)).getDrawable();
        return d != null && shadowOf(d).getCreatedFromResId() == R.drawable.shoucang2two;
    }

    static long seconds(Pattern p, String text) {
        java.util.regex.Matcher m = p.matcher(text);
        if (!m.matches()) {
            return Long.MAX_VALUE;
        }
        return ((Long.parseLong(m.group(1)) * 24 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 60
                + Long.parseLong(m.group(4));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The first visible TextView under root whose text is exactly the given one. */
    static View find(View root, String text) {
        return AppHost.withText(root, text);
    }
}
