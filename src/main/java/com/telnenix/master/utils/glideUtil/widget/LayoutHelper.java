package com.telnenix.master.utils.glideUtil.widget;

import android.graphics.Point;

/**
 * Gives each position its top-left corner and its width and height.
 */
public interface LayoutHelper {

    /**
     * 坐标
     *
     * @param position
     * @return x代表左边位置,y代表顶边位置
     */
    Point getCoordinate(int position);

    /**
     * 大小
     *
     * @param position
     * @return x代表宽,y代表高
     */
    Point getSize(int position);
}
