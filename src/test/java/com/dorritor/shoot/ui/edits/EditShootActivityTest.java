/*
 * Walks the shoot editor for id 7 over three selected pictures: paging with the previous and next
 * buttons and a drag, the remark dialog, the screenshot button and the price prompt. Destroying
 * the activity empties the selection table. A second opening then hides the prompt shown the first
 * time.
 */
package com.dorritor.shoot.ui.edits;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditShootActivityTest {

    /**
     * Runs posted main-thread work so toasts and list moves are done before the caller asserts.
     */
    private static void tap(EditShootActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chosenPicturesPageRemarkScreenshotAndPriceHintOnce() throws Exception {
        Kit.reset();
        List<ImgInfo> picks = new ArrayList<>();
        // Three selected local paths, /sd/p0.jpg to /sd/p2.jpg, saved in that order.
        for (int i = 0; i < 3; i++) {
            ImgInfo p = new ImgInfo();
            p.setNative(true);
            p.setName("/sd/p" + i + ".jpg");
            picks.add(p);
        }
        NCheckDaoUtils.getInstance().saveNCheckImgList(picks);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditShootActivity.class).putExtra("id", 7);
        ActivityController<EditShootActivity> c = Robolectric.buildActivity(EditShootActivity.class, intent).setup();
        EditShootActivity a = c.get();
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // Waits for the first load to end; the wait's result is not asserted, but the counts below
        // are.
        Kit.until(() -> !refresh.isRefreshing());
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Items keep the saved order, so item 2 is /sd/p2.jpg.
        assertEquals("/sd/p2.jpg", ((ListEditShootAdapter) rv.getAdapter()).getItem(2).getImagePath());
        assertEquals(View.VISIBLE, a.findViewById(R.id.price_prompt_iv).getVisibility());

        // Previous on the first picture only shows a toast. Next twice reaches position 2, and
        // next once more shows a toast.
        tap(a, R.id.befor_iv);
        assertEquals("已是第一张", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.next_iv);
        tap(a, R.id.next_iv);
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        tap(a, R.id.next_iv);
        assertEquals("已是最后一张", ShadowToast.getTextOfLatestToast());
        // Drags back to position 1, so one tap on previous reaches 0.
        Kit.drag(rv, -1);
        tap(a, R.id.befor_iv);
        assertEquals(0, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());

        tap(a, R.id.title_right_iv);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EditRemarkDialog");
        ((EditText) d.getView().findViewById(R.id.edt)).setText(" sunset set ");
        // The remark is trimmed at both ends but keeps its inner space, and confirming closes the
        // dialog.
        d.getView().findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sunset set", ((TextView) a.findViewById(R.id.remark_tv)).getText().toString());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("EditRemarkDialog"));

        tap(a, R.id.title_right_iv2);
        assertEquals("截屏保存成功！！", ShadowToast.getTextOfLatestToast());
        // The screenshot folder must hold exactly one file, named IMG_ followed by digits and
        // .jpg.
        String[] shots = new File(FileUtils.getScreenShot()).list();
        assertEquals(1, shots.length);
        assertTrue(shots[0].matches("IMG_\\d+\\.jpg"));

        // Pausing, stopping and destroying the activity clears the selection table.
        c.pause().stop().destroy();
        assertTrue(NCheckDaoUtils.getInstance().getNCheckPicList().isEmpty());
        a = Robolectric.buildActivity(EditShootActivity.class, intent).setup().get();
        // The same intent again: the price prompt stays hidden on this second opening.
        assertEquals(View.GONE, a.findViewById(R.id.price_prompt_iv).getVisibility());
    }
}
