/*
 * Callback that adds one method, which receives the int tleid from a create-shoot request.
 */
package com.dorritor.shoot.api.callback.create;

import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 创建作品回调
 */
public interface OnCreateShootListener extends OnBaseResponseListener {

    void requestCreateShoot(int tleid);
}
