/*
 * Converts between dp and px with the display density, rounding to the nearest pixel by adding 0.5
 * before truncation, and reads the screen width.
 */
package com.telnenix.master.utils;

import android.content.Context;

/**
 * Screen width and dp/px conversion.
 */
public class ScreenUtil {

    /**
     * dp 转 px
     */
    public static int getPxByDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int getDpByPx(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 30px at density 3 gives 10.0, plus 0.5 truncates to 10.
        return (int) (px / density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
