// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served): a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Popup centred on the screen, at most 86% of the screen wide.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * .86f);
    }

    @Override
    FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
