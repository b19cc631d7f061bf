/*
 * Scans the device's image store into local tables. A singleton registered as a LoaderManager
 * callback queries MediaStore for every external image, newest id first, and hands each finished
 * cursor to a background task while isLoaderFlag is set. The task maps each row to a NativeInfo
 * and replaces everything in NativeDaoUtils with the new list. It then groups the rows by parent
 * directory name into FolderInfo counts for FolderDaoUtils, clears the flag and sends event 100011
 * on the main thread. initLoader must run before restartLoaderPic, which reuses the stored
 * activity, and queryItemPic maps a single row the same way.
 */
package com.dorritor.shoot.api.utils.loader;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.frame.library.rxnet.utils.Logger;
import com.frame.library.utils.EventUtils;
import com.dorritor.shoot.api.dao.data.FolderInfo;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.FolderDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 照片扫描加载器
 */
public class PictureLoaderUtils implements LoaderManager.LoaderCallbacks<Cursor> {
    private Logger logger = new Logger(this);
    /**
     * Created on first getInstance call and kept for the life of the process.
     */
    private static PictureLoaderUtils loaderUtils = null;
    private WeakReference<AppCompatActivity> context;
    //需要进行查询的列
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,               //图片的真实路径
            MediaStore.Images.Media.DATE_TAKEN,         //图片的拍摄时间
            MediaStore.Images.Media.SIZE,               //图片的大小
            MediaStore.Images.Media.WIDTH,              //图片的宽度
            MediaStore.Images.Media.HEIGHT,             //图片的高度
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE
    };

    /**
     * Set by initLoader and restartLoaderPic and cleared after a scan has been posted. Loads that
     * arrive while it is false, such as the reloads CursorLoader makes when the store changes, are
     * not scanned.
     */
    private boolean isLoaderFlag = false;

    /**
     * 获取实例对象
     */
    public static PictureLoaderUtils getInstance() {
        if (loaderUtils == null) {
            loaderUtils = new PictureLoaderUtils();
        }
        return loaderUtils;
    }

    /**
     * 初始化加载事件
     *
     * @param context
     */
    public void initLoader(AppCompatActivity context) {
        isLoaderFlag = true;
        // Kept for onCreateLoader and restartLoaderPic, weakly, so the singleton does not keep a
        // closed activity alive.
        this.context = new WeakReference<>(context);
        // Both entry points use loader id 0, so restartLoaderPic replaces this same loader.
        // Calling initLoader again with an existing loader reuses it and can deliver its current
        // cursor straight away.
        LoaderManager.getInstance(context).initLoader(0, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // With no selection every image row comes back, sorted by _ID descending, so the most
        // recently inserted rows come first.
        return new CursorLoader(context.get(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[0] + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        logger.test_i("onLoadFinished -- > ", " ---------- " + isLoaderFlag + " ** " + (data != null ? data.getCount() : "null"));
        // 数据重新加载成功时执行
        if (isLoaderFlag) {
            // The cursor is read off the main thread, one scan at a time, so a newer cursor is
            // scanned after the one before it and their table writes never interleave.
            new AsyncPictureTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, data);
        }

    }

    /**
     * Runs the whole scan in doInBackground and always returns null, so onPostExecute gets no list
     * and relies on the tables instead.
     */
    private class AsyncPictureTask extends AsyncTask<Cursor, String, List<NativeInfo>> {
        @Override
        protected List<NativeInfo> doInBackground(Cursor... cursors) {
            Cursor cursor = null;
            List<NativeInfo> lts = new ArrayList<>();
            try {
                cursor = cursors[0];
                // A null, closed or empty cursor still falls through. The stored table is then
                // cleared and an empty list is saved.
                if (cursor == null || cursor.isClosed()) {
                    logger.i("pic cursor is null or closed !!");
                } else if (cursor.moveToFirst()) {
                    logger.test_w("doInBackground --> ", "pic");
                    do {
                        // A missing column throws into the catch before either table is touched,
                        // so the previously saved data stays in place.
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
                        float lat = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));
                        float lng = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[7]));
                        // A row without a path is skipped; it names no file.
                        if (path == null) continue;
                        File file = new File(path);
                        // Only the parent directory's name is kept. Same-named directories under
                        // different paths merge into one folder entry. A bare file name has none.
                        String nameDir = file.getParentFile() == null ? "" : file.getParentFile().getName();
                        NativeInfo info = new NativeInfo();
                        info.setNativeId(id);
                        // Native true and type 0 mark a local image; equalsImg then compares such
                        // images by dirname, type, name and nativeId.
                        info.setNative(true);
                        info.setType(0);
                        // The name field holds the full file path, not just the file name.
                        info.setName(path);
                        info.setLat(String.valueOf(lat));
                        info.setLng(String.valueOf(lng));
                        // DATE_TAKEN is in milliseconds and is stored in seconds, for example
                        // 1500000000123 becomes 1500000000.
                        info.setImagetime(time / 1000);
                        info.setDirname(nameDir);
                        info.setFilesize(fileSize);
                        info.setWidth(width);
                        info.setHeight(height);
                        lts.add(info);
                    } while (cursor.moveToNext());
                    logger.i("remove Commont size : " + lts.size());
                }
                logger.i("pic onPostExecute-->" + isLoaderFlag);
                logger.i("pic loader add size : " + lts.size());
                // The table is cleared and refilled rather than merged, so images no longer in the
                // store drop out.
                NativeDaoUtils.getInstance().delNativeAll();
                NativeDaoUtils.getInstance().saveNativeData(lts);

                // Groups by directory name. For example, three images under Camera and one under
                // Screenshots give two entries, with counts 3 and 1.
                ArrayMap<String, FolderInfo> arrayMap = new ArrayMap<>();
                for (NativeInfo item : lts) {
                    if (arrayMap.containsKey(item.getDirname())) {
                        FolderInfo dir = arrayMap.get(item.getDirname());
                        dir.setFileCount(dir.getFileCount() + 1);
                        arrayMap.remove(item.getDirname());
                        arrayMap.put(item.getDirname(), dir);
                    } else {
                        FolderInfo folder = new FolderInfo();
                        folder.setFileCount(1);
                        folder.setFolder(item.getDirname());
                        // The first image met in a directory sets the folder's path; given the
                        // sort order, that is the one with the highest id there.
                        folder.setPath(item.getImagePath());
                        arrayMap.put(item.getDirname(), folder);
                    }
                }
                // ArrayMap keeps its keys ordered by hash code, so the folder list follows that
                // order, not the order of the images.
                List<FolderInfo> folders = new ArrayList<>();
                for (int i = 0; i < arrayMap.size(); i++) {
                    FolderInfo item = arrayMap.valueAt(i);
                    folders.add(item);
                }
                FolderDaoUtils.getInstance().saveNCFolderData(folders);

            } catch (Exception e) {
                // The cursor is the loader's, which closes it.
                logger.w(e);
            }
            // Reached after a failure too, so onPostExecute still runs.
            return null;
        }

        @Override
        protected void onPostExecute(List<NativeInfo> nativeInfoList) {
            super.onPostExecute(nativeInfoList);
            // Runs on the main thread once the scan is over. Clearing the flag here lets later
            // automatic reloads pass without a rescan.
            isLoaderFlag = false;
            // Sent after every scan, including an empty or failed one, so listeners can re-read
            // the tables.
            EventUtils.getInstances().sendEvent(100011);
            cancel(true);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        logger.test_i("loaderReset -- > ", " ---------- ");
    }

    /**
     * 重新加载照片事件
     */
    public void restartLoaderPic() {
        // Set before restarting so the new cursor gets scanned. If the activity is gone the flag
        // stays set and nothing runs until initLoader is called.
        isLoaderFlag = true;
        // Uses the activity from the last initLoader call, so initLoader must have been called
        // first. A closed activity's loaders never run again. restartLoader runs a new query;
        // initLoader would only hand back the cursor already scanned.
        AppCompatActivity activity = context.get();
        if (activity != null && !activity.isDestroyed()) {
            LoaderManager.getInstance(activity).restartLoader(0, null, this);
        }
    }

    /**
     * 查询照片项
     *
     * @param cursor
     * @return
     */
    public NativeInfo queryItemPic(Cursor cursor) {
        // Reads the row the cursor already points at and never moves it. Unlike the scan, it has
        // no guard for a null path, and the path must have a parent directory.
        int id = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
        long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
        int width = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
        int height = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
        float lat = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));
        float lng = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[7]));
        File file = new File(path);
        String nameDir = file.getParentFile().getName();
        NativeInfo info = new NativeInfo();
        info.setNativeId(id);
        info.setNative(true);
        info.setType(0);
        info.setName(path);
        info.setLat(String.valueOf(lat));
        info.setLng(String.valueOf(lng));
        info.setImagetime(time / 1000);
        info.setDirname(nameDir);
        info.setFilesize(fileSize);
        info.setWidth(width);
        info.setHeight(height);
        return info;
    }

    /**
     * Same mapping and table writes as AsyncPictureTask, but it returns early on an empty cursor
     * and closes the cursor on failure.
     */
    private class AsyncCheckTask extends AsyncTask<Cursor, String, List<NativeInfo>> {
        @Override
        protected List<NativeInfo> doInBackground(Cursor... cursors) {
            Cursor cursor = null;
            List<NativeInfo> lts = new ArrayList<>();
            try {
                cursor = cursors[0];
                if (cursor == null || cursor.isClosed()) {
                    logger.i("pic cursor is null or closed !!");
                } else {
                    int countLen = cursor.getCount();
                    // An empty cursor returns before the tables are cleared, so the stored data is
                    // kept; onPostExecute still clears the flag and sends the event.
                    if (countLen <= 0) {
                        return lts;
                    }
                    // The count is known to be positive here, so the first row exists.
                    cursor.moveToFirst();
                    logger.test_w("doInBackground --> ", "pic");
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
                        float lat = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));
                        float lng = cursor.getFloat(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[7]));
                        // A null path or one without a parent directory throws into the catch
                        // before the tables are cleared.
                        File file = new File(path);
                        String nameDir = file.getParentFile().getName();
                        NativeInfo info = new NativeInfo();
                        info.setNativeId(id);
                        info.setNative(true);
                        info.setType(0);
                        info.setName(path);
                        info.setLat(String.valueOf(lat));
                        info.setLng(String.valueOf(lng));
                        info.setImagetime(time / 1000);
                        info.setDirname(nameDir);
                        info.setFilesize(fileSize);
                        info.setWidth(width);
                        info.setHeight(height);
                        lts.add(info);
                    } while (cursor.moveToNext());
                    logger.i("remove Commont size : " + lts.size());
                }
                logger.i("pic onPostExecute-->" + isLoaderFlag);
                logger.i("pic loader add size : " + lts.size());
                NativeDaoUtils.getInstance().delNativeAll();
                NativeDaoUtils.getInstance().saveNativeData(lts);

                ArrayMap<String, FolderInfo> arrayMap = new ArrayMap<>();
                for (NativeInfo item : lts) {
                    if (arrayMap.containsKey(item.getDirname())) {
                        FolderInfo dir = arrayMap.get(item.getDirname());
                        dir.setFileCount(dir.getFileCount() + 1);
                        arrayMap.remove(item.getDirname());
                        arrayMap.put(item.getDirname(), dir);
                    } else {
                        FolderInfo folder = new FolderInfo();
                        folder.setFileCount(1);
                        folder.setFolder(item.getDirname());
                        folder.setPath(item.getImagePath());
                        arrayMap.put(item.getDirname(), folder);
                    }
                }
                List<FolderInfo> folders = new ArrayList<>();
                for (int i = 0; i < arrayMap.size(); i++) {
                    FolderInfo item = arrayMap.valueAt(i);
                    folders.add(item);
                }
                FolderDaoUtils.getInstance().saveNCFolderData(folders);

            } catch (Exception e) {
                logger.w(e);
                // The cursor is closed only when an exception was thrown.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<NativeInfo> nativeInfoList) {
            super.onPostExecute(nativeInfoList);
            // The same ending as AsyncPictureTask: clear the flag and send the event on the main
            // thread.
            isLoaderFlag = false;
            EventUtils.getInstances().sendEvent(100011);
            cancel(true);
        }
    }
}
