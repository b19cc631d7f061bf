/*
 * Exchanges a WeChat authorization code for a token record. It targets the WeChat API base URL
 * from resources instead of the app's own server, sends the app id, the code and a fixed grant
 * type, and hands the parsed WxLoginTokenInfo to the listener. setCode has to be called before
 * sending, since the code field starts null.
 */
package com.dorritor.shoot.api.https.login;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ShootApplication;
import com.dorritor.shoot.api.callback.login.OnWxLoginTokenListener;
import com.dorritor.shoot.api.data.login.WxLoginTokenInfo;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 微信授权 code 换取 access_token（微信接口，返回体不包装）
 */
public class WxLoginTokenRequest extends AsyncHttpResponse<OnWxLoginTokenListener> {

    private String code;

    @Override
    protected String getBaseUrl() {
        return ShootApplication.getInstance().getString(R.string.wx_api_base_url);
    }

    @Override
    protected boolean isWrapped() {
        return false;
    }

    @Override
    protected String getRequestUrl() {
        return "sns/oauth2/access_token";
    }

    /**
     * Does not call super.setRequestBodyValue, so this method adds just these three keys.
     */
    @Override
    protected void setRequestBodyValue(ContentValues params) {
        params.put("appid", ShootApplication.getInstance().getString(R.string.wx_app_id));
        params.put("code", code);
        params.put("grant_type", "authorization_code");
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        // With no listener the parsed result is dropped; a JSON null result arrives as null.
        if (listener != null) {
            listener.requestWxLoginToken(GsonUtils.analysisJson(result, WxLoginTokenInfo.class));
        }
    }

    public void setCode(String code) {
        this.code = code;
    }
}
