/*
 * Backs the board-picker list with a BaseAdapter over CircleSortModel rows. getView shows each
 * board's name and selection icon, and getPositionForSection decides which rows carry a letter
 * header above them.
 */
package com.telnenix.master.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.bean.CircleSortModel;

import java.util.List;

/**
 * 发帖选择板块的列表：板块名与选中标记，每组第一行上方显示分组字母
 */
public class CircleBankuaiAdapter extends BaseAdapter {

    private List<CircleSortModel> list;
    private Activity mContext;

    public CircleBankuaiAdapter(Activity mContext, List<CircleSortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        // The row views are looked up once per inflated view and kept in its tag, so recycled rows
        // skip findViewById.
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_bankuai_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.tvTitle = view.findViewById(R.id.title);
            viewHolder.select = view.findViewById(R.id.select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CircleSortModel mContent = list.get(position);
        // The first row of each letter group shows the letter above it.
        if (position == getPositionForSection(mContent.getSortLetters().charAt(0))) {
            // For example, rows lettered A, A, B give section positions 0, 0 and 2, so only rows 0
            // and 2 show a letter. A letter appears once only when the list is grouped by letter.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            // This must be set explicitly because a recycled view may still show a header from an
            // earlier row.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getContent());
        viewHolder.select.setImageResource(mContent.isSelected() ? R.drawable.toupiaoyixuan : R.drawable.toupiaoweixuan);
        return view;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView select;
    }

    /**
     * 某分组字母第一次出现的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        // A linear scan on every call, so each getView costs one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            // Null or empty sort letters are skipped. The stored letter is upper-cased before the
            // comparison.
            if (sortStr != null && sortStr.length() > 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
