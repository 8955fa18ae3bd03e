package com.telnenix.master.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnenix.master.R;

/**
 * Binding of RankEntranceActivity's @BindView fields and @OnClick method, in the form
 * ButterKnife generates. It holds the target until unbind clears it.
 */
public class RankEntranceActivity_ViewBinding implements Unbinder {
    private RankEntranceActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are nulled.
     */
    private View backviewView;
    private View fximgView;

    @UiThread
    public RankEntranceActivity_ViewBinding(RankEntranceActivity target) {
        // Binding to an activity searches its whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankEntranceActivity_ViewBinding(final RankEntranceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'onViewClicked'");
        target.backview = Utils.castView(view, R.id.backview, "field 'backview'", ImageView.class);
        backviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fximg, "field 'fximg' and method 'onViewClicked'");
        target.fximg = Utils.castView(view, R.id.fximg, "field 'fximg'", ImageView.class);
        fximgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankEntranceActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backview = null;
        target.title = null;
        target.fximg = null;

        // The listeners reference the target, so removing them stops the views from holding the
        // activity after unbind.
        backviewView.setOnClickListener(null);
        backviewView = null;
        fximgView.setOnClickListener(null);
        fximgView = null;
    }
}
