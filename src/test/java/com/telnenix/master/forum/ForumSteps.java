package com.telnenix.master.forum;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.AppHost;
import com.telnenix.master.httpManage.HttpManagerService;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Finds views on screen and asks the stand-in server, for the forum, comment and message tests. */
final class ForumSteps {
    private ForumSteps() {
    }

    /** The first visible TextView under root whose text contains part, or null. */
    static TextView text(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first view of a class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        return AppHost.find(root, type);
    }

    /**
     * Waits, with the clock running so that the screen gets laid out, until root shows a text
     * containing part.
     */
    static boolean shows(View root, String part) {
        return AppHost.waitFor(() -> {
            AppHost.runClock(100);
            return text(root, part) != null;
        }, 15000);
    }

    /** Clicks the visible text containing part (or the nearest ancestor that takes clicks). */
    static void tap(View root, String part) {
        View v = text(root, part);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new IllegalArgumentException("nothing to tap with " + part);
        }
        v.performClick();
    }

    /** Taps the item at position of a list or grid, as a finger on its row does. */
    static void itemClick(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The row view of a list at position (header views counted), scrolled to and laid out. */
    static View row(ListView list, int position) {
        list.setSelection(position);
        AppHost.runClock(200);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new IllegalStateException("row " + position + " not shown");
        }
        return row;
    }

    /**
     * The intent of the next start of an activity of the given class, waiting for it; starts of
     * other screens asked for meanwhile are passed over.
     */
    static Intent started(Class<?> activity) {
        final Intent[] next = new Intent[1];
        AppHost.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        return next[0];
    }

    /** Forgets the starts asked for so far. */
    static void forgetStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The text of the latest toast, "" if none. */
    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Waits until the latest toast reads text. */
    static boolean toastShows(String text) {
        return AppHost.waitFor(() -> text.equals(toast()), 10000);
    }

    /**
     * Sends a POST through the app's own HTTP service (so with the logged-in user's token) and
     * returns the answer: test setup and checks of the server's state.
     */
    static JSONObject api(Context context, String url, String... keyValues) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            return new JSONObject(HttpManagerService.request(context, HttpMethod.POST, url, String.class, params).blockingFirst());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
