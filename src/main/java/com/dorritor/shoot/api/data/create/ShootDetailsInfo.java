/*
 * Holds a shoot's code, its list of attached images, an attachment count and an event price, each
 * behind a plain getter and setter with no checks.
 */
package com.dorritor.shoot.api.data.create;

import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;

public class ShootDetailsInfo {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private List<ImgInfo> attachs;
    /**
     * Set on its own; nothing in this class keeps it equal to the size of attachs.
     */
    private int attach_number;

    public List<ImgInfo> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<ImgInfo> attachs) {
        this.attachs = attachs;
    }

    public int getAttach_number() {
        return attach_number;
    }

    public void setAttach_number(int attach_number) {
        this.attach_number = attach_number;
    }

    /**
     * Stored as a double, so a price is kept in binary floating point, not as exact decimal cents.
     */
    private double event_price;

    public double getEvent_price() {
        return event_price;
    }

    public void setEvent_price(double event_price) {
        this.event_price = event_price;
    }

}
