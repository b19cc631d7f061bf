/*
 * Draws each ImgInfo with a single ViewHolder type: onBindViewHolder checks styleType and shows
 * either the date text or the loaded picture, hiding the other.
 */
package com.dorritor.shoot.ui.mine.delivery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;

/**
 * Describe: 日期行（styleType 1，占满一行）与照片格，同一布局按类型显示日期或照片
 */
public class ListOverCommonAdapter extends BaseRecyclerAdapter<ListOverCommonAdapter.ViewHolder, ImgInfo> {

    public ListOverCommonAdapter(Context context, List<ImgInfo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_over_common_view;
    }

    @Override
    public ViewHolder createNewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImgInfo info = getItem(position);
        // Only styleType 1 counts as a date row; every other value is drawn as a picture.
        boolean isDate = info.getStyleType() == 1;
        // Both visibilities are set on every bind because a reused holder may last have shown the
        // other kind of row; for example, a holder that showed a date and now gets a picture must
        // hide tvDate again.
        holder.tvDate.setVisibility(isDate ? View.VISIBLE : View.GONE);
        holder.niv.setVisibility(isDate ? View.GONE : View.VISIBLE);
        if (isDate) {
            holder.tvDate.setText(info.getDate());
        } else {
            holder.niv.loadImage(info.getImagePath(), R.mipmap.ic_default_rect, 300, 300);
        }
    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.date_tv)
        TextView tvDate;
        @BindView(R.id.niv)
        NetImageView niv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
