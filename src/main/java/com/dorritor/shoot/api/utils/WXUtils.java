/*
 * Wraps the WeChat SDK API object for login. register creates the object and registers it with the
 * app id from resources, and both authLoginWx and handleIntent use that object, so register must
 * run first or they hit a null api. isWXInstall makes its own API object and does not need
 * register.
 */
package com.dorritor.shoot.api.utils;

import android.content.Context;
import android.content.Intent;

import com.dorritor.shoot.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Describe: 微信SDK（授权登录），回调由 wxapi.WXEntryActivity 接收
 */
public class WXUtils {

    private static WXUtils wxUtils;
    private IWXAPI api;

    public static WXUtils getInstances() {
        if (wxUtils == null) {
            wxUtils = new WXUtils();
        }
        return wxUtils;
    }

    /* Application 中注册 */
    public void register(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    public static boolean isWXInstall(Context context) {
        return WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id), false).isWXAppInstalled();
    }

    /* 发起授权登录 */
    public void authLoginWx() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access; the state string comes back with the response.
        req.scope = "snsapi_userinfo";
        req.state = "shoot";
        api.sendReq(req);
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }
}
