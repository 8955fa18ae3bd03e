/*
 * Shows one choice question, taken from the serialized bean in the fragment arguments, and lets
 * the user pick options and submit them. initViews binds the views, fills in the title, answer,
 * outline, explanation and option list, then starts the statistics and label requests; these run
 * on the io scheduler and deliver on the main thread. Every part reads and changes the shared
 * mUpdateBean. Each option's type string picks its icon: 1 picked, 2 marked correct, 3 picked but
 * wrong, 4 correct but missed, and anything else plain. The fragment registers on the
 * activity-scoped EventBus in initViews and unregisters in onDestroy.
 */
package com.telnenix.master.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick switch serves every button and icon wired in
 * initViews.
 */
public class SubjectQuestionFragment extends BaseFragment implements View.OnClickListener {
    private TextView mQuestionType;
    private TextView mQuestionCurrent;
    private TextView mQuestionTitle;
    private ImageView mTitleImg;
    private NestedListView mQuestionListView;
    private LinearLayout mLineQuestionView;
    private Button mQuestionCommentBtn, submitview;
    private LinearLayout mQuestionDiffView;
    private TextView mQuestionStaticsView;
    private CardView jiexi;
    private TextView mBiaoTxtView;
    private LinearLayout mRadioView;
    private LinearLayout mBiaoMoreView;
    private TextView mSourceView;
    private CardView mCardVideoView;
    private RelativeLayout mRelQuestionVideoView, relButtomLayoutView;
    private ViewPager viewpager_question_video;
    private CirclePoint circlepoint;
    private TextView tv_correction;
    private TextView questiondetails_tv_Answer, questiondetails_tv_outline, questiondetails_tv_content_ques1, questiondetails_tv_content_ques, questiondetails_tv_contents;
    private ImageView questiondetails_btn_zantong, questiondetails_btn_centerMsg, questiondetails_btn_collect, questiondetails_btn_edit;
    private Button btn_comment;
    /**
     * Colour lists are read once in initViews. redColors tints the bracketed prefix of the
     * explanation, and blackColors the bold option verdicts in initAnsData.
     */
    private ColorStateList redColors, blackColors, grayColors;
    /**
     * A single drawable shared by every reference icon that getRestoreStr draws. Its bounds are
     * reset on each call to match that TextView's font height.
     */
    private Drawable drawable;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qdetail;
    }

    /**
     * The question being shown. Selection, submission and the network callbacks change its option
     * types, owner answer, right flag and statistics in place, and every render method reads from
     * it.
     */
    private QuestionBean.DataBean mUpdateBean;
    private CommAdapter<QuestionBean.DataBean.OptionBean> mAdapter;
    /**
     * The question count shown after the slash in the position label. It is "0" when there are no
     * arguments.
     */
    private String total;

    @Override
    protected void initViews(ViewHolder holder, View root) {
        // Registered first so that note events reach onEventMainThread. onDestroy unregisters from
        // the same activity scope.
        EventBusActivityScope.getDefault(getActivity()).register(SubjectQuestionFragment.this);
        mQuestionType = (TextView) holder.get(R.id.questiontype);
        mQuestionCurrent = (TextView) holder.get(R.id.currenttxt);
        mQuestionTitle = (TextView) holder.get(R.id.questiondetails_tv_childTitle);
        mTitleImg = (ImageView) holder.get(R.id.imgtitle);
        mQuestionListView = (NestedListView) holder.get(R.id.questiondetails_listView);
        mLineQuestionView = (LinearLayout) holder.get(R.id.lineview);
        mQuestionCommentBtn = (Button) holder.get(R.id.questiondetails_btn_commentNum);
        mQuestionCommentBtn.setOnClickListener(this);
        mQuestionDiffView = (LinearLayout) holder.get(R.id.questiondetails_layout_diff);
        mQuestionStaticsView = (TextView) holder.get(R.id.questiondetails_tv_statistics);
        jiexi = (CardView) holder.get(R.id.jiexi);
        mBiaoTxtView = (TextView) holder.get(R.id.biaotxt);
        mRadioView = (LinearLayout) holder.get(R.id.mRadioGroup_content);
        mBiaoMoreView = (LinearLayout) holder.get(R.id.ll_more_columns);
        mSourceView = (TextView) holder.get(R.id.souceText);
        mCardVideoView = (CardView) holder.get(R.id.cardvideo);
        mRelQuestionVideoView = (RelativeLayout) holder.get(R.id.rl_question_video);
        viewpager_question_video = (ViewPager) holder.get(R.id.viewpager_question_video);
        circlepoint = (CirclePoint) holder.get(R.id.circlepoint);
        tv_correction = (TextView) holder.get(R.id.tv_correction);

        questiondetails_tv_Answer = (TextView) holder.get(R.id.questiondetails_tv_Answer);
        questiondetails_tv_outline = (TextView) holder.get(R.id.questiondetails_tv_outline);
        questiondetails_tv_content_ques1 = (TextView) holder.get(R.id.questiondetails_tv_content_ques1);
        questiondetails_tv_content_ques = (TextView) holder.get(R.id.questiondetails_tv_content_ques);
        questiondetails_tv_contents = (TextView) holder.get(R.id.questiondetails_tv_contents);
        relButtomLayoutView = (RelativeLayout) holder.get(R.id.relview);
        submitview = (Button) holder.get(R.id.submitview);
        submitview.setOnClickListener(this);
        submitview.setBackgroundColor(mContext.getResources().getColor(R.color.sumitcolor));
        questiondetails_btn_zantong = (ImageView) holder.get(R.id.questiondetails_btn_zantong);
        questiondetails_btn_centerMsg = (ImageView) holder.get(R.id.questiondetails_btn_centerMsg);
        questiondetails_btn_collect = (ImageView) holder.get(R.id.questiondetails_btn_collect);
        questiondetails_btn_edit = (ImageView) holder.get(R.id.questiondetails_btn_edit);
        btn_comment = (Button) holder.get(R.id.btn_comment);
        Bundle args = getArguments();
        mUpdateBean = args != null ? (QuestionBean.DataBean) args.getSerializable("questionBean") : new QuestionBean.DataBean();
        total = args != null ? args.getString("total") : "0";

        drawable = mContext.getResources().getDrawable(R.drawable.huanyuan);
        redColors = mContext.getResources().getColorStateList(R.color.question_red_color);
        blackColors = mContext.getResources().getColorStateList(R.color.black);


        grayColors = mContext.getResources().getColorStateList(R.color.font_gray);
        btn_comment.setOnClickListener(this);
        tv_correction.setOnClickListener(this);
        questiondetails_btn_centerMsg.setOnClickListener(this);
        questiondetails_btn_zantong.setOnClickListener(this);
        questiondetails_btn_collect.setOnClickListener(this);
        questiondetails_btn_edit.setOnClickListener(this);


        // Type "1" is labelled single choice and any other value multiple choice. Elsewhere,
        // single versus multiple is decided by the length of the answer instead.
        if (mUpdateBean.getType().equals("1")) {
            mQuestionType.setText("单选题");
        } else {
            mQuestionType.setText("多选题");
        }

        try {
            // For example, sort number "12" and total "50" give "12/50", and only "12" is enlarged
            // to 20 dp because the span ends at the sort number's length. Any exception, such as a
            // missing sort number, leaves the label as inflated.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mUpdateBean.getSort_num() + "/" + total);
            spannableString.setSpan(new TextAppearanceSpan(null, 0, CommonUtil.dip2px(getActivity(), 20), null, null), 0, mUpdateBean.getSort_num().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mQuestionCurrent.setText(spannableString);
        } catch (Exception e) {

        }


        mSourceView.setText("来源：" + mUpdateBean.getSource());
        // Runs before initSelectData. When an answer is already recorded, initSelectedAnsed has
        // therefore set the result types on the options before the adapter first draws them.
        initSubViewData();


        mQuestionTitle.setText((mUpdateBean.getSort_num() + ".") + mUpdateBean.getTitle());


        // Commas are dropped for display, so an answer of "A,C" reads "AC".
        String HtmlStr = "<font color='#ef4d3f'>[正确答案]  </font>" + mUpdateBean.getAnswer().replaceAll(",", "");

        questiondetails_tv_Answer.setText(Html.fromHtml(HtmlStr));
        // An empty outline hides the outline line entirely rather than showing a bare prefix.
        if (!mUpdateBean.getOutlines().equals("")) {
            String HtmloutlIneStr = "<font color='#ef4d3f'>[大纲考点]  </font>" + mUpdateBean.getOutlines();
            questiondetails_tv_outline.setText(Html.fromHtml(HtmloutlIneStr));
            questiondetails_tv_outline.setVisibility(View.VISIBLE);
        } else {

            questiondetails_tv_outline.setVisibility(View.GONE);
        }

        initRestoreData();
        initAnsData();
        initSelectData();
        initTitleImg();
        // Draws from whatever statistics the bean already carries, or placeholders if it has none.
        // getStaticsData redraws when the server reply arrives.
        initStaticData();
        getBiaoData();
        getStaticsData();
        initVideoData();

    }

    /**
     * Fetches statistics for this question with module_type 1. Only a reply with code "200" is
     * used, and errors are ignored, so the placeholders stay.
     */
    public void getStaticsData() {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("module_type", "1");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/statQuestion", QuestionDataStaticSetListBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionDataStaticSetListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that dispose in onDestroy cancels the request if the fragment
                        // goes away first.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QuestionDataStaticSetListBean mStatics) {
                        if (mStatics.getCode().equals("200")) {
                            if (mStatics != null && mStatics.getData() != null && mStatics.getData().size() > 0) {
                                for (int i = 0; i < mStatics.getData().size(); i++) {
                                    // Only the entry whose question_id equals this question's is
                                    // stored on the bean; other entries in the reply are ignored.
                                    if (mStatics.getData().get(i).getQuestion_id().equals(mUpdateBean.getQuestion_id())) {

                                        mUpdateBean.setmStaticsData(mStatics.getData().get(i));
                                        initStaticData();

                                    }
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

    /**
     * Builds the statistics line, the difficulty stars and the four icon states from the bean's
     * statistics, or question-mark placeholders when none are loaded. It runs again after every
     * change to those statistics, so it clears and rebuilds the difficulty row each time.
     */
    public void initStaticData() {

        if (mUpdateBean.getmStaticsData() != null) {
            Double mdouble = (double) 0;
            String mProportion = "0";
            // Overall correct rate as a percentage. For 30 right and 10 wrong, 30*100/40 = 75.0.
            // With no answers at all the rate stays 0, which later gives the hardest rating.
            if ((mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) > 0) {
                mdouble = (double) (mUpdateBean.getmStaticsData().getRight_count() * 100) / (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count());
                mProportion = CommonUtil.getNumber(mdouble);
            }
            mQuestionCommentBtn.setText(mUpdateBean.getmStaticsData().getComment_count() + "评论");
            String tongji_pattern = "";

            // ColorPhrase colours the personal figures in braces. They get the answer-prefix
            // colour when the overall rate is greater than the personal rate, and the second
            // colour otherwise. With 75% overall and 3 right out of 4 personal answers (75%), the
            // rates are equal, so the second colour is used.
            if ((mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()) > 0) {
                tongji_pattern = "统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答" + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + mUpdateBean.getmStaticsData().getRight_count() + "次，正确率" + mProportion + "%，本人作答{" + (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()) + "}次，对{" + mUpdateBean.getmStaticsData().getAnswer().getRight_count() + "}次，正确率{" + CommonUtil.getNumber((double) (mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100) / (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count())) + "%}";
                if (mdouble > (double) (mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100) / (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count())) {
                    CharSequence chars
                            = ColorPhrase.from(tongji_pattern).withSeparator("{}").innerColor(0xffef4d3f).outerColor(0xFF000000).format();
                    mQuestionStaticsView.setText(chars);
                } else {
                    CharSequence chars
                            = ColorPhrase.from(tongji_pattern).withSeparator("{}").innerColor(0xFF5EAE06).outerColor(0xFF000000).format();
                    mQuestionStaticsView.setText(chars);
                }


            } else {
                // With no personal answers, the braces hold question marks, always in the first
                // colour.
                tongji_pattern = "统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答" + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + mUpdateBean.getmStaticsData().getRight_count() + "次，正确率" + mProportion + "%，本人作答{?}次，对{?}次，正确率{?%}";
                CharSequence chars
                        = ColorPhrase.from(tongji_pattern).withSeparator("{}").innerColor(0xffef4d3f).outerColor(0xFF000000).format();
                mQuestionStaticsView.setText(chars);

            }
            // Cleared first because this method runs many times; without it, a new label and new
            // stars would be appended on every call.
            mQuestionDiffView.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            mQuestionDiffView.addView(textView);
            // A higher correct rate means an easier question: above 95 gives one star, above 80
            // two, above 60 three, above 30 four, otherwise five. For 75.0 the rating is 3, so the
            // loop adds three yellow stars and two gray ones.
            int rating = 1;
            if (mdouble > 95) {
                rating = 1;
            } else if (mdouble > 80) {
                rating = 2;
            } else if (mdouble > 60) {
                rating = 3;
            } else if (mdouble > 30) {
                rating = 4;
            } else {
                rating = 5;
            }

            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                if (i < rating) {
                    imageView.setImageResource(R.drawable.icon_star_yellow);
                } else {
                    imageView.setImageResource(R.drawable.icon_star_gary);
                }
                mQuestionDiffView.addView(imageView);
            }
            // Each flag is 0 for not done; any other value selects the pressed icon.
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
            // Placeholder state before statistics arrive. The four icons keep whatever images they
            // had.
            mQuestionCommentBtn.setText("?评论");
            String tongji_pattern = "统计：本题?人收藏，全部考生作答?次，对?次，正确率?%，本人作答?次，对?次，正确率?%";

            mQuestionStaticsView.setText(tongji_pattern);

            mQuestionDiffView.removeAllViews();

            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：?");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            mQuestionDiffView.addView(textView);

        }


    }

    /**
     * media_img holds a comma-separated list, and an empty value hides the video area. Each entry
     * becomes a ViewPager page through QuestionVideoViewpagerAdapter. With two or more entries,
     * the CirclePoint dots are sized to the count and follow scrolling.
     */
    public void initVideoData() {
        if (mUpdateBean.getMedia_img().equals("")) {
            mRelQuestionVideoView.setVisibility(View.GONE);

        } else {
            mRelQuestionVideoView.setVisibility(View.VISIBLE);
            try {
                // The dots are cleared first and rebuilt only for more than one entry, so a single
                // video shows no indicator.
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
                        // The question id is parsed as a long. A non-numeric id throws into the
                        // catch, leaving the pager without an adapter.
                        QuestionVideoViewpagerAdapter mQuestionVideo = new QuestionVideoViewpagerAdapter(mContext, strVideo, Long.parseLong(mUpdateBean.getQuestion_id()), 2, "10");
                        viewpager_question_video.setAdapter(mQuestionVideo);
                        // Captured for the listener, which forwards scroll offsets only when there
                        // is more than one page.
                        int cpiff = strVideo.length;
                        viewpager_question_video.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                if (cpiff > 1) {
                                    circlepoint.setonPageScrolled(position, positionOffset, positionOffsetPixels);
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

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
     * The eight icon setters from here on each swap one button image between its default and
     * pressed drawable. initStaticData, onClick and onEventMainThread choose among them.
     */
    public void noNoteimg() {
        questiondetails_btn_edit.setImageResource(R.drawable.nimgdefault);
    }

    public void haveNoteimg() {
        questiondetails_btn_edit.setImageResource(R.drawable.nimgpress);
    }

    public void havaCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgpress);
    }

    public void noCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgdefault);
    }

    public void noParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgdefault);
    }

    public void haveParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgpress);
    }

    public void noCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgdefault);
    }

    public void havaCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgpress);
    }

    /**
     * Fetches this question's labels. On code "200" the list is drawn and the more-columns view
     * opens the label popup over that list. Any other code, or an error, shows the question-mark
     * placeholder and removes the chips.
     */
    public void getBiaoData() {

        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/label", BiaoqianBeab.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BiaoqianBeab>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BiaoqianBeab mBiaoqianBeab) {
                        if (mBiaoqianBeab.getCode().equals("200")) {
                            List<BiaoqianBeab.DataBean> mList = mBiaoqianBeab.getData();
                            initBiaoQianData(mList);
                            // The listener captures this reply's list, so the popup always starts
                            // from the list fetched here.
                            mBiaoMoreView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showlog(mList, v);

                                }
                            });
                        } else {
                            mBiaoTxtView.setText("标签：？");
                            mRadioView.removeAllViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBiaoTxtView.setText("标签：？");
                        mRadioView.removeAllViews();
                    }


                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * The first entry's count decides the layout. Below 3, a single prompt chip invites adding a
     * label. Otherwise up to the first three entries are read and only those with count 3 or more
     * become chips.
     */
    public void initBiaoQianData(List<BiaoqianBeab.DataBean> dataBiao) {
        if (dataBiao != null && dataBiao.size() > 0) {
            mBiaoTxtView.setText("标签：");
            mRadioView.removeAllViews();
            if (dataBiao.get(0).getCount() < 3) {
                View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                bqview.setBackgroundResource(R.drawable.gray_deek_round_bg);
                bqview.setTextColor(mContext.getResources().getColor(R.color.font_back));
                bqview.setText("点击为本题添加标签");
                bqview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showlog(dataBiao, v);
                    }
                });
                mRadioView.addView(bqview);

            } else {
                // Stops after the first three entries even if later ones qualify. Entries within
                // those three with a count below 3 are skipped, so fewer than three chips may
                // appear.
                for (int i = 0; i < 3 && i < dataBiao.size(); i++) {
                    if (dataBiao.get(i).getCount() >= 3) {
                        View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                        TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;

                        // Each chip shows the label and its count, for example "name 5", in the
                        // colour string the server sent. Color.parseColor throws on a string it
                        // cannot parse.
                        bqview.setText(dataBiao.get(i).getLabel() + " " + dataBiao.get(i).getCount());
                        bqview.setTextColor(Color.parseColor(dataBiao.get(i).getColor()));
                        bqview.setLayoutParams(params);
                        bqview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                showlog(dataBiao, v);

                            }
                        });
                        mRadioView.addView(bqview);
                    }
                }
            }

        } else {
            mRadioView.removeAllViews();
            mBiaoTxtView.setText("标签：？");
        }
    }

    /**
     * Opens LabelPopWindow over the given list. When the popup reports back, the returned list is
     * redrawn, and the ids whose user_label is "1" are joined with commas, for example "4,9", and
     * posted. A null or empty list skips the post, while a list with no user labels posts an empty
     * id string.
     */
    public void showlog(List<BiaoqianBeab.DataBean> dataBiao, View v) {
        new XPopup.Builder(getActivity())
                .asCustom(new LabelPopWindow(getActivity(), dataBiao, new BiaoqianInterface() {
                    @Override
                    public void mBiaoianLinster(List<BiaoqianBeab.DataBean> dataBiao, boolean isTrue) {
                        initBiaoQianData(dataBiao);
                        StringBuilder sb = new StringBuilder();
                        List<String> lsit = new ArrayList<>();
                        if (dataBiao != null && dataBiao.size() > 0) {
                            for (int i = 0; i < dataBiao.size(); i++) {
                                if (dataBiao.get(i).getUser_label().equals("1")) {
                                    lsit.add(dataBiao.get(i).getId());
                                }
                            }
                            if (lsit != null && lsit.size() > 0) {
                                for (int j = 0; j < lsit.size(); j++) {
                                    sb.append(lsit.get(j));
                                    // A comma goes only between ids, never after the last one.
                                    if (j < lsit.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                            }
                            postBiaoqianData(mUpdateBean.getQuestion_id() + "", sb.toString(), dataBiao);
                        }


                    }
                }))
                .show();

    }

    /**
     * Posts the user's label ids for the question. The reply is not inspected and failures are
     * silent.
     */
    public void postBiaoqianData(String question_id, String label_id, List<BiaoqianBeab.DataBean> dataBiao) {
        HttpParams params = new HttpParams();
        params.put("question_id", question_id);
        params.put("label_id", label_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/userLabel", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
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

    /**
     * With no title image the view is hidden. Otherwise Glide loads the image, the target resizes
     * the view, and a tap opens the XPopup image viewer on the same URL.
     */
    public void initTitleImg() {
        if (TextUtils.isEmpty(mUpdateBean.getTitle_img())) {
            mTitleImg.setVisibility(View.GONE);
        } else {
            mTitleImg.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(mUpdateBean.getTitle_img())
                    .listener(new RequestListener<Drawable>() {
                        // Returning true from onLoadFailed tells Glide the failure has been handled,
                        // so a failed load shows nothing. The loaded image is set here and then
                        // passed on to the target for sizing.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            mTitleImg.setImageDrawable(resource);
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (resource != null) {
                                float width = resource.getIntrinsicWidth();
                                float height = resource.getIntrinsicHeight();

                                // Before layout the view width is 0, so the screen width is used
                                // in its place.
                                float ivWidth = mTitleImg.getWidth();
                                if (ivWidth == 0) {
                                    ivWidth = mTitleImg.getResources().getDisplayMetrics().widthPixels;
                                }

                                // The height follows the image's aspect ratio. A 1000 by 3000
                                // image shown 1080 px wide needs 3240 px, which is under the
                                // limit, so the height becomes MATCH_PARENT.
                                int ivHeight = (int) (height / width * ivWidth);

                                ViewGroup.LayoutParams lp = mTitleImg.getLayoutParams();
                                // At 4096 px or more, the height is pinned at 4090 and the image
                                // is centre-cropped to fit.
                                if (ivHeight >= 4096) {
                                    lp.height = 4090;
                                    mTitleImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                }

                                mTitleImg.setLayoutParams(lp);
                            }
                        }
                    });
            mTitleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new XPopup.Builder(mContext).enableDrag(false)
                            .asImageViewer(mTitleImg, mUpdateBean.getTitle_img(), new ImageLoaderUtils())
                            .show();

                }
            });
        }

    }

    /**
     * Builds the option list adapter over the bean's option objects. Selection and results are
     * shown by changing an option's type and calling notifyDataSetChanged.
     */
    public void initSelectData() {//初始化选择数据
        // Colours the submit button for any selection already present, before the first tap.
        idSelected();
        mAdapter = new CommAdapter<QuestionBean.DataBean.OptionBean>(mUpdateBean.getOption(), mContext, R.layout.layout_option_item) {
            @Override
            protected void convert(com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder vHolder, QuestionBean.DataBean.OptionBean optionBean, int position) {

                TextView tv_content = (TextView) vHolder.getView(R.id.QuestionOptions_item_tv_content);

                ImageView img_select = (ImageView) vHolder.getView(R.id.QuestionOptions_item_img_select);

                tv_content.setText(optionBean.getKey() + "." + optionBean.getTitle());
                String type = optionBean.getType();
                // Every branch sets the same text colour; only the icon differs by type.
                if (type.equals("2")) {
                    tv_content.setTextColor(SubjectQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.select_green);
                } else if (type.equals("3")) {
                    tv_content.setTextColor(SubjectQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.select_red);
                } else if (type.equals("4")) {
                    tv_content.setTextColor(SubjectQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.no_select_red);
                } else if (type.equals("1")) {
                    tv_content.setTextColor(SubjectQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.select_black);
                } else {

                    tv_content.setTextColor(SubjectQuestionFragment.this.mContext.getResources().getColor(R.color.font_back));
                    img_select.setImageResource(R.drawable.no_select);
                }
            }
        };
        mQuestionListView.setAdapter(mAdapter);
        mQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // In test mode outside normal mode, taps always reach doSelectOption, which
                // records the answer. Otherwise taps require that no answer is recorded yet, so
                // options are frozen once the result has been shown.
                if ((mUpdateBean.getmDoNormal() != 1 && ((Boolean) SPUtils.get(mContext, ConfigUtils.isTestMode, false)))
                        || mUpdateBean.getOwnerAnswer().equals("")) {

                    doSelectOption(position);
                    // notifyDataSetChanged redraws every row from the changed types, so more than
                    // one row can change after a single tap.
                    mAdapter.notifyDataSetChanged();
                    // Re-evaluated after each tap so that the submit button colour tracks how many
                    // options are picked.
                    idSelected();
                }

            }
        });

    }

    /**
     * Counts options whose type is set and not "0". A question of type "1" needs one such option
     * to give the submit button the active colour; other types need at least two. Result types 2
     * to 4 count as well, so an answered question also shows the active colour.
     */
    public void idSelected() {
        //判断选项的条数和默认选项的
        if (mUpdateBean.getOption() != null && mUpdateBean.getOption().size() > 0) {
            int type = 0;
            for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                if (mUpdateBean.getOption().get(i).getType() != null && !mUpdateBean.getOption().get(i).getType().equals("0")) {
                    type += 1;
                }
            }
            //假如是单选
            if (mUpdateBean.getType().equals("1")) {
                if (type > 0) {
                    submitview.setBackgroundColor(mContext.getResources().getColor(R.color.toolbar_start_color));
                } else {
                    submitview.setBackgroundColor(mContext.getResources().getColor(R.color.sumitcolor));
                }

            } else {
                if (type > 1) {
                    submitview.setBackgroundColor(mContext.getResources().getColor(R.color.toolbar_start_color));
                } else {
                    submitview.setBackgroundColor(mContext.getResources().getColor(R.color.sumitcolor));
                }
            }
        }
    }

    /**
     * Applies a tap at the given option index. In test mode outside normal mode, the answer is
     * scored on every tap; otherwise only the pick marks change and scoring waits for submit. An
     * answer longer than one character once commas are removed means several options may be
     * picked, so taps toggle; otherwise a tap replaces the single pick.
     */
    public void doSelectOption(int position) {
        if (((Boolean) SPUtils.get(mContext, ConfigUtils.isTestMode, false)) && mUpdateBean.getmDoNormal() != 1) {
            if (mUpdateBean.getAnswer().replaceAll(",", "").length() > 1) {
                // Multiple answers: toggle, then rebuild the owner answer from every picked key in
                // list order. Picking A and C gives "A,C", which matches an answer of "A,C" and
                // sets isRight to 1. Clearing all picks resets the owner answer to empty and
                // isRight to 0.
                mUpdateBean.getOption().get(position).setType("1".equals(mUpdateBean.getOption().get(position).getType()) ? "0" : "1");
                String ownerans = "";
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                        ownerans += mUpdateBean.getOption().get(i).getKey();
                        ownerans += ",";
                    }
                }
                if (!TextUtils.isEmpty(ownerans)) {
                    // Removes the trailing comma that the loop leaves.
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
                int count = 0;
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                        count += 1;
                    }
                }
                if (count > 0) {
                    // Tapping the current pick clears it and the owner answer. Tapping another
                    // option clears all picks, picks that one, and scores by comparing its key
                    // with the whole answer.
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
                    // With no current pick, this tap becomes the recorded answer at once.
                    mUpdateBean.getOption().get(position).setType("1");
                    mUpdateBean.setOwnerAnswer(mUpdateBean.getOption().get(position).getKey());
                    if (mUpdateBean.getOption().get(position).getKey().equals(mUpdateBean.getAnswer())) {
                        mUpdateBean.setIsRight(1);
                    } else {
                        mUpdateBean.setIsRight(0);
                    }
                }


            }
        } else {
            // Normal mode only changes marks; doPushAnsData builds and scores the answer on
            // submit.
            if (mUpdateBean.getAnswer().replaceAll(",", "").length() > 1) {
                mUpdateBean.getOption().get(position).setType("1".equals(mUpdateBean.getOption().get(position).getType()) ? "0" : "1");
            } else {
                for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                    mUpdateBean.getOption().get(i).setType("0");
                }
                mUpdateBean.getOption().get(position).setType("1");
            }


        }


    }

    /**
     * Shows the explanation with its six-character bracketed prefix in redColors. Each bracketed
     * verdict such as "（A对）" or "（B错）" is set bold in blackColors; style 1 is bold, and size 0
     * leaves the text size unchanged.
     */
    public void initAnsData() {//加载答案解析

        String daan = "[答案解析] " + mUpdateBean.getExplain();
        SpannableStringBuilder spanBuilder_answer = new SpannableStringBuilder(daan);
        spanBuilder_answer.setSpan(new TextAppearanceSpan(null, 0, 0, redColors, null), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The dot before the letters takes one character. In "（A对）" the dot takes the bracket and
        // the starred bracket class takes nothing, and the lazy tail stops at the first closing
        // bracket.
        String r = "[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]";
        Pattern p = Pattern.compile(r);
        Matcher m = p.matcher(daan);
        while (m.find()) {
            spanBuilder_answer.setSpan(new TextAppearanceSpan(null, 1, 0, blackColors, null), m.start(0), m.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        String r1 = "[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]";
        Pattern p1 = Pattern.compile(r1);
        Matcher m1 = p1.matcher(daan);
        while (m1.find()) {
            spanBuilder_answer.setSpan(new TextAppearanceSpan(null, 1, 0, blackColors, null), m1.start(0), m1.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        questiondetails_tv_contents.setText(spanBuilder_answer);


    }

    /**
     * Splits the restore text on the literal marker [$delimiter$] and shows only the first part,
     * with a bracketed prefix, through getRestoreStr with image type 1. An empty restore leaves
     * both views as inflated, and any exception is printed and swallowed.
     */
    public void initRestoreData() {//加载大纲内容
        try {
            if (!TextUtils.isEmpty(mUpdateBean.getRestore())) {
                String strs[] = mUpdateBean.getRestore().split("\\[\\$delimiter\\$\\]");
                questiondetails_tv_content_ques1.setVisibility(View.GONE);
                questiondetails_tv_content_ques.setVisibility(View.VISIBLE);
                getRestoreStr("[大纲还原] " + strs[0], questiondetails_tv_content_ques, mUpdateBean.getNumber(), 1);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Turns page references in the text into tappable links, each followed by an icon. The regex
     * takes an opening bracket, optional Han characters, P, digits, an optional dash range and a
     * closing bracket, for example "（P12-15）". Each match gets an image URL and an inserted "&"
     * that a StickerSpan draws as the icon. Tapping a match opens all URLs in a viewer at that
     * match's position.
     */
    public void getRestoreStr(String str, TextView mTextV, String number, int type) {
        String regex = "[\\(（]([\\u4E00-\\u9FA5]+)?P[0-9]+(-P?([0-9]+)?)?+[\\)）]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        ColorStateList redColors = mContext.getResources().getColorStateList(R.color.question_red_color);
        ColorStateList blackColors = mContext.getResources().getColorStateList(R.color.black);
        String url = "";
        // Only type 1 has a base URL. Any other type leaves it empty and collects no images.
        switch (type) {
            case 1:
                url = HttpManageApi.restoreApi;
                break;
            default:
                break;

        }
        ArrayList<String> listImg = new ArrayList<>();

        // index counts the matches so far and is also the shift, because the matcher scans the
        // original text while each earlier "&" moves later positions right by one. In "x(P3)y(P5)"
        // the first "&" goes at 5 and the second at the original end 10 plus 1, giving
        // "x(P3)&y(P5)&".
        int index = 0;
        while (matcher.find()) {
            String mTxt = matcher.group();
            str = str.substring(0, matcher.end(0) + index) + "&" + str.substring(matcher.end(0) + index, str.length());
            switch (type) {
                case 1:
                    // The URL is built from the type's base, the stored AppId, a slash, number,
                    // the match without its outer brackets, a dash, the 1-based match order and
                    // ".jpg". So "(P3)" as the first match with number N ends in "NP3-1.jpg".
                    listImg.add(url + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + number + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");

                    break;
                default:
                    break;

            }
            index++;
        }

        // A new matcher over the rewritten text, in which each match is now directly followed by
        // its "&".
        Pattern pattern1 = Pattern.compile(regex);
        Matcher matcher2 = pattern1.matcher(str);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        // Colours the six-character bracketed prefix that initRestoreData puts in front of the
        // text.
        spanBuilder.setSpan(new TextAppearanceSpan(null, 0, 0, redColors, null), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TextPaint textPaint = mTextV.getPaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The icon height is the line's descent minus top, plus 2 px, and the width keeps the
        // drawable's aspect ratio. Both are cut to four fifths with integer division: for a 40 by
        // 40 drawable and a 30 px line, the width is 30 and the bounds are 24 by 24.
        int textFontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        int imageWidth = drawable.getIntrinsicWidth() * textFontHeight / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, imageWidth / 5 * 4, textFontHeight / 5 * 4);
        int index2 = 0;
        while (matcher2.find()) {// drawable 为设置的图片资源
            StickerSpan span = new StickerSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // 在匹配内容后插入的"&"处显示图片
            spanBuilder.setSpan(span, matcher2.end(0), matcher2.end(0) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Copied to a final local so that each click opens the viewer at its own match.
            final int finalIndex = index2;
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
            }), matcher2.start(0), matcher2.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes taps in the text to click spans. Because it is set inside
            // the loop, text without matches keeps its default movement method.
            mTextV.setMovementMethod(LinkMovementMethod.getInstance());
            index2++;
        }


        // The verdict patterns run on the rewritten text so that their positions line up with
        // spanBuilder.
        Pattern pat = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
        Matcher mat = pat.matcher(str);
        while (mat.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, 1, 0, blackColors, null), mat.start(0), mat.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        Pattern pat1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
        Matcher mat1 = pat1.matcher(str);
        while (mat1.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, 1, 0, blackColors, null), mat1.start(0), mat1.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        mTextV.setText(spanBuilder);
    }

    /**
     * Chooses which panels show. In normal mode, or with test mode off, an empty owner answer
     * shows only the submit button. A recorded answer shows the result panels, hides submit and
     * marks the options. In test mode the result panels stay hidden.
     */
    public void initSubViewData() {//加载试图控件
        boolean isTestMode = (Boolean) SPUtils.get(mContext, ConfigUtils.isTestMode, false);
        if (mUpdateBean.getmDoNormal() == 1 || !isTestMode) {
            if (mUpdateBean.getOwnerAnswer().equals("")) {
                mLineQuestionView.setVisibility(View.GONE);
                jiexi.setVisibility(View.GONE);
                relButtomLayoutView.setVisibility(View.GONE);
                submitview.setVisibility(View.VISIBLE);
            } else {
                mLineQuestionView.setVisibility(View.VISIBLE);
                jiexi.setVisibility(View.VISIBLE);
                submitview.setVisibility(View.GONE);
                relButtomLayoutView.setVisibility(View.VISIBLE);
                initSelectedAnsed();
            }

        } else {
            mLineQuestionView.setVisibility(View.GONE);
            jiexi.setVisibility(View.GONE);
            relButtomLayoutView.setVisibility(View.GONE);
            // Commas are removed first, so "A,C" counts as two letters and submit is shown. Single
            // picks in test mode are scored on tap and need no button.
            if (mUpdateBean.getAnswer().replace(",", "").length() > 1) {
                submitview.setVisibility(View.VISIBLE);
            } else {
                submitview.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Sets result types from the correct answer and the owner answer, each with commas and outer
     * spaces removed. Each letter maps to an option index as its code minus 65, so A is 0 and C is
     * 2; this relies on options being listed in key order. An owner answer of "0" skips marking.
     * An index outside the list throws and is caught, keeping any marks already made.
     */
    public void initSelectedAnsed() {
        String ans = mUpdateBean.getAnswer().replace(",", "").trim();
        String ownans = mUpdateBean.getOwnerAnswer().replace(",", "").trim();
        if (!TextUtils.equals(ownans, "0")) {
            try {
                if (ans.length() > 1) {
                    if (ownans == null || ownans.equals("")) {
                        // No owner answer: every correct option is marked 4, correct but not
                        // picked.
                        char cs[] = ans.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            mUpdateBean.getOption().get(cs[i] - 65).setType("4");
                        }
                    } else {
                        char cs[] = ans.toCharArray();
                        char owncs[] = ownans.toCharArray();
                        // For answer "AC" and pick "AB", A is set to 3 and then to 2 because it
                        // matches, and C becomes 4. B is then set to 3 and stays 3, since no
                        // correct key equals it. A correct option already at 2 is never lowered to
                        // 4.
                        for (int j = 0; j < owncs.length; j++) {
                            // Picks whose index lies beyond the option list are ignored.
                            if ((owncs[j] - 65) < mUpdateBean.getOption().size()) {
                                mUpdateBean.getOption().get(owncs[j] - 65).setType("3");

                                for (int i = 0; i < cs.length; i++) {
                                    if (mUpdateBean.getOption().get(cs[i] - 65).getKey().trim().equals(mUpdateBean.getOption().get(owncs[j] - 65).getKey().trim())) {
                                        mUpdateBean.getOption().get(cs[i] - 65).setType("2");
                                    } else {
                                        if (!mUpdateBean.getOption().get(cs[i] - 65).getType().equals("2")) {
                                            mUpdateBean.getOption().get(cs[i] - 65).setType("4");
                                        }

                                    }
                                }
                            }

                        }

                    }
                } else {
                    // Single answer: the correct option is marked 2 when something was picked, or
                    // 4 when nothing was. A differing pick is marked 3.
                    char cs[] = ans.toCharArray();
                    if (ownans == null || ownans.equals("")) {
                        mUpdateBean.getOption().get(cs[0] - 65).setType("4");
                    } else {
                        mUpdateBean.getOption().get(cs[0] - 65).setType("2");
                        if (!TextUtils.equals(ans, ownans)) {
                            char owncs[] = ownans.toCharArray();
                            if ((owncs[0] - 65) < mUpdateBean.getOption().size()) {
                                mUpdateBean.getOption().get(owncs[0] - 65).setType("3");

                            }
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Records the chosen options as a comma-joined, trimmed key list and compares it, with commas
     * dropped, to the correct answer. The local personal right or wrong count is raised by one so
     * the statistics line updates without a new fetch. Without loaded statistics that count is
     * skipped. Nothing is recorded when no option is chosen.
     */
    public void doPushAnsData() {
        List<QuestionBean.DataBean.OptionBean> option = mUpdateBean.getOption();
        String ownAns = "";
        int count = 0;
        if (option != null && option.size() > 0) {
            for (int i = 0; i < option.size(); i++) {
                if (option.get(i).getType() != null && option.get(i).getType().equals("1")) {
                    if (!TextUtils.isEmpty(ownAns)) {
                        ownAns = ownAns + ",";
                    }
                    ownAns += option.get(i).getKey().trim();
                    count++;
                }
            }
            if (count == 0) {
                Toast.makeText(mContext, "请选择答案", Toast.LENGTH_SHORT).show();
            } else {
                mUpdateBean.setOwnerAnswer(ownAns);

                // Commas are removed before comparing, so the picks must give the same keys in the
                // same order as the answer. Picks are collected in list order.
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

                // Redraws at once, so the personal rate and its colour reflect this attempt.
                initStaticData();


            }

        }


    }

    /**
     * 提交收藏与取消收藏,0：取消收藏，1：收藏
     *
     * @param type 0：取消收藏，1：收藏
     */
    private void submitFavorites(int type) {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("operation", type + "");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/collection", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // This subscription is not added to the disposables, so dispose in onDestroy
                    // does not cancel it.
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
     * Dispatches by view id. The write-comment, my-comment and praise buttons open
     * PublicCommentActivity or CommentListActivity with module_type 1 and different flag values.
     * Collect, comment count and note need loaded statistics and otherwise show a wait message.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_comment://写评论
                intent = new Intent(getActivity(), PublicCommentActivity.class);
                intent.putExtra("obj_id", mUpdateBean.getQuestion_id() + "");
                intent.putExtra("module_type", "1");
                intent.putExtra("nickName", "写评论");
                startActivity(intent);
                break;
            case R.id.questiondetails_btn_centerMsg://我的评论
                Intent centerMsgintent = new Intent(getActivity(), CommentListActivity.class);
                centerMsgintent.putExtra("obj_id", mUpdateBean.getQuestion_id() + "");
                centerMsgintent.putExtra("module_type", "1");
                centerMsgintent.putExtra("flag", 8);
                startActivity(centerMsgintent);
                break;
            case R.id.questiondetails_btn_collect://收藏
                // Collecting updates the icon, flag and count right away, before the request
                // returns, and redraws the statistics. The count never drops below zero.
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                } else {
                    if (mUpdateBean.getmStaticsData().getIs_collection() == 0) {//收藏
                        submitFavorites(1);
                        havaCollectimg();
                        AlertToast("收藏成功！");
                        mUpdateBean.getmStaticsData().setIs_collection(1);
                        mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() + 1);
                    } else {//取消收藏
                        submitFavorites(0);
                        noCollectimg();
                        AlertToast("取消收藏成功！");
                        mUpdateBean.getmStaticsData().setIs_collection(0);
                        if (mUpdateBean.getmStaticsData().getCollection_count() > 0) {
                            mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() - 1);
                        }
                    }
                    initStaticData();
                }

                break;
            case R.id.questiondetails_btn_commentNum://显示评论列表
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                    break;
                }
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", mUpdateBean.getQuestion_id() + "");
                commentListintent.putExtra("module_type", "1");

                // The is_comment and is_praise flags are passed on as booleans, with 1 meaning
                // true.
                if (mUpdateBean.getmStaticsData().getIs_comment() == 1) {
                    commentListintent.putExtra("havecomment", true);
                } else {
                    commentListintent.putExtra("havecomment", false);
                }
                if (mUpdateBean.getmStaticsData().getIs_praise() == 1) {
                    commentListintent.putExtra("haveparsecomment", true);
                } else {
                    commentListintent.putExtra("haveparsecomment", false);
                }
                commentListintent.putExtra("flag", 1);
                startActivity(commentListintent);
                break;
            case R.id.questiondetails_btn_edit://笔记
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                } else {
                    // Without a note, an empty editor opens; with one, getNoteData fetches the
                    // text first.
                    if (mUpdateBean.getmStaticsData().getIs_note() == 0) {
                        Intent i = new Intent(mContext, NoteNewActivity.class);
                        i.putExtra("question_id", mUpdateBean.getQuestion_id());
                        i.putExtra("notestr", "");
                        i.putExtra("noteStatus", mUpdateBean.getmStaticsData().getIs_note() + "");
                        startActivity(i);
                    } else {
                        getNoteData();
                    }
                }
                break;
            case R.id.questiondetails_btn_zantong:
                Intent zanintent = new Intent(getActivity(), CommentListActivity.class);
                zanintent.putExtra("obj_id", mUpdateBean.getQuestion_id() + "");
                zanintent.putExtra("module_type", "1");
                zanintent.putExtra("flag", 9);
                startActivity(zanintent);
                break;
            case R.id.submitview://提交选项答案
                // Stops here when nothing is picked. A multiple-answer question also needs at
                // least two picks.
                if (mUpdateBean.getOption() != null && mUpdateBean.getOption().size() > 0) {
                    int count = 0;
                    for (int i = 0; i < mUpdateBean.getOption().size(); i++) {
                        if (mUpdateBean.getOption().get(i).getType().equals("1")) {
                            count += 1;
                        }
                    }
                    if (count == 0) {
                        AlertToast("请选择答案");
                        return;
                    } else {
                        if (mUpdateBean.getAnswer().replaceAll(",", "").toString().length() > 1) {
                            if (count < 2) {
                                AlertToast("此题为多选题");
                                return;
                            }
                        }
                    }
                }
                // In normal mode, or with test mode off: score locally, switch panels, redraw the
                // options with their result types, then post. The order matters because
                // submitAnswered sends the owner answer and isRight that doPushAnsData has just
                // set.
                if (mUpdateBean.getmDoNormal() == 1 || !((Boolean) SPUtils.get(mContext, ConfigUtils.isTestMode, false))) {
                    doPushAnsData();
                    initSubViewData();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    submitAnswered();
                } else {
                    // In test mode answers are already scored on tap, so this branch only warns
                    // when no option carries a type.
                    int count = 0;
                    if (mUpdateBean.getOption() != null && mUpdateBean.getOption().size() > 0) {

                        for (int j = 0; j < mUpdateBean.getOption().size(); j++) {
                            if (!mUpdateBean.getOption().get(j).getType().equals("0") && !TextUtils.isEmpty(mUpdateBean.getOption().get(j).getType())) {
                                count++;
                            }
                        }
                    }
                    if (count <= 0) {
                        ToastUtil.toastShortMessage("请选择选项！");
                    }
                }


                break;
            case R.id.tv_correction://错误纠正
                Intent errorIntent = new Intent(getActivity(), ErrorCorrectionActivity.class);
                errorIntent.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                startActivity(errorIntent);
                break;
        }
    }

    /**
     * Fetches the saved note. The server message is always shown as a toast. On code "200", a
     * NotePopWindow shows the content, and its edit action opens NoteNewActivity with that text.
     */
    public void getNoteData() {
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("question_id", mUpdateBean.getQuestion_id() + "");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/getNote", NoteBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NoteBean mNoteBean) {
                        ToastUtil.toastShortMessage(mNoteBean.getMessage());
                        if (mNoteBean.getCode().equals("200")) {
                            NotePopWindow mNotePopWindow = new NotePopWindow(getActivity(), mNoteBean.getData().getContent());
                            new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                                    .asCustom(mNotePopWindow)
                                    .show();
                            // The listener is attached after show. When tapped, it reads the note
                            // status from the loaded statistics.
                            mNotePopWindow.setmNoteListener(new NoteListener() {
                                @Override
                                public void onDoClick() {
                                    Intent i = new Intent(mContext, NoteNewActivity.class);
                                    i.putExtra("question_id", mUpdateBean.getQuestion_id());
                                    i.putExtra("notestr", mNoteBean.getData().getContent());
                                    i.putExtra("noteStatus", mUpdateBean.getmStaticsData().getIs_note() + "");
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

    /**
     * Unregisters from the same activity-scoped bus used in initViews and disposes the requests
     * that were tracked with addDisposable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(getActivity()).unregister(SubjectQuestionFragment.this);
        dispose();
    }

    /**
     * Posts this question's owner answer and isRight; it is called only after doPushAnsData has
     * set them. The reply is ignored and the subscription is not tracked.
     */
    private void submitAnswered() {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id() + "");
        params.put("answer", mUpdateBean.getOwnerAnswer().trim() + "");
        params.put("is_right", mUpdateBean.getIsRight() + "");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/answer", String.class, params)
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
     * Note events are plain strings keyed by question id; for example, "notesave" with id 123
     * gives "notesave123". Each event updates the is_note flag and its icon. It writes to the
     * loaded statistics object, so it relies on getStaticsData having stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
        if (onEveStr.equals("notesave" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(1);
            haveNoteimg();
        }
        if (onEveStr.equals("noteclear" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(0);
            noNoteimg();

        }
    }


}
