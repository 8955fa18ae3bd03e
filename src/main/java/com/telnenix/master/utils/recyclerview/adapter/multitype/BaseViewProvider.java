package com.telnenix.master.utils.recyclerview.adapter.multitype;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;

/**
 * Binds one item class (or one header) of a {@link HeaderFooterAdapter}: inflates its layout and
 * fills it.
 */
public abstract class BaseViewProvider<T> {

    protected Context mContext;
    private final int mLayoutId;

    public BaseViewProvider(@NonNull Context context, @LayoutRes int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    RecyclerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerViewHolder(inflater.inflate(mLayoutId, parent, false));
    }

    /**
     * 绑定数据
     */
    public abstract void onBindView(RecyclerViewHolder holder, T bean, int position);

    /**
     * 局部刷新 (notifyItemChanged with a payload)
     */
    public abstract void onBindRefreshView(RecyclerViewHolder holder, T bean, int position);
}
