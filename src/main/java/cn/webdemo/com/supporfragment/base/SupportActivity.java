package cn.webdemo.com.supporfragment.base;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.webdemo.com.supporfragment.anim.FragmentAnimator;

/**
 * Activity of the stack: loads root fragments into its containers, switches them, routes the back
 * key to onBackPressedSupport, and closes on a swipe from the left edge unless that is switched
 * off with setSwipeBackEnable(false).
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Width of the left edge strip where a swipe back may start, in dp.
     */
    private static final int SWIPE_EDGE_DP = 20;

    private FragmentAnimator mFragmentAnimator;
    private boolean mSwipeBackEnable = true;
    private boolean mEdgeTouched;
    private boolean mSwiping;
    private float mDownX;
    private float mDownY;

    /**
     * Switches the swipe back from the left edge on or off (on by default).
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /**
     * The animator for fragments this activity's stack brings in; plain (none) by default.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    /**
     * Adds a single root fragment to the container.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadMultipleRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /**
     * Adds the fragments to the container, showing the one at showPosition and hiding the rest.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows one fragment and hides the other.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The fragment of exactly this class added to this activity, or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back key: pops the fragment back stack, or finishes the activity when it is empty.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Swipe back: a drag that starts at the left edge and goes right moves the content with the
     * finger; let go past a third of the width, the activity finishes, else the content snaps back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mSwipeBackEnable) {
            return super.dispatchTouchEvent(ev);
        }
        View content = findViewById(android.R.id.content);
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mEdgeTouched = mDownX < SWIPE_EDGE_DP * getResources().getDisplayMetrics().density;
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEdgeTouched && !mSwiping && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // The views below lose the gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    content.setTranslationX(Math.max(0f, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEdgeTouched = false;
                if (mSwiping) {
                    mSwiping = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > content.getWidth() / 3f) {
                        finish();
                    } else {
                        content.setTranslationX(0f);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
