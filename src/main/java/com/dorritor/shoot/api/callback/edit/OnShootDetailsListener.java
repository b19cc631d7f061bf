/*
 * Callback that adds one method, which hands the listener the ShootDetailsInfo from a details
 * request.
 */
package com.dorritor.shoot.api.callback.edit;

import com.dorritor.shoot.api.data.create.ShootDetailsInfo;
import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 作品详情回调
 */
public interface OnShootDetailsListener extends OnBaseResponseListener {

    void requestShootDetails(ShootDetailsInfo details);
}
