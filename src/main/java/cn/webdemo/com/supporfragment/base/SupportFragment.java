package cn.webdemo.com.supporfragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

/**
 * Fragment of the stack. It loads and switches child fragments, and reports when it becomes
 * visible to the user: resumed, not hidden, on the current page of its pager and inside a
 * visible parent. The first time, onLazyInitView runs; each time, onSupportVisible.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * Set by the stack when this fragment is added as the shown root.
     */
    boolean mAnimateEnter;
    private boolean mIsResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own lazy init when it is first visible.
        mLazyInitDone = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && mAnimateEnter && getActivity() instanceof SupportActivity) {
            mAnimateEnter = false;
            return ((SupportActivity) getActivity()).getFragmentAnimator().createEnterAnimation();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /**
     * Adds the fragments to a container of this fragment's view, showing the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows one child fragment and hides the other.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The child fragment of exactly this class, or null.
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * Works out whether the user sees this fragment now, calls the hooks when that changed and
     * lets the child fragments follow.
     */
    void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible;
        boolean visible = mIsResumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateVisibility();
            }
        }
    }
}
