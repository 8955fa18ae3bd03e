/*
 * Builds one list row as a FrameLayout: the row content is child 0, with a horizontal strip of
 * menu buttons beside it. The layout measures to the content's size and places the strip just past
 * the right edge, so the strip shows only as scrollX grows toward the menu width.
 * SwipeMenuListView moves the row through swipeTo, open and close during touches. Each button
 * click is reported back with this layout and the button's index.
 */
package com.telnenix.master.activity.circle.swipemenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of SwipeMenuListView: the adapter's row view, with the menu laid out just beyond its
 * right edge. Scrolling the layout to the left by the menu's width shows the menu.
 */
class SwipeMenuLayout extends FrameLayout {

    interface OnMenuItemClick {
        void onItemClick(SwipeMenuLayout layout, int index);
    }

    private View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    /**
     * Updated by the adapter on every bind, so a click reports the row's current position, not the
     * one it was created for.
     */
    private int mPosition;
    private int mMenuWidth;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final OnMenuItemClick listener) {
        super(context);
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        // Buttons are added left to right in menu order. Widths of 200 and 150 give a 350 px
        // strip, and scrolling by 350 shows both buttons.
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            tv.setTextColor(item.getTitleColor());
            if (item.getBackground() != null) {
                tv.setBackgroundDrawable(item.getBackground());
            }
            // The loop index is copied into a final local so each click listener keeps its own
            // button index.
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(SwipeMenuLayout.this, index);
                }
            });
            mMenuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            mMenuWidth += item.getWidth();
        }
        setContentView(contentView);
        addView(mMenuView);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        // A recycled row usually gets the same content view back from the app adapter, and
        // returning early avoids detaching and reattaching it.
        if (mContentView == contentView) {
            return;
        }
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        // Index 0 keeps the content beneath the menu strip in drawing order, also when a recycled
        // row swaps its content later.
        addView(contentView, 0);
    }

    SwipeMenu getMenu() {
        return mMenu;
    }

    int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    int getMenuWidth() {
        return mMenuWidth;
    }

    boolean isOpen() {
        // Any positive scroll counts as open, including a row that is only partly dragged.
        return getScrollX() > 0;
    }

    /**
     * 左滑 offset 像素（限制在 0 到菜单宽度之间）
     */
    void swipeTo(int offset) {
        // With a 350 px menu, an offset of -40 becomes 0 and an offset of 500 becomes 350.
        scrollTo(Math.max(0, Math.min(offset, mMenuWidth)), 0);
    }

    void open() {
        scrollTo(mMenuWidth, 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mContentView must already be set. The constructor sets it before the view is ever
        // measured.
        mContentView.measure(widthMeasureSpec, heightMeasureSpec);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // The strip is measured at exactly the menu width and the content height, so the buttons
        // fill the row's height.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Only the content's width is reported, which leaves the strip outside the row's bounds
        // until the row scrolls.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        // On a 1080 px row with a 350 px menu, the strip lies at 1080 to 1430. After open() it
        // appears on screen at 730 to 1080.
        mMenuView.layout(width, 0, width + mMenuWidth, mContentView.getMeasuredHeight());
    }
}
