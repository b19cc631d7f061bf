/*
 * Binds eight fields of ModifyPriceDialog: a content container, the price edit box, a MixedGroup,
 * four MixedTextDrawView price entries and a prompt text. It also puts a debounced click on
 * enter_tv that calls the dialog's onClick. unbind nulls every field and detaches that listener,
 * and because target is cleared first, a second unbind throws.
 */
package com.dorritor.shoot.ui.edits.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.mixed.MixedGroup;
import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;

/**
 * Binds the price input, the history-price choices and the prompt; enter_tv routes taps to
 * ModifyPriceDialog.onClick.
 */
public class ModifyPriceDialog_ViewBinding implements Unbinder {
  private ModifyPriceDialog target;

  /**
   * Held only so unbind can remove the click listener from this view, since no dialog field points
   * at it.
   */
  private View enterTvView;

  @UiThread
  public ModifyPriceDialog_ViewBinding(final ModifyPriceDialog target, View source) {
    this.target = target;

    View view;
    // content_layout is fetched without a type, so any view class in the layout satisfies this
    // lookup.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.mixedGroup = Utils.findRequiredViewAsType(source, R.id.mixed_group, "field 'mixedGroup'", MixedGroup.class);
    // Each of the four price entries has its own id, and all four must be present in the layout or
    // binding throws.
    target.mixedPriceOne = Utils.findRequiredViewAsType(source, R.id.mixed_price_one, "field 'mixedPriceOne'", MixedTextDrawView.class);
    target.mixedPriceTwo = Utils.findRequiredViewAsType(source, R.id.mixed_price_two, "field 'mixedPriceTwo'", MixedTextDrawView.class);
    target.mixedPriceThree = Utils.findRequiredViewAsType(source, R.id.mixed_price_three, "field 'mixedPriceThree'", MixedTextDrawView.class);
    target.mixedPriceFour = Utils.findRequiredViewAsType(source, R.id.mixed_price_four, "field 'mixedPriceFour'", MixedTextDrawView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'tvPrompt'", TextView.class);
    // The description names the target method, so an error for a missing enter_tv view points at
    // onClick rather than at a field.
    view = Utils.findRequiredView(source, R.id.enter_tv, "method 'onClick'");
    enterTvView = view;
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
    ModifyPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.edt = null;
    target.mixedGroup = null;
    target.mixedPriceOne = null;
    target.mixedPriceTwo = null;
    target.mixedPriceThree = null;
    target.mixedPriceFour = null;
    target.tvPrompt = null;

    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
