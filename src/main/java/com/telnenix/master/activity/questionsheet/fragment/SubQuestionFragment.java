/*
 * Shows a single exam question, passed in the fragment arguments as a serializable bean, and lets
 * the user answer it, check the result, read the explanation and outline text, and open notes,
 * labels, comments and favourites. The mUpdateBean field is the shared state. Option taps,
 * submission, the favourite toggle and the statistics response all change it in place, and the
 * option list, statistics line and icons are then redrawn from it. initViews binds the views,
 * renders everything it can from the bean, and then starts the label and statistics requests. The
 * statistics reply arrives later, and the favourite and note buttons refuse to act until it has. A
 * boolean preference, ConfigUtils.isceshitidan, switches on a test mode with different answer
 * handling; questions with getIsNotAll() == 1 ignore that mode. Note changes arrive as string
 * events on an activity-scoped EventBus, which this fragment registers with in initViews and
 * leaves in onDestroy.
 */
package com.telnenix.master.activity.questionsheet.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.ErrorCorrectionActivity;
import com.telnenix.master.activity.NoteNewActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.questionsheet.adapter.QuestionVideoViewpagerAdapter;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.bean.NoteBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.QuestionDataStaticSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.LabelPopWindow;
import com.telnenix.master.popwondow.NotePopWindow;
import com.telnenix.master.utils.ColorPhrase;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StickerSpan;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.BiaoqianInterface;
import com.telnenix.master.utils.interfaceIml.DomoIml;
import com.telnenix.master.utils.interfaceIml.NoteListener;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.widget.CirclePoint;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.TextClick;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubQuestionFragment extends BaseFragment {

    /**
     * The question being displayed. Every handler and renderer reads it, and its options' type
     * codes, owner answer, right flag and statistics object are all changed in place.
     */
    private QuestionBean.DataBean mUpdateBean;
    private LinearLayout questiondetails_bottom_layout;
    private TextView questiondetails_tv_childTitle;
    private NestedListView questiondetails_listView;
    /**
     * Option list adapter built by initSelectData over the bean's own option list, so setting
     * option types and then calling notifyDataSetChanged redraws the choices.
     */
    private CommAdapter<QuestionBean.DataBean.OptionBean> mAdapter;
    private TextView questiondetails_tv_Answer;
    private TextView questiondetails_tv_outline;
    private TextView questiondetails_tv_content_ques1;
    private TextView questiondetails_tv_content_ques;
    private TextView questiondetails_tv_contents;
    private Button questiondetails_btn_pushAnswer;
    private ImageView questiondetails_btn_collect;
    private ImageView questiondetails_btn_edit;
    private Button btn_comment;
    private LinearLayout lineout;
    private LinearLayout questiondetails_layout_diff;
    private TextView questiondetails_tv_statistics;
    private ImageView questiondetails_btn_centerMsg;
    /**
     * Taken from the "collection_id" argument, or "0" when the fragment has no arguments.
     */
    private String collection_id;
    private ImageView questiondetails_btn_zantong;
    private TextView tv_correction;
    private Button questiondetails_btn_commentNum;
    private RelativeLayout rl_question_video;
    private CirclePoint circlepoint;
    private ViewPager viewpager_question_video;
    private ImageView imgtitle;
    /**
     * Colour lists loaded in initViews. redColors tints the six-character bracketed prefixes, and
     * blackColors is used for the bold right/wrong judgement spans in the explanation.
     */
    ColorStateList grayColors;
    ColorStateList redColors;
    ColorStateList blackColors;
    /**
     * Icon drawn after each page reference in the outline text. getRestoreStr resizes it to the
     * text height on every call, so all sticker spans share one drawable and its latest bounds.
     */
    private Drawable drawable;

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; the ids bound in initViews must exist in it.
        return R.layout.fragment_subquestion;
    }

    @Override
    protected void initViews(ViewHolder holder, View rootView) {
        // Registers on the activity-scoped bus so onEventMainThread gets note save/clear events;
        // onDestroy unregisters from the same scope.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        Bundle bundle = getArguments();
        // Without arguments an empty bean is used, and later calls such as getAnswer().replaceAll
        // assume its string fields are non-null.
        mUpdateBean = bundle != null ? (QuestionBean.DataBean) bundle.getSerializable("questionBean") : new QuestionBean.DataBean();
        collection_id = bundle != null ? bundle.getString("collection_id") : "0";
        questiondetails_bottom_layout = (LinearLayout) holder.get(R.id.questiondetails_bottom_layout);
        questiondetails_tv_childTitle = (TextView) holder.get(R.id.questiondetails_tv_childTitle);
        imgtitle = (ImageView) holder.get(R.id.imgtitle);
        questiondetails_listView = (NestedListView) holder.get(R.id.questiondetails_listView);
        questiondetails_btn_commentNum = (Button) holder.get(R.id.questiondetails_btn_commentNum);
        questiondetails_layout_diff = (LinearLayout) holder.get(R.id.questiondetails_layout_diff);
        questiondetails_tv_statistics = (TextView) holder.get(R.id.questiondetails_tv_statistics);
        // Opens the comment list for this question as module type 1, and passes whether the user
        // has commented and praised, based on the loaded statistics.
        questiondetails_btn_commentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentListintent.putExtra("module_type", "1");
                // A flag of 1 passes true; statistics not yet loaded pass false.
                if (mUpdateBean.getmStaticsData() != null && mUpdateBean.getmStaticsData().getIs_comment() == 1) {
                    commentListintent.putExtra("havecomment", true);
                } else {
                    commentListintent.putExtra("havecomment", false);
                }

                // The praise flag follows the same rule as the comment flag above: true only for 1
                // with statistics loaded.
                if (mUpdateBean.getmStaticsData() != null && mUpdateBean.getmStaticsData().getIs_praise() == 1) {
                    commentListintent.putExtra("haveparsecomment", true);
                } else {
                    commentListintent.putExtra("haveparsecomment", false);
                }
                commentListintent.putExtra("flag", 1);
                startActivity(commentListintent);
            }
        });
        lineout = (LinearLayout) holder.get(R.id.lineout);
        biaotxt = (TextView) holder.get(R.id.biaotxt);
        mRadioGroup_content = (LinearLayout) holder.get(R.id.mRadioGroup_content);
        ll_more_columns = (LinearLayout) holder.get(R.id.ll_more_columns);
        // Reuses the icon if the field already holds one; otherwise it loads the huanyuan drawable
        // from resources.
        WeakReference<Drawable> mWeak = new WeakReference<Drawable>(drawable);
        if (mWeak.get() == null) {
            drawable = mContext.getResources().getDrawable(R.drawable.huanyuan);
        } else {
            drawable = mWeak.get();
        }
        redColors = mContext.getResources().getColorStateList(R.color.app_theme_red);
        blackColors = mContext.getResources().getColorStateList(R.color.black);
        grayColors = mContext.getResources().getColorStateList(R.color.font_gray);
        rl_question_video = (RelativeLayout) holder.get(R.id.rl_question_video);
        viewpager_question_video = (ViewPager) holder.get(R.id.viewpager_question_video);
        circlepoint = (CirclePoint) holder.get(R.id.circlepoint);
        tv_correction = (TextView) holder.get(R.id.tv_correction);
        // The correction link opens the error-correction screen keyed only by the question id, as
        // a string.
        tv_correction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), ErrorCorrectionActivity.class);
                mIntent.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                startActivity(mIntent);
            }
        });
        questiondetails_tv_Answer = (TextView) holder.get(R.id.questiondetails_tv_Answer);
        questiondetails_tv_outline = (TextView) holder.get(R.id.questiondetails_tv_outline);
        questiondetails_tv_content_ques1 = (TextView) holder.get(R.id.questiondetails_tv_content_ques1);
        questiondetails_tv_content_ques = (TextView) holder.get(R.id.questiondetails_tv_content_ques);
        questiondetails_tv_contents = (TextView) holder.get(R.id.questiondetails_tv_contents);
        questiondetails_btn_pushAnswer = (Button) holder.get(R.id.questiondetails_btn_pushAnswer);
        questiondetails_btn_zantong = (ImageView) holder.get(R.id.questiondetails_btn_zantong);
        questiondetails_btn_centerMsg = (ImageView) holder.get(R.id.questiondetails_btn_centerMsg);
        questiondetails_btn_collect = (ImageView) holder.get(R.id.questiondetails_btn_collect);
        questiondetails_btn_edit = (ImageView) holder.get(R.id.questiondetails_btn_edit);
        btn_comment = (Button) holder.get(R.id.btn_comment);
        // The comment and praise icons both open the comment list without the
        // havecomment/haveparsecomment flags, unlike the comment-count button.
        questiondetails_btn_centerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentListintent.putExtra("module_type", "1");
                commentListintent.putExtra("flag", 1);
                startActivity(commentListintent);
            }
        });
        questiondetails_btn_zantong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentListintent.putExtra("module_type", "1");
                commentListintent.putExtra("flag", 1);
                startActivity(commentListintent);
            }
        });
        // Opens the comment composer for this question; the nickName extra carries the composer's
        // title text.
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentIntent = new Intent(getActivity(), PublicCommentActivity.class);
                commentIntent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentIntent.putExtra("module_type", "1");
                commentIntent.putExtra("nickName", "写评论");
                startActivity(commentIntent);
            }
        });
        // Runs before initSelectData, so any option types that initSelectedAnsed sets for an
        // already answered question are in place when the adapter first binds.
        initSubViewData();
        // Any exception while building the title is swallowed, which leaves the title view with
        // its layout text.
        try {
            // This local shadows the redColors field and holds the black colour list, so the type
            // tag in the title is drawn black at 12dp.
            ColorStateList redColors = mContext.getResources().getColorStateList(R.color.black);
            if (!TextUtils.isEmpty(mUpdateBean.getType_str())) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mUpdateBean.getSort_num() + ".[" + mUpdateBean.getType_str() + "] " + mUpdateBean.getTitle());
                // The span covers the bracketed type tag. Example: sort number 3 and type "X" give
                // "3.[X] title"; the span runs from the length of "3." (2) to the length of
                // "3.[X]" (5).
                spanBuilder.setSpan(new TextAppearanceSpan(null, 0, CommonUtil.dip2px(mContext, 12), redColors, null),
                        (mUpdateBean.getSort_num() + ".").length(), (mUpdateBean.getSort_num() + ".[" + mUpdateBean.getType_str() + "]").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                questiondetails_tv_childTitle.setText(spanBuilder);
            } else {
                questiondetails_tv_childTitle.setText(mUpdateBean.getSort_num() + "." + mUpdateBean.getTitle());
            }
        } catch (Exception e) {
        }
        // Commas are removed before display, so a stored answer "A,C" is shown as "AC" after the
        // coloured prefix.
        String HtmlStr = "<font color='#ef4d3f'>[正确答案]  </font>" + mUpdateBean.getAnswer().replaceAll(",", "");
        questiondetails_tv_Answer.setText(Html.fromHtml(HtmlStr));
        questiondetails_tv_outline.setVisibility(View.GONE);
        // Render order matters only where noted. initStaticData draws placeholders here because
        // statistics are not yet loaded, and getStaticsData redraws once the server reply arrives.
        initRestoreData();
        initAnsData();
        initSelectData();
        initTitleImg();
        initStaticData();
        initVideoData();
        // Both requests are asynchronous; their results update the label row and the statistics
        // after initViews returns.
        getBiaoData();
        getStaticsData();
        //----------------------------监听所有点击事件----------------------------------------//
        //提交答案
        questiondetails_btn_pushAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before submitting, at least one option must be marked "1" (selected). If the
                // answer has more than one letter once commas are removed, at least two must be
                // marked, e.g. answer "A,C" with only B selected triggers the multiple-choice
                // toast.
                if ((mUpdateBean.getOption() != null && mUpdateBean.getOption().size() > 0)) {
                    int count = 0;
                    for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                        if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        AlertToast("请选择答案");
                        return;
                    } else if (mUpdateBean.getAnswer().replaceAll(",", "").toString().length() > 1 && count < 2) {
                        AlertToast("此题为多选题");
                        return;
                    }
                }

                // In test mode no grading happens here: any option whose type is non-empty and not
                // "0" counts as chosen, and the string "mIndex" is posted on the default EventBus
                // rather than the activity-scoped one this fragment listens to.
                if (mUpdateBean.getIsNotAll() != 1 && (boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                    int count = 0;
                    if (mUpdateBean.getOption() != null && mUpdateBean.getOption().size() > 0) {
                        for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                            if (!mUpdateBean.getOption().get(i).getType().equals("0") && !TextUtils.isEmpty(mUpdateBean.getOption().get(i).getType())) {
                                count++;
                            }
                        }
                    }
                    if (count > 0) {
                        EventBus.getDefault().post("mIndex");
                    } else {
                        AlertToast("请选择选项！");
                    }
                } else {
                    // Outside test mode the answer is graded and stored, the visibility of the
                    // result views is recomputed, and the list is redrawn with the right/wrong
                    // codes that initSelectedAnsed wrote.
                    doPushAnsData();
                    initSubViewData();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //收藏
        questiondetails_btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite state lives in the statistics object, so the toggle waits until
                // getStaticsData has filled it.
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                } else {
                    if (mUpdateBean.getmStaticsData().getIs_collection() == 0) {
                        // The icon, toast and local counts change straight away; the server call's
                        // reply is ignored, so the UI does not wait for or reflect its outcome.
                        ObServerDataCollect(1);
                        havaCollectimg();
                        AlertToast("收藏成功！");
                        mUpdateBean.getmStaticsData().setIs_collection(1);
                        mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() + 1);
                    } else {
                        ObServerDataCollect(2);
                        noCollectimg();
                        AlertToast("取消收藏成功！");
                        mUpdateBean.getmStaticsData().setIs_collection(0);
                        // The count is decremented only while positive, so it cannot go below zero
                        // locally.
                        if (mUpdateBean.getmStaticsData().getCollection_count() > 0) {
                            mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() - 1);
                        }
                    }
                    // Redraws the statistics line so the new favourite count appears.
                    initStaticData();
                }

            }
        });
        //编辑笔记
        questiondetails_btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no note (flag 0) the editor opens empty. Otherwise the saved note is
                // fetched first and shown in a popup that can open the editor.
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                } else if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                } else {
                    if (mUpdateBean.getmStaticsData().getIs_note() == 0) {
                        //编辑笔记
                        Intent i = new Intent(mContext, NoteNewActivity.class);
                        i.putExtra("question_id", mUpdateBean.getQuestion_id());
                        i.putExtra("notestr", "");
                        i.putExtra("noteStatus", "" + mUpdateBean.getmStaticsData().getIs_note());
                        startActivity(i);
                    } else {
                        getNoteData();
                    }
                }
            }
        });
    }


    /**
     * media_img holds comma-separated entries, one page each in the video pager. The page dots
     * appear only when there are two or more, e.g. "a,b,c" gives three pages and three dots.
     */
    public void initVideoData() {
        if (mUpdateBean.getMedia_img().equals("")) {
            rl_question_video.setVisibility(View.GONE);
        } else {
            rl_question_video.setVisibility(View.VISIBLE);
            try {

                // Cleared first so a repeat call does not keep dots from an earlier list.
                circlepoint.removeAllViews();
                String videodemo = mUpdateBean.getMedia_img();
                if (!TextUtils.equals(videodemo, "")) {
                    String[] strVideo = videodemo.split(",");
                    if (strVideo != null && strVideo.length > 0) {
                        if (strVideo.length > 1) {
                            circlepoint.setCount(strVideo.length);
                            circlepoint.initViewData();
                            circlepoint.invalidate();
                        }
                        // Long.parseLong throws NumberFormatException for a non-numeric question
                        // id; the catch below only prints it, leaving the pager without an
                        // adapter.
                        QuestionVideoViewpagerAdapter mQuestionVideo = new QuestionVideoViewpagerAdapter(mContext, strVideo,
                                Long.parseLong(mUpdateBean.getQuestion_id()), 2, "10");
                        viewpager_question_video.setAdapter(mQuestionVideo);
                        final int cpiff = strVideo.length;
                        // Scroll progress is forwarded to the dots only when they were created,
                        // i.e. for more than one entry.
                        viewpager_question_video.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {
                                if (cpiff > 1)
                                    circlepoint.setonPageScrolled(i, v, i1);
                            }

                            @Override
                            public void onPageSelected(int i) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否显示笔记数据
     */
    public void getNoteData() {
        // Fetches the saved note for this question. The server message is toasted whatever the
        // code; only code "200" opens the note popup, whose edit action starts NoteNewActivity
        // prefilled with the fetched content.
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("question_id", mUpdateBean.getQuestion_id() + "");
        HttpManagerService.request(mContext, HttpMethod.POST,
                "https://api.exam-app.example/question/main/getNote",
                NoteBean.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable with the base fragment ties the request to
                        // its lifecycle handling.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(final NoteBean mNoteBean) {
                        ToastUtil.toastShortMessage(mNoteBean.getMessage());
                        if (mNoteBean.getCode().equals("200")) {
                            final NotePopWindow mNotePopWindow = new NotePopWindow(getActivity(), mNoteBean.getData().getContent());
                            new XPopup.Builder(getActivity())
                                    .moveUpToKeyboard(false)
                                    .asCustom(mNotePopWindow).show();
                            mNotePopWindow.setmNoteListener(new NoteListener() {
                                @Override
                                public void onDoClick() {
                                    Intent i = new Intent(mContext, NoteNewActivity.class);
                                    i.putExtra("question_id", mUpdateBean.getQuestion_id());
                                    i.putExtra("notestr", mNoteBean.getData().getContent());
                                    i.putExtra("noteStatus", "" + mUpdateBean.getmStaticsData().getIs_note());
                                    startActivity(i);
                                }
                            });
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

    public void initSubViewData() {

        // Decides which result views show. The first and last branches are identical: an
        // unanswered question (empty owner answer) shows only the submit button, while an answered
        // one shows the result and difficulty and marks the options via initSelectedAnsed.
        if (mUpdateBean.getIsNotAll() == 1 || mUpdateBean.getIsdoType() == 1) {
            questiondetails_bottom_layout.setVisibility(View.VISIBLE);
            questiondetails_btn_commentNum.setVisibility(View.VISIBLE);
            if (mUpdateBean.getOwnerAnswer().equals("")) {
                lineout.setVisibility(View.GONE);
                questiondetails_layout_diff.setVisibility(View.GONE);
                questiondetails_btn_pushAnswer.setVisibility(View.VISIBLE);
            } else {
                lineout.setVisibility(View.VISIBLE);
                questiondetails_layout_diff.setVisibility(View.VISIBLE);
                questiondetails_btn_pushAnswer.setVisibility(View.GONE);
                initSelectedAnsed();
            }
        } else if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
            //判断是否是测试状态
            questiondetails_bottom_layout.setVisibility(View.GONE);
            lineout.setVisibility(View.GONE);
            questiondetails_btn_commentNum.setVisibility(View.GONE);
            questiondetails_layout_diff.setVisibility(View.GONE);
            // In test mode the submit button shows only for multi-letter answers, because a first
            // tap on a single-choice option already posts "mIndex" from doSelectOption.
            if (mUpdateBean.getAnswer().replace(",", "").length() > 1) {
                questiondetails_btn_pushAnswer.setVisibility(View.VISIBLE);
            } else {
                questiondetails_btn_pushAnswer.setVisibility(View.GONE);
            }

        } else {
            questiondetails_bottom_layout.setVisibility(View.VISIBLE);
            questiondetails_btn_commentNum.setVisibility(View.VISIBLE);
            if (mUpdateBean.getOwnerAnswer().equals("")) {
                lineout.setVisibility(View.GONE);
                questiondetails_layout_diff.setVisibility(View.GONE);
                questiondetails_btn_pushAnswer.setVisibility(View.VISIBLE);
            } else {
                lineout.setVisibility(View.VISIBLE);
                questiondetails_layout_diff.setVisibility(View.VISIBLE);
                questiondetails_btn_pushAnswer.setVisibility(View.GONE);
                initSelectedAnsed();
            }
        }
    }

    /**
     * 写入作答数据
     */
    public void doPushAnsData() {
        // Returns at once when CommonUtil reports a fast repeat click, so a double tap grades and
        // counts only once.
        if (CommonUtil.isFastClick()) {
            return;
        }
        String ownAns = "";
        int count = 0;
        // Builds the owner answer from options marked "1", in list order, joined by commas.
        // Example: A and C selected give "A,C", which matches the answer "A,C" or "AC", because
        // the comparison below drops commas.
        List<QuestionBean.DataBean.OptionBean> option = mUpdateBean.getOption();
        if (option != null && option.size() > 0) {
            for (int i = 0; i < option.size(); i++) {
                if (option.get(i).getType() != null && option.get(i).getType().equals("1")) {
                    if (!TextUtils.isEmpty(ownAns)) {
                        ownAns += ",";
                    }
                    ownAns += option.get(i).getKey().trim();
                    count++;
                }
            }
            if (count != 0) {
                mUpdateBean.setOwnerAnswer(ownAns);
                // Grading ignores commas. The result adds one to the user's own right or wrong
                // count when mStaticsData is loaded, and redraws the statistics.
                String ans = mUpdateBean.getAnswer().replace(",", "").trim().toString();
                String ans_new = ownAns.replace(",", "").trim().toString();
                if (ans.equals(ans_new)) {
                    mUpdateBean.setIsRight(1);
                    if (mUpdateBean.getmStaticsData() != null) {
                        mUpdateBean.getmStaticsData().getAnswer().setRight_count(mUpdateBean.getmStaticsData().getAnswer().getRight_count() + 1);
                    }

                } else {
                    mUpdateBean.setIsRight(0);
                    if (mUpdateBean.getmStaticsData() != null) {
                        mUpdateBean.getmStaticsData().getAnswer().setWrong_count(mUpdateBean.getmStaticsData().getAnswer().getWrong_count() + 1);
                    }
                }
                initStaticData();
            } else {
                // Only reached when options exist but none is selected; an empty or null option
                // list ends the method without a toast.
                Toast.makeText(mContext, "请选择答案", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //选中已经选过的答案
    public void initSelectedAnsed() {
        // Turns the stored answers into option type codes for the adapter: "2" for a correct
        // choice, "3" for a chosen wrong one, and "4" for a correct one that was missed. An owner
        // answer of "0" leaves the options untouched.
        String ans = mUpdateBean.getAnswer().replace(",", "").trim();
        String ownans = mUpdateBean.getOwnerAnswer().replace(",", "").trim();
        if (!TextUtils.equals(ownans, "0")) {

            if (ans.length() > 1) {
                //多选
                if (ownans != null && !ownans.equals("")) {
                    char[] cs = ans.toCharArray();
                    char[] owncs = ownans.toCharArray();
                    for (int j = 0; j < owncs.length; j++) {
                        // Subtracting 65, the character code of 'A', maps letter keys to list
                        // positions ('A' to 0, 'C' to 2). Option i must hold letter 'A'+i, and a
                        // letter beyond the list size throws IndexOutOfBoundsException.
                        mUpdateBean.getOption().get((int) owncs[j] - 65).setType("3");
                        // Example with answer "AC" and own "AB": after 'A', A is 2 and C is 4;
                        // after 'B', B is 3, A stays 2 because 2 is never overwritten, and C is
                        // set to 4 again.
                        for (int i = 0; i < cs.length; i++) {
                            if (mUpdateBean.getOption().get((int) cs[i] - 65).getKey().trim().equals(mUpdateBean.getOption().get((int) owncs[j] - 65).getKey().trim())) {
                                mUpdateBean.getOption().get((int) cs[i] - 65).setType("2");
                            } else {
                                if (!mUpdateBean.getOption().get((int) cs[i] - 65).getType().equals("2")) {
                                    mUpdateBean.getOption().get((int) cs[i] - 65).setType("4");
                                }
                            }
                        }
                    }
                } else {
                    // Nothing chosen on a multiple-choice question: every correct option is shown
                    // as missed.
                    char[] cs = ans.toCharArray();
                    for (int i = 0; i < cs.length; i++) {
                        mUpdateBean.getOption().get((int) cs[i] - 65).setType("4");
                    }
                }
            } else {
                //单选
                char[] cs = ans.toCharArray();
                if (ownans != null && !ownans.equals("")) {
                    // Single choice: the correct option is always marked 2. When the user picked
                    // another letter, that one is marked 3; when they match, the option stays 2.
                    mUpdateBean.getOption().get((int) cs[0] - 65).setType("2");
                    if (!TextUtils.equals(ans, ownans)) {
                        char[] owncs = ownans.toCharArray();
                        mUpdateBean.getOption().get((int) owncs[0] - 65).setType("3");
                    }
                } else {
                    mUpdateBean.getOption().get((int) cs[0] - 65).setType("4");
                }
            }
        }
    }

    /**
     * 统计
     * 本题共有XXX人收藏，全部考生作答XXX次，对XXX次，正确率XX%；本人作答XXX次，对XXX次，正确率XX%
     */
    public void initStaticData() {
        // Draws the statistics line, the difficulty stars and the four action icons from the
        // loaded statistics, or "?" placeholders and no stars or icons when they are missing.
        if (mUpdateBean.getmStaticsData() != null) {
            String mProportion = "0";
            Double mdouble = 0d;
            if ((mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) > 0) {
                // Overall correct percentage as a double. Example: 45 right and 15 wrong give
                // 4500/60 = 75.0. With no answers at all it stays 0, which later gives five stars.
                mdouble = (double) (mUpdateBean.getmStaticsData().getRight_count() * 100) / ((mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()));
                mProportion = CommonUtil.getNumber(mdouble);
            }
            questiondetails_btn_commentNum.setText(mUpdateBean.getmStaticsData().getComment_count() + "评论");

            String tongji_pattern = "";
            // The user's own counts come from the nested answer object. The braces mark the parts
            // ColorPhrase tints with the inner colour, here the user's count, right count and
            // rate.
            if (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count() > 0) {

                tongji_pattern = "统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答" + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + mUpdateBean.getmStaticsData().getRight_count() +
                        "次，正确率" + mProportion + "%，" + "本人作答{" + (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()) + "}次，对{"
                        + mUpdateBean.getmStaticsData().getAnswer().getRight_count() + "}次，" + "正确率{"
                        + CommonUtil.getNumber((double) (mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100) / ((mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count())))+"%}";
                // The inner colour depends on whether the overall rate is above the user's own
                // rate. Example: overall 75.0 against own 50.0 (1 of 2) takes the first colour;
                // own 100.0 takes the second.
                if (mdouble > (double) (mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100) / ((mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()))) {
                    CharSequence chars = ColorPhrase.from(tongji_pattern)
                            .withSeparator("{}")
                            .innerColor(0xffef4d3f)
                            .outerColor(0xff000000)
                            .format();
                    questiondetails_tv_statistics.setText(chars);
                } else {
                    CharSequence chars = ColorPhrase.from(tongji_pattern)
                            .withSeparator("{}")
                            .innerColor(0xff5eae06)
                            .outerColor(0xff000000)
                            .format();
                    questiondetails_tv_statistics.setText(chars);
                }
            } else {
                // The user has no answers yet, so their three figures are "?" in the inner colour,
                // and no division by their zero total happens.
                CharSequence chars = ColorPhrase.from("统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答" + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + mUpdateBean.getmStaticsData().getRight_count() +
                        "次，正确率" + mProportion + "%，" + "本人作答{?}次，对{?}次，" + "正确率{?%}")
                        .withSeparator("{}")
                        .innerColor(0xffef4d3f)
                        .outerColor(0xff000000)
                        .format();
                questiondetails_tv_statistics.setText(chars);
            }


            // Rebuilt from scratch each time so repeated calls do not add more stars.
            questiondetails_layout_diff.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            questiondetails_layout_diff.addView(textView);
            // A higher overall correct rate gives fewer yellow stars: above 95 gives 1, above 80
            // gives 2, above 60 gives 3, above 30 gives 4, otherwise 5. Example: 75.0 gives 3
            // yellow and 2 grey stars out of five.
            int imgCount = 0;
            if (mdouble > 95) {
                imgCount = 1;
            } else if (mdouble > 80) {
                imgCount = 2;
            } else if (mdouble > 60) {
                imgCount = 3;
            } else if (mdouble > 30) {
                imgCount = 4;
            } else {
                imgCount = 5;

            }
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                if (i < imgCount) {
                    imageView.setImageResource(R.drawable.icon_star_yellow);
                } else {
                    imageView.setImageResource(R.drawable.icon_star_gary);
                }
                questiondetails_layout_diff.addView(imageView);
            }
            // Each flag is 0 for no and anything else for yes, and picks the pressed or default
            // icon.
            if (mUpdateBean.getmStaticsData().getIs_note() == 0) {
                noNoteimg();
            } else {
                haveNoteimg();
            }

            if (mUpdateBean.getmStaticsData().getIs_collection() == 0) {
                noCollectimg();
            } else {
                havaCollectimg();
            }
            if (mUpdateBean.getmStaticsData().getIs_comment() == 0) {
                noCommingimg();
            } else {
                havaCommingimg();
            }
            if (mUpdateBean.getmStaticsData().getIs_praise() == 0) {
                noParise();
            } else {
                haveParise();
            }
        } else {
            questiondetails_btn_commentNum.setText("?评论");
            String tongji_pattern = "统计：本题?人收藏，全部考生作答?次，对?次，正确率?%，" + "本人作答?次，对?次，" + "正确率?%";
            questiondetails_tv_statistics.setText(tongji_pattern);

            questiondetails_layout_diff.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：?");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            questiondetails_layout_diff.addView(textView);
        }
    }

    /**
     * 答案解析
     */
    public void initAnsData() {
        // The six characters of the "[答案解析]" prefix get the red colour list. Explanations of the
        // form "(A对)" or "(B错)" (a letter A to E, optional spaces, 对 or 错, up to a closing
        // bracket, ASCII or full-width) are made bold black.
        String daan = "[答案解析] " + mUpdateBean.getExplain();
        SpannableStringBuilder spanBuilder_answer = new SpannableStringBuilder(daan);
        spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        String r = "[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]";
        Pattern p = Pattern.compile(r);
        Matcher m = p.matcher(daan);
        while (m.find()) {
            spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), m.start(0), m.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        String r1 = "[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]";
        Pattern p1 = Pattern.compile(r1);
        Matcher m1 = p1.matcher(daan);
        while (m1.find()) {
            spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), m1.start(0), m1.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        questiondetails_tv_contents.setText(spanBuilder_answer);
    }


    /**
     * 没有笔记
     */
    public void noNoteimg() {
        questiondetails_btn_edit.setImageResource(R.drawable.nimgdefault);
    }

    /**
     * 有笔记
     */
    public void haveNoteimg() {
        questiondetails_btn_edit.setImageResource(R.drawable.nimgpress);
    }

    /**
     * 有评论
     */
    public void havaCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgpress);
    }

    /**
     * 无评论
     */
    public void noCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgdefault);
    }

    /**
     * 无点赞
     */
    public void noParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgdefault);
    }

    /**
     * 点赞
     */
    public void haveParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgpress);
    }


    /**
     * Default favourite icon; havaCollectimg below sets the pressed one.
     */
    public void noCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgdefault);
    }

    //有收藏图标
    public void havaCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgpress);
    }

    /***
     * 选择答案适配器
     */
    public void initSelectData() {
        // Rows render from each option's type code: "2" green tick, "3" red tick, "4" red empty
        // mark, "1" black tick, and anything else an empty mark. A null type throws in convert.
        mAdapter = new CommAdapter<QuestionBean.DataBean.OptionBean>(mUpdateBean.getOption(), mContext, R.layout.layout_option_item) {
            @Override
            protected void convert(com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder vHolder, QuestionBean.DataBean.OptionBean optionBean, int position) {

                TextView tv_content = (TextView) vHolder.getView(R.id.QuestionOptions_item_tv_content);
                ImageView img_select = (ImageView) vHolder.getView(R.id.QuestionOptions_item_img_select);
                tv_content.setText(optionBean.getKey() + "." + optionBean.getTitle());
                String type = optionBean.getType();
                if (type.equals("2")) {//正确答案
                    tv_content.setTextColor(SubQuestionFragment.this.mContext.getResources().getColor(R.color.question_green_color));
                    img_select.setImageResource(R.drawable.select_green);
                } else if (type.equals("3")) {//错误答案
                    tv_content.setTextColor(SubQuestionFragment.this.mContext.getResources().getColor(R.color.question_red_color));
                    img_select.setImageResource(R.drawable.select_red);
                } else if (type.equals("4")) {//错误答案
                    tv_content.setTextColor(SubQuestionFragment.this.mContext.getResources().getColor(R.color.question_red_color));
                    img_select.setImageResource(R.drawable.no_select_red);
                } else if (type.equals("1")) {
                    tv_content.setTextColor(SubQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.select_black);
                } else {
                    tv_content.setTextColor(SubQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.no_select);
                }
            }
        };
        questiondetails_listView.setAdapter(mAdapter);

        questiondetails_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In test mode, taps change the selection only while getIsdoType() is not 1.
                // Otherwise taps are accepted only until an owner answer is stored, which locks an
                // answered question.
                if (mUpdateBean.getIsNotAll() != 1 && ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false))) {
                    if (mUpdateBean.getIsdoType() != 1) {
                        doSelectOption(position);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (mUpdateBean.getOwnerAnswer().equals("")) {
                        doSelectOption(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 选择选项后改变答案状态
     *
     * @param position
     */
    public void doSelectOption(int position) {
        // In test mode a tap updates the owner answer and right flag at once. Outside test mode it
        // only changes the selection marks, and the answer is stored later by doPushAnsData.
        if (((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) && mUpdateBean.getIsNotAll() != 1) {
            if ((mUpdateBean.getAnswer().replaceAll(",", "").length() > 1)) {
                //多选
                mUpdateBean.getOption().get(position).setType("1".equals(mUpdateBean.getOption().get(position).getType()) ? "0" : "1");
                // Selected keys are concatenated with a trailing comma that is then cut off.
                // Example: A and C selected give "A,C,", stored as "A,C", and right only if it
                // equals the answer once commas are removed.
                String ownerans = "";
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                        ownerans += mUpdateBean.getOption().get(i).getKey();
                        ownerans += ",";
                    }
                }
                if (!TextUtils.isEmpty(ownerans)) {
                    mUpdateBean.setOwnerAnswer(ownerans.substring(0, ownerans.length() - 1));
                    if (mUpdateBean.getOwnerAnswer().replaceAll(",", "").equals(mUpdateBean.getAnswer().replaceAll(",", ""))) {
                        mUpdateBean.setIsRight(1);
                    } else {
                        mUpdateBean.setIsRight(0);
                    }
                } else {
                    mUpdateBean.setOwnerAnswer("");
                    mUpdateBean.setIsRight(0);
                }

            } else {
                //单选
                int count = 0;
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                        count++;
                    }
                }
                // Tapping the selected option clears it and the answer. Tapping another selects
                // only that one. Here the key is compared with the raw answer string, commas
                // included.
                if (count > 0) {
                    if (mUpdateBean.getOption().get(position).getType().equals("1")) {
                        mUpdateBean.getOption().get(position).setType("0");
                        mUpdateBean.setOwnerAnswer("");
                        mUpdateBean.setIsRight(0);
                    } else {
                        for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                            mUpdateBean.getOption().get(i).setType("0");
                        }
                        mUpdateBean.getOption().get(position).setType("1");
                        mUpdateBean.setOwnerAnswer(mUpdateBean.getOption().get(position).getKey());
                        if (mUpdateBean.getOption().get(position).getKey().equals(mUpdateBean.getAnswer())) {
                            mUpdateBean.setIsRight(1);
                        } else {
                            mUpdateBean.setIsRight(0);
                        }
                    }
                } else {
                    // First pick of a single-choice question in test mode: it is stored and
                    // graded, and "mIndex" is posted on the default EventBus.
                    mUpdateBean.getOption().get(position).setType("1");
                    mUpdateBean.setOwnerAnswer(mUpdateBean.getOption().get(position).getKey());
                    if (mUpdateBean.getOption().get(position).getKey().equals(mUpdateBean.getAnswer())) {
                        mUpdateBean.setIsRight(1);
                    } else {
                        mUpdateBean.setIsRight(0);
                    }
                    EventBus.getDefault().post("mIndex");
                }
            }
        } else {
            if ((mUpdateBean.getAnswer().replaceAll(",", "").length() > 1)) {
                //多选
                mUpdateBean.getOption().get(position).setType("1".equals(mUpdateBean.getOption().get(position).getType()) ? "0" : "1");
            } else {
                //单选
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    // Outside test mode, single choice clears every mark before marking the tapped
                    // row, so exactly one option is "1".
                    mUpdateBean.getOption().get(i).setType("0");
                }
                mUpdateBean.getOption().get(position).setType("1");
            }
        }
    }

    /**
     * 问题标题图片
     */
    public void initTitleImg() {
        // Hidden when there is no title image. Otherwise Glide loads it with a placeholder image
        // shown while loading and on error.
        if (TextUtils.isEmpty(mUpdateBean.getTitle_img())) {
            imgtitle.setVisibility(View.GONE);
        } else {
            imgtitle.setVisibility(View.VISIBLE);
            RequestOptions mRestion = new RequestOptions();
            mRestion.error(R.drawable.imgplacehodel_image)
                    .placeholder(R.drawable.imgplacehodel_image);
            Glide.with(mContext).load(mUpdateBean.getTitle_img()).apply(mRestion).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true consumes the failure, so the target below is not told
                            // of it; the placeholder is set here instead.
                            imgtitle.setImageResource(R.drawable.imgplacehodel_image);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgtitle.setImageDrawable(resource);
                            // Returning false lets the request continue and deliver the drawable
                            // to the target below as well.
                            return false;
                        }
                    }).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource != null) {
                        float width = resource.getIntrinsicWidth();   //获得图片原宽度
                        float height = resource.getIntrinsicHeight();   //获得图片原高度
                        //根据比例计算视图的高度，宽度取控件宽度，未测量时取屏幕宽度
                        float ivWidth = imgtitle.getWidth();
                        // Before layout the view width is 0, so the screen width is used for the
                        // estimate.
                        if (ivWidth == 0) {
                            ivWidth = imgtitle.getResources().getDisplayMetrics().widthPixels;
                        }
                        // Height scaled to the view width. Example: a 800x2000 image in a
                        // 1080-pixel view gives 2000/800*1080 = 2700. At 4096 or more the height
                        // is fixed at 4090 and center-cropped; otherwise it is set to
                        // MATCH_PARENT.
                        int ivHeight = (int) (height / width * ivWidth);
                        ViewGroup.LayoutParams lp = imgtitle.getLayoutParams();
                        if (ivHeight >= 4096) {
                            lp.height = 4090;
                            imgtitle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        imgtitle.setLayoutParams(lp);
                    }
                }
            });
        }
    }

    //更多标签
    private LinearLayout ll_more_columns;

    //标签名字
    private TextView biaotxt;

    //标签View
    private LinearLayout mRadioGroup_content;

    /**
     * Loads the label list for the question. Code "200" draws the chips and makes the "more"
     * control open the label popup with the same list; any other code, or an error, shows the
     * placeholder label text with no chips.
     */
    public void getBiaoData() {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        HttpManagerService.request(mContext,
                HttpMethod.POST,
                "https://api.exam-app.example/question/main/label",
                BiaoqianBeab.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BiaoqianBeab>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BiaoqianBeab biaoqianBeab) {
                        if (biaoqianBeab.getCode().equals("200")) {
                            final List<BiaoqianBeab.DataBean> mList = biaoqianBeab.getData();
                            //循环加载标签
                            initBiaoQianData(mList);
                            ll_more_columns.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showlog(mList, v);
                                }
                            });

                        } else {
                            biaotxt.setText("标签：？");
                            mRadioGroup_content.removeAllViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        biaotxt.setText("标签：？");
                        mRadioGroup_content.removeAllViews();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Returns early when the fragment is detached, since inflation and colours need a live
     * activity and context.
     */
    public void initBiaoQianData(final List<BiaoqianBeab.DataBean> dataBiao) {
        if (getActivity() == null || mContext == null)
            return;
        if (dataBiao != null && dataBiao.size() > 0) {
            biaotxt.setText("标签：");
            mRadioGroup_content.removeAllViews();
            // When the first label's count is below 3, only a single prompt chip is shown, and
            // tapping it opens the label popup.
            if (dataBiao.get(0).getCount() < 3) {
                View viewBiao = LayoutInflater.from(getActivity()).inflate(R.layout.layout_biaoqian_item, null);
                TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                bqview.setBackgroundResource(R.drawable.gray_deek_round_bg);
                bqview.setTextColor(getActivity().getResources().getColor(R.color.font_back));
                bqview.setText("点击为本题添加标签");
                bqview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showlog(dataBiao, v);
                    }
                });
                mRadioGroup_content.addView(bqview);
            } else {
                //最多显示前3个被标记不少于3次的标签
                for (int i = 0; i < 3 && i < dataBiao.size(); i++) {
                    // At most the first three labels are checked, and each is shown only if its
                    // count is 3 or more, e.g. counts 5, 2, 4 show the first and third.
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse.
                    if (dataBiao.get(i).getCount() >= 3) {
                        final View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                        TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;
                        // Chip text is the label followed by a space and its count, e.g. "X 5".
                        bqview.setText(dataBiao.get(i).getLabel() + " " + dataBiao.get(i).getCount());
                        bqview.setTextColor(Color.parseColor(dataBiao.get(i).getColor()));
                        bqview.setLayoutParams(params);
                        bqview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showlog(dataBiao, v);
                            }
                        });
                        mRadioGroup_content.addView(bqview);
                    }

                }
            }
        } else {
            mRadioGroup_content.removeAllViews();
            biaotxt.setText("标签：？");
        }

    }


    /**
     * 显示大纲还原数据
     */
    public void initRestoreData() {

        // The restore text is split on the literal "[$delimiter$]". Part 1 goes to the upper view
        // with URL type 1 and part 0 to the lower view with type 2; with no delimiter, the whole
        // text uses the upper view with type 2.
        try {
            if (!TextUtils.isEmpty(mUpdateBean.getRestore())) {
                String[] strs = mUpdateBean.getRestore().split("\\[\\$delimiter\\$\\]");
                // String.split drops trailing empty parts, so "x[$delimiter$]" yields one element
                // and takes the single-part branch below.
                if (strs.length >= 2) {
                    if (!TextUtils.isEmpty(strs[1])) {
                        questiondetails_tv_content_ques.setVisibility(View.VISIBLE);
                        getRestoreStr("[大纲还原] " + strs[1], questiondetails_tv_content_ques, mUpdateBean.getNumber(), 1);
                    } else {
                        questiondetails_tv_content_ques.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(strs[0])) {
                        questiondetails_tv_content_ques1.setVisibility(View.VISIBLE);
                        getRestoreStr("[大纲还原] " + strs[0], questiondetails_tv_content_ques1, mUpdateBean.getNumber(), 2);
                    } else {
                        questiondetails_tv_content_ques1.setVisibility(View.GONE);
                    }
                } else {
                    questiondetails_tv_content_ques1.setVisibility(View.GONE);
                    questiondetails_tv_content_ques.setVisibility(View.VISIBLE);
                    getRestoreStr("[大纲还原] " + strs[0], questiondetails_tv_content_ques, mUpdateBean.getNumber(), 2);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 大纲还原正则表达式
     */
    public void getRestoreStr(String str, final TextView mTextV, String number, int type) {
        // Finds bracketed page references such as "(P12)" or "（P3-P5）", optionally preceded by CJK
        // ideographs. It inserts a placeholder after each one, turns it into an icon, and makes
        // the reference open an image viewer over one URL per reference.
        String regex = "[\\(（]([\\u4E00-\\u9FA5]+)?P[0-9]+(-P?([0-9]+)?)?+[\\)）]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        ColorStateList redColors = mContext.getResources().getColorStateList(R.color.app_theme_red);
        ColorStateList blackColors = mContext.getResources().getColorStateList(R.color.black);
        String url = HttpManageApi.restoreApi;
        final ArrayList<String> listImg = new ArrayList<String>();
        int index = 0;
        // The matcher still scans the original string while str grows by one "&" per match, so the
        // index offset maps each match end into the edited string.
        while (matcher.find()) {
            String mTxt = matcher.group();
            str = str.substring(0, matcher.end(0) + index) + "&" + str.substring(matcher.end(0) + index, str.length());
            switch (type) {//网络图
                case 1:
                    // URL built from restoreApi, the stored app id, and the reference without its
                    // brackets. Example: number "N7", match "(P12)", first match gives restoreApi
                    // + appId + "/N7P12-1.jpg". Non-real questions use the question id joined by
                    // "_" for type 1 or "-" for type 2.
                    if (mUpdateBean.getIs_real_question().equals("1")) {
                        listImg.add(url + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + number + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");
                    } else {

                        listImg.add(url + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + mUpdateBean.getQuestion_id() + "_" + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");
                    }
                    break;
                case 2:
                    if (mUpdateBean.getIs_real_question().equals("1")) {
                        listImg.add(url + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + number + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");
                    } else {
                        listImg.add(url + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + mUpdateBean.getQuestion_id() + "-" + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");
                    }
                    break;
                default:
                    break;
            }
            index++;
        }
        // Matched again over the edited string, so each match end now points at its inserted "&"
        // for the sticker span.
        Pattern mPattern = Pattern.compile(regex);
        Matcher mMatcher = mPattern.matcher(str);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//将“[大纲还原]”部分显示红色
        Paint.FontMetrics fm = mTextV.getPaint().getFontMetrics();
        // Icon sized from the text's font metrics. Example: descent - top = 37.2 gives 38 + 2 =
        // 40. A 48x48 icon then scales to width 40, and the bounds become 32x32, four fifths of
        // each with integer division.
        int textFontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        int imageWidth = (textFontHeight * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, (imageWidth / 5) * 4, (textFontHeight / 5) * 4);
        int index2 = 0;
        while (mMatcher.find()) {
            final StickerSpan span = new StickerSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // The sticker span covers exactly the inserted "&", drawing the icon in place of that
            // character.
            spanBuilder.setSpan(span, mMatcher.end(0), mMatcher.end(0) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final int finalIndex = index2;
            // Each reference opens the viewer over all collected URLs, starting at its own
            // position (finalIndex). The n-th reference starts at image n, since the URLs were
            // added in match order.
            spanBuilder.setSpan(new TextClick(new DomoIml() {
                @Override
                public void clickToast() {
                    List<Object> img_url = new ArrayList<>();
                    for (int i = 0; i < listImg.size(); i++) {
                        img_url.add(listImg.get(i));
                    }
                    new XPopup.Builder(mContext).enableDrag(false)
                            .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                            .setImageUrls(img_url)
                            .setSrcView(null, finalIndex)
                            .show();
                }
            }), mMatcher.start(0), mMatcher.end(0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Needed so the click spans react to taps in this TextView.
            mTextV.setMovementMethod(LinkMovementMethod.getInstance());
            index2++;
        }

        // The same right/wrong bold rule as initAnsData, applied to the edited outline text.
        Pattern pat = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
        Matcher mat = pat.matcher(str);
        while (mat.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat.start(0), mat.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        Pattern pat1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
        Matcher mat1 = pat1.matcher(str);
        while (mat1.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat1.start(0), mat1.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mTextV.setText(spanBuilder);

    }


    //发送收藏到服务器,type == 1收藏
    public void ObServerDataCollect(final int type) {

        // Maps 1 to operation 1 (add favourite) and any other value to operation 0 (remove).
        if (type == 1) {
            submitFavorites(1);
        } else {
            submitFavorites(0);
        }

    }

    /**
     * 显示弹窗
     *
     * @param dataBiao
     * @param v
     */
    public void showlog(final List<BiaoqianBeab.DataBean> dataBiao, View v) {
        // Opens the label popup. When it reports a changed list, the chips are redrawn, and the
        // ids of labels whose user_label is "1" are sent comma-joined, e.g. ids 4 and 9 give
        // "4,9", or an empty string if none are marked.
        final LabelPopWindow labelPopWindow = new LabelPopWindow(getActivity(), dataBiao, new BiaoqianInterface() {
            @Override
            public void mBiaoianLinster(List<BiaoqianBeab.DataBean> dataBiao, boolean isTrue) {
                initBiaoQianData(dataBiao);
                StringBuilder sb = new StringBuilder();
                List<String> lsit = new ArrayList<String>();
                if (dataBiao != null && dataBiao.size() > 0) {
                    for (int i = 0; i < dataBiao.size(); i++) {
                        if (dataBiao.get(i).getUser_label().equals("1")) {
                            lsit.add(dataBiao.get(i).getId());
                        }
                    }
                    // Sent whenever the returned list is non-empty, even if no label is marked by
                    // the user.
                    if (lsit != null && lsit.size() > 0) {
                        for (int j = 0; j < lsit.size(); j++) {
                            sb.append(lsit.get(j));
                            if (j < lsit.size() - 1) {
                                sb.append(",");
                            }

                        }
                    }
                    //发送服务器
                    postBiaoqianData("" + mUpdateBean.getQuestion_id(), sb.toString(), dataBiao);

                }


            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(labelPopWindow)
                .show();
    }

    /**
     * Saves the user's chosen label ids for the question. The reply body is ignored, and the
     * dataBiao argument is not used in the request.
     */
    public void postBiaoqianData(String question_id, String label_id, List<BiaoqianBeab.DataBean> dataBiao) {
        HttpParams params = new HttpParams();
        params.put("question_id", question_id);
        params.put("label_id", label_id);
        HttpManagerService.request(mContext, HttpMethod.POST,
                "https://api.exam-app.example/question/main/userLabel",
                String.class,
                params)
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //收藏接口
    private void submitFavorites(int type) {
        // Sends the favourite change with operation 1 or 0; success and failure are both ignored,
        // since the UI was already updated by the click handler.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("operation", "" + type);
        HttpManagerService.request(mContext, HttpMethod.POST,
                "https://api.exam-app.example/question/main/collection",
                String.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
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
     * Note events are strings made of a prefix and the question id, e.g. "notesave42" for question
     * 42. They flip the note flag in the statistics object and swap the edit icon; events for
     * other questions do not match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if (str.equals("notesave" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(1);
            haveNoteimg();
        }
        if (str.equals("noteclear" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(0);
            noNoteimg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the activity-scoped bus drops this fragment.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    /**
     * 正常练习，查看原题,数据统计
     */
    public void getStaticsData() {
        // Asks for statistics for this question as module type 1. The reply may hold several
        // entries; the one whose question_id equals this question's is stored on the bean and
        // redrawn, which enables the favourite and note buttons.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("module_type", "1");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/main/statQuestion", QuestionDataStaticSetListBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionDataStaticSetListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QuestionDataStaticSetListBean mStatics) {
                        if (mStatics.getCode().equals("200") && mStatics != null && mStatics.getData() != null && mStatics.getData().size() > 0) {
                            for (int i = 0; i < mStatics.getData().size(); i++) {
                                if (mStatics.getData().get(i).getQuestion_id().equals(mUpdateBean.getQuestion_id())) {
                                    mUpdateBean.setmStaticsData(mStatics.getData().get(i));
                                    initStaticData();
                                }
                            }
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

}
