package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Gives a CommonNavigator its titles and indicator. The navigator asks again on
 * notifyDataSetChanged.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The title view of tab index; it must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator drawn under the titles; it must be a View.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
