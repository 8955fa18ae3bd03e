package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.telnenix.master.R;

/**
 * Code input drawn as separate boxes (hollow, solid or underlined), one character a box, with a
 * blinking cursor. The listener hears every change and, once maxLength characters are typed,
 * textCompleted.
 */
public class SeparatedEditText extends AppCompatEditText {

    private static final int TYPE_HOLLOW = 1;
    private static final int TYPE_SOLID = 2;
    private static final int TYPE_UNDERLINE = 3;

    private final Paint mBlockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int separateType;
    private float blockSpacing;
    private float corner;
    private int cursorDuration;
    private int maxLength;
    private boolean password;
    private boolean showCursor;
    private boolean cursorOn;
    private TextChangedListener textChangedListener;

    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            cursorOn = !cursorOn;
            invalidate();
            postDelayed(this, cursorDuration);
        }
    };

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeparatedEditText);
        separateType = a.getInt(R.styleable.SeparatedEditText_separateType, TYPE_HOLLOW);
        mBlockPaint.setColor(a.getColor(R.styleable.SeparatedEditText_blockColor, Color.parseColor("#F2F2F2")));
        blockSpacing = a.getDimension(R.styleable.SeparatedEditText_blockSpacing, 8 * density);
        mBorderPaint.setColor(a.getColor(R.styleable.SeparatedEditText_borderColor, Color.parseColor("#BBBBBB")));
        mBorderPaint.setStrokeWidth(a.getDimension(R.styleable.SeparatedEditText_borderWidth, density));
        corner = a.getDimension(R.styleable.SeparatedEditText_corner, 0);
        mCursorPaint.setColor(a.getColor(R.styleable.SeparatedEditText_cursorColor, Color.parseColor("#333333")));
        cursorDuration = a.getInt(R.styleable.SeparatedEditText_cursorDuration, 500);
        mCursorPaint.setStrokeWidth(a.getDimension(R.styleable.SeparatedEditText_cursorWidth, 2 * density));
        maxLength = a.getInt(R.styleable.SeparatedEditText_maxLength, 6);
        password = a.getBoolean(R.styleable.SeparatedEditText_password, false);
        showCursor = a.getBoolean(R.styleable.SeparatedEditText_showCursor, true);
        mTextPaint.setColor(a.getColor(R.styleable.SeparatedEditText_textColor, Color.parseColor("#333333")));
        a.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getTextSize());
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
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
            if (text.length() == maxLength) {
                textChangedListener.textCompleted(text);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != length() || selEnd != length())) {
            setSelection(length());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mBlink);
        postDelayed(mBlink, cursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mBlink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // square blocks
            float content = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = (int) ((content - blockSpacing * (maxLength - 1)) / maxLength)
                    + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), Math.max(height, getSuggestedMinimumHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float content = getWidth() - getPaddingLeft() - getPaddingRight();
        float blockWidth = (content - blockSpacing * (maxLength - 1)) / maxLength;
        float half = mBorderPaint.getStrokeWidth() / 2f;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;

        for (int i = 0; i < maxLength; i++) {
            float l = left + i * (blockWidth + blockSpacing);
            float r = l + blockWidth;
            switch (separateType) {
                case TYPE_SOLID:
                    mRect.set(l, top, r, bottom);
                    canvas.drawRoundRect(mRect, corner, corner, mBlockPaint);
                    break;
                case TYPE_UNDERLINE:
                    canvas.drawLine(l, bottom - half, r, bottom - half, mBorderPaint);
                    break;
                default:
                    mRect.set(l + half, top + half, r - half, bottom - half);
                    canvas.drawRoundRect(mRect, corner, corner, mBorderPaint);
                    break;
            }
            float cx = (l + r) / 2f;
            if (i < text.length()) {
                if (password) {
                    canvas.drawCircle(cx, (top + bottom) / 2f, mTextPaint.getTextSize() / 4f, mTextPaint);
                } else {
                    canvas.drawText(text, i, i + 1, cx, baseline, mTextPaint);
                }
            } else if (i == text.length() && showCursor && cursorOn && hasFocus()) {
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
         * 输入完成 (maxLength characters)
         */
        void textCompleted(CharSequence text);
    }
}
