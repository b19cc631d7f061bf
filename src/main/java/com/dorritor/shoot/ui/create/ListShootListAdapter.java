/*
 * Binds ShootItemInfo rows: each row shows a title built from two fields, the location, the photo
 * count and the price. It also shows a three-column grid of the row's attachments, driven by a
 * nested ListShootListItemAdapter. A tap on a thumbnail, or a short tap on the grid, is passed to
 * the outer click listener as a click on the whole row, with the row's holder, its grid view and
 * its position.
 */
package com.dorritor.shoot.ui.create;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.adapter.BaseSpaceItemDecoration;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.create.ShootItemInfo;

import java.util.List;

public class ListShootListAdapter extends BaseRecyclerAdapter<ListShootListAdapter.ViewHolder, ShootItemInfo> {

    /**
     * Touch-down coordinates, held on the adapter and so shared by every row; each ACTION_DOWN
     * overwrites them before the matching ACTION_UP reads them.
     */
    private float scrollX;
    private float scrollY;

    public ListShootListAdapter(Context context, List<ShootItemInfo> lists) {
        super(context, lists);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_shoot_list_view;
    }

    @Override
    public ViewHolder createNewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ShootItemInfo info = getItem(position);
        holder.tvTitle.setText(info.getMd() + " " + info.getHi());
        holder.tvAddress.setText(info.getLocation());
        holder.tvNum.setText("照片：" + info.getAttach_number());
        holder.tvPrice.setText("￥" + info.getEvent_price());
        // A fresh inner adapter is made on every bind, so a recycled holder shows the new row's
        // attachments rather than the previous row's.
        holder.adapter = new ListShootListItemAdapter(getContext(), info.getAttachs());
        holder.itemRv.setAdapter(holder.adapter);
        holder.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holders, View view, int index) {
                // The inner index is ignored; the outer position captured at bind time is reported
                // instead.
                onItemClickListener.onItemClick(holder, holder.itemRv, position);
            }
        });
        holder.itemRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 记录按下时的坐标
                    scrollX = event.getX();
                    scrollY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                    // A down/up pair counts as a tap when the finger moved at most 5 px on each
                    // axis: down at (100, 50) and up at (103, 54) is a tap, while up at (110, 50)
                    // is not.
                    if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5 && v.getId() != 0)
                        onItemClickListener.onItemClick(holder, holder.itemRv, position);
                }
                // Returning false leaves the event unconsumed, so the grid still scrolls and its
                // items still get their own touches.
                return false;
            }
        });

    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.create_tv)
        TextView tvTitle;
        @BindView(R.id.address_tv)
        TextView tvAddress;
        @BindView(R.id.item_rv)
        RecyclerView itemRv;
        @BindView(R.id.num_tv)
        TextView tvNum;
        @BindView(R.id.price_tv)
        TextView tvPrice;

        ListShootListItemAdapter adapter;

        public ViewHolder(View convertView) {
            super(convertView);
            // Decoration and layout manager are set once per holder, not per bind, so a reused
            // holder doesn't get another decoration added on every bind.
            itemRv.addItemDecoration(new BaseSpaceItemDecoration(3, 2));
            itemRv.setLayoutManager(new GridLayoutManager(ListShootListAdapter.this.getContext(), 3));
        }

    }

}
