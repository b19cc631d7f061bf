/*
 * Wires SafetySetActivity's three view fields and sends clicks on the phone and exit views to its
 * onClick, and unbind undoes all of it. The one-argument constructor binds against the window's
 * decor view.
 */
package com.dorritor.shoot.ui.mine.safety;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

public class SafetySetActivity_ViewBinding implements Unbinder {
  private SafetySetActivity target;

  /**
   * Kept so unbind can detach the phone_click_tv listener; the next field does the same for
   * exit_tv.
   */
  private View view2131296480;

  private View view2131296373;

  @UiThread
  public SafetySetActivity_ViewBinding(SafetySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetySetActivity_ViewBinding(final SafetySetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is missing from the layout or the view has the wrong type.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.control, "field 'tvControl'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_click_tv, "method 'onClick'");
    view2131296480 = view;
    // Debounced, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetySetActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.tvControl = null;
    target.tvPhone = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
