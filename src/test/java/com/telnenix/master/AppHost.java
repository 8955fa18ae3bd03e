package com.telnenix.master;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.Md5Util;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import cn.webdemo.com.supporfragment.base.ISupportFragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for tests and the launcher: starts activities the app asks for, lets the
 * main looper and the clock run while answers from the stand-in server arrive, and reads the
 * screen (texts, screenshot).
 */
public final class AppHost {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** For each activity that follow() started: the activity that asked for it, and its intent. */
    private final Map<Activity, Activity> starters = new HashMap<>();
    private final Map<Activity, Intent> startIntents = new HashMap<>();

    /**
     * Every activity started in the running test, by any host: the system destroys an activity
     * once it has finished, and the activities of an earlier test go with its app (else they
     * would still hear the app-wide event bus).
     */
    private static final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    private static Application liveApp;

    public AppHost() {
        forgetLastTap();
        Application app = RuntimeEnvironment.getApplication();
        if (app != liveApp) {
            freshDatabase(app);
            // The earlier test's process is gone: its screens hear the app-wide bus no more.
            for (ActivityController<? extends Activity> c : live) {
                if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(c.get())) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(c.get());
                }
            }
            live.clear();
            liveApp = app;
        }
    }

    /** Destroys the activities that have finished, as the system does. */
    private static void reap() {
        for (Iterator<ActivityController<? extends Activity>> it = live.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                destroy(c);
            }
        }
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        if (!c.get().isDestroyed()) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Robolectric keeps the per-user database holder (a static singleton) from the test before,
     * with its files gone with that test: the app gets a fresh one, as a new process does.
     */
    private static void freshDatabase(Application app) {
        try {
            java.lang.reflect.Field instance = com.telnenix.master.db.DbManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        App.database = com.telnenix.master.db.DbManager.getInstance(app);
        App.database.openDb("" + com.telnenix.master.utils.SPUtils.get(app, com.telnenix.master.utils.ConfigUtils.user_id, ""));
    }

    /**
     * Each test starts the app afresh, but Robolectric keeps static fields from the test before
     * while it restarts the clock, so a tap could pass for a repeated one (CommonUtil.isFastClick):
     * forget the last tap, as a new process does.
     */
    private static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.telnenix.master.utils.CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity as the launcher does. */
    public Activity start(Class<? extends Activity> launcher) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(launcher, intent);
    }

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        live.add(controller);
        return controller.get();
    }

    /** The activity on top: the last started one that isn't finished. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Starts the activity that the top one asked for with startActivity, if any, and returns the
     * new top. Starts are one queue for the whole app; the top screen counts as the one asking.
     */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Activity starter = top();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity started = start(cls, marshalled(next));
                    starters.put(started, starter);
                    startIntents.put(started, next);
                    return started;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return top();
    }

    /** Ends the lifecycle of an activity that finished (pause, stop, destroy), as the host does. */
    public void close(Activity activity) {
        destroy(controller(activity));
        shadowOf(getMainLooper()).idle();
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /**
     * The next intent started (activities' starts are one queue for the app), passing over the
     * system's permission requests; null when there is none (yet). It stays queued for follow().
     */
    public static Intent peekStarted(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            next = shadowOf(activity).peekNextStartedActivity();
        }
        return next;
    }

    /** Like peekStarted, but takes the intent off the queue. */
    public static Intent nextStarted(Activity activity) {
        return peekStarted(activity) != null ? shadowOf(activity).getNextStartedActivity() : null;
    }

    /** Waits for the next intent the activity starts (see nextStarted); null when none comes. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null, 15000);
        return next[0];
    }

    /** Sends the activity to the background, as a user leaving the app does. */
    public void leave(Activity activity) {
        controller(activity).pause().stop();
    }

    /** Brings an activity that leave() sent away back to the front. */
    public void resume(Activity activity) {
        controller(activity).restart().start().resume();
    }

    /** Does the system's part once activities have finished: pauses, stops and destroys them. */
    public void closeFinished() {
        for (ActivityController<? extends Activity> c : controllers) {
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * Hands the result that a finished activity set (setResult) to the activity that started it
     * for a result, as the host does on finish; returns the top activity then.
     */
    public Activity result(Activity finished) {
        Intent data = shadowOf(finished).getResultIntent();
        shadowOf(starters.get(finished)).receiveResult(startIntents.get(finished),
                shadowOf(finished).getResultCode(), data == null ? null : marshalled(data));
        shadowOf(getMainLooper()).idle();
        reap();
        return top();
    }

    /**
     * The intent as the receiver gets it from the system: marshalled, so it shares no objects
     * with the sender's.
     */
    private static Intent marshalled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Hands the result of a finished activity back to the one that started it for result, as the
     * system does when the finished one closes.
     */
    public static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Logs in through LoginActivity as a user does (consent for login given), waits for the
     * answer and follows to MainActivity; returns the top activity then.
     */
    public Activity login(String phone, String password) {
        start(com.telnenix.master.activity.LoginActivity.class, new Intent());
        Activity login = top();
        ((TextView) login.findViewById(R.id.et_login_name)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        com.telnenix.master.utils.SPUtils.put(login, com.telnenix.master.utils.ConfigUtils.agreelogin, true);
        // Starts asked for earlier (e.g. by a screen of an earlier login) are not this login's.
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue;
        }
        login.findViewById(R.id.btn_login).performClick();
        if (!waitFor(() -> peekStarted(login) != null, 15000)) {
            throw new IllegalStateException("login failed for " + phone);
        }
        return follow();
    }

    /**
     * The main shell, logged in as phone (password 123456) or as a guest when phone is null, with
     * the tab of the bottom bar button tabId shown; returns that tab's fragment.
     */
    public <T extends ISupportFragment> T mainTab(String phone, int tabId, Class<T> tab) {
        MainActivity main = (MainActivity) (phone == null
                ? start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("onClick", false))
                : login(phone, "123456"));
        main.findViewById(tabId).performClick();
        return main.findFragment(tab);
    }

    /**
     * Signs up a new account (random mobile, password 123456, full profile) straight at the
     * stand-in server, for tests that change their user; returns the server's user data
     * (user_id, user_uuid, ...) with "mobile" added.
     */
    public static JSONObject newUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        String mobile = "139" + String.format(Locale.ROOT, "%08d", new Random().nextInt(100000000));
        try {
            HttpParams code = new HttpParams();
            code.put("mobile", mobile);
            code.put("type", "1");
            JSONObject sent = new JSONObject(HttpManagerService.request(ctx, HttpMethod.POST,
                    HttpManageApi.authCodeApi, String.class, code).blockingFirst());
            HttpParams p = new HttpParams();
            p.put("mobile", mobile);
            p.put("code", DesUtil.decode("YOUR_DES_KEY", sent.getString("data")));
            p.put("password", Md5Util.MD5Encode("123456"));
            p.put("nickname", "考生" + mobile.substring(7));
            p.put("avatar", "https://files.exam-app.example/img/avatar1.png");
            String[][] profile = {{"now_id", "5"}, {"now_major_id", "10101"}, {"target_id", "1"},
                    {"target_major_id", "30101"}, {"exam_time", "2026-12"}, {"sex", "1"},
                    {"now_student_type", "ben"}, {"target_student_type", "zhuan"}};
            for (String[] kv : profile) {
                p.put(kv[0], kv[1]);
            }
            JSONObject answer = new JSONObject(HttpManagerService.request(ctx, HttpMethod.POST,
                    HttpManageApi.mRegisterApi, String.class, p).blockingFirst());
            return answer.getJSONObject("data").put("mobile", mobile);
        } catch (Exception e) {
            throw new IllegalStateException("sign-up failed for " + mobile, e);
        }
    }

    /** Idles the main looper (network answers land there) until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (true) {
                shadowOf(getMainLooper()).idle();
                reap();
                if (condition.call()) {
                    return true;
                }
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the clock run forward by ms, in steps, idling as it goes. */
    public static void runClock(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The dialog (popup) on screen, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The root view that takes input: the showing dialog's, else the top activity's. */
    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Texts of the visible views on screen (activity, then dialog), one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        collect(top().getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the screen (activity, then dialog over it) into a PNG file. */
    public void screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            d.getWindow().getDecorView().draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks the visible view on screen that shows the given text. */
    public void tapText(String text) {
        View v = withText(screen(), text);
        if (v == null && dialog() != null) {
            v = withText(top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new IllegalArgumentException("no text " + text + " on screen");
        }
        // The click goes to the nearest view that listens for it; a row of a list or grid
        // without a listener is clicked as the list does.
        View row = v;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View
                && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        if (!row.hasOnClickListeners() && row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            (row.hasOnClickListeners() ? row : v).performClick();
        }
        shadowOf(getMainLooper()).idle();
        reap();
    }

    /** The first visible view under v that is a TextView showing exactly text, or null. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of a class under v (v included), or null. */
    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with the given id name on screen. */
    public void tap(String idName) {
        View root = screen();
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View v = root.findViewById(id);
        if (v == null && dialog() != null) {
            v = top().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        v.performClick();
        // Lets what the click posted run (ButterKnife takes clicks again only after that).
        shadowOf(getMainLooper()).idle();
        reap();
    }
}
