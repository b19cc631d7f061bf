/*
 * Signs the user in with WeChat. A tap on the login area requires the agreement box to be checked,
 * WeChat to be installed and the phone permission to be held before WeChat authorization starts.
 * Event 10001 then carries the code into WxLoginTokenRequest, its token into WxUserRequest, and
 * the WeChat profile into LoginRequest. On login success the store's login flag is set and the
 * user goes to phone verification or the main screen, after which this activity finishes. Request
 * types 1 and 2 pick the progress text in requestStart.
 */
package com.dorritor.shoot.ui.login;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.activity.BaseLoadActivity;
import com.frame.library.utils.ToastUtils;
import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.login.OnLoginListener;
import com.dorritor.shoot.api.callback.login.OnWxLoginTokenListener;
import com.dorritor.shoot.api.callback.login.OnWxUserListener;
import com.dorritor.shoot.api.data.login.UserInfo;
import com.dorritor.shoot.api.data.login.WxLoginTokenInfo;
import com.dorritor.shoot.api.data.login.WxUserInfo;
import com.dorritor.shoot.api.enums.SexEnum;
import com.dorritor.shoot.api.https.login.LoginRequest;
import com.dorritor.shoot.api.https.login.WxLoginTokenRequest;
import com.dorritor.shoot.api.https.login.WxUserRequest;
import com.dorritor.shoot.api.utils.WXUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.utils.PermissionUtils;
import com.dorritor.shoot.utils.UISkipUtils;

public class LoginActivity extends BaseLoadActivity implements OnLoginListener, OnWxLoginTokenListener, OnWxUserListener {
    /**
     * Set by LoginActivity_ViewBinding; its checked state gates WeChat login.
     */
    @BindView(R.id.mixed_agree)
    MixedTextDrawView mixedAgree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.wx_login_layout, R.id.mixed_agree, R.id.agree_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login_layout:
                // The checks run in the order agreement, WeChat install, permission, and the first
                // one that fails stops the tap.
                if (!mixedAgree.isChecked()) {
                    ToastUtils.show(this, "您未阅读并同意用户协议，无法登录！！");
                    return;
                }
                if (!WXUtils.isWXInstall(this)) {
                    ToastUtils.show(this, "未安装微信！！");
                    return;
                }
                boolean checkPhonePermission = PermissionUtils.checkReadPhonePermission(this);
                logger.i(" -------------- checkPhonePermission : " + checkPhonePermission + " --------------- ");
                if (checkPhonePermission) {              /*    授权登录  */
                    WXUtils.getInstances().authLoginWx();
                }
                break;
            case R.id.mixed_agree:
                mixedAgree.notifyMixedTextDraw();
                break;
            case R.id.agree_tv:
                String webUrl = "http://mobile.example/public/page/camera_agreement.html";
                // Opens the user agreement page in the shared web activity with a fixed title.
                UISkipUtils.startCommonWebAct(this, "始记用户协议", webUrl);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first result for request code 10001 starts authorization; every
        // other outcome shows the permission toast.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            WXUtils.getInstances().authLoginWx();
            return;
        }
        ToastUtils.show(this, "微信登录，请允许权限使用！！");
    }

    @Override
    public boolean bindEventOberver() {
        return true;
    }

    @Override
    public void onEventOberver(int eventCode, EventOberserInfo info) {
        super.onEventOberver(eventCode, info);
        // The code under "text" starts the token request, with type 1 selecting the authorizing
        // dialog.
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
        switch (baseResponse.getRequestType()) {
            case 1:
                showDialog("微信授权中...");
                break;
            // Type 2 is the login request built in requestWxUser.
            case 2:
                showDialog("正在登录中...");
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
        // Closes the authorizing dialog; the login request's own start then shows the logging-in
        // dialog.
        dismissDialog();
        // The login request is built and posted on the UI thread, whatever thread delivered the
        // WeChat profile.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setOnResponseListener(LoginActivity.this);
                loginRequest.setRequestType(2);
                loginRequest.setType(3);
                // The WeChat unionid serves as the account, with the openid, nickname, sex and
                // avatar URL sent alongside.
                loginRequest.setAccount(response.getUnionid());
                loginRequest.setWxOpenId(response.getOpenid());
                loginRequest.setName(response.getNickname());
                loginRequest.setSex(SexEnum.getSexEnum(response.getSex()));
                loginRequest.setUrl(response.getHeadimgurl());
                loginRequest.executePost();
            }
        });

    }


    /*  登录成功  */
    @Override
    public void requestLogin(UserInfo userInfo) {
        dismissDialog();
        // The flag is stored before either next screen is started.
        LoadStore.getInstances().setLogin(true);

        // An isbind value of 0 sends the user to phone verification, and any other value goes
        // straight to the main screen; finish removes the login screen in both cases.
        if (userInfo.getIsbind() == 0) {
            UISkipUtils.startPhoneVerifyAct(this);

        } else {
            UISkipUtils.startMainAct(this);
        }
        finish();
    }
}
