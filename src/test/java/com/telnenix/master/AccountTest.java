package com.telnenix.master;

import android.app.Activity;
import android.arch.persistence.room.EmptyResultSetException;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.telnenix.master.activity.ContactServiceActivity;
import com.telnenix.master.activity.ForgetPasswordCompleteActivity;
import com.telnenix.master.activity.ForgetPasswordStepActivity;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.MyAllCommentActivity;
import com.telnenix.master.activity.PeopleInfoActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorFourActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorThreeActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorTwoActivity;
import com.telnenix.master.activity.RegisterUserActivity;
import com.telnenix.master.activity.RegisterUserInfoActivity;
import com.telnenix.master.activity.SettingActivity;
import com.telnenix.master.db.model.MinorTopicEntity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Random;

import cn.webdemo.com.jimlib.activity.ChatActivity;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, sign-up with its pickers, password reset, the Me tab,
 * profile, settings, contact support, the per-user answer cache and the WeChat callback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The pickers opened on top of a form, the last one first. */
    private final Deque<Activity> pickers = new ArrayDeque<>();

    /** A gated entry opens login; after the consent the user is stored and the main shell opens afresh. */
    @Test
    public void loginStoresUserAndOpensMain() {
        MainActivity main = startMain();
        meTab(main);
        main.findViewById(R.id.relInfo).performClick();
        Activity login = host.follow();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_login_name, "13800000001");
        type(login, R.id.et_login_password, "123456");
        host.tap("btn_login");
        assertNotNull(AppHost.dialog());
        host.tap("agree");
        assertTrue((boolean) SPUtils.get(app, ConfigUtils.agreelogin, false));
        Intent next = AppHost.waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("1", SPUtils.get(app, ConfigUtils.user_id, ""));
        assertEquals("小考", SPUtils.get(app, ConfigUtils.nickname, ""));
        assertFalse("".equals(SPUtils.get(app, ConfigUtils.token, "")));
        assertTrue(login.isFinishing());
    }

    /** Login refuses a malformed mobile and a wrong password; declining the consent sends nothing. */
    @Test
    public void loginRefusesBadMobileAndWrongPassword() {
        Activity login = host.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_login_name, "1380000");
        type(login, R.id.et_login_password, "123456");
        host.tap("btn_login");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.dialog());

        type(login, R.id.et_login_name, "13800000001");
        type(login, R.id.et_login_password, "654321");
        host.tap("btn_login");
        host.tap("noagree");
        assertNull(AppHost.dialog());
        assertFalse((boolean) SPUtils.get(app, ConfigUtils.agreelogin, false));

        host.tap("btn_login");
        host.tap("agree");
        assertTrue(AppHost.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(AppHost.nextStarted(login));
        assertEquals("", SPUtils.get(app, ConfigUtils.user_id, ""));
    }

    /** Sign-up step 1 sends a code to a new mobile and goes on only with that code and a password of 6 or more. */
    @Test
    public void registerStepOneNeedsSentCode() {
        Activity login = host.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        host.tap("registertxt");
        Activity step = host.follow();
        assertTrue(step instanceof RegisterUserActivity);
        String mobile = newMobile();
        type(step, R.id.registerphone, mobile);
        host.tap("sendauthcode");
        // The code as the SMS brings it: what the app decoded from the server's answer.
        assertTrue(AppHost.waitFor(() -> !"".equals(ReflectionHelpers.getField(step, "authCode")), 15000));
        assertTrue(text(step, R.id.sendauthcode).endsWith("秒后重新发送"));
        String code = ReflectionHelpers.getField(step, "authCode");

        type(step, R.id.registerauthcode, code.equals("000000") ? "111111" : "000000");
        type(step, R.id.registerpassword, "123456");
        host.tap("btn_login");
        assertEquals("请输入正确验证码！", ShadowToast.getTextOfLatestToast());
        type(step, R.id.registerauthcode, code);
        type(step, R.id.registerpassword, "12345");
        host.tap("btn_login");
        assertEquals("密码长度必须大于等于6位字符！", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(step));

        type(step, R.id.registerpassword, "123456");
        host.tap("btn_login");
        Intent next = AppHost.nextStarted(step);
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals(code, next.getStringExtra("code"));
    }

    /** A mobile that has an account gets no code, and sending is offered again. */
    @Test
    public void registerStepOneRefusesKnownMobile() {
        Activity step = host.start(RegisterUserActivity.class, new Intent(app, RegisterUserActivity.class));
        type(step, R.id.registerphone, "13800000001");
        host.tap("sendauthcode");
        assertTrue(AppHost.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 15000));
        TextView send = step.findViewById(R.id.sendauthcode);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** Sign-up step 2: avatar, schools, majors, exam year and sex picked, the account is made with its own answer cache and the main shell runs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the launcher runs: the picked file is decoded for real
    public void registerStepTwoCreatesAccount() throws Exception {
        putPicture();
        putDraft();
        Activity form = stepOne(newMobile());
        pick(form, R.id.relheader);
        Activity picker = host.top();
        assertTrue(picker instanceof PictureSelectorActivity);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        settle();
        assertTrue(AppHost.waitFor(() -> !"".equals(SPUtils.get(app, ConfigUtils.avatar, "")), 15000));

        type(form, R.id.et_nickname, "新同学");
        pick(form, R.id.rl_university);
        host.tapText("本科");
        choose("北京大学");
        assertEquals("ben", ReflectionHelpers.getField(form, "now_student_type"));
        pick(form, R.id.rl_university_major);
        host.tapText("本科");
        choose("工学");
        choose("软件工程");
        pick(form, R.id.rl_exams_university);
        choose("清华大学");
        pick(form, R.id.rl_exams_major);
        host.tapText("专硕");
        choose("电子信息");
        choose("计算机技术");
        pick(form, R.id.rl_exams_time);
        choose("2027-12");
        pick(form, R.id.rel_sex);
        choose("男");
        assertEquals("计算机技术", text(form, R.id.tv_exams_major));

        host.tap("bt_complete");
        assertTrue(AppHost.waitFor(() -> AppHost.peekStarted(form) != null, 15000));
        assertEquals("北京大学", SPUtils.get(app, ConfigUtils.now_name, ""));
        assertEquals("新同学", SPUtils.get(app, ConfigUtils.nickname, ""));
        // The new account has a cache of its own, not the one open before.
        assertNull(draft("q1"));
        // The main shell gets through its version check and logs the new user in to IM.
        assertTrue(host.follow() instanceof MainActivity);
        String uuid = "" + SPUtils.get(app, ConfigUtils.user_uuid, "");
        assertTrue(AppHost.waitFor(() -> uuid.equals(MainShellTest.imUser()), 15000));
    }

    /** The major picker walks down three levels and relays the pick up; its search lists matches to pick from. */
    @Test
    public void majorPickerWalksLevelsAndSearches() {
        Activity info = profile((MainActivity) host.login("13800000004", "123456"));
        host.tap("rightview");
        pick(info, R.id.rl_exams_major);
        host.tapText("学硕");
        choose("法学");
        assertTrue(host.top() instanceof RegisterSelectMajorTwoActivity);
        choose("马克思主义理论");
        assertTrue(host.top() instanceof RegisterSelectMajorThreeActivity);
        choose("思想政治教育");
        assertEquals("思想政治教育", text(info, R.id.tv_exams_major));

        pick(info, R.id.rl_exams_major);
        host.tapText("专硕");
        EditText search = host.top().findViewById(R.id.edit_seach);
        search.setText("软件");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> AppHost.peekStarted(host.top()) != null, 15000));
        assertTrue(follow() instanceof RegisterSelectMajorFourActivity);
        choose("软件工程（专硕）");
        assertEquals("软件工程（专硕）", text(info, R.id.tv_exams_major));
    }

    /** A forgotten password is reset with the code sent to the mobile; the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithSentCode() throws Exception {
        String mobile = AppHost.newUser().getString("mobile");
        host.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        host.tap("forgetpass");
        Activity ask = host.follow();
        type(ask, R.id.registerphone, mobile);
        host.tap("btn_login");
        assertTrue(AppHost.waitFor(() -> AppHost.peekStarted(ask) != null, 15000));
        Activity step = host.follow();
        assertTrue(step instanceof ForgetPasswordStepActivity);
        assertEquals("+86" + mobile, text(step, R.id.mobileview));
        String code = step.getIntent().getStringExtra("authCode");
        type(step, R.id.edit_underline, code.equals("000000") ? "111111" : "000000");
        assertEquals("请输入正确的验证码！", ShadowToast.getTextOfLatestToast());
        type(step, R.id.edit_underline, code);
        Activity done = host.follow();
        assertTrue(done instanceof ForgetPasswordCompleteActivity);
        type(done, R.id.registerphone, "654321");
        host.tap("btn_login");
        assertTrue(AppHost.waitFor(done::isFinishing, 15000));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.login(mobile, "654321") instanceof MainActivity);
    }

    /** A mobile without an account gets no reset code. */
    @Test
    public void passwordResetRefusesUnknownMobile() {
        Activity ask = host.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        host.tap("forgetpass");
        ask = host.follow();
        type(ask, R.id.registerphone, newMobile());
        host.tap("btn_login");
        assertTrue(AppHost.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(AppHost.nextStarted(ask));
    }

    /** The Me tab shows a guest "?" and sends its entries to login; a user sees their card, days to the exam and the entries. */
    @Test
    public void meTabShowsUserCardOrGatesGuest() {
        MainActivity guest = startMain();
        meTab(guest);
        assertTrue(text(guest, R.id.days).contains("?"));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.logintxt).getVisibility());
        guest.findViewById(R.id.system_config).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(guest).getComponent().getClassName());

        MainActivity main = (MainActivity) host.login("13800000002", "123456");
        meTab(main);
        assertEquals("学霸李", text(main, R.id.username));
        assertEquals("北京大学", text(main, R.id.userinfo));
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2026, 12, 22)));
        assertEquals("距考研 " + days + " 天", text(main, R.id.days));
        main.findViewById(R.id.mycomment).performClick();
        Intent comments = AppHost.nextStarted(main);
        assertEquals(MyAllCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("2", comments.getStringExtra("target_user_id"));
        main.findViewById(R.id.relInfo).performClick();
        assertEquals(PeopleInfoActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.system_config).performClick();
        assertEquals(SettingActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.connectview).performClick();
        assertEquals(ContactServiceActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
    }

    /** The profile opens read-only; edited sex, school and exam year are saved to the server and shown on the Me tab. */
    @Test
    public void profileEditsAndSaves() throws Exception {
        String mobile = AppHost.newUser().getString("mobile");
        MainActivity main = (MainActivity) host.login(mobile, "123456");
        Activity info = profile(main);
        assertEquals("郑州大学", text(info, R.id.tv_university));
        info.findViewById(R.id.rel_sex).performClick();
        assertEquals("请先点击编辑按钮进行修改！", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.peekStarted(info));

        host.tap("rightview");
        assertEquals("保存", text(info, R.id.rightview));
        pick(info, R.id.rel_sex);
        choose("女");
        pick(info, R.id.rl_university);
        host.tapText("本科");
        choose("清华大学");
        assertEquals("ben", ReflectionHelpers.getField(info, "now_student_type"));
        pick(info, R.id.rl_exams_time);
        choose("2027-12");
        host.tap("rightview");
        assertTrue(AppHost.waitFor(info::isFinishing, 15000));
        assertEquals("2", SPUtils.get(app, ConfigUtils.sex, ""));
        assertEquals("2027-12", SPUtils.get(app, ConfigUtils.exam_time, ""));
        assertEquals("清华大学", text(main, R.id.userinfo));
        // The server kept it: a new login brings the same profile.
        host.login(mobile, "123456");
        assertEquals("清华大学", SPUtils.get(app, ConfigUtils.now_name, ""));
        assertEquals("女", SPUtils.get(app, ConfigUtils.str_sex, ""));
        assertEquals("1", SPUtils.get(app, ConfigUtils.complete_user_info, ""));
    }

    /** Settings show the version, open the pages and the store, and log out after confirming. */
    @Test
    public void settingsShowVersionOpenPagesAndLogOut() {
        MainActivity main = (MainActivity) host.login("13800000004", "123456");
        meTab(main);
        main.findViewById(R.id.system_config).performClick();
        Activity settings = host.follow();
        assertEquals("版本号\t1.0", text(settings, R.id.banbenhao));
        host.tap("yinsizhengce");
        assertEquals(HttpManageApi.privacyApi, AppHost.nextStarted(settings).getStringExtra("web_url"));
        host.tap("qupingfen");
        Intent rate = AppHost.nextStarted(settings);
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());
        assertEquals("退出登录", text(settings, R.id.loginout));
        host.tap("loginout");
        host.tap("okbtn");
        assertEquals("", SPUtils.get(app, ConfigUtils.user_id, ""));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.logintxt).getVisibility());
    }

    /** Contact support opens the IM chat with the technical and with the service account. */
    @Test
    public void contactSupportOpensServiceChats() {
        MainActivity main = (MainActivity) host.login("13800000002", "123456");
        assertTrue(AppHost.waitFor(() -> "kyh2".equals(MainShellTest.imUser()), 15000));
        meTab(main);
        main.findViewById(R.id.connectview).performClick();
        Activity contact = host.follow();
        // The buttons work once the accounts have arrived.
        assertTrue(AppHost.waitFor(() -> {
            contact.findViewById(R.id.jishufankui).performClick();
            return AppHost.peekStarted(contact) != null;
        }, 15000));
        Activity chat = host.follow();
        assertTrue(chat instanceof ChatActivity);
        assertFalse(chat.isFinishing());
        assertEquals("kyh_support_tech", text(chat, R.id.jim_chat_title));
        chat.finish();
        host.tap("zaixiankefu");
        assertEquals("kyh_support_service", AppHost.nextStarted(contact).getStringExtra(ChatActivity.TARGET_ID));
    }

    /** The local answer cache belongs to the logged-in user: another user doesn't see it, the owner does again. */
    @Test
    public void answerCacheIsPerUser() {
        host.login("13800000001", "123456");
        putDraft();
        assertEquals("我的草稿", draft("q1"));
        host.login("13800000002", "123456");
        assertNull(draft("q1"));
        host.login("13800000001", "123456");
        assertEquals("我的草稿", draft("q1"));
    }

    /** WeChat's share callback reaches the app's screen, exported in the manifest. */
    @Test
    public void wechatCallbackScreenIsExported() throws Exception {
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
    }

    // ---- helpers ----

    private MainActivity startMain() {
        return (MainActivity) host.start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("onClick", false));
    }

    private static void meTab(MainActivity main) {
        main.findViewById(R.id.home_tab5_nav).performClick();
        shadowOf(getMainLooper()).idle();
    }

    // Opens the profile from the Me tab.
    private Activity profile(MainActivity main) {
        meTab(main);
        main.findViewById(R.id.relInfo).performClick();
        Activity info = host.follow();
        assertTrue(info instanceof PeopleInfoActivity);
        return info;
    }

    // Sign-up step 1 with the sent code, up to the profile form.
    private Activity stepOne(String mobile) {
        Activity step = host.start(RegisterUserActivity.class, new Intent(app, RegisterUserActivity.class));
        type(step, R.id.registerphone, mobile);
        host.tap("sendauthcode");
        assertTrue(AppHost.waitFor(() -> !"".equals(ReflectionHelpers.getField(step, "authCode")), 15000));
        type(step, R.id.registerauthcode, ReflectionHelpers.getField(step, "authCode"));
        type(step, R.id.registerpassword, "123456");
        host.tap("btn_login");
        Activity form = host.follow();
        assertTrue(form instanceof RegisterUserInfoActivity);
        return form;
    }

    // Taps a row of a form and follows to the picker it opens; a tap before the lists have arrived only reloads them.
    private void pick(Activity form, int row) {
        assertTrue(AppHost.waitFor(() -> {
            form.findViewById(row).performClick();
            return AppHost.peekStarted(form) != null;
        }, 15000));
        follow();
    }

    // Taps the row with this text in the picker on top; follows to a next level or hands the pick back down the chain.
    private void choose(String text) {
        Activity picker = host.top();
        ListView list = findList(picker);
        int[] at = {-1};
        assertTrue(AppHost.waitFor(() -> (at[0] = position(list, text)) >= 0, 15000));
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        shadowOf(getMainLooper()).idle();
        if (picker.isFinishing()) {
            settle();
        } else {
            assertTrue(AppHost.waitFor(() -> AppHost.peekStarted(picker) != null, 15000));
            follow();
        }
    }

    // Follows to the picker the top screen started.
    private Activity follow() {
        Activity picker = host.follow();
        pickers.push(picker);
        return picker;
    }

    // Each finished picker hands its result to the screen below, which may pass it on and finish in turn.
    private void settle() {
        while (!pickers.isEmpty() && pickers.peek().isFinishing()) {
            host.result(pickers.pop());
        }
    }

    private static int position(ListView list, String text) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView label = row.findViewById(R.id.tv_register_select);
            if (label != null && text.equals(label.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private static ListView findList(Activity activity) {
        return activity.findViewById(R.id.mRegister_comList);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String newMobile() {
        return "137" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
    }

    // Saves a draft of question q1 in the open user's cache.
    private static void putDraft() {
        MinorTopicEntity draft = new MinorTopicEntity();
        draft.setQuestionId("q1");
        draft.setmTopicId("t1");
        draft.setUserId("1");
        draft.setAppId("");
        draft.setmAnsTxt("我的草稿");
        Completable.fromAction(() -> App.database.getMinTopicDao().insertSingleTopic(draft))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    // The saved draft of question q for the logged-in user's cache, null when there is none.
    private static String draft(String q) {
        try {
            return App.database.getMinTopicDao().getTopicList(q, "", "t1", 0)
                    .subscribeOn(Schedulers.io()).blockingGet().getmAnsTxt();
        } catch (EmptyResultSetException e) {
            return null;
        }
    }

    // An image in the device's Pictures folder for the picker to offer.
    private static void putPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
