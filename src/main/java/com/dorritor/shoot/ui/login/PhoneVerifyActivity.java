/*
 * Lets the user send a verification code to a phone number and then bind that number with the
 * code. Both buttons go through onClick, which reads and checks the phone number first. The
 * request callbacks requestVerifyCode and requestBindWxPhone report success. The second of these
 * closes the loading dialog and then either returns the number to the caller or opens the main
 * screen before finishing.
 */
package com.dorritor.shoot.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.activity.BaseLoadActivity;
import com.frame.library.utils.ToastUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.login.OnBindWxPhoneListener;
import com.dorritor.shoot.api.callback.login.OnVerifyCodeListener;
import com.dorritor.shoot.api.https.login.BindWxPhoneRequest;
import com.dorritor.shoot.api.https.login.VerifyCodeRequest;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Describe: 手机号验证绑定。mode 1 登录后绑定，进首页；mode 2 更换手机号，回传 1002 与 "flag" 号码
 */
public class PhoneVerifyActivity extends BaseLoadActivity implements OnVerifyCodeListener, OnBindWxPhoneListener {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.phone_edt)
    EditText edtPhone;
    @BindView(R.id.code_edt)
    EditText edtCode;

    /**
     * Read once in initView; a missing extra counts as 1, and any value other than 2 takes the
     * open-main-screen path.
     */
    private int mode;
    /**
     * Overwritten on every tap of either button, so the number sent back in mode 2 is whatever was
     * in the box at the last tap.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra("mode", 1);
        navigationView.setTvTitle(mode == 2 ? "更换手机号" : "绑定手机号");
    }

    @OnClick({R.id.send_code_tv, R.id.bind_tv})
    public void onClick(View view) {
        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号码！！");
            return;
        }
        if (view.getId() == R.id.send_code_tv) {
            VerifyCodeRequest request = new VerifyCodeRequest();
            request.setOnResponseListener(this);
            request.setPhone(phone);
            request.executePost();
            return;
        }
        // Sending a code does not need the code box; only binding reads and checks it.
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "请输入验证码！！");
            return;
        }
        // The loading dialog opened here is closed in requestBindWxPhone.
        showDialog("正在绑定中...");
        BindWxPhoneRequest request = new BindWxPhoneRequest();
        request.setOnResponseListener(this);
        request.setType(BindWxPhoneRequest.BIND_PHONE_TYPE);
        request.setAuthid(phone);
        request.setCode(code);
        request.executePost();
    }

    @Override
    public void requestVerifyCode() {
        ToastUtils.show(this, "验证码已发送！！");
    }

    @Override
    public void requestBindWxPhone() {
        dismissDialog();
        if (mode == 2) {
            setResult(1002, new Intent().putExtra("flag", phone));
        } else {
            UISkipUtils.startMainAct(this);
        }
        finish();
    }
}
