/*
 * Shows a flat list of ImgInfo items as two kinds of rows chosen by styleType. Date rows get a
 * DateHolder and the date layout; all other rows get the base adapter's layout and a ViewHolder.
 * Each bind copies the item's checked flag onto the row's checkbox. On a tap it passes the
 * position and item to checkListener, calling onItemCheckAll for date rows and onItemCheckClick
 * for pictures.
 */
package com.dorritor.shoot.ui.mainac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.frame.library.base.adapter.BaseRecyclerAdapter;
import com.frame.library.base.holder.BaseRecyclerHolder;
import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.utils.CreateTypeDataHelper;

import java.util.List;

/**
 * Describe: 按天分组的本地照片：日期行（styleType 1）带全选，其余为照片格带勾选。
 * 勾选状态由调用方（用同一个 CreateTypeDataHelper）改写；未设置勾选监听时不显示勾选框。
 */
public class ListMainNativeAdapter extends BaseRecyclerAdapter<BaseRecyclerHolder, ImgInfo> {

    public interface OnItemCheckClickListener {
        void onItemCheckClick(int position, ImgInfo info);

        void onItemCheckAll(int position, ImgInfo info);
    }

    /**
     * Null until setOnItemCheckClickListener is called; each bind reads it, so a listener set
     * later takes effect only for rows bound after that.
     */
    private OnItemCheckClickListener checkListener;

    public ListMainNativeAdapter(Context context, List<ImgInfo> list, CreateTypeDataHelper dataHelper) {
        super(context, list);
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.checkListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adapter_main_native_view;
    }

    @Override
    public BaseRecyclerHolder createNewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Any styleType other than 1 maps to 0, so only two view types reach onCreateViewHolder;
        // for example, styleType 2 is drawn as a picture cell.
        return getItem(position).getStyleType() == 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new DateHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_adapter_main_date_view, parent, false));
        }
        // createNewHolder returns only ViewHolder, so any holder not created above as a DateHolder
        // is cast to ViewHolder when bound.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ImgInfo info = getItem(position);
        CheckBox cb;
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).tvDate.setText(info.getDate());
            cb = ((DateHolder) holder).cbAll;
        } else {
            ((ViewHolder) holder).niv.loadImage(info.getImagePath(), R.mipmap.ic_default_rect, 300, 300);
            cb = ((ViewHolder) holder).cbCheck;
        }
        cb.setVisibility(checkListener == null ? View.GONE : View.VISIBLE);
        // Set on every bind because holders are reused and a recycled box would otherwise show the
        // previous item's state; setChecked does not fire the click listener, so this does not
        // report a tap.
        cb.setChecked(info.isChecked());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses by the item's styleType, not by holder class; the two agree because
                // getItemViewType uses the same test.
                if (info.getStyleType() == 1) {
                    checkListener.onItemCheckAll(position, info);
                } else {
                    checkListener.onItemCheckClick(position, info);
                }
            }
        });
    }

    public class ViewHolder extends BaseRecyclerHolder {
        @BindView(R.id.niv)
        NetImageView niv;
        @BindView(R.id.check_cb)
        CheckBox cbCheck;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public class DateHolder extends BaseRecyclerHolder {
        @BindView(R.id.date_tv)
        TextView tvDate;
        @BindView(R.id.check_cb)
        CheckBox cbAll;

        public DateHolder(View view) {
            super(view);
        }
    }
}
