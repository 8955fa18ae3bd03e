/*
 * Shows one fixed placeholder row when a list has nothing to show. getCount is always 1 and
 * getItem has no data behind it. The row reports itself disabled, so the list ignores taps on it.
 * getSwipEnableByPosition returns false, so SwipeMenuListView never starts a swipe on it. getView
 * reuses any recycled view untouched because nothing is bound to it.
 */
package com.telnenix.master.activity.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.swipemenu.BaseSwipListAdapter;

/**
 * 列表为空时的占位：一行“暂无数据”，不可点击，也不能左滑
 */
public class EmptyAdapter extends BaseSwipListAdapter {

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_item, parent, false);
        }
        return convertView;
    }
}
