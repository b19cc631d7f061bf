/*
 * Receives WeChat SDK callbacks: each incoming intent goes to the shared API handler, which calls
 * back onReq or onResp here. A successful login authorisation is turned into an app event, and
 * both callbacks close the screen.
 */
package com.dorritor.shoot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorritor.shoot.api.utils.WXUtils;
import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.utils.EventUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Describe: 微信回调页，授权成功发送事件 10001（"text" 为 code）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXUtils.getInstances().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        if (!WXUtils.getInstances().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-auth responses send no event and just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventOberserInfo info = new EventOberserInfo();
            info.put("text", ((SendAuth.Resp) resp).code);
            EventUtils.getInstances().sendEvent(10001, info);
        }
        finish();
    }
}
