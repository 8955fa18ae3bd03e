package com.telnenix.master;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.SplashActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.fragment.CombinationListFragment;
import com.telnenix.master.fragment.QuestionHomeNewFragment;
import com.telnenix.master.fragment.QuestionSetListFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.Md5Util;
import com.telnenix.master.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the main shell does after start (version check, start-page
 * and notice links, IM and push, session check, red dots), the question tab and push handling.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /** An older build is offered the release; its APK is downloaded where the installer looks. */
    @Test
    public void olderBuildGetsUpdateAndDownloadsIt() {
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.setLongVersionCode(0);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain(false);
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        Dialog popup = AppHost.dialog();
        assertEquals("是否升级到1版本？", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // is_force "0": the update may be ignored
        assertEquals(View.VISIBLE, popup.findViewById(R.id.btn_ignore).getVisibility());
        host.tap("btn_ok");
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() == null, 15000));
        File apk = new File(Environment.getExternalStorageDirectory(), "telnenix/Download/telnenix.apk");
        assertTrue(apk.length() > 0);
        // The stand-in's file is no package signed as this app, so no installer is started.
        assertNull(AppHost.nextStarted(main));
    }

    /** Tapping the start image leads, once the main shell has checked the version, to the start page's link. */
    @Test
    public void startImageTapOpensStartPageLink() throws Exception {
        agreedBefore();
        Activity splash = host.start(SplashActivity.class);
        assertTrue(AppHost.waitFor(() -> !"".equals(SPUtils.get(splash, ConfigUtils.boot_page, "")), 15000));
        host.tap("imgButtom");
        Activity main = host.follow();
        assertTrue(main instanceof MainActivity);
        Intent link = AppHost.waitForStarted(main);
        assertEquals(WebLongSaveActivity.class.getName(), link.getComponent().getClassName());
        JSONObject boot = new JSONObject("" + SPUtils.get(main, ConfigUtils.boot_page, ""));
        assertEquals(boot.getString("web_link"), link.getStringExtra("web_url"));
    }

    /** An exam link of the start page opens the exam for a user and the login screen for a guest. */
    @Test
    public void startPageExamLinkIsLoginGated() {
        SPUtils.put(app, ConfigUtils.boot_page, "{\"jpush_type\":\"4\",\"id\":\"1\",\"question_file\":\"f\","
                + "\"show_title\":\"模考\",\"collection_id\":\"105\"}");
        MainActivity guest = startMain(true);
        assertEquals(LoginActivity.class.getName(), AppHost.waitForStarted(guest).getComponent().getClassName());

        host.login("13800000003", "123456");
        MainActivity user = startMain(true);
        Intent exam = AppHost.waitForStarted(user);
        assertEquals(EstimateExplainActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("exam_id"));
    }

    /** The start page's notice shows over the main shell; its body opens the linked set list, close hides it. */
    @Test
    public void noticePopupLinksAndCloses() throws Exception {
        agreedBefore();
        Activity splash = host.start(SplashActivity.class);
        assertTrue(AppHost.waitFor(() -> !"".equals(SPUtils.get(splash, ConfigUtils.notice, "")), 15000));
        host.tap("jump");
        Activity main = host.follow();
        // The current build gets no update offer, so the notice follows.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        assertNotNull(AppHost.dialog().findViewById(R.id.webview));
        host.tap("lineview");
        Intent link = AppHost.nextStarted(main);
        JSONObject notice = new JSONObject("" + SPUtils.get(main, ConfigUtils.notice, ""));
        assertEquals(MoreTiDanActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(notice.getString("id"), link.getStringExtra("c_id"));
        host.tap("close");
        assertNull(AppHost.dialog());
    }

    /** After start a user gets an IM account under their uuid and is logged in to it. */
    @Test
    public void imLoginAfterStart() throws Exception {
        JSONObject user = AppHost.newUser();
        host.login(user.getString("mobile"), "123456");
        String uuid = user.getString("user_uuid");
        assertTrue(AppHost.waitFor(() -> uuid.equals(imUser()), 15000));
    }

    /** A user whose token holds stays; after the account logs in elsewhere, returning forces a logout. */
    @Test
    public void loginElsewhereForcesLogout() throws Exception {
        MainActivity main = (MainActivity) host.login("13800000003", "123456");
        assertTrue(AppHost.waitFor(() -> "kyh3".equals(imUser()), 15000));
        assertFalse(AppHost.waitFor(() -> AppHost.dialog() != null, 1000));

        host.leave(main);
        HttpParams params = new HttpParams();
        params.put("mobile", "13800000003");
        params.put("password", Md5Util.MD5Encode("123456"));
        HttpManagerService.request(app, HttpMethod.POST, HttpManageApi.mLoginApi, String.class, params).blockingFirst();
        host.resume(main);
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("exitbuttom");
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        assertEquals("", SPUtils.get(main, ConfigUtils.user_id, ""));
        // The Me tab heard the logout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.logintxt).getVisibility());
    }

    /** An unread system message lights the Me tab's message dot, an unread IM message the tab dot and the count, also when it arrives while the app is open. */
    @Test
    public void redDotsFromMessagesAndIm() throws Exception {
        JSONObject user = AppHost.newUser();
        String uuid = user.getString("user_uuid");
        // Someone writes to the new user in IM before they start the app.
        String friend = "friend" + System.nanoTime();
        JMessageClient.register(friend, "pw", null, null);
        JMessageClient.login(friend, "pw", null);
        Conversation fromFriend = Conversation.createSingleConversation(uuid);
        JMessageClient.sendMessage(fromFriend.createSendTextMessage("你好"));

        MainActivity main = (MainActivity) host.login(user.getString("mobile"), "123456");
        assertTrue(AppHost.waitFor(() -> uuid.equals(imUser()), 15000));
        host.leave(main);
        host.resume(main);
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.messagered).getVisibility() == View.VISIBLE, 15000));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_my_message)).getText().toString());
        // A letter that arrives while the app is open refreshes the count.
        JMessageClient.sendMessage(fromFriend.createSendTextMessage("在吗"));
        assertTrue(AppHost.waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.tv_my_message)).getText().toString()), 15000));
    }

    /** The question tab switches between the bank (题库) and the sets (题单). */
    @Test
    public void questionTabSwitchesBankAndSets() {
        MainActivity main = startMain(false);
        CombinationListFragment tab = main.findFragment(CombinationListFragment.class);
        TextView bank = main.findViewById(R.id.tvQuestion);
        TextView sets = main.findViewById(R.id.tvSetList);
        assertTrue(bank.isSelected());
        assertTrue(tab.findChildFragment(QuestionHomeNewFragment.class).isVisible());
        assertFalse(tab.findChildFragment(QuestionSetListFragment.class).isVisible());
        sets.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(sets.isSelected());
        assertFalse(bank.isSelected());
        assertTrue(tab.findChildFragment(QuestionSetListFragment.class).isVisible());
        assertFalse(tab.findChildFragment(QuestionHomeNewFragment.class).isVisible());
        bank.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(tab.findChildFragment(QuestionHomeNewFragment.class).isVisible());
    }

    /** In front, a tapped notification opens its page and a received one lights the dots; in the background a tap does nothing. */
    @Test
    public void pushNotificationsRouteByType() {
        MainActivity main = startMain(false);
        String page = "{\"type\":\"5\",\"web_link\":\"https://files.exam-app.example/notice/welcome.html\",\"web_link_title\":\"通知\"}";
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", page);
        Intent opened = AppHost.nextStarted(main);
        assertEquals(WebLongSaveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("通知", opened.getStringExtra("title"));
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"2\"}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.messagered).getVisibility());

        host.leave(main);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", page);
        assertNull(AppHost.nextStarted(main));
    }

    private MainActivity startMain(boolean onClick) {
        return (MainActivity) host.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("onClick", onClick));
    }

    // Consent given and the guide pages seen on an earlier start.
    private void agreedBefore() {
        SPUtils.put(app, ConfigUtils.agree, true);
        SPUtils.put(app, ConfigUtils.FIRSTSTART, true);
    }

    // The IM user logged in now, asked through a conversation that user would open; null when nobody is.
    static String imUser() {
        Conversation chat = Conversation.createSingleConversation("kyh_support_tech");
        return chat == null ? null : chat.createSendTextMessage("").getFromUser().getUserName();
    }

    // A notification of the push service reaching the app's receiver.
    private void push(String action, String extra) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        shadowOf(getMainLooper()).idle();
    }
}
