/*
 * Feeds an ExpandableListView with two levels of chapter records: groups come from the data list
 * and children from each group's getChildren(), and each row is labelled with its total count. The
 * type string picks the label wording (error, collection, comment, praise, otherwise notes), and
 * series picks the group arrow style. When a group's total parses to zero, getGroupView replaces
 * that group's children with an empty list, so getChildrenCount and getChildView see none for it
 * from then on. Child rows are recycled through a holder kept in the view tag, while group rows
 * are inflated anew on every call.
 */
package com.telnenix.master.activity.questionsheet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.ChapterNewBean;

import java.util.ArrayList;
import java.util.List;

public class RecdAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the caller and mutated by getGroupView, which swaps in empty child lists for
     * zero-total groups.
     */
    private List<ChapterNewBean.DataBean> data;
    private Context context;
    /**
     * Chooses the count wording in both row kinds; any value other than the four matched strings
     * gives the notes wording.
     */
    private String type;
    /**
     * Only "1" is matched; it gives groups a fixed right arrow instead of the up/down expansion
     * arrow.
     */
    private String series;

    public RecdAdapter(Context context, List<ChapterNewBean.DataBean> data, String type,String series) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.series = series;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the group's child list, so both positions must be in range.
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the current child list, which getGroupView may already have emptied for a
        // zero-total group.
        return data.get(groupPosition).getChildren().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        childViewHoder viewHoder;
        // A holder is created and stored in the tag only for a newly inflated row; a recycled row
        // reads its holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_recd_child_item, null);
            viewHoder = new childViewHoder(convertView);
            convertView.setTag(viewHoder);
        } else {//布局重用，复用之前显示过的view
            viewHoder = (childViewHoder) convertView.getTag();
        }
        // With no groups or an emptied child list the row is returned unbound, so a recycled view
        // keeps whatever it showed last.
        if (data.size() == 0 || data.get(groupPosition).getChildren().size() == 0) {
            return convertView;
        }
        // Color and arrow image are reset on every bind because a recycled row may carry state
        // from another child.
        viewHoder.tv_Num.setTextColor(context.getResources().getColor(R.color.font_back));
        viewHoder.iv_right.setImageResource(R.drawable.icon_indicator_right);
        ChapterNewBean.DataBean.ChildrenBean mtwoTitleDb = data.get(groupPosition).getChildren().get(childPosition);
        // The total arrives as a string, and parseLong accepts only a whole number such as "7".
        long total_size = Long.parseLong(mtwoTitleDb.getTotal());
        viewHoder.tv_Name.setText(mtwoTitleDb.getTitle());
        // Example: a total of "5" with type "comment" gives "5条评论", and with type "error" it gives
        // "错5题".
        if (type.equals("error")) {
            viewHoder.tv_Num.setText("错" + total_size + "题");
        } else if (type.equals("collection")) {
            viewHoder.tv_Num.setText("收藏" + total_size + "题");
        } else if (type.equals("comment")) {
            viewHoder.tv_Num.setText(total_size + "条评论");
        } else if (type.equals("praise")) {
            viewHoder.tv_Num.setText(total_size + "条点赞");
        } else {
            viewHoder.tv_Num.setText(total_size + "条笔记");
        }
        // A zero total greys the name, hides the count and keeps the arrow's space with INVISIBLE;
        // a nonzero total restores all three, so recycled rows do not stay greyed.
        if (total_size == 0) {
            viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.gray_light));
            viewHoder.iv_right.setVisibility(View.INVISIBLE);
            viewHoder.tv_Num.setVisibility(View.GONE);
        } else {
            viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.iv_right.setVisibility(View.VISIBLE);
            viewHoder.tv_Num.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call; convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recd_group_item, null);
        groupsViewHoder viewHoder = new groupsViewHoder();
        viewHoder.tv_Num = view.findViewById(R.id.main_groups_tv_num);
        viewHoder.tv_Name = view.findViewById(R.id.main_groups_tv_name);
        viewHoder.llay_progress_view = view.findViewById(R.id.llay_progress_view);
        view.setTag(viewHoder);
        ChapterNewBean.DataBean oneTitleDb = data.get(groupPosition);
        viewHoder.tv_Name.setText(oneTitleDb.getTitle());
        viewHoder.llay_progress_view.setVisibility(View.VISIBLE);
        // A parse failure in this block is caught and printed, and the row is still returned with
        // its title and progress layout already set.
        try {
            viewHoder.tv_Num.setTextColor(context.getResources().getColor(R.color.font_back));
            // Float parsing treats both "0" and "0.0" as zero.
            if (Float.parseFloat(oneTitleDb.getTotal()) == 0) {//总数为0时隐藏数量并清空子项
                viewHoder.tv_Num.setVisibility(View.GONE);
                viewHoder.tv_Name.setCompoundDrawables(null, null, null, null);
                viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                // Mutates the shared bean, so this group reports no children from now on.
                oneTitleDb.setChildren(new ArrayList<ChapterNewBean.DataBean.ChildrenBean>());
            } else {
                viewHoder.tv_Num.setVisibility(View.VISIBLE);
                // A series of "1" shows a fixed right arrow; any other value shows an up arrow
                // when expanded and a down arrow when collapsed.
                if (series.equals("1")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_right);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are first
                    // set to its minimum size; without them the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHoder.tv_Name.setCompoundDrawables(null, null, drawable, null);
                    viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                } else {
                    if (isExpanded) {//isExpanded判断当前组是否展开
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_top);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewHoder.tv_Name.setCompoundDrawables(null, null, drawable, null);
                        viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_bottom);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewHoder.tv_Name.setCompoundDrawables(null, null, drawable, null);
                        viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                    }
                }
                // Unlike child rows, the raw total string is concatenated, so "12" shows as
                // "错12题".
                if (type.equals("error")) {
                    viewHoder.tv_Num.setText("错" + oneTitleDb.getTotal() + "题");
                } else if (type.equals("collection")) {
                    viewHoder.tv_Num.setText("收藏" + oneTitleDb.getTotal() + "题");
                } else if (type.equals("comment")) {
                    viewHoder.tv_Num.setText(oneTitleDb.getTotal() + "条评论");
                } else if (type.equals("praise")) {
                    viewHoder.tv_Num.setText(oneTitleDb.getTotal() + "条点赞");
                } else {
                    viewHoder.tv_Num.setText(oneTitleDb.getTotal() + "条笔记");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // The ids given are the raw group and child positions from getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class groupsViewHoder {
        private TextView tv_Num, tv_Name;
        private LinearLayout llay_progress_view;
    }

    /**
     * Looks up the child row's views once, so recycled rows skip findViewById.
     */
    private class childViewHoder {
        private TextView tv_Num, tv_Name;
        private ImageView iv_right;
        private RelativeLayout relview;

        public childViewHoder(View convertView) {
            tv_Num = convertView.findViewById(R.id.main_child_tv_num);
            tv_Name = convertView.findViewById(R.id.main_child_tv_name);
            iv_right = convertView.findViewById(R.id.iv_right);
            relview = convertView.findViewById(R.id.relview);
        }
    }
}
