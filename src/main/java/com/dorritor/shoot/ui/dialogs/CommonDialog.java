/*
 * A confirm-or-cancel dialog. Its chainable setters only store the title, details, button texts
 * and button-visibility flags in fields, and initView reads those fields once to fill the bound
 * views. Values therefore have to be set before the views are built. A click on either button
 * first tells the optional listener whether enter was pressed, then dismisses the dialog.
 */
package com.dorritor.shoot.ui.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.dialogs.BaseDialogFragment;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ShootApplication;

public class CommonDialog extends BaseDialogFragment {


    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.details_tv)
    TextView tvDetails;
    @BindView(R.id.cancel_tv)
    TextView tvCancel;
    @BindView(R.id.enter_tv)
    TextView tvEnter;

    private String titleValue;
    private String detailsValue;
    private String cancelValue;
    private String enterValue;

    /**
     * These flags are independent. If both are true, initView applies isonlyCancel second, so only
     * the cancel button stays visible.
     */
    private boolean isOnlyEnter, isonlyCancel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_view;
    }

    @Override
    public void initView() {
        // The details line starts hidden and appears only for non-empty text. The title, unlike
        // the details, is set even when it is null or empty.
        tvDetails.setVisibility(View.GONE);
        tvTitle.setText(titleValue);
        if (!TextUtils.isEmpty(detailsValue)) {
            tvDetails.setVisibility(View.VISIBLE);
            tvDetails.setText(detailsValue);
        }
        // A null or empty button text leaves the button with whatever text the layout gives it.
        if (!TextUtils.isEmpty(cancelValue))
            tvCancel.setText(cancelValue);
        if (!TextUtils.isEmpty(enterValue))
            tvEnter.setText(enterValue);

        if(isOnlyEnter){
            tvCancel.setVisibility(View.GONE);
            tvEnter.setVisibility(View.VISIBLE);
        }
        // This is checked after isOnlyEnter, so it wins when both flags are set. With neither flag
        // set, visibility is left as the layout defines it.
        if(isonlyCancel){
            tvCancel.setVisibility(View.VISIBLE);
            tvEnter.setVisibility(View.GONE);
        }


    }


    @Override
    public void show(FragmentManager manager) {
        // Every instance is shown under this same fragment tag.
        show(manager, "common_dialog");
    }

    @OnClick({R.id.cancel_tv, R.id.enter_tv})
    public void onClick(View view) {
        int id = view.getId();
        // The listener runs before dismiss(), receiving false for cancel and true for enter. With
        // no listener set, the click only dismisses.
        if (id == R.id.cancel_tv) {
            if (null != listener)
                listener.onCommonDialogClick(this, false);
            dismiss();
        } else if (id == R.id.enter_tv) {
            if (null != listener)
                listener.onCommonDialogClick(this, true);
            dismiss();
        }
    }


    private OnCommonDialogListener listener;

    public interface OnCommonDialogListener {
        public void onCommonDialogClick(BaseDialogFragment fragment, boolean isEnter);
    }

    /**
     * Each setter returns this, so calls can be chained ahead of show().
     */
    public CommonDialog setTitle(String titleValue) {
        this.titleValue = titleValue;
        return this;
    }

    /**
     * The resource overloads read the text from the application, so they work on a freshly
     * constructed dialog before show().
     */
    public CommonDialog setTitle(int resId) {
        this.titleValue = ShootApplication.getInstance().getString(resId);
        return this;
    }

    public CommonDialog setDetails(String detailsValue) {
        this.detailsValue = detailsValue;
        return this;
    }

    public CommonDialog setDetails(int resId) {
        this.detailsValue = ShootApplication.getInstance().getString(resId);
        return this;
    }

    public CommonDialog setCancelTxt(String cancelValue) {
        this.cancelValue = cancelValue;
        return this;
    }

    public CommonDialog setCancelTxt(int resId) {
        this.cancelValue = ShootApplication.getInstance().getString(resId);
        return this;
    }

    public CommonDialog setEnterTxt(String enterValue) {
        this.enterValue = enterValue;
        return this;
    }

    public CommonDialog setEnterTxt(int resId) {
        this.enterValue = ShootApplication.getInstance().getString(resId);
        return this;
    }


    public CommonDialog showOnlyEnter(boolean isOnlyEnter){
        this.isOnlyEnter=isOnlyEnter;
        return this;
    }

    public CommonDialog showOnlyCancel(boolean isonlyCancel){
        this.isonlyCancel=isonlyCancel;
        return this;
    }

    public CommonDialog setOnCommonDialogListener(OnCommonDialogListener listener){
        this.listener=listener;
        return this;
    }
}
