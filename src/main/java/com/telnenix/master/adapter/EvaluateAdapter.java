/*
 * Shows option rows, each with an image marking whether the option is picked and a score text, and
 * passes taps on a row to an OnitemClick listener as that row's position. Rows are read from the
 * list given to the constructor, and the adapter never changes a row's pick flag, so a mark only
 * changes when the item changes and the row is bound again.
 */
package com.telnenix.master.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.bean.EvaluateBean;
import com.telnenix.master.widget.CircleImageView;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Items backing the rows, held by reference; a null list gives zero rows.
     */
    private List<EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick> materialList;


    public OnitemClick getOnitemClick() {
        return onitemClick;
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Receives row taps; it must be set before any row is tapped, since the click handler calls it
     * without a null check.
     */
    private OnitemClick onitemClick;

    public EvaluateAdapter(Context mContext, List<EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick> materialList) {
        this.mContext = mContext;
        this.materialList = materialList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_evaluate_child_provider, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick mTeachBean = materialList.get(position);
        // A flag of 0 shows the unchecked image; any other value, such as 1, shows the checked
        // one.
        if(mTeachBean.getOnItemClick()==0){
            Glide.with(mContext)
                    .load(R.drawable.check)
                    .centerCrop()
                    .into(viewHolder.image);
        }else{
            Glide.with(mContext)
                    .load(R.drawable.checked)
                    .centerCrop()
                    .into(viewHolder.image);
        }
        viewHolder.name.setText(mTeachBean.getScore());

        // The whole row layout is the tap area, and the position passed on is the one captured
        // when this row was bound.
        viewHolder.lineview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (materialList == null) ? 0 : materialList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView name;
        LinearLayout lineview;

        public ViewHolder(View view) {
            super(view);
            image = (CircleImageView) view.findViewById(R.id.checkid);
            name = (TextView) view.findViewById(R.id.score);
            lineview = (LinearLayout) view.findViewById(R.id.lineview);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }
}
