/*
 * Keeps a pixel offset clamped to [0, (n−1)·itemHeight] and draws each text at the centre plus its
 * index times itemHeight, minus the offset. Texts fade with distance from the centre. A drag moves
 * the offset directly, and a fling runs the OverScroller, whose progress computeScroll feeds into
 * the offset. When a drag ends or a fling stops, settle scrolls to the nearest item. Once the
 * offset lands exactly on an item, settle reports that index to the listener.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical list of texts dragged or flung under a centre band; when it comes to
 * rest on an item the listener hears that item's index.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;
    /**
     * Each row is 40 dp tall, and onMeasure asks for five rows.
     */
    private final float itemHeight;

    // scroll offset in pixels: item i sits at the centre when offset == i * itemHeight
    private float offset;
    /**
     * The scroller Y already applied to the offset. Scroller runs start at 0, so computeScroll
     * adds only the change since the previous frame.
     */
    private int lastScrollY;
    /**
     * Set while a fling runs, so the following ACTION_UP does not call settle and cut the fling
     * short.
     */
    private boolean flinging;
    private LoopListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(density);
        itemHeight = 40 * density;
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle, and the drag continues from the current
                // offset.
                mScroller.forceFinished(true);
                flinging = false;
                lastScrollY = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current Y, so dragging up raises the
                // offset and brings later items to the centre.
                setOffset(offset + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                flinging = true;
                // The velocity is negated to match the offset's direction. The Y limits are
                // relative to the start at 0, so the fling stays between 0 and maxOffset. Example:
                // offset 80 and maxOffset 400 give limits of −80 and 320.
                mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0,
                        (int) (-offset), (int) (maxOffset() - offset));
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /**
     * 设置数据, back at the first item
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        mScroller.forceFinished(true);
        flinging = false;
        offset = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        if (items.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest item and clamps it. Example: offset 100 with itemHeight 40 gives
        // round(2.5) = 3.
        return Math.max(0, Math.min(items.size() - 1, Math.round(offset / itemHeight)));
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(maxOffset(), value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents from taking over the vertical drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    // 滚到最近的一项
    private void settle() {
        int target = Math.round(getCurrentPosition() * itemHeight);
        // Pixels left to the nearest item. The offset is a float, so less than half a pixel away
        // counts as already there.
        int dy = target - Math.round(offset);
        if (dy != 0) {
            lastScrollY = 0;
            mScroller.startScroll(0, 0, 0, dy, 200);
            postInvalidateOnAnimation();
        } else {
            // Snaps exactly onto the item before it is reported.
            offset = target;
            invalidate();
            if (listener != null && !items.isEmpty()) {
                listener.onItemSelect(this, getCurrentPosition());
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Adds only the change since the last frame; setOffset clamps the result, so any
            // overshoot past either end is dropped.
            setOffset(offset + (y - lastScrollY));
            lastScrollY = y;
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            // The fling has ended, so settle either starts a short scroll or, if the offset is
            // already aligned, reports the item.
            settle();
        } else if (lastScrollY != 0) {
            // the settling scroll has ended
            lastScrollY = 0;
            // The offset now sits on the item, so settle takes its dy == 0 path and calls the
            // listener.
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 40 dp, for example 600 px at density 3, unless the parent's spec limits it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < items.size(); i++) {
            // Item 0 is centred at offset 0. Example: with itemHeight 120 and offset 80, item 1
            // sits 40 px below the centre.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Items farther from the centre than half the height plus one row are off screen and
            // skipped.
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            // 越靠近中间越清晰
            float fraction = Math.min(1f, distance / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // Text inside the centre band is dark. Alpha falls linearly from 255 at the centre to
            // 76 (30%) at 2.5 rows away or more.
            mTextPaint.setColor(distance < itemHeight / 2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * fraction)));
            // Shifting by half of ascent plus descent puts the text's vertical middle on y.
            canvas.drawText(items.get(i), centerX, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    /**
     * 选中监听
     */
    public interface LoopListener {
        /**
         * item is the index in the list last passed to setItems.
         */
        void onItemSelect(LoopView loopView, int item);
    }
}
