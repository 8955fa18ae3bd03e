package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerIndicator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab navigator: the adapter's titles in a horizontal scroll row with the indicator laid over them.
 * It follows the pager: titles show their selection, the indicator moves, and the row scrolls so
 * that the selected title sits at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private List<Rect> mTitleBounds = new ArrayList<>();
    private float mScrollPivotX = 0.5f;
    private int mPosition;
    private float mPositionOffset;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setGravity(Gravity.CENTER_VERTICAL);
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Where in the row the selected title is kept when the titles are wider than the row:
     * 0 left edge, 1 right edge.
     */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * Builds the titles and the indicator again from the adapter.
     */
    public void notifyDataSetChanged() {
        mTitleContainer.removeAllViews();
        if (mIndicator != null) {
            mContent.removeView((View) mIndicator);
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            ViewGroup.LayoutParams lp = title.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView(title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mPosition >= count) {
            mPosition = Math.max(0, count - 1);
            mPositionOffset = 0f;
        }
        // Bounds come with the next layout.
        mTitleBounds = new ArrayList<>();
        applySelection();
    }

    /**
     * The pager's scroll: position is the page at the left, positionOffset (0 to 1) how far the
     * next page has come in.
     */
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        applySelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The title row and the indicator both sit at the origin of mContent.
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        mTitleBounds = bounds;
        if (mIndicator != null) {
            mIndicator.onTitlesLaidOut(bounds);
        }
        applySelection();
    }

    private void applySelection() {
        int count = mTitleContainer.getChildCount();
        float selection = mPosition + mPositionOffset;
        for (int i = 0; i < count; i++) {
            ((IPagerTitleView) mTitleContainer.getChildAt(i)).onSelectionOffset(selection - i);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mPosition, mPositionOffset);
        }
        if (count > 0 && mTitleBounds.size() == count) {
            Rect from = mTitleBounds.get(Math.min(mPosition, count - 1));
            Rect to = mTitleBounds.get(Math.min(mPosition + 1, count - 1));
            float center = from.exactCenterX() + (to.exactCenterX() - from.exactCenterX()) * mPositionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
        }
    }
}
