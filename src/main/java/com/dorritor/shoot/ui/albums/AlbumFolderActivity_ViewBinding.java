/*
 * Attaches the navigation bar view to AlbumFolderActivity on construction and detaches it in
 * unbind. findRequiredViewAsType fails at once if the layout lacks that id or the view has another
 * type.
 */
package com.dorritor.shoot.ui.albums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar into AlbumFolderActivity.navigationView.
 */
public class AlbumFolderActivity_ViewBinding implements Unbinder {
  private AlbumFolderActivity target;

  @UiThread
  public AlbumFolderActivity_ViewBinding(AlbumFolderActivity target) {
    // The window's decor view holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumFolderActivity_ViewBinding(AlbumFolderActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFolderActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call; clearing the field lets
    // the activity's view be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
