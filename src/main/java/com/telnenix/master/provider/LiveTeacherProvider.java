/*
 * Binds one teacher row. Glide loads the image URL into the circular header, and the name, title
 * and description go into three text views. It keeps no state, and its refresh bind is empty.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.CircleImageView;

public class LiveTeacherProvider extends BaseViewProvider<LiveBean.DataBean.TeacherBean> {

    public LiveTeacherProvider(@NonNull Context context) {
        super(context, R.layout.layout_teacher_provider);
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, LiveBean.DataBean.TeacherBean bean, int position) {
        CircleImageView header = holder.get(R.id.header);
        TextView name = holder.get(R.id.name);
        TextView school = holder.get(R.id.school);
        TextView detail = holder.get(R.id.detail);
        // Glide ties the request to the target view, so binding the view again replaces any
        // earlier load into it.
        Glide.with(mContext).load(bean.getImg()).into(header);
        name.setText(bean.getName());
        school.setText(bean.getTitle());
        detail.setText(bean.getDescription());
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, LiveBean.DataBean.TeacherBean bean, int position) {

    }
}
