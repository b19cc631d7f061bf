/*
 * Callback whose added method receives a list of ImgInfo together with the BaseResponse of the
 * over-receipt request.
 */
package com.dorritor.shoot.api.callback.mine;

import com.dorritor.shoot.api.data.ImgInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.api.https.OnBaseResponseListener;

import java.util.List;

/**
 * Describe: 已收款照片回调
 */
public interface OnOverReceiptListener extends OnBaseResponseListener {

    void requestOverReceipt(List<ImgInfo> list, BaseResponse response);
}
