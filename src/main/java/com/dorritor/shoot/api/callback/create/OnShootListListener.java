/*
 * Callback whose added method receives a list of ShootItemInfo together with the BaseResponse of
 * the shoot-list request.
 */
package com.dorritor.shoot.api.callback.create;

import com.dorritor.shoot.api.data.create.ShootItemInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.api.https.OnBaseResponseListener;

import java.util.List;

/**
 * Describe: 作品列表回调
 */
public interface OnShootListListener extends OnBaseResponseListener {

    void requestShootList(List<ShootItemInfo> list, BaseResponse response);
}
