/*
 * Binds followed users to rows that show an avatar and a nickname, with a letter header above the
 * first row of each group. The caller's list is kept by reference. getSectionForPosition and
 * getPositionForSection together decide where headers appear, comparing the first character of
 * sortLetters as a char code.
 */
package com.telnenix.master.activity.circle.sortlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.swipemenu.BaseSwipListAdapter;
import com.telnenix.master.widget.CircleImageView;

import java.util.List;

/**
 * 关注列表适配器：头像、昵称，每组第一行上方显示分组字母
 */
public class SortAdapter extends BaseSwipListAdapter {

    private List<SortModel> list;
    private Activity mContext;

    public SortAdapter(Activity mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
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
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_sort_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.avatar = view.findViewById(R.id.avatar);
            viewHolder.tvTitle = view.findViewById(R.id.nickname);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SortModel mContent = list.get(position);
        // The first row of each letter group shows the letter above it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getNickname());
        // Glide shows the default header image until the avatar loads. Binding a recycled row
        // starts a new request for that row's image view.
        Glide.with(mContext).load(mContent.getAvatar()).placeholder(R.drawable.defaultheader).into(viewHolder.avatar);
        return view;
    }

    private static class ViewHolder {
        TextView tvLetter;
        CircleImageView avatar;
        TextView tvTitle;
    }

    /**
     * 分组字母的首字符
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, for example 66 for "B". sortLetters must be
        // non-null and non-empty for every row shown.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 某分组字母第一次出现的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan over the whole list, run once per bound row.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            // Rows with null or empty letters are skipped. The stored letter is uppercased before
            // it is compared with the section code.
            if (sortStr != null && sortStr.length() > 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
