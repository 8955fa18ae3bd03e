/*
 * Binds one expandable analysis row per chapter item in a multi-type RecyclerView list. The header
 * holds the title, a score or pending-score badge, and a rotating arrow, with a nested list of
 * child sections below it. Tapping the header toggles the expandable area and the arrow, and the
 * bean's itemClick flag records whether the row is open. Tapping a child clears the shared
 * App.questExamList, then gotoActivity fills it with the matching questions from questBeans and
 * opens SubQuestionMainActivity, or shows a toast when nothing matches.
 */
package com.telnenix.master.activity.questionsheet.estimater.provider;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.SubQuestionMainActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.AnalysisDataBean;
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
public class AnalysisDataProvider extends BaseViewProvider<AnalysisDataBean.DataBean.ListBean> {
     /**
      * Exam id passed unchanged to the launched screen as the "exam_id" extra.
      */
     public String exam_id;

    public AnalysisDataProvider(@NonNull Context context, List<QuestionBean.DataBean> questBeans, String exam_id) {
        super(context, R.layout.layout_analysisdata_provider);
        // Field initializers run before the constructor body, so this replaces the empty list
        // declared further down. A null list is tolerated, because gotoActivity checks for null
        // before using it.
        this.questBeans = questBeans;
        this.exam_id = exam_id;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, AnalysisDataBean.DataBean.ListBean bean, int position) {
        TextView mQuestionTitle = (TextView) holder.get(R.id.questiontitle);
        final TextView score = (TextView) holder.get(R.id.score);
        RelativeLayout groupview = (RelativeLayout) holder.get(R.id.groupview);
        final ImageView indicatorbottom = (ImageView) holder.get(R.id.indicatorbottom);

        final ExpandableLayout mExpandable = (ExpandableLayout) holder.get(R.id.expandable_layout);
        mExpandable.setInterpolator(new LinearInterpolator());
        // Every bind resets the row to collapsed and the flag to 0. A recycled view therefore
        // never shows the open state of the bean it held before, and the first tap always expands.
        mExpandable.setExpanded(false, true);
        bean.setItemClick(0);

        NestedListView mChildView = (NestedListView) holder.get(R.id.childListview);

        // Runs on each bind so the collapsed row's arrow ends at 0 degrees. The animation starts
        // at -180, which looks the same as the 180 that an expanded arrow ends at.
        doArrowAnim(indicatorbottom, false);
        groupview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClick acts as a 0/1 toggle. A value of 0 means collapsed, so the tap expands
                // the row and turns the arrow to 180; a value of 1 collapses it and turns the
                // arrow back.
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

        // A stay_score of "1" marks an item still waiting to be scored, so the score view shows
        // the pending label on a red rounded badge. Otherwise the raw score is shown, without the
        // unit suffix that the child rows add.
        if(bean.getStay_score().equals("1")){
            score.setText("待评分");
            score.setBackgroundResource(R.drawable.shape_round_red);
            score.setTextColor(mContext.getResources().getColor(R.color.font_write));

        }else{
            score.setText(bean.getScore());
            score.setBackgroundResource(R.color.transparent);
            score.setTextColor(mContext.getResources().getColor(R.color.font_gray));

        }

        // A new child adapter is built on every bind over this bean's children. It uses the same
        // row layout that AnalysisProvider uses for its flat rows.
        CommAdapter<AnalysisDataBean.DataBean.ListBean.ChildrenBean> mChildAdapter = new CommAdapter<AnalysisDataBean.DataBean.ListBean.ChildrenBean>(bean.getChildren(), mContext, R.layout.layout_analy_provider) {
            @Override
            protected void convert(ViewHolder vHolder, final AnalysisDataBean.DataBean.ListBean.ChildrenBean childrenBean, int position) {

                TextView questionchildtitle = (TextView) vHolder.getView(R.id.questionchildtitle);
                LinearLayout layid = (LinearLayout) vHolder.getView(R.id.layid);
                TextView score = (TextView) vHolder.getView(R.id.score);
                questionchildtitle.setText(childrenBean.getTitle());
                if(childrenBean.getStay_score().equals("1")){
                    score.setBackgroundResource(R.drawable.shape_round_red);
                    score.setTextColor(AnalysisDataProvider.this.mContext.getResources().getColor(R.color.font_write));
                    score.setText("待评分");
                }else{
                    score.setBackgroundResource(R.color.transparent);
                    score.setTextColor(AnalysisDataProvider.this.mContext.getResources().getColor(R.color.font_gray));
                    score.setText(childrenBean.getScore()+"分");
                }

                layid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The shared list is emptied here because gotoActivity only appends to it.
                        // Without this step, questions from an earlier tap would stay in the list.
                        App.questExamList.clear();
                        gotoActivity(childrenBean.getChapter_id(),childrenBean.getTitle());
                    }
                });
            }
        };
        mChildView.setAdapter(mChildAdapter);
    }

    public List<QuestionBean.DataBean> questBeans = new ArrayList<>();

    /**
     * Adds to App.questExamList every question whose chapter id equals s and whose type, as text,
     * is "3". For example, given questions (chapter A, type 3), (A, 1) and (B, 3) with s = A, only
     * the first is added. If nothing matches, or questBeans is null or empty, only the
     * no-questions toast is shown. Otherwise SubQuestionMainActivity starts with the exam id and
     * the title.
     */
    public  void gotoActivity(String s,String title){

        if (questBeans != null && questBeans.size() > 0) {
            for (int k = 0; k < questBeans.size(); k++) {
                if (questBeans.get(k).getChapter_id().equals(s)&& questBeans.get(k).getType().toString().equals("3")) {
                    App.questExamList.add(questBeans.get(k));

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
                // Needed so that startActivity works when mContext is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            ToastUtil.toastShortMessage("此章节下无题");
        }
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, AnalysisDataBean.DataBean.ListBean bean, int position) {

    }

    /**
     * Expanding animates rotation from 0 to 180, and collapsing from -180 to 0. Each run therefore
     * jumps to its fixed start angle instead of continuing from the current one.
     */
    private void doArrowAnim(View ivArrow, boolean isExpand) {
        if (isExpand) {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180).start();
        } else {
            ObjectAnimator.ofFloat(ivArrow, "rotation", -180, 0).start();
        }
    }

}
