// Stand-in for com.shadow.lib.Shadow (ads library, not served): shows nothing.
package com.shadow.lib;

import android.app.Activity;

/**
 * Ad entry point. The stand-in has no ads, so both calls leave the screen as it is.
 */
public class Shadow {

    private static final Shadow INSTANCE = new Shadow();

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    public void showWebView(Activity activity) {
    }

    public void showBanner(Activity activity) {
    }
}
