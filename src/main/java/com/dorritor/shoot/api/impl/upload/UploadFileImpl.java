/*
 * Uploads queued pictures one at a time on a pool thread, with at most one pass running.
 * startUpload claims the uploading flag under the instance lock; uploadAll then takes the queue
 * head, runs the three server calls in uploadItem, marks the local record as in the cloud, deletes
 * the queue row and posts progress to listeners on the main thread. The finally block releases the
 * flag, so a later startUpload starts a fresh pass.
 */
package com.dorritor.shoot.api.impl.upload;

import android.os.Handler;
import android.os.Looper;

import com.dorritor.shoot.R;
import com.dorritor.shoot.ShootApplication;
import com.dorritor.shoot.api.dao.data.UploadInfo;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.dao.utils.UploadDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.https.Api;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.frame.library.rxnet.utils.Logger;
import com.frame.library.utils.EventUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Describe: 后台逐张上传队列中的图片（取 key → 上传文件 → 上传成功状态），失败时停止，剩余保留在队列
 */
public class UploadFileImpl {

    private static UploadFileImpl uploadFile;
    private final Logger logger = new Logger(this);
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Re-adding a key replaces its listener; insertion order sets notification order.
     */
    private final Map<String, OnUploadFileSumListener> listeners = new LinkedHashMap<>();
    /**
     * Changed only while holding this instance's lock.
     */
    private boolean uploading;

    public static synchronized UploadFileImpl getInstance() {
        if (uploadFile == null) {
            uploadFile = new UploadFileImpl();
        }
        return uploadFile;
    }

    public void addUploadFileSumListener(String key, OnUploadFileSumListener listener) {
        listeners.put(key, listener);
    }

    public void removeUploadFileSumListener(String key) {
        listeners.remove(key);
    }

    /* 开始上传队列；上传中再调用无效 */
    public synchronized void startUpload() {
        if (uploading) return;
        uploading = true;
        ThreadPoolManager.getInstance().getExecutor().execute(this::uploadAll);
    }

    private void uploadAll() {
        Handler handler = new Handler(Looper.getMainLooper());
        Set<Long> done = new HashSet<>();
        try {
            List<UploadInfo> list;
            // The queue is re-read each turn, so rows added mid-pass are handled by the same pass.
            while (!(list = UploadDaoUtils.getInstance().getUploadImgList()).isEmpty()) {
                UploadInfo info = list.get(0);
                // A head row seen before means its delete did not take effect; stopping avoids
                // uploading it forever.
                if (!done.add(info.getId())) break;
                // For a queue of 3 the pairs are (3,0), (2,100), (2,0), (1,100), (1,0), (0,100).
                notifySum(handler, list.size(), 0);
                uploadItem(info);
                UploadDaoUtils.getInstance().delUploadImg(info);
                notifySum(handler, UploadDaoUtils.getInstance().getUploadImgListSize(), 100);
            }
            // Skipped when an exception ended the loop, and when no row was taken.
            if (!done.isEmpty()) handler.post(() -> EventUtils.getInstances().sendEvent(100021));
        } catch (Exception e) {
            logger.w(e);
        } finally {
            synchronized (this) {
                uploading = false;
            }
        }
    }

    /**
     * Order matters: the first call supplies the attid and key that both later calls need. Any
     * failure throws before delUploadImg runs, so the row stays queued.
     */
    private void uploadItem(UploadInfo info) throws IOException {
        String token = UserUtils.getInstances().getToken();
        JsonObject keyData = post(Api.GET_UPDATE_KEY_URL, new FormBody.Builder().add("token", token)
                .add("tleid", info.getShootId()).add("name", info.getName())
                .add("filesize", String.valueOf(info.getFilesize())).build()).getAsJsonObject();
        String attid = keyData.get("attid").getAsString();
        String key = keyData.get("key").getAsString();
        File file = new File(info.getName());
        JsonElement fileData = post(Api.UPLOAD_CLOUD_TOKEN, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token).addFormDataPart("attid", attid).addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build());
        post(Api.UPLOAD_SUCCESS_URL, new FormBody.Builder().add("token", token)
                .add("attid", attid).add("status", "1").build());
        ImgInfo img = new ImgInfo();
        img.setNativeId(info.getNativeId());
        // A non-numeric attid throws NumberFormatException, which also ends the pass.
        img.setAttid(Integer.parseInt(attid));
        img.setKey(key);
        // The url is optional; without it the record is updated with no url set.
        if (fileData.isJsonObject() && fileData.getAsJsonObject().has("url")) {
            img.setUrl(fileData.getAsJsonObject().get("url").getAsString());
        }
        NativeDaoUtils.getInstance().updateCloudFlag(img, true);
    }

    /* 返回 data；code 不为 200 时抛出 */
    private JsonElement post(String path, RequestBody body) throws IOException {
        // Blocks the calling pool thread until the response arrives.
        String url = ShootApplication.getInstance().getString(R.string.api_base_url) + path;
        Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute();
        JsonObject object = JsonParser.parseString(response.body().string()).getAsJsonObject();
        if (object.get("code").getAsInt() != 200) {
            throw new IOException(path + " : " + object.get("msg"));
        }
        // A code-200 response without a data member returns null.
        return object.get("data");
    }

    private void notifySum(Handler handler, int count, int progress) {
        handler.post(() -> {
            // A copy is iterated so a listener can unregister itself inside the callback without a
            // ConcurrentModificationException.
            for (OnUploadFileSumListener listener : new ArrayList<>(listeners.values())) {
                listener.OnUplaodFileSum(count, progress);
            }
        });
    }
}
