/*
 * Robolectric tests that drive the app's forum screens end to end and check both what the screens
 * show and what the server then reports. Each test logs in through its AppHost, or starts
 * MainActivity without a login to act as a guest, then opens a screen and acts on its views
 * through ForumSteps. Screens started by a tap are picked up with host.follow(), and a picker's
 * result is handed back with AppHost.result, so the steps must run in the order the app expects
 * them. Server-side state is read back through ForumSteps.api, most often via postInfo. The tests
 * rely on posts 1 to 4, their channels and the test phone accounts already existing on the server.
 */
package com.telnenix.master.forum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.lxj.xpopup.XPopup;
import com.telnenix.master.AppHost;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.circle.CircleBankuaiActivity;
import com.telnenix.master.activity.circle.CircleChannelActivity;
import com.telnenix.master.activity.circle.CirclePushActivity;
import com.telnenix.master.activity.circle.CircleSearchActivity;
import com.telnenix.master.activity.circle.bean.CircleSortModel;
import com.telnenix.master.activity.circle.widget.CircleInfoHeader;
import com.telnenix.master.activity.circle.widget.CircleRichEditor;
import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.fragment.CircleListNewFragment;
import com.telnenix.master.fragment.ForumListFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StickerSpan;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum tab, its post lists, channel editor, search, writing a
 * post, and a post's detail with its votes, support, author filter, collection, images, links
 * and share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * JUnit makes a new ForumTest instance for each test method, so every test works with its own
     * AppHost instance.
     */
    private final AppHost host = new AppHost();

    /** Logs in and opens the forum tab; waits for its channel tabs. */
    private ForumListFragment openForum(String phone) {
        // The cast assumes the login ends on MainActivity; any other screen fails here with a
        // ClassCastException.
        MainActivity main = (MainActivity) host.login(phone, "123456");
        // The forum fragment is looked up only after this tab is clicked, because findFragment
        // runs after the click.
        main.findViewById(R.id.home_tab3_nav).performClick();
        ForumListFragment forum = main.findFragment(ForumListFragment.class);
        // mTitleList fills in once the channel request answers, so this wait, of up to 15 seconds,
        // is what makes the returned fragment's tabs usable; the assert fails the test if the
        // channels never arrive.
        assertTrue(AppHost.waitFor(() -> forum.mTitleList.length > 0, 15000));
        return forum;
    }

    /** The post page of a channel id, once made by the pager. */
    private static CircleListNewFragment page(ForumListFragment forum, String channelId) {
        // Only pages the pager has already made are among the child fragments, so a channel that
        // has not been shown yet gives null; callers that need a page wait on page(...) != null
        // first.
        for (Fragment f : forum.getChildFragmentManager().getFragments()) {
            // Matches on the channel id each page carries in its arguments under "id". This
            // assumes that every CircleListNewFragment has arguments.
            if (f instanceof CircleListNewFragment && channelId.equals(f.getArguments().getString("id"))) {
                return (CircleListNewFragment) f;
            }
        }
        return null;
    }

    private View screen() {
        // This is the whole window of whatever host.top() returns at the time of the call, so it
        // changes as screens are pushed.
        return host.top().getWindow().getDecorView();
    }

    private CommentListActivity openPost(String phone, String postId) {
        // Logs in again on purpose, so postInfo and the detail screen act for this user.
        host.login(phone, "123456");
        // Starts the detail with the same extras a list row sends (obj_id, module_type "12", flag
        // 2, as postListRowsOpenPostDetail checks), so the tests can skip the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("obj_id", postId).putExtra("module_type", "12").putExtra("flag", 2);
        CommentListActivity detail = (CommentListActivity) host.start(CommentListActivity.class, intent);
        // The author's name is filled only after the post has loaded, so a non-empty username
        // stands for a finished load.
        assertTrue(AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.username)).length() > 0, 15000));
        return detail;
    }

    private JSONObject postInfo(String postId) {
        // Reads the post as the server holds it for the logged-in user; the per-user flags checked
        // later (is_support, is_collection and others) come from here. optJSONObject gives null
        // when there is no "data".
        return ForumSteps.api(host.top(), HttpManageApi.getArticleInfo, "article_id", postId).optJSONObject("data");
    }

    /** The forum tab shows the user's channels as tabs, a post page each, and keeps the fixed count. */
    @Test
    public void forumTabShowsChannels() {
        ForumListFragment forum = openForum("13800000001");
        assertEquals("论坛", forum.title.getText().toString());
        // These are this user's channels in the order the server gives them.
        assertEquals(Arrays.asList("考研政治", "考研英语", "考研数学", "择校交流"), Arrays.asList(forum.mTitleList));
        // There is one pager page per channel.
        assertEquals(4, forum.mQuestionViewpager.getAdapter().getCount());
        assertNotNull(ForumSteps.text(forum.magicIndicator, "择校交流"));
        // Compared as a string, because SPUtils.get returns the default "" when nothing is stored.
        assertEquals("1", SPUtils.get(forum.getActivity(), "circlrListnum", ""));
    }

    /** A channel page lists its posts with icons and comment counts; a row opens the post. */
    @Test
    public void postListRowsOpenPostDetail() {
        ForumListFragment forum = openForum("13800000001");
        // shows keeps the clock running, so the page can load and lay out its rows before the text
        // is searched.
        assertTrue(ForumSteps.shows(screen(), "二战考研，每天刷题打卡"));
        TextView title = ForumSteps.text(screen(), "二战考研，每天刷题打卡");
        // The picture icon sits before the title as a sticker.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, title.length(), StickerSpan.class).length);
        assertNotNull(ForumSteps.text(screen(), "政治选择题怎么提分"));
        // Going two parents up reaches the row, so the comment label is looked for inside that
        // post's own row rather than anywhere on screen.
        assertNotNull(ForumSteps.text((View) title.getParent().getParent(), "评论"));

        // tap climbs from the title text to the first ancestor that has a click listener, which
        // here is the row.
        ForumSteps.tap(screen(), "二战考研，每天刷题打卡");
        Activity detail = host.follow();
        assertTrue(detail instanceof CommentListActivity);
        // The row passes the same extras that openPost builds by hand.
        assertEquals("1", detail.getIntent().getStringExtra("obj_id"));
        assertEquals("12", detail.getIntent().getStringExtra("module_type"));
        assertEquals(2, detail.getIntent().getIntExtra("flag", 0));
        assertTrue(ForumSteps.shows(detail.getWindow().getDecorView(), "帖子详情"));
    }

    /** A guest sees the posts, but opening one or writing one asks for the login first. */
    @Test
    public void guestIsSentToLoginFromPosts() {
        // There is no host.login before this start, so the session is a guest's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("onClick", false);
        MainActivity main = (MainActivity) host.start(MainActivity.class, intent);
        main.findViewById(R.id.home_tab3_nav).performClick();
        assertTrue(ForumSteps.shows(screen(), "二战考研，每天刷题打卡"));
        ForumSteps.tap(screen(), "二战考研，每天刷题打卡");
        // The shadow's next start must be the login screen and not the post detail, so the tap was
        // redirected.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ForumListFragment forum = main.findFragment(ForumListFragment.class);
        // This relies on page "11" already existing; it is not waited for here.
        page(forum, "11").floatButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The channel editor moves channels between "mine" and "more", keeps the fixed one, saves
     * the order, and the forum tab rebuilds its tabs (an empty channel shows the empty image).
     */
    @Test
    public void channelEditorSavesAndRebuildsTabs() {
        // This test saves a new channel order for its user, so any later load for that user sees
        // the changed order.
        ForumListFragment forum = openForum("13800000004");
        forum.addchannel.performClick();
        Activity editor = host.follow();
        assertTrue(editor instanceof CircleChannelActivity);
        GridView mine = editor.findViewById(R.id.userGridView);
        GridView more = editor.findViewById(R.id.otherGridView);
        AppHost.waitFor(() -> true, 0);
        assertEquals(4, mine.getAdapter().getCount());

        // Position 0 of "mine" is the fixed channel: the toast appears and the count stays at 4.
        ForumSteps.itemClick(mine, 0);
        assertEquals("固定频道不能移除", ForumSteps.toast());
        assertEquals(4, mine.getAdapter().getCount());
        // Position 2 holds 考研数学. Removing it turns [考研政治, 考研英语, 考研数学, 择校交流] into [考研政治, 考研英语,
        // 择校交流], and adding 调剂信息 below gives the expected list.
        ForumSteps.itemClick(mine, 2);
        int other = -1;
        // The loop keeps the last match; if the name is absent, other stays -1.
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            if ("调剂信息".equals(((com.telnenix.master.activity.circle.bean.ChannelItem) more.getAdapter().getItem(i)).getName())) {
                other = i;
            }
        }
        ForumSteps.itemClick(more, other);
        // The right button saves the order and finishes the editor; the next wait depends on that
        // finish.
        editor.findViewById(R.id.rightbtn).performClick();
        assertTrue(AppHost.waitFor(editor::isFinishing, 10000));
        AppHost.waitFor(() -> true, 0);
        List<String> expected = Arrays.asList("考研政治", "考研英语", "择校交流", "调剂信息");
        assertEquals(expected, Arrays.asList(forum.mTitleList));

        // Index 3 is 调剂信息, whose page is found under channel id "17". It has no posts, so its
        // empty image must become visible.
        forum.mQuestionViewpager.setCurrentItem(3);
        assertTrue(AppHost.waitFor(() -> page(forum, "17") != null && page(forum, "17").emptydataimg != null
                && page(forum, "17").emptydataimg.getVisibility() == View.VISIBLE, 10000));

        // Saved: loading the channels again gives the same order.
        forum.errorimg.performClick();
        // Clearing mTitleList first means the wait below can only pass after the reload triggered
        // by errorimg fills the list again from the saved order.
        forum.mTitleList = new String[0];
        assertTrue(AppHost.waitFor(() -> forum.mTitleList.length > 0, 10000));
        assertEquals(expected, Arrays.asList(forum.mTitleList));
    }

    /** Searching finds posts by a word in title or text; a result opens the post. */
    @Test
    public void searchFindsPostsAndOpensOne() {
        ForumListFragment forum = openForum("13800000001");
        forum.iconseach.performClick();
        Activity search = host.follow();
        assertTrue(search instanceof CircleSearchActivity);
        EditText box = search.findViewById(R.id.ed_search);
        ListView list = search.findViewById(R.id.lv_search);
        box.setText("打卡");
        // Sends IME_ACTION_SEARCH, as the keyboard's search key would, which starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000));
        // Exactly one post holds the word, so the list has a single row.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(ForumSteps.shows(list, "二战考研，每天刷题打卡"));
        assertNotNull(ForumSteps.text(list, "回复"));

        // itemClick takes the visible child at position minus the first visible position, which
        // for row 0 of this short list is its first child.
        ForumSteps.itemClick(list, 0);
        Activity detail = host.follow();
        assertTrue(detail instanceof CommentListActivity);
        assertEquals("1", detail.getIntent().getStringExtra("obj_id"));
    }

    /** A search that finds nothing clears the earlier results. */
    @Test
    public void searchWithoutMatchClearsResults() {
        ForumListFragment forum = openForum("13800000001");
        forum.iconseach.performClick();
        Activity search = host.follow();
        EditText box = search.findViewById(R.id.ed_search);
        ListView list = search.findViewById(R.id.lv_search);
        // A first search that does find posts, so there are earlier results for the next search to
        // clear.
        box.setText("二战");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000));
        box.setText("没有这样的帖子zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getAdapter() is read anew on each check, so the wait sees whichever adapter the list
        // holds once the empty answer arrives.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 0, 10000));
    }

    /** Plays the editor page: its script reports the new html through the re-callback link. */
    private static void editorReports(CircleRichEditor editor, String html) {
        shadowOf((WebView) editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
    }

    private static File picture() throws Exception {
        // The picture goes into the public Pictures directory, where the picture picker can list
        // it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // nanoTime gives each call a new file name, so files left from earlier runs are not
        // overwritten.
        File file = new File(dir, "post_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Writing a post: title and text, a link from the link dialog, an uploaded picture, then
     * the board picker (at most three) and publishing; the channel list shows the new post.
     */
    @Test
    public void writePostWithLinkPictureAndBoards() throws Exception {
        // The image has to exist before the picker is opened further down.
        picture();
        ForumListFragment forum = openForum("13800000003");
        // The float button belongs to page "11", so that page must exist first.
        assertTrue(AppHost.waitFor(() -> page(forum, "11") != null, 10000));
        page(forum, "11").floatButton.performClick();
        CirclePushActivity push = (CirclePushActivity) host.follow();
        CircleRichEditor editor = push.findViewById(R.id.editor);
        // The editor page has loaded.
        shadowOf((WebView) editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        AppHost.runClock(300);

        // Publishing checks the title first and the content second, and each missing field stops
        // the publish with its own toast.
        push.findViewById(R.id.rightbtn).performClick();
        assertEquals("请输入标题", ForumSteps.toast());
        // The nanoTime suffix makes the title unique, so the later search by title returns this
        // post first.
        String title = "发帖测试" + System.nanoTime();
        ((EditText) push.findViewById(R.id.titleEdit)).setText(title);
        push.findViewById(R.id.rightbtn).performClick();
        assertEquals("请输入内容", ForumSteps.toast());

        // A link through the link dialog.
        push.findViewById(R.id.addlink).performClick();
        assertNotNull(AppHost.dialog());
        ((EditText) AppHost.dialog().findViewById(R.id.linkURL)).setText("https://example.org/plan");
        ((EditText) AppHost.dialog().findViewById(R.id.linkText)).setText("复习计划");
        AppHost.dialog().findViewById(R.id.btn_positive).performClick();
        // OK in the link dialog sends JavaScript to the editor, so the last evaluated script must
        // carry insertLink, the address and the text.
        String js = shadowOf((WebView) editor).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("insertLink") && js.contains("https://example.org/plan") && js.contains("复习计划"));

        // A picture from the picker, uploaded and put into the text.
        push.findViewById(R.id.addimage).performClick();
        Activity picker = host.follow();
        assertTrue(picker instanceof PictureSelectorActivity);
        // Selects the first image in the picker's grid; the tap on 完成 then confirms the choice.
        ForumSteps.itemClick(ForumSteps.find(picker.getWindow().getDecorView(), GridView.class), 0);
        ForumSteps.tap(picker.getWindow().getDecorView(), "完成");
        // Hands the picker's result to the push screen, which uploads the image and inserts it
        // into the text.
        AppHost.result(push, picker);
        assertTrue(AppHost.waitFor(() -> shadowOf((WebView) editor).getLastEvaluatedJavascript().contains("insertImage"), 10000));
        String imageJs = shadowOf((WebView) editor).getLastEvaluatedJavascript();
        // Takes the text between the first two single quotes of the insertImage call, which is the
        // uploaded address. For insertImage('U','image') this gives U.
        String imageUrl = imageJs.substring(imageJs.indexOf("'") + 1, imageJs.indexOf("'", imageJs.indexOf("'") + 1));
        assertTrue(imageUrl, imageUrl.startsWith("https://"));

        // Nothing runs the editor page's own script here, so the test reports the html that the
        // editor would hold.
        editorReports(editor, "第一段正文<br><img src=\"" + imageUrl + "\" alt=\"image\"><br>看这里："
                + "<a href=\"https://example.org/plan\">复习计划</a>");
        push.findViewById(R.id.rightbtn).performClick();
        Activity boards = host.follow();
        assertTrue(boards instanceof CircleBankuaiActivity);
        ListView list = boards.findViewById(R.id.country_lvcountry);
        // Waits until the board list holds exactly four boards.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, 10000));
        // The boards are clicked in turn, and the fourth one goes past the limit of three, which
        // raises the toast checked next.
        for (String name : new String[]{"考研政治", "每日打卡", "考研英语", "考研数学"}) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((CircleSortModel) list.getAdapter().getItem(i)).getContent())) {
                    ForumSteps.itemClick(list, i);
                }
            }
        }
        assertEquals("最多只能选择3个！", ForumSteps.toast());
        boards.findViewById(R.id.rightbtn).performClick();
        assertTrue(boards.isFinishing());
        // Hands the chosen boards back to the push screen, which then publishes the post.
        AppHost.result(push, boards);
        assertTrue(ForumSteps.toastShows("发布成功"));
        assertTrue(push.isFinishing());

        // The channel list reloads and shows the post; the server keeps its picture and link.
        assertTrue(ForumSteps.shows(page(forum, "11").mRecycleView, title));
        // The unique title makes the first search hit this post, and its id is read from that hit.
        JSONObject found = ForumSteps.api(push, HttpManageApi.mCirclesearchApi, "keyword", title, "page", "1")
                .optJSONArray("data").getJSONObject(0);
        JSONObject info = postInfo(found.getString("id"));
        // The server stores <br> separators and puts [image] and [link] markers where the img and
        // a tags were, and it keeps the picture and the link apart in img_url and link. Replacing
        // <br> with line breaks gives the three lines compared here.
        assertEquals("第一段正文\n[image]\n看这里：[link]", info.getString("content").replace("<br>", "\n"));
        assertEquals(imageUrl, info.getJSONArray("img_url").getString(0));
        assertEquals("https://example.org/plan", info.getJSONArray("link").getJSONObject(0).getString("url"));
    }

    /** The post detail shows the post and its poll; a vote counts once and shows the results. */
    @Test
    public void postDetailShowsPostAndTakesOneVote() {
        CommentListActivity detail = openPost("13800000004", "2");
        assertEquals("帖子详情", detail.title.getText().toString());
        CircleInfoHeader header = ForumSteps.find(detail.mCommentListView, CircleInfoHeader.class);
        assertEquals("政治选择题怎么提分？投票看看大家的方法", ((TextView) header.findViewById(R.id.title)).getText().toString());
        assertEquals("学霸李", ((TextView) detail.findViewById(R.id.username)).getText().toString());
        // The detail renders the body through loadDataWithBaseURL, so the html it was given can be
        // read back from the shadow.
        String html = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("url='https://") && html.contains("考研政治复习计划"));

        ListView options = detail.findViewById(R.id.listOption);
        assertEquals(3, options.getAdapter().getCount());
        TextView people = detail.findViewById(R.id.canyuren);
        // Removes the suffix to get the count; for example "12人参与了投票" gives 12.
        int before = Integer.parseInt(people.getText().toString().replace("人参与了投票", ""));
        // Picks list position 1; on the server this post records that choice as vote_option "2".
        ForumSteps.itemClick(options, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.okTv).getVisibility());
        detail.findViewById(R.id.okTv).performClick();
        // The participant count goes up on screen right away and the confirm button hides, before
        // the server has been checked.
        assertEquals((before + 1) + "人参与了投票", people.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.okTv).getVisibility());
        // The server's flag is waited for, because the vote request may still be in flight after
        // the screen updates.
        assertTrue(AppHost.waitFor(() -> "1".equals(postInfo("2").optJSONObject("options").optString("is_vote")), 10000));
        assertEquals("2", postInfo("2").optJSONObject("options").optString("vote_option"));
        // Voting again is refused by the server.
        assertEquals("您已投过票", ForumSteps.api(detail, HttpManageApi.voteApi, "article_id", "2", "option_id", "1").optString("message"));
    }

    /** A post whose own words say "[image]" beside its one picture opens with that picture. */
    @Test
    public void postWithMoreMarkersThanPicturesOpens() {
        host.login("13800000003", "123456");
        // Creates a post whose text has two [image] markers but only one img_url, then checks that
        // the post still opens.
        String id = ForumSteps.api(host.top(), HttpManageApi.addArticle, "title", "看图说话", "content", "写着[image]的图：[image]",
                "cid", "11", "img_url", "[\"https://img.example.org/one.png\"]").optJSONObject("data").optString("article_id");
        CommentListActivity detail = openPost("13800000003", id);
        String html = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // One marker becomes the picture and a literal [image] is left in the html.
        assertTrue(html, html.contains("one.png") && html.contains("[image]"));
    }

    /** Support toggles on and off; while supported the oppose button does nothing. */
    @Test
    public void supportTogglesAndBlocksOppose() {
        CommentListActivity detail = openPost("13800000001", "3");
        TextView support = detail.findViewById(R.id.tv_support);
        TextView oppose = detail.findViewById(R.id.tv_oppose);
        // The support count is read from the server before any click, so the expected labels below
        // are worked out from it.
        int count = Integer.parseInt(postInfo("3").optString("support_count"));
        String opposeText = oppose.getText().toString();

        support.performClick();
        // With a count of 5, for example, the label becomes 已赞同(6).
        assertEquals("已赞同(" + (count + 1) + ")", support.getText().toString());
        assertTrue(ForumSteps.toastShows("赞同成功"));
        assertEquals("1", postInfo("3").optString("is_support"));
        oppose.performClick();
        // While support is on, tapping oppose leaves its text as it was.
        assertEquals(opposeText, oppose.getText().toString());

        support.performClick();
        // A second tap cancels the support and the label goes back to the original count.
        assertEquals("赞同(" + count + ")", support.getText().toString());
        assertTrue(ForumSteps.toastShows("已取消"));
        assertEquals("0", postInfo("3").optString("is_support"));

        // With support off, oppose now works and toggles in the same way.
        oppose.performClick();
        assertTrue(oppose.getText().toString().startsWith("已反对("));
        assertTrue(ForumSteps.toastShows("反对成功"));
        assertEquals("1", postInfo("3").optString("is_opposition"));
        oppose.performClick();
        assertTrue(ForumSteps.toastShows("已取消"));
        assertEquals("0", postInfo("3").optString("is_opposition"));
    }

    private static List<String> commentTexts(CommentListActivity detail) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < detail.mCommentAdapter.getCount(); i++) {
            CommentBean.DataBean.HotBean row = detail.mCommentAdapter.getItem(i);
            // Rows of type 1 are read by name, so section titles such as 热门评论 appear in the list
            // next to comment contents.
            out.add(row.getType() == 1 ? row.getName() : row.getContent());
        }
        return out;
    }

    /** "only the author" narrows the comments to the poster's own, and back. */
    @Test
    public void onlyAuthorFilterNarrowsComments() {
        CommentListActivity detail = openPost("13800000001", "1");
        assertTrue(AppHost.waitFor(() -> commentTexts(detail).contains("我也是二战，一起互相监督吧！"), 10000));
        assertTrue(commentTexts(detail).contains("热门评论"));

        // louzhu switches between the author-only comments and all comments, with a toast for each
        // state.
        detail.louzhu.performClick();
        assertEquals("只看楼主评论", ForumSteps.toast());
        // Post 1 is 阿明's: only his reply stays, and there is no hot section.
        assertTrue(AppHost.waitFor(() -> !commentTexts(detail).contains("我也是二战，一起互相监督吧！"), 10000));
        assertTrue(commentTexts(detail).contains("谢谢鼓励，今天又刷了两章。"));
        assertFalse(commentTexts(detail).contains("热门评论"));

        detail.louzhu.performClick();
        assertEquals("查看全部评论", ForumSteps.toast());
        assertTrue(AppHost.waitFor(() -> commentTexts(detail).contains("我也是二战，一起互相监督吧！"), 10000));
    }

    /** The collect button collects the post and takes it back. */
    @Test
    public void collectTogglesOnServer() {
        CommentListActivity detail = openPost("13800000002", "4");
        // Each tap flips the collection on the server, and the state is read back after each
        // toast.
        detail.collectimg.performClick();
        assertTrue(ForumSteps.toastShows("收藏成功"));
        assertEquals("1", postInfo("4").optString("is_collection"));
        detail.collectimg.performClick();
        assertTrue(ForumSteps.toastShows("已取消收藏"));
        assertEquals("0", postInfo("4").optString("is_collection"));
    }

    /**
     * The body shows the post's picture and link; the page's script opens the picture
     * viewer and the browser through the app's bridge; the author opens the profile.
     */
    @Test
    public void bodyPictureAndLinkOpen() throws Exception {
        CommentListActivity detail = openPost("13800000001", "1");
        WebView web = detail.findViewById(R.id.webview);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The body html holds an img with id showimg pointing at the post's picture.
        assertTrue(html, html.contains("<img id='showimg'") && html.contains("/img/post1.png"));
        // Every [image] marker has been replaced by the picture.
        assertFalse(html.contains("[image]"));

        // The bridge is found under the name it was registered with and its methods are reached by
        // reflection on its class.
        Object bridge = shadowOf(web).getJavascriptInterface("javaScxript");
        // The page's script calls the bridge on the WebView's own thread, not the main one.
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("getPrictData", int.class).invoke(bridge, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // failed keeps whatever the bridge thread throws; join() makes sure it is read only after
        // that thread has ended.
        final Throwable[] failed = new Throwable[1];
        js.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
        js.start();
        js.join();
        // The message shows the exception if there was one.
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null, 5000));
        // The picture viewer has one page, matching the post's single picture.
        assertEquals(1, ForumSteps.find(AppHost.dialog().getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
        AppHost.dialog().dismiss();

        // The address is passed without a scheme.
        bridge.getClass().getMethod("getCoument", String.class).invoke(bridge, "example.org/page");
        Intent browse = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://example.org/page", browse.getDataString());

        detail.findViewById(R.id.imgheader).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserCommentInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The author of post 1 has user id "3", which the profile screen receives.
        assertEquals("3", profile.getStringExtra("user_id"));
    }

    /** The share sheet hands the post's title and link to the chosen platform. */
    @Test
    public void shareSheetSharesPost() {
        CommentListActivity detail = openPost("13800000001", "3");
        detail.shareimg.performClick();
        assertNotNull(AppHost.dialog());
        AppHost.dialog().findViewById(R.id.dialog_share_btn_wechat).performClick();
        // Tapping a platform closes the share sheet.
        assertNull(AppHost.dialog());
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, and the text is read from that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("英语阅读每天两篇够吗") && text.contains("/bbs/share/3.html"));
        assertEquals("分享成功", ForumSteps.toast());
    }

    /**
     * The share prompt shows the picture of its platform and kind; a prompt of kind 0 hands
     * both taps to its listener and stays, the others report the tap and close.
     */
    @Test
    public void sharePromptPicksPictureAndReports() {
        CommentListActivity detail = openPost("13800000001", "3");
        final List<String> heard = new ArrayList<>();
        // This is platform 2 with kind 1, so per the test's own doc it reports the tap through
        // setmShareListener and then closes.
        ShareBoxPopWindow wechat = new ShareBoxPopWindow(detail, 2, 1);
        wechat.setmShareListener(() -> heard.add("share"));
        new XPopup.Builder(detail).asCustom(wechat).show();
        ImageView img = AppHost.dialog().findViewById(R.id.img);
        assertEquals(R.drawable.weixincource, shadowOf(img.getDrawable()).getCreatedFromResId());
        img.performClick();
        assertEquals(Arrays.asList("share"), heard);
        assertNull(AppHost.dialog());

        // This is kind 0, so both the picture tap and the close button go to the
        // ShareDataListenter and the prompt stays open after the picture tap.
        ShareBoxPopWindow moments = new ShareBoxPopWindow(detail, 3, 0);
        moments.setmShareDataListenter(new ShareBoxPopWindow.ShareDataListenter() {
            @Override
            public void mShareDataListtenrt() {
                heard.add("moments");
            }

            @Override
            public void mCloseDataListtenrt() {
                heard.add("close");
            }
        });
        new XPopup.Builder(detail).asCustom(moments).show();
        img = AppHost.dialog().findViewById(R.id.img);
        assertEquals(R.drawable.pengyouquanpm, shadowOf(img.getDrawable()).getCreatedFromResId());
        img.performClick();
        assertNotNull(AppHost.dialog());
        AppHost.dialog().findViewById(R.id.close).performClick();
        // The order of the list proves the order of the calls: the first prompt's share, then this
        // prompt's picture tap, then its close.
        assertEquals(Arrays.asList("share", "moments", "close"), heard);
    }
}
