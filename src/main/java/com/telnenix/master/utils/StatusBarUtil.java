/*
 * Colours the status bar and picks dark or light icons through window flags and the decor view's
 * system UI visibility bits, doing nothing below the API level each call needs. setColor darkens
 * the requested colour by an alpha of black, sets it, then picks dark icons when the result is
 * light. setStatusBarTranslucent instead makes the bar transparent and lets content draw under it,
 * and setMargin with getStatusBarHeight pushes a title view back below the bar. Both colour paths
 * end in setAndroidNativeLightStatusBar, which changes only the light-status-bar bit.
 */
package com.telnenix.master.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, light/dark icons and translucency for the screens.
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色，alpha 为叠加的黑色透明度（0~255）
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while the translucent-status flag is set or unless the
        // window draws system bar backgrounds, so one flag is cleared and the other added first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int barColor = calculateStatusColor(color, alpha);
        window.setStatusBarColor(barColor);
        // A light bar gets dark icons where the system allows it, so the icons stay readable.
        setAndroidNativeLightStatusBar(activity, isLightColor(barColor));
    }

    /**
     * 侧滑返回界面的状态栏颜色；内容仍在状态栏下方
     */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下；isLight 为 true 时图标为深色
     */
    public static void setStatusBarTranslucent(Activity activity, boolean isLight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORs in the new bits, so flags already set on the decor view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setAndroidNativeLightStatusBar(activity, isLight);
    }

    /**
     * 状态栏图标深色（dark = true）或浅色，Android 6.0 及以上有效
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the other system UI flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 给 view 加上状态栏高度的上边距（用于透明状态栏下的标题栏）
     */
    public static void setMargin(Activity activity, View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Adds to the current margin, so each call on the same view shifts it down by another
            // status bar height. Views whose layout params carry no margins are left unchanged.
            mlp.topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(mlp);
        }
    }

    /**
     * 状态栏高度（px），系统未给出时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. An id of 0 means it was not found, and 0 is
        // returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // Darkens color by alpha/255 of black.
    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the colour untouched, keeping its own alpha channel. Any other alpha
        // yields an opaque colour.
        if (alpha == 0) {
            return color;
        }
        // Example: a red channel of 200 with alpha 51 gives a = 0.8, so 200 * 0.8 + 0.5 = 160.5,
        // truncated to 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness from 0 to 1. White gives 1.0 and counts as light, while pure green
        // gives 0.587 and does not.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.6;
    }
}
