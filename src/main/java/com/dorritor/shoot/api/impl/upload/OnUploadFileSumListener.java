/*
 * Receives upload queue progress; UploadFileImpl posts each call through a main-looper Handler.
 */
package com.dorritor.shoot.api.impl.upload;

/**
 * Describe: 上传进度：剩余张数，当前文件进度（100 为完成）
 */
public interface OnUploadFileSumListener {

    void OnUplaodFileSum(int fileCount, int progress);
}
