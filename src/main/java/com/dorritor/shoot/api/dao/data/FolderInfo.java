/*
 * Mutable bean for one local album folder: an optional Long id, the folder name, its path and a
 * file count, with a getter and setter per field and no other logic.
 */
package com.dorritor.shoot.api.dao.data;

/**
 * Describe: 本地相册文件夹（FolderInfoDao 读写）
 */
public class FolderInfo {
    private Long id;
    private String folder;
    private String path;
    /**
     * Primitive int, so a folder built without setFileCount reports 0 files.
     */
    private int fileCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
