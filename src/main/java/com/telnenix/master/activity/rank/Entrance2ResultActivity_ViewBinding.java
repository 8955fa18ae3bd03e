/*
 * Connects the activity's view fields to the views in its layout and routes six of them to
 * onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument one looks up each id, checks its type and assigns the field, keeping the six
 * clickable views in fields of its own. unbind undoes this: it nulls the target's fields and
 * detaches each click listener, and it can run only once.
 */
package com.telnenix.master.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnenix.master.R;

public class Entrance2ResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the binding as cleared, which the check in unbind
     * relies on.
     */
    private Entrance2ResultActivity target;

    /**
     * Own references to the six views that got click listeners. They let unbind remove those
     * listeners after the target's fields are already nulled.
     */
    private View backviewView;
    private View kyyxviewView;
    private View kyzyviewView;
    private View relzhuanyeView;
    private View relfangxiangView;
    private View catviewView;

    @UiThread
    public Entrance2ResultActivity_ViewBinding(Entrance2ResultActivity target) {
        // The activity's content must already be set, because each required lookup below fails for
        // a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Entrance2ResultActivity_ViewBinding(final Entrance2ResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // fails if the view is not the field's type. The description names both the field and the
        // method, so the error points at the broken binding.
        view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'onViewClicked'");
        target.backview = Utils.castView(view, R.id.backview, "field 'backview'", ImageView.class);
        backviewView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are found and type-checked in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.relView = Utils.findRequiredViewAsType(source, R.id.relView, "field 'relView'", RelativeLayout.class);
        target.nktxt = Utils.findRequiredViewAsType(source, R.id.nktxt, "field 'nktxt'", TextView.class);
        target.niview = Utils.findRequiredViewAsType(source, R.id.niview, "field 'niview'", RelativeLayout.class);
        target.stxt = Utils.findRequiredViewAsType(source, R.id.stxt, "field 'stxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kyyxview, "field 'kyyxview' and method 'onViewClicked'");
        target.kyyxview = Utils.castView(view, R.id.kyyxview, "field 'kyyxview'", RelativeLayout.class);
        kyyxviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kytxt = Utils.findRequiredViewAsType(source, R.id.kytxt, "field 'kytxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kyzyview, "field 'kyzyview' and method 'onViewClicked'");
        target.kyzyview = Utils.castView(view, R.id.kyzyview, "field 'kyzyview'", RelativeLayout.class);
        kyzyviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvzhuanye = Utils.findRequiredViewAsType(source, R.id.tvzhuanye, "field 'tvzhuanye'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relzhuanye, "field 'relzhuanye' and method 'onViewClicked'");
        target.relzhuanye = Utils.castView(view, R.id.relzhuanye, "field 'relzhuanye'", RelativeLayout.class);
        relzhuanyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvfangxiang = Utils.findRequiredViewAsType(source, R.id.tvfangxiang, "field 'tvfangxiang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relfangxiang, "field 'relfangxiang' and method 'onViewClicked'");
        target.relfangxiang = Utils.castView(view, R.id.relfangxiang, "field 'relfangxiang'", RelativeLayout.class);
        relfangxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // catview is a TextView, unlike the other clickable rows, so its cast uses TextView.class.
        view = Utils.findRequiredView(source, R.id.catview, "field 'catview' and method 'onViewClicked'");
        target.catview = Utils.castView(view, R.id.catview, "field 'catview'", TextView.class);
        catviewView = view;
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
        Entrance2ResultActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the steps below work through the local copy.
        this.target = null;

        target.backview = null;
        target.title = null;
        target.relView = null;
        target.nktxt = null;
        target.niview = null;
        target.stxt = null;
        target.kyyxview = null;
        target.kytxt = null;
        target.kyzyview = null;
        target.tvzhuanye = null;
        target.relzhuanye = null;
        target.tvfangxiang = null;
        target.relfangxiang = null;
        target.catview = null;

        // Removing the listeners also drops each anonymous listener's captured reference to the
        // target, so these views no longer keep the activity reachable.
        backviewView.setOnClickListener(null);
        backviewView = null;
        kyyxviewView.setOnClickListener(null);
        kyyxviewView = null;
        kyzyviewView.setOnClickListener(null);
        kyzyviewView = null;
        relzhuanyeView.setOnClickListener(null);
        relzhuanyeView = null;
        relfangxiangView.setOnClickListener(null);
        relfangxiangView = null;
        catviewView.setOnClickListener(null);
        catviewView = null;
    }
}
