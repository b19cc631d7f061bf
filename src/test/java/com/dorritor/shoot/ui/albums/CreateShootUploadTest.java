/*
 * Runs the shoot flow end to end against the local server. It picks pictures in a folder, then
 * creates and uploads a shoot while another screen watches progress. Finally it pages through paid
 * photos grouped by day.
 */
package com.dorritor.shoot.ui.albums;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.*;
import com.dorritor.shoot.standin.StandInServer;
import com.dorritor.shoot.ui.create.ShootListActivity;
import com.dorritor.shoot.ui.edits.EditShootActivity;
import com.dorritor.shoot.ui.mine.receipt.OverReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateShootUploadTest {

    @Test
    public void chosenPicturesCreateShootAndUploadWhileListShowsRemaining() throws Exception {
        Kit.reset();
        Kit.login();
        Kit.pictures(3);
        // This activity is built first so its view is live and can be read after the upload
        // finishes.
        View list = Robolectric.buildActivity(ShootListActivity.class).setup().get().getWindow().getDecorView();
        // The "title" extra names the folder that Kit.pictures filled.
        Activity folder = Robolectric.buildActivity(FolderPictureActivity.class, new Intent().putExtra("title", "Camera")).setup().get();
        Kit.settle();
        View grid = folder.findViewById(R.id.recycler_view);
        // a pick saved for the preview, then dropped, is not kept
        check(grid, 1);
        Kit.row(grid, 1).performClick();
        // This consumes the preview start, so the later getNextStartedActivity sees the screen
        // opened by the confirm button.
        shadowOf(folder).getNextStartedActivity();
        check(grid, 1);
        folder.findViewById(R.id.title_right_tv).performClick();
        Kit.settle();
        assertEquals("请选择照片！！", ShadowToast.getTextOfLatestToast());
        assertTrue(NCheckDaoUtils.getInstance().getNCheckPicList().isEmpty());

        check(grid, 1);
        // Row 0 is the date row; rows 1 and 2 hold native ids 1 and 2, the newest pictures, hence
        // the cloud flag check on ids below 3.
        check(grid, 2);
        folder.findViewById(R.id.title_right_tv).performClick();
        Activity result = Robolectric.buildActivity(AlbumResultActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        Kit.settle();
        assertEquals(0, UploadDaoUtils.getInstance().getUploadImgListSize());
        for (NativeInfo info : NativeDaoUtils.getInstance().getNativeList()) {
            assertEquals(info.getNativeId() < 3, info.isCloudFlag());
        }
        // Once the queue is empty the progress layout is hidden, while its text still holds the
        // last count shown.
        assertEquals(View.GONE, list.findViewById(R.id.cloud_layout).getVisibility());
        assertEquals("正在上传,剩余1张照片...", Kit.text(list, R.id.cloud_stv));
        assertEquals("照片：2", Kit.text(Kit.row(list.findViewById(R.id.recycler_view), 0), R.id.num_tv));

        EditShootActivity edit = Robolectric.buildActivity(EditShootActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        Kit.settle();
        assertEquals("2", Kit.text(edit.getWindow().getDecorView(), R.id.num_tv));
        Kit.row(edit.findViewById(R.id.recycler_view), 0).performClick();
        List<String> shown = shadowOf(edit).getNextStartedActivity().getStringArrayListExtra("lists");
        assertEquals(2, shown.size());
        // The second path points at the server's photo store, so the edit screen shows uploaded
        // copies.
        assertTrue(shown.get(1).startsWith("http://127.0.0.1:8086/photos/"));
    }

    @Test
    public void paidPhotosShowGroupedByDayAndPageAfterLastAttid() throws Exception {
        Kit.reset();
        StandInServer server = Kit.login();
        Kit.pictures(22);
        // All 22 pictures are marked chosen, so AlbumResultActivity uploads them; each resulting
        // attid is then marked paid on the server.
        NCheckDaoUtils.getInstance().saveNCheckImgList(NativeDaoUtils.getInstance().getNativePictureList());
        Robolectric.buildActivity(AlbumResultActivity.class).setup();
        Kit.settle();
        for (NativeInfo info : NativeDaoUtils.getInstance().getNativeList()) server.markPaid(info.getAttid());
        RecyclerView rv = Robolectric.buildActivity(OverReceiptActivity.class).setup().get().findViewById(R.id.recycler_view);
        Kit.settle();
        // The 21 rows read as one date row and 20 photos; scrolling to the end loads the other 2
        // into the same day, giving 23.
        assertEquals(21, rv.getAdapter().getItemCount());
        // Pictures are stamped seconds before now, so their day is today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Kit.text(Kit.row(rv, 0), R.id.date_tv));
        rv.scrollBy(0, 100000);
        Kit.settle();
        assertEquals(23, rv.getAdapter().getItemCount());
    }

    private static void check(View grid, int position) throws Exception {
        // Settling after each tick lets pool and looper work finish before the next step.
        Kit.row(grid, position).findViewById(R.id.check_cb).performClick();
        Kit.settle();
    }
}
