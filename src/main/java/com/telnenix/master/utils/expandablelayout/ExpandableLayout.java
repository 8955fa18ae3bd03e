/*
 * FrameLayout whose measured height is its children's full height times an expansion fraction from
 * 0 to 1. The fraction changes through an animator or a direct set. setExpanded compares the
 * request with the current state, then either animates with a ValueAnimator whose updates pass the
 * moving state, or jumps straight to the end value. After construction, each change goes through
 * the two-argument setExpansion, which stores the state and fraction, requests a layout and tells
 * the listener. The start fraction comes from el_expanded and the duration from el_duration, 300
 * ms by default.
 */
package com.telnenix.master.utils.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.telnenix.master.R;
import com.telnenix.master.utils.expandablelayout.util.FastOutSlowInInterpolator;

/**
 * FrameLayout that shows its content at a fraction of its height, animating between collapsed
 * (0) and expanded (1). The listener hears each fraction with the state: COLLAPSED 0,
 * COLLAPSING 1, EXPANDING 2, EXPANDED 3.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private int duration;
    private float expansion;
    private int state;
    private Interpolator interpolator = new FastOutSlowInInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300);
        expansion = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false) ? 1 : 0;
        a.recycle();
        // Only 0 or 1 is possible here, so the state starts as COLLAPSED or EXPANDED.
        state = expansion == 0 ? COLLAPSED : EXPANDED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured at full size first and the height is then scaled. For example, 400
        // px at expansion 0.25 gives 100 px, and the width is left as measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // an overshooting interpolator may pass below 0
        setMeasuredDimension(getMeasuredWidth(), Math.max(0, Math.round(getMeasuredHeight() * expansion)));
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * An expansion still in progress counts as expanded. So expand() during EXPANDING does
     * nothing, while expand() during COLLAPSING starts a new animation back to 1.
     */
    private boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // The view is already at or heading to the requested end, so nothing changes and the
        // listener is not called.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1 : 0;
        if (animate) {
            animateTo(target);
        } else {
            setExpansion(target);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            // Cancelling the running animator makes its own listener skip its end handling, so it
            // cannot overwrite the state set for the new animation.
            animator.cancel();
        }
        final int movingState = target == 0 ? COLLAPSING : EXPANDING;
        // Starts from the current fraction, so a reversed animation continues from where the last
        // one stopped instead of jumping.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setExpansion((float) valueAnimator.getAnimatedValue(), movingState);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel. This flag keeps a cancelled animation
                // from clearing the field or setting a final state.
                if (!canceled) {
                    animator = null;
                    setExpansion(target, target == 0 ? COLLAPSED : EXPANDED);
                }
            }
        });
        state = movingState;
        animator.start();
    }

    private void setExpansion(float value) {
        if (animator != null) {
            // Stops any running animation so its updates do not override the value set here.
            animator.cancel();
            animator = null;
        }
        setExpansion(value, value == 0 ? COLLAPSED : EXPANDED);
    }

    private void setExpansion(float value, int newState) {
        state = newState;
        expansion = value;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
    }

    /**
     * 展开进度监听
     */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
