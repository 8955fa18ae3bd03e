/*
 * Eases animation progress along a cubic Bezier path, so motion starts quickly and slows toward
 * the end. Input and output both run from 0 to 1.
 */
package com.telnenix.master.utils.expandablelayout.util;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/**
 * Material "fast out, slow in" easing: the cubic Bezier (0.4, 0) (0.2, 1).
 */
public class FastOutSlowInInterpolator implements Interpolator {

    private final Interpolator mCurve = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return mCurve.getInterpolation(input);
    }
}
