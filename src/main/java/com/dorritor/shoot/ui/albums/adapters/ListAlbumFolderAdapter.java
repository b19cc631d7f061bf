/*
 * Shows each folder as a row with a thumbnail loaded from the folder's path, the folder name, and
 * a badge holding the file count. The base adapter inflates the layout from getLayoutId and gets
 * each holder from createNewHolder. Each holder builds its own badge and attaches it to the
 * thumbnail once; onBindViewHolder then only refreshes the image, title and count for the item at
 * that position.
 */
package com.dorritor.shoot.ui.albums.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.badgeview.QBadgeView;
import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.FolderInfo;

import java.util.List;

public class ListAlbumFolderAdapter extends BaseRecyclerAdapter<ListAlbumFolderAdapter.ViewHolder, FolderInfo> {

    public ListAlbumFolderAdapter(Context context, List<FolderInfo> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_album_folder_view;
    }

    @Override
    public ViewHolder createNewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final FolderInfo item = getItem(position);
        holder.niv.loadImage(item.getPath(), R.mipmap.ic_default_rect, 400, 400);

        holder.tvTitle.setText(item.getFolder());
        // Set on every bind because a recycled holder still shows the previous folder's count.
        holder.msgBadge.setBadgeCount(item.getFileCount());
    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.niv)
        NetImageView niv;
        QBadgeView msgBadge = new QBadgeView(ListAlbumFolderAdapter.this.getContext());

        @BindView(R.id.title_tv)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            // niv must already be bound by super(view) at this point, since the badge is attached
            // only once per holder.
            msgBadge.bindTarget(niv);
            msgBadge.setBadgeTextSize(8, true);
        }
    }
}
