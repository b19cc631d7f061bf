/*
 * Lets the user enter a new price, either by typing or by tapping one of up to four history prices
 * that LoadStore returns, and reports the result through OnModifyPriceTextListener. initView fills
 * the shortcut views and attaches a watcher that cuts input to two decimals and shows the prompt
 * for small values, while onResume raises the keyboard after a delay. On confirm, onClick parses
 * the text, rounds it to two places with NumUtils.decimalDouble, pads it to two decimal digits,
 * notifies the listener and dismisses. The setters return the dialog so a caller can chain them
 * before show.
 */
package com.dorritor.shoot.ui.edits.dialogs;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.dialogs.BaseDialogFragment;
import com.frame.library.utils.ToastUtils;
import com.frame.library.widget.mixed.MixedGroup;
import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.utils.NumUtils;

import java.util.List;

public class ModifyPriceDialog extends BaseDialogFragment implements MixedGroup.OnMixedGroupItemClickListener {
    /*  接口 */
    public interface OnModifyPriceTextListener {
        /**
         * 设置文字
         *
         * @param value value
         */
        void onModifyPriceText(String value);
    }

    /**
     * May stay null; onClick checks it before notifying, so the dialog still closes when no
     * listener is set.
     */
    private OnModifyPriceTextListener listener;

    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.mixed_group)
    MixedGroup mixedGroup;
    @BindView(R.id.mixed_price_one)
    MixedTextDrawView mixedPriceOne;
    @BindView(R.id.mixed_price_two)
    MixedTextDrawView mixedPriceTwo;
    @BindView(R.id.mixed_price_three)
    MixedTextDrawView mixedPriceThree;
    @BindView(R.id.mixed_price_four)
    MixedTextDrawView mixedPriceFour;
    @BindView(R.id.prompt_tv)
    TextView tvPrompt;

    /**
     * Set in initView; mixedItemClick reads entries 0 to 3 by the same index that decided which
     * shortcut view is visible.
     */
    private List<String> priceList;
    private String value;

    @Override
    public void onResume() {
        super.onResume();
        // Waits 500 ms on this thread's looper so the dialog and the focused edit text are showing
        // before the keyboard is toggled; toggleSoftInput flips the current keyboard state rather
        // than forcing it open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动弹出键盘
                InputMethodManager inputManager = (InputMethodManager) edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_price_view;
    }

    @Override
    public void initView() {
        edt.setFocusable(true);
        edt.setFocusableInTouchMode(true);
        // Focus must be on edt so that typed keys and the raised keyboard go to the price field.
        edt.requestFocus();

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // Keeps at most two digits after the last dot: "12.345" has its dot at 2 and
                // length 6, and 6 - 2 = 4 > 3, so the text becomes "12.34" with the cursor at 5. A
                // dot at index 0 is not trimmed, and the setText call runs this watcher again with
                // the shortened text.
                int lastIndex = text.lastIndexOf(".");
                if (lastIndex > 0 && (text.length() - lastIndex) > 3) {
                    edt.setText(text.substring(0, lastIndex + 3));
                    edt.setSelection(lastIndex + 3);
                }
                try {
                    // For example "0.3" shows the low-price prompt and "0.34" hides it.
                    if (Double.parseDouble(text) < 0.34) {
                        tvPrompt.setVisibility(View.VISIBLE);
                    } else {
                        tvPrompt.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Empty or not a number: no low-price warning.
                    tvPrompt.setVisibility(View.GONE);
                }

            }

            public void afterTextChanged(Editable editable) {

            }
        });
        mixedGroup.setOnMixedGroupItemClickListener(this);
        // All shortcuts are hidden first so that only those with a history entry appear; the group
        // itself appears only when entry 0 exists, and entries past index 3 match no case and are
        // ignored.
        priceList = LoadStore.getInstances().getHistoryPriceList();
        mixedGroup.setVisibility(View.GONE);
        mixedPriceOne.setVisibility(View.GONE);
        mixedPriceTwo.setVisibility(View.GONE);
        mixedPriceThree.setVisibility(View.GONE);
        mixedPriceFour.setVisibility(View.GONE);
        for (int i = 0; i < priceList.size(); i++) {
            switch (i) {
                case 0:
                    mixedGroup.setVisibility(View.VISIBLE);
                    mixedPriceOne.setVisibility(View.VISIBLE);
                    mixedPriceOne.setText(priceList.get(0));
                    break;
                case 1:
                    mixedPriceTwo.setVisibility(View.VISIBLE);
                    mixedPriceTwo.setText(priceList.get(1));
                    break;
                case 2:
                    mixedPriceThree.setVisibility(View.VISIBLE);
                    mixedPriceThree.setText(priceList.get(2));
                    break;
                case 3:
                    mixedPriceFour.setVisibility(View.VISIBLE);
                    mixedPriceFour.setText(priceList.get(3));
                    break;
            }
        }
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, "modify_price");
    }

    @OnClick({R.id.enter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_tv:
                String value = edt.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.show(getContext(), "请输入修改的价格！！");
                    return;
                }
                double totalAmount;
                try {
                    // A non-numeric entry, such as a lone ".", gets the same toast as an empty
                    // one.
                    totalAmount = NumUtils.decimalDouble(Double.parseDouble(value),2);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), "请输入修改的价格！！");
                    return;
                }
                // String.valueOf drops a trailing zero: 5.0 gives "5.0", whose length 3 minus dot
                // index 1 is 2, so it becomes "5.00"; 5.25 stays "5.25".
                value = String.valueOf(totalAmount);
                logger.i("lastIndex : " + value.lastIndexOf(".")+ " ** " + value.length());
                if (value.length()-value.lastIndexOf(".") == 2){
                    value = value+"0";
                }
                if (listener != null)
                    listener.onModifyPriceText(value);
                dismiss();
                break;
        }
    }

    @Override
    public void mixedItemClick(MixedTextDrawView view, int mixedId) {
        switch (mixedId) {
            // Filling edt reruns the text watcher, so the prompt updates for the chosen history
            // price.
            case R.id.mixed_price_one:
                edt.setText(priceList.get(0));
                break;
            case R.id.mixed_price_two:
                edt.setText(priceList.get(1));
                break;
            case R.id.mixed_price_three:
                edt.setText(priceList.get(2));
                break;
            case R.id.mixed_price_four:
                edt.setText(priceList.get(3));
                break;
        }
    }

    /*  设置值  */
    public ModifyPriceDialog setPrice(String value) {
        // Returns this so the call chains with setOnModifyPriceListener and show.
        this.value = value;
        return this;
    }

    /*  点击事件监听  */
    public ModifyPriceDialog setOnModifyPriceListener(OnModifyPriceTextListener listener) {
        this.listener = listener;
        return this;
    }
}
