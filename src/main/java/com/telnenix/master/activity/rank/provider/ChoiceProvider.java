/*
 * Binds each ChoiceBean.DataBean as a single text row in a multi-type recycler list and forwards
 * the tapped row's id and name to the OnClickItem given at construction. The click listener is the
 * only per-row state, and refresh binds do nothing.
 */
package com.telnenix.master.activity.rank.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.rank.bean.ChoiceBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class ChoiceProvider extends BaseViewProvider<ChoiceBean.DataBean> {

    public OnClickItem clickitem;


    public ChoiceProvider(@NonNull Context context, OnClickItem onClickItem) {
        super(context, R.layout.layout_register_item);
        this.clickitem = onClickItem;
    }

    @Override
    public void onBindView(@NonNull final RecyclerViewHolder holder, final ChoiceBean.DataBean bean, int position) {
        final TextView tv_register_select = (TextView) holder.get(R.id.tv_register_select);
        tv_register_select.setText(bean.getName());

        tv_register_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at bind time, so a recycled row reports the item it was
                // last bound to. clickitem is read only when the row is tapped, so setClickitem
                // replaces the callback for every row, and a null value throws here.
                clickitem.onClickItem(bean.getId(), bean.getName());
            }
        });
    }


    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, ChoiceBean.DataBean homeChannelBean, int position) {

    }

    public interface OnClickItem {
        void onClickItem(String school_id, String school_name);
    }

    public OnClickItem getClickitem() {
        return clickitem;
    }

    public void setClickitem(OnClickItem clickitem) {
        this.clickitem = clickitem;
    }
}
