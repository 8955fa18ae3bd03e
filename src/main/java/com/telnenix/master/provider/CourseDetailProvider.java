/*
 * Binds one course chapter row in a multi-type list: a tappable header that expands or collapses a
 * nested list of the chapter's videos, with an arrow that turns to match. The open or closed state
 * is kept on the bean through its itemClick flag. A bind or rebind of a recycled row restores that
 * state without animation, while a tap flips the flag and animates. Tapping a video row opens the
 * comment list screen for that video's id. Chapters with no videos are greyed out and only show a
 * toast when tapped.
 */
package com.telnenix.master.provider;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.bean.CourseBean;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.NestedListView;

public class CourseDetailProvider extends BaseViewProvider<CourseBean.DataBean.ChapterBean> {

    public CourseDetailProvider(@NonNull Context context) {
        super(context, R.layout.layout_course_provider);
    }

    /**
     * Wires the header toggle, sets the title and its colour, and attaches a fresh child adapter
     * built over this chapter's course list on every bind.
     */
    @Override
    public void onBindView(RecyclerViewHolder holder, final CourseBean.DataBean.ChapterBean bean, int position) {
        final TextView mQuestionTitle = holder.get(R.id.questiontitle);
        final RelativeLayout groupview = holder.get(R.id.groupview);
        final ImageView indicatorbottom = holder.get(R.id.indicatorbottom);
        final ExpandableLayout mExpandable = holder.get(R.id.expandable_layout);
        // The overshoot interpolator makes the panel run slightly past its end size before
        // settling.
        mExpandable.setInterpolator(new OvershootInterpolator());
        mExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {

            }
        });
        // Restores the saved state with animation off, because a recycled holder may still show
        // another chapter's state. Any nonzero itemClick counts as expanded.
        mExpandable.setExpanded(bean.getItemClick() != 0, false);
        // The arrow is set straight to its end angle here. Only taps animate it, through
        // doArrowAnim.
        indicatorbottom.setRotation(bean.getItemClick() != 0 ? 180 : 0);

        final NestedListView mChildView = holder.get(R.id.childListview);
        groupview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A chapter with an empty course list never changes its flag on tap, so it stays
                // collapsed and only shows the toast.
                if (bean.getCourse().size() == 0) {
                    ToastUtil.toastShortMessage("此章节下无视频");
                } else {

                    // Toggles the flag between 0 and 1 before animating. A later bind of this bean
                    // then restores the new state.
                    if (bean.getItemClick() == 0) {
                        bean.setItemClick(1);
                        mExpandable.expand();
                        doArrowAnim(indicatorbottom, true);
                    } else {
                        bean.setItemClick(0);
                        mExpandable.collapse();
                        doArrowAnim(indicatorbottom, false);
                    }

                }

            }
        });

        mQuestionTitle.setText(bean.getTitle());

        // Both branches set a colour, so a recycled row never keeps the previous chapter's colour.
        if (bean.getCourse().size() == 0) {
            mQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        } else {
            mQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.font_back));
        }

        // Each child row uses a layout that has a progress area. The line below hides that area on
        // every row.
        CommAdapter<CourseBean.DataBean.ChapterBean.CourseChildBean> mChildAdapter = new CommAdapter<CourseBean.DataBean.ChapterBean.CourseChildBean>(bean.getCourse(), mContext, R.layout.layout_wncq_provider) {
            @Override
            protected void convert(ViewHolder vHolder, CourseBean.DataBean.ChapterBean.CourseChildBean childrenBean, int position) {
                TextView mChildTitle = vHolder.getView(R.id.questionchildtitle);
                LinearLayout mLinearProgress = vHolder.getView(R.id.llay_progress_view);
                mLinearProgress.setVisibility(View.GONE);
                mChildTitle.setText(childrenBean.getTitle());
            }
        };
        mChildView.setAdapter(mChildAdapter);
        mChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                // Position i indexes straight into bean.getCourse(), the same list the child
                // adapter shows, so the tapped row and the id match. The id is sent as a string.
                // The live list sends the same module_type and flag, but type 0 instead of 1.
                commentListintent.putExtra("obj_id", "" + bean.getCourse().get(i).getId());
                commentListintent.putExtra("module_type", "8");
                commentListintent.putExtra("type", 1);
                commentListintent.putExtra("flag", 3);

                mContext.startActivity(commentListintent);
            }
        });

    }

    /**
     * Left empty, so this call changes nothing in the row.
     */
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, CourseBean.DataBean.ChapterBean bean, int position) {

    }

    /**
     * Expanding turns the arrow from 0 to 180. Collapsing runs from -180 to 0, which looks the
     * same as 180 at the start. Both runs raise the angle, so the arrow keeps turning one way.
     */
    private void doArrowAnim(View ivArrow, boolean isExpand) {
        if (isExpand) {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180).start();
        } else {
            ObjectAnimator.ofFloat(ivArrow, "rotation", -180, 0).start();
        }
    }
}
