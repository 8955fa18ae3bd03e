/*
 * Exercises the ranking flow end to end against seeded accounts, each test logging in as the phone
 * number whose seed state it needs. Several tests open the ranking screen directly, and one opens
 * it through the main-screen banner. The entry screen walks school, college, major and direction
 * through nested ChoiceActivity pickers whose results pass back one level at a time. The score
 * form is filled row by row on the visible ListView children. Static helpers plant a gallery image
 * for the image picker and tick it. The two find overloads search the view tree.
 */
package com.telnenix.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.rank.Entrance2ResultActivity;
import com.telnenix.master.activity.rank.EntranceInputActivity;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.activity.rank.choice.ChoiceActivity;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The target-programme ranking, its no-score gate, the programme choice and the
 * score form. Seed users 2 and 3 have entered scores for one direction; 1 and 4 have not (4 enters
 * them here, once).
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private final AppHost host = new AppHost();

    /** The banner opens the ranking; title with the year, share icon shows the share popup. */
    @Test
    public void rankingTitleAndShare() {
        // Stores a banner config under ConfigUtils.book so the main screen offers the rl_buy_book
        // banner that is tapped below.
        SPUtils.put(RuntimeEnvironment.getApplication(), ConfigUtils.book,
                "{\"hidden\":\"0\",\"img\":\"https://files.exam-app.example/img/book_banner.png\",\"jpush_type\":\"12\"}");
        host.login("13800000002", "123456");
        host.tap("rl_buy_book");
        Activity rank = host.follow();
        assertTrue(rank instanceof RankEntranceActivity);
        String year = CommonUtil.getYear() + "";
        // The title starts with the last two digits of CommonUtil.getYear(); for a four-digit
        // year, substring(length - 2) keeps only its tens and units.
        assertEquals(year.substring(year.length() - 2) + "考研志愿排名", text(rank, R.id.title));
        host.tap("fximg");
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        rank.findViewById(R.id.backview).performClick();
        assertTrue(rank.isFinishing());
    }

    /** Header with own place, rows with medals, score popups, a row opens that user. */
    @Test
    public void rankingListWithPopups() {
        Activity rank = openRanking("13800000002");
        RecyclerView list = rank.findViewById(R.id.recyclelist);
        // Header and the seed's two entries (user 4 may have joined through the score form).
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 3, 15000));
        // Advancing the clock lets the RecyclerView lay out its rows before getChildAt is used.
        AppHost.runClock(300);
        String texts = host.texts();
        assertTrue(texts, texts.contains("北京大学 马克思主义学院 马克思主义理论（思想政治教育）"));
        assertTrue(texts, texts.contains("当前排名 1/"));
        // Child 0 is the header, so child 1 is the top-ranked entry, here user 2 with 406.
        View first = list.getChildAt(1);
        assertEquals("学霸李", text(first, R.id.tv_ranking_name));
        assertEquals("406", text(first, R.id.tv_ranking_grade));
        // The top row shows the medal image in place of its rank number.
        assertEquals(View.VISIBLE, first.findViewById(R.id.circleimg).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_ranking_num).getVisibility());

        first.findViewById(R.id.tv_ranking_grade).performClick();
        texts = host.texts();
        assertTrue(texts, texts.contains("英语一 72") && texts.contains("成绩已认证"));
        host.tap("okbtn");
        // The own-place text counts entries without the header, so with only the two seed entries
        // it reads 当前排名 1/2, and 1/3 if user 4 has joined.
        host.tapText("当前排名 1/" + (list.getAdapter().getItemCount() - 1));
        texts = host.texts();
        assertTrue(texts, texts.contains("我的排名") && texts.contains("您排在第1名"));
        host.tap("okbtn");

        first.findViewById(R.id.itemrel).performClick();
        // The started intent is read from the shadow rather than followed, so the user screen is
        // never created.
        Intent user = shadowOf(rank).getNextStartedActivity();
        assertEquals(UserCommentInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
    }

    /** Without entered scores the ranking answers 403 and the entry screen takes its place. */
    @Test
    public void noScoreOpensEntryScreen() {
        Activity rank = openRanking("13800000001");
        // User 1 has no scores, so the ranking finishes itself, shows a toast and starts the entry
        // screen in its own place.
        assertTrue(AppHost.waitFor(rank::isFinishing, 15000));
        assertEquals("请先填写您的成绩", ShadowToast.getTextOfLatestToast());
        assertTrue(host.follow() instanceof Entrance2ResultActivity);
    }

    /** Share gate, then school, college, major and direction picked level by level. */
    @Test
    public void chooseTargetProgrammeAfterShare() {
        host.login("13800000001", "123456");
        SPUtils.put(RuntimeEnvironment.getApplication(), ConfigUtils.nickname, "小考");
        Activity entry = host.start(Entrance2ResultActivity.class, new Intent());
        assertEquals("小考", text(entry, R.id.nktxt));
        // The share popup opens on arrival; tapping img starts the system chooser and the popup
        // closes.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("img");
        Intent chooser = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(AppHost.dialog());

        // Checks run from the lowest level upward: submitting with nothing picked asks for the
        // direction, and the major row asks for the school first.
        host.tap("catview");
        assertEquals("请选择方向信息", ShadowToast.getTextOfLatestToast());
        host.tap("kyzyview");
        assertEquals("请选择院校信息", ShadowToast.getTextOfLatestToast());

        host.tap("kyyxview");
        // Picking a school takes two pickers, a region list and then its schools.
        Activity regions = pick(host.follow(), "北京");
        Activity schools = pick(host.follow(), "北京大学");
        // Results pass back from the inner picker first, schools to regions and then regions to
        // the entry screen; the reverse order would leave the school unset.
        host.result(schools);
        host.result(regions);
        assertEquals("北京大学", text(entry, R.id.stxt));
        host.tap("kyzyview");
        host.result(pick(host.follow(), "马克思主义学院"));
        host.tap("relzhuanye");
        host.result(pick(host.follow(), "马克思主义理论"));
        host.tap("relfangxiang");
        host.result(pick(host.follow(), "思想政治教育"));
        assertEquals("思想政治教育", text(entry, R.id.tvfangxiang));

        host.tap("catview");
        Intent input = shadowOf(entry).getNextStartedActivity();
        assertEquals(EntranceInputActivity.class.getName(), input.getComponent().getClassName());
        // Each level's id extends its parent's by two digits: 1101, then 110101, then 11010101,
        // then 1101010101.
        assertEquals("1101", input.getStringExtra("target_school_id"));
        assertEquals("110101", input.getStringExtra("target_college_id"));
        assertEquals("11010101", input.getStringExtra("target_major_id"));
        assertEquals("1101010101", input.getStringExtra("target_direction_id"));
    }

    /** A new school clears college, major and direction; closing the share popup leaves. */
    @Test
    public void newSchoolClearsLowerLevelsAndCloseLeaves() {
        host.login("13800000003", "123456");
        Activity entry = host.start(Entrance2ResultActivity.class, new Intent());
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("img");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(entry).getNextStartedActivity().getAction());
        host.tap("kyyxview");
        Activity regions = pick(host.follow(), "北京");
        host.result(pick(host.follow(), "北京大学"));
        host.result(regions);
        host.tap("kyzyview");
        host.result(pick(host.follow(), "信息科学技术学院"));
        host.tap("relzhuanye");
        host.result(pick(host.follow(), "计算机技术"));
        assertEquals("计算机技术", text(entry, R.id.tvzhuanye));

        // Picking a new school, even through the same two pickers, empties the college and major
        // fields that depended on the old one.
        host.tap("kyyxview");
        regions = pick(host.follow(), "上海");
        host.result(pick(host.follow(), "复旦大学"));
        host.result(regions);
        assertEquals("复旦大学", text(entry, R.id.stxt));
        assertEquals("", text(entry, R.id.kytxt));
        assertEquals("", text(entry, R.id.tvzhuanye));
        // With the college cleared, the major row refuses and asks for the college.
        host.tap("relzhuanye");
        assertEquals("请选择学院信息", ShadowToast.getTextOfLatestToast());

        // A second start shows the share popup again, and its close button finishes the screen
        // instead of dismissing the popup.
        Activity again = host.start(Entrance2ResultActivity.class, new Intent());
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 15000));
        host.tap("close");
        assertTrue(again.isFinishing());
    }

    /** Scores per subject, one picked from a group, a report image; notice first, then sent. */
    @Test
    public void enterScoresWithReportAndSubmit() throws Exception {
        host.login("13800000004", "123456");
        Activity input = host.start(EntranceInputActivity.class, inputIntent());
        ListView rows = input.findViewById(R.id.listview);
        // Four rows are expected on screen, and score() indexes them by visible child, so all four
        // must be laid out.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 4, 15000));

        // A score in a group row before its subject is picked is refused.
        score(rows, 1, "70");
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(rows.getChildAt(1), R.id.editview));
        // 请选择 opens the subject list for the group row, and the clock advance lets that list
        // appear before 日语 is tapped.
        host.tapText("请选择");
        AppHost.runClock(200);
        host.tapText("日语");
        assertEquals("日语", text(rows.getChildAt(1), R.id.tvText));
        score(rows, 0, "80");
        score(rows, 1, "70");
        score(rows, 2, "120");
        // These scores total 80 + 70 + 120 + 125 = 395, below the top seed's 406, which is why the
        // ranking later shows 当前排名 2/3.
        score(rows, 3, "125");

        pictureInGallery();
        host.tap("addimg");
        Activity picker = host.follow();
        pickFirstImage(picker);
        host.result(picker);
        // The close icon appears only once an image is attached to the form.
        assertEquals(View.VISIBLE, input.findViewById(R.id.close).getVisibility());
        AppHost.waitFor(() -> AppHost.dialog() == null, 15000);

        // The first submit only shows the one-chance notice. Confirming it stores rankTrue and
        // sends nothing, so a second tap is needed to submit.
        host.tap("catview");
        assertTrue(host.texts().contains("每人仅有一次提交数据的机会，请认真填写"));
        host.tapText("确定");
        assertTrue((boolean) SPUtils.get(input, ConfigUtils.rankTrue, false));
        assertNull(AppHost.dialog());

        host.tap("catview");
        // A successful submit finishes the form and opens the ranking.
        assertTrue(AppHost.waitFor(input::isFinishing, 15000));
        Activity rank = host.follow();
        assertTrue(rank instanceof RankEntranceActivity);
        assertTrue(AppHost.waitFor(() -> host.texts().contains("当前排名 2/3"), 15000));
        AppHost.runClock(300);
        // Tapping the programme header opens this user's own score popup, which lists the picked
        // subject 日语 with its 70.
        host.tapText("北京大学 马克思主义学院 马克思主义理论（思想政治教育）");
        assertTrue(host.texts().contains("成绩已认证"));
        assertTrue(host.texts().contains("日语 70"));
    }

    /** An unpicked subject or an empty score stops the form; a second entry of the same user is refused by the server. */
    @Test
    public void emptyScoreAndSecondEntryRefused() {
        host.login("13800000003", "123456");
        // With rankTrue already set, the one-chance notice is skipped and the first submit goes
        // straight to validation.
        SPUtils.put(RuntimeEnvironment.getApplication(), ConfigUtils.rankTrue, true);
        Activity input = host.start(EntranceInputActivity.class, inputIntent());
        ListView rows = input.findViewById(R.id.listview);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 4, 15000));
        // A group row with no subject picked stops the form before anything is sent.
        score(rows, 0, "60");
        score(rows, 2, "60");
        host.tap("catview");
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        host.tapText("请选择");
        AppHost.runClock(200);
        host.tapText("英语一");
        score(rows, 0, "60");
        score(rows, 1, "60");
        score(rows, 2, "60");
        host.tap("catview");
        // Row 3 is still empty, so the score check refuses the form.
        assertEquals("请认真填写分数", ShadowToast.getTextOfLatestToast());

        score(rows, 3, "60");
        host.tap("catview");
        // User 3 already has an entry, so the server's refusal arrives as a toast and the form
        // stays open.
        assertTrue(AppHost.waitFor(() -> "每人仅有一次提交数据的机会".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(input.isFinishing());
    }

    private Activity openRanking(String phone) {
        host.login(phone, "123456");
        return host.start(RankEntranceActivity.class, new Intent());
    }

    /** The extras Entrance2ResultActivity passes for 北京大学 / 马克思主义学院 / 马克思主义理论 / 思想政治教育. */
    private static Intent inputIntent() {
        // The ids nest level by level, each extending its parent by two digits, and match the ones
        // the entry-screen test sees for this programme.
        return new Intent(RuntimeEnvironment.getApplication(), EntranceInputActivity.class)
                .putExtra("target_direction_id", "1101010101")
                .putExtra("target_school_id", "1101")
                .putExtra("target_college_id", "110101")
                .putExtra("target_major_id", "11010101");
    }

    /** Waits for the picker list and taps the entry with the name; returns the picker. */
    private Activity pick(Activity choice, String name) {
        assertTrue(choice instanceof ChoiceActivity);
        RecyclerView list = choice.findViewById(R.id.recycleid);
        // The picker fills its list after loading, so the test waits for rows and then advances
        // the clock so they are laid out before they are tapped by text.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 15000));
        AppHost.runClock(200);
        host.tapText(name);
        // The picker is returned so the caller can deliver its result back up the chain in order.
        return choice;
    }

    /**
     * getChildAt counts visible children, so row must be on screen; the text is set directly, as
     * typing would.
     */
    private static void score(ListView rows, int row, String score) {
        EditText edit = rows.getChildAt(row).findViewById(R.id.editview);
        edit.setText(score);
    }

    /** An image in the device's Pictures folder, where the picker looks. */
    static void pictureInGallery() throws Exception {
        // mkdirs covers a fresh emulated storage that lacks the Pictures folder.
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 40 by 30 bitmap of one solid colour is written as report.png, enough to appear in the
        // picker grid.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "report.png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ticks the first image of the picker grid and confirms. */
    static void pickFirstImage(Activity picker) {
        AppHost.runClock(200);
        android.widget.GridView grid = find(picker.getWindow().getDecorView(), android.widget.GridView.class);
        assertNotNull(grid);
        // The first grid cell is passed as the clicked view so its item handler receives a real
        // child.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The confirm button is matched by prefix, so text following 完成 on the same view still
        // matches.
        TextView complete = find(picker.getWindow().getDecorView(), TextView.class, "完成");
        complete.performClick();
        assertTrue(picker.isFinishing());
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        return AppHost.find(v, cls);
    }

    /** The first view of the class (whose text starts with the prefix, if one is given). */
    private static <T extends View> T find(View v, Class<T> cls, String prefix) {
        // This is a depth-first, pre-order search that returns the first match. When a prefix is
        // given, the match is cast to TextView, so cls must be a TextView type.
        if (cls.isInstance(v) && (prefix == null || ((TextView) v).getText().toString().startsWith(prefix))) {
            return cls.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), cls, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
