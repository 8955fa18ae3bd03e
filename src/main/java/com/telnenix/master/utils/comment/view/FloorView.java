/*
 * Vertical list of reply rows. Once the comments, factory and border drawable are set, init clears
 * the layout and adds one full-width row per comment, each built by the factory. The setters only
 * store values, and nothing changes on screen until init runs again.
 */
package com.telnenix.master.utils.comment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telnenix.master.utils.comment.bean.SubComments;

/**
 * 评论下的回复（楼中楼）：一层一行，由 SubFloorFactory 生成，整体画在 setBoundDrawer 给的边框里。
 * 设好 comments、factory、边框后调用 init()。
 */
public class FloorView extends LinearLayout {

    private SubComments mComments;
    private SubFloorFactory mFactory;
    private Drawable mBoundDrawer;

    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(SubComments comments) {
        mComments = comments;
    }

    public void setFactory(SubFloorFactory factory) {
        mFactory = factory;
    }

    public void setBoundDrawer(Drawable boundDrawer) {
        mBoundDrawer = boundDrawer;
    }

    /**
     * 按当前数据重建各层
     */
    public void init() {
        // Clearing first lets init be called again after new data without duplicating rows.
        removeAllViews();
        // Applied before the null check, so the border is set even when no rows are built.
        setBackgroundDrawable(mBoundDrawer);
        if (mComments == null || mFactory == null) {
            return;
        }
        for (int i = 0; i < mComments.size(); i++) {
            addView(mFactory.buildSubFloor(mComments.get(i), this),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
