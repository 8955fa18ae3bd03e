/*
 * Binds the score banner at the top of a result list and picks the label and text by the bean's
 * type. Type 1 shows the total score followed by the title, type 0 shows the total or objective
 * score, and any other type shows the analysis score. A ranking link appears only for type 0 when
 * answer_number is "1" or empty. Tapping it opens RankingActivity with the exam id and title.
 */
package com.telnenix.master.activity.questionsheet.estimater.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.RankingActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.ScoreDataBean;
import com.telnenix.master.utils.CharacterParser;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class ScoreDataBannerProvider extends BaseViewProvider<ScoreDataBean> {
    private String exam_id;
    private String title;
    int dimen;

    public ScoreDataBannerProvider(@NonNull Context context,String exam_id,String title) {
        super(context, R.layout.layout_score_banner);
        this.exam_id = exam_id;
        this.title = title;
        dimen = mContext.getResources().getDimensionPixelSize(R.dimen.questiontxtsize);
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, ScoreDataBean dataBean, int i) {
        TextView score = (TextView) holder.get(R.id.score);
        TextView content = (TextView) holder.get(R.id.content);
        TextView paiming = (TextView) holder.get(R.id.paiming);
        TextView cont = (TextView) holder.get(R.id.cont);
        // Hidden first so that only the type 0 branch can make it visible. Otherwise a recycled
        // view would keep the visibility from its earlier item.
        paiming.setVisibility(View.GONE);
        if (dataBean.getType() == 1) {
            cont.setText("总分 ");
            score.setText(dataBean.getScore());
            String str = " 分，"+dataBean.getTitle();

            // index is -1 when the text has no "?", and it can't be 0 because the text starts with
            // the unit prefix. For a title of "ab?c", the text becomes " 分，ab?c", the "?" sits at
            // position 5, and the range 5 to 6 goes to CharacterParser.getSpannable.
            int index = str.indexOf("?");
            if (index > 0) {
                content.setText(CharacterParser.getSpannable(str, index, index + "?".length()));
            } else {
                content.setText(str);
            }
        } else if (dataBean.getType() == 0) {
            // An mEnglishType of 1 labels the score as the total; any other value labels it as the
            // objective part.
            if(dataBean.getmEnglishType()==1){
                cont.setText("总分 ");
                score.setText(dataBean.getScore()+"");
                content.setText(" 分");
            }else {
                cont.setText("客观题 ");
                score.setText(dataBean.getScore()+"");
                content.setText(" 分");
            }
            if(dataBean.getAnswer_number().equals("1") || dataBean.getAnswer_number().equals("")){
                paiming.setVisibility(View.VISIBLE);
            }else {
                paiming.setVisibility(View.GONE);
            }
        } else {
            cont.setText("分析题 ");
            score.setText(dataBean.getScore()+"");
            content.setText(" 分");
        }

            // The listener is set for every type, but it can fire only after the type 0 branch has
            // made the link visible.
            paiming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, RankingActivity.class);
                    // Concatenating with "" makes each extra a String even when the field is null.
                    // In that case the extra is the text "null".
                    i.putExtra("exam_id", "" + exam_id);
                    i.putExtra("title", "" + title);
                    mContext.startActivity(i);
                }
            });
    }
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, ScoreDataBean data, int position) {

    }
}
