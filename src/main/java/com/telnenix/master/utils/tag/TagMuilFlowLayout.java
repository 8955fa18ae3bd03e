package com.telnenix.master.utils.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.telnenix.master.R;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.widget.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Flow of selectable tags. A tap selects or unselects a tag (telling the adapter), and no more
 * than the max select count (attribute max_select, or setMaxSelectCount; -1 = no limit) can be
 * selected at once. Labels the user already gave (user_label "1") start selected.
 */
public class TagMuilFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private List<BiaoqianBeab.DataBean> mDataBiao;

    public TagMuilFlowLayout(Context context) {
        this(context, null);
    }

    public TagMuilFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagMuilFlowLayout);
        mSelectedMax = a.getInt(R.styleable.TagMuilFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * 标签数据: those with user_label "1" are selected when the adapter is set.
     */
    public void setDataBiao(List<BiaoqianBeab.DataBean> dataBiao) {
        mDataBiao = dataBiao;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (mDataBiao != null && i < mDataBiao.size() && "1".equals(mDataBiao.get(i).getUser_label())) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    private void doSelect(View tagView, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tagView.setSelected(false);
            mTagAdapter.unSelected(position, tagView);
        } else {
            // 达到最多选中数时不再选中
            if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            mSelectedView.add(position);
            tagView.setSelected(true);
            mTagAdapter.onSelected(position, tagView);
        }
    }
}
