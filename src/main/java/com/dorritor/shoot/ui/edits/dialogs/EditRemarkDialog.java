/*
 * The two setters return the dialog so they can be chained before it is shown; initView copies
 * content into the edit box once, so a later setContent does not change the text on screen.
 */
package com.dorritor.shoot.ui.edits.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.dialogs.BaseDialogFragment;
import com.dorritor.shoot.R;

/**
 * Describe: 编辑备注，确定后回传文字并关闭
 */
public class EditRemarkDialog extends BaseDialogFragment {

    public interface OnModifyRemarkTextListener {
        void onModifyRemarkText(String text);
    }

    @BindView(R.id.edt)
    EditText edt;

    private String content;
    private OnModifyRemarkTextListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_remark_view;
    }

    @Override
    public void initView() {
        // A null content leaves the box empty, since setText treats null as empty text.
        edt.setText(content);
    }

    @OnClick({R.id.enter_tv})
    public void onClick(View view) {
        // Without a listener a tap only closes the dialog; the text is trimmed, so input of only
        // spaces arrives as an empty string.
        if (listener != null)
            listener.onModifyRemarkText(edt.getText().toString().trim());
        dismiss();
    }

    public EditRemarkDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public EditRemarkDialog setOnModifyRemarkListener(OnModifyRemarkTextListener listener) {
        this.listener = listener;
        return this;
    }
}
