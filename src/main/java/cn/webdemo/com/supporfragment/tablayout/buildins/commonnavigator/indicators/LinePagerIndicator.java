/*
 * Draws a CommonNavigator's tab line from two inputs: the title bounds it gets after each layout
 * and the pager position and offset it gets on each scroll. Both callbacks only store the values
 * and invalidate. onDraw then takes the title at the position and the next one, works out each end
 * of the line from them, and blends the colour between their pages. The look setters also
 * invalidate, except the interpolators, which take effect on the next draw.
 */
package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom, under the selected title, moving with the pager. Its left end moves by the
 * start interpolator and its right end by the end interpolator, so it can stretch on the way.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Mode: the line has the width set by setLineWidth, centred under the title. In any other mode
     * it spans the whole title.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private final RectF mLineRect = new RectF();
    /**
     * Defaults to 0, which is not MODE_EXACTLY, so by default the line spans the whole title.
     */
    private int mMode;
    private float mLineHeight;
    /**
     * Read only in MODE_EXACTLY; left at 0, the line has no width in that mode.
     */
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors = new ArrayList<>();
    private List<Rect> mTitleBounds = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // A default of 3 dp in pixels; at density 2 that is 3*2+0.5 = 6.5, cut to 6 px.
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /**
     * Line colours by page (page i takes colour i modulo their number), blended while scrolling.
     */
    public void setColors(Integer... colors) {
        // Calling this with no colours leaves the list empty, and onDraw then paints the line
        // black.
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There are no bounds before the first layout, so nothing is drawn until then.
        if (mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        // Clamping to the last title makes from and to the same title on the last page; with 3
        // titles and position 2 both are 2, so the line stays put.
        int fromIndex = Math.min(mPosition, last);
        int toIndex = Math.min(mPosition + 1, last);
        Rect from = mTitleBounds.get(fromIndex);
        Rect to = mTitleBounds.get(toIndex);
        float fromLeft = from.left;
        float fromRight = from.right;
        float toLeft = to.left;
        float toRight = to.right;
        // Centres a line of mLineWidth on each title; a title at 100 to 200 with a width of 40
        // gives 130 to 170.
        if (mMode == MODE_EXACTLY) {
            fromLeft = from.exactCenterX() - mLineWidth / 2;
            fromRight = fromLeft + mLineWidth;
            toLeft = to.exactCenterX() - mLineWidth / 2;
            toRight = toLeft + mLineWidth;
        }
        // Each end moves by its own interpolator; with both linear, going from 100–200 to 200–260
        // at offset 0.5 gives left 150 and right 230.
        float left = fromLeft + (toLeft - fromLeft) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = fromRight + (toRight - fromRight) * mEndInterpolator.getInterpolation(mPositionOffset);
        // The line sits on the view's bottom edge and is mLineHeight tall.
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors.isEmpty()) {
            mPaint.setColor(Color.BLACK);
        } else {
            // Pages pick colours modulo their number; with two colours, page 3 takes colour 1.
            int fromColor = mColors.get(fromIndex % mColors.size());
            int toColor = mColors.get(toIndex % mColors.size());
            // ArgbEvaluator blends each channel by the offset and returns an Object, hence the
            // cast to Integer.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, fromColor, toColor));
        }
        // The same radius is used for both corner axes.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
