/*
 * Draws a 1dp rounded rectangle border just inside its bounds before the normal TextView drawing,
 * with the colour from XML (grey by default) or setBorderColor.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telnenix.master.R;

/**
 * Label chip: text in a rounded border whose colour is set by attribute borderColor_txt or by
 * code.
 */
public class TextViewBackGroup extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public TextViewBackGroup(Context context) {
        this(context, null);
    }

    public TextViewBackGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewBackGroup);
        int color = a.getColor(R.styleable.TextViewBackGroup_borderColor_txt, Color.GRAY);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(color);
        // Only left and top are checked: when both are zero, all four sides are set to 4dp
        // horizontal and 1dp vertical padding.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
        }
    }

    public void setBorderColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2f;
        // Inset by half the stroke so the whole line lands inside the view rather than half
        // clipped at the edges.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = 2 * mPaint.getStrokeWidth();
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Called after the border so the text is drawn on top of it.
        super.onDraw(canvas);
    }
}
