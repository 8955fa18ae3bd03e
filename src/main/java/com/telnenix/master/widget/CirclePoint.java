/*
 * Shows a row of grey dots, one per counted page, and paints a red dot over them after the
 * children are drawn. Callers set the count with setCount, then call initViewData to build the
 * dots. Each page-scroll callback passed to setonPageScrolled stores the page and the fraction,
 * and the red dot slides between dot position and dot position+1 by that fraction.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page dots of the question video pager: one grey dot a page, and a red dot that follows the
 * pager's scroll.
 */
public class CirclePoint extends LinearLayout {

    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDotSize;
    private final int mDotMargin;
    private int count;
    private int position;
    private float positionOffset;

    public CirclePoint(Context context) {
        this(context, null);
    }

    public CirclePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Converts 6 and 4 dp to pixels. At density 3 this gives 18 px dots with a 12 px margin on
        // each side.
        mDotSize = (int) (6 * density);
        mDotMargin = (int) (4 * density);
        mSelectPaint.setColor(Color.parseColor("#F04F43"));
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 按数量添加圆点
     */
    public void initViewData() {
        removeAllViews();
        // The red dot restarts on the first dot whenever the dots are rebuilt.
        position = 0;
        positionOffset = 0;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(Color.parseColor("#CCCCCC"));
            dot.setBackground(bg);
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.leftMargin = mDotMargin;
            params.rightMargin = mDotMargin;
            addView(dot, params);
        }
    }

    public void setonPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is marked before initViewData has built the dots, or when a page index beyond
        // the last dot arrives.
        if (getChildCount() == 0 || position >= getChildCount()) {
            return;
        }
        View from = getChildAt(position);
        float cx = from.getLeft() + from.getWidth() / 2f;
        if (position + 1 < getChildCount()) {
            View to = getChildAt(position + 1);
            // Interpolates toward the next dot. With dot centres 30 px apart and an offset of 0.5,
            // the red dot sits 15 px right of the current dot. On the last dot it stays in place.
            cx += (to.getLeft() - from.getLeft()) * positionOffset;
        }
        float cy = from.getTop() + from.getHeight() / 2f;
        canvas.drawCircle(cx, cy, mDotSize / 2f, mSelectPaint);
    }
}
