package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A text title that also grows to full size as it gets selected.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Scale of a title that is not selected.
     */
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectionOffset(float offset) {
        super.onSelectionOffset(offset);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * selectedFraction(offset);
        setScaleX(scale);
        setScaleY(scale);
    }
}
