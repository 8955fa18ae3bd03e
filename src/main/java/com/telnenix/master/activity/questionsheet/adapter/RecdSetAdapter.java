/*
 * Feeds an ExpandableListView with chapter practice progress. Groups come from the data list and
 * children from each group's getChildren(), and each row shows done/total text and a
 * SpringProgressView fed with the total, error and right counts. A group whose total parses to
 * zero is greyed, has its progress hidden, and gets its child list replaced with an empty one, so
 * getChildrenCount and getChildView then report nothing for it. The series string picks either a
 * fixed right arrow or an expand/collapse arrow for the group. Child rows are recycled through a
 * holder kept in the view tag, while group rows are inflated anew on every call.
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
import com.telnenix.master.activity.questionsheet.bean.ChapterNewBean;
import com.telnenix.master.widget.SpringProgressView;

import java.util.ArrayList;
import java.util.List;

public class RecdSetAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the caller; getGroupView writes empty child lists into zero-total groups.
     */
    private List<ChapterNewBean.DataBean> data;
    private Context context;
    /**
     * Only "1" is matched, and it gives groups a fixed right arrow.
     */
    private String series;

    public RecdSetAdapter(Context context, List<ChapterNewBean.DataBean> data,String series) {
        this.context = context;
        this.data = data;
        this.series = series;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the current child list, which getGroupView may already have emptied.
        return data.get(groupPosition).getChildren().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        childViewHoder viewHoder;
        // New rows get a holder stored in their tag; recycled rows read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_recdset_child, null);
            viewHoder = new childViewHoder(convertView);
            convertView.setTag(viewHoder);
        } else {//布局重用，复用之前显示过的view
            viewHoder = (childViewHoder) convertView.getTag();
        }
        // With no groups or an emptied child list the row is returned unbound, still showing any
        // earlier content.
        if (data.size() == 0 || data.get(groupPosition).getChildren().size() == 0) {
            return convertView;
        }
        ChapterNewBean.DataBean.ChildrenBean mtwoTitleDb = data.get(groupPosition).getChildren().get(childPosition);
        // parseLong accepts only a whole-number string such as "4"; the same total is parsed again
        // as a float for the progress bar.
        long total_size = Long.parseLong(mtwoTitleDb.getTotal());
        viewHoder.tv_Name.setText(mtwoTitleDb.getTitle());
        // Both branches set every toggled view because a recycled row may come from the other
        // case; a zero total greys the name, keeps the arrow's space, and hides the count and the
        // lineview layout.
        if (total_size == 0) {
            viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.gray_light));
            viewHoder.iv_right.setVisibility(View.INVISIBLE);
            viewHoder.tv_Num.setVisibility(View.GONE);
            viewHoder.lineview.setVisibility(View.GONE);
        } else {
            viewHoder.lineview.setVisibility(View.VISIBLE);
            viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
            viewHoder.iv_right.setVisibility(View.VISIBLE);
            viewHoder.tv_Num.setVisibility(View.VISIBLE);
        }
        // Text and progress are bound even for a zero total, where they stay hidden; with done "3"
        // and total "10" the label reads "3/10".
        viewHoder.tv_Num.setText(mtwoTitleDb.getDone() + "/" + mtwoTitleDb.getTotal());
        // Passes the total, error and right counts as floats, then invalidate asks the view to
        // redraw with them.
        viewHoder.spro_child.setMaxErrRightCount(Float.parseFloat(mtwoTitleDb.getTotal()), Float.parseFloat(mtwoTitleDb.getError_count()), Float.parseFloat(mtwoTitleDb.getRight_count()));
        viewHoder.spro_child.invalidate();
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
        // Inflates a new row and holder on every call; convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recdset_group, null);
        groupsViewHoder viewHoder = new groupsViewHoder();
        viewHoder.tv_Num = view.findViewById(R.id.main_groups_tv_num);
        viewHoder.tv_Name = view.findViewById(R.id.main_groups_tv_name);
        viewHoder.main_groups_share = view.findViewById(R.id.main_groups_share);
        viewHoder.llay_progress_view = view.findViewById(R.id.llay_progress_view);
        viewHoder.spring_progress_view = view.findViewById(R.id.spring_progress_view);
        view.setTag(viewHoder);
        ChapterNewBean.DataBean oneTitleDb = data.get(groupPosition);
        viewHoder.tv_Name.setText(oneTitleDb.getTitle());
        // A parse failure in this block is caught and printed, and the row is returned with its
        // title and whatever was set before the failure.
        try {
            // A total of "0" or "0.0" counts as zero.
            if (Float.parseFloat(oneTitleDb.getTotal()) == 0) {//进度条未显示的情况设置
                viewHoder.llay_progress_view.setVisibility(View.GONE);
                viewHoder.tv_Num.setVisibility(View.GONE);
                // The arrow sits on main_groups_share rather than on the name, and clearing it
                // removes the arrow for empty groups.
                viewHoder.main_groups_share.setCompoundDrawables(null, null, null, null);
                viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.gray_light));
                // Mutates the shared bean, so this group exposes no children afterwards.
                oneTitleDb.setChildren(new ArrayList<ChapterNewBean.DataBean.ChildrenBean>());
            } else {//进度条显示
                // For series "1" the arrow points right whether or not the group is expanded;
                // otherwise it points up when expanded and down when collapsed.
                if (series.equals("1")){
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_right);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first; otherwise the arrow would not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHoder.main_groups_share.setCompoundDrawables(null, null, drawable, null);
                    viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                }else {
                    if (isExpanded) {//isExpanded判断当前组是否展开
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_top);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewHoder.main_groups_share.setCompoundDrawables(null, null, drawable, null);
                        viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_indicator_bottom);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewHoder.main_groups_share.setCompoundDrawables(null, null, drawable, null);
                        viewHoder.tv_Name.setTextColor(context.getResources().getColor(R.color.font_back));
                    }
                }
                viewHoder.llay_progress_view.setVisibility(View.VISIBLE);
                viewHoder.tv_Num.setVisibility(View.VISIBLE);
                // The group label joins the raw strings, so done "12" and total "40" give "12/40".
                viewHoder.tv_Num.setText(oneTitleDb.getDone() + "/" + oneTitleDb.getTotal());
                viewHoder.spring_progress_view.setMaxErrRightCount(Float.parseFloat(oneTitleDb.getTotal()), Float.parseFloat(oneTitleDb.getError_count()), Float.parseFloat(oneTitleDb.getRight_count()));
                viewHoder.spring_progress_view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // The ids given are the positions from getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class groupsViewHoder {
        private TextView tv_Num, tv_Name;
        private TextView main_groups_share;
        private LinearLayout llay_progress_view;
        private SpringProgressView spring_progress_view;
    }

    private class childViewHoder {
        private TextView tv_Num, tv_Name;
        private ImageView iv_right;
        private RelativeLayout relview;
        private SpringProgressView spro_child;
        private LinearLayout lineview;

        /**
         * Looks up the child views once per inflated row, so recycled rows skip findViewById.
         */
        public childViewHoder(View convertView) {
            tv_Num = convertView.findViewById(R.id.main_child_tv_num);
            tv_Name = convertView.findViewById(R.id.main_child_tv_name);
            iv_right = convertView.findViewById(R.id.iv_right);
            spro_child = convertView.findViewById(R.id.spro_child);
            lineview = convertView.findViewById(R.id.lineview);
            relview = convertView.findViewById(R.id.relview);
        }
    }
}
