/*
 * Sends the work-creation call with the token and attach_number. It then reads the integer tleid
 * from the returned data object and passes it to the listener.
 */
package com.dorritor.shoot.api.https.create;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.create.OnCreateShootListener;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;

/**
 * Describe: 创建作品，返回 {"tleid": int}
 */
public class CreateShootRequest extends AsyncHttpResponse<OnCreateShootListener> {

    private int attachNumber;

    @Override
    protected String getRequestUrl() {
        return Api.CREATE_SHOOT_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        // Primitive field, so 0 is sent when setAttachNumber was never called.
        params.put("attach_number", attachNumber);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // Expects data to be an object with a numeric tleid. Missing or non-object data throws
            // here instead of reaching requestFailure.
            listener.requestCreateShoot(result.getAsJsonObject().get("tleid").getAsInt());
        }
    }

    public void setAttachNumber(int attachNumber) {
        this.attachNumber = attachNumber;
    }
}
