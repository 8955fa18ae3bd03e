/*
 * A clickable text span that passes taps to a DomoIml callback and colours its text by the isTrue
 * flag.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnenix.master.utils.interfaceIml.DomoIml;

public class TextClick extends ClickableSpan {
    public DomoIml mSpannableInterFace;
    public boolean isTrue;
    public Context mContext;

    public TextClick() {
    }

    public TextClick(DomoIml mSpannableInterFace) {
        this.mSpannableInterFace = mSpannableInterFace;
    }

    public TextClick(DomoIml mSpannableInterFace, boolean isTrue) {
        this.mSpannableInterFace = mSpannableInterFace;
        this.isTrue = isTrue;
    }

    @Override
    public void onClick(View widget) {
        // Forwards the tap to the callback, set through a constructor or the public field.
        mSpannableInterFace.clickToast();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set; without a super call, ClickableSpan's default link colour and
        // underline are not applied.
        if (isTrue) {
            ds.setColor(Color.parseColor("#6B400D"));
        } else {
            ds.setColor(Color.parseColor("#ef4d3f"));
        }
    }

}
