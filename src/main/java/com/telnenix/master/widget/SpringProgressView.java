/*
 * Draws a rounded bar from three counts given by setMaxErrRightCount: a grey track, then a red
 * segment covering right plus wrong, then a green segment over its start, each sized as count /
 * maxCount of the width. onMeasure uses an exact height when one is given and 4dp otherwise.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar of a chapter: the right answers' share of the total in green, then the
 * wrong answers' share in red, on a grey track.
 */
public class SpringProgressView extends View {

    private static final int COLOR_TRACK = Color.parseColor("#E6E6E6");
    private static final int COLOR_RIGHT = Color.parseColor("#2DB46E");
    private static final int COLOR_WRONG = Color.parseColor("#F04F43");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Stored as floats, so rightCount / maxCount is a fractional share rather than an integer
     * division.
     */
    private float maxCount;
    private float errorCount;
    private float rightCount;

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置总数、错题数、对题数
     */
    public void setMaxErrRightCount(float maxCount, float errorCount, float rightCount) {
        this.maxCount = maxCount;
        this.errorCount = errorCount;
        this.rightCount = rightCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height as corner radius gives fully rounded ends.
        float radius = height / 2f;
        mPaint.setColor(COLOR_TRACK);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Guards the divisions by maxCount below; 0 or less leaves only the track.
        if (maxCount <= 0) {
            return;
        }
        // Clamped to 0..1 of the width: 30 right of 40 on a 200-pixel bar gives 150.
        float rightWidth = width * Math.min(1f, Math.max(0f, rightCount / maxCount));
        // Capped by the room left after the green part: with 150 green, 20 wrong of 40 would be
        // 100 but becomes 50.
        float wrongWidth = Math.min(width - rightWidth, width * Math.max(0f, errorCount / maxCount));
        // 错题接在对题之后: red runs from the start under the green part, then green on top
        if (wrongWidth > 0) {
            mPaint.setColor(COLOR_WRONG);
            // Ends at rightWidth + wrongWidth, which the cap above keeps within the width.
            mRect.set(0, 0, rightWidth + wrongWidth, height);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (rightWidth > 0) {
            mPaint.setColor(COLOR_RIGHT);
            mRect.set(0, 0, rightWidth, height);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
