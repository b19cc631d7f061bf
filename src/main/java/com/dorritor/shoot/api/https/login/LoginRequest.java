/*
 * Logs in with an account and WeChat profile fields, then saves the session before notifying the
 * listener. parseResponse stores the raw data JSON through LoadStore, parses it into UserInfo and
 * hands that to UserUtils. Later requests built on AsyncHttpResponse read their token from
 * UserUtils.
 */
package com.dorritor.shoot.api.https.login;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.login.OnLoginListener;
import com.dorritor.shoot.api.data.login.UserInfo;
import com.dorritor.shoot.api.enums.SexEnum;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;

/**
 * Describe: 登录（微信授权信息登录）
 */
public class LoginRequest extends AsyncHttpResponse<OnLoginListener> {

    private int type;
    private String account;
    private String wxOpenId;
    private String name;
    /**
     * Defaults to UNKNOWN so sex.getCode() has a value even when setSex is never called.
     */
    private SexEnum sex = SexEnum.UNKNOWN;
    private String url;

    @Override
    protected String getRequestUrl() {
        return Api.LOGIN_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        // type is sent as a string and sex as its integer code; both become text in the form or
        // query.
        params.put("type", String.valueOf(type));
        params.put("account", account);
        // The field is wxOpenId here but the request key is "wxopenid".
        params.put("wxopenid", wxOpenId);
        params.put("name", name);
        params.put("sex", sex.getCode());
        params.put("url", url);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        // 与 BindWxPhoneRequest 相同：先存原始用户 JSON，再设置用户（同时写入 token）
        LoadStore.getInstances().setUserValue(result.toString());
        UserInfo data = GsonUtils.analysisJson(result, UserInfo.class);
        UserUtils.getInstances().setUser(data);
        if (listener != null) {
            // The listener receives the same UserInfo instance that was just handed to UserUtils.
            listener.requestLogin(data);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(SexEnum sex) {
        this.sex = sex;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
