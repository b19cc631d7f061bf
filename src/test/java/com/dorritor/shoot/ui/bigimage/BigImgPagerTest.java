package com.dorritor.shoot.ui.bigimage;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.ui.albums.AlbumResultActivity;
import com.dorritor.shoot.ui.albums.FolderPictureActivity;
import com.dorritor.shoot.ui.mainac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BigImgPagerTest {

    /* The folder pager from the folder grid, then the all-pictures pager from the main grid. */
    @Test
    public void pagersPageTickDeleteAndAnswerTheirGrid() throws Exception {
        Pics.reset();
        for (int k = 0; k < 2; k++) {
            NCheckDaoUtils.getInstance().delCheckAllList();
            NativeDaoUtils.getInstance().delNativeAll();
            List<File> f = Pics.seed("cam", 3);
            Activity grid = (k == 0 ? Robolectric.buildActivity(FolderPictureActivity.class, new Intent().putExtra("title", "cam"))
                    : Robolectric.buildActivity(MainActivity.class)).setup().get();
            RecyclerView gv = grid.findViewById(R.id.recycler_view);
            assertTrue(Pics.until(() -> gv.getChildCount() == 4));
            shadowOf(grid).clearNextStartedActivities();
            gv.getChildAt(2).performClick();
            Intent next = shadowOf(grid).getNextStartedActivity();
            FragmentActivity pager = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(FragmentActivity.class), next).setup().get();
            RecyclerView rv = pager.findViewById(R.id.recycler_view);
            TextView info = pager.findViewById(R.id.info_tv);
            TextView title = pager.findViewById(R.id.title_center_tv);
            assertTrue(Pics.until(() -> line(f, 1).equals("" + info.getText())));
            swipe(rv, 1);
            assertEquals(line(f, 2), "" + info.getText());
            swipe(rv, -1);
            swipe(rv, -1);
            assertEquals(line(f, 0), "" + info.getText());
            tap(pager, R.id.menu_check_mixed);
            assertEquals("已选1张", "" + title.getText());
            tap(pager, R.id.menu_check_mixed);
            assertEquals("", "" + title.getText());
            tap(pager, R.id.menu_check_mixed);
            swipe(rv, 1);
            tap(pager, R.id.menu_del_iv);
            ((DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("common_dialog"))
                    .getDialog().findViewById(R.id.enter_tv).performClick();
            assertTrue(Pics.until(() -> gv.getChildCount() == 3));
            assertFalse(f.get(1).exists());
            assertEquals(2, NativeDaoUtils.getInstance().getNativePicCount());
            assertEquals(line(f, 2), "" + info.getText());
            assertEquals("已选1张", "" + title.getText());
            tap(pager, R.id.enter_tv);
            assertEquals(1002, shadowOf(pager).getResultCode());
            shadowOf(grid).receiveResult(next, 1002, null);
            if (k == 0) {
                assertTrue(Pics.until(() -> ((CheckBox) gv.getChildAt(1).findViewById(R.id.check_cb)).isChecked()));
                assertFalse(((CheckBox) gv.getChildAt(2).findViewById(R.id.check_cb)).isChecked());
            } else {
                assertEquals(AlbumResultActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /* The menu's line for picture i: width*height and file size. */
    private static String line(List<File> f, int i) {
        return (i + 2) + "*" + (i + 3) + "  " + f.get(i).length() + "B";
    }

    /* A swipe's end: dragged a little, let go with speed. */
    private static void swipe(RecyclerView rv, int dir) throws InterruptedException {
        rv.scrollBy(dir * 40, 0);
        rv.fling(dir * 4000, 0);
        Pics.until(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }
}
