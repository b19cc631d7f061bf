/*
 * Central place for starting the app's screens: each method builds an explicit Intent for one
 * activity, adds the extras that screen reads, and starts it from the given activity. Screens
 * whose answer the caller needs go through startActivityForResult, so the caller's
 * onActivityResult must handle the matching request code. Extra keys mean different things per
 * target: "id" is a list index for the big-image screens but the plain id argument for
 * EditShootActivity.
 */
package com.dorritor.shoot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.dorritor.shoot.ui.albums.AlbumResultActivity;
import com.dorritor.shoot.ui.albums.FolderPictureActivity;
import com.dorritor.shoot.ui.bigimage.folder.NFolderBigImgActivity;
import com.dorritor.shoot.ui.bigimage.normal.CommonBigImgActivity;
import com.dorritor.shoot.ui.edits.EditShootActivity;
import com.dorritor.shoot.ui.login.PhoneVerifyActivity;
import com.dorritor.shoot.ui.mainac.MainActivity;
import com.dorritor.shoot.ui.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 页面跳转.
 */
public class UISkipUtils {

    /* 文件夹相册 ("title" = folder), result 1001 */
    public static void startFolderPictureAct(Activity activity, String folder) {
        Intent intent = new Intent(activity, FolderPictureActivity.class);
        intent.putExtra("title", folder);
        // FolderPictureActivity and NFolderBigImgActivity both answer under request code 1001, so
        // onActivityResult cannot tell them apart by code alone.
        activity.startActivityForResult(intent, 1001);
    }

    /* 文件夹大图 ("id" = index in the folder, "flag" = folder), result 1001 */
    public static void startNFolderBigImgAct(Activity activity, int index, String folder) {
        Intent intent = new Intent(activity, NFolderBigImgActivity.class);
        intent.putExtra("id", index);
        intent.putExtra("flag", folder);
        activity.startActivityForResult(intent, 1001);
    }

    public static void startAlbumResult(Activity activity) {
        activity.startActivity(new Intent(activity, AlbumResultActivity.class));
    }

    /* 电池优化设置 (息屏后继续上传) */
    public static void startNonStopHW(Activity activity) {
        try {
            // This settings action may have no matching activity on some devices; the exception is
            // then dropped and nothing opens.
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void startEditShootAct(Activity activity, int id) {
        Intent intent = new Intent(activity, EditShootActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /* 大图 ("lists" = paths, "id" = index to open at) */
    public static void startCommonBigImgAct(Activity activity, List<String> paths, int index) {
        Intent intent = new Intent(activity, CommonBigImgActivity.class);
        // Copies paths into an ArrayList because putStringArrayListExtra takes only that type; the
        // caller's list is left unchanged.
        intent.putStringArrayListExtra("lists", new ArrayList<>(paths));
        intent.putExtra("id", index);
        activity.startActivity(intent);
    }

    public static void startCommonWebAct(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void startPhoneVerifyAct(Activity activity) {
        // Mode 1 is the default and starts without waiting for a result.
        startPhoneVerifyAct(activity, 1);
    }

    /* mode 2: 更换手机号, answers 1002 with the number under "flag" */
    public static void startPhoneVerifyAct(Activity activity, int mode) {
        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
        intent.putExtra("mode", mode);
        // Only mode 2 expects an answer; any other mode starts plainly.
        if (mode == 2) {
            activity.startActivityForResult(intent, 1002);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startMainAct(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
