// Stand-in for the maker's frame library (not available): base screen that sets its layout, binds views, takes events and shows a loading dialog.
package com.frame.library.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.api.https.OnBaseResponseListener;
import com.frame.library.rxnet.utils.Logger;
import com.frame.library.utils.EventUtils;
import com.frame.library.utils.ToastUtils;

public abstract class BaseLoadActivity extends AppCompatActivity implements OnBaseResponseListener {
    protected Logger logger = new Logger(this);
    private Unbinder unbinder;
    private ProgressDialog loadDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (bindEventOberver()) EventUtils.getInstances().registerEvent(this);
        initView();
    }

    /* 返回 true 时自动注册/注销事件 */
    public boolean bindEventOberver() {
        return false;
    }

    /* 事件回调，子类按需覆盖 */
    public void onEventOberver(int eventCode, EventOberserInfo info) {
    }

    public void showDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(msg);
        if (!loadDialog.isShowing()) loadDialog.show();
    }

    public void dismissDialog() {
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    public int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    @Override
    public void requestStart(BaseResponse response) {
    }

    @Override
    public void requestFailure(int code, String msg, BaseResponse response) {
        dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (bindEventOberver()) EventUtils.getInstances().unregisterEvent(this);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
