/*
 * A ButterKnife binding that looks up the five views of a shoot-list row by id and stores them in
 * the ViewHolder's fields, then clears those fields again on unbind.
 */
package com.dorritor.shoot.ui.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

public class ListShootListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListShootListAdapter.ViewHolder target;

  @UiThread
  public ListShootListAdapter$ViewHolder_ViewBinding(ListShootListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'tvAddress'", TextView.class);
    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListShootListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.itemRv = null;
    target.tvNum = null;
    target.tvPrice = null;
  }
}
