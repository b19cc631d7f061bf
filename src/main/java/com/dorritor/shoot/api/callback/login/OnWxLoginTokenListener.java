/*
 * Callback that adds one method, which receives the WxLoginTokenInfo from the WX login-token
 * request.
 */
package com.dorritor.shoot.api.callback.login;

import com.dorritor.shoot.api.data.login.WxLoginTokenInfo;
import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 微信授权token回调
 */
public interface OnWxLoginTokenListener extends OnBaseResponseListener {

    void requestWxLoginToken(WxLoginTokenInfo response);
}
