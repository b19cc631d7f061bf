/*
 * Asks the server whether a newer build exists by adding the installed versionCode to the base
 * request body, then passes the parsed VersionCheckInfo to the listener.
 */
package com.dorritor.shoot.api.https.upload;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.ShootApplication;
import com.dorritor.shoot.api.callback.upload.OnVersionCheckListener;
import com.dorritor.shoot.api.data.upload.VersionCheckInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 版本检查，发送当前 versionCode，无新版本时 data 为 null
 */
public class VersionCheckRequest extends AsyncHttpResponse<OnVersionCheckListener> {

    @Override
    protected String getRequestUrl() {
        return Api.VERSION_CHECK_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        Context context = ShootApplication.getInstance();
        try {
            // versionCode is the integer build number that PackageManager reports for this app's
            // own package; if the lookup throws NameNotFoundException, 0 is sent instead.
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            params.put("version", 0);
        }
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // A null or JSON-null data field gives the listener null, which is how the no-update
            // case arrives.
            listener.requestVersionCheck(GsonUtils.analysisJson(result, VersionCheckInfo.class));
        }
    }
}
