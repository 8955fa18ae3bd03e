/*
 * Walks the self-rating of a subjective answer in a handed-in mock exam. The test opens the paper
 * review with the same extras the exam page would pass and turns to the last of its five pages.
 * From the first split view there, it starts the rating screen and gives scores on both rating
 * pages. A submit before every point has a score is refused. After the rating screen closes, the
 * rated total replaces the rating button. Helpers pick fragments that have views, gather all
 * visible texts, and scroll two nested RecyclerViews to reach a score option.
 */
package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnenix.master.activity.Subjective.EvaluateAnsActivity;
import com.telnenix.master.activity.Subjective.fragment.EvaluateFragment;
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionMainActivity;
import com.telnenix.master.activity.questionsheet.estimater.fragment.SubjectiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self-rating of the subjective question of a handed-in
 * mock exam, from the paper review. Seed user 4 handed in exam 1 without rating question 2005.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfRatingTest {

    private final AppHost host = new AppHost();

    /** Every scoring point needs a score; the rated scores show on the analysis pages. */
    @Test
    public void rateOwnAnswerPointByPoint() {
        host.login("13800000004", "123456");
        // The extras the exam page (EstimateExplainActivity) gives its review button.
        Intent review = new Intent(RuntimeEnvironment.getApplication(), SubQuestionMainActivity.class)
                .putExtra("exam_id", "1")
                .putExtra("question_file", "https://files.exam-app.example/exam/paper/1")
                .putExtra("title", "2026考研政治全真模拟卷（一）")
                .putExtra("user_exam_time", "")
                .putExtra("score", "")
                .putExtra("typeData", "1")
                .putExtra("statusData", "6")
                .putExtra("is_esaydta", "0");
        SubQuestionMainActivity paper = (SubQuestionMainActivity) host.start(SubQuestionMainActivity.class, review);
        ViewPager pager = paper.findViewById(R.id.questiondetails_viewPager);
        // The pager adapter arrives after the paper loads, and page 4, the last of the five, holds
        // the subjective question.
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, 15000));
        pager.setCurrentItem(4);
        AppHost.runClock(300);
        // The fragment lists also hold fragments without views, so child() takes the first of the
        // class that has one.
        SubjectiveFragment question = child(paper.getSupportFragmentManager().getFragments(), SubjectiveFragment.class);
        View first = child(question.getChildFragmentManager().getFragments(), SplitViewFragment.class).getView();
        assertEquals(View.VISIBLE, first.findViewById(R.id.pftxt).getVisibility());

        // Clearing earlier starts means the peek below can only see the rating screen started by
        // this click.
        shadowOf(paper).clearNextStartedActivities();
        first.findViewById(R.id.pftxt).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(paper).peekNextStartedActivity() != null, 15000));
        Activity rating = host.follow();
        assertTrue(rating instanceof EvaluateAnsActivity);
        AppHost.runClock(300);
        // The rating screen holds two pages in its fragment manager, and each page carries its own
        // scoring points.
        List<Fragment> pages = ((EvaluateAnsActivity) rating).getSupportFragmentManager().getFragments();
        View one = pages.get(0).getView();
        View two = pages.get(1).getView();
        assertTrue(texts(one).contains("答出实践是认识的来源"));
        assertTrue(texts(two).contains("答出认识的反作用"));

        pick(one, "答出实践是认识的来源", "2分");
        pick(one, "答出实践是检验认识真理性的唯一标准", "3分");
        host.tap("submit");
        // Only the first page's points are scored, so submit refuses until the second page's point
        // has a score too.
        assertEquals("请认真选择完所有评分！", ShadowToast.getTextOfLatestToast());
        pick(two, "答出认识的反作用", "4分");
        host.tap("submit");
        assertTrue(AppHost.waitFor(rating::isFinishing, 15000));

        AppHost.runClock(300);
        View rated = child(question.getChildFragmentManager().getFragments(), SplitViewFragment.class).getView();
        // The first split view shows the sum of the first page's scores, 2 + 3 = 5, and its rating
        // button is hidden once it is rated.
        assertEquals("+5分", ((TextView) rated.findViewById(R.id.pftxtscore)).getText().toString());
        assertEquals(View.GONE, rated.findViewById(R.id.pftxt).getVisibility());
    }

    /** Taps the score option in the row of the scoring point with the title. */
    private static void pick(View page, String point, String score) {
        RecyclerView list = page.findViewById(R.id.recycle);
        // Rows and options scroll: bring each one in before looking for it.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Each position is scrolled into view and the clock advanced so its row is laid out;
            // only laid-out children are scanned. A row can therefore be scanned again at several
            // positions.
            list.scrollToPosition(p);
            AppHost.runClock(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (point.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                    RecyclerView options = row.findViewById(R.id.recyleid);
                    // The option list inside the row scrolls too, so each option is brought in the
                    // same way before its score text is compared.
                    for (int k = 0; k < options.getAdapter().getItemCount(); k++) {
                        options.scrollToPosition(k);
                        AppHost.runClock(50);
                        for (int j = 0; j < options.getChildCount(); j++) {
                            View option = options.getChildAt(j);
                            if (score.equals(((TextView) option.findViewById(R.id.score)).getText().toString())) {
                                // The click goes to lineview inside the option row, and the short
                                // clock advance lets the selection settle before returning.
                                option.findViewById(R.id.lineview).performClick();
                                AppHost.runClock(100);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when no laid-out row has both the point title and the score.
        throw new AssertionError("no " + score + " for " + point);
    }

    private static <T> T child(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            // A fragment without a view is skipped, and the first one of the class that has a view
            // is returned.
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            // Each TextView's text is followed by a newline; a view that is also a ViewGroup then
            // adds its children's texts after its own.
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
