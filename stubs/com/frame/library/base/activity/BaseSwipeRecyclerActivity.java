// Stand-in for the maker's frame library (not available): list screen with pull-to-refresh.
package com.frame.library.base.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.adapter.BaseRecyclerAdapter;

public abstract class BaseSwipeRecyclerActivity<T> extends BaseRecyclerActivity<T> implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout refreshLayout;

    public void bindRefreshLayout(int id) {
        refreshLayout = findViewById(id);
        refreshLayout.setOnRefreshListener(this);
    }

    public void bindSwipeRecycler(int id, BaseRecyclerAdapter<?, ?> adapter) {
        bindSwipeRecycler(id, new LinearLayoutManager(this), adapter);
    }

    public void bindSwipeRecycler(int id, RecyclerView.LayoutManager manager, BaseRecyclerAdapter<?, ?> adapter) {
        bindRecycler(id, manager, adapter);
    }

    public void startRefresh() {
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public abstract void onRefresh();

    @Override
    public void requestFailure(int code, String msg, BaseResponse response) {
        stopRefresh();
        super.requestFailure(code, msg, response);
    }
}
