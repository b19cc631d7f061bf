/*
 * Asks the server to send a verification code to phone, with the token added when one is stored. A
 * success code simply triggers requestVerifyCode with no payload.
 */
package com.dorritor.shoot.api.https.login;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.login.OnVerifyCodeListener;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;

/**
 * Describe: 发送手机验证码
 */
public class VerifyCodeRequest extends AsyncHttpResponse<OnVerifyCodeListener> {

    /**
     * If left null, the phone field is dropped from the request, because execute skips null
     * values.
     */
    private String phone;

    @Override
    protected String getRequestUrl() {
        return Api.GET_VERIFY_CODE;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        params.put("phone", phone);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // Called only after deliver has accepted a code of 200; the data part of the reply is
            // not read.
            listener.requestVerifyCode();
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
