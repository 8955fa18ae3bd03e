package cn.webdemo.com.supporfragment.tablayout;

import android.support.v4.view.ViewPager;

/**
 * Links a tab strip to a pager.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Makes the strip follow the pager's scrolling, starting from its current page.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }
        });
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }
}
