/*
 * Connects FolderPictureActivity's views to its fields through ButterKnife helpers. The
 * constructor looks up navigation_view and title_right_tv; with one argument, it searches the
 * window's decor view. A debounced click on title_right_tv calls target.onClick. unbind releases
 * both views and the listener, and a second call throws IllegalStateException.
 */
package com.dorritor.shoot.ui.albums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

public class FolderPictureActivity_ViewBinding implements Unbinder {
  private FolderPictureActivity target;

  private View titleRightView;

  @UiThread
  public FolderPictureActivity_ViewBinding(FolderPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FolderPictureActivity_ViewBinding(final FolderPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail if the id is absent from source, so the
    // layout must contain both views.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    titleRightView = view;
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
    FolderPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the next unbind call hit the check above.
    this.target = null;

    target.navigationView = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
