package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title drawn in the text colour, with the part the selection covers drawn in the clip colour,
 * so the selection sweeps across the titles with the pager.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    private int mItemWidth;
    private float mSelectionOffset = 1f;
    private final float mTextSize;

    public ClipPagerTitleView(Context context) {
        super(context);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        int horizontal = UIUtil.dip2px(context, 10);
        int vertical = UIUtil.dip2px(context, 8);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    /**
     * Fixed width of this title in pixels; 0 sizes it to the text.
     */
    public void setmItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
        requestLayout();
    }

    @Override
    public void onSelectionOffset(float offset) {
        mSelectionOffset = offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        int width = resolveSize(mItemWidth > 0 ? mItemWidth
                : (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // A title narrower than its text shrinks the text to fit, with a gap on each side.
        float room = width - 2 * UIUtil.dip2px(getContext(), 4);
        if (room > 0 && mPaint.measureText(mText) > room) {
            mPaint.setTextSize(mTextSize * room / mPaint.measureText(mText));
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float x = (width - mPaint.measureText(mText)) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float y = (getHeight() - fm.ascent - fm.descent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        if (Math.abs(mSelectionOffset) < 1f) {
            // The selection covers one title width, shifted by the offset.
            float clipLeft = Math.max(0f, mSelectionOffset * width);
            float clipRight = Math.min(width, mSelectionOffset * width + width);
            canvas.save();
            canvas.clipRect(clipLeft, 0, clipRight, getHeight());
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }
}
