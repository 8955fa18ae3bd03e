/*
 * Binds one scoring point: a title plus a horizontal list of options that EvaluateAdapter draws
 * from the bean's option list. Tapping an option sets its flag to 1 and clears every other option
 * on the bean, so at most one is chosen. All options are then redrawn. The choice lives on the
 * option beans, so a rebind shows it again.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.adapter.EvaluateAdapter;
import com.telnenix.master.bean.EvaluateBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class EvaluateProvider extends BaseViewProvider<EvaluateBean.DataBean.ScorePointsBean.PointsBean> {

    public EvaluateProvider(@NonNull Context context) {
        super(context, R.layout.layout_evaluate_provider);
    }

    /**
     * Builds a new horizontal layout manager and adapter on every bind. The adapter is given the
     * bean's own option list, so flag changes in the click handler show up on redraw.
     */
    @Override
    public void onBindView(RecyclerViewHolder holder, final EvaluateBean.DataBean.ScorePointsBean.PointsBean bean, int position) {
        final TextView title = holder.get(R.id.title);
        RecyclerView recyleid = holder.get(R.id.recyleid);
        title.setText(bean.getTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleid.setLayoutManager(linearLayoutManager);
        final EvaluateAdapter evaluateAdapter = new EvaluateAdapter(mContext, bean.getOptionClicks());
        recyleid.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnitemClick(new EvaluateAdapter.OnitemClick() {
            @Override
            public void onItemClick(int i) {
                // A null or empty option list makes a tap do nothing. With three options and a tap
                // at i=1, the flags become 0, 1, 0. An index outside the list clears all of them.
                if (bean.getOptionClicks() != null && bean.getOptionClicks().size() > 0) {
                    for (int j = 0; j < bean.getOptionClicks().size(); j++) {
                        if (j == i) {
                            bean.getOptionClicks().get(j).setOnItemClick(1);
                        } else {
                            bean.getOptionClicks().get(j).setOnItemClick(0);
                        }
                    }
                    // A full redraw also repaints the option that was chosen before, not just the
                    // new one.
                    evaluateAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Left empty, so this call changes nothing in the row.
     */
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, EvaluateBean.DataBean.ScorePointsBean.PointsBean bean, int position) {

    }
}
