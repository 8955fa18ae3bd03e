// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served): a popup shown in a Dialog over the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Base of all popups. The first show() inflates getImplLayoutId() into the popup, calls onCreate()
 * and puts the popup in a full-screen translucent dialog; dismiss() closes it and onDismiss() follows.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * Layout of the popup's content; 0 when the popup builds its views in onCreate().
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, after the content is inflated and before the popup first shows.
     */
    protected void onCreate() {
    }

    /**
     * Called each time the popup has closed.
     */
    protected void onDismiss() {
    }

    /**
     * Highest height of the popup in px; 0 means no limit.
     */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Highest width of the popup in px; 0 means no limit.
     */
    int getMaxWidth() {
        return 0;
    }

    /**
     * Where the popup sits in the screen.
     */
    FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(findActivity(getContext()), android.R.style.Theme_Translucent_NoTitleBar);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            // Taps on the popup stay in it; taps beside it reach the shade behind.
            setClickable(true);
            FrameLayout shade = new FrameLayout(getContext());
            if (popupInfo.hasShadowBg) {
                shade.setBackgroundColor(0x80000000);
            }
            shade.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupInfo.dismissOnTouchOutside) {
                        dismiss();
                    }
                }
            });
            shade.addView(this, createLayoutParams());
            dialog.setContentView(shade);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setSoftInputMode(popupInfo.moveUpToKeyboard
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    BasePopupView.this.onDismiss();
                }
            });
            onCreate();
        }
        dialog.show();
        return this;
    }

    /**
     * True until the popup shows, and again once it has closed, by dismiss() or by back.
     */
    public boolean isDismiss() {
        return dialog == null || !dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int measureSpec, int max) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(measureSpec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
