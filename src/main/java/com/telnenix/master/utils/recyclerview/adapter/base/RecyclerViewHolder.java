/*
 * ViewHolder that looks up child views of its item view by id once and keeps them in a SparseArray
 * for later calls.
 */
package com.telnenix.master.utils.recyclerview.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView holder that caches the child views looked up by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 通过id获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // A missing view is stored as null, so later calls look it up again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public RecyclerViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView tv = get(viewId);
        tv.setText(text);
        // Returns the holder so calls can be chained.
        return this;
    }

    public View getRootView() {
        return itemView;
    }
}
