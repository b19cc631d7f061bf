/*
 * Callback that receives the UserInfo produced by a login request through its one added method.
 */
package com.dorritor.shoot.api.callback.login;

import com.dorritor.shoot.api.data.login.UserInfo;
import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 登录回调
 */
public interface OnLoginListener extends OnBaseResponseListener {

    void requestLogin(UserInfo userInfo);
}
