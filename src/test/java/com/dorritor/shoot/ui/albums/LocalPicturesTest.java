package com.dorritor.shoot.ui.albums;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.FolderInfo;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.FolderDaoUtils;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.utils.loader.PictureLoaderUtils;
import com.dorritor.shoot.ui.mainac.MainActivity;
import com.dorritor.shoot.ui.bigimage.folder.NFolderBigImgActivity;
import com.frame.library.utils.EventUtils;
import com.frame.library.widget.badgeview.QBadgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalPicturesTest {

    /* 媒体库：_id, _data, datetaken, _size, width, height, latitude, longitude */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{3, "/sd/DCIM/Camera/c.jpg", 1500033600123L, 300, 4, 3, 1.5, 2.5});
            c.addRow(new Object[]{2, "/sd/Shots/b.jpg", 1400000100000L, 200, 4, 3, null, null});
            c.addRow(new Object[]{1, "/sd/DCIM/Camera/a.jpg", 1400000000000L, 100, 4, 3, null, null});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{NativeDaoUtils.class, FolderDaoUtils.class, NCheckDaoUtils.class, EventUtils.class, PictureLoaderUtils.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanFillsTablesAndMainShowsDays() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);

        List<NativeInfo> pics = NativeDaoUtils.getInstance().getNativeList();
        assertEquals(3, pics.size());
        NativeInfo c = pics.get(0);
        assertEquals(1500033600L, c.getImagetime());
        assertEquals("Camera", c.getDirname());
        List<FolderInfo> folders = FolderDaoUtils.getInstance().getFolderList();
        assertEquals(2, folders.size());
        FolderInfo camera = folders.get(0).getFolder().equals("Camera") ? folders.get(0) : folders.get(1);
        assertEquals(2, camera.getFileCount());
        assertEquals("/sd/DCIM/Camera/c.jpg", camera.getPath());

        TextView day = row(rv, 0).findViewById(R.id.date_tv);
        assertEquals("2017-07-14", day.getText().toString());
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void albumListsFoldersAndOpensOne() throws Exception {
        List<FolderInfo> folders = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            FolderInfo f = new FolderInfo();
            f.setFolder("F" + i);
            f.setFileCount(i * 5);
            folders.add(f);
        }
        FolderDaoUtils.getInstance().saveNCFolderData(folders);
        AlbumFolderActivity act = Robolectric.setupActivity(AlbumFolderActivity.class);
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = row(rv, i);
            assertEquals("F" + (i + 1), ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            QBadgeView badge = (QBadgeView) ((ViewGroup) row.findViewById(R.id.niv).getParent()).getChildAt(1);
            assertEquals((i + 1) * 5, badge.getBadgeCount());
        }
        row(rv, 1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(FolderPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F2", next.getStringExtra("title"));
    }

    @Test
    public void folderGridPagesTicksAndOpens() throws Exception {
        List<NativeInfo> pics = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            NativeInfo n = new NativeInfo();
            n.setNativeId(i + 1);
            n.setNative(true);
            n.setDirname("Camera");
            n.setName("/sd/DCIM/Camera/" + i + ".jpg");
            n.setImagetime(i == 0 ? 1500033600L : 1400000000L - i);
            pics.add(n);
        }
        NativeDaoUtils.getInstance().saveNativeData(pics);
        FolderPictureActivity act = Robolectric.buildActivity(FolderPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FolderPictureActivity.class).putExtra("title", "Camera")).setup().get();
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        // 第一页 100 张：日期、0 号、日期、1..99 号；下一页的 100 号接在同一天下
        waitFor(() -> rv.getAdapter().getItemCount() == 102);
        act.loadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 103);

        act.findViewById(R.id.title_right_tv).performClick();
        assertEquals("请选择照片！！", ShadowToast.getTextOfLatestToast());

        row(rv, 3).performClick();
        Intent big = shadowOf(act).getNextStartedActivity();
        assertEquals(NFolderBigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("id", -1));
        assertEquals("Camera", big.getStringExtra("flag"));

        row(rv, 0).findViewById(R.id.check_cb).performClick();
        row(rv, 3).findViewById(R.id.check_cb).performClick();
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.check_cb)).isChecked());
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.check_cb)).isChecked());
        assertFalse(((CheckBox) row(rv, 2).findViewById(R.id.check_cb)).isChecked());
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.title_right_tv).performClick();
        assertEquals(AlbumResultActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, NCheckDaoUtils.getInstance().getNCheckPicList().size());
    }
}
