/*
 * Pages through the shoot timeline. It sends page with the token, parses data into a list of
 * ShootItemInfo via GsonUtils, and passes the list to the listener together with the BaseResponse,
 * which carries the requestType and loadMore flags set before execution.
 */
package com.dorritor.shoot.api.https.create;

import android.content.ContentValues;

import com.frame.library.api.https.BaseResponse;
import com.google.gson.JsonElement;
import com.dorritor.shoot.api.callback.create.OnShootListListener;
import com.dorritor.shoot.api.data.create.ShootItemInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.https.AsyncHttpResponse;
import com.dorritor.shoot.api.utils.GsonUtils;

/**
 * Describe: 作品时间线（分页）
 */
public class ShootListRequest extends AsyncHttpResponse<OnShootListListener> {

    /**
     * Starts at 1. Nothing here increments it, so the caller must call setPage before loading the
     * next page.
     */
    private int page = 1;

    @Override
    protected String getRequestUrl() {
        return Api.SHOOT_TIME_LINE_URL;
    }

    @Override
    protected void setRequestBodyValue(ContentValues params) {
        super.setRequestBodyValue(params);
        params.put("page", page);
    }

    @Override
    protected void parseResponse(JsonElement result, BaseResponse response) {
        if (listener != null) {
            // The BaseResponse is passed along so the listener can tell, for example, an appended
            // page from a refresh via its loadMore flag.
            listener.requestShootList(GsonUtils.analysisList(result, ShootItemInfo.class), response);
        }
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
