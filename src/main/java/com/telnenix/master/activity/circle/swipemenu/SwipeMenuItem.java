/*
 * Holds how one swipe-menu button looks. SwipeMenuLayout turns each item into a TextView, uses
 * width as pixels and adds it to the menu's total width.
 */
package com.telnenix.master.activity.circle.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 菜单项：标题、标题字号(sp)与颜色、背景、宽度(px)
 */
public class SwipeMenuItem {

    private Context mContext;
    private String title;
    /**
     * A size of 0 or less leaves the TextView at its default text size, because SwipeMenuLayout
     * applies it only when it is positive.
     */
    private int titleSize;
    private int titleColor;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getBackground() {
        return background;
    }

    /**
     * 背景，颜色或图片资源 id
     */
    public void setBackground(int resId) {
        // The drawable is resolved at once with the context given to the constructor. A resource
        // id that does not exist throws here.
        this.background = ContextCompat.getDrawable(mContext, resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
