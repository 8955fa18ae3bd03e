package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark (a View laid over the titles) that shows the selected tab.
 */
public interface IPagerIndicator {

    /**
     * Bounds of each title after layout, in this view's coordinates.
     */
    void onTitlesLaidOut(List<Rect> titleBounds);

    /**
     * The pager's scroll: position is the page at the left, positionOffset (0 to 1) how far the
     * next page has come in.
     */
    void onPageScrolled(int position, float positionOffset);
}
