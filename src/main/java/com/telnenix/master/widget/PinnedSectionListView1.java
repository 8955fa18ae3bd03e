package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the section row above the first visible row pinned at its top, pushed up
 * by the next section row as it arrives. Section rows are those whose view type the adapter
 * (a {@link PinnedSectionListAdapter}) reports as pinned.
 */
public class PinnedSectionListView1 extends ListView {

    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mPinnedOffset;
    private boolean mTouchOnPinned;
    private boolean mRebind;

    public PinnedSectionListView1(Context context) {
        super(context);
    }

    public PinnedSectionListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(int position) {
        PinnedSectionListAdapter pinned = pinnedAdapter();
        int dataPosition = position - getHeaderViewsCount();
        if (pinned == null || dataPosition < 0 || dataPosition >= pinned.getCount()) {
            return false;
        }
        return pinned.isItemViewTypePinned(pinned.getItemViewType(dataPosition));
    }

    /**
     * Finds the section row at or above the first visible row and lays out its copy.
     */
    private void updatePinnedView() {
        PinnedSectionListAdapter pinned = pinnedAdapter();
        int first = getFirstVisiblePosition();
        if (pinned == null || getChildCount() == 0) {
            mPinnedPosition = -1;
            return;
        }
        int section = -1;
        for (int i = first; i >= getHeaderViewsCount(); i--) {
            if (isPinned(i)) {
                section = i;
                break;
            }
        }
        // the section row itself still fully in view needs no copy
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            mPinnedPosition = -1;
            return;
        }
        if (section != mPinnedPosition || mPinnedView == null || mRebind) {
            mRebind = false;
            View recycled = mPinnedView;
            mPinnedView = pinned.getView(section - getHeaderViewsCount(), recycled, this);
            mPinnedPosition = section;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = mPinnedView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mPinnedView.measure(widthSpec, heightSpec);
        mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());

        // the next section row pushes the pinned one up
        mPinnedOffset = 0;
        int pinnedBottom = getPaddingTop() + mPinnedView.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(first + i)) {
                int top = getChildAt(i).getTop();
                if (top < pinnedBottom) {
                    mPinnedOffset = top - pinnedBottom;
                }
                break;
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // data may have changed: bind the pinned copy again
        mRebind = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updatePinnedView();
        if (mPinnedPosition >= 0 && mPinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
            canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight());
            mPinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touches on the pinned copy do not reach the row under it
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchOnPinned = mPinnedPosition >= 0 && mPinnedView != null
                    && ev.getY() >= getPaddingTop() + mPinnedOffset
                    && ev.getY() < getPaddingTop() + mPinnedOffset + mPinnedView.getHeight();
        }
        if (mTouchOnPinned) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mTouchOnPinned = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adapter that tells which view types are section rows.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
