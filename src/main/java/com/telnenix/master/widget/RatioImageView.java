/*
 * Reads a width-to-height ratio once from the XML attributes and, in onMeasure, turns an exact
 * width into an exact height so the image keeps that shape.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.telnenix.master.R;

/**
 * ImageView whose height follows its width by the attribute ratio (width / height); with no ratio
 * it measures as a plain ImageView.
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0, the attribute default, turns the resizing off.
     */
    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY width is a known size to divide, so wrap_content and AT_MOST widths fall
        // back to normal measuring.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Truncated toward zero: width 300 with ratio 1.5 gives height 200, and with ratio
            // 0.75 gives 400.
            int height = (int) (width / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
