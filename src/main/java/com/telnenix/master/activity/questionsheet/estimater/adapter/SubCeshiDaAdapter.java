/*
 * Lists one question's answer options, each row showing the option's key and title joined by a
 * dot, plus an indicator image chosen from the option's type string. Type "2" gives the green
 * selected mark, "3" the red selected mark, "4" the red unselected mark, and any other value the
 * plain unselected mark; the text color is the same in every case. upData swaps in a new list and
 * redraws, and getView recycles rows through a holder kept as the view's tag.
 */
package com.telnenix.master.activity.questionsheet.estimater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.QuestionBean;

import java.util.List;

public class SubCeshiDaAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionBean.DataBean.OptionBean> list;
    /**
     * Holds the type of the most recently bound row; each getView call overwrites it.
     */
    private  String type;
    public SubCeshiDaAdapter(Context context,List<QuestionBean.DataBean.OptionBean> list){
        this.context=context;
        this.list=list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the given list itself, not a copy, then notifies the view to rebind its visible rows.
     */
    public void upData(List<QuestionBean.DataBean.OptionBean> list){
        this.list=list;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_option_item,null);
            viewHoder=new ViewHoder(convertView);
            convertView.setTag(viewHoder);
        }else {
            viewHoder= (ViewHoder) convertView.getTag();
        }

        // For example, key "A" and title "Red" give "A.Red"; a null title clears the text, so a
        // recycled row never keeps a previous option's text.
        if (list.get(position).getTitle()!=null){
            viewHoder.tv_content.setText(list.get(position).getKey()+"."+list.get(position).getTitle());
        }else {
            viewHoder.tv_content.setText("");
        }
        type = list.get(position).getType();

        if (type.equals("2")){
            viewHoder.tv_content.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.img_select.setImageResource(R.drawable.select_green);
        }else if (type.equals("3")){
            viewHoder.tv_content.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.img_select.setImageResource(R.drawable.select_red);
        }else if (type.equals("4")){
            viewHoder.tv_content.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.img_select.setImageResource(R.drawable.no_select_red);
        }else {
            viewHoder.tv_content.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.img_select.setImageResource(R.drawable.no_select);
        }
        return convertView;
    }

    private class ViewHoder{
        private TextView tv_content;
        private ImageView img_select;
        public ViewHoder(View view){
            // Both views are looked up once per inflated row, so rebinding skips the view search.
            img_select= (ImageView) view.findViewById(R.id.QuestionOptions_item_img_select);
            tv_content= (TextView) view.findViewById(R.id.QuestionOptions_item_tv_content);
        }
    }
}
