// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (library not served): screen size helper.
package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Sizes the popups work with.
 */
public class XPopupUtils {

    /**
     * Height of the window in px.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
