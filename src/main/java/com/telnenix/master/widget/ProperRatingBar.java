/*
 * Passes both constructors straight to LinearLayout and adds no measuring, drawing or state of its
 * own.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Rating bar that {@link RatingListener} reports on.
 */
public class ProperRatingBar extends LinearLayout {

    public ProperRatingBar(Context context) {
        super(context);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
