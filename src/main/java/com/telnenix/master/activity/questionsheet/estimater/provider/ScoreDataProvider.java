/*
 * Binds one expandable score row per chapter item. The header shows the question count, the number
 * right, the right rate and the score, with a collapsible nested list of child sections below.
 * Each rate is compared with the wrong_rate threshold given at construction to pick a red, green
 * or neutral colour and to decide whether a tip icon shows. Tapping a child clears the shared
 * App.questExamList; gotoActivity then fills it with the matching questions and opens
 * SubQuestionMainActivity, or shows a toast when none match.
 */
package com.telnenix.master.activity.questionsheet.estimater.provider;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.bean.ScoreBean;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionMainActivity;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每项
 */
public class ScoreDataProvider extends BaseViewProvider<ScoreBean.DataBean.ListBean> {

    /**
     * Threshold that each right rate is compared with. It must parse as a number, as must every
     * right rate, because Double.valueOf throws NumberFormatException otherwise. The constructor
     * replaces the "0" default.
     */
    public String wrong_rate = "0";
    public String exam_id;
    public ScoreDataProvider(@NonNull Context context, String wrong_rate, List<QuestionBean.DataBean> questBeans, String exam_id) {
        super(context, R.layout.layout_score_provider);

        this.wrong_rate = wrong_rate;

        // The field initializer further down has already run, so this replaces its empty list.
        this.questBeans = questBeans;
        this.exam_id = exam_id;

    }

    @Override
    public void onBindView(RecyclerViewHolder holder, ScoreBean.DataBean.ListBean bean, int position) {
        TextView mQuestionTitle = (TextView) holder.get(R.id.questiontitle);
        RelativeLayout groupview = (RelativeLayout) holder.get(R.id.groupview);
        final ImageView indicatorbottom = (ImageView) holder.get(R.id.indicatorbottom);
        final ExpandableLayout mExpandable = (ExpandableLayout) holder.get(R.id.expandable_layout);
        TextView content = (TextView) holder.get(R.id.content);
        TextView rote = (TextView) holder.get(R.id.rote);
        ImageView tsimg = (ImageView) holder.get(R.id.tsimg);

        mExpandable.setInterpolator(new LinearInterpolator());
        // Reset on every bind so a recycled row starts collapsed and the next tap expands it.
        mExpandable.setExpanded(false, true);
        bean.setItemClick(0);

        NestedListView mChildView = (NestedListView) holder.get(R.id.childListview);

        // Because the animator is given only an end value, this turns the arrow back to 0 from
        // wherever an earlier bind or tap left it.
        doArrowAnim(indicatorbottom, false);
        groupview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClick is a 0/1 toggle: 0 expands the row and points the arrow to 180, and 1
                // collapses it and returns the arrow to 0.
                if (bean.getItemClick() == 0) {
                    bean.setItemClick(1);
                    mExpandable.expand();
                    doArrowAnim(indicatorbottom, true);

                } else {
                    bean.setItemClick(0);
                    mExpandable.collapse();
                    doArrowAnim(indicatorbottom, false);
                }
            }
        });

        mQuestionTitle.setText(bean.getTitle());
        content.setText("共"+bean.getCount()+"题，"+"对"+bean.getRight_count()+"题，"+"正确率");
        rote.setText(bean.getRight_rate()+"%"+"，得"+bean.getScore()+"分");
        // A rate below the threshold gets the red colour and the tip icon, a rate above it gets
        // green, and an equal rate gets the neutral colour. For example, with wrong_rate "60", a
        // right rate of "45.5" is red with the icon, and "80" is green.
        if(Double.valueOf(wrong_rate)>Double.valueOf(bean.getRight_rate())){
           tsimg.setVisibility(View.VISIBLE);
           rote.setTextColor(mContext.getResources().getColor(R.color.question_red_color));
        }else if(Double.valueOf(wrong_rate)<Double.valueOf(bean.getRight_rate())){
            tsimg.setVisibility(View.GONE);
            rote.setTextColor(mContext.getResources().getColor(R.color.question_green_color));
        }else{
            tsimg.setVisibility(View.GONE);
            rote.setTextColor(mContext.getResources().getColor(R.color.font_back));
        }

        // Child rows apply the same threshold rule but show only the rate, without the score.
        CommAdapter<ScoreBean.DataBean.ListBean.ChildrenBean> mChildAdapter = new CommAdapter<ScoreBean.DataBean.ListBean.ChildrenBean>(bean.getChildren(), mContext, R.layout.layout_score_child_provider) {
            @Override
            protected void convert(ViewHolder vHolder, ScoreBean.DataBean.ListBean.ChildrenBean childrenBean, int position) {
                TextView mChildTitle = (TextView) vHolder.getView(R.id.questionchildtitle);
                TextView content = (TextView) vHolder.getView(R.id.content);
                TextView rote = (TextView) vHolder.getView(R.id.rote);
                ImageView tsimg = (ImageView) vHolder.getView(R.id.tsimg1);

                mChildTitle.setText(childrenBean.getTitle());
                content.setText("共"+childrenBean.getCount()+"题，"+"对"+childrenBean.getRight_count()+"题，"+"正确率");
                rote.setText(childrenBean.getRight_rate()+"%");
                if(Double.valueOf(wrong_rate)>Double.valueOf(childrenBean.getRight_rate())){
                    tsimg.setVisibility(View.VISIBLE);
                    rote.setTextColor(ScoreDataProvider.this.mContext.getResources().getColor(R.color.question_red_color));
                }
                else if(Double.valueOf(wrong_rate)<Double.valueOf(childrenBean.getRight_rate())){
                    tsimg.setVisibility(View.GONE);
                    rote.setTextColor(ScoreDataProvider.this.mContext.getResources().getColor(R.color.question_green_color));
                }else {
                    tsimg.setVisibility(View.GONE);
                    rote.setTextColor(ScoreDataProvider.this.mContext.getResources().getColor(R.color.font_back));
                }
            }
        };
        mChildView.setAdapter(mChildAdapter);

        // The tapped position i indexes bean.getChildren() directly, which is the same list the
        // child adapter was built from.
        mChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // gotoActivity only appends, so the shared list is emptied first.
                App.questExamList.clear();
                gotoActivity(bean.getChildren().get(i).getChapter_id(),bean.getChildren().get(i).getTitle());
            }
        });
    }

    /**
     * A first pass picks how to match. If any question has type "10", questions are picked where
     * their english_item's small_question_type followed by its text equals title, and s is
     * ignored; for example, "A" and "B" match the title "AB". Otherwise it picks questions in
     * chapter s whose type is not "3", whereas AnalysisDataProvider keeps only type "3". If
     * nothing matches, or questBeans is null or empty, the no-questions toast is shown.
     */
    public  void gotoActivity(String s,String title){
        if (questBeans != null && questBeans.size() > 0) {
            boolean ishave = false;
            for (int k = 0; k < questBeans.size(); k++) {
                // The loop doesn't stop at the first hit. A single type "10" anywhere in the list
                // switches all matching to title matching.
                if (questBeans.get(k).getType().equals("10")) {
                    ishave = true;
                }
            }
            if (ishave) {
                for (int i = 0; i < questBeans.size(); i++) {
                    String eid = questBeans.get(i).getEnglish_item().getSmall_question_type() + questBeans.get(i).getEnglish_item().getText();
                    if (eid.equals(title)) {
                        App.questExamList.add(questBeans.get(i));
                    }
                }
            } else {
                for (int i = 0; i < questBeans.size(); i++) {
                    if (questBeans.get(i).getChapter_id().equals(s) && !questBeans.get(i).getType().equals("3")) {
                        App.questExamList.add(questBeans.get(i));
                    }
                }
            }
            if(App.questExamList.size()==0){
                ToastUtil.toastShortMessage("此章节下无题");
            }else {
                Intent intent = new Intent(mContext, SubQuestionMainActivity.class);
                intent.putExtra("exam_id", exam_id);
                intent.putExtra("question_file", "");
                intent.putExtra("title", title);
                intent.putExtra("user_exam_time", "");
                intent.putExtra("score", "");
                intent.putExtra("isTestEntrance", true);
                intent.putExtra("istongji", true);
                intent.putExtra("is_esaydta", "1");
                // Needed so that startActivity works when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            ToastUtil.toastShortMessage("此章节下无题");
        }
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, ScoreBean.DataBean.ListBean bean, int position) {

    }

    public List<QuestionBean.DataBean> questBeans = new ArrayList<>();

    /**
     * Both directions start from the arrow's current angle. Expanding ends at 180 and collapsing ends at 0.
     */
    private void doArrowAnim(View ivArrow, boolean isExpand) {
        if (isExpand) {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 180).start();
        } else {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0).start();
        }
    }

}
