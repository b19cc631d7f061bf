/*
 * Reads and writes login data, prompt counters and recent prices in a private SharedPreferences
 * file. init must be called before any getter or setter, since preferences is null until then.
 * Unset keys read as an empty string, false or 0.
 */
package com.dorritor.shoot.api.utils.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: 本地存储（SharedPreferences "shoot_store"）
 */
public class LoadStore {

    private static LoadStore loadStore;
    private SharedPreferences preferences;

    public static LoadStore getInstances() {
        if (loadStore == null) {
            loadStore = new LoadStore();
        }
        return loadStore;
    }

    public void init(Context context) {
        // The application context is used so the stored reference does not hold an Activity.
        preferences = context.getApplicationContext().getSharedPreferences("shoot_store", Context.MODE_PRIVATE);
    }

    public String getUserValue() {
        return preferences.getString("user", "");
    }

    public void setUserValue(String value) {
        preferences.edit().putString("user", value).apply();
    }

    public String getTokenValue() {
        return preferences.getString("token", "");
    }

    public void setTokenValue(String value) {
        preferences.edit().putString("token", value).apply();
    }

    public boolean isLogin() {
        return preferences.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        // commit writes synchronously, unlike the apply calls elsewhere, so the login flag is on
        // disk when this returns.
        preferences.edit().putBoolean("login", login).commit();
    }

    /* 熄屏上传提示次数 */
    public int getUploadRemindPrompt() {
        return preferences.getInt("upload_remind", 0);
    }

    public void setUploadRemindPrompt(int count) {
        preferences.edit().putInt("upload_remind", count).apply();
    }

    /* 修改价格提示次数 */
    public int getPromptUpdatePrice() {
        return preferences.getInt("price_prompt", 0);
    }

    public void setPromptUpdatePrice(int count) {
        preferences.edit().putInt("price_prompt", count).apply();
    }

    /* 历史价格：最近4个不同的价格，最新在前 */
    public void setHistoryPrice(String price) {
        List<String> list = getHistoryPriceList();
        list.remove(price);
        list.add(0, price);
        // Example: stored 10,30,20,5 and a new price of 8 give 8,10,30,20; setting 30 instead
        // moves it to the front as 30,10,20,5.
        preferences.edit().putString("history_price", TextUtils.join(",", list.subList(0, Math.min(4, list.size())))).apply();
    }

    public List<String> getHistoryPriceList() {
        String value = preferences.getString("history_price", "");
        // Returns a new modifiable list, which setHistoryPrice relies on for remove and add.
        return TextUtils.isEmpty(value) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
