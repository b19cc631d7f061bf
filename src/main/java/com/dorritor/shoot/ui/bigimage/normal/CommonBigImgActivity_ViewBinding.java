/*
 * Sets CommonBigImgActivity's navigationView from the window layout on construction and nulls it
 * in unbind; a layout without navigation_view, or with another view type there, fails at once.
 */
package com.dorritor.shoot.ui.bigimage.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar into CommonBigImgActivity.navigationView.
 */
public class CommonBigImgActivity_ViewBinding implements Unbinder {
  private CommonBigImgActivity target;

  @UiThread
  public CommonBigImgActivity_ViewBinding(CommonBigImgActivity target) {
    // The window's decor view holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonBigImgActivity_ViewBinding(CommonBigImgActivity target, View source) {
    this.target = target;

    // Lookups search from source, so the two-argument constructor can bind against any view
    // containing navigation_view.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBigImgActivity target = this.target;
    // Because target is cleared before the field is nulled, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
