/*
 * Caches views found under one root by id, so repeated lookups of the same id skip the view-tree
 * search.
 */
package com.telnenix.master.base;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;

/**
 * Finds views in a fragment's root by id, remembering each one found.
 */
public class ViewHolder {

    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View root) {
        mRoot = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: the caller's T must match the view's real type, or a ClassCastException
        // comes at the caller's assignment.
        return (T) view;
    }
}
