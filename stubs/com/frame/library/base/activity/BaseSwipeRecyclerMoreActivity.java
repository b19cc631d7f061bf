// Stand-in for the maker's frame library (not available): refreshable list screen that loads more at the list's end.
package com.frame.library.base.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;

public abstract class BaseSwipeRecyclerMoreActivity<T> extends BaseSwipeRecyclerActivity<T> {

    public void bindSwipeMoreRecycler(int id, BaseRecyclerAdapter<?, ?> adapter) {
        bindSwipeMoreRecycler(id, new LinearLayoutManager(this), adapter);
    }

    public void bindSwipeMoreRecycler(int id, RecyclerView.LayoutManager manager, BaseRecyclerAdapter<?, ?> adapter) {
        bindSwipeRecycler(id, manager, adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // 横向列表看 dx，纵向看 dy：滑到末端再也滑不动时加载更多
                boolean end = view.getLayoutManager().canScrollHorizontally()
                        ? dx > 0 && !view.canScrollHorizontally(1)
                        : dy > 0 && !view.canScrollVertically(1);
                if (end) loadMore();
            }
        });
    }

    public abstract void loadMore();
}
