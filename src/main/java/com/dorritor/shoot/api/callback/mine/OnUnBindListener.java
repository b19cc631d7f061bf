/*
 * Callback with a single no-argument method for the unbind request's result.
 */
package com.dorritor.shoot.api.callback.mine;

import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 解绑微信回调
 */
public interface OnUnBindListener extends OnBaseResponseListener {

    void requestUnBind();
}
