/*
 * Builds one ViewPager page per question in questBeans and keeps attached pages in map by position
 * until destroyItem drops them. Type "3" questions become a SubjectiveDaHodler page. Every other
 * type inflates layout_subda_item and fills it in order: header, title and image, options marked
 * against the correct and own answers, the comment button, difficulty stars and statistics from
 * the right and wrong counts, an optional media pager, then the answer, explanation, outline and
 * restore text. getItemPosition returns POSITION_NONE, so the notifyDataSetChanged in updateData
 * rebuilds every live page. getRestoreStr turns page references in the restore text into clickable
 * icons, sharing the drawable field that the constructor loads.
 */
package com.telnenix.master.activity.questionsheet.estimater.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.questionsheet.adapter.QuestionVideoViewpagerAdapter;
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
import com.telnenix.master.widget.SubjectiveDaHodler;
import com.telnenix.master.widget.TextClick;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * adapter
 */
public class SubQueDaAdapter extends PagerAdapter {


    /**
     * Used for inflating, for resources and Glide, for starting CommentListActivity and as the
     * host of every XPopup shown from a page.
     */
    private Activity context;


    /**
     * getCount returns this list's size and each page indexes it directly by position, so
     * positions are list indexes.
     */
    List<QuestionBean.DataBean> questBeans;


    /**
     * Pages currently attached to the container, keyed by position: put in instantiateItem and
     * removed in destroyItem.
     */
    private Map<Integer, View> map = new HashMap<>();
    /**
     * Passed to SubjectiveDaHodler and built into each restore image URL in getRestoreStr.
     */
    private String exam_id;
    /**
     * The handler and the fragment manager below are only forwarded to SubjectiveDaHodler pages.
     */
    private Handler mHandler;
    public FragmentManager mFragmentManager;


    /**
     * 构造器
     *
     * @param context
     * @param questBeans
     */
    public SubQueDaAdapter(Activity context, List<QuestionBean.DataBean> questBeans, String exam_id, Handler handler, FragmentManager fragmentManager) {
        super();
        this.context = context;
        this.questBeans = questBeans;
        this.exam_id = exam_id;
        this.mHandler = handler;
        this.mFragmentManager=fragmentManager;

        // The drawable field has no initializer, so it is still null here, and the first branch
        // loads R.drawable.huanyuan; getRestoreStr needs it non-null to size the icons.
        WeakReference<Drawable> mWeak = new WeakReference<Drawable>(drawable);
        if (mWeak.get() == null) {
            drawable = context.getResources().getDrawable(R.drawable.huanyuan);
        } else {
            drawable = mWeak.get();
        }
    }


    /**
     * Only swaps the list reference; because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged then destroys and re-instantiates every live page from the new list.
     */
    public void updateData(List<QuestionBean.DataBean> questBeans
    ) {
        this.questBeans = questBeans;
        notifyDataSetChanged();
    }


    @Override
    public void finishUpdate(View container) {
    }


    @Override
    public int getCount() {
        return questBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void startUpdate(View container) {

    }

    /**
     * Reporting no stable position for any page trades reuse for correctness: each data change
     * re-inflates all attached pages instead of keeping ones showing stale data.
     */
    @Override
    public int getItemPosition(Object object) {
        //防止viewpager数据发生变化后不能更新
        return POSITION_NONE;
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null keeps no adapter state, and restoreState above ignores whatever it is given.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * The object is the View returned by instantiateItem, which matches the identity check in
     * isViewFromObject.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        map.remove(position);
    }

    /**
     * One instance shared by every icon span; each getRestoreStr call resets its bounds, which
     * affects all spans that draw it.
     */
    private Drawable drawable;

    /**
     * NewApi is suppressed for the View.setBackground calls on the star images.
     */
    @SuppressLint("NewApi")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view;

        // Subjective questions build their whole page in SubjectiveDaHodler, which gets the total
        // question count as a string.
        if (questBeans.get(position).getType().equals("3")) {
            SubjectiveDaHodler view1 = new SubjectiveDaHodler(context, questBeans.get(position), "" + questBeans.size(), exam_id, mHandler, mFragmentManager);
            view = view1;
            container.addView(view1);
            map.put(position, view);
        } else {
            // Inflated without a parent; container.addView at the end supplies the layout params.
            view = LayoutInflater.from(context).inflate(R.layout.layout_subda_item, null);

            RelativeLayout engitem = (RelativeLayout) view.findViewById(R.id.engitem);
            TextView questiontype = (TextView) view.findViewById(R.id.questiontype);
            TextView currenttxt = (TextView) view.findViewById(R.id.currenttxt);
            TextView cat = (TextView) view.findViewById(R.id.cat);


            // Type "10" questions show the engitem header and the cat button that opens the
            // material popup.
            if (questBeans.get(position).getType().equals("10")) {
                engitem.setVisibility(View.VISIBLE);

                cat.setVisibility(View.VISIBLE);
                try {
                    SpannableStringBuilder spannableString;
                    // For number "7" out of 40 questions the text is "7/40", and the span below
                    // enlarges only the "7" to 20dp converted to pixels.
                    spannableString = new SpannableStringBuilder(questBeans.get(position).getNumber() + "/" + questBeans.size());
                    //设置字体大小
                    spannableString.setSpan(new TextAppearanceSpan(null, 0, CommonUtil.dip2px(context, 20), null, null), 0, questBeans.get(position).getNumber().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    currenttxt.setText(spannableString);
                } catch (Exception e) {

                }

                // Header text is the small question type followed directly by the item text.
                questiontype.setText(questBeans.get(position).getEnglish_item().getSmall_question_type() + questBeans.get(position).getEnglish_item().getText());

                cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The popup is built on each click from the list entry at this position.
                        EnglishPopwindow mEnglishPopwindow = new EnglishPopwindow(context, questBeans.get(position).getEnglish_item().getMaterial());

                        new XPopup.Builder(context)
                                .moveUpToKeyboard(false)
                                .asCustom(mEnglishPopwindow)
                                .show();

                    }
                });
            } else {
                cat.setVisibility(View.GONE);
                engitem.setVisibility(View.GONE);
            }


            TextView questiondetails_tv_childTitle = (TextView) view
                    .findViewById(R.id.questiondetails_tv_childTitle);

            TextView questiondetails_tv_title_gufen = (TextView) view
                    .findViewById(R.id.questiondetails_tv_title_gufen);

            ImageView imgtitle = (ImageView) view.findViewById(R.id.imgtitle);

            NestedListView questiondetails_listView = (NestedListView) view
                    .findViewById(R.id.questiondetails_listView);

            Button questiondetails_btn_commentNum = (Button) view
                    .findViewById(R.id.questiondetails_btn_commentNum);
            LinearLayout questiondetails_layout_diff = (LinearLayout) view
                    .findViewById(R.id.questiondetails_layout_diff);


            TextView questiondetails_tv_statistics = (TextView) view
                    .findViewById(R.id.questiondetails_tv_statistics);
            RelativeLayout rl_question_video = (RelativeLayout) view
                    .findViewById(R.id.rl_question_video);

            ViewPager viewpager_question_video = (ViewPager) view
                    .findViewById(R.id.viewpager_question_video);
            final CirclePoint circlepoint = (CirclePoint) view
                    .findViewById(R.id.circlepoint);

            TextView questiondetails_tv_Answer = (TextView) view
                    .findViewById(R.id.questiondetails_tv_Answer);

            TextView questiondetails_tv_outline = (TextView) view
                    .findViewById(R.id.questiondetails_tv_outline);

            TextView questiondetails_tv_content_ques = (TextView) view
                    .findViewById(R.id.questiondetails_tv_content_ques);


            TextView questiondetails_tv_contents = (TextView) view
                    .findViewById(R.id.questiondetails_tv_contents);

            // Any exception below stops filling the remaining fields, but the page is still added
            // and returned after the catch.
            try {

                questiondetails_tv_childTitle.setText(questBeans.get(position).getNumber() + "." +
                        "" + questBeans.get(position).getTitle() + "");

                questiondetails_tv_title_gufen.setText(questBeans.get(position).getQuestion_type());

                // The title image is hidden when its URL is null or empty and otherwise loaded by
                // Glide.
                if (questBeans.get(position).getTitle_img() == null || questBeans.get(position).getTitle_img().equals("")) {
                    imgtitle.setVisibility(View.GONE);
                } else {
                    imgtitle.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(questBeans.get(position).getTitle_img())
                            .into(imgtitle);
                }


                List<QuestionBean.DataBean.OptionBean> questItems = questBeans.get(position).getOption();


                // Commas are stripped, so "A,C" becomes "AC"; each letter maps to an option index
                // by subtracting 65, so 'A' is 0 and 'C' is 2, which requires uppercase letters
                // and options ordered by letter.
                String ans = questBeans.get(position).getAnswer().replace(",", "").trim();
                String ownans = questBeans.get(position).getOwnerAnswer().replace(",", "").trim();


                // Multiple-answer case, example answer "AC", own "AB": own 'A' is set to "3", then
                // correct A matches its key and becomes "2", and C becomes "4"; own 'B' becomes
                // "3", A stays "2" and C stays "4", giving A "2", B "3", C "4".
                if (ans.length() > 1) {
                    // Unanswered: every correct option is marked "4".
                    if (ownans == null || ownans.equals("")) {
                        char[] cs = ans.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            questItems.get((int) cs[i] - 65).setType("4");
                        }
                    } else {
                        char[] cs = ans.toCharArray();
                        char[] owncs = ownans.toCharArray();
                        for (int j = 0; j < owncs.length; j++) {
                            int falg = j;
                            questItems.get((int) owncs[falg] - 65).setType("3");
                            for (int i = 0; i < cs.length; i++) {

                                if (questItems.get((int) cs[i] - 65).getKey().trim().equals(questItems.get((int) owncs[falg] - 65).getKey().trim())) {
                                    questItems.get((int) cs[i] - 65).setType("2");
                                } else {
                                    // A correct option already matched by an earlier chosen key
                                    // keeps "2" and is not reset to "4" by later chosen keys.
                                    if (!questItems.get((int) cs[i] - 65).getType().equals("2")) {
                                        questItems.get((int) cs[i] - 65).setType("4");
                                    }
                                }
                            }

                        }

                    }
                } else {
                    // Single answer, example answer "B", own "D": B gets "2" and D gets "3";
                    // unanswered leaves B "4"; an empty answer makes cs[0] throw, and the outer
                    // catch absorbs it.
                    char[] cs = ans.toCharArray();
                    if (ownans == null || ownans.equals("")) {
                        questItems.get((int) cs[0] - 65).setType("4");
                    } else {
                        questItems.get((int) cs[0] - 65).setType("2");
                        if (!TextUtils.equals(ans, ownans)) {
                            char[] cs1 = ownans.toCharArray();

                            questItems.get((int) cs1[0] - 65).setType("3");
                        }
                    }
                }


                // The option list carries the type codes set above, and SubCeshiDaAdapter renders
                // the options from it.
                final SubCeshiDaAdapter mAdapter = new SubCeshiDaAdapter(context,
                        questItems);
                questiondetails_listView.setAdapter(mAdapter);


                questiondetails_btn_commentNum.setText(questBeans.get(position).getComment_count() + "条评论");

                questiondetails_btn_commentNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comments are opened for this question id, with module_type "20" for type
                        // "10" questions and "5" otherwise; FLAG_ACTIVITY_NEW_TASK is added to the
                        // intent.
                        Intent commentListintent = new Intent(context, CommentListActivity.class);
                        commentListintent.putExtra("obj_id", "" + questBeans.get(position).getQuestion_id());
                        if (questBeans.get(position).getType().equals("10")) {
                            commentListintent.putExtra("module_type", "20");
                        } else {
                            commentListintent.putExtra("module_type", "5");
                        }
                        commentListintent.putExtra("flag", 11);
                        commentListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(commentListintent);
                    }
                });

                //正确率

                String mProportion = "0";
                // Accuracy in percent is right * 100 / (right + wrong); 45 right and 15 wrong give
                // 75.0, while zero attempts keep 0 and the text "0".
                double mdouble = 0;
                if ((questBeans.get(position).getRight_count()
                        + questBeans.get(position).getWrong_count()) > 0) {
                    mdouble = (questBeans.get(position).getRight_count() * 100d)
                            / (questBeans.get(position).getRight_count()
                            + questBeans.get(position).getWrong_count());

                    mProportion = CommonUtil.getNumber(mdouble);
                }


                // Clears any children already in the difficulty row before adding the label and
                // the five stars.
                questiondetails_layout_diff.removeAllViews();
                TextView textView = new TextView(context);
                textView.setTextSize(12f);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                textView.setText("难度：");

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.rightMargin = 10;

                textView.setLayoutParams(params);
                questiondetails_layout_diff.addView(textView);

                // Thresholds are strict: 75 falls under > 60 and gives 3 stars, exactly 95 gives
                // 2, and zero attempts (0.0) gives 5.
                int rating = 0;
                // 正确率越高，难度星级越低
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

                // Always five stars: the first rating are yellow and the rest grey.
                for (int i = 0; i < 5; i++) {
                    ImageView imageView = new ImageView(context);

                    if (i < rating) {
                        imageView
                                .setBackground(context.getResources().getDrawable(R.drawable.icon_star_yellow));
                    } else {

                        imageView
                                .setBackground(context.getResources().getDrawable(R.drawable.icon_star_gary));
                    }

                    questiondetails_layout_diff.addView(imageView);
                }


                // Despite its name this holds the total number of answers, right plus wrong.
                int right_count = questBeans.get(position).getRight_count()
                        + questBeans.get(position).getWrong_count();


                // The text between each {} pair (total, right count, accuracy with %) is colored
                // 0xFFEF4D3F and the rest black.
                CharSequence chars = ColorPhrase.from(
                        "统计：全部考生作答{" + right_count
                                + "}次，对{"
                                + questBeans.get(position)
                                .getRight_count() + "}次，正确率{"
                                + mProportion + "%}").withSeparator("{}")
                        .innerColor(0xFFEF4D3F)
                        .outerColor(0xFF000000)
                        .format();

                questiondetails_tv_statistics.setText(chars);


                // media_img is a comma-separated list whose entries become the pages of the inner
                // video pager.
                if (!TextUtils.isEmpty(questBeans.get(position).getMedia_img())) {

                    rl_question_video.setVisibility(View.VISIBLE);
                    String[] strVideo = questBeans.get(position).getMedia_img().split(",");
                    if (strVideo != null && strVideo.length > 0) {
                        // The indicator dots are set up only for more than one entry, and the
                        // scroll listener likewise forwards offsets only then.
                        if (strVideo.length > 1) {
                            circlepoint.setCount(strVideo.length);
                            circlepoint.initViewData();
                            circlepoint.invalidate();
                        }
                        // The question id is parsed as a long here, so a non-numeric id throws and
                        // the outer catch ends the fill.
                        QuestionVideoViewpagerAdapter mQuestionVideo = new QuestionVideoViewpagerAdapter(
                                context, strVideo, Long.parseLong(questBeans.get(position).getQuestion_id()), 1,
                                "11");
                        viewpager_question_video
                                .setAdapter(mQuestionVideo);
                        // Copied into a final local so the anonymous listener can read it.
                        final int cpiff = strVideo.length;

                        viewpager_question_video.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                            @Override
                            public void onPageScrolled(int position, float positionOffset,
                                                       int positionOffsetPixels) {
                                if (cpiff > 1)
                                    circlepoint.setonPageScrolled(position, positionOffset,
                                            positionOffsetPixels);
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }


                } else {
                    rl_question_video.setVisibility(View.GONE);

                }

                /*正确答案和答案解析*/


                ColorStateList redColors = context.getResources().getColorStateList(R.color.app_theme_red);

                ColorStateList blackColors = context.getResources().getColorStateList(R.color.black);

                String zhengque_txt = "[正确答案]" + "  " + questBeans.get(position).getAnswer().replace(",", "").trim();
                SpannableStringBuilder zhengque_txt_spanBuilder = new SpannableStringBuilder(zhengque_txt);
                // Range 0..6 covers exactly the six characters of the bracketed label, coloring it
                // red.
                zhengque_txt_spanBuilder.setSpan(new TextAppearanceSpan(null, 0, 0, redColors, null), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                questiondetails_tv_Answer.setText(zhengque_txt_spanBuilder);


                // A null explanation would read "null" here, but the visibility check below hides
                // the view when getExplain is empty.
                String daan = "[答案解析]  " + questBeans.get(position).getExplain();
                SpannableStringBuilder spanBuilder_answer = new SpannableStringBuilder(daan);
                // Each pattern matches any opening brackets, one character, one or more letters A
                // to E, optional spaces, the mark, then lazily up to the first closing bracket,
                // such as "(A对…)"; matches are made bold and black.
                spanBuilder_answer.setSpan(new TextAppearanceSpan(null, 0, 0, redColors, null), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                //对号字体加粗
                Pattern p = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
                Matcher m = p.matcher(daan);
                while (m.find()) {
                    spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), m.start(0), m.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                //错号字体加粗
                Pattern p1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
                Matcher m1 = p1.matcher(daan);
                while (m1.find()) {
                    spanBuilder_answer.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), m1.start(0), m1.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                questiondetails_tv_contents.setText(spanBuilder_answer);

                if (!TextUtils.isEmpty(questBeans.get(position).getExplain())) {
                    questiondetails_tv_contents.setVisibility(View.VISIBLE);
                } else {
                    questiondetails_tv_contents.setVisibility(View.GONE);
                }


            /*大纲考点*/
                String zhengque_txt_dg = "[大纲考点]  " + questBeans.get(position).getOutlines_pm();

                SpannableStringBuilder zhengque_dg_spanBuilder = new SpannableStringBuilder(zhengque_txt_dg);
                zhengque_dg_spanBuilder.setSpan(new TextAppearanceSpan(null, 0, 0, redColors, null), 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // Every occurrence of this phrase in the outline text is greyed with
                // back_font_gray after the red label span.
                Pattern pattern_dg = Pattern.compile("考试大纲未要求");
                Matcher matcher_dg = pattern_dg.matcher(zhengque_txt_dg);

                while (matcher_dg.find()) {
                    zhengque_dg_spanBuilder.setSpan(new TextAppearanceSpan(null, 0, 0, context.getResources().getColorStateList(R.color.back_font_gray), null), matcher_dg.start(0), matcher_dg.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }

                questiondetails_tv_outline.setText(zhengque_dg_spanBuilder);


                if (!TextUtils.isEmpty(questBeans.get(position).getOutlines_pm())) {
                    questiondetails_tv_outline.setVisibility(View.VISIBLE);
                } else {
                    questiondetails_tv_outline.setVisibility(View.GONE);
                }
                // A separate try keeps a restore failure from affecting the fields already filled;
                // it only prints the stack trace.
                try {
                    if (!TextUtils.isEmpty(questBeans.get(position).getRestore())) {

                        questiondetails_tv_content_ques.setVisibility(View.VISIBLE);

                        String strs = questBeans.get(position).getRestore();
                        String restorestr = "[大纲还原] ";
                        // The label plus its space are prepended so getRestoreStr can color the
                        // first six characters as the label.
                        getRestoreStr(restorestr + strs,
                                questiondetails_tv_content_ques, questBeans.get(position).getQuestion_id());



                    } else {
                        questiondetails_tv_content_ques.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(view);
            map.put(position, view);
        }

        return view;
    }

    /*
     * @param str  @param mTextV @param number 题号
     */

    public void getRestoreStr(String str, TextView mTextV, String number) {

        // Matches a page reference in either bracket style: optional Chinese characters, "P" with
        // digits, an optional range such as "-P15" or "-15", then a closing bracket, for example
        // "(教材P12-P15)" or "（P8）".
        String regex =
                "[\\(（]([\\u4E00-\\u9FA5]+)?P[0-9]+(-P?([0-9]+)?)?+[\\)）]";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(str);

        ColorStateList redColors = context.getResources()
                .getColorStateList(R.color.app_theme_red);

        ColorStateList blackColors = context.getResources()
                .getColorStateList(R.color.black);


        String url = "https://assets.example/exam/restore/";
        int index = 0;

        final ArrayList<String> listImg = new ArrayList<>();
        // The matcher runs over the original text, so each end offset is shifted by index, the
        // count of '&' already inserted; "ab(P1)cd(P2)" becomes "ab(P1)&cd(P2)&".
        while (matcher.find()) {

            String mTxt = matcher.group();

            // 每个匹配后插入一个占位字符，用于显示图标
            str = str.substring(0, matcher.end(0) + index)
                    + "&"
                    + str.substring(matcher.end(0) + index,
                    str.length());

            // One image URL per match, in match order: a base URL, the stored AppId, then exam id,
            // question number, the reference without brackets and its 1-based ordinal, such as
            // "…-P12-1.jpg".
            listImg.add(url
                    + SPUtils.get(context, ConfigUtils.AppId, "") + "/"
                    + exam_id + "-" + number
                    + "-"
                    + mTxt.substring(1, mTxt.length() - 1)
                    + "-"
                    + (index + 1) + ".jpg");

            index++;
        }

        // A second match over the modified text finds the same references at their shifted
        // offsets, since '&' is not part of the pattern; each '&' sits right after its match.
        Pattern pattern1 = Pattern.compile(regex);
        Matcher matcher2 = pattern1.matcher(str);


        int imgU = 0;

        // Range 0..6 colors the six-character "[大纲还原]" label red.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        spanBuilder.setSpan(new TextAppearanceSpan(null,
                0, 0, redColors, null), 0, 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        Paint.FontMetrics fm = mTextV.getPaint().getFontMetrics();

        // The icon height is the font's descent minus its top, rounded up, plus 2, and the width
        // follows the drawable's aspect ratio; with height 40 and a 60x30 drawable the width is 80
        // and the bounds become 64x32.
        int textFontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;

        int imageWidth = textFontHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();

        drawable.setBounds(0, 0, imageWidth / 5 * 4, textFontHeight / 5 * 4);

        while (matcher2.find()) {


            // Draws the icon over the '&' placeholder that follows the reference.
            StickerSpan span = new StickerSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

            spanBuilder
                    .setSpan(span, matcher2.end(0),
                            matcher2.end(0) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The match ordinal equals the index of this reference's URL in listImg, so a click
            // opens the viewer on that image.
            final int finalIndex = imgU;
            // The reference text itself is the click target, and every click copies all URLs into
            // the List<Object> that setImageUrls takes.
            spanBuilder.setSpan(
                    new TextClick(new DomoIml() {
                        @Override
                        public void clickToast() {

                            List<Object> img_url = new ArrayList<>();
                            for (int i = 0; i < listImg.size(); i++) {
                                img_url.add(listImg.get(i));
                            }

                            new XPopup.Builder(context)
                                    .enableDrag(false)
                                    .asImageViewer(
                                            null, R.drawable.imgplacehodel_image,
                                            new ImageLoaderUtils())
                                    .setImageUrls(img_url)
                                    .setSrcView(null, finalIndex)
                                    .show();
                        }

                    }), matcher2.start(0),
                    matcher2.end(0),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Click spans need LinkMovementMethod to receive taps; set inside the loop, it is
            // applied only when at least one reference exists.
            mTextV.setMovementMethod(LinkMovementMethod.getInstance());

            imgU++;

        }

        //对号字体加粗
        Pattern pat = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
        Matcher mat = pat.matcher(str);
        while (mat.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat.start(0), mat.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        //错号字体加粗
        Pattern pat1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
        Matcher mat1 = pat1.matcher(str);
        while (mat1.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat1.start(0), mat1.end(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        mTextV.setText(spanBuilder);

    }
}
