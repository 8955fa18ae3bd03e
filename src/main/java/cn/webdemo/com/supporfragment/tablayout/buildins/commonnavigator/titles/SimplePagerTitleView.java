/*
 * Colours a single-line, centred TextView by its selection offset. onSelectionOffset turns the
 * offset into a selected fraction from 0 to 1 and blends the two stored colours with
 * ArgbEvaluator. Subclasses reuse selectedFraction for their own effects.
 */
package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title whose colour goes from the normal to the selected colour as it gets selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * Both colours stay 0 until set. The setters do not repaint, so a new colour shows only at the
     * next onSelectionOffset.
     */
    private int mNormalColor;
    private int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int horizontal = UIUtil.dip2px(context, 10);
        int vertical = UIUtil.dip2px(context, 8);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelectionOffset(float offset) {
        // Fraction 0 gives the normal colour and 1 the selected one. For example, offset -0.25
        // gives fraction 0.75, three quarters of the way to the selected colour.
        setTextColor((Integer) mArgbEvaluator.evaluate(selectedFraction(offset), mNormalColor, mSelectedColor));
    }

    /**
     * How much this title is selected, from 0 to 1.
     */
    protected static float selectedFraction(float offset) {
        // Offsets of magnitude 1 or more clamp to 0. For example, offset 0.4 gives 0.6, and offset
        // 1.5 gives 0 rather than -0.5.
        return Math.max(0f, 1f - Math.abs(offset));
    }
}
