/*
 * Finds the date text and the picture view in a row of the shared layout and stores them on the
 * ViewHolder. Both lookups are required because every row holds both views and the adapter hides
 * one.
 */
package com.dorritor.shoot.ui.mine.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;

/**
 * Binds the row's date text and picture.
 */
public class ListOverCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOverCommonAdapter.ViewHolder target;

  @UiThread
  public ListOverCommonAdapter$ViewHolder_ViewBinding(ListOverCommonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'tvDate'", TextView.class);
    target.niv = Utils.findRequiredViewAsType(source, R.id.niv, "field 'niv'", NetImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOverCommonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of nulling an already released
    // holder.
    this.target = null;

    target.tvDate = null;
    target.niv = null;
  }
}
