/*
 * Finds eight views of EntranceInputActivity under a root view and stores them in its fields, and
 * sends the clicks of four of them (backview, catview, addimg, close) to its single onViewClicked
 * method. The one-argument constructor uses the window's decor view as the root, so it can only
 * succeed once the activity's content view is set. unbind reverses the work: it nulls the
 * activity's fields, then removes the four listeners through the views kept here. A second unbind
 * throws.
 */
package com.telnenix.master.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnenix.master.R;

/**
 * Binding of EntranceInputActivity's @BindView fields and @OnClick method, in the form
 * ButterKnife generates. It holds the target until unbind clears it.
 */
public class EntranceInputActivity_ViewBinding implements Unbinder {
    private EntranceInputActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are nulled.
     */
    private View backviewView;
    private View catviewView;
    private View addimgView;
    private View closeView;

    @UiThread
    public EntranceInputActivity_ViewBinding(EntranceInputActivity target) {
        // The decor view holds the content view only after setContentView, so building the binding
        // earlier makes the first findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntranceInputActivity_ViewBinding(final EntranceInputActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'onViewClicked'");
        // castView throws, quoting this description, when the found view is not an ImageView.
        target.backview = Utils.castView(view, R.id.backview, "field 'backview'", ImageView.class);
        backviewView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts again, so a
        // fast double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so the clicked view passed in is its
                // only way to tell which one was pressed.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step; views with no click method need no
        // listener, so no View field is kept for them.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // This field stays a plain View, so no cast is checked.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.catview, "field 'catview' and method 'onViewClicked'");
        target.catview = Utils.castView(view, R.id.catview, "field 'catview'", TextView.class);
        catviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onViewClicked'");
        target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", ImageView.class);
        addimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relView = Utils.findRequiredViewAsType(source, R.id.relView, "field 'relView'", RelativeLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntranceInputActivity target = this.target;
        // This guard makes a repeated unbind fail instead of dereferencing the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work means a later call is refused even if a step
        // below throws.
        this.target = null;

        target.backview = null;
        target.title = null;
        target.view = null;
        target.catview = null;
        target.addimg = null;
        target.close = null;
        target.relView = null;
        target.listview = null;

        // Each anonymous listener captures target, so removing them lets the views stop holding
        // the activity.
        backviewView.setOnClickListener(null);
        backviewView = null;
        catviewView.setOnClickListener(null);
        catviewView = null;
        addimgView.setOnClickListener(null);
        addimgView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
