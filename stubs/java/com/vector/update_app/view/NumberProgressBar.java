// Stand-in for update_app's com.vector.update_app.view.NumberProgressBar (library not served): a bar with its percentage.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar from 0 to 100: the reached part, the percentage text, then the rest.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF3F8CFF;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * attrs are not read, so colors and sizes stay fixed, unlike NumberProgressBar's XML
     * attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        // Clamps to 0–100, while NumberProgressBar leaves its progress unchanged for a value
        // outside 0 to its max.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getFontSpacing() + 4 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float gap = 4 * density;
        float barHeight = 2 * density;
        float centerY = getHeight() / 2f;
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = getPaddingLeft() + usable * progress / 100f;
        paint.setColor(REACHED_COLOR);
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
        canvas.drawText(text, reachedEnd + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(UNREACHED_COLOR);
        canvas.drawRect(reachedEnd + textWidth + 2 * gap, centerY - barHeight / 2, getWidth() - getPaddingRight(),
                centerY + barHeight / 2, paint);
    }
}
