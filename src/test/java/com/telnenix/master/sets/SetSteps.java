package com.telnenix.master.sets;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.App;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.fragment.SubQuestionFragment;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManagerService;


import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the question-set tests share: the way from the start to a set (log in, 题单 tab, tap the
 * set), clicks on list rows, and reading texts and toasts.
 */
final class SetSteps {

    static final String PASSWORD = "123456";

    private SetSteps() {
    }

    /** Logs in, opens the 题单 tab and waits for the set list; returns MainActivity. */
    static Activity setList(AppHost host, String phone) {
        Activity main = host.login(phone, PASSWORD);
        main.findViewById(R.id.tvSetList).performClick();
        assertTrue(AppHost.waitFor(() -> find(main.getWindow().getDecorView(), "马原专题精练") != null, 15000));
        return main;
    }

    /** From the set list, taps the set with that title and follows to the screen it opens. */
    static Activity openSet(AppHost host, Activity main, String title) {
        View cell = find(main.getWindow().getDecorView(), title);
        assertNotNull(title, cell);
        while (cell.getId() != R.id.relciew) {
            cell = (View) cell.getParent();
        }
        next(main);
        cell.performClick();
        return followWhenStarted(host, main);
    }

    /**
     * Signs up a new account at the stand-in server (random mobile, password 123456) for a test
     * that changes its user's work, and returns its mobile.
     */
    static String newUser() {
        try {
            return AppHost.newUser().getString("mobile");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the set 历年真题套卷 (series "1") as phone and its chapter group; returns the grid. */
    static Activity openPaper(AppHost host, String phone, int group) {
        return openPaper(host, setList(host, phone), group);
    }

    /** Opens the set 历年真题套卷 (series "1") from the set list and its chapter group; returns the grid. */
    static Activity openPaper(AppHost host, Activity main, int group) {
        Activity rec = openSet(host, main, "历年真题套卷");
        ExpandableListView tree = rec.findViewById(R.id.elv_tiku_question);
        assertTrue(AppHost.waitFor(() -> tree.getExpandableListAdapter() != null, 15000));
        clickRow(tree, group, -1);
        return followWhenStarted(host, rec);
    }

    /** Taps the grid's cell at position and follows to the question pager. */
    static Activity openQuestion(AppHost host, Activity grid, int position) {
        clickItem((AdapterView<?>) grid.findViewById(R.id.questionList_GridView), position);
        return followWhenStarted(host, grid);
    }

    /** The root view of the pager's page that shows the question, once its statistics arrived. */
    static View page(Activity pager, String questionId) {
        View[] root = new View[1];
        assertTrue("no page for " + questionId, AppHost.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
                if (f instanceof SubQuestionFragment && f.getView() != null && questionId.equals(
                        ((QuestionBean.DataBean) f.getArguments().getSerializable("questionBean")).getQuestion_id())) {
                    root[0] = f.getView();
                    return !"?评论".equals(text(root[0], R.id.questiondetails_btn_commentNum));
                }
            }
            return false;
        }, 15000));
        return root[0];
    }


    /** Logs in as phone and opens the set with that title from the set list. */
    static Activity openSet(AppHost host, String phone, String title) {
        return openSet(host, setList(host, phone), title);
    }

    /** Waits until from started an activity (answers may come first), then follows to it. */
    static Activity followWhenStarted(AppHost host, Activity from) {
        assertTrue("nothing started from " + from, AppHost.waitFor(() -> next(from) != null, 15000));
        return host.follow();
    }

    /** Waits for the intent of the next started activity and returns it, left in place for follow(). */
    static Intent started(Activity from) {
        assertTrue("nothing started from " + from, AppHost.waitFor(() -> next(from) != null, 15000));
        return next(from);
    }

    /**
     * The next started activity's intent, left in place; requests without a component (the
     * permission requests of the main screen) are dropped first, as follow() drops them.
     */
    static Intent next(Activity from) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            i = shadowOf(from).peekNextStartedActivity();
        }
        return i;
    }

    /** Clicks a group row (child -1) or a child row of an expandable list, as a tap does. */
    static void clickRow(ExpandableListView list, int group, int child) {
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        if (child >= 0 && !list.isGroupExpanded(group)) {
            list.expandGroup(group);
        }
        int flat = list.getFlatListPosition(packed);
        list.performItemClick(null, flat, list.getItemIdAtPosition(flat));
        AppHost.waitFor(() -> true, 0);
    }

    /** Clicks a row of a list or grid, as a tap does. */
    static void clickItem(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.waitFor(() -> true, 0);
    }

    /** The visible TextView under root whose text is exactly text, or null. */
    static View find(View root, String text) {
        return AppHost.withText(root, text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, or null. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with that text. */
    static boolean toastShown(String text) {
        return AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    /**
     * Sends a request as the logged-in user through the app's own HTTP service and returns the
     * answer's JSON: sets up data a test needs, or reads back what the server stored.
     */
    static JSONObject post(String url, String... keyValues) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            return new JSONObject(HttpManagerService.request(App.instance, HttpMethod.POST, url, String.class, params).blockingFirst());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resource id a view's image was last set from. */
    static int imageRes(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
