/*
 * Shows a list of ImgInfo items as thumbnails. The base adapter inflates the layout from
 * getLayoutId, createNewHolder wraps it in a ViewHolder, and onBindViewHolder loads each item's
 * image path into that holder's niv.
 */
package com.dorritor.shoot.ui.create;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;

/**
 * Describe: 作品行内的照片缩略图
 */
public class ListShootListItemAdapter extends BaseRecyclerAdapter<ListShootListItemAdapter.ViewHolder, ImgInfo> {

    public ListShootListItemAdapter(Context context, List<ImgInfo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_shoot_list_item_view;
    }

    @Override
    public ViewHolder createNewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Passes the item's image path, the ic_default_rect drawable and a 300 by 300 size to
        // loadImage; the other picture grids in these files pass the same three extra arguments.
        holder.niv.loadImage(getItem(position).getImagePath(), R.mipmap.ic_default_rect, 300, 300);
    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.niv)
        NetImageView niv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
