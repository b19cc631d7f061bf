/*
 * Login result filled by Gson from JSON keys that match the field names. The snake_case fields
 * keep the server's key spelling. Only phone and wxauthid can be changed after parsing.
 */
package com.dorritor.shoot.api.data.login;

/**
 * Describe: 登录用户信息（Gson 按字段名解析）
 */
public class UserInfo {
    private String token;
    private String name;
    private String phone;
    private String wxauthid;
    /**
     * Primitive int, so a missing isbind key parses as 0.
     */
    private int isbind;
    private String tencent_identifier;
    /**
     * Kept as the raw string from the response; nothing in this class checks or transforms it.
     */
    private String tencent_sign;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxauthid() {
        return wxauthid;
    }

    public void setWxauthid(String wxauthid) {
        this.wxauthid = wxauthid;
    }

    public int getIsbind() {
        return isbind;
    }

    public String getTencent_identifier() {
        return tencent_identifier;
    }

    public String getTencent_sign() {
        return tencent_sign;
    }
}
