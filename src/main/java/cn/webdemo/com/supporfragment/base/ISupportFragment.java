package cn.webdemo.com.supporfragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment of the stack, as the stack methods of SupportActivity and SupportFragment take it.
 * Implemented by SupportFragment.
 */
public interface ISupportFragment {

    /**
     * Called once, when the fragment is first visible to the user (again after its view was
     * destroyed and made anew).
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /**
     * Called each time the fragment becomes visible: resumed, not hidden, on the current page of
     * its pager and inside a visible parent.
     */
    void onSupportVisible();

    /**
     * Called each time the fragment stops being visible.
     */
    void onSupportInvisible();
}
