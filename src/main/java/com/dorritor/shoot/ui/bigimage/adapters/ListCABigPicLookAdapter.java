/*
 * Pages through full-size pictures in a zoomable view, with an arc ring that shows each picture's
 * download progress. On every bind, a progress listener is registered with
 * GlideProgressInterceptor under the picture's big path, and a Glide load of that same path starts
 * with a GlideRequestListener built from it. Progress moves the ring, and success or failure hides
 * it. Taps on the picture go to the adapter's item click listener.
 */
package com.dorritor.shoot.ui.bigimage.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.circleprogress.ArcProgress;
import com.frame.library.widget.imgv.progress.GlideProgressInterceptor;
import com.frame.library.widget.imgv.progress.GlideRequestListener;
import com.frame.library.widget.imgv.progress.OnGlideProgressListener;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.glide.GlideApp;
import com.dorritor.shoot.widget.photoview.PhotoView;

import java.util.List;

public class ListCABigPicLookAdapter extends BaseRecyclerAdapter<ListCABigPicLookAdapter.ViewHolder, ImgInfo> {
    public ListCABigPicLookAdapter(Context context, List<ImgInfo> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_big_image_view;
    }

    @Override
    public ViewHolder createNewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final ImgInfo item = getItem(position);
        // The ring is reset on each bind, since a recycled holder may have hidden it after an
        // earlier load.
        holder.progress.setBottomText("图片");
        holder.progress.setVisibility(View.VISIBLE);

        // This registration, the load and the GlideRequestListener all use item.getBigPath() as
        // their key. They must stay the same string for progress to reach this holder.
        GlideProgressInterceptor.addOnGlideProgressListener(item.getBigPath(), new OnGlideProgressListener(){

            @Override
            public void onGlideProgress(int progress) {
                holder.progress.setProgress(progress);
            }

            @Override
            public void onGlideFailture() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onGlideSuccess() {
                holder.progress.setVisibility(View.GONE);
            }
        });

        // ALL keeps both the downloaded original and the decoded results on disk. load_failed is
        // shown if the request fails.
        GlideApp.with(getContext()).load(item.getBigPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.load_failed)
                .listener(new GlideRequestListener(item.getBigPath()))
                .into(holder.niv);

        // The listener captures the bind-time position and is replaced on each bind. Nothing is
        // sent when no item click listener is set.
        holder.niv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, v, position);
                }
            }
        });
    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.niv)
        PhotoView niv;

        @BindView(R.id.progress_view)
        ArcProgress progress;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
