/*
 * Contract exposing an int count, a current Activity, and isFront.
 */
package com.telnenix.master.utils.interfaceIml;

import android.app.Activity;

public interface ActivityState {

    public int count();

    public Activity current();

    public boolean isFront();
}
