/*
 * Fetches a WeChat user's profile from the WeChat API base URL using an access token and an
 * openid, and passes the parsed WxUserInfo to the listener; both values are set through the two
 * setters before sending.
 */
package com.dorritor.shoot.api.https.login;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ShootApplication;
import com.dorritor.shoot.api.callback.login.OnWxUserListener;
import com.dorritor.shoot.api.data.login.WxUserInfo;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 微信用户信息（微信接口，返回体不包装）
 */
public class WxUserRequest extends AsyncHttpResponse<OnWxUserListener> {

    private String access_token;
    private String openid;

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
        return "sns/userinfo";
    }

    /**
     * Does not call super.setRequestBodyValue; a setter left uncalled leaves that key's value
     * null.
     */
    @Override
    protected void setRequestBodyValue(ContentValues params) {
        params.put("access_token", access_token);
        params.put("openid", openid);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        // A JSON null result reaches the listener as null rather than as an empty WxUserInfo.
        if (listener != null) {
            listener.requestWxUser(GsonUtils.analysisJson(result, WxUserInfo.class));
        }
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
