package com.dorritor.shoot;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.*;
import com.dorritor.shoot.api.https.login.LoginRequest;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.api.utils.loader.PictureLoaderUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.standin.StandInServer;
import com.frame.library.utils.EventUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import static org.robolectric.util.ReflectionHelpers.setStaticField;

/* Test helpers: a fresh start, a new user on the stand-in server, local pictures, waiting for background work. */
public class Kit {

    /* What a former test left in this JVM: singletons on its closed database, a click debounce still on. */
    public static void reset() {
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
        for (Class<?> c : new Class<?>[]{NativeDaoUtils.class, NCheckDaoUtils.class, UploadDaoUtils.class, FolderDaoUtils.class,
                PictureLoaderUtils.class, EventUtils.class, UserUtils.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c) setStaticField(f, null);
    }

    public static StandInServer login() throws Exception {
        StandInServer server = StandInServer.start();
        LoginRequest login = new LoginRequest();
        login.setType(3);
        login.setAccount(UUID.randomUUID().toString());
        login.executePost();
        settle();
        return server;
    }

    /* n png files of folder "Camera" in the local picture table, newest first */
    public static void pictures(int n) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Camera");
        dir.mkdirs();
        List<NativeInfo> rows = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            File file = new File(dir, i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            NativeInfo info = new NativeInfo();
            info.setNativeId(i);
            info.setNative(true);
            info.setName(file.getPath());
            info.setDirname("Camera");
            info.setImagetime(System.currentTimeMillis() / 1000 - i);
            rows.add(info);
        }
        NativeDaoUtils.getInstance().saveNativeData(rows);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /* a slow drag over 0.6 of a page in direction dir, held still, let go: no fling, only the snap */
    public static void drag(RecyclerView rv, int dir) throws InterruptedException {
        float from = rv.getWidth() * (0.5f + dir * 0.3f), to = rv.getWidth() * (0.5f - dir * 0.3f);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        for (int i = 1; i <= 20; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, from + (to - from) * Math.min(i, 10) / 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, to, 10, 0));
        until(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /* idles the main looper, its clock going on, then asks done, till it is true (at most about 5 s) */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /* until the app's pool and the main looper stay idle */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolManager.getInstance().getExecutor();
        int[] idle = {0};
        until(() -> (idle[0] = pool.getActiveCount() + pool.getQueue().size() == 0
                && ShadowLooper.shadowMainLooper().isIdle() ? idle[0] + 1 : 0) > 2);
    }
}
