/*
 * Drives the picture pagers and the viewer over real PNG files. seed writes small images under the
 * app's external files directory and stores matching rows, optionally also as the selection. Each
 * test opens a grid or the editor and follows the started intent into a pager. It then reads the
 * info and title lines through seen, or tells the page shown by its pixel colour through shown.
 * delete and tap end by running the main looper, and swipe waits for the list to stop, so
 * assertions see the finished state.
 */
package com.dorritor.shoot.ui.bigimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.ui.albums.AlbumResultActivity;
import com.dorritor.shoot.ui.albums.FolderPictureActivity;
import com.dorritor.shoot.ui.bigimage.folder.NFolderBigImgActivity;
import com.dorritor.shoot.ui.bigimage.normal.CommonBigImgActivity;
import com.dorritor.shoot.ui.edits.EditShootActivity;
import com.dorritor.shoot.ui.mainac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/* Local pictures (real PNG files) in the pagers and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class BigImgTest {

    @Before
    public void reset() {
        Kit.reset();
    }

    /* The folder pager from the folder grid, then the all-pictures pager from the main grid. */
    @Test
    public void pagersPageTickDeleteAndAnswerTheirGrid() throws Exception {
        // The same steps run twice: k 0 starts from the folder grid for cam, k 1 from the main
        // grid. seed clears both tables each round.
        for (int k = 0; k < 2; k++) {
            List<File> f = seed(3, false);
            Activity grid = (k == 0 ? Robolectric.buildActivity(FolderPictureActivity.class, new Intent().putExtra("title", "cam"))
                    : Robolectric.buildActivity(MainActivity.class)).setup().get();
            RecyclerView gv = grid.findViewById(R.id.recycler_view);
            // Four children: one day header and the three pictures, whose times are only seconds
            // apart.
            assertTrue(Kit.until(() -> gv.getChildCount() == 4));
            shadowOf(grid).clearNextStartedActivities();
            // Child 2 is the second picture, f(1), so the pager opens on it.
            gv.getChildAt(2).performClick();
            Intent next = shadowOf(grid).getNextStartedActivity();
            FragmentActivity pager = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(FragmentActivity.class), next).setup().get();
            RecyclerView rv = pager.findViewById(R.id.recycler_view);
            assertTrue(Kit.until(() -> seen(pager).equals(line(f, 1))));
            swipe(rv, 1);
            assertEquals(line(f, 2), seen(pager));
            // Moving back with Kit.drag instead of swipe must also land on f(1).
            Kit.drag(rv, -1);
            assertEquals(line(f, 1), seen(pager));
            swipe(rv, -1);
            // A second back swipe on the first page stays on f(0).
            swipe(rv, -1);
            assertEquals(line(f, 0), seen(pager));
            // The tick toggles: on adds 已选1张 to the title, off clears it, and the third tap leaves
            // f(0) ticked.
            tap(pager, R.id.menu_check_mixed);
            assertEquals(line(f, 0) + "已选1张", seen(pager));
            tap(pager, R.id.menu_check_mixed);
            assertEquals(line(f, 0), seen(pager));
            tap(pager, R.id.menu_check_mixed);
            swipe(rv, 1);
            // Deletes f(1). The grid loses a child, the file leaves the disk and two picture rows
            // remain. The pager moves on to f(2), and the selection of f(0) survives.
            delete(pager);
            assertTrue(Kit.until(() -> gv.getChildCount() == 3));
            assertFalse(f.get(1).exists());
            assertEquals(2, NativeDaoUtils.getInstance().getNativePicCount());
            assertEquals(line(f, 2) + "已选1张", seen(pager));
            tap(pager, R.id.enter_tv);
            // enter_tv answers with result code 1002.
            assertEquals(1002, shadowOf(pager).getResultCode());
            shadowOf(grid).receiveResult(next, 1002, null);
            // Given that result, the folder grid ticks f(0) at child 1 and leaves f(2), now child
            // 2, unticked, while the main grid starts AlbumResultActivity.
            if (k == 0) {
                assertTrue(Kit.until(() -> ((CheckBox) gv.getChildAt(1).findViewById(R.id.check_cb)).isChecked()));
                assertFalse(((CheckBox) gv.getChildAt(2).findViewById(R.id.check_cb)).isChecked());
            } else {
                assertEquals(AlbumResultActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /* Deleting the one picture left closes the pager and keeps no stale selection. */
    @Test
    public void deletingTheLastPictureLeftClosesThePagerAndClearsTheSelection() throws Exception {
        List<File> f = seed(1, true);
        FragmentActivity pager = Robolectric.buildActivity(NFolderBigImgActivity.class, new Intent().putExtra("flag", "cam")).setup().get();
        assertTrue(Kit.until(() -> seen(pager).equals(line(f, 0) + "已选1张")));
        delete(pager);
        // Deleting the only picture finishes the pager and leaves both tables empty, the selection
        // included.
        assertTrue(pager.isFinishing());
        assertFalse(f.get(0).exists());
        assertEquals(0, NativeDaoUtils.getInstance().getNativePicCount());
        assertEquals(0, NCheckDaoUtils.getInstance().getNCheckPicList().size());
    }

    /* A deleted picture shifts the folder down: the next page starts one earlier and skips none. */
    @Test
    public void afterADeleteTheNextFolderPageStartsOneEarlier() throws Exception {
        List<NativeInfo> rows = new ArrayList<>();
        // 202 rows, newest first, one second apart; the first page holds 200.
        for (int i = 0; i < 202; i++) {
            NativeInfo r = new NativeInfo();
            r.setNativeId(i + 1);
            r.setNative(true);
            r.setName("/sd/cam/" + i + ".jpg");
            r.setDirname("cam");
            r.setImagetime(1700000000L - i);
            rows.add(r);
        }
        NativeDaoUtils.getInstance().saveNativeData(rows);
        NFolderBigImgActivity pager = Robolectric.buildActivity(NFolderBigImgActivity.class, new Intent().putExtra("flag", "cam")).setup().get();
        RecyclerView rv = pager.findViewById(R.id.recycler_view);
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 200));
        // After the delete, 199 items remain out of 201 rows. The next page must start at offset
        // 199, returning the last two rows for 201 items; offset 200 would return one row and skip
        // the row at 199.
        delete(pager);
        pager.loadMore();
        assertTrue(Kit.until(() -> rv.getAdapter().getItemCount() == 201));
    }

    /* The editor's second picture tapped: the viewer shows it, then the others in order. */
    @Test
    public void viewerShowsThePathsFromTheTappedOneAndTapTogglesTheTitle() throws Exception {
        seed(3, true);
        EditShootActivity edit = Robolectric.buildActivity(EditShootActivity.class).setup().get();
        RecyclerView ev = edit.findViewById(R.id.recycler_view);
        edit.findViewById(R.id.next_iv).performClick();
        Kit.until(() -> ev.getLayoutManager().findViewByPosition(1) == ev.getChildAt(0));
        ev.getChildAt(0).performClick();
        CommonBigImgActivity big = Robolectric.buildActivity(CommonBigImgActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView rv = big.findViewById(R.id.recycler_view);
        // shown gives the seed index by colour, so 1 means f(1), the tapped one.
        assertTrue(Kit.until(() -> shown(rv) == 1));
        swipe(rv, 1);
        assertTrue(Kit.until(() -> shown(rv) == 2));
        swipe(rv, -1);
        swipe(rv, -1);
        assertTrue(Kit.until(() -> shown(rv) == 0));
        // Each tap on the image toggles the navigation bar, which starts hidden.
        for (int v : new int[]{View.GONE, View.VISIBLE, View.GONE}) {
            assertEquals(v, big.findViewById(R.id.navigation_view).getVisibility());
            rv.getChildAt(0).findViewById(R.id.niv).performClick();
        }
    }

    /* Rows as the scan stores them, only: n in "cam", newest first; i is id i+1, (i+2)*(i+3) px, colour 0x102030*(i+1). */
    static List<File> seed(int n, boolean selected) throws Exception {
        // Clears the selection and the picture rows so the tables hold only these n rows.
        NCheckDaoUtils.getInstance().delCheckAllList();
        NativeDaoUtils.getInstance().delNativeAll();
        List<File> files = new ArrayList<>();
        List<NativeInfo> rows = new ArrayList<>();
        File d = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cam");
        d.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(d, "IMG_" + i + ".png");
            BufferedImage b = new BufferedImage(i + 2, i + 3, BufferedImage.TYPE_INT_RGB);
            // Fills every pixel: x runs over w*h, with column x % w and row x / w. For i = 1 that
            // is a 3 by 4 image in colour 0x204060.
            for (int x = 0; x < (i + 2) * (i + 3); x++) b.setRGB(x % (i + 2), x / (i + 2), 0x102030 * (i + 1));
            ImageIO.write(b, "png", f);
            NativeInfo r = new NativeInfo();
            r.setNativeId(i + 1);
            r.setNative(true);
            r.setName(f.getPath());
            r.setDirname("cam");
            r.setImagetime(1700000000L - i);
            r.setFilesize(f.length());
            r.setWidth(i + 2);
            r.setHeight(i + 3);
            rows.add(r);
            files.add(f);
        }
        NativeDaoUtils.getInstance().saveNativeData(rows);
        // When selected is true, every picture row is copied into the selection table.
        if (selected) NCheckDaoUtils.getInstance().saveNCheckImgList(NativeDaoUtils.getInstance().getNativePictureList());
        return files;
    }

    /* The line for picture i: width*height and file size. */
    static String line(List<File> f, int i) {
        // For i = 0 this gives "2*3", two spaces, the PNG's byte length and B.
        return (i + 2) + "*" + (i + 3) + "  " + f.get(i).length() + "B";
    }

    /* The pager's menu line, then its title. */
    static String seen(Activity a) {
        // The "" + prefix turns the two CharSequences into one String. With nothing selected the
        // title part is empty, as the asserts show.
        return "" + ((TextView) a.findViewById(R.id.info_tv)).getText() + ((TextView) a.findViewById(R.id.title_center_tv)).getText();
    }

    /* The seeded picture the first page shows, told by its colour. */
    static int shown(RecyclerView rv) {
        Object d = ((ImageView) rv.getChildAt(0).findViewById(R.id.niv)).getDrawable();
        // Masks off alpha and divides by the base colour: 0x306090 / 0x102030 is 3, minus 1 gives
        // picture 2. A drawable that is not a BitmapDrawable gives -1.
        return d instanceof BitmapDrawable ? (((BitmapDrawable) d).getBitmap().getPixel(0, 0) & 0xffffff) / 0x102030 - 1 : -1;
    }

    /**
     * Confirms in the dialog tagged common_dialog, then runs the main looper so the deletion's
     * posted work is done.
     */
    static void delete(FragmentActivity a) {
        tap(a, R.id.menu_del_iv);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("common_dialog")).getDialog().findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /* A swipe's end: dragged a little, let go with speed. */
    static void swipe(RecyclerView rv, int dir) throws InterruptedException {
        // Scrolls 40 px in the given direction, then flings at 4000 px/s and waits until the list
        // is idle. dir 1 moves forward and -1 moves back.
        rv.scrollBy(dir * 40, 0);
        rv.fling(dir * 4000, 0);
        Kit.until(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }
}
