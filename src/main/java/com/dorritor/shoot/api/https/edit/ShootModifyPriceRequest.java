/*
 * Sends a work's id (as tleid) and its new price with the token. On a success code the listener is
 * notified with no data, since the payload is ignored.
 */
package com.dorritor.shoot.api.https.edit;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.edit.OnShootModifyPricetListener;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;

/**
 * Describe: 修改作品价格
 */
public class ShootModifyPriceRequest extends AsyncHttpResponse<OnShootModifyPricetListener> {

    private int shootId;
    /**
     * Passed through as the given String, so formatting and validation are up to the caller. A
     * null price is left out, because execute skips null params.
     */
    private String price;

    @Override
    protected String getRequestUrl() {
        return Api.SHOOT_MODIFY_PRICE_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        params.put("tleid", shootId);
        params.put("price", price);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            listener.requestShootModifyPrice();
        }
    }

    public void setShootId(int shootId) {
        this.shootId = shootId;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
