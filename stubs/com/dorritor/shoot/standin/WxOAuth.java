// Stand-in for WeChat's OAuth API (sns/oauth2/access_token, sns/userinfo), which can't be had; served by StandInServer.
package com.dorritor.shoot.standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class WxOAuth {

    /* code 或 access_token → 微信用户 */
    private final Map<String, JsonObject> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();

    /* 微信 App 授权后交给应用的 code */
    String authCode(String openid, String unionid, String nickname, int sex) {
        JsonObject user = StandInServer.json("openid", openid, "unionid", unionid, "nickname", nickname, "sex", sex, "headimgurl", "");
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, user);
        return code;
    }

    JsonObject answer(String path, Map<String, String> p) {
        if (path.equals("sns/oauth2/access_token")) {
            JsonObject user = codes.remove(p.get("code"));
            if (user == null || !"authorization_code".equals(p.get("grant_type"))) return error(40029, "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user);
            // This stub answers only access_token and openid and ignores appid and secret.
            // WeChat's own endpoint requires both and also returns expires_in, refresh_token and
            // scope.
            return StandInServer.json("access_token", token, "openid", user.get("openid").getAsString());
        }
        if (path.equals("sns/userinfo")) {
            JsonObject user = tokens.get(p.get("access_token"));
            if (user == null) return error(40014, "invalid access_token");
            if (!user.get("openid").getAsString().equals(p.get("openid"))) return error(40003, "invalid openid");
            return user;
        }
        return error(40066, "invalid url");
    }

    private static JsonObject error(int code, String msg) {
        return StandInServer.json("errcode", code, "errmsg", msg);
    }
}
