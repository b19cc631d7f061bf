package com.dorritor.shoot.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Describe: 权限检查.
 */
public class PermissionUtils {

    /* true when READ_PHONE_STATE is granted; otherwise asks for it (request code 10001) and returns false */
    public static boolean checkReadPhonePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 10001);
        return false;
    }
}
