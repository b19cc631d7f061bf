/*
 * Read-only entry of the shoot list. Gson fills it by reflection from JSON keys that exactly match
 * the field names, including the snake_case attach_number and event_price. It has no setters.
 */
package com.dorritor.shoot.api.data.create;

import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;

/**
 * Describe: 拍摄列表项（Gson 按字段名解析）
 */
public class ShootItemInfo {
    private int tleid;
    private String md;
    private String hi;
    private String location;
    private int attach_number;
    private double event_price;
    /**
     * Gson leaves this null when the key is absent, so callers must check before iterating.
     */
    private List<ImgInfo> attachs;

    public int getTleid() {
        return tleid;
    }

    public String getMd() {
        return md;
    }

    public String getHi() {
        return hi;
    }

    public String getLocation() {
        return location;
    }

    public int getAttach_number() {
        return attach_number;
    }

    public double getEvent_price() {
        return event_price;
    }

    public List<ImgInfo> getAttachs() {
        return attachs;
    }
}
