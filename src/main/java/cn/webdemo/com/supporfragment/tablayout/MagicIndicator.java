/*
 * Holds one CommonNavigator that fills the frame and passes pager scroll positions on to it.
 * setNavigator has to run before ViewPagerHelper.bind, because onPageScrolled calls the navigator
 * without a null check.
 */
package cn.webdemo.com.supporfragment.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip holder: shows its navigator and passes the pager's scrolling on to it
 * (see ViewPagerHelper.bind).
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Clearing first means a second call replaces the old navigator instead of stacking a new
        // one over it.
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Package-private, so only ViewPagerHelper in this package feeds it.
     */
    void onPageScrolled(int position, float positionOffset) {
        mNavigator.onPageScrolled(position, positionOffset);
    }
}
