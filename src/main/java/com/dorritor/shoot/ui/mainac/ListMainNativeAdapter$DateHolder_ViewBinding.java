/*
 * Finds the date text and the tick-all checkbox in a date row of the native picture list and
 * stores them on DateHolder, clearing both on unbind.
 */
package com.dorritor.shoot.ui.mainac;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

/**
 * Binds the date row's text and tick-all.
 */
public class ListMainNativeAdapter$DateHolder_ViewBinding implements Unbinder {
  private ListMainNativeAdapter.DateHolder target;

  @UiThread
  public ListMainNativeAdapter$DateHolder_ViewBinding(ListMainNativeAdapter.DateHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'tvDate'", TextView.class);
    // The tick-all box uses the same check_cb id as the picture cell's box, so each holder looks
    // it up within its own row view.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.check_cb, "field 'cbAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMainNativeAdapter.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.cbAll = null;
  }
}
