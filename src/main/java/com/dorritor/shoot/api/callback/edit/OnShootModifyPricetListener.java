/*
 * Callback whose one added method takes no arguments and reports the price-modify request's
 * result.
 */
package com.dorritor.shoot.api.callback.edit;

import com.frame.library.api.https.OnBaseResponseListener;

/**
 * Describe: 修改价格回调
 */
public interface OnShootModifyPricetListener extends OnBaseResponseListener {

    void requestShootModifyPrice();
}
