/*
 * Compares image records and converts lists or single items between ImgInfo and other bean types.
 * Every conversion serialises the source to JSON with fastjson and parses it back as the target
 * class, so fields move across by matching JSON names. Failures are logged: list conversions fall
 * back to a new empty list, and item conversions return null.
 */
package com.dorritor.shoot.api.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.frame.library.rxnet.utils.Logger;
import com.dorritor.shoot.api.data.ImgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 图片工具类
 */
public class ImgUtils {
    private static Logger logger = new Logger("ImgUtils");

    /**
     * Example: two local images with the same dirname, type, name and nativeId are equal even if
     * other fields differ, while two remote images are equal whenever their attid matches.
     */
    public static boolean equalsImg(ImgInfo source, ImgInfo target) {
        // A null on either side counts as unequal, even when both are null.
        if (source == null || target == null) {
            return false;
        }
        // A local and a remote image never match, whatever their other fields.
        if (source.isNative() && !target.isNative()) {
            return false;
        }
        if (!source.isNative() && target.isNative()) {
            return false;
        }
        boolean result = false;
        // Both are local here; the two checks above have ruled out a mixed pair.
        if (source.isNative() || target.isNative()) {
            result = TextUtils.equals(source.getDirname(), target.getDirname())
                    && source.getType() == target.getType()
                    && TextUtils.equals(source.getName(), target.getName())
                    && source.getNativeId() == target.getNativeId();
        } else {
            result = source.getAttid() == target.getAttid();
        }
        return result;
    }

    /**
     * 转换属性列表
     *
     * @param list
     * @return
     */
    public static <T> List<ImgInfo> transImgList(List<T> list) {
        // Fields that share a JSON name with ImgInfo are copied; the rest are dropped.
        List<ImgInfo> result = null;
        try {
            String json = JSON.toJSONString(list);
            result = JSON.parseArray(json, ImgInfo.class);
        } catch (Exception e) {
            logger.w(e);
            // On failure the caller gets an empty list rather than null.
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * 转换本地属性列表
     *
     * @param list
     * @param clazz
     * @return
     */
    public static <T> List<T> transTList(List<ImgInfo> list, Class<T> clazz) {
        List<T> result = null;
        try {
            String json = JSON.toJSONString(list);
            result = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            logger.w(e);
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * 转换属性对象
     *
     * @param source
     * @param <T>
     * @return
     */
    public static <T> ImgInfo transImgItem(T source) {
        ImgInfo item = null;
        try {
            String json = JSON.toJSONString(source);
            // The anonymous TypeReference names ImgInfo as the target, which is the same type that
            // passing ImgInfo.class would give.
            item = JSON.parseObject(json, new TypeReference<ImgInfo>() {
            });
        } catch (Exception e) {
            logger.w(e);
        }
        // Null when serialising or parsing fails.
        return item;
    }

    /**
     * 转换属性对象
     *
     * @param source
     * @param <T>
     * @return
     */
    public static <T> T transTItem(ImgInfo source, Class<T> clazz) {
        T item = null;
        try {
            String json = JSON.toJSONString(source);
            item = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            logger.w(e);
        }
        // Null when serialising or parsing fails.
        return item;
    }


}
