/*
 * Bottom menu of the folder viewer: a check toggle, a delete button and a line of image size
 * details. Clicks are forwarded to the OnBUPMenuDelListener that the activity sets, and the
 * activity calls updateData whenever the shown page changes, so the toggle and details match that
 * image.
 */
package com.dorritor.shoot.ui.bigimage.folder;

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

/**
 * 文件夹大图查看的菜单项
 */
public class NFolderBigImgMenuWidget extends BaseLinearView {


    @BindView(R.id.menu_check_mixed)
    MixedTextDrawView mixedCheck;
    @BindView(R.id.info_tv)
    TextView tvInfo;

    private OnBUPMenuDelListener listener;

    public NFolderBigImgMenuWidget(Context context) {
        super(context);
    }

    public NFolderBigImgMenuWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NFolderBigImgMenuWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_big_img_nfolder_menu_view;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.menu_check_mixed, R.id.menu_del_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The toggle redraws itself before the listener runs; with no listener set, only the
            // drawing changes.
            case R.id.menu_check_mixed:
                // 切换选中状态
                mixedCheck.notifyMixedTextDraw();
                if (listener != null) {
                    listener.onBUPMenuCheck();
                }
                break;
            case R.id.menu_del_iv:
                if (listener != null) {
                    listener.onBUPMenuDel();
                }
                break;
        }
    }

    /**
     * Shows the dimensions as width*height only when either is above 0, then two spaces and the
     * file size from NumUtils.formatFileSize with argument 2, e.g. 1920*1080 followed by the size
     * text.
     */
    public void updateData(int itemPosition, ImgInfo info) {

        // 选中按钮状态
        mixedCheck.notifyMixedTextDraw(info.isChecked());

        StringBuffer infoBuffer = new StringBuffer();
        if (info.getWidth() > 0 || info.getHeight() > 0) {
            infoBuffer.append(info.getWidth()).append("*").append(info.getHeight());
        }

        infoBuffer.append("  ")
                .append(NumUtils.formatFileSize(info.getFilesize(), 2));

        tvInfo.setText(infoBuffer.toString());

    }

    public void setOnBUPMenuDelListener(OnBUPMenuDelListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the activity: onBUPMenuDel asks to delete the current image, and
     * onBUPMenuCheck toggles its selection.
     */
    public interface OnBUPMenuDelListener {
        void onBUPMenuDel();

        void onBUPMenuCheck();
    }
}
