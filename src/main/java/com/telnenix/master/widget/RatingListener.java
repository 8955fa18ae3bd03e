/*
 * Callback for reporting a rating chosen on a ProperRatingBar.
 */
package com.telnenix.master.widget;

public interface RatingListener {
    void onRatePicked(ProperRatingBar properRatingBar);
}
