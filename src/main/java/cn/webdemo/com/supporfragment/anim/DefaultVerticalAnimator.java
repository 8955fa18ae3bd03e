/*
 * Gives SupportFragment an enter animation that moves the view up from one full view height below
 * its place to its place over 300 ms, slowing as it lands. A new animation is built on each call,
 * once each time a shown root enters.
 */
package cn.webdemo.com.supporfragment.anim;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Brings a fragment in by sliding it up from the bottom.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {

    private static final long DURATION = 300;

    public DefaultVerticalAnimator() {
    }

    @Override
    public Animation createEnterAnimation() {
        // Y runs from 1f (one own height down) to 0f, while X stays at 0, so the motion is only
        // vertical.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
