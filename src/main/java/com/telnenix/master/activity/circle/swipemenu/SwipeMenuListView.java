/*
 * Makes a ListView whose rows slide left to show a menu. setAdapter wraps the given adapter so
 * every row becomes a SwipeMenuLayout. Each gesture starts in beginTouch, which finds the row
 * under the finger and closes a different open row. startSwipe then decides from the movement
 * whether the gesture is a horizontal swipe. During a swipe, onTouchEvent scrolls the row, then on
 * release snaps it open or shut and records the open row. mTouchRow, mSwiping and mClosing are
 * reset on every down event, while mOpenRow carries over between gestures.
 */
package com.telnenix.master.activity.circle.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑出菜单的 ListView：菜单由 setMenuCreator 给的 SwipeMenuCreator 创建，点击菜单项回调
 * OnMenuItemClickListener（返回 true 时收起菜单）。同一时刻最多一行展开；展开时点别处先收起。
 * 适配器为 BaseSwipListAdapter 时，按 getSwipEnableByPosition 决定某行能否左滑。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * The horizontal distance a finger must move before a swipe starts, in pixels for this screen.
     */
    private final int mTouchSlop;

    private float mDownX;
    private float mDownY;
    /**
     * The row's scroll when the finger went down, so dragging an already open row continues from
     * where its menu is instead of jumping back to 0.
     */
    private int mStartScroll;
    private SwipeMenuLayout mTouchRow;
    /**
     * May point at a layout the adapter has since recycled and closed. beginTouch checks isOpen
     * before acting on it.
     */
    private SwipeMenuLayout mOpenRow;
    private boolean mSwiping;
    /**
     * The gesture only closed an open row, so it must not click or scroll anything.
     */
    private boolean mClosing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old rows are discarded with the old adapter, so a remembered open row no longer
        // means anything.
        mOpenRow = null;
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beginTouch(ev);
                // Intercepting the down event keeps it from every child, so the tap that closes a
                // row cannot also click that row or its buttons.
                if (mClosing) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a swipe starts, the list takes over. The child that had the touch receives
                // a cancel, and the rest of the gesture arrives in onTouchEvent.
                if (startSwipe(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A closing gesture swallows every event until it ends, so the list neither scrolls nor
        // clicks during it.
        if (mClosing) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mClosing = false;
            }
            return true;
        }
        // When no child took the down event, moves come straight here without going through
        // onInterceptTouchEvent, so swipe detection is repeated here.
        if (action == MotionEvent.ACTION_MOVE && !mSwiping && startSwipe(ev)) {
            // ListView may have seen the down event: cancel its press and scroll tracking.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mSwiping) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left makes the x difference negative and the scroll larger. Starting
                    // at 0 with mDownX 300, a finger at 180 gives swipeTo(120).
                    mTouchRow.swipeTo(mStartScroll - (int) (ev.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mSwiping = false;
                    // With a 350 px menu, the row opens from scroll 176 upward and closes at 175
                    // or less, because 350 / 2 is 175.
                    if (mTouchRow.getScrollX() > mTouchRow.getMenuWidth() / 2) {
                        mTouchRow.open();
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.close();
                        mOpenRow = null;
                    }
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void beginTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        mClosing = false;
        mTouchRow = null;
        // The adapter position minus the first visible position gives the child index. Children
        // that are not SwipeMenuLayout, such as header views, leave no touch row.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        if (child instanceof SwipeMenuLayout) {
            mTouchRow = (SwipeMenuLayout) child;
            mStartScroll = mTouchRow.getScrollX();
        }
        if (mOpenRow != null && mOpenRow.isOpen()) {
            // A touch on the open row's menu goes to the menu; any other touch only closes it.
            boolean onMenu = mOpenRow == mTouchRow && mDownX >= getWidth() - mOpenRow.getMenuWidth();
            if (!onMenu) {
                mOpenRow.close();
                mOpenRow = null;
                mTouchRow = null;
                // Clearing the touch row stops this gesture from also starting a swipe.
                mClosing = true;
            }
        }
    }

    private boolean startSwipe(MotionEvent ev) {
        if (mSwiping) {
            return true;
        }
        // A swipe needs a row under the finger, a menu with some width, and permission from the
        // app adapter for that position.
        if (mTouchRow == null || mTouchRow.getMenuWidth() <= 0 || !isSwipeEnabled(mTouchRow.getPosition())) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // With a slop of 16, moving 20 across and 5 down starts a swipe. Moving 20 across and 30
        // down does not.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSwiping = true;
            // Resetting the start x makes the row begin moving from where the swipe was detected
            // instead of jumping by the slop distance.
            mDownX = ev.getX();
            // Parent views stop intercepting for the rest of this gesture, so they cannot take the
            // horizontal drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    private boolean isSwipeEnabled(int position) {
        ListAdapter adapter = getAdapter();
        // Unwraps every layer, this list's SwipeMenuAdapter and any other wrapper, to reach the
        // app's own adapter.
        while (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        // Adapters that are not BaseSwipListAdapter let every row swipe.
        return !(adapter instanceof BaseSwipListAdapter) || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
    }

    private void onMenuItemClick(SwipeMenuLayout row, int index) {
        // The row closes only when the listener returns true. With no listener set, the menu stays
        // open after a click.
        if (mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index)) {
            row.close();
            if (mOpenRow == row) {
                mOpenRow = null;
            }
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Wraps every row of the app's adapter in a SwipeMenuLayout; everything else is passed through.
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            // A recycled row keeps the menu it was built with. Only its content view is rebound
            // through the app adapter.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // Closing the reused row stops a row that scrolls into view from showing the menu
                // left open by an earlier row.
                layout.close();
                layout.setContentView(mAdapter.getView(position, layout.getContentView(), parent));
            } else {
                // The creator runs only for new layouts, so changing it later affects only rows
                // built afterwards.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(getContext(), mAdapter.getView(position, null, parent), menu,
                        new SwipeMenuLayout.OnMenuItemClick() {
                            @Override
                            public void onItemClick(SwipeMenuLayout row, int index) {
                                onMenuItemClick(row, index);
                            }
                        });
            }
            // Set on every bind so swipe checks and menu clicks use the position now shown.
            layout.setPosition(position);
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the app adapter, so its notifyDataSetChanged refreshes this list
            // directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through, so a recycled SwipeMenuLayout comes from a row of the same
            // type and its content view fits the app adapter.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
