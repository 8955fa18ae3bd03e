package cn.webdemo.com.supporfragment.tablayout.buildins;

import android.content.Context;

/**
 * Size helpers for the tab strip.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
