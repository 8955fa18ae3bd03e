package com.telnenix.master.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.fragment.SubjectAssignFragment;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.Md5Util;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the question-bank tests share: a new user of their own (so tests don't see each other's
 * answers on the shared server), answers given beforehand, and finding fragments and rows on screen.
 */
final class BankSteps {

    static final String PASSWORD = "123456";

    private BankSteps() {
    }

    /** Registers a new user on the server (code from authCode) and logs in through LoginActivity. */
    static Activity newUser(AppHost host) throws Exception {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        JSONObject code = post("https://api.app.example/User/Main/authCode", "mobile", phone, "type", "1");
        HttpParams p = params("mobile", phone, "password", Md5Util.MD5Encode(PASSWORD),
                "code", DesUtil.decode("YOUR_DES_KEY", code.getString("data")));
        JSONObject reg = new JSONObject(HttpManagerService.request(app(), HttpMethod.POST,
                "https://api.exam-app.example/User/Main/register", String.class, p).blockingFirst());
        if (!"200".equals(reg.optString("code"))) {
            throw new IllegalStateException("register failed: " + reg);
        }
        return host.login(phone, PASSWORD);
    }

    /** Gives an answer as the logged-in user, as the question page sends it. */
    static void answer(String questionId, String answer) throws Exception {
        post("https://api.quizapp.example/question/main/answer", "question_id", questionId, "answer", answer, "is_right", "0");
    }

    static JSONObject post(String url, String... kv) throws Exception {
        JSONObject o = new JSONObject(HttpManagerService.request(app(), HttpMethod.POST, url, String.class, params(kv)).blockingFirst());
        if (!"200".equals(o.optString("code"))) {
            throw new IllegalStateException(url + ": " + o);
        }
        return o;
    }

    private static HttpParams params(String... kv) {
        HttpParams p = new HttpParams();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first fragment of the class in the activity, searching child fragments too. */
    static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T t = find(f.getChildFragmentManager(), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The chapter list of the question tab once its rows have arrived. */
    static SubjectAssignFragment chapters(Activity main) {
        if (!AppHost.waitFor(() -> {
            SubjectAssignFragment f = find(main, SubjectAssignFragment.class);
            return f != null && f.mRecycleView.getAdapter().getItemCount() > 1 && laidOut(f.mRecycleView, 1) != null;
        }, 15000)) {
            throw new IllegalStateException("no chapter rows");
        }
        return find(main, SubjectAssignFragment.class);
    }

    /** Opens child chapter i of the first subject from the chapter list and follows to the number grid. */
    static QuestionListActivity openChapter(AppHost host, SubjectAssignFragment list, int i) {
        View subject = row(list.mRecycleView, 1);
        subject.findViewById(R.id.cardviewid).performClick();
        tapItem(subject.findViewById(R.id.childListview), i);
        started(list.getActivity());
        return (QuestionListActivity) host.follow();
    }

    /** The view of a row of a RecyclerView, scrolled into sight if need be (null if it doesn't come). */
    static View row(RecyclerView list, int position) {
        if (!AppHost.waitFor(() -> laidOut(list, position) != null, 1000)) {
            list.scrollToPosition(position);
        }
        AppHost.waitFor(() -> laidOut(list, position) != null, 5000);
        return laidOut(list, position);
    }

    static View laidOut(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Waits until the app starts a screen of its own (dropping system requests such as permission
     * prompts met on the way) and returns that intent, left for AppHost.follow.
     */
    static Intent started(Activity activity) {
        AppHost.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        }, 15000);
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Waits for the share chooser the app hands a share to, dropping other system requests; returns the shared text. */
    static String shared(Activity activity) {
        AppHost.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        }, 15000);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser == null ? null : ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps item i of a list or grid as a finger does. */
    static void tapItem(AbsListView list, int i) {
        Adapter adapter = list.getAdapter();
        View v = list.getChildAt(i - list.getFirstVisiblePosition());
        if (v == null) {
            v = adapter.getView(i, null, list);
        }
        list.performItemClick(v, i, adapter.getItemId(i));
    }
}
