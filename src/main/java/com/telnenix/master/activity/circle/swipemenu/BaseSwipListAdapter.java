/*
 * Base adapter for swipe-menu lists; a subclass can override the per-position switch, which
 * defaults to enabled.
 */
package com.telnenix.master.activity.circle.swipemenu;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {


    /** 控制item 是否在左滑时出现按钮 **/
    public boolean getSwipEnableByPosition(int position) {
       return true;
    }
}
