/*
 * Checks the local picture flow under Robolectric. A fake media provider feeds the scan, which
 * fills the native and folder tables and the main grid's day rows. The album list reads folder
 * rows and opens a folder grid, which pages, ticks whole days and opens the big image pager. The
 * last test calls the native DAO's counts and cloud queries directly. All tests share the DAO
 * singletons and the ThreadPoolManager executor, and each starts from Kit.reset.
 */
package com.dorritor.shoot.ui.albums;

import android.Manifest;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.*;
import com.dorritor.shoot.api.dao.utils.*;
import com.dorritor.shoot.api.utils.loader.PictureLoaderUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.ui.bigimage.folder.NFolderBigImgActivity;
import com.dorritor.shoot.ui.mainac.MainActivity;
import com.frame.library.widget.badgeview.QBadgeView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalPicturesTest {

    /* 媒体库：_id, _data, datetaken, _size, width, height, latitude, longitude；只给出前 rows 行 */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can shrink the table between two scans; query returns the first rows
         * rows, newest first.
         */
        static int rows;
        public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored. Each row has eight values, so the
         * projection must name the eight columns above in that order, or MatrixCursor.addRow
         * throws IllegalArgumentException.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // datetaken is in milliseconds; the scan is expected to store 1500031800 s for this
            // row, dropping the 123 ms. Two rows under DCIM/Camera and one under Shots make the
            // two folders.
            Object[][] all = {{3, "/sd/DCIM/Camera/c.jpg", 1500031800123L, 300, 4, 3, 1.5, 2.5},
                    {2, "/sd/Shots/b.jpg", 1400000100000L, 200, 4, 3, null, null},
                    {1, "/sd/DCIM/Camera/a.jpg", 1400000000000L, 100, 4, 3, null, null}};
            for (int i = 0; i < rows; i++) c.addRow(all[i]);
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void reset() {
        Kit.reset();
    }

    /**
     * Lays the list out at 480 by 2000 px so view holders are bound before the lookup; a position
     * outside that window has no holder, and the lookup then fails with a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static CheckBox tick(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.check_cb);
    }

    static NativeInfo pic(int id, String dir, long time, long size) {
        NativeInfo n = new NativeInfo();
        n.setNativeId(id);
        n.setNative(true);
        n.setDirname(dir);
        n.setName("/sd/" + dir + "/" + id + ".jpg");
        n.setImagetime(time);
        n.setFilesize(size);
        return n;
    }

    @Test
    public void scanFillsTablesAndMainShowsDays() throws Exception {
        Media.rows = 3;
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // Five items: three pictures plus a date row for each of two days, since a.jpg and b.jpg
        // are 100 s apart and c.jpg is years newer.
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 5));

        List<NativeInfo> pics = NativeDaoUtils.getInstance().getNativeList();
        assertEquals(3, pics.size());
        assertEquals(1500031800L, pics.get(0).getImagetime());
        assertEquals("Camera", pics.get(0).getDirname());
        List<FolderInfo> folders = FolderDaoUtils.getInstance().getFolderList();
        assertEquals(2, folders.size());
        FolderInfo camera = folders.get(folders.get(0).getFolder().equals("Camera") ? 0 : 1);
        assertEquals(2, camera.getFileCount());
        // Camera counts its two pictures and takes its path from the newest, c.jpg.
        assertEquals("/sd/DCIM/Camera/c.jpg", camera.getPath());
        assertEquals("2017-07-14", ((TextView) row(rv, 0).findViewById(R.id.date_tv)).getText().toString());

        // 重新扫描：按媒体库现在的内容重建
        Media.rows = 1;
        // With one row left, the wait below passes only if the scan drops the two old rows instead
        // of keeping them beside the new one.
        PictureLoaderUtils.getInstance().restartLoaderPic();
        assertTrue(Kit.until(() -> NativeDaoUtils.getInstance().getNativeList().size() == 1));
    }

    @Test
    public void albumListsFoldersAndOpensOne() throws Exception {
        // 查询未完成就离开
        CountDownLatch hold = new CountDownLatch(1);
        // Three tasks parked on the latch sit ahead of the activity's folder query in the
        // executor; they are released only after destroy, so the query finishes late, and that
        // must throw nothing.
        for (int i = 0; i < 3; i++)
            ThreadPoolManager.getInstance().getExecutor().execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        Robolectric.buildActivity(AlbumFolderActivity.class).setup().destroy();
        hold.countDown();
        Kit.settle();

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
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            View row = row(rv, i);
            assertEquals("F" + (i + 1), ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            // The badge is the second child of the cover image's parent; its count is the folder's
            // file count, 5 then 10.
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
            // 101 pictures: id 1 on the newer day, and ids 2 to 101 at 1399999999 down to
            // 1399999900, all on one older day, every size 0.
            pics.add(pic(i + 1, "Camera", i == 0 ? 1500031800L : 1400000000L - i, 0));
        }
        NativeDaoUtils.getInstance().saveNativeData(pics);
        FolderPictureActivity act = Robolectric.buildActivity(FolderPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FolderPictureActivity.class).putExtra("title", "Camera")).setup().get();
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        // 第一页 100 张：日期、1 号、日期、2..100 号；下一页的 101 号接在同一天下
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 102));
        // 后台查询这一页时，列表不变；主线程里才接上
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolManager.getInstance().getExecutor();
        // The completed-task count shows when the background page query has run. The list must
        // still hold 102 at that point, since the result is handed to the main thread; only the
        // later wait sees 103.
        long done = pool.getCompletedTaskCount();
        act.loadMore();
        while (pool.getCompletedTaskCount() == done) Thread.sleep(5);
        assertEquals(102, rv.getAdapter().getItemCount());
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 103));

        View confirm = act.findViewById(R.id.title_right_tv);
        // Positions: 0 is the newer day's header, 1 is id 1, 2 is the older day's header, 3 is id
        // 2. Ticking header 0 also ticks id 1, while ticking id 2 leaves header 2 unticked.
        tick(rv, 0).performClick();
        tick(rv, 3).performClick();
        assertTrue(tick(rv, 0).isChecked());
        assertTrue(tick(rv, 1).isChecked());
        assertFalse(tick(rv, 2).isChecked());
        confirm.performClick();
        assertEquals(AlbumResultActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, NCheckDaoUtils.getInstance().getNCheckPicList().size());

        // 取消全部勾选后确定：提示，且不留下之前的选择
        tick(rv, 0).performClick();
        tick(rv, 3).performClick();
        ShadowLooper.idleMainLooper();
        confirm.performClick();
        assertEquals("请选择照片！！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, NCheckDaoUtils.getInstance().getNCheckPicList().size());

        row(rv, 3).performClick();
        Intent big = shadowOf(act).getNextStartedActivity();
        assertEquals(NFolderBigImgActivity.class.getName(), big.getComponent().getClassName());
        // 1 is the clicked picture's place among pictures only, with headers skipped and counting
        // from 0; it is not adapter position 3 or native id 2.
        assertEquals(1, big.getIntExtra("id", -1));
        assertEquals("Camera", big.getStringExtra("flag"));
    }

    @Test
    public void nativeCountsSizesAndCloudQueries() {
        // id 1 in A, 1 MiB, on the cloud; id 2 in A, 2 MiB; id 3 in B, 4 MiB, type 5, which the
        // counts treat as video.
        NativeInfo cloud = pic(1, "A", 100, 1 << 20);
        cloud.setCloudFlag(true);
        NativeInfo video = pic(3, "B", 300, 4 << 20);
        video.setType(5);
        NativeDaoUtils dao = NativeDaoUtils.getInstance();
        dao.saveNativeData(Arrays.asList(cloud, pic(2, "A", 200, 2 << 20), video));

        assertEquals(2, dao.getNativePicCount());
        assertEquals(1, dao.getNativeVideoCount());
        // Totals come back in MiB: (1 << 20) + (2 << 20) bytes give 3f, and the video gives 4f.
        // queryCloudSize stays in bytes.
        assertEquals(3f, dao.mathPicTotalSize(), 0.001);
        assertEquals(4f, dao.mathVideoTotalSize(), 0.001);
        assertEquals(1, dao.queryCloudCount());
        assertEquals(1 << 20, dao.queryCloudSize());
        assertEquals(1, dao.queryNativeCloudList().get(0).getNativeId());
        assertEquals(2, dao.getNativeNCCloudList().size());
        assertEquals(1, dao.queryNativeFolderNoCloudListSize("A"));
        assertEquals(2, dao.queryNFolderNCFirstImgItem("A").getNativeId());

        // Once id 2 is on the cloud, A has no non-cloud picture, so the lookup gives null and only
        // the video remains in the non-cloud page.
        dao.updateCloudFlag(dao.queryNFolderNCFirstImgItem("A"), true);
        assertEquals(2, dao.queryCloudCount());
        assertEquals(3 << 20, dao.queryCloudSize());
        assertNull(dao.queryNFolderNCFirstImgItem("A"));
        assertEquals(1, dao.queryNoCloudPageList(0, 10).size());
    }
}
