package com.telnenix.master.activity.circle.swipemenu;

/**
 * Creator for SwipeMenu.
 *
 */
public interface SwipeMenuCreator {

    /**
     * Returns nothing, so all menu contents must be set on the passed instance.
     */
    void create(SwipeMenu menu);
}
