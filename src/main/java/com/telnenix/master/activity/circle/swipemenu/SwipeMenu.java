/*
 * Collects menu items in the order they are added. getMenuItems returns the live list, so adding
 * through it also changes the menu.
 */
package com.telnenix.master.activity.circle.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行左滑后露出的菜单：按加入顺序从左到右排列的菜单项
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
