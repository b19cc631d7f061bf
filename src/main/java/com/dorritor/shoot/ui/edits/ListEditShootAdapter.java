/*
 * Supplies the paging list in EditShootActivity. Each row inflates the same item layout, and its
 * holder exposes one rounded image view. Binding a row takes the ImgInfo at that position from the
 * list handed in by the activity and loads its image path into that view, with a default
 * placeholder.
 */
package com.dorritor.shoot.ui.edits;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.imgv.RoundImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;

public class ListEditShootAdapter extends BaseRecyclerAdapter<ListEditShootAdapter.ViewHolder, ImgInfo> {

    public ListEditShootAdapter(Context mContext, List<ImgInfo> mListData) {
        super(mContext, mListData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_edit_shoot_view;
    }

    @Override
    public ViewHolder createNewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ImgInfo data = getItem(position);
        // The image is requested at 800 by 800, with ic_default_rect as the placeholder.
        viewHolder.riv.loadImage(data.getImagePath(), R.mipmap.ic_default_rect, 800, 800);

    }


    /**
     * The holder is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseRecyclerHolder {

        @BindView(R.id.riv)
        RoundImageView riv;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
