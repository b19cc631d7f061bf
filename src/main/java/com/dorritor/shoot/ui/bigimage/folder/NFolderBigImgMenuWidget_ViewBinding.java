/*
 * Connects the menu widget to its layout. It finds the check view, the info text and the delete
 * button under a source view, stores the first two in the widget's fields, and routes clicks on
 * the check and delete views to the widget's onClick. unbind clears those fields and listeners and
 * can only succeed once.
 */
package com.dorritor.shoot.ui.bigimage.folder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;

public class NFolderBigImgMenuWidget_ViewBinding implements Unbinder {
  private NFolderBigImgMenuWidget target;

  private View mixedView;

  private View menuDelView;

  @UiThread
  public NFolderBigImgMenuWidget_ViewBinding(NFolderBigImgMenuWidget target) {
    // The widget is its own root view, so it also serves as the source that the views are found
    // under.
    this(target, target);
  }

  @UiThread
  public NFolderBigImgMenuWidget_ViewBinding(final NFolderBigImgMenuWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names the field and method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.menu_check_mixed, "field 'mixedCheck' and method 'onClick'");
    target.mixedCheck = Utils.castView(view, R.id.menu_check_mixed, "field 'mixedCheck'", MixedTextDrawView.class);
    mixedView = view;
    // Debounces rapid repeat clicks before calling the widget's onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_del_iv, "method 'onClick'");
    menuDelView = view;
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
    NFolderBigImgMenuWidget target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mixedCheck = null;
    target.tvInfo = null;

    // Clearing the listeners drops the anonymous listeners' references back to the widget.
    mixedView.setOnClickListener(null);
    mixedView = null;
    menuDelView.setOnClickListener(null);
    menuDelView = null;
  }
}
