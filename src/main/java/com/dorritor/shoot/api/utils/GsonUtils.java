/*
 * Turns JSON trees or strings into model objects through one shared Gson instance. A missing or
 * JSON-null tree maps to null for objects and to an empty list for lists.
 */
package com.dorritor.shoot.api.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: Gson解析工具（JSON null 解析为 null）
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T analysisJson(JsonElement json, Class<T> clazz) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    public static <T> T analysisJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /* JSON 数组解析为列表，null 时为空列表 */
    public static <T> List<T> analysisList(JsonElement json, Class<T> clazz) {
        if (json == null || json.isJsonNull()) {
            return new ArrayList<>();
        }
        // getParameterized builds the List<clazz> type at runtime, since a class literal cannot
        // carry the element type.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
