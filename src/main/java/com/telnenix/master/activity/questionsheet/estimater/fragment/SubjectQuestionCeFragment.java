/*
 * Shows one question of a question sheet in a fragment, built from a serialized
 * QuestionBean.DataBean and a few strings passed in the arguments bundle. initViews fills the
 * layout: an optional English-material header with a styled "number/total" counter and a material
 * popup, then the title, an optional tappable image, the option list, the correct answer, the
 * restore text and the explanation. Option taps go to ListViewItemOnclick and the submit button
 * goes to btn_pushAnswerOnClick; both change the options' type flags ("1" selected, "0" not) and
 * write the owner answer and isRight back onto the shared mDataBean. A "jump" event carrying
 * indexP is posted on the activity-scoped event bus when a single-choice question gets its first
 * pick or a multi-choice answer is submitted.
 */
package com.telnenix.master.activity.questionsheet.estimater.fragment;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.adapter.SubCeshiAdapter;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.popwondow.EnglishPopwindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.ToastUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class SubjectQuestionCeFragment extends BaseFragment {
    /**
     * Question data read from the arguments; the click listeners below write the user's answer and
     * result into this same object.
     */
    private QuestionBean.DataBean mDataBean;
    private String exam_id;
    private String total;
    private TextView cat;
    /**
     * Position of this question, sent as the payload of every "jump" event.
     */
    private int indexP;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_subqc_item;
    }

    @Override
    protected void initViews(ViewHolder holder, View contentView) {
        // The bundle must hold "questionBean", "exam_id", "total" and "indexP"; a null getType(),
        // number or answer on the bean makes the code below throw.
        mDataBean = (QuestionBean.DataBean) getArguments().getSerializable("questionBean");
        exam_id = getArguments().getString("exam_id");
        total = getArguments().getString("total");
        indexP = getArguments().getInt("indexP");
        RelativeLayout engitem = (RelativeLayout) holder.get(R.id.engitem);
        TextView questiontype = (TextView) holder.get(R.id.questiontype);
        TextView currenttxt = (TextView) holder.get(R.id.currenttxt);
        TextView questiondetails_tv_content_ques = (TextView) holder.get(R.id.questiondetails_tv_content_ques);

        RelativeLayout playLayout = (RelativeLayout) holder.get(R.id.rl_play);
        ImageView playImageView = (ImageView) holder.get(R.id.iv_play_image);

        ImageView playIconView = (ImageView) holder.get(R.id.iv_play);
        ImageView show_imgView = (ImageView) holder.get(R.id.show_imgView);
        TextView questiondetails_tv_childTitle = (TextView) holder.get(R.id.questiondetails_tv_childTitle);
        ListView listView = (ListView) holder.get(R.id.questiondetails_listView);
        Button btn_pushAnswer = (Button) holder.get(R.id.questiondetails_btn_pushAnswer);
        LinearLayout layout_diff = (LinearLayout) holder.get(R.id.questiondetails_layout_diff);
        TextView statisticsView = (TextView) holder.get(R.id.questiondetails_tv_statistics);
        TextView questiondetails_tv_title_gufen = (TextView) holder.get(R.id.questiondetails_tv_title_gufen);
        cat = (TextView) holder.get(R.id.cat);
        // Type "10" shows the English-material header and its "cat" button; every other type hides
        // both.
        if (mDataBean.getType().equals("10")) {
            engitem.setVisibility(View.VISIBLE);
            cat.setVisibility(View.VISIBLE);
            try {
                ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.font_gray);
                // With number "3" and total "20" the text is "3/20": the first span enlarges "3"
                // to dip2px(20) pixels, the second turns "20" gray with size 0 so its size is left
                // unchanged, and "/" gets no span. Any exception here is swallowed and the counter
                // keeps its previous text.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(mDataBean.getNumber() + "/" + total);

                spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, CommonUtil.dip2px(getActivity(), 20), null, null), 0, (mDataBean.getNumber()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null), (mDataBean.getNumber() + "/").length(), (mDataBean.getNumber() + "/" + total).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                currenttxt.setText(spannableString);
            } catch (Exception e) {
            }
            questiontype.setText(mDataBean.getEnglish_item().getSmall_question_type() + mDataBean.getEnglish_item().getText());
            cat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup with the item's material is built on every tap.
                    EnglishPopwindow mEnglishPopwindow = new EnglishPopwindow(getActivity(), mDataBean.getEnglish_item().getMaterial());
                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(mEnglishPopwindow).show();
                }
            });
        } else {
            cat.setVisibility(View.GONE);
            engitem.setVisibility(View.GONE);
        }
        questiondetails_tv_childTitle.setText(mDataBean.getNumber() + "." + mDataBean.getTitle());
        // Concatenating with "" turns question_type into text whatever its type.
        questiondetails_tv_title_gufen.setText("" + mDataBean.getQuestion_type());
        ((Button) holder.get(R.id.questiondetails_btn_commentNum)).setVisibility(View.GONE);
        layout_diff.removeAllViews();
        TextView textView_diff = new TextView(mContext);
        textView_diff.setTextSize(12);
        textView_diff.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        try {
            // An empty image string leaves show_imgView with no picture and no click listener; a
            // null getTitle_img() throws in toString() and the catch skips the image the same way.
            if (mDataBean.getTitle_img().toString() != null && !mDataBean.getTitle_img().toString().equals("")) {
                List<String> listStr = new ArrayList<>();
                listStr.add(mDataBean.getTitle_img().toString());
                Glide.with(mContext).load(mDataBean.getTitle_img().toString()).into(show_imgView);
                show_imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens a full-screen viewer for the single title image, starting from
                        // show_imgView, with the given placeholder drawable.
                        new XPopup.Builder(mContext)
                                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                .setSingleSrcView(show_imgView, mDataBean.getTitle_img().toString())
                                .show();

                    }
                });
            }
        } catch (Exception e) {
        }
        List<QuestionBean.DataBean.OptionBean> questItems = mDataBean.getOption();
        SubCeshiAdapter mAdapter = new SubCeshiAdapter(mContext, questItems);
        listView.setAdapter(mAdapter);
        // Answer length decides single or multiple choice: "A" gives 1 (single), while "A,C" gives
        // 3 and "AC" gives 2 (both multiple).
        int multiselection = mDataBean.getAnswer().length();

        // Only multi-choice questions need the submit button, since a single-choice answer is
        // recorded on the tap itself.
        if (multiselection > 1) {
            btn_pushAnswer.setVisibility(View.VISIBLE);
        } else {
            btn_pushAnswer.setVisibility(View.GONE);
        }
        //添加[提交]按钮的点击事件
        btn_pushAnswer.setOnClickListener(new btn_pushAnswerOnClick());
        //添加listView的item 点击事件
        listView.setOnItemClickListener(new ListViewItemOnclick(questItems, multiselection, mAdapter));
        TextView questiondetails_tv_Answer = (TextView) holder.get(R.id.questiondetails_tv_Answer);
        // Commas are stripped for display, so "A,C" is shown as "AC".
        questiondetails_tv_Answer.setText(Html.fromHtml("<font  color='#38456D'>[正确答案]  </font>" +  mDataBean.getAnswer().toString().trim().replace(",", "").trim()));
        // An empty restore text hides the restore view.
        if (mDataBean.getRestore().trim().equals("")) {
            holder.get(R.id.questiondetails_tv_content_ques).setVisibility(View.GONE);
        } else {
            questiondetails_tv_content_ques.setVisibility(View.VISIBLE);
            questiondetails_tv_content_ques.setText(Html.fromHtml("<font  color='#ef4d3f'>[考点还原]  </font>" + mDataBean.getRestore()));
        }
        ((TextView) holder.get(R.id.questiondetails_tv_contents)).setText(Html.fromHtml("<font  color='#ef4d3f'>[答案解析]  </font>" + mDataBean.getExplain()));

    }

    /**
     * ListView item 点击事件
     */
    public class ListViewItemOnclick implements AdapterView.OnItemClickListener {
        /**
         * Options whose type flags this listener flips; the adapter draws from them after
         * notifyDataSetChanged.
         */
        private List<QuestionBean.DataBean.OptionBean> questItems;
        /**
         * Length of the correct answer string, used as in initViews to choose single or multiple
         * choice.
         */
        private int multiselection;
        SubCeshiAdapter mAdapter;

        public ListViewItemOnclick(List<QuestionBean.DataBean.OptionBean> questItems, int multiselection, SubCeshiAdapter mAdapter) {
            this.questItems = questItems;
            this.multiselection = multiselection;
            this.mAdapter = mAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (multiselection > 1) {
                // Toggles the tapped option; a null type counts as unselected and becomes "1".
                questItems.get(position).setType("1".equals(questItems.get(position).getType()) ? "0" : "1");
                String ownAns = "";

                // Joins the selected keys in list order, adding a comma after each unless it is
                // the last option: with options A to D, picking A and C gives "A,C," and picking
                // only D gives "D".
                for (int i = 0; i < questItems.size(); i++) {

                    if (questItems.get(i).getType() != null && questItems.get(i).getType().equals("1")) {
                        ownAns = ownAns + questItems.get(i).getKey().trim();
                        if (i < questItems.size() - 1) {
                            ownAns = ownAns + ",";
                        }
                    }
                }
                mDataBean.setOwnerAnswer(ownAns);
                // Both sides lose their commas before the order-sensitive comparison: answer "A,C"
                // and picks A, C both give "AC", so isRight becomes 1. No event is posted here;
                // submitting does that.
                String ans = mDataBean.getAnswer().replace(",", "").trim().toString();
                String ans_new = ownAns.replace(",", "").trim().toString();
                if (ans.equals(ans_new)) {
                    mDataBean.setIsRight(1);
                } else {
                    mDataBean.setIsRight(0);
                }
            } else {
                // Counts the options already selected, which for single choice is 0 or 1.
                int count = 0;
                for (int i = 0; i < questItems.size(); i++) {
                    if ("1".equals(questItems.get(i).getType())) {
                        count++;
                    }
                }
                if (count > 0) {
                    // Tapping the selected option again deselects it and clears the answer,
                    // leaving isRight at 0.
                    if ("1".equals(questItems.get(position).getType())) {
                        questItems.get(position).setType("0");
                        mDataBean.setOwnerAnswer("");
                        mDataBean.setIsRight(0);
                    } else {
                        // Choosing a different option clears every flag first so only one stays
                        // selected; this change posts no jump event.
                        for (int i = 0; i < questItems.size(); i++) {
                            questItems.get(i).setType("0");
                        }
                        questItems.get(position).setType("1");
                        mDataBean.setOwnerAnswer(questItems.get(position).getKey());
                        // The key must equal the answer string exactly, with no trimming or comma
                        // removal.
                        if (questItems.get(position).getKey().equals(mDataBean.getAnswer())) {
                            mDataBean.setIsRight(1);
                        } else {
                            mDataBean.setIsRight(0);
                        }
                    }
                } else {
                    // First pick on an unanswered question: record it, grade it and post the jump
                    // event.
                    questItems.get(position).setType("1");
                    mDataBean.setOwnerAnswer(questItems.get(position).getKey());
                    if (questItems.get(position).getKey().equals(mDataBean.getAnswer())) {
                        mDataBean.setIsRight(1);
                    } else {
                        mDataBean.setIsRight(0);
                    }
                    EventBusActivityScope.getDefault(getActivity()).post(new EventThing<>("jump", indexP));
                }


            }

            // Redraws the list so the changed type flags show.
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * [提交]按钮的点击事件
     */
    public class btn_pushAnswerOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //遍历给定的options 判断其type属性 如果是 1 就是用户选中的答案
            List<QuestionBean.DataBean.OptionBean> option = mDataBean.getOption();
            String ownAns = "";
            int count = 0;
            // A null or empty option list makes the button do nothing.
            if (option != null && option.size() > 0) {

                for (int i = 0; i < option.size(); i++) {
                    if (option.get(i).getType() != null && option.get(i).getType().equals("1")) {
                        // Builds the answer the same way as the item listener, so the
                        // trailing-comma rule and the later comma stripping match.
                        ownAns = ownAns + option.get(i).getKey().trim();
                        if (i < option.size() - 1) {
                            ownAns = ownAns + ",";
                        }
                        count++;
                    }
                }
                // With nothing selected a toast asks the user to choose an answer and nothing is
                // saved or posted.
                if (count == 0) {
                    ToastUtil.toastShortMessage("请选择答案");
                } else {
                    mDataBean.setOwnerAnswer(ownAns);


                    // Same comma-free, order-sensitive comparison as in the item listener.
                    String ans = mDataBean.getAnswer().replace(",", "").trim().toString();
                    String ans_new = ownAns.replace(",", "").trim().toString();
                    if (ans.equals(ans_new)) {
                        mDataBean.setIsRight(1);
                    } else {
                        mDataBean.setIsRight(0);
                    }
                    // Only a non-empty submission posts the jump event with this question's
                    // position.
                    EventBusActivityScope.getDefault(getActivity()).post(new EventThing<>("jump", indexP));
                }

            }
        }
    }

}
