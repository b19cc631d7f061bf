/*
 * Callback with a single no-argument method for the verify-code send request.
 */
package com.dorritor.shoot.api.callback.login;

import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 验证码发送回调
 */
public interface OnVerifyCodeListener extends OnBaseResponseListener {

    void requestVerifyCode();
}
