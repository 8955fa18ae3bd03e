package cn.webdemo.com.supporfragment.anim;

import android.view.animation.Animation;

/**
 * Animation of a root fragment as the stack brings it in. This plain one shows it at once.
 */
public class FragmentAnimator {

    /**
     * A new animation for the fragment coming in, or null for none.
     */
    public Animation createEnterAnimation() {
        return null;
    }
}
