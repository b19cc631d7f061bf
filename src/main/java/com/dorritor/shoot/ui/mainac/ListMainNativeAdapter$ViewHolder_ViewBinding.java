/*
 * Finds the picture view and its checkbox in one picture cell of the native picture list and
 * stores them on the ViewHolder; unbind sets both back to null.
 */
package com.dorritor.shoot.ui.mainac;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;

/**
 * Binds the picture cell's image and tick.
 */
public class ListMainNativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListMainNativeAdapter.ViewHolder target;

  @UiThread
  public ListMainNativeAdapter$ViewHolder_ViewBinding(ListMainNativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.niv = Utils.findRequiredViewAsType(source, R.id.niv, "field 'niv'", NetImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.check_cb, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMainNativeAdapter.ViewHolder target = this.target;
    // The binding drops its holder before clearing fields, so unbinding twice throws an
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niv = null;
    target.cbCheck = null;
  }
}
