/*
 * Callback with a single no-argument method for the bind WX/phone request.
 */
package com.dorritor.shoot.api.callback.login;

import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 绑定微信/手机号回调
 */
public interface OnBindWxPhoneListener extends OnBaseResponseListener {

    void requestBindWxPhone();
}
