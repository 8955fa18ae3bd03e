/*
 * Shows a centered XPopup dialog that lists each DataBean's name and reports the index of the
 * tapped row to an OnClickItem callback before closing. The constructor stores the list and the
 * callback. onCreate builds the list adapter after the layout from getImplLayoutId has been
 * inflated. Each row's click handler reads the callback field at click time, so setOnClickItem can
 * replace the callback later.
 */
package com.telnenix.master.activity.rank.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.rank.bean.EntransImatBean;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectPopWindow extends CenterPopupView {

    public List<EntransImatBean.DataBean> dataBeans = new ArrayList<EntransImatBean.DataBean>();
    public OnClickItem onClickItem;

    public SelectPopWindow(@NonNull Context context, List<EntransImatBean.DataBean> dataBeans, OnClickItem onClickItem) {
        super(context);
        // Keeps the caller's list reference, which replaces the empty default list.
        this.dataBeans = dataBeans;
        this.onClickItem = onClickItem;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView listview = findViewById(R.id.listview);
        CommAdapter<EntransImatBean.DataBean> madapter = new CommAdapter<EntransImatBean.DataBean>(dataBeans, getContext(), R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, final EntransImatBean.DataBean dataBean, final int position) {
                TextView tv_register_select = vHolder.getView(R.id.tv_register_select);
                tv_register_select.setText(dataBean.getName());
                tv_register_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position rather than the bean, so the caller looks
                        // the item up in the list it passed in; a null callback here throws a
                        // NullPointerException.
                        onClickItem.onClickItem(position);
                        // The popup is dismissed only after the callback returns.
                        dismiss();
                    }
                });
            }
        };
        listview.setAdapter(madapter);
    }


    public interface OnClickItem {
        void onClickItem(int position);
    }

    public OnClickItem getOnClickItem() {
        return onClickItem;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
