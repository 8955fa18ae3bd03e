/*
 * Shows one row per teacher, loading the teacher's image into a circular view with Glide and
 * writing the name beside it. A single flag passed to the constructor picks the name color for
 * every row, so all rows share one of two styles.
 */
package com.telnenix.master.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.widget.CircleImageView;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context mContext;

    private List<LiveListBean.DataBean.TeacherBean> materialList;
    /**
     * When equal to "1" every name uses the hint color; any other value uses gray. It must be
     * non-null, as equals is called on it for each bound row.
     */
    private String ishide;


    public ImageAdapter(Context mContext, List<LiveListBean.DataBean.TeacherBean> materialList, String ishide) {
        this.mContext = mContext;
        this.materialList = materialList;
        this.ishide = ishide;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_review_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        LiveListBean.DataBean.TeacherBean mTeachBean = materialList.get(i);
        // getImg is passed straight to Glide, which loads it and crops it to fill the circular
        // view.
        Glide.with(mContext)
                .load(mTeachBean.getImg())
                .centerCrop()
                .into(viewHolder.image);
        viewHolder.name.setText(mTeachBean.getName());
        if (ishide.equals("1")) {
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.hintcoursecolor));
        } else  {
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return (materialList == null) ? 0 : materialList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // These views are looked up once per inflated layout_review_item and reused each time
            // the holder is bound to another teacher.
            image = (CircleImageView) view.findViewById(R.id.header);
            name = (TextView) view.findViewById(R.id.name);
        }
    }


}
