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

/**
 * Lists one exam question's options while the exam runs, each as key and title. An option of type
 * "1" is the user's pick; right and wrong are not shown until the paper is handed in.
 */
public class SubCeshiAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionBean.DataBean.OptionBean> list;

    public SubCeshiAdapter(Context context, List<QuestionBean.DataBean.OptionBean> list) {
        this.context = context;
        this.list = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_option_item, null);
            viewHoder = new ViewHoder(convertView);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) convertView.getTag();
        }
        viewHoder.tv_content.setText(list.get(position).getKey() + "." + list.get(position).getTitle());
        // Both branches set the icon, so a recycled row keeps no earlier mark.
        if ("1".equals(list.get(position).getType())) {
            viewHoder.img_select.setImageResource(R.drawable.select_black);
        } else {
            viewHoder.img_select.setImageResource(R.drawable.no_select);
        }
        return convertView;
    }

    private class ViewHoder {
        private TextView tv_content;
        private ImageView img_select;

        public ViewHoder(View view) {
            img_select = (ImageView) view.findViewById(R.id.QuestionOptions_item_img_select);
            tv_content = (TextView) view.findViewById(R.id.QuestionOptions_item_tv_content);
        }
    }
}
