/*
 * Replaces EditText's own background, caret and text painting with MAX_LENGTH boxes drawn in
 * onDraw, one character per box and a blinking line in the first empty box. A length filter caps
 * the input, onSelectionChanged pins the selection to the end, and mBlink toggles cursorOn from
 * attach until detach.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Code input drawn as separate boxes, one character a box, with a blinking cursor. The listener
 * hears every change and, once MAX_LENGTH characters are typed, textCompleted.
 */
public class SeparatedEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;
    /**
     * Half a blink period in milliseconds: 500 with the cursor shown, then 500 hidden.
     */
    private static final int CURSOR_DURATION = 500;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float blockSpacing;
    /**
     * Flipped by mBlink; onDraw shows the cursor only while this is true and the view has focus.
     */
    private boolean cursorOn;
    private TextChangedListener textChangedListener;

    /**
     * Reposts itself after every toggle, so once started it runs until removeCallbacks in
     * onDetachedFromWindow stops it.
     */
    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            cursorOn = !cursorOn;
            invalidate();
            postDelayed(this, CURSOR_DURATION);
        }
    };

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        blockSpacing = 8 * density;
        mBorderPaint.setColor(Color.parseColor("#BBBBBB"));
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mCursorPaint.setColor(Color.parseColor("#333333"));
        mCursorPaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getTextSize());
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        // Caps the text at six characters, which makes the length check in onTextChanged the
        // moment of completion.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (textChangedListener != null) {
            textChangedListener.textChanged(text);
            // Also true for a setText of six characters, and reported after textChanged for the
            // same text.
            if (text.length() == MAX_LENGTH) {
                textChangedListener.textCompleted(text);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != length() || selEnd != length())) {
            // The nested onSelectionChanged call finds the selection at length() and stops; with
            // the caret held there, a backspace removes the last character.
            setSelection(length());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mBlink);
        postDelayed(mBlink, CURSOR_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mBlink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float content = getWidth() - getPaddingLeft() - getPaddingRight();
        // Boxes share the width left after MAX_LENGTH - 1 gaps: content 300 with 8-pixel gaps
        // gives (300 - 40) / 6 ≈ 43.3 each.
        float blockWidth = (content - blockSpacing * (MAX_LENGTH - 1)) / MAX_LENGTH;
        // Inset by half the stroke so the border, centred on the rectangle edge, stays inside each
        // box.
        float half = mBorderPaint.getStrokeWidth() / 2f;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres glyphs vertically: ascent is negative, so subtracting half of ascent plus
        // descent puts the baseline below the midline.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;

        for (int i = 0; i < MAX_LENGTH; i++) {
            float l = left + i * (blockWidth + blockSpacing);
            float r = l + blockWidth;
            canvas.drawRect(l + half, top + half, r - half, bottom - half, mBorderPaint);
            float cx = (l + r) / 2f;
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, cx, baseline, mTextPaint);
            } else if (i == text.length() && cursorOn && hasFocus()) {
                // The cursor marks the box right after the last character and spans the middle
                // half of its height; with all six typed there is no such box.
                float h = (bottom - top) / 4f;
                canvas.drawLine(cx, top + h, cx, bottom - h, mCursorPaint);
            }
        }
    }

    /**
     * 输入监听
     */
    public interface TextChangedListener {

        /**
         * 输入内容改变
         */
        void textChanged(CharSequence changeText);

        /**
         * 输入完成 (MAX_LENGTH characters)
         */
        void textCompleted(CharSequence text);
    }
}
