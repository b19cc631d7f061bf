/*
 * Callback that adds one method, which receives the VersionCheckInfo result of a version check
 * request.
 */
package com.dorritor.shoot.api.callback.upload;

import com.dorritor.shoot.api.data.upload.VersionCheckInfo;
import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 版本检查回调（无新版本时 info 为 null）
 */
public interface OnVersionCheckListener extends OnBaseResponseListener {

    void requestVersionCheck(VersionCheckInfo info);
}
