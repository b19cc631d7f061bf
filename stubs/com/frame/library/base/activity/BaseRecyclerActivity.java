// Stand-in for the maker's frame library (not available): base screen holding one list shown in a RecyclerView.
package com.frame.library.base.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerActivity<T> extends BaseLoadActivity implements BaseRecyclerAdapter.OnItemClickListener {
    protected List<T> arrayList = new ArrayList<>();
    protected RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;

    public void bindRecycler(int id, RecyclerView.LayoutManager manager, BaseRecyclerAdapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView = findViewById(id);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    /* 条目点击，子类按需覆盖 */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
    }
}
