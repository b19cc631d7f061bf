/*
 * Read-only WeChat profile fields named after their JSON keys. sex holds the raw integer code,
 * which SexEnum.getSexEnum maps to an enum, falling back to UNKNOWN.
 */
package com.dorritor.shoot.api.data.login;

/**
 * Describe: 微信用户信息
 */
public class WxUserInfo {
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
