/*
 * Shows the header of a single question set from its intent extras. From there it opens the set's
 * question lists, its comments, its description and the answer-mode popup. initView fills the
 * views and sets the collect icon from the is_collected extra; initData attaches all click
 * handlers. Each onResume refreshes the comment badge and the commented and praised flags, which
 * the comment screen receives on the next tap. Tapping collect flips the state and the icon at
 * once and sends the change; a network error restores both, and a 200 answer posts "qiehuan".
 */
package com.telnenix.master.activity.questionsheet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.jimlib.utils.ToastUtil;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.SelectModePop;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Home of a single question set (series "0"), which has no chapters: the set's header with
 * collect, comments and answer mode, the whole set's questions, and the user's own lists of it.
 * Each entry opens QuestionSetChildListActivity, which loads the questions itself for series "0".
 * Takes the same extras as RecdationActivity.
 */
public class RecdationInfoActivity extends BaseActivity {

    private TextView tv_title, title, desc, timrs, unreadnum;
    private TextView tv_question_cuoti, tv_question_shoucang, pinglun, dianzan, tv_question_biji, tv_start;
    private GlideImageView headermin, shoucang;
    private ImageView backview, qiehuan;
    private RelativeLayout pinglunrel;

    /**
     * "1" means collected; any other value counts as not collected. It is read from the extra in
     * initView and flipped by the collect button before the request goes out.
     */
    private String is_collected = "0";
    /**
     * Set by getCommingNum on each resume and passed to the comment screen as havecomment; it
     * stays false until the first answer arrives.
     */
    private boolean iscoment;
    /**
     * Set together with iscoment from is_praise and passed on as haveparsecomment.
     */
    private boolean ispraise;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recdation_info;
    }

    @Override
    public void initView() {
        // The caller must supply is_collected. If it is missing, the field is null and the equals
        // check below throws.
        is_collected = getIntent().getExtras().getString("is_collected");

        backview = findViewById(R.id.backview);
        tv_title = findViewById(R.id.tv_title);
        qiehuan = findViewById(R.id.qiehuan);
        shoucang = findViewById(R.id.shoucang);
        pinglunrel = findViewById(R.id.pinglunrel);
        unreadnum = findViewById(R.id.unreadnum);
        headermin = findViewById(R.id.headermin);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        timrs = findViewById(R.id.timrs);
        tv_question_cuoti = findViewById(R.id.tv_question_cuoti);
        tv_question_shoucang = findViewById(R.id.tv_question_shoucang);
        pinglun = findViewById(R.id.pinglun);
        dianzan = findViewById(R.id.dianzan);
        tv_question_biji = findViewById(R.id.tv_question_biji);
        tv_start = findViewById(R.id.tv_start);

        tv_title.setText(getIntent().getExtras().getString("titleLabel"));
        headermin.load(getIntent().getStringExtra("cover_img"), R.drawable.image_placeholder, 5);
        title.setText(getIntent().getStringExtra("title"));
        desc.setText(getIntent().getStringExtra("description"));

        // An author line opens the author's page; without an author the update or create time
        // is kept (hidden) for the description screen.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("author"))) {
            timrs.setText("题单作者：" + getIntent().getExtras().getString("author"));
            timrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the author's page only for a logged-in user whose author_id is
                    // not "0"; otherwise it does nothing here.
                    if (CommonUtil.isLoginUser(RecdationInfoActivity.this)) {
                        if (!TextUtils.equals(getIntent().getExtras().getString("author_id"), "0")) {
                            Intent intent = new Intent(RecdationInfoActivity.this, UserCommentInfoActivity.class);
                            intent.putExtra("user_id", getIntent().getExtras().getString("author_id"));
                            intent.putExtra("jiav", "");
                            // If a UserCommentInfoActivity is already in this task, CLEAR_TOP
                            // closes the screens above it and delivers the intent there instead of
                            // stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // INVISIBLE keeps the line's space in the layout. update_time wins when both times are
            // present, and with neither the text keeps whatever the layout set.
            timrs.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("update_time"))) {
                timrs.setText("更新时间：" + getIntent().getExtras().getString("update_time"));
            } else if (!TextUtils.isEmpty(getIntent().getExtras().getString("create_time"))) {
                timrs.setText("创建时间：" + getIntent().getExtras().getString("create_time"));
            }
        }

        // Any value other than "1" shows the empty icon.
        if (is_collected.equals("1")) {
            shoucang.setImageResource(R.drawable.shoucangtwo);
        } else {
            shoucang.setImageResource(R.drawable.shoucang);
        }

        setTopDrawable(tv_question_cuoti, R.drawable.worngtd);
        setTopDrawable(tv_question_shoucang, R.drawable.collecttd);
        setTopDrawable(pinglun, R.drawable.commingtd);
        setTopDrawable(dianzan, R.drawable.zantd);
        setTopDrawable(tv_question_biji, R.drawable.notetd);
    }

    @Override
    public void initData() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the current timrs text, which is the author line or the
                // hidden time line, whichever initView chose.
                Intent i = new Intent(RecdationInfoActivity.this, RecdationDetailActivity.class);
                i.putExtra("title", "" + getIntent().getStringExtra("title"));
                i.putExtra("description", "" + getIntent().getStringExtra("description"));
                i.putExtra("cover_img", "" + getIntent().getStringExtra("cover_img"));
                i.putExtra("times", "" + timrs.getText().toString());
                startActivity(i);
            }
        });

        pinglunrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(RecdationInfoActivity.this, CommentListActivity.class);
                // collection_id falls back to "0" only when the extra is absent. iscoment and
                // ispraise carry whatever the last getCommingNum answer set, or false before it
                // arrives.
                commentListintent.putExtra("obj_id", "" + getIntent().getExtras().getString("collection_id", "0"));
                commentListintent.putExtra("module_type", "13");
                commentListintent.putExtra("havecomment", iscoment);
                commentListintent.putExtra("haveparsecomment", ispraise);
                commentListintent.putExtra("titleLabel", "" + getIntent().getExtras().getString("title"));
                commentListintent.putExtra("flag", 10);
                startActivity(commentListintent);
            }
        });

        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // moveUpToKeyboard(false) keeps the popup from shifting when a soft keyboard
                // opens.
                new XPopup.Builder(mActivity)
                        .moveUpToKeyboard(false)
                        .asCustom(new SelectModePop(mActivity)).show();
            }
        });

        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State and icon flip before the request so the tap feels immediate, and
                // putCollectData's onError undoes them. Example: a state of "1" sends "0", shows
                // the empty icon and stores "0".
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

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the set uses its title as the list heading with type "all"; the other
                // five buttons pass fixed headings with their own type.
                openQuestionList("" + getIntent().getStringExtra("title"), "all");
            }
        });
        tv_question_cuoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionList("我的错题", "error");
            }
        });
        tv_question_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionList("我的收藏", "collection");
            }
        });
        pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionList("我的评论", "comment");
            }
        });
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionList("我的点赞", "praise");
            }
        });
        tv_question_biji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionList("我的笔记", "note");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every return to the screen, a comment written in
        // CommentListActivity updates the badge and flags when the user comes back.
        getCommingNum();
    }

    /**
     * setCompoundDrawables draws nothing sensible without bounds, so they are set first from the
     * drawable's minimum size to show the icon at its natural size above the text.
     */
    private void setTopDrawable(TextView view, int resId) {
        Drawable drawable = mContext.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The number grid of the whole set, filtered by type; series "0" makes it fetch the questions.
     */
    public void openQuestionList(String subject_name, String type) {
        Intent i = new Intent(RecdationInfoActivity.this, QuestionSetChildListActivity.class);
        i.putExtra("subject_name", subject_name);
        // chapter_name is empty because this set has no chapters. The "" prefix on collection_id
        // makes a missing extra arrive as "null".
        i.putExtra("chapter_name", "");
        i.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
        i.putExtra("type", type);
        i.putExtra("series", "0");
        startActivity(i);
    }

    /**
     * Comment badge (999+ at most) and whether the user commented on or praised the set.
     */
    public void getCommingNum() {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mInfourl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // A non-200 answer leaves the badge and both flags unchanged.
                            if (obj.optString("code").equals("200")) {
                                JSONObject data = obj.optJSONObject("data");
                                int comment_count = data.optInt("comment_count");
                                if (comment_count == 0) {
                                    unreadnum.setVisibility(View.GONE);
                                } else {
                                    unreadnum.setVisibility(View.VISIBLE);
                                    // Example: 1500 shows "999+" and 42 shows "42"; 0 hides the
                                    // badge entirely.
                                    unreadnum.setText(comment_count > 999 ? "999+" : "" + comment_count);
                                }
                                // Any nonzero value counts as true, and a missing key reads as 0,
                                // so it counts as false.
                                iscoment = data.optInt("is_comment") != 0;
                                ispraise = data.optInt("is_praise") != 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed refresh keeps the previous badge and flags.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * operation "1" collects the set, "0" drops it. On success the set lists reload through
     * "qiehuan".
     */
    public void putCollectData(final String operation) {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("operation", "" + operation);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mCollectSetUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                // The event goes through EventBusActivityScope for this activity;
                                // MoreTiDanActivity reloads on this same string.
                                EventBusActivityScope.getDefault(RecdationInfoActivity.this).post("qiehuan");
                            }
                            // The server's message is shown whatever the code. Only a network
                            // error, not a non-200 answer, reverts the icon.
                            ToastUtil.shortToast(RecdationInfoActivity.this, new JSONObject(s).optString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the state from before the tap: a failed "1" brings back "0"
                        // with the empty icon, and a failed "0" brings back "1" with the filled
                        // icon.
                        is_collected = operation.equals("1") ? "0" : "1";
                        shoucang.setImageResource(is_collected.equals("1") ? R.drawable.shoucangtwo : R.drawable.shoucang);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
