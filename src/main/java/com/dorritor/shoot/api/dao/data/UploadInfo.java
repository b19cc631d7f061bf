/*
 * Mutable bean for one entry of the pending-upload queue. It holds the local file name, directory,
 * capture time, size, the device-side nativeId and the shootId the upload belongs to, each with a
 * getter and setter.
 */
package com.dorritor.shoot.api.dao.data;

/**
 * Describe: 待上传图片队列（UploadInfoDao 读写）
 */
public class UploadInfo {
    /**
     * Boxed, so an entry not yet given an id holds null.
     */
    private Long id;
    private String name;
    private long imagetime;
    private String dirname;
    private long filesize;
    private int nativeId;
    /**
     * Held as a String, while the request classes in this document keep their shootId as an int,
     * so values passed between them need conversion.
     */
    private String shootId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getNativeId() {
        return nativeId;
    }

    public void setNativeId(int nativeId) {
        this.nativeId = nativeId;
    }

    public String getShootId() {
        return shootId;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }
}
