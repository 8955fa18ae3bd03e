/*
 * Lays out a vertical, non-reversed list and makes smoothScrollToPosition move at a fixed time per
 * inch. Each call builds a new scroller, aims it at the target position and starts it.
 */
package com.telnenix.master.utils.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Vertical LinearLayoutManager whose smooth scroll runs faster than the default one.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    // 每英寸滚动耗时(毫秒), the default scroller takes 25
    private static final float MILLISECONDS_PER_INCH = 5f;

    public SpeedyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel. At 480 dpi that is 5 / 480 ≈ 0.0104 ms a
                // pixel, so 1000 pixels of travel take about 10 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
