/*
 * Plain data holder for one selected picture. It is a mutable bean with a getter and setter per
 * field and no logic of its own. Its property names mirror ImgInfo's, but it has no styleType, so
 * that ImgInfo property has no counterpart here. Only the shared properties carry across.
 */
package com.dorritor.shoot.api.dao.data;

/**
 * Describe: 已选图片（CheckInfoDao 读写），属性名与 ImgInfo 一致，经 ImgUtils 以 fastjson 互转
 */
public class CheckInfo {
    /**
     * Boxed, unlike every other numeric field here, so an id that was never set is null rather
     * than 0.
     */
    private Long id;
    private int attid;
    private String key;
    private String url;
    private String name;
    private String dirname;
    private int type;
    private int nativeId;
    /**
     * Exposed through isNative() and setNative(), so bean-style mappers such as fastjson see the
     * property as "native", the same name ImgInfo produces. Renaming either accessor breaks that
     * match.
     */
    private boolean isNative;
    /**
     * Carries the same value as ImgInfo.imagetime, which ImgInfo.getDate treats as seconds and
     * multiplies by 1000.
     */
    private long imagetime;
    private long filesize;
    private int width;
    private int height;
    /**
     * Selection flag. It is a primitive, so it is false on a fresh instance until setChecked(true)
     * is called.
     */
    private boolean checked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNativeId() {
        return nativeId;
    }

    public void setNativeId(int nativeId) {
        this.nativeId = nativeId;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public long getImagetime() {
        return imagetime;
    }

    public void setImagetime(long imagetime) {
        this.imagetime = imagetime;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
