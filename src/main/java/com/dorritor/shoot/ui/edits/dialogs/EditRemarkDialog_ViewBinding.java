/*
 * Finds the remark edit box and the enter_tv view in the dialog's view tree, and sends enter_tv
 * taps to the dialog's onClick. On unbind it clears the field and removes that listener.
 */
package com.dorritor.shoot.ui.edits.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

/**
 * Binds the remark input and routes enter_tv clicks to EditRemarkDialog.onClick.
 */
public class EditRemarkDialog_ViewBinding implements Unbinder {
  private EditRemarkDialog target;

  /**
   * Kept so unbind can detach the click listener set below; otherwise the view would still call
   * into the dialog after unbind.
   */
  private View enterTvView;

  @UiThread
  public EditRemarkDialog_ViewBinding(final EditRemarkDialog target, View source) {
    this.target = target;

    View view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "method 'onClick'");
    enterTvView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the re-enable it posts has
    // run, so a quick double tap calls onClick once.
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
    EditRemarkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;

    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
