/*
 * Builds one ViewPager page per question in questBeans and records the user's answers back into
 * those same question objects. Type "3" questions become SubjectiveHodler views. Every other type
 * is inflated from layout_subqc_item and filled with the title, an optional image, a ListView of
 * options, the correct answer, the restore text and the explanation. Each built page is cached in
 * map by position so destroyItem can remove it. The option-click and submit-button listeners write
 * ownerAnswer and isRight into the question and, in some cases, send the handler a what=1 message
 * whose arg1 is the question index.
 */
package com.telnenix.master.activity.questionsheet.estimater.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.popwondow.EnglishPopwindow;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.widget.SubjectiveHodler;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubQuestionCheshiAdapter extends PagerAdapter {
    private Activity context;
    public List<QuestionBean.DataBean> questBeans;
    /**
     * Holds the view added for each position. destroyItem uses it to remove that exact view,
     * because it ignores its object argument.
     */
    private Map<Integer, View> map = new HashMap();
    /**
     * Receives what=1 messages with arg1 set to the question index once an answer is recorded,
     * either on a first single-choice pick or on a multi-choice submit.
     */
    Handler handler;
    public String examid;
    List<Map<String, String>> saveList;
    public FragmentManager mFragmentManager;

    public SubQuestionCheshiAdapter(Activity context, List<QuestionBean.DataBean> quests, Handler handler, String examidid, FragmentManager mFragmentManager) {
        this.context = context;
        this.questBeans = quests;
        this.handler = handler;
        this.examid = examidid;
        this.mFragmentManager = mFragmentManager;
    }

    /**
     * Only swaps the list reference, so the caller still has to call notifyDataSetChanged.
     * getItemPosition returns POSITION_NONE, so every page is then rebuilt from the new list.
     */
    public void setData(List<QuestionBean.DataBean> quests) {
        questBeans = quests;
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        // The page count always equals the number of questions, so a null list here would throw.
        return questBeans.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the very view it added, so the page key and the page view are
        // the same object.
        return arg0 == arg1;
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged destroy and re-create each live
        // page, so a page never shows stale question data.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept across restarts; pages are rebuilt from questBeans.
        return null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(map.get(position));
        // The map entry is dropped so a later instantiateItem for this position stores a fresh
        // view.
        map.remove(position);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View mContentView;
        if (questBeans.get(position).getType().equals("3")) {//3是主观题
            //主观题
            SubjectiveHodler subjectiveHodler = new SubjectiveHodler(context, questBeans.get(position), questBeans.size() + "", examid, mFragmentManager);
            container.addView(subjectiveHodler);
            mContentView = subjectiveHodler;
            map.put(position, subjectiveHodler);
        } else {
            // The view is inflated with a null parent and only attached to the container near the
            // end of this branch.
            mContentView = LayoutInflater.from(context).inflate(R.layout.layout_subqc_item, null);
            RelativeLayout engitem = mContentView.findViewById(R.id.engitem);//英语材料布局
            TextView questiontype = mContentView.findViewById(R.id.questiontype);//题型
            TextView currenttxt = mContentView.findViewById(R.id.currenttxt);//题数
            RelativeLayout playLayout = mContentView.findViewById(R.id.rl_play);
            ImageView playImageView = mContentView.findViewById(R.id.iv_play_image);
            ImageView playView = mContentView.findViewById(R.id.iv_play);
            ImageView show_imgView = mContentView.findViewById(R.id.show_imgView);//题目图片
            TextView questiondetails_tv_childTitle = mContentView.findViewById(R.id.questiondetails_tv_childTitle);//题目
            ListView listView = mContentView.findViewById(R.id.questiondetails_listView);//选项
            Button btn_pushAnswer = mContentView.findViewById(R.id.questiondetails_btn_pushAnswer);
            LinearLayout layout_diff = mContentView.findViewById(R.id.questiondetails_layout_diff);//难度
            TextView statisticsView = mContentView.findViewById(R.id.questiondetails_tv_statistics);
            TextView questiondetails_tv_title_gufen = mContentView.findViewById(R.id.questiondetails_tv_title_gufen);
            //材料
            TextView cat = mContentView.findViewById(R.id.cat);
            // Type "10" questions show the English material header. For question number 4 of 20
            // the counter reads "4/20", and the cat view opens the material popup.
            if (questBeans.get(position).getType().equals("10")) {
                engitem.setVisibility(View.VISIBLE);
                cat.setVisibility(View.VISIBLE);
                currenttxt.setText(questBeans.get(position).getNumber() + "/" + questBeans.size());
                questiontype.setText(questBeans.get(position).getEnglish_item().getSmall_question_type() + questBeans.get(position).getEnglish_item().getText());
                cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is built on each click from the question at the position
                        // captured when the page was created.
                        EnglishPopwindow englishPopwindow = new EnglishPopwindow(context, questBeans.get(position).getEnglish_item().getMaterial());
                        new XPopup.Builder(context)
                                .moveUpToKeyboard(false)
                                .asCustom(englishPopwindow)
                                .show();
                    }
                });
            } else {
                cat.setVisibility(View.GONE);
                engitem.setVisibility(View.GONE);
            }
            // The title is prefixed with the question number, for example "5." followed by the
            // title text.
            questiondetails_tv_childTitle.setText(questBeans.get(position).getNumber() + "." + questBeans.get(position).getTitle());//题目内容
            questiondetails_tv_title_gufen.setText(questBeans.get(position).getQuestion_type() + "");
            ((Button) mContentView.findViewById(R.id.questiondetails_btn_commentNum)).setVisibility(View.GONE);
            //难度
            layout_diff.removeAllViews();
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(context.getResources().getColor(R.color.font_gray));
            //展示题目图片
            try {
                // A null title image makes toString throw. The empty catch below then leaves the
                // image view unset and skips the click handler.
                if (questBeans.get(position).getTitle_img().toString() != null && !questBeans.get(position).getTitle_img().toString().equals("")) {
                    List<String> listStr = new ArrayList<>();
                    listStr.add(questBeans.get(position).getTitle_img().toString());
                    Glide.with(context).load(questBeans.get(position).getTitle_img().toString()).into(show_imgView);
                    show_imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click opens the XPopup image viewer on this image view, with a
                            // placeholder drawable and ImageLoaderUtils as the loader.
                            new XPopup.Builder(context).asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                    .setSingleSrcView(show_imgView, questBeans.get(position).getTitle_img().toString())
                                    .show();
                        }
                    });
                }
            } catch (Exception e) {
            }
            //选项
            List<QuestionBean.DataBean.OptionBean> questItems = questBeans.get(position).getOption();
            SubCeshiAdapter mAdapter = new SubCeshiAdapter(context, questItems);
            listView.setAdapter(mAdapter);
            // This is the character count of the correct-answer string, commas included. "B" gives
            // 1, so the question is single choice; "A,C" gives 3, so it is multiple choice and the
            // submit button is shown.
            int multiselection = questBeans.get(position).getAnswer().length();
            if (multiselection > 1) {
                btn_pushAnswer.setVisibility(View.VISIBLE);
            } else {
                btn_pushAnswer.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden, so it only fires for
            // multiple-choice pages.
            btn_pushAnswer.setOnClickListener(new btn_pushAnswerOnClick(questBeans, position));
            listView.setOnItemClickListener(new ListViewItemOnclick(questItems, multiselection, mAdapter, questBeans, position));
            //答案
            ((TextView) mContentView.findViewById(R.id.questiondetails_tv_Answer)).setText(Html.fromHtml("<font  color='#38456D'>[正确答案]  </font>" +
                    questBeans.get(position).getAnswer().toString().trim().replace(",", "").trim()));
            // A blank restore text hides the whole section. The text is trimmed first, so
            // whitespace-only counts as blank.
            if (questBeans.get(position).getRestore().trim().equals("")) {
                mContentView.findViewById(R.id.questiondetails_tv_content_ques).setVisibility(View.GONE);
            } else {
                mContentView.findViewById(R.id.questiondetails_tv_content_ques).setVisibility(View.VISIBLE);
                ((TextView) mContentView.findViewById(R.id.questiondetails_tv_content_ques)).setText(Html.fromHtml("<font  color='#ef4d3f'>[考点还原]  </font>" + questBeans.get(position).getRestore()));
            }
            ((TextView) mContentView.findViewById(R.id.questiondetails_tv_contents)).setText(Html.fromHtml("<font  color='#ef4d3f'>[答案解析]  </font>" + questBeans.get(position).getExplain()));
            // The page is attached and cached only after all its content is bound.
            container.addView(mContentView);
            map.put(position, mContentView);
        }

        return mContentView;
    }


    /**
     * 选择后修改状态
     */
    public class ListViewItemOnclick implements AdapterView.OnItemClickListener {
        private List<QuestionBean.DataBean.OptionBean> questItems;
        private int multiselection;
        SubCeshiAdapter mAdapter;
        List<QuestionBean.DataBean> questionBeans;
        int position;

        public ListViewItemOnclick(List<QuestionBean.DataBean.OptionBean> questItems, int multiselection, SubCeshiAdapter mAdapter, List<QuestionBean.DataBean> questionBeans, int position) {
            this.questItems = questItems;
            this.multiselection = multiselection;
            this.mAdapter = mAdapter;
            this.questionBeans = questionBeans;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Tapping toggles the option between "1" and "0"; a null or any other type becomes
            // "1". The answer string is then rebuilt from every selected option. No handler
            // message is sent here; the submit button sends it.
            if (multiselection > 1) {//多选题，切换选中状态
                questItems.get(position).setType("1".equals(questItems.get(position).getType()) ? "0" : "1");
                String ownAns = "";
                for (int i = 0; i < questItems.size(); i++) {
                    if (questItems.get(i).getType() != null) {
                        if (questItems.get(i).getType().equals("1")) {
                            ownAns += questItems.get(i).getKey().trim();
                        } else {
                            continue;
                        }
                        // A comma follows each selected key unless it is the last option. With
                        // options A to D and A and C selected, ownAns becomes "A,C,".
                        if (i < questItems.size() - 1) {
                            ownAns += ",";
                        }
                    } else {
                        continue;
                    }
                }
                questionBeans.get(this.position).setOwnerAnswer(ownAns);
                // Both strings lose their commas before comparing, so "A,C," and an answer of
                // "A,C" both become "AC" and isRight is set to 1. Key order still matters.
                String ans = questionBeans.get(this.position).getAnswer().replace(",", "").trim().toString();
                String ans_new = ownAns.replace(",", "").trim().toString();
                if (ans.equals(ans_new)) {
                    questionBeans.get(this.position).setIsRight(1);
                } else {
                    questionBeans.get(this.position).setIsRight(0);
                }
            } else {
                // Counts the options already marked "1". Unlike the multi-choice branch, a null
                // option type throws here.
                int count = 0;
                for (int k = 0; k < questItems.size(); k++) {
                    if (questItems.get(k).getType().equals("1")) {
                        count = count + 1;
                    } else {
                        continue;
                    }
                }
                // When an option is already chosen, tapping it again clears the selection and the
                // answer. Tapping another option moves the single selection to it and re-grades
                // without sending a message.
                if (count > 0) {
                    if (questItems.get(position).getType().equals("1")) {
                        questItems.get(position).setType("0");
                        questionBeans.get(this.position).setOwnerAnswer("");
                        questionBeans.get(this.position).setIsRight(0);
                    } else {
                        for (int i = 0; i < questItems.size(); i++) {
                            questItems.get(i).setType("0");
                        }
                        questItems.get(position).setType("1");
                        questionBeans.get(this.position).setOwnerAnswer(questItems.get(position).getKey());
                        // The key must equal the answer string exactly, with no trimming or comma
                        // removal.
                        if (questItems.get(position).getKey().equals(questionBeans.get(this.position).getAnswer())) {
                            questionBeans.get(this.position).setIsRight(1);
                        } else {
                            questionBeans.get(this.position).setIsRight(0);
                        }
                    }

                } else {
                    questItems.get(position).setType("1");
                    questionBeans.get(this.position).setOwnerAnswer(questItems.get(position).getKey());
                    if (questItems.get(position).getKey().equals(questionBeans.get(this.position).getAnswer())) {
                        questionBeans.get(this.position).setIsRight(1);
                    } else {
                        questionBeans.get(this.position).setIsRight(0);
                    }

                    // Only the first pick on a question with nothing selected notifies the
                    // handler, with arg1 set to the question index.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = this.position;
                    handler.sendMessage(message);
                }
            }
            // Redraws the option list so the changed selection states are shown.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 多选题点击提交按钮
     */
    public class btn_pushAnswerOnClick implements View.OnClickListener {
        private List<QuestionBean.DataBean> questionBeans;
        private int position;

        public btn_pushAnswerOnClick(List<QuestionBean.DataBean> questionBeans, int position) {
            this.questionBeans = questionBeans;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            List<QuestionBean.DataBean.OptionBean> optionBean = questionBeans.get(position).getOption();
            String ownAns = "";
            // flag counts the selected options. At zero, a toast asks for a choice and the stored
            // answer is left unchanged.
            int flag = 0;
            // A null or empty option list does nothing: no toast, no grading and no message.
            if (optionBean != null && optionBean.size() > 0) {
                for (int i = 0; i < optionBean.size(); i++) {
                    if (optionBean.get(i).getType() != null) {
                        if (optionBean.get(i).getType().equals("1")) {
                            // Builds the same comma-joined string as the item listener, for
                            // example "A,C," when A and C of four options are selected.
                            ownAns += optionBean.get(i).getKey().trim();
                        } else {
                            continue;
                        }
                        if (i < optionBean.size() - 1) {
                            ownAns += ",";
                        }
                        flag = flag + 1;
                    } else {
                        continue;
                    }
                }
                if (flag == 0) {
                    Toast.makeText(context, "请选择答案", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    questionBeans.get(position).setOwnerAnswer(ownAns);
                    // The stored answer keeps its commas, but grading compares with commas
                    // stripped, for example "AC" against "AC".
                    String ans = questionBeans.get(position).getAnswer().replace(",", "").trim().toString();
                    String ans_new = ownAns.replace(",", "").trim().toString();
                    if (ans.equals(ans_new)) {
                        questionBeans.get(position).setIsRight(1);
                    } else {
                        questionBeans.get(position).setIsRight(0);
                    }
                    // The handler is told that the question at this index has been answered,
                    // whether the answer was right or wrong.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        }
    }
}
