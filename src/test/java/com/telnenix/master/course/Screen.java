package com.telnenix.master.course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnenix.master.AppHost;
import com.telnenix.master.httpManage.HttpManagerService;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Helpers of the course and shop tests: views by their text, fragments by class, a fresh user, and
 * the requests the app sent (for jobs that show nothing, such as recording a view).
 */
public final class Screen {

    /** Requests sent since the recorder was installed: path, then "name=value" pairs. */
    private static final List<String> SENT = new ArrayList<>();

    /** Path ending whose requests fail as when the network is down (with the recorder installed); null for none. */
    public static volatile String failing;

    private Screen() {
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        return (TextView) AppHost.withText(root, text);
    }

    /** The nearest ancestor of v (or v) with the given id. */
    public static View up(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The time a countdown (views shi, fen, miao under row) shows, in seconds. */
    public static long countdown(View row) {
        int[] ids = {com.telnenix.master.R.id.shi, com.telnenix.master.R.id.fen, com.telnenix.master.R.id.miao};
        long seconds = 0;
        for (int id : ids) {
            seconds = seconds * 60 + Long.parseLong(((TextView) row.findViewById(id)).getText().toString());
        }
        return seconds;
    }

    /** The first added fragment of the class, searched through child fragment managers. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return (T) f;
            }
            if (f.getHost() != null) {
                T inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The fragments of the class in a pager's fragment manager, in the order they were added. */
    public static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                out.add(cls.cast(f));
            }
        }
        return out;
    }

    /** Forgets the activities a screen has started so far (e.g. the permission request). */
    public static void clearStarted(android.app.Activity activity) {
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /**
     * Registers a new user with a random phone and password 123456 the way the register screens
     * do (code from authCode, MD5 password) and returns the phone.
     */
    public static String newUser() throws Exception {
        return AppHost.newUser().getString("mobile");
    }

    /** Starts noting the app's requests (once per sandbox) and forgets those noted so far. */
    public static void recordRequests() throws Exception {
        Field f = HttpManagerService.class.getDeclaredField("CLIENT");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) f.get(null);
        synchronized (SENT) {
            SENT.clear();
        }
        for (Interceptor i : client.interceptors()) {
            if (i instanceof Recorder) {
                return;
            }
        }
        List<Interceptor> list = new ArrayList<>(client.interceptors());
        list.add(new Recorder());
        Field interceptors = OkHttpClient.class.getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        interceptors.set(client, java.util.Collections.unmodifiableList(list));
    }

    /** The noted requests to a path ending with pathEnd, each as its "name=value" pairs joined by '&'. */
    public static List<String> sent(String pathEnd) {
        List<String> out = new ArrayList<>();
        synchronized (SENT) {
            for (String s : SENT) {
                int q = s.indexOf('?');
                if (s.substring(0, q).toLowerCase().endsWith(pathEnd.toLowerCase())) {
                    out.add(s.substring(q + 1));
                }
            }
        }
        return out;
    }

    private static final class Recorder implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request r = chain.request();
            StringBuilder sb = new StringBuilder(r.url().encodedPath()).append('?');
            HttpUrl url = r.url();
            for (int i = 0; i < url.querySize(); i++) {
                sb.append(url.queryParameterName(i)).append('=').append(url.queryParameterValue(i)).append('&');
            }
            if (r.body() instanceof FormBody) {
                FormBody form = (FormBody) r.body();
                for (int i = 0; i < form.size(); i++) {
                    sb.append(form.name(i)).append('=').append(form.value(i)).append('&');
                }
            }
            synchronized (SENT) {
                SENT.add(sb.toString());
            }
            if (failing != null && r.url().encodedPath().endsWith(failing)) {
                throw new java.io.IOException("network down");
            }
            return chain.proceed(r);
        }
    }
}
