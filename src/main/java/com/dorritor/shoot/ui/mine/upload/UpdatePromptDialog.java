/*
 * Update prompt that shows the version description with cancel and confirm buttons, reports the
 * choice to an optional listener and then dismisses. Callers set the info and listener with
 * chained setters before show, and initView reads them. When info.getType() is true, the cancel
 * button is hidden, and neither back nor an outside tap can close the dialog.
 */
package com.dorritor.shoot.ui.mine.upload;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.dialogs.BaseDialogFragment;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.upload.VersionCheckInfo;

/**
 * 更新提醒
 */
public class UpdatePromptDialog extends BaseDialogFragment {


    @BindView(R.id.detail_tv)
    TextView tvDetail;
    @BindView(R.id.cancel_tv)
    TextView tvCancel;
    @BindView(R.id.enter_tv)
    TextView tvEnter;
    private VersionCheckInfo info;
    private OnUpdateCheckListener listener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_prompt_view;
    }

    @Override
    public void initView() {
        if (info != null) {
            tvDetail.setText(info.getDescription());
            if (info.getType()) {
                tvCancel.setVisibility(View.GONE);
            }
            // Cancelable is turned off on the fragment, on its dialog and for outside taps, so
            // with cancel hidden the confirm button is the only on-screen way out.
            setCancelable(!info.getType());
            getDialog().setCancelable(!info.getType());
            getDialog().setCanceledOnTouchOutside(!info.getType());
        }
    }

    @Override
    public void show(FragmentManager manager) {
        // Always shown under the tag updateprompt.
        super.show(manager, "updateprompt");
    }

    @OnClick({R.id.cancel_tv, R.id.enter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The listener is optional; the dialog dismisses either way.
                if (listener != null) {
                    listener.onUpdateCheck(false);
                }
                dismiss();
                break;
            case R.id.enter_tv:
                if (listener != null) {
                    listener.onUpdateCheck(true);
                }
                dismiss();
                break;
        }
    }

    /**
     * 外部设置
     */
    public UpdatePromptDialog setVersionCheckInfo(VersionCheckInfo info) {
        this.info = info;
        return this;
    }

    public UpdatePromptDialog setOnUpdateCheckListener(OnUpdateCheckListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnUpdateCheckListener {
        /**
         * True from the confirm button, false from cancel.
         */
        void onUpdateCheck(boolean update);
    }
}
