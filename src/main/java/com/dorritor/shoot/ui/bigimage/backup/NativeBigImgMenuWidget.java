/*
 * Bottom menu for the picture pager. It shows whether the current picture is selected, along with
 * its dimensions and file size, and forwards delete and check taps to the listener set through
 * setOnBUPMenuDelListener. The host calls updateData whenever the shown picture changes.
 */
package com.dorritor.shoot.ui.bigimage.backup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.views.BaseLinearView;
import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.utils.NumUtils;

public class NativeBigImgMenuWidget extends BaseLinearView {
    @BindView(R.id.menu_check_mixed)
    MixedTextDrawView mixedCheck;

    @BindView(R.id.info_tv)
    TextView tvInfo;

    private OnBUPMenuDelListener listener;
    public NativeBigImgMenuWidget(Context context) {
        super(context);
    }

    public NativeBigImgMenuWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBigImgMenuWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_big_img_native_menu_view;

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.menu_del_iv, R.id.menu_check_mixed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_del_iv:
                if(listener != null) listener.onBUPMenuDel();
                break;
            case R.id.menu_check_mixed:
                // Flips the check drawing at once, then lets the listener flip the picture's own
                // state. The next updateData sets the drawing from the item again.
                mixedCheck.notifyMixedTextDraw();
                if(listener != null) listener.onBUPMenuCheck();
                break;
        }
    }

    public void updateData(int position, ImgInfo info) {
        mixedCheck.notifyMixedTextDraw(info.isChecked());
        StringBuffer buffer = new StringBuffer();
        // Dimensions appear only if either one is positive, as in 4000*3000, followed by two
        // spaces and the file size formatted by NumUtils. With no dimensions, the text starts with
        // the two spaces.
        if(info.getWidth() > 0 || info.getHeight() > 0){
            buffer.append(info.getWidth());
            buffer.append("*");
            buffer.append(info.getHeight());
        }
        buffer.append("  ").append(NumUtils.formatFileSize(info.getFilesize(), 2));
        tvInfo.setText(buffer.toString());
    }


    public void setOnBUPMenuDelListener(OnBUPMenuDelListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener, both taps are ignored.
     */
    public interface OnBUPMenuDelListener {
        void onBUPMenuDel();
        void onBUPMenuCheck();
    }
}
