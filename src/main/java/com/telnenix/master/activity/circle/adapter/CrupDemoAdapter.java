/*
 * Backs an expandable list for the administrator's posting identities, all read live from one
 * CropCupBean. Each group is a DataBean shown with its title and member count, and its children
 * are the group's UserBean entries, shown with nickname and avatar.
 */
package com.telnenix.master.activity.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.bean.CropCupBean;
import com.telnenix.master.widget.CircleImageView;

import java.util.List;

/**
 * 管理员发表身份列表：每组一个马甲分组，组内为可选的马甲用户
 */
public class CrupDemoAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Must not be null: every count and lookup dereferences it through groups().
     */
    private CropCupBean mCropCupBean;

    public CrupDemoAdapter(Context mContext, CropCupBean mCropCupBean) {
        this.mContext = mContext;
        this.mCropCupBean = mCropCupBean;
    }

    /**
     * The bean's lists are re-read on every call, so changes to them show after
     * notifyDataSetChanged.
     */
    private List<CropCupBean.DataBean> groups() {
        return mCropCupBean.getData();
    }

    private List<CropCupBean.DataBean.UserBean> users(int groupPosition) {
        return groups().get(groupPosition).getUser();
    }

    @Override
    public int getGroupCount() {
        return groups() == null ? 0 : groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose user list is null shows no children.
        return users(groupPosition) == null ? 0 : users(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return users(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_crup_group, parent, false);
        }
        TextView name = convertView.findViewById(R.id.groupname);
        // The title is followed by the member count, for example "Editors（3人）" for a group with
        // three users.
        name.setText(groups().get(groupPosition).getTitle() + "（" + getChildrenCount(groupPosition) + "人）");
        // The selected state follows expansion, so the layout can style open groups differently.
        name.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_crup_child, parent, false);
        }
        CropCupBean.DataBean.UserBean user = users(groupPosition).get(childPosition);
        TextView name = convertView.findViewById(R.id.username);
        name.setText(user.getNickname());
        CircleImageView avatar = convertView.findViewById(R.id.avatar);
        // The default header image is shown until the avatar loads.
        Glide.with(mContext).load(user.getAvatar()).placeholder(R.drawable.defaultheader).into(avatar);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's child click listener.
        return true;
    }
}
