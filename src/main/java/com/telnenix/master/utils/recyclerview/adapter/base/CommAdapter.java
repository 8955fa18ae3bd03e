package com.telnenix.master.utils.recyclerview.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Common ListView/GridView adapter: every row inflates the same layout and is filled by
 * {@link #convert}. The list given to the constructor is kept by reference, so a caller that
 * changes it and calls notifyDataSetChanged() sees the change.
 */
public abstract class CommAdapter<T> extends BaseAdapter {

    private final List<T> mDatas;
    private final Context mContext;
    private final int mLayoutId;

    public CommAdapter(List<T> datas, Context context, @LayoutRes int layoutId) {
        mDatas = datas;
        mContext = context;
        mLayoutId = layoutId;
    }

    public CommAdapter(Context context) {
        this(new ArrayList<T>(), context, 0);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填充一行
     */
    protected abstract void convert(ViewHolder vHolder, T item, int position);
}
