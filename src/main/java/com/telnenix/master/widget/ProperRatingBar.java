package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;

/**
 * Rating bar of text ticks (a star by default): the ticks up to the rating show in the selected
 * colour; when clickable, a tap on a tick sets the rating and tells the {@link RatingListener}.
 */
public class ProperRatingBar extends LinearLayout {

    private int rating;
    private int normalColor;
    private int selectedColor;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProperRatingBar);
        int totalTicks = a.getInt(R.styleable.ProperRatingBar_prb_totalTicks, 5);
        rating = a.getInt(R.styleable.ProperRatingBar_prb_defaultRating, 0);
        boolean clickable = a.getBoolean(R.styleable.ProperRatingBar_prb_clickable, false);
        String tick = a.getString(R.styleable.ProperRatingBar_prb_symbolicTick);
        normalColor = a.getColor(R.styleable.ProperRatingBar_prb_symbolicTickNormalColor, Color.parseColor("#CCCCCC"));
        selectedColor = a.getColor(R.styleable.ProperRatingBar_prb_symbolicTickSelectedColor, Color.parseColor("#FFB400"));
        int spacing = a.getDimensionPixelSize(R.styleable.ProperRatingBar_prb_tickSpacing, 0);
        a.recycle();
        if (tick == null) {
            tick = "★";
        }
        for (int i = 0; i < totalTicks; i++) {
            TextView tv = new TextView(context);
            tv.setText(tick);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = spacing;
            }
            final int value = i + 1;
            if (clickable) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rating = value;
                        updateTicks();
                        if (listener != null) {
                            listener.onRatePicked(ProperRatingBar.this);
                        }
                    }
                });
            }
            addView(tv, params);
        }
        updateTicks();
    }

    private void updateTicks() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? selectedColor : normalColor);
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }
}
