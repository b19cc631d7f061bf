/*
 * Connects OverReceiptActivity's title bar field to its view in the inflated layout and releases
 * it again, following the ButterKnife Unbinder contract: a constructor binds, unbind clears.
 */
package com.dorritor.shoot.ui.mine.receipt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar into OverReceiptActivity.navigationView.
 */
public class OverReceiptActivity_ViewBinding implements Unbinder {
  private OverReceiptActivity target;

  @UiThread
  public OverReceiptActivity_ViewBinding(OverReceiptActivity target) {
    // The window's decor view holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverReceiptActivity_ViewBinding(OverReceiptActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when navigation_view is missing or
    // is not a NavigationView, so a layout change fails here at bind time rather than later.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
