/*
 * Shows one question collection, named by the "collection_id" intent extra. It has a collapsing
 * header built from intent extras, a row of shortcuts to filtered sub-lists, and an expandable
 * list of chapters loaded from the server. Each network call goes through HttpManagerService as an
 * RxJava stream that is subscribed on the io scheduler and observed on the main thread. A
 * pull-to-refresh or the "mResultSuccessful" EventBus string reloads the chapters into the shared
 * data list. Tapping a chapter runs getQuestionData and then getAnsWerData, which share
 * mRecdQuestionBean and finish by putting the merged questions into App.mUpDataSource before
 * opening QuestionSetChildListActivity. The collect toggle flips its own state first and reverts
 * it if putCollectData does not get a confirmed reply.
 */
package com.telnenix.master.activity.questionsheet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.jimlib.utils.ToastUtil;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.questionsheet.adapter.RecdSetAdapter;
import com.telnenix.master.activity.questionsheet.bean.ChapterNewBean;
import com.telnenix.master.activity.questionsheet.widget.MyExpandableListView;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.QuestionDataStaticSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.SelectModePop;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.utils.glideUtil.transformation.BlurTransformation;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen for a single question collection. Each request it sends carries the "collection_id"
 * extra, so the activity must be started with that extra and the other string extras it reads.
 */
public class RecdationActivity extends BaseActivity {


    /**
     * Last chapter response from getQuestionList; only its code and data are read, right after it
     * is stored.
     */
    private ChapterNewBean mChapterNewBean;


    /**
     * Shortcut opening the "error" sub-list; it and the next four text views each get a top icon
     * and open SubRecdationActivity with their own type.
     */
    private TextView tv_question_cuoti;

    private TextView tv_question_shoucang;
    private TextView pinglun;
    private TextView dianzan;

    private TextView tv_question_biji;

    /**
     * Back arrow; a click finishes the activity.
     */
    private GlideImageView icon_left_back;

    /**
     * Chapter list; groups are chapters and children are sub-chapters taken from
     * ChapterNewBean.DataBean.getChildren().
     */
    private MyExpandableListView elv_tiku_question;

    /**
     * Built once on the first successful chapter load and only notified afterwards, so it keeps
     * pointing at the same data list.
     */
    private RecdSetAdapter mRecdAdapter;

    /**
     * Shared by the adapter and the click listeners, which index it by group position. It is
     * changed in place with clear and addAll and never reassigned, so the adapter keeps seeing the
     * current rows.
     */
    private List<ChapterNewBean.DataBean> data = new ArrayList<>();

    private TextView tv_title;

    /**
     * Pull-to-refresh container; getQuestionList ends its refresh state in onError or onComplete.
     */
    public RefreshLayout mRefresh;

    /**
     * Read from extras in initView. The value "1" makes a group tap open the group's own
     * questions; other values make groups expand and their children open questions. It is also
     * passed to the adapter and to every child screen as a string.
     */
    private String series;

    /**
     * Opens SelectModePop when tapped.
     */
    private GlideImageView qiehuan;


    /**
     * Collect icon; it shows shoucangtwo when is_collected is "1" and shoucang otherwise.
     */
    private GlideImageView shoucang;

    private PopupWindow popupWindow_filtrate;

    /**
     * Small cover image; the same URL is shown blurred in headerimg behind it.
     */
    private GlideImageView headermin;

    private TextView title;

    private TextView desc;

    /**
     * Set by getCommingNum from the server's is_comment flag, where any nonzero value means true.
     * It stays false until a reply arrives and is forwarded to the comment list as "havecomment".
     */
    private boolean iscoment;

    /**
     * Set the same way from is_praise and forwarded as "haveparsecomment".
     */
    private boolean ispraise;

    private GlideImageView headerimg;

    private Toolbar toolbar;

    /**
     * Its own titles are made transparent in initDataView, so tv_title carries the visible title
     * instead.
     */
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private AppBarLayout appBarLayout;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setStatusBarTranslucent();
        initDataView();
        initRefreshView();
    }

    /**
     * Only pull-down refresh is enabled, with no load-more. autoRefresh asks for a refresh when
     * the screen opens, and the listener set below is what loads chapters through getQuestionList.
     */
    public void initRefreshView() {
        mRefresh = findViewById(R.id.refreshLayout);
        StatusBarUtil.setMargin(this, findViewById(R.id.header));
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableRefresh(true);
        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getQuestionList();
            }
        });

    }

    /**
     * Shows either the author line or an update or creation time line. Its current text is
     * forwarded to the detail screen when the description is tapped.
     */
    private TextView timrs;

    /**
     * Header block placed below the pinned row. It fades with the app bar offset and is hidden
     * once the bar is fully collapsed.
     */
    private LinearLayout llay_top_one;

    /**
     * Pinned header row that fades and hides together with llay_top_one.
     */
    private RelativeLayout reldddd;

    /**
     * First visible list index from the previous scroll callback. Only the scroll listener used
     * below API 21 reads it. It starts at 0.
     */
    private int mPreviousVisibleItem;

    /**
     * Opens the comment list for this collection.
     */
    private RelativeLayout pinglunrel;

    /**
     * "1" means collected and any other value means not collected. It starts as "0", initView
     * overwrites it from extras, and the collect click flips it at once, with revertCollect
     * undoing the flip when the request fails.
     */
    private String is_collected = "0";

    /**
     * Binds every view, fills the header from intent extras, adjusts header offsets for the status
     * bar, and registers all click, offset and scroll listeners. onCreate calls it before
     * initRefreshView because the refresh path uses elv_tiku_question and data.
     */
    public void initDataView() {

        reldddd = findViewById(R.id.reldddd);
        headermin = findViewById(R.id.headermin);
        headerimg = findViewById(R.id.headerimg);
        pinglunrel = findViewById(R.id.pinglunrel);
        tv_title = findViewById(R.id.tv_title);
        elv_tiku_question = findViewById(R.id.elv_tiku_question);
        icon_left_back = findViewById(R.id.icon_left_back);
        tv_question_cuoti = findViewById(R.id.tv_question_cuoti);
        tv_question_shoucang = findViewById(R.id.tv_question_shoucang);
        pinglun = findViewById(R.id.pinglun);
        dianzan = findViewById(R.id.dianzan);
        tv_question_biji = findViewById(R.id.tv_question_biji);

        qiehuan = findViewById(R.id.qiehuan);

        unreadnum = findViewById(R.id.unreadnum);
        shoucang = findViewById(R.id.shoucang);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        timrs = findViewById(R.id.timrs);

        // getExtras() is used without a null check here and further down, so starting this screen
        // without extras throws.
        tv_title.setText(getIntent().getExtras().getString("titleLabel"));
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        llay_top_one = findViewById(R.id.llay_top_one);

        // Above KITKAT, the status-bar height is added to each pinned block's top margin. Toolbar
        // top = statusBar, reldddd top = 68dp + statusBar, and llay_top_one top = 100dp + 98dp +
        // statusBar with a 20dp bottom margin. For example, a 24px status bar at density 1 gives
        // 24, 92 and 222 px.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            int actionbar = StatusBarUtil.getStatusBarHeight(mContext);

            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(toolbar.getLayoutParams());
            params.setMargins(0, actionbar, 0, 0);
            params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

            toolbar.setLayoutParams(params);

            int relhight = CommonUtil.dip2px(mContext, 68) + actionbar;

            CollapsingToolbarLayout.LayoutParams params1 = new CollapsingToolbarLayout.LayoutParams(reldddd.getLayoutParams());
            params1.setMargins(0, relhight, 0, 0);
            params1.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

            reldddd.setLayoutParams(params1);

            int linehight = CommonUtil.dip2px(mContext, 100) + CommonUtil.dip2px(mContext, 98) + actionbar;

            CollapsingToolbarLayout.LayoutParams params2 = new CollapsingToolbarLayout.LayoutParams(llay_top_one.getLayoutParams());
            params2.setMargins(0, linehight, 0, CommonUtil.dip2px(mContext, 20));
            params2.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

            llay_top_one.setLayoutParams(params2);

            // Measuring with UNSPECIFIED specs gives llay_top_one's natural height before layout
            // has run. The app bar can then be sized to hold it: total = linehight + measured +
            // 20dp. For example, 222 + 150 + 20 = 392px.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            llay_top_one.measure(w, h);
            int height = llay_top_one.getMeasuredHeight();

            int totalhight = linehight + height + CommonUtil.dip2px(mContext, 20);

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalhight);

            appBarLayout.setLayoutParams(params3);

        }


        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);


        // Clearing the titles and making the collapsing title colors transparent keeps the
        // collapsing layout from drawing a title of its own.
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.transparent));

        // The same cover URL loads twice: sharp into headermin, and blurred with
        // BlurTransformation(this, 25, 10) plus a placeholder into the background headerimg.
        headermin.load(getIntent().getStringExtra("cover_img"), 0, 5);

        headerimg.fitCenter().
                load(getIntent().getStringExtra("cover_img"), R.drawable.image_placeholder,
                        new BlurTransformation(this, 25, 10));

        title.setText(getIntent().getStringExtra("title"));

        desc.setText(getIntent().getStringExtra("description"));

        // When an author is present, the line shows the author and becomes a link to the author's
        // profile. Otherwise the line is INVISIBLE, so it keeps its space, but its text is still
        // set to the update time, or to the creation time when there is no update time, because
        // that text is forwarded to the detail screen.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("author"))) {
            timrs.setText("题单作者：" + getIntent().getExtras().getString("author"));

            timrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only for a logged-in user, and only when author_id is not
                    // "0", the value treated here as having no author page.
                    if (CommonUtil.isLoginUser(RecdationActivity.this)) {//判断是否登录，再判断作者id是否有效

                        if (!TextUtils.equals(getIntent().getExtras().getString("author_id"), "0")) {
                            Intent intent = new Intent(RecdationActivity.this, UserCommentInfoActivity.class);
                            intent.putExtra("user_id", getIntent().getExtras().getString("author_id"));
                            intent.putExtra("jiav", "");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }
                }
            });


        } else {

            timrs.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(getIntent().getExtras().getString("update_time"))) {

                timrs.setText("更新时间：" + getIntent().getExtras().getString("update_time"));

            } else if (!TextUtils.isEmpty(getIntent().getExtras().getString("create_time"))) {

                timrs.setText("创建时间：" + getIntent().getExtras().getString("create_time"));
            }


        }


        // The "" + prefix turns a missing extra into the text "null" instead of passing null to
        // the detail screen.
        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RecdationActivity.this, RecdationDetailActivity.class);
                i.putExtra("title", "" + getIntent().getStringExtra("title"));
                i.putExtra("description", "" + getIntent().getStringExtra("description"));
                i.putExtra("cover_img", "" + getIntent().getStringExtra("cover_img"));
                i.putExtra("times", "" + timrs.getText().toString());
                startActivity(i);
            }
        });


        // The comment list gets obj_id from collection_id (defaulting to "0"), module_type "13",
        // flag 10, and the two booleans from the latest getCommingNum reply. Before that reply
        // arrives, both booleans are false.
        pinglunrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(RecdationActivity.this,
                        CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + getIntent().getExtras().getString("collection_id", "0"));
                commentListintent.putExtra("module_type", "13");

                if (iscoment) {
                    commentListintent.putExtra("havecomment", true);
                } else {
                    commentListintent.putExtra("havecomment", false);
                }

                if (ispraise) {
                    commentListintent.putExtra("haveparsecomment", true);
                } else {
                    commentListintent.putExtra("haveparsecomment", false);
                }


                commentListintent.putExtra("titleLabel", "" + getIntent().getExtras().getString("title"));
                commentListintent.putExtra("flag", 10);
                startActivity(commentListintent);

            }
        });

        // Sets the initial icon from is_collected as it stands when initDataView runs.
        if (is_collected.equals("1")) {
            shoucang.setImageResource(R.drawable.shoucangtwo);
        } else {
            shoucang.setImageResource(R.drawable.shoucang);
        }


        // setCompoundDrawables draws a drawable using its bounds, so each icon first gets bounds
        // set to its minimum size. Without that, the icon would not show.
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.worngtd);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_question_cuoti.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = mContext.getResources().getDrawable(R.drawable.collecttd);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tv_question_shoucang.setCompoundDrawables(null, drawable3, null, null);

        Drawable drawable4 = mContext.getResources().getDrawable(R.drawable.commingtd);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        pinglun.setCompoundDrawables(null, drawable4, null, null);


        Drawable drawable5 = mContext.getResources().getDrawable(R.drawable.zantd);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        dianzan.setCompoundDrawables(null, drawable5, null, null);

        Drawable drawable6 = mContext.getResources().getDrawable(R.drawable.notetd);
        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
        tv_question_biji.setCompoundDrawables(null, drawable6, null, null);


        // moveUpToKeyboard(false) keeps the popup in place when a keyboard opens.
        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new XPopup.Builder(mActivity)
                        .moveUpToKeyboard(false)
                        .asCustom(new SelectModePop(mActivity)).show();

            }
        });


        // Alpha = 1 - |offset| / totalScrollRange, where the offset runs from 0 down to -range.
        // For a range of 300, an offset of -150 gives 0.5. Only the fully collapsed offset of -300
        // gives exactly 0, which switches both blocks to GONE, and any other offset makes them
        // VISIBLE again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                llay_top_one.setAlpha(1 - Math.abs(verticalOffset * 1f / appBarLayout.getTotalScrollRange()));

                reldddd.setAlpha(1 - Math.abs(verticalOffset * 1f / appBarLayout.getTotalScrollRange()));


                if ((1 - Math.abs(verticalOffset * 1f / appBarLayout.getTotalScrollRange())) == 0f) {
                    llay_top_one.setVisibility(View.GONE);
                    reldddd.setVisibility(View.GONE);
                } else {
                    llay_top_one.setVisibility(View.VISIBLE);
                    reldddd.setVisibility(View.VISIBLE);
                }

            }
        });


        // From API 21 the list takes part in nested scrolling, so scrolling it collapses the app
        // bar. On older versions the listener below approximates this by comparing first visible
        // rows.
        if (Build.VERSION.SDK_INT >= 21) {
            elv_tiku_question.setNestedScrollingEnabled(true);

        } else {
            elv_tiku_question.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Moving down, say from row 3 to row 5, collapses the bar with animation;
                    // moving back up expands it; an unchanged row does nothing. The index is
                    // stored afterwards so the next callback compares against it.
                    if (firstVisibleItem > mPreviousVisibleItem) {
                        appBarLayout.setExpanded(false, true);
                    } else if (firstVisibleItem < mPreviousVisibleItem) {
                        appBarLayout.setExpanded(true, true);
                    }
                    mPreviousVisibleItem = firstVisibleItem;
                }
            });
        }


        // Each of the five shortcuts opens SubRecdationActivity with a label and a type. The types
        // are "error", "collection", "comment", "praise" and "note", and each also carries
        // collection_id and series.
        tv_question_cuoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(RecdationActivity.this, SubRecdationActivity.class);
                i.putExtra("title", "我的错题");
                i.putExtra("type", "error");
                i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                i.putExtra("series", "" + series);
                startActivity(i);
            }
        });


        tv_question_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(RecdationActivity.this, SubRecdationActivity.class);
                i.putExtra("title", "我的收藏");
                i.putExtra("type", "collection");
                i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                i.putExtra("series", "" + series);
                startActivity(i);

            }
        });

        pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(RecdationActivity.this, SubRecdationActivity.class);
                i.putExtra("title", "我的评论");
                i.putExtra("type", "comment");
                i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                i.putExtra("series", "" + series);
                startActivity(i);

            }
        });

        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(RecdationActivity.this, SubRecdationActivity.class);
                i.putExtra("title", "我的点赞");
                i.putExtra("type", "praise");
                i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                i.putExtra("series", "" + series);
                startActivity(i);

            }
        });


        tv_question_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RecdationActivity.this, SubRecdationActivity.class);
                i.putExtra("title", "我的笔记");
                i.putExtra("type", "note");
                i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                i.putExtra("series", "" + series);
                startActivity(i);
            }
        });


        icon_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Optimistic toggle: the request sends the new state ("0" to uncollect, "1" to collect),
        // and the icon and is_collected change before any reply arrives. putCollectData's failure
        // paths call revertCollect to restore them.
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_collected.equals("1")) {


                    putCollectData("0");

                    shoucang.setImageResource(R.drawable.shoucang);

                    is_collected = "0";

                } else {

                    putCollectData("1");
                    shoucang.setImageResource(R.drawable.shoucangtwo);
                    is_collected = "1";

                }
            }
        });

    }

    /**
     * Main-thread EventBus handler. Only the exact string "mResultSuccessful" reloads the chapter
     * list; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if (str.equals("mResultSuccessful")) {
            getQuestionList();
        }
    }

    /**
     * Runs on every return to this screen, so the comment badge and the comment and praise flags
     * are reloaded each time it becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCommingNum();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recdation;
    }

    /**
     * Copies is_collected and series out of the extras. Both keep the extra's raw value, so a
     * missing extra leaves null.
     */
    @Override
    public void initView() {
        is_collected = getIntent().getExtras().getString("is_collected");
        series = getIntent().getExtras().getString("series");

    }

    @Override
    public void initData() {

    }

    /**
     * Protected hook that onCreate calls first; it passes false to
     * StatusBarUtil.setStatusBarTranslucent.
     */
    protected void setStatusBarTranslucent() {
        StatusBarUtil.setStatusBarTranslucent(this, false);
    }

    /**
     * Badge showing the collection's comment count.
     */
    private TextView unreadnum;

    /**
     * Posts collection_id to the info endpoint and, on code "200", reads comment_count, is_comment
     * and is_praise from the data object. optInt returns 0 for a missing key, so a missing count
     * hides the badge. A missing data object throws inside the try, is only printed, and leaves
     * the earlier state. Network errors are ignored.
     */
    public void getCommingNum() {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mInfourl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                int comment_count = new JSONObject(s).optJSONObject("data").optInt("comment_count");

                                // 0 hides the badge. Counts up to 999 show as-is, and larger ones
                                // are capped, so 1000 shows "999+" while 999 shows "999".
                                if (comment_count == 0) {
                                    unreadnum.setVisibility(View.GONE);
                                } else {
                                    unreadnum.setVisibility(View.VISIBLE);

                                    if (comment_count > 999) {
                                        unreadnum.setText("999+");
                                    } else {
                                        unreadnum.setText("" + comment_count);
                                    }

                                }

                                int is_comment = new JSONObject(s).optJSONObject("data").optInt("is_comment");
                                int is_praise = new JSONObject(s).optJSONObject("data").optInt("is_praise");

                                if (is_comment == 0) {
                                    iscoment = false;
                                } else {
                                    iscoment = true;
                                }


                                if (is_praise == 0) {
                                    ispraise = false;
                                } else {
                                    ispraise = true;
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the requested collect state. On code "200" it posts "qiehuan" on the activity-scoped
     * EventBus so others in this activity can react. On any other code, a parse exception or a
     * network error, it calls revertCollect with the same operation. The server message is toasted
     * whenever the reply parses, whether or not the code is "200".
     */
    public void putCollectData(final String operation) {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("operation", "" + operation);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mCollectSetUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                EventBusActivityScope.getDefault(RecdationActivity.this).post("qiehuan");
                            } else {
                                revertCollect(operation);
                            }
                            ToastUtil.shortToast(RecdationActivity.this, new JSONObject(s).optString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            revertCollect(operation);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        revertCollect(operation);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Puts back the state from before the tap. An operation of "1" means the tap had marked the
     * collection as collected, so the state returns to "0", and the reverse for "0". The icon is
     * reset to match.
     */
    private void revertCollect(String operation) {
        is_collected = operation.equals("1") ? "0" : "1";
        shoucang.setImageResource(is_collected.equals("1") ? R.drawable.shoucangtwo : R.drawable.shoucang);
    }

    /**
     * Asks for the chapters of this collection with type "all". Only code "200" replaces the
     * contents of data and updates the adapter. Any reply still ends the refresh through
     * onComplete, and onError ends it as failed.
     */
    public void getQuestionList() {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("type", "all");
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mListchapterUrl, ChapterNewBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChapterNewBean chapterNewBean) {


                        mChapterNewBean = chapterNewBean;
                        {

                            if (mChapterNewBean.getCode().equals("200")) {

                                data.clear();

                                data.addAll(mChapterNewBean.getData());

                                // The adapter is built once, with the application context, and
                                // later loads only notify it. Both cases work because data is the
                                // same list object every time.
                                if (mRecdAdapter != null) {
                                    mRecdAdapter.notifyDataSetChanged();
                                } else {
                                    mRecdAdapter = new RecdSetAdapter(getApplicationContext(), data, series);
                                    elv_tiku_question.setAdapter(mRecdAdapter);
                                }


                                // Both click listeners are set again on every successful load, and
                                // each replaces the one set before.
                                elv_tiku_question.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                    @Override
                                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                        // A group with no children shows a toast ("no real
                                        // questions in this chapter") instead of loading.
                                        // Otherwise the tapped child's chapter_id is loaded.
                                        // Returning true marks the click as handled.
                                        if (data == null || data.get(groupPosition) == null

                                                || data.get(groupPosition).getChildren() == null
                                                || data.get(groupPosition).getChildren().size() == 0) {
                                            com.telnenix.master.utils.ToastUtil.toastShortMessage("此章节下无真题");

                                        } else {

                                            getQuestionData(data.get(groupPosition).getChildren().get(childPosition).getChapter_id(), dataBeans, data.get(groupPosition), childPosition);

                                        }


                                        return true;
                                    }
                                });


                                elv_tiku_question.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                    @Override
                                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                                        // With series "1", a group tap loads the group's own
                                        // chapter with childPosition 0 and returns true, so the
                                        // group does not expand. For any other series it returns
                                        // false, and the list expands or collapses the group as
                                        // usual.
                                        boolean value = false;
                                        if (series.equals("1")) {
                                            getQuestionData(data.get(groupPosition).getChapter_id(), dataBeans, data.get(groupPosition), 0);
                                            value = true;
                                        } else {
                                            value = false;
                                        }
                                        return value;
                                    }
                                });


                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Ends the refresh as failed so the header stops spinning.
                        mRefresh.finishRefresh(false);

                    }

                    @Override
                    public void onComplete() {

                        // Ends the refresh after any reply, including one whose code is not "200".
                        mRefresh.finishRefresh();

                    }
                });
    }


    List<QuestionDataStaticSetListBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Shows the loading indicator on subscribe, then reads the response's "data" field as an
     * encoded string, decodes it with DesUtil and parses it with Gson into question items stored
     * in a new mRecdQuestionBean. A non-empty list goes on to getAnsWerData and returns without
     * dismissing the loading indicator, because that call dismisses it. A code other than "200",
     * an empty list or a parse exception dismisses the indicator and opens nothing.
     */
    public void getQuestionData(final String chapter_id, final List<QuestionDataStaticSetListBean.DataBean> dataBeans, final ChapterNewBean.DataBean mDataBean, final int childPosition) {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("chapter_id", "" + chapter_id);
        params.put("type", "all");

        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mQuestionSetUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {

                                String responeStr = new JSONObject(s).optString("data");

                                String questionStr = DesUtil.decode("YOUR_DES_KEY", responeStr);

                                mRecdQuestionBean = new QuestionBean();

                                // This local list shadows both the dataBeans parameter and the
                                // field of the same name; only this one is filled and stored.
                                List<QuestionBean.DataBean> dataBeans = new ArrayList<>();

                                //解析
                                dataBeans = new Gson().fromJson(questionStr, new
                                        TypeToken<List<QuestionBean
                                                .DataBean>>() {
                                        }.getType());
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    mRecdQuestionBean.setData(dataBeans);

                                    getAnsWerData(chapter_id, mDataBean, childPosition);
                                    return;

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the user's saved answers for the chapter (module_type "1") and merges them into
     * mRecdQuestionBean by question_id. It then opens QuestionSetChildListActivity whatever the
     * reply code, and also does so from onError using the questions without answers. It requires
     * getQuestionData to have just set mRecdQuestionBean.
     */
    public void getAnsWerData(String chapter_id, final ChapterNewBean.DataBean mDataBean, final int childPosition) {
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("chapter_id", "" + chapter_id);

        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/sets/getUserAnswer", QuestionAnswerBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionAnswerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        if (questionAnswerBean.getCode().equals("200")) {

                            // Each saved answer is compared with every question, and a match
                            // applies only when re_do is "0". A non-empty answer sets isdoType to
                            // 1. Saved answers with any other re_do value leave the question
                            // untouched.
                            if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                                for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                                    for (int j = 0; j < mRecdQuestionBean.getData().size(); j++) {
                                        if (mRecdQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(i).getQuestion_id())) {

                                            if (!TextUtils.isEmpty(questionAnswerBean.getData().get(i).getAnswer())
                                                    && questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                mRecdQuestionBean.getData().get(j).setIsdoType(1);
                                            }

                                            if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {

                                                // For types other than "3" and "4", the answer is
                                                // correct when both strings match with commas
                                                // removed. "A,C" against "AC" gives isRight 1, and
                                                // "A,B" against "A,C" gives 0.
                                                if (!mRecdQuestionBean.getData().get(j).getType().equals("3")
                                                        && !mRecdQuestionBean.getData().get(j).getType().equals("4")
                                                        ) {

                                                    mRecdQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());

                                                    if (mRecdQuestionBean.getData().get(j).getAnswer().replaceAll(",", "")
                                                            .equals(questionAnswerBean.getData().get(i).getAnswer().replaceAll(",", ""))
                                                            ) {


                                                        mRecdQuestionBean.getData().get(j).setIsRight(1);


                                                    } else {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(0);
                                                    }

                                                } else {

                                                    // For types "3" and "4", the saved answer is parsed
                                                    // as an int into isRight, and non-numeric text gives
                                                    // 0. Each saved topic then fills the minor_topic
                                                    // with the same id, copying its content, images,
                                                    // is_right and is_answer.
                                                    mRecdQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    try {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(i).getAnswer()));
                                                    } catch (Exception e) {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(0);
                                                    }

                                                    if (questionAnswerBean.getData().get(i).getTopics() != null && questionAnswerBean.getData().get(i).getTopics().size() > 0) {
                                                        for (int z = 0; z < questionAnswerBean.getData().get(i).getTopics().size(); z++) {
                                                            for (int f = 0; f < mRecdQuestionBean.getData().get(j).getMinor_topic().size(); f++) {
                                                                if (mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).getId().equals(questionAnswerBean.getData().get(i).getTopics().get(z).getTopic_id())) {

                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setContent(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setImgs(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer_img());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setIsRight(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_right());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setIs_answer(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_answer());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                            }
                                        }

                                    }

                                }

                            }


                        }

                        // The merged list travels as JSON in the static App.mUpDataSource field,
                        // not in the intent, so the next screen must read it from there. With
                        // series "1" the chapter is the group itself and chapter_name is empty;
                        // otherwise the chapter is the child at childPosition.
                        if (series.equals("1")) {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent i = new Intent(RecdationActivity.this, QuestionSetChildListActivity.class);
                            i.putExtra("subject_name", mDataBean.getTitle());
                            i.putExtra("chapter_name", "");
                            i.putExtra("chapter_id", mDataBean.getChapter_id());
                            i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            i.putExtra("type", "all");
                            i.putExtra("series", "" + series);
                            RecdationActivity.this.startActivity(i);

                        } else {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent i = new Intent(RecdationActivity.this, QuestionSetChildListActivity.class);
                            i.putExtra("subject_name", mDataBean.getTitle());
                            i.putExtra("chapter_name", mDataBean.getChildren().get(childPosition).getTitle());
                            i.putExtra("chapter_id", mDataBean.getChildren().get(childPosition).getChapter_id());
                            i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            i.putExtra("type", "all");
                            i.putExtra("series", "" + series);
                            startActivity(i);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the loading indicator is dismissed and the same screen opens,
                        // with questions that carry no saved answers.
                        dismissLoading();

                        if (series.equals("1")) {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent i = new Intent(RecdationActivity.this, QuestionSetChildListActivity.class);
                            i.putExtra("subject_name", mDataBean.getTitle());
                            i.putExtra("chapter_name", "");
                            i.putExtra("chapter_id", mDataBean.getChapter_id());
                            i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            i.putExtra("type", "all");
                            i.putExtra("series", "" + series);
                            RecdationActivity.this.startActivity(i);

                        } else {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent i = new Intent(RecdationActivity.this, QuestionSetChildListActivity.class);
                            i.putExtra("subject_name", mDataBean.getTitle());
                            i.putExtra("chapter_name", mDataBean.getChildren().get(childPosition).getTitle());
                            i.putExtra("chapter_id", mDataBean.getChildren().get(childPosition).getChapter_id());
                            i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            i.putExtra("type", "all");
                            i.putExtra("series", "" + series);
                            startActivity(i);

                        }

                    }

                    @Override
                    public void onComplete() {

                        // Dismisses the loading indicator that getQuestionData left showing on its
                        // success path.
                        dismissLoading();

                    }
                });

    }

    /**
     * Written by getQuestionData and read and changed by getAnsWerData. A new tap replaces it
     * before the next answer merge.
     */
    private QuestionBean mRecdQuestionBean;

}
