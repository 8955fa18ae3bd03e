/*
 * XPopup center dialog. The constructor stores the listener and the text, and onCreate fills the
 * message view and wires the single button. The button calls the listener first and then dismisses
 * the dialog. The listener may be null, in which case the button only closes the dialog.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * One-button notice showing a message; the confirm button calls the listener, then dismisses.
 */
public class ComSinglePopWindow extends CenterPopupView {

    private DialogListener mDialogListener;
    private String content;

    public ComSinglePopWindow(@NonNull Context context, DialogListener mDialogListener, String content) {
        super(context);
        this.mDialogListener = mDialogListener;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comsingle_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView centerview = findViewById(R.id.centerview);
        // The text is applied once here, after the layout from getImplLayoutId has been inflated,
        // and nothing updates it later.
        centerview.setText(content);
        findViewById(R.id.okbtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.mDialogListener();
                }
                dismiss();
            }
        });
    }

    /**
     * Called when the notice is confirmed.
     */
    public interface DialogListener {
        void mDialogListener();
    }
}
