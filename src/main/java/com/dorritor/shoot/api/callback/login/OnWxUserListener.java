/*
 * Callback that adds one method, which receives the WxUserInfo returned by the WX user request.
 */
package com.dorritor.shoot.api.callback.login;

import com.dorritor.shoot.api.data.login.WxUserInfo;
import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 微信用户信息回调
 */
public interface OnWxUserListener extends OnBaseResponseListener {

    void requestWxUser(WxUserInfo response);
}
