/*
 * Binds one recording entry in a multi-type list: title and time text, a horizontal list of the
 * entry's teachers through ImageAdapter, and a card that opens CourseDetailActivity with the
 * entry's id for a logged-in user.
 */
package com.telnenix.master.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.CourseDetailActivity;
import com.telnenix.master.adapter.ImageAdapter;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class RecordingProvider extends BaseViewProvider<LiveListBean.DataBean> {
    /**
     * Holds the constructor's context for the layout manager, the adapter and starting the detail
     * screen; it must be an Activity because the click handler casts it.
     */
    private Context mContext;

    public RecordingProvider(@NonNull Context context) {
        super(context, R.layout.layout_recording_provider);
        this.mContext = context;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, final LiveListBean.DataBean bean, int positionP) {
        TextView name = (TextView) holder.get(R.id.name);
        TextView time = (TextView) holder.get(R.id.time);
        RecyclerView recycle = (RecyclerView) holder.get(R.id.recycle);
        name.setText(bean.getTitle());
        time.setText(bean.getTime());
        // A new horizontal layout manager and adapter are set on each bind, so a recycled row
        // shows only this entry's teachers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(layoutManager);
        ImageAdapter mImageAdapter = new ImageAdapter(mContext, bean.getTeacher(), "0");
        recycle.setAdapter(mImageAdapter);
        CardView cardviewid = (CardView) holder.get(R.id.cardviewid);
        cardviewid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on tap unless isLoginUser returns true.
                if (CommonUtil.isLoginUser((Activity) mContext)) {
                    Intent i = new Intent(mContext, CourseDetailActivity.class);
                    i.putExtra("id", bean.getId());
                    mContext.startActivity(i);
                }
            }
        });
    }

    /**
     * Partial refreshes are ignored; onBindView does all the binding.
     */
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, LiveListBean.DataBean bean, int positionP) {
    }
}
