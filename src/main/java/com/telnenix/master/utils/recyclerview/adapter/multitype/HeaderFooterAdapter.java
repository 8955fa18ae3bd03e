package com.telnenix.master.utils.recyclerview.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of header rows followed by items of several classes. Each item class is
 * bound by the provider registered for it; each header row has its own provider. The view type of
 * an item is its class's slot, that of a header its header slot.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    // header view types sit far above the item class slots
    private static final int TYPE_HEADER_BASE = 100000;

    private final List<Object> mHeaderDatas = new ArrayList<>();
    private final List<BaseViewProvider> mHeaderProviders = new ArrayList<>();
    private final List<Object> mDatas = new ArrayList<>();
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<BaseViewProvider> mProviders = new ArrayList<>();

    /**
     * 注册数据类型; registering a class again replaces its provider.
     */
    public <T> void register(Class<T> itemClass, BaseViewProvider<T> provider) {
        int index = mClasses.indexOf(itemClass);
        if (index >= 0) {
            mProviders.set(index, provider);
        } else {
            mClasses.add(itemClass);
            mProviders.add(provider);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加头部; a header of the same provider class is replaced in its slot.
     */
    public void registerHeader(Object data, BaseViewProvider provider) {
        for (int i = 0; i < mHeaderProviders.size(); i++) {
            if (mHeaderProviders.get(i).getClass() == provider.getClass()) {
                mHeaderDatas.set(i, data);
                mHeaderProviders.set(i, provider);
                notifyDataSetChanged();
                return;
            }
        }
        mHeaderDatas.add(data);
        mHeaderProviders.add(provider);
        notifyDataSetChanged();
    }

    /**
     * 清空数据 (headers stay)
     */
    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDatas(List<?> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Headers then items, index i being adapter position i.
     */
    public List<Object> getFullDatas() {
        List<Object> full = new ArrayList<>(mHeaderDatas);
        full.addAll(mDatas);
        return full;
    }

    @Override
    public int getItemCount() {
        return mHeaderDatas.size() + mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderDatas.size()) {
            return TYPE_HEADER_BASE + position;
        }
        return classSlot(mDatas.get(position - mHeaderDatas.size()).getClass());
    }

    private int classSlot(Class<?> clazz) {
        int index = mClasses.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < mClasses.size(); i++) {
            if (mClasses.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("No provider registered for " + clazz.getName());
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType >= TYPE_HEADER_BASE) {
            return mHeaderProviders.get(viewType - TYPE_HEADER_BASE).onCreateViewHolder(inflater, parent);
        }
        return mProviders.get(viewType).onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        BaseViewProvider provider;
        Object data;
        if (position < mHeaderDatas.size()) {
            provider = mHeaderProviders.get(position);
            data = mHeaderDatas.get(position);
        } else {
            data = mDatas.get(position - mHeaderDatas.size());
            provider = mProviders.get(classSlot(data.getClass()));
        }
        if (payloads.isEmpty()) {
            provider.onBindView(holder, data, position);
        } else {
            provider.onBindRefreshView(holder, data, position);
        }
    }
}
