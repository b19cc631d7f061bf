/*
 * Gives callers one absolute folder path under shared external storage for saved screenshots.
 */
package com.dorritor.shoot.utils;

import android.os.Environment;

import java.io.File;

/**
 * Describe: 文件夹路径.
 */
public class FileUtils {

    /* Pictures/Screenshots, created if missing */
    public static String getScreenShot() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
