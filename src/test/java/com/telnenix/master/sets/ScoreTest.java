package com.telnenix.master.sets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.fragment.AnalysisDataFragment;
import com.telnenix.master.activity.questionsheet.fragment.AnalysisFragment;
import com.telnenix.master.activity.questionsheet.fragment.StatisticalFractionFragment;
import com.telnenix.master.httpManage.HttpManageApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telnenix.master.sets.SetSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The score pages of a handed-in mock exam (total, objective statistics,
 * subjective points) and sharing a score. A new user hands in exam 1 (objective 2001-2004 and the
 * analysis question 2005): 2001 and 2003 right, 2002 and 2004 wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private static final String TITLE = "2026考研政治全真模拟卷（一）";

    private final AppHost host = new AppHost();

    /**
     * Hands in exam 1 as a new user and opens the statistics as the exam pager does after the
     * hand-in for a paper with an analysis question (flag 1).
     */
    private Activity handInAndOpenTotal() {
        host.login(SetSteps.newUser(), SetSteps.PASSWORD);
        JSONObject handedIn = SetSteps.post(HttpManageApi.mPostBatchUrl, "exam_id", "1", "exam_time", "3600", "answers",
                "[{\"question_id\":\"2001\",\"answer\":\"B\"},{\"question_id\":\"2002\",\"answer\":\"B\"},"
                        + "{\"question_id\":\"2003\",\"answer\":\"A,B,C,D\"},{\"question_id\":\"2004\",\"answer\":\"A,B\"}]");
        assertEquals("200", handedIn.optString("code"));
        Intent i = new Intent(host.top(), StatisticalFractionActivity.class)
                .putExtra("title", TITLE).putExtra("exam_id", "1").putExtra("flag", 1);
        return host.start(StatisticalFractionActivity.class, i);
    }

    private static View waitText(Activity a, String text) {
        assertTrue(text, AppHost.waitFor(() -> find(a.getWindow().getDecorView(), text) != null, 15000));
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the row that shows text (its "layid"/"groupview" parent) and follows. */
    private Activity openRow(Activity a, String text) {
        View row = waitText(a, text);
        while (row.getId() != R.id.layid) {
            row = (View) row.getParent();
        }
        row.performClick();
        return SetSteps.followWhenStarted(host, a);
    }

    /** The total page shows the total and one row per part, the analysis part with its flag. */
    @Test
    public void totalScoreShowsParts() throws Exception {
        Activity total = handInAndOpenTotal();
        assertNotNull(((StatisticalFractionActivity) total).findFragment(AnalysisFragment.class));
        JSONObject data = SetSteps.post(HttpManageApi.totalScoreApi, "exam_id", "1").getJSONObject("data");
        waitText(total, "客观题");
        assertNotNull(find(total.getWindow().getDecorView(), "分析题"));
        assertNotNull(find(total.getWindow().getDecorView(), data.getJSONArray("list").getJSONObject(0).getString("score") + "分"));
        assertNotNull(find(total.getWindow().getDecorView(), data.getString("score")));
        assertNotNull(find(total.getWindow().getDecorView(), " 分，" + TITLE));

        Activity subjective = openRow(total, "分析题");
        assertEquals(2, subjective.getIntent().getIntExtra("flag", -1));
    }

    /** The objective row opens the statistics by subject with counts and rates. */
    @Test
    public void objectiveStatisticsBySubject() throws Exception {
        Activity stats = openRow(handInAndOpenTotal(), "客观题");
        assertEquals(0, stats.getIntent().getIntExtra("flag", -1));
        assertNotNull(((StatisticalFractionActivity) stats).findFragment(StatisticalFractionFragment.class));
        JSONObject data = SetSteps.post(HttpManageApi.scoreAPi, "exam_id", "1").getJSONObject("data");
        JSONObject first = data.getJSONArray("list").getJSONObject(0);
        waitText(stats, first.getString("title"));
        assertNotNull(find(stats.getWindow().getDecorView(), "共2题，对2题，正确率"));
        assertNotNull(find(stats.getWindow().getDecorView(), first.getString("right_rate") + "%，得" + first.getString("score") + "分"));
        assertNotNull(find(stats.getWindow().getDecorView(), "客观题 "));
        assertNotNull(find(stats.getWindow().getDecorView(), data.getString("score")));
    }

    /** The analysis row opens the subjective points by subject. */
    @Test
    public void subjectivePointsBySubject() throws Exception {
        Activity points = openRow(handInAndOpenTotal(), "分析题");
        assertNotNull(((StatisticalFractionActivity) points).findFragment(AnalysisDataFragment.class));
        JSONObject data = SetSteps.post(HttpManageApi.subjectiveScoreApi, "exam_id", "1").getJSONObject("data");
        waitText(points, data.getJSONArray("list").getJSONObject(0).getString("title"));
        assertNotNull(find(points.getWindow().getDecorView(), "分析题 "));
    }

    /** The share icon offers the score's share once the page has loaded. */
    @Test
    public void shareScore() {
        Activity total = handInAndOpenTotal();
        waitText(total, "客观题");
        host.tap("fximg");
        assertNotNull(AppHost.dialog());
        assertNotNull(AppHost.dialog().getWindow().getDecorView().findViewById(R.id.dialog_share_btn_qq));
    }
}
