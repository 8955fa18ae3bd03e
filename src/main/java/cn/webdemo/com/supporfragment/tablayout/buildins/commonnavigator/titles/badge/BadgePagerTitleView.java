/*
 * Stacks an inner title and any badge views in a FrameLayout, with the inner title kept at child
 * index 0. Selection offsets go straight to the inner title. After the normal frame layout, each
 * badge is shifted so its left or top edge sits at the inner title's anchor edge plus the rule's
 * offset. setInnerPagerTitleView must come before onSelectionOffset, which dereferences the inner
 * title unconditionally.
 */
package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title that wraps an inner title and may carry badges: every other child view is a badge,
 * placed by the x and y rules against the inner title. With auto cancel, badges go away once the
 * title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView mInnerPagerTitleView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView != null) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        // The old inner view is removed first, so repeated calls do not pile up titles. Index 0
        // makes the frame draw the inner title before, and so beneath, the badges.
        addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelectionOffset(float offset) {
        mInnerPagerTitleView.onSelectionOffset(offset);
        // Only an offset of exactly 0, the fully selected state, hides the badges. This class sets
        // them GONE and never shows them again.
        if (mAutoCancelBadge && offset == 0f) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mInnerPagerTitleView) {
                    child.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View inner = (View) mInnerPagerTitleView;
        for (int i = 0; i < getChildCount(); i++) {
            View badge = getChildAt(i);
            if (badge == inner) {
                continue;
            }
            if (mXBadgeRule != null) {
                // offsetLeftAndRight moves by a delta, so the target minus the current left is
                // passed. For example, inner right 120 with offset -6 and badge left 0 moves the
                // badge by 114, to left 114.
                badge.offsetLeftAndRight(anchorOf(mXBadgeRule, inner) - badge.getLeft());
            }
            if (mYBadgeRule != null) {
                badge.offsetTopAndBottom(anchorOf(mYBadgeRule, inner) - badge.getTop());
            }
        }
    }

    private static int anchorOf(BadgeRule rule, View inner) {
        // With only two anchors, anything other than CONTENT_RIGHT uses the top edge, whichever
        // rule it came from.
        int edge = rule.mAnchor == BadgeAnchor.CONTENT_RIGHT ? inner.getRight() : inner.getTop();
        return edge + rule.mOffset;
    }
}
