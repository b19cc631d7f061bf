package com.dorritor.shoot;

import android.graphics.Bitmap;

import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.dao.utils.UploadDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.https.login.LoginRequest;
import com.dorritor.shoot.api.impl.upload.UploadFileImpl;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.standin.StandInServer;
import com.frame.library.utils.EventUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/* Test helpers: a fresh user on the stand-in server, local pictures, waiting for background work. */
public class Kit {

    public static StandInServer login() throws Exception {
        for (Class<?> c : new Class<?>[]{NativeDaoUtils.class, NCheckDaoUtils.class, UploadDaoUtils.class})
            ReflectionHelpers.setStaticField(c, "nativeDaoUtils", null);
        ReflectionHelpers.setStaticField(EventUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(UploadFileImpl.class, "uploadFile", null);
        UserUtils.getInstances().reset();
        StandInServer server = StandInServer.start();
        LoginRequest login = new LoginRequest();
        login.setType(3);
        login.setAccount(UUID.randomUUID().toString());
        login.setName("Lin");
        login.executePost();
        settle();
        return server;
    }

    /* n small png files in folder "Camera", stored in the local picture table */
    public static List<ImgInfo> pictures(int n) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Camera");
        dir.mkdirs();
        List<NativeInfo> rows = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            File file = new File(dir, "IMG_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            NativeInfo info = new NativeInfo();
            info.setNativeId(i);
            info.setNative(true);
            info.setName(file.getPath());
            info.setDirname("Camera");
            info.setImagetime(System.currentTimeMillis() / 1000 - i);
            info.setFilesize(file.length());
            rows.add(info);
        }
        NativeDaoUtils.getInstance().saveNativeData(rows);
        return NativeDaoUtils.getInstance().getNativePictureList();
    }

    /* waits (at most 10 s) until done */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /* until the app's pool and the main looper stay idle */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolManager.getInstance().getExecutor();
        int[] idle = {0};
        until(() -> (idle[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && ShadowLooper.shadowMainLooper().isIdle() ? idle[0] + 1 : 0) > 2);
    }
}
