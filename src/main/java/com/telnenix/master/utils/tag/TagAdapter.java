package com.telnenix.master.utils.tag;

import android.view.View;

import com.telnenix.master.widget.FlowLayout;

import java.util.List;

/**
 * Tags of a {@link TagMuilFlowLayout}: builds each tag view and hears when a tap selects or
 * unselects one.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 选中
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 取消选中
     */
    public void unSelected(int position, View view) {
    }
}
