/*
 * Connects EntranceResultsActivity's annotated fields and click handler to its views. The
 * constructor finds each id under a root view and casts the view to the field's type. For
 * backview, kyyxview, kyzyview and catview it also installs a listener that forwards the click to
 * onViewClicked. unbind reverses this by clearing the fields and removing those listeners, and it
 * can succeed only once per binding.
 */
package com.telnenix.master.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnenix.master.R;

public class EntranceResultsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private EntranceResultsActivity target;

  /**
   * The clickable views are kept so that unbind can remove the listeners installed on them.
   */
  private View backviewView;

  private View kyyxviewView;

  private View kyzyviewView;

  private View catviewView;

  @UiThread
  public EntranceResultsActivity_ViewBinding(EntranceResultsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceResultsActivity_ViewBinding(final EntranceResultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'onViewClicked'");
    target.backview = Utils.castView(view, R.id.backview, "field 'backview'", ImageView.class);
    backviewView = view;
    // Passes the clicked view through so onViewClicked can switch on its id. The debouncing base
    // class ignores clicks that follow too closely after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input fields are only looked up and cast; no listeners are installed on them.
    target.nktxt = Utils.findRequiredViewAsType(source, R.id.nktxt, "field 'nktxt'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.catview, "field 'catview' and method 'onViewClicked'");
    target.catview = Utils.castView(view, R.id.catview, "field 'catview'", TextView.class);
    catviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edzz = Utils.findRequiredViewAsType(source, R.id.edzz, "field 'edzz'", EditText.class);
    target.edwy = Utils.findRequiredViewAsType(source, R.id.edwy, "field 'edwy'", EditText.class);
    target.edzyy = Utils.findRequiredViewAsType(source, R.id.edzyy, "field 'edzyy'", EditText.class);
    target.edzye = Utils.findRequiredViewAsType(source, R.id.edzye, "field 'edzye'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceResultsActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backview = null;
    target.nktxt = null;
    target.stxt = null;
    target.kyyxview = null;
    target.kytxt = null;
    target.kyzyview = null;
    target.catview = null;
    target.edzz = null;
    target.edwy = null;
    target.edzyy = null;
    target.edzye = null;

    // Removing each listener before dropping the saved view stops further clicks from reaching the
    // released activity.
    backviewView.setOnClickListener(null);
    backviewView = null;
    kyyxviewView.setOnClickListener(null);
    kyyxviewView = null;
    kyzyviewView.setOnClickListener(null);
    kyzyviewView = null;
    catviewView.setOnClickListener(null);
    catviewView = null;
  }
}
