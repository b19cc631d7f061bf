/*
 * Keeps the logged-in user in a lazily created singleton. It rebuilds the user from the JSON saved
 * in LoadStore when none is cached or the cached one has an empty token, and mirrors the token
 * into LoadStore on each set or read. reset clears both the cache and the stored values.
 */
package com.dorritor.shoot.api.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dorritor.shoot.api.data.login.UserInfo;
import com.dorritor.shoot.api.utils.store.LoadStore;

/**
 * 用户信息
 */
public class UserUtils {

    private static UserUtils userUtils;
    private UserInfo user;

    public static UserUtils getInstances() {
        if (userUtils == null) {
            userUtils = new UserUtils();
        }
        return userUtils;
    }


    /**
     * Writes the token to LoadStore at the same moment the user is cached.
     */
    public void setUser(UserInfo user) {
        this.user = user;
        LoadStore.getInstances().setTokenValue(user.getToken());
    }

    /**
     * 用户信息
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // A cached user with an empty token is treated as missing and is reloaded from the stored
        // JSON.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            String value = LoadStore.getInstances().getUserValue();
            Log.i("sjcd_UserUtils"," value --> "+value);
            if (!TextUtils.isEmpty(value)) {
                user = GsonUtils.analysisJson(value, UserInfo.class);
            }
        }
        // When nothing is stored, an empty UserInfo is returned, so callers never get null.
        if (user == null) {
            user = new UserInfo();
        }
        // Runs on every call, so the stored token always follows the user returned here.
        LoadStore.getInstances().setTokenValue(user.getToken());
        return user;
    }

    /**
     * 用户token
     *
     * @return
     */
    public String getToken() {
        // Only a null user goes through getUserInfo; a cached user with an empty token is returned
        // as is.
        if (user == null) {
            user = getUserInfo();
        }
        return String.valueOf(user.getToken());
    }

    /**
     * 腾讯IM,identify
     *
     * @return
     */
    public String getIMId() {
        if (user == null) {
            user = getUserInfo();
        }
        return String.valueOf(user.getTencent_identifier());
    }

    /**
     * 腾讯IM,sign
     *
     * @return
     */
    public String getIMSign() {
        if (user == null) {
            user = getUserInfo();
        }
        return String.valueOf(user.getTencent_sign());
    }

    /**
     * Clears the cached user and both stored values, then drops the singleton, so the next
     * getInstances call builds a fresh one that finds nothing to load.
     */
    public void reset() {
        user = null;
        LoadStore.getInstances().setTokenValue("");
        LoadStore.getInstances().setUserValue("");
        userUtils = null;
    }
}
