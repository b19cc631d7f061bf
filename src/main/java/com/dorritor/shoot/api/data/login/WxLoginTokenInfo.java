/*
 * Read-only pair of the access token and openid from the WeChat OAuth token step, named to match
 * its JSON keys.
 */
package com.dorritor.shoot.api.data.login;

/**
 * Describe: 微信授权 access_token 结果
 */
public class WxLoginTokenInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
