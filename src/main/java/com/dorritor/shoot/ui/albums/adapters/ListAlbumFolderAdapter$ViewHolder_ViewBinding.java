/*
 * Fills a folder row holder's cover and title fields from its item view and clears both in unbind;
 * a missing id or a wrong view type makes construction fail at once.
 */
package com.dorritor.shoot.ui.albums.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;

/**
 * Binds the folder row's cover and name. They are set before the holder's constructor body
 * attaches the badge to niv.
 */
public class ListAlbumFolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAlbumFolderAdapter.ViewHolder target;

  @UiThread
  public ListAlbumFolderAdapter$ViewHolder_ViewBinding(ListAlbumFolderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // niv is typed NetImageView here, so the layout's niv view must be one.
    target.niv = Utils.findRequiredViewAsType(source, R.id.niv, "field 'niv'", NetImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAlbumFolderAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niv = null;
    target.tvTitle = null;
  }
}
