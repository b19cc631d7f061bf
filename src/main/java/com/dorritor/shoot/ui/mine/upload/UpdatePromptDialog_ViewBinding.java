/*
 * Wires UpdatePromptDialog's detail, cancel and confirm text views and sends cancel and confirm
 * clicks to its onClick; unbind clears the fields and listeners. Only the two-argument form
 * exists, so the caller supplies the root view.
 */
package com.dorritor.shoot.ui.mine.upload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

public class UpdatePromptDialog_ViewBinding implements Unbinder {
  private UpdatePromptDialog target;

  private View view2131296313;

  private View view2131296370;

  @UiThread
  public UpdatePromptDialog_ViewBinding(final UpdatePromptDialog target, View source) {
    this.target = target;

    View view;
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'tvDetail'", TextView.class);
    // One required lookup serves both the field and the click listener; castView checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.cancel_tv, "field 'tvCancel'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.enter_tv, "field 'tvEnter'", TextView.class);
    view2131296370 = view;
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
    UpdatePromptDialog target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvCancel = null;
    target.tvEnter = null;

    // Listeners are cleared so these views no longer call into the dialog.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
