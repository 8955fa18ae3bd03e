/*
 * Draws a vertical index of 28 labels and turns touches on it into label changes. onDraw maps each
 * label to a y position and dispatchTouchEvent maps a y back to a label, using the same height
 * split. choose holds the highlighted index, -1 when nothing is touched. The listener and the
 * optional TextView are told only when the finger enters a new label. Up or cancel clears the
 * highlight and hides the TextView.
 */
package com.telnenix.master.activity.circle.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条："↑"、A-Z、"#" 自上而下排列；手指按下或滑过时回调所在字母，并在 setTextView 给的
 * TextView 上放大显示该字母，抬起后隐藏。
 */
public class SideBar extends View {

    /**
     * Array order is the on-screen order, and a touch index is used directly as an index into this
     * array.
     */
    private static final String[] b = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Each label gets an equal share of the padded height. A 560 px height gives 20 px rows.
        float singleHeight = (float) height / b.length;
        // Text is 80% of a row, capped at 12 sp. A 20 px row gives 16 px text unless 12 sp is
        // smaller on this screen.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#EF4D3F") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so subtracting half of ascent plus descent moves the text's
            // vertical centre onto the row's centre.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(b[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A touch 100 px below the top padding in a 560 px bar gives 100 / 560 * 28 = 5, which is
        // "E". Zero height gives -1, so nothing is chosen.
        int c = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            // Down and move both land here, so pressing a label selects it at once.
            default:
                // Staying inside the same label fires nothing again, and positions outside the 28
                // rows are ignored.
                if (c != choose && c >= 0 && c < b.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(b[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always returning true keeps the whole gesture on this view, including moves that leave
        // its bounds.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
