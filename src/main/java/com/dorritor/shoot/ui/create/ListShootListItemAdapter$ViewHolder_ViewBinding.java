/*
 * Looks up the niv image view in one shoot row and stores it on the ViewHolder, then sets that
 * field back to null on unbind.
 */
package com.dorritor.shoot.ui.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;

/**
 * Binds the thumbnail of a shoot row's picture.
 */
public class ListShootListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListShootListItemAdapter.ViewHolder target;

  @UiThread
  public ListShootListItemAdapter$ViewHolder_ViewBinding(ListShootListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when binding if the row layout lacks niv or niv is not a
    // NetImageView, so the holder never holds a null or wrongly typed field.
    target.niv = Utils.findRequiredViewAsType(source, R.id.niv, "field 'niv'", NetImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListShootListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niv = null;
  }
}
