package cn.webdemo.com.supporfragment.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Transactions shared by SupportActivity (activity's manager) and SupportFragment (child manager).
 */
final class FragmentStack {

    private FragmentStack() {
    }

    /**
     * Adds all fragments to the container and hides all but the one at showPosition, which comes
     * in with the activity's FragmentAnimator.
     */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = (SupportFragment) fragments[i];
            ft.add(containerId, fragment);
            if (i == showPosition) {
                fragment.mAnimateEnter = true;
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.show((Fragment) show);
        // Showing and hiding the same fragment would leave it hidden.
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        ft.commit();
    }

    /**
     * The added fragment of exactly this class, or null.
     */
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }
}
