/*
 * Shows question numbers as colored round badges, one per QuestionBean.DataBean. The constructor's
 * type picks the coloring rule: type 2 marks correctness, and any other value marks whether the
 * question has been answered. updateData swaps in a new list and redraws, and getView reuses row
 * views through a holder stored as the view's tag.
 */
package com.telnenix.master.activity.questionsheet.estimater.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.QuestionBean;

import java.util.List;

public class QuestListAdapter extends BaseAdapter {
    List<QuestionBean.DataBean> questBeans;
    private Context context;
    Handler mHandler;
    /**
     * Only the value 2 is treated specially; every other value uses the answered/unanswered rule.
     */
    int type;
    public QuestListAdapter(Context context, List<QuestionBean.DataBean> mqBeans, Handler mHandler, int type){
        this.context = context;
        this.questBeans = mqBeans;
        this.mHandler = mHandler;
        this.type=type;
    }

    /**
     * Keeps the given list itself, not a copy, then asks the view to rebind its rows.
     */
    public void updateData(List<QuestionBean.DataBean> questBeans) {
        this.questBeans = questBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return questBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder=null;
        // A new row is inflated and tagged only when no recycled view is offered, so findViewById
        // runs once per row view.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_ques_item,null);
            viewHoder=new ViewHoder(convertView);
            convertView.setTag(viewHoder);
        }else {
            viewHoder= (ViewHoder) convertView.getTag();
        }
        if (questBeans!=null) {
            if (type==2){
                // With type 2, a question whose getIsRight() returns 1 gets the green badge, and
                // any other value gets the plain round badge; both use white text.
                if (questBeans.get(position).getIsRight()==1){
                    viewHoder.tv.setBackgroundResource(R.drawable.shape_rond_question_green);
                    viewHoder.tv.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    viewHoder.tv.setBackgroundResource(R.drawable.shape_rond_question);
                    viewHoder.tv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }else {
                // A question counts as answered when its owner answer is non-null and not empty;
                // answered badges are gray with white text, and unanswered ones are light gray
                // with the font_back color.
                if (questBeans.get(position).getOwnerAnswer()!=null&&!questBeans.get(position).getOwnerAnswer().equals("")) {
                    viewHoder.tv.setBackgroundResource(R.drawable.shape_round_qgray);
                    viewHoder.tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    viewHoder.tv.setTextColor(context.getResources().getColor(R.color.font_back));
                    viewHoder.tv.setBackgroundResource(R.drawable.shape_rond_egray);
                }
            }
        }else {
            viewHoder.tv.setBackgroundResource(R.drawable.shape_rond_egray);
            viewHoder.tv.setTextColor(context.getResources().getColor(R.color.font_back));
        }


        // Turning the number into a String makes setText use its text overload rather than the int
        // resource-ID overload.
        viewHoder.tv.setText(questBeans.get(position).getNumber()+"");


        return convertView;
    }
    private class ViewHoder{
        private TextView tv;
        public ViewHoder(View view){
            tv=view.findViewById(R.id.textView1);
        }

    }
}
