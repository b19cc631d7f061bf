/*
 * Fetches one work's details. It sends the work's id as tleid along with the token, maps the data
 * object to ShootDetailsInfo via GsonUtils, and then calls the listener.
 */
package com.dorritor.shoot.api.https.edit;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.edit.OnShootDetailsListener;
import com.dorritor.shoot.api.data.create.ShootDetailsInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 作品详情（含二维码地址 code）
 */
public class ShootDetailsRequest extends AsyncHttpResponse<OnShootDetailsListener> {

    /**
     * Named shootId here but sent under the tleid key. It is 0 if setShootId was never called.
     */
    private int shootId;

    @Override
    protected String getRequestUrl() {
        return Api.SHOOT_DETAILS_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        params.put("tleid", shootId);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // Only the parsed object reaches the listener, not the BaseResponse.
            listener.requestShootDetails(GsonUtils.analysisJson(result, ShootDetailsInfo.class));
        }
    }

    public void setShootId(int shootId) {
        this.shootId = shootId;
    }
}
