/*
 * Requests one page of received-payment photos from Api.OVER_RECEIPT_URL, adding the paging id to
 * whatever the base class puts in the body, and returns the page as an ImgInfo list together with
 * the raw response.
 */
package com.dorritor.shoot.api.https.mine;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.mine.OnOverReceiptListener;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 已收款照片，id 为上一页最后一张的 attid（-1 为第一页）
 */
public class OverReceiptRequest extends AsyncHttpResponse<OnOverReceiptListener> {

    private int id = -1;

    @Override
    protected String getRequestUrl() {
        return Api.OVER_RECEIPT_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        params.put("id", id);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // Missing or JSON-null data becomes an empty list instead of null, so the listener can
            // iterate it directly.
            listener.requestOverReceipt(GsonUtils.analysisList(result, ImgInfo.class), response);
        }
    }

    public void setId(int id) {
        this.id = id;
    }
}
