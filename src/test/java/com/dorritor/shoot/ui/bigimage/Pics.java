package com.dorritor.shoot.ui.bigimage;

import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.frame.library.utils.EventUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/* Local pictures as the scan stores them, with real PNG files; waiting on the main looper. */
class Pics {

    /* Drops the singletons (and their closed database) a former test left. */
    static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{NativeDaoUtils.class, NCheckDaoUtils.class, EventUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /* n pictures in dir, newest first; picture i has id i+1 and is (i+2)*(i+3) px. */
    static List<File> seed(String dir, int n) throws Exception {
        List<File> files = new ArrayList<>();
        List<NativeInfo> rows = new ArrayList<>();
        File d = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), dir);
        d.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(d, "IMG_" + i + ".png");
            ImageIO.write(new BufferedImage(i + 2, i + 3, BufferedImage.TYPE_INT_RGB), "png", f);
            NativeInfo r = new NativeInfo();
            r.setNativeId(i + 1);
            r.setNative(true);
            r.setName(f.getPath());
            r.setDirname(dir);
            r.setImagetime(1700000000L - i);
            r.setFilesize(f.length());
            r.setWidth(i + 2);
            r.setHeight(i + 3);
            rows.add(r);
            files.add(f);
        }
        NativeDaoUtils.getInstance().saveNativeData(rows);
        return files;
    }

    static boolean until(BooleanSupplier done) throws InterruptedException {
        int i = 0;
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        } while (!done.getAsBoolean() && ++i < 200);
        return done.getAsBoolean();
    }
}
