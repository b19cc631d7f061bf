// Stand-in for the maker's frame library (not available): even spacing in dp between list and grid items.
package com.frame.library.base.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    /* spanCount 列数（网格以 GridLayoutManager 的列数为准），dp 间距 */
    public BaseSpaceItemDecoration(int spanCount, int dp) {
        this.spanCount = spanCount;
        this.space = Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = spanCount, index = 0, size = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            count = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            index = Math.max(lp.getSpanIndex(), 0);
            size = lp.getSpanSize();
        }
        // 每列左右合计同宽：左 = index*space/count，右 = space-(index+size)*space/count
        outRect.set(index * space / count, 0, space - (index + size) * space / count, space);
    }
}
