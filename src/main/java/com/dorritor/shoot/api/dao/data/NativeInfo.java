/*
 * Mutable bean for one row of the local picture table. It holds device-side facts (nativeId, name
 * used as the file path, capture time, size, dimensions, coordinates) next to cloud-side ones
 * (attid, key, url, cloudFlag). Apart from plain getters and setters, its only behaviour is
 * getImagePath, which returns name.
 */
package com.dorritor.shoot.api.dao.data;

/**
 * Describe: 本地图片表 nativeImg（NativeInfoDao 读写）
 */
public class NativeInfo {
    /**
     * Boxed Long, so it stays null until a value is set, unlike the primitive fields, which
     * default to 0 or false.
     */
    private Long id;
    private int nativeId;
    private boolean isNative;
    private int type;
    private String name;
    /**
     * Latitude and longitude are kept as strings, so no numeric parsing or range check happens in
     * this class.
     */
    private String lat;
    private String lng;
    private long imagetime;
    private String dirname;
    private long filesize;
    private int width;
    private int height;
    /**
     * Primitive boolean, false unless set. It is separate from isNative, so the two flags can hold
     * any combination.
     */
    private boolean cloudFlag;
    private int attid;
    private String key;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNativeId() {
        return nativeId;
    }

    public void setNativeId(int nativeId) {
        this.nativeId = nativeId;
    }

    /**
     * Accessor pair named isNative and setNative, so bean mappers expose the property as "native",
     * as ImgInfo does.
     */
    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getImagetime() {
        return imagetime;
    }

    public void setImagetime(long imagetime) {
        this.imagetime = imagetime;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCloudFlag() {
        return cloudFlag;
    }

    public void setCloudFlag(boolean cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

    public int getAttid() {
        return attid;
    }

    public void setAttid(int attid) {
        this.attid = attid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 图片本地路径（name 即文件路径）
     */
    public String getImagePath() {
        // Returns name even when isNative is false and url is set. ImgInfo.getImagePath switches
        // to url for non-native pictures, so the two methods are not interchangeable.
        return name;
    }
}
