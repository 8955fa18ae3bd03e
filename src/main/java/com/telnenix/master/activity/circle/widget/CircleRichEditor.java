/*
 * Subclass of RichEditor that adds no behavior of its own; each of its three constructors only
 * forwards its arguments to the matching superclass constructor.
 */
package com.telnenix.master.activity.circle.widget;

import android.content.Context;
import android.util.AttributeSet;

import jp.wasabeef.richeditor.RichEditor;

public class CircleRichEditor extends RichEditor {


    public CircleRichEditor(Context context) {
        super(context);
    }

    public CircleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
