/*
 * Binds one flat row per analysis item: the title, plus either the score with its unit or a red
 * pending-score badge when stay_score is "1". Tapping the row replaces the contents of the shared
 * App.questExamList with every question in questBeans, without filtering. It then opens
 * StatisticalFractionActivity with the title and exam id given to the constructor.
 */
package com.telnenix.master.activity.questionsheet.estimater.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.AnalysisBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 每项
 */
public class AnalysisProvider extends BaseViewProvider<AnalysisBean.DataBean.ListBean> {

    /**
     * These values are not per item: every row launches with the same exam id and title that were
     * passed to the constructor.
     */
    public String exam_id;
    public String title;

    public AnalysisProvider(@NonNull Context context, String exam_id,String title,  List<QuestionBean.DataBean> questBeans) {
        super(context, R.layout.layout_analy_provider);
        this.exam_id = exam_id;
        this.title = title;
        // Runs after the field initializer at the end of the class, so this list replaces the
        // empty default.
        this.questBeans = questBeans;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, AnalysisBean.DataBean.ListBean bean, int position) {
        TextView questionchildtitle = (TextView) holder.get(R.id.questionchildtitle);
        LinearLayout layid = (LinearLayout) holder.get(R.id.layid);
        TextView score = (TextView) holder.get(R.id.score);
        questionchildtitle.setText(bean.getTitle());
        if(bean.getStay_score().equals("1")){
            score.setBackgroundResource(R.drawable.shape_round_red);
            score.setTextColor(mContext.getResources().getColor(R.color.font_write));
            score.setText("待评分");
        }else{
            score.setBackgroundResource(R.color.transparent);
            score.setTextColor(mContext.getResources().getColor(R.color.font_gray));
            score.setText(bean.getScore()+"分");
        }

        layid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing before addAll leaves the list holding exactly questBeans, whatever an
                // earlier tap left in it.
                App.questExamList.clear();
                App.questExamList.addAll(questBeans);
                // type 3 opens the statistics with flag 2, everything else with flag 0
                if (bean.getType() == 3) {
                    Intent intent = new Intent(mContext, StatisticalFractionActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("flag", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, StatisticalFractionActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("flag",0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    mContext.startActivity(intent);

                }
            }
        });
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, AnalysisBean.DataBean.ListBean bean, int position) {
    }

    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();
}
