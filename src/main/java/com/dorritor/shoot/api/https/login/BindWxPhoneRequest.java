/*
 * Binds a phone number or a WeChat account to the current user. The request posts type and authid,
 * plus code for a phone bind or authname for a WeChat bind, to BIND_PHONE_WX. On success the
 * returned user JSON is saved raw to LoadStore, parsed into UserInfo, installed in UserUtils, and
 * then the listener is told.
 */
package com.dorritor.shoot.api.https.login;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.login.OnBindWxPhoneListener;
import com.dorritor.shoot.api.data.login.UserInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;

/**
 * Describe: 绑定微信/手机号码
 */
public class BindWxPhoneRequest extends AsyncHttpResponse<OnBindWxPhoneListener> {

    /**
     * Wire values for the type field; the switch in setRequestBodyValue keys on them.
     */
    public static final int BIND_WX_TYPE = 10;
    public static final int BIND_PHONE_TYPE = 1;

    /**
     * Defaults to a phone bind when setType is never called.
     */
    private int type = BIND_PHONE_TYPE;
    private String authid;
    private String authName;
    private String code;

    @Override
    protected String getRequestUrl() {
        return Api.BIND_PHONE_WX;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        // The base body fields go in first, then this request's own.
        super.setRequestBodyValue(params);
        params.put("type", String.valueOf(type));
        params.put("authid", authid);
        // Any other type sends only type and authid, with neither code nor authname.
        switch (type) {
            case BIND_PHONE_TYPE:
                params.put("code", code);
                break;
            case BIND_WX_TYPE:
                params.put("authname", authName);
                break;
            default:
                break;
        }
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        // The raw JSON is stored before parsing so that UserUtils.getUserInfo can later rebuild
        // the user from it after a restart.
        LoadStore.getInstances().setUserValue(result.toString());
        UserInfo data = GsonUtils.analysisJson(result, UserInfo.class);
        // setUser also writes the new token to LoadStore, so later requests carry it.
        UserUtils.getInstances().setUser(data);
        // The listener is optional; with none set, the user is still saved.
        if (listener != null) {
            listener.requestBindWxPhone();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // getter & setter
    ///////////////////////////////////////////////////////////////////////////

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthid() {
        return authid;
    }

    public String getCode() {
        return code;
    }
}
