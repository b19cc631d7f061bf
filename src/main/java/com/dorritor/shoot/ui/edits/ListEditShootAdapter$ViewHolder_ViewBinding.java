/*
 * Wires a row holder's single RoundImageView from its item view. unbind clears that field once,
 * and a second call throws IllegalStateException.
 */
package com.dorritor.shoot.ui.edits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.RoundImageView;
import com.dorritor.shoot.R;

public class ListEditShootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListEditShootAdapter.ViewHolder target;

  @UiThread
  public ListEditShootAdapter$ViewHolder_ViewBinding(ListEditShootAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the item layout has no riv view, or if that view is not a
    // RoundImageView.
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEditShootAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
