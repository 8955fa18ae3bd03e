/*
 * Shows one answered question from an answer sheet and its analysis, built from the serialized
 * QuestionBean.DataBean and the strings passed in the fragment arguments. initViews reads those
 * arguments and registers with the activity-scoped EventBus, then initDataView fills every view in
 * one pass. It marks each option from the answer letters, rates difficulty from the right and
 * wrong counts, and styles the answer, explanation and outline text with spans. getRestoreStr
 * turns page markers in the restore text into tappable image icons that open a viewer. Taps on
 * three summary layouts are only posted as string events for other subscribers in the activity
 * scope to handle.
 */
package com.telnenix.master.activity.questionsheet.estimater.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.questionsheet.adapter.QuestionVideoViewpagerAdapter;
import com.telnenix.master.activity.questionsheet.estimater.adapter.SubCeshiDaAdapter;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.popwondow.EnglishPopwindow;
import com.telnenix.master.utils.ColorPhrase;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StickerSpan;
import com.telnenix.master.utils.interfaceIml.DomoIml;
import com.telnenix.master.widget.CirclePoint;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.TextClick;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view it touches is bound and filled once in initDataView; the only later work happens in
 * click listeners, which read mDataBean and exam_id as they stood at creation.
 */
public class SubjectQuestionFragment extends BaseFragment {

    private TextView btn_comment;
    private RelativeLayout relgufentj;
    private RelativeLayout relgufenpm;
    private RelativeLayout relgufenlb;
    private QuestionBean.DataBean mDataBean;
    private String exam_id;
    private String total;
    /**
     * Icon drawn after each page marker in getRestoreStr. One instance is shared by every
     * StickerSpan, so all icons get the bounds set by the most recent getRestoreStr call.
     */
    private Drawable drawable;
    TextView cat;
    private double lastx;
    private double lastY;

    /**
     * When true, initDataView hides relgufentj and relgufenpm; relgufenlb stays visible either
     * way.
     */
    boolean isTestEntrance;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_subda_item;
    }

    @Override
    protected void initViews(ViewHolder holder, View root) {
        // Must pair with the unregister in onDestroy. Without it the activity-scoped bus would
        // keep a reference to this fragment.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // The reference wraps the field itself, so this loads the resource only while the field is
        // still null. A non-null drawable is kept as is.
        WeakReference<Drawable> mWeak = new WeakReference<Drawable>(drawable);
        if (mWeak.get() == null) {
            drawable = getActivity().getResources().getDrawable(R.drawable.huanyuan);
        } else {
            drawable = mWeak.get();
        }
        // All four values must be set before initDataView runs, because the views and the click
        // listeners read them. getArguments() must not be null here.
        mDataBean = (QuestionBean.DataBean) getArguments().getSerializable("questionBean");
        exam_id = getArguments().getString("exam_id");
        total = getArguments().getString("total");
        isTestEntrance = getArguments().getBoolean("isTestEntrance", false);
        initDataView(holder);
    }

    /**
     * Binds all views through the holder and fills them from mDataBean. Everything after the click
     * listeners sits inside one try block, so an exception part way through leaves the remaining
     * views in their layout state and only prints the trace.
     */
    public void initDataView(ViewHolder holder) {
        RelativeLayout engitem = (RelativeLayout) holder.get(R.id.engitem);
        TextView questiontype = (TextView) holder.get(R.id.questiontype);
        TextView currenttxt = (TextView) holder.get(R.id.currenttxt);
        cat = (TextView) holder.get(R.id.cat);
        btn_comment = (TextView) holder.get(R.id.btn_comment);
        relgufentj = (RelativeLayout) holder.get(R.id.relgufentj);
        relgufenpm = (RelativeLayout) holder.get(R.id.relgufenpm);
        relgufenlb = (RelativeLayout) holder.get(R.id.relgufenlb);

        // Visibility is set both ways so a recycled view never keeps the other state.
        if (isTestEntrance){
            relgufentj.setVisibility(View.GONE);
            relgufenpm.setVisibility(View.GONE);
        }else {
            relgufentj.setVisibility(View.VISIBLE);
            relgufenpm.setVisibility(View.VISIBLE);
        }

        // Only type "10" shows engitem, the cat button and the number/total counter. Every other
        // type hides engitem and cat.
        if (mDataBean.getType().equals("10")) {


            engitem.setVisibility(View.VISIBLE);

            //当前题数
            cat.setVisibility(View.VISIBLE);
            try {
                ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.font_gray);
                // Builds text such as "3/20": the number part (0..1) gets a 20dp size, the slash
                // stays unstyled and the total part (2..4) is drawn in font_gray.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(mDataBean.getNumber() + "/" + total);
                // The size comes from CommonUtil.dip2px, which hands TextAppearanceSpan a pixel
                // value computed from 20 dp.
                spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, CommonUtil.dip2px(getActivity(), 20.0f), null, null),
                        0, mDataBean.getNumber().length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The span starts after "number/", so the slash itself keeps the default
                // appearance.
                spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null),
                        (mDataBean.getNumber() + "/").length(),
                        (mDataBean.getNumber() + "/" + total).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                currenttxt.setText(spannableString);

            } catch (Exception e) {
            }

            questiontype.setText(mDataBean.getEnglish_item().getSmall_question_type() + mDataBean.getEnglish_item().getText());

            // Opens a popup with the English item's material; moveUpToKeyboard(false) keeps the
            // popup from shifting when a keyboard appears.
            cat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EnglishPopwindow mEnglishPopwindow = new EnglishPopwindow(getActivity(), mDataBean.getEnglish_item().getMaterial());
                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                            .asCustom(mEnglishPopwindow).show();
                }
            });

        } else {
            cat.setVisibility(View.GONE);
            engitem.setVisibility(View.GONE);
        }


        TextView questiondetails_tv_childTitle = (TextView) holder.get(R.id.questiondetails_tv_childTitle);
        TextView questiondetails_tv_title_gufen = (TextView) holder.get(R.id.questiondetails_tv_title_gufen);
        ImageView imgtitle = (ImageView) holder.get(R.id.imgtitle);
        NestedListView questiondetails_listView = (NestedListView) holder.get(R.id.questiondetails_listView);
        Button questiondetails_btn_commentNum = (Button) holder.get(R.id.questiondetails_btn_commentNum);
        LinearLayout questiondetails_layout_diff = (LinearLayout) holder.get(R.id.questiondetails_layout_diff);
        TextView questiondetails_tv_statistics = (TextView) holder.get(R.id.questiondetails_tv_statistics);
        //涉及视频部分
        RelativeLayout rl_question_video = (RelativeLayout) holder.get(R.id.rl_question_video);
        ViewPager viewpager_question_video = (ViewPager) holder.get(R.id.viewpager_question_video);
        CirclePoint circlepoint = (CirclePoint) holder.get(R.id.circlepoint);

        TextView questiondetails_tv_Answer = (TextView) holder.get(R.id.questiondetails_tv_Answer);
        TextView questiondetails_tv_outline = (TextView) holder.get(R.id.questiondetails_tv_outline);


        TextView questiondetails_tv_content_ques = (TextView) holder.get(R.id.questiondetails_tv_content_ques);


        TextView questiondetails_tv_contents = (TextView) holder.get(R.id.questiondetails_tv_contents);

        //统计
        relgufentj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only posts the tag string on the activity-scoped bus. Whatever reacts to it
                // subscribes elsewhere in that scope, since this fragment's own subscriber ignores
                // strings.
                EventBusActivityScope.getDefault(getActivity()).post("relgufentj");
            }
        });

        relgufenpm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusActivityScope.getDefault(getActivity()).post("relgufenpm");
            }
        });

        relgufenlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusActivityScope.getDefault(getActivity()).post("relgufenlb");
            }
        });

        // The module_type extra is "20" for type "10" and "5" otherwise. The comment list listener
        // below uses the same mapping, so both screens address the same thread.
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentIntent = new Intent(getActivity(), PublicCommentActivity.class);
                // Prefixing an empty string turns the question id into a String extra whatever
                // getQuestion_id returns.
                commentIntent.putExtra("obj_id", "" + mDataBean.getQuestion_id());
                if (mDataBean.getType().equals("10")){
                    commentIntent.putExtra("module_type", "20");
                }else {
                    commentIntent.putExtra("module_type","5");
                }
                commentIntent.putExtra("nickName", "写评论");
                startActivity(commentIntent);
            }
        });


        try {

            questiondetails_tv_childTitle.setText(mDataBean.getNumber() + "." + mDataBean.getTitle());
            questiondetails_tv_title_gufen.setText(mDataBean.getQuestion_type());

            // An absent or empty title image hides imgtitle. Otherwise Glide loads it, and a tap
            // opens a single-image viewer that starts from this view.
            if (mDataBean.getTitle_img() == null || mDataBean.getTitle_img().equals("")){
                imgtitle.setVisibility(View.GONE);
            }else {
                imgtitle.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mDataBean.getTitle_img()).into(imgtitle);
                imgtitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(mContext)
                                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                .setSingleSrcView(imgtitle,mDataBean.getTitle_img().toString())
                                .show();
                    }
                });
            }


            List<QuestionBean.DataBean.OptionBean> questItems = mDataBean.getOption();

            // Commas are removed so each remaining character is one option letter, e.g. "A,C"
            // becomes "AC". A letter maps to an option index as its char code minus 65, so 'A' is
            // 0 and 'C' is 2.
            String ans = mDataBean.getAnswer().replace(",", "").trim();
            String ownans = mDataBean.getOwnerAnswer().replace(",", "").trim();

            // mark each option from the correct answer and the user's answer (letters A.. map to option indices)
            if (ans.length() > 1) {

                if (ownans != null && !ownans.equals("")) {

                    char[] cs = ans.toCharArray();
                    char[] owncs = ownans.toCharArray();

                    // Multiple-answer case, traced with ans "AC" and own answer "AB". j=0 marks A
                    // "3", then A's key matches so A becomes "2" and C becomes "4". j=1 marks B
                    // "3"; A already holds "2" and is kept, and C stays "4". The result is A=2,
                    // B=3, C=4. Keys are compared rather than letters, and a correct option is
                    // only set to "2" when its key equals that of a chosen option.
                    for (int j = 0; j < owncs.length; j++) {

                        questItems.get(((int) owncs[j]) - 65).setType("3");

                        // Because a later non-matching chosen letter could otherwise overwrite a
                        // "2", the else branch only writes "4" when the option is not already "2".
                        for (int i = 0; i < cs.length; i++) {
                            if (questItems.get(((int) cs[i]) - 65).getKey().trim()
                                    .equals(questItems.get(((int) owncs[j]) - 65).getKey().trim())) {
                                questItems.get(((int) cs[i]) - 65).setType("2");
                            } else {
                                if (!questItems.get(((int) cs[i]) - 65).getType().equals("2")) {
                                    questItems.get(((int) cs[i]) - 65).setType("4");
                                }

                            }
                        }
                    }
                } else {
                    // With no own answer, every correct letter is marked "4".
                    char[] cs = ans.toCharArray();
                    for (int i = 0; i < cs.length; i++) {
                        questItems.get(((int) cs[i]) - 65).setType("4");
                    }
                }


            } else {
                // Single-answer case: the first character of ans is the correct option.
                char[] cs = ans.toCharArray();

                if (ownans != null && !ownans.equals("")) {
                    // The correct option gets "2"; if the own answer differs, its first letter's
                    // option gets "3". Without an own answer the correct option gets "4" instead.
                    questItems.get(((int) cs[0]) - 65).setType("2");
                    if (!TextUtils.equals(ans, ownans)) {
                        questItems.get(((int) (ownans.toCharArray())[0]) - 65).setType("3");
                    }
                } else {
                    questItems.get(((int) cs[0]) - 65).setType("4");
                }
            }

            // The adapter receives the same list objects whose types were just set, so it sees the
            // marks made above.
            SubCeshiDaAdapter mAdapter = new SubCeshiDaAdapter(getActivity(), questItems);
            questiondetails_listView.setAdapter(mAdapter);
            // Shows the comment count followed by a fixed label; a tap opens CommentListActivity
            // for this question.
            questiondetails_btn_commentNum.setText(mDataBean.getComment_count() + "条评论");
            questiondetails_btn_commentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                    commentListintent.putExtra("obj_id", "" + mDataBean.getQuestion_id());
                    if (mDataBean.getType().equals("10")){
                        commentListintent.putExtra("module_type", "20");
                    }else {
                        commentListintent.putExtra("module_type","5");
                    }
                    // Adds an integer "flag" extra of 11 and FLAG_ACTIVITY_NEW_TASK to the intent.
                    commentListintent.putExtra("flag", 11);

                    commentListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(commentListintent);
                }
            });

            Double mdouble = 0.0;
            String mProportion = "0";
            // The percentage is only computed when at least one answer was recorded, so there is
            // no division by zero. With none, mdouble stays 0 and mProportion stays "0".
            if (mDataBean.getRight_count() + mDataBean.getWrong_count() > 0) {
                // Right count times 100 divided by all answers; e.g. right 45 and wrong 15 give
                // 4500/60 = 75.0, which CommonUtil.getNumber formats for display.
                mdouble = Double.valueOf(mDataBean.getRight_count() * 100)
                        / (mDataBean.getRight_count() + mDataBean.getWrong_count());
                mProportion = CommonUtil.getNumber(mdouble);
            }

            //星星部分
            questiondetails_layout_diff.removeAllViews();

            TextView textView = new TextView(getActivity());
            textView.setTextSize(12);
            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
            textView.setText("难度：");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            questiondetails_layout_diff.addView(textView);
            // A lower correct rate gives more yellow stars: above 95 gives 1, above 80 gives 2,
            // above 60 gives 3, above 30 gives 4, and anything else gives 5. The 75.0 example
            // lands on 3, and no answers at all (0) gives 5.
            int rating;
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
            // Always adds five star images after the label: the first rating ones yellow, the rest
            // gray. removeAllViews above keeps repeated calls from stacking them.
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(getActivity());
                if (i < rating) {
                    imageView.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_star_yellow));
                } else {
                    imageView.setBackground(getActivity().getResources().getDrawable(R.drawable.icon_star_gary));
                }
                questiondetails_layout_diff.addView(imageView);

            }

            //统计部分
            CharSequence chars = ColorPhrase.from("统计：全部考生作答" + (mDataBean.getRight_count() + mDataBean.getWrong_count())
                    + "次，对" + mDataBean.getRight_count() + "次，正确率" + mProportion + "%")
                    .withSeparator("{}")
                    .innerColor(0xffef4d3f)
                    .outerColor(0xFF000000)
                    .format();

            questiondetails_tv_statistics.setText(chars);


            //视频部分
            if (!TextUtils.isEmpty(mDataBean.getMedia_img())){
                rl_question_video.setVisibility(View.VISIBLE);
                String[] strVideo = mDataBean.getMedia_img().split(",");
                if (strVideo!=null && strVideo.length>0){
                    // The dot indicator is only configured for two or more pages; with one page it
                    // is left unset.
                    if (strVideo.length>1){
                        circlepoint.setCount(strVideo.length);
                        circlepoint.initViewData();
                        circlepoint.invalidate();
                    }

                    // Long.parseLong throws if the question id is not numeric, and the outer catch
                    // then skips the rest of the view setup.
                    QuestionVideoViewpagerAdapter mQuestionVideo = new QuestionVideoViewpagerAdapter(getActivity(),strVideo,Long.parseLong(mDataBean.getQuestion_id()),1,"11");
                    viewpager_question_video.setAdapter(mQuestionVideo);
                    // The page count is captured in a final local so the anonymous listener can
                    // read it. Scroll progress is forwarded to the dots only when they were
                    // configured.
                    final int cpiff = strVideo.length;
                    viewpager_question_video.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (cpiff>1){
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
            }else {
                rl_question_video.setVisibility(View.GONE);
            }



            ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.app_theme_red);
            ColorStateList blackColors = getActivity().getResources().getColorStateList(R.color.black);

            // Labels such as "[正确答案]" are six characters long, which is why each label span covers
            // 0..6 and colors just the bracketed label red.
            String zhengque_txt = "[正确答案]  " + mDataBean.getAnswer().replace(",", "").trim();
            SpannableStringBuilder zhengque_txt_spanBuilder = new SpannableStringBuilder(zhengque_txt);
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end would take on its
            // style, while text inserted at its start would not.
            zhengque_txt_spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null),
                    0, 6,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            questiondetails_tv_Answer.setText(zhengque_txt_spanBuilder);

            String daan = "[答案解析]  " + mDataBean.getExplain();
            SpannableStringBuilder spanBuilder_answer = new SpannableStringBuilder(daan);
            spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null),
                    0, 6,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Bolds fragments such as "（A对…）". The pattern takes optional opening brackets, any
            // single character, one or more letters A–E, optional spaces, the character 对, then
            // the shortest run up to a closing bracket. The next pattern does the same for 错.
            Pattern p = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
            Matcher m = p.matcher(daan);
            while (m.find()) {
                spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null),
                        m.start(0), m.end(0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            Pattern p1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
            Matcher m1 = p1.matcher(daan);
            while (m1.find()) {
                spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null),
                        m1.start(0), m1.end(0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            }
            questiondetails_tv_contents.setText(spanBuilder_answer);
            // The explanation view is hidden when the explanation is empty, even though its label
            // text was already set.
            if (!TextUtils.isEmpty(mDataBean.getExplain())) {
                questiondetails_tv_contents.setVisibility(View.VISIBLE);
            } else {
                questiondetails_tv_contents.setVisibility(View.GONE);
            }
            String zhengque_txt_dg = "[大纲考点]  " + mDataBean.getOutlines_pm();
            SpannableStringBuilder zhengque_dg_spanBuilder = new SpannableStringBuilder(zhengque_txt_dg);
            zhengque_dg_spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null),
                    0, 6,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Grays every occurrence of the fixed phrase inside the outline text, after the red
            // label span.
            Pattern pattern_dg = Pattern.compile("考试大纲未要求");
            Matcher matcher_dg = pattern_dg.matcher(zhengque_txt_dg);
            while (matcher_dg.find()) {
                zhengque_dg_spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0,
                                getActivity().getResources().getColorStateList(R.color.back_font_gray), null),
                        matcher_dg.start(0), matcher_dg.end(0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            questiondetails_tv_outline.setText(zhengque_dg_spanBuilder);
            if (!TextUtils.isEmpty(mDataBean.getOutlines_pm())) {
                questiondetails_tv_outline.setVisibility(View.VISIBLE);
            } else {
                questiondetails_tv_outline.setVisibility(View.GONE);
            }
            try {
                // Restore text is handled in its own try block, so a failure there is only printed
                // and leaves the views set above intact.
                if (!TextUtils.isEmpty(mDataBean.getRestore())) {


                    questiondetails_tv_content_ques.setVisibility(View.VISIBLE);
                    String strs = mDataBean.getRestore();

                    String restorestr = "[大纲还原] ";

                    // The label is prepended before calling, so getRestoreStr can rely on the 0..6
                    // label span being at the start.
                    getRestoreStr(restorestr + strs, questiondetails_tv_content_ques, mDataBean.getQuestion_id());
                } else {
                    questiondetails_tv_content_ques.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity-scoped bus used in initViews; getActivity() must
        // still return that activity here.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
    /**
     * Sets str on mTextV with its label colored, page markers made tappable with an icon after
     * each, and option verdict fragments bolded. number is used both in the image file names and
     * as the question id.
     */
    public void getRestoreStr(String str, TextView mTextV, final String number) {
        // Matches bracketed page markers with optional CJK ideographs (U+4E00–U+9FA5) before a P
        // and digits, plus an optional range. Examples are "(P12)" and "(P12-15)".
        String regex = "[\\(（]([\\u4E00-\\u9FA5]+)?P[0-9]+(-P?([0-9]+)?)?+[\\)）]";
        Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(str);

        ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.app_theme_red);
        ColorStateList blackColors = getActivity().getResources().getColorStateList(R.color.black);

        final String url = "https://app-files.example/exam/restore/";

        // Counts the "&" characters inserted so far. It is needed because this matcher runs on the
        // original string, while str grows by one character per insert.
        int index = 0;
        final ArrayList<String> listImg = new ArrayList<String>();

        // insert a placeholder character after each page marker to carry the image span, and collect its image url
        while (matcher.find()) {
            String mTxt = matcher.group();
            // Inserts "&" right after each marker, shifted by earlier inserts. With markers ending
            // at 10 and 20, the inserts land at 10 and then 21.
            str = str.substring(0, matcher.end(0) + index) + "&"
                    + str.substring(matcher.end(0) + index, str.length());

            // Each marker adds one image path made of the stored AppId, exam_id, number, the
            // marker text without its brackets (e.g. "P12") and a 1-based ordinal. List order
            // follows marker order.
            listImg.add(url + SPUtils.get(getActivity(), ConfigUtils.AppId, "") + "/" + exam_id
                    + "-" + number + "-" + mTxt.substring(1, mTxt.length() - 1) + "-" + (index + 1) + ".jpg");
            index++;
        }


        Pattern pattern1 = Pattern.compile(regex);
        // A new matcher over the expanded string finds the same markers in the same order, because
        // "&" cannot match the pattern. So finalIndex below lines up with listImg.
        final Matcher matcher2 = pattern1.matcher(str);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);

        // Colors the "[大纲还原]" label red.
        spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null),
                0, 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        Paint.FontMetrics fm = mTextV.getPaint().getFontMetrics();
        // The icon is sized from the text's font height plus 2 pixels. Width keeps the drawable's
        // aspect ratio, and both sides are then cut to 4/5.
        int textFontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        int imageWidth = (drawable.getIntrinsicWidth() * textFontHeight) / drawable.getIntrinsicHeight();
        // Integer division example: a height of 40 and a 60x30 drawable give a width of 80, so the
        // bounds become 64 by 32.
        drawable.setBounds(0, 0, (imageWidth / 5) * 4, (textFontHeight / 5) * 4);

        int index2 = 0;
        while (matcher2.find()) {
            final int finalIndex = index2;
            StickerSpan span = new StickerSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // The icon replaces the single "&" placed right after the marker, so the placeholder
            // character is never drawn as text.
            spanBuilder.setSpan(span, matcher2.end(0), matcher2.end(0) + 1,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The click area covers the marker text itself, not the icon. finalIndex is copied per
            // iteration so each marker opens the viewer at its own image.
            spanBuilder.setSpan(new TextClick(new DomoIml() {
                        @Override
                        public void clickToast() {
                            // The URLs are copied into a List<Object> to match the image viewer's
                            // setImageUrls parameter. The viewer gets every image collected and
                            // starts at the tapped one.
                            List<Object> img_url = new ArrayList<>();
                            for (int i = 0; i < listImg.size(); i++) {
                                img_url.add(listImg.get(i));
                            }

                            new XPopup.Builder(getActivity())
                                    .enableDrag(false)
                                    .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                    .setImageUrls(img_url)
                                    .setSrcView(null, finalIndex)
                                    .show();
                        }
                    }),
                    matcher2.start(0), matcher2.end(0), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets the spans on this text react to touches. It is only set when
            // at least one marker was found.
            mTextV.setMovementMethod(LinkMovementMethod.getInstance());

            index2++;
        }


        // Uses the same verdict patterns as the explanation text, run over the expanded string so
        // offsets match spanBuilder.
        Pattern pat = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
        Matcher mat = pat.matcher(str);
        while (mat.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null),
                    mat.start(0), mat.end(0),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        Pattern pat1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
        Matcher mat1 = pat1.matcher(str);
        while (mat1.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null),
                    mat1.start(0), mat1.end(0),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // All spans are applied to the builder before this single setText.
        mTextV.setText(spanBuilder);
    }
}
