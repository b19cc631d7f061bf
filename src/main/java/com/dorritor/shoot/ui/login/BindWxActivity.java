/*
 * Binds a WeChat account to the signed-in user through a chain of requests. A tap on the WeChat
 * icon checks that WeChat is installed and that the phone permission is held, then starts WeChat
 * authorization. Event 10001 then carries a code that feeds WxLoginTokenRequest, whose token and
 * openid feed WxUserRequest, whose unionid and nickname feed BindWxPhoneRequest. Request types 1
 * and 2, set on the first and last requests, pick the progress text in requestStart. On bind
 * success the activity broadcasts event 100004 with wxBind set and finishes.
 */
package com.dorritor.shoot.ui.login;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.activity.BaseLoadActivity;
import com.frame.library.utils.EventUtils;
import com.frame.library.utils.ToastUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.login.OnBindWxPhoneListener;
import com.dorritor.shoot.api.callback.login.OnWxLoginTokenListener;
import com.dorritor.shoot.api.callback.login.OnWxUserListener;
import com.dorritor.shoot.api.data.login.WxLoginTokenInfo;
import com.dorritor.shoot.api.data.login.WxUserInfo;
import com.dorritor.shoot.api.https.login.BindWxPhoneRequest;
import com.dorritor.shoot.api.https.login.WxLoginTokenRequest;
import com.dorritor.shoot.api.https.login.WxUserRequest;
import com.dorritor.shoot.api.utils.WXUtils;
import com.dorritor.shoot.utils.PermissionUtils;

public class BindWxActivity extends BaseLoadActivity implements OnBindWxPhoneListener, OnWxLoginTokenListener, OnWxUserListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx_view;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.wx_iv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.wx_iv:
                if (!WXUtils.isWXInstall(this)) {
                    ToastUtils.show(this, "您未安装微信！！");
                    return;
                }
                // When the check returns false nothing starts here; only a granted result with
                // request code 10001 in onRequestPermissionsResult starts authorization.
                boolean checkPhonePermission = PermissionUtils.checkReadPhonePermission(this);
                logger.i(" -------------- checkPhonePermission : " + checkPhonePermission + " --------------- ");
                if (checkPhonePermission) {              /*    授权登录  */
                    WXUtils.getInstances().authLoginWx();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial, an empty result or any other request
        // code shows the permission toast.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            WXUtils.getInstances().authLoginWx();
            return;
        }
        ToastUtils.show(this,"绑定微信号，请允许权限的使用！！");
    }

    @Override
    public void onEventOberver(int eventCode, EventOberserInfo info) {
        super.onEventOberver(eventCode, info);
        // The authorization code arrives under the key "text", and type 1 makes requestStart show
        // the authorizing dialog.
        if (eventCode == 10001) {              /*  微信授权回调参数   */
            WxLoginTokenRequest tokenRequest = new WxLoginTokenRequest();
            tokenRequest.setRequestType(1);
            tokenRequest.setOnResponseListener(this);
            tokenRequest.setCode(info.getString("text"));
            tokenRequest.executeGet();
        }
    }

    /*  请求开始  */
    @Override
    public void requestStart(BaseResponse baseResponse) {
        // WxUserRequest gets no type here, so the authorizing dialog stays up until requestWxUser
        // dismisses it.
        switch (baseResponse.getRequestType()) {
            case 1:
                showDialog("微信授权中...");
                break;
            case 2:
                showDialog("正在绑定微信中...");
                break;
        }
    }


    /*  获取微信授权信息成功  */
    @Override
    public void requestWxLoginToken(WxLoginTokenInfo response) {
        WxUserRequest wxUserRequest = new WxUserRequest();
        wxUserRequest.setOnResponseListener(this);
        wxUserRequest.setAccess_token(response.getAccess_token());
        wxUserRequest.setOpenid(response.getOpenid());
        wxUserRequest.executeGet();
    }

    /*  请求微信用户信息成功  */
    @Override
    public void requestWxUser(WxUserInfo response) {
        // The authorizing dialog is closed before the bind request, whose start opens the binding
        // dialog.
        dismissDialog();
        // Builds and posts the bind request on the UI thread, whichever thread delivered this
        // callback, so its progress dialog is shown from there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BindWxPhoneRequest request = new BindWxPhoneRequest();
                request.setOnResponseListener(BindWxActivity.this);
                request.setRequestType(2);
                request.setAuthid(response.getUnionid());
                request.setType(BindWxPhoneRequest.BIND_WX_TYPE);
                request.setAuthName(response.getNickname());
                request.executePost();
            }
        });

    }


    /*  绑定微信号成功  */
    @Override
    public void requestBindWxPhone() {
        dismissDialog();
        ToastUtils.show(this,"成功绑定微信！！");
        // Event 100004 with wxBind true tells EventUtils observers that binding succeeded before
        // this screen closes.
        EventOberserInfo info = new EventOberserInfo();
        info.put("wxBind",true);
        EventUtils.getInstances().sendEvent(100004,info);
        finish();
    }

    @Override
    public boolean bindEventOberver() {
        return true;
    }
}
