package com.telnenix.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for tests and the launcher: starts activities the app asks for, lets the
 * main looper and the clock run while answers from the stand-in server arrive, and reads the
 * screen (texts, screenshot).
 */
public final class AppHost {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Starts the launcher activity as the launcher does. */
    public Activity start(Class<? extends Activity> launcher) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(launcher, intent);
    }

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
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
     * new top.
     */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(controllers.get(i).get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    return start(cls, delivered(next));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return top();
    }

    /**
     * The intent as the started activity gets it: the system passes it through a Parcel, so its
     * extras arrive as copies, not as the sender's objects.
     */
    private static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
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
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                && shadowOf(login).peekNextStartedActivity().getComponent() != null, 15000)) {
            throw new IllegalStateException("login failed for " + phone);
        }
        return follow();
    }

    /** Idles the main looper (network answers land there) until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (true) {
                shadowOf(getMainLooper()).idle();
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
    }
}
