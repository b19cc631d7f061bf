/*
 * Tests the shoot list and the editor opened from it, on shoots posted through CreateShootRequest
 * after Kit.login. The list pages ten at a time and reloads from its first page on event 100001.
 * On a HUAWEI brand it shows the prompt dialog on the first three openings only. The editor shows
 * the shoot and changes its price through the modify_price dialog, and the list row follows.
 */
package com.dorritor.shoot.ui.create;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.https.create.CreateShootRequest;
import com.dorritor.shoot.ui.edits.EditShootActivity;
import com.frame.library.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShootListActivityTest {

    @Test
    public void pagesRefreshesPromptsThreeTimesOnHuaweiAndOpensShoot() throws Exception {
        Kit.reset();
        // Build.BRAND is static final, so it is set through ReflectionHelpers before any activity
        // reads it.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        Kit.login();
        for (int i = 1; i <= 12; i++) shoot(i);
        ShootListActivity list = null;
        // Opens the list four times: common_dialog appears on openings 0 to 2 but not on the
        // fourth, and list keeps the last one.
        for (int i = 0; i < 4; i++) {
            list = Robolectric.buildActivity(ShootListActivity.class).setup().get();
            Kit.settle();
            assertEquals(i < 3, list.getSupportFragmentManager().findFragmentByTag("common_dialog") != null);
        }
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // With 12 shoots, the first page holds 10, and scrolling far past the end loads the last
        // 2.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        Kit.settle();
        assertEquals(12, rv.getAdapter().getItemCount());

        shoot(13);
        EventUtils.getInstances().sendEvent(100001);
        Kit.settle();
        // Event 100001 reloads from the first page, so the count drops back to 10 although 13
        // shoots exist.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        Kit.settle();
        // Row 0 is the shoot made by shoot(13), the newest one.
        assertEquals("照片：13", Kit.text(Kit.row(rv, 0), R.id.num_tv));
        Kit.row(rv, 0).performClick();
        assertEquals(EditShootActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editShowsShootAndModifiesPrice() throws Exception {
        Kit.reset();
        Kit.login();
        shoot(3);
        ShootListActivity list = Robolectric.buildActivity(ShootListActivity.class).setup().get();
        Kit.settle();
        View rv = list.findViewById(R.id.recycler_view);
        Kit.row(rv, 0).performClick();
        EditShootActivity edit = Robolectric.buildActivity(EditShootActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View screen = edit.getWindow().getDecorView();
        ImageView qr = edit.findViewById(R.id.qn_code_iv);
        // Waits for the QR drawable to load at 500 px width.
        assertTrue(Kit.until(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() == 500));
        assertEquals("3", Kit.text(screen, R.id.num_tv));

        View dialog = priceDialog(edit);
        dialog.findViewById(R.id.enter_tv).performClick();
        Kit.settle();
        // Confirming with an empty field only shows a toast.
        assertEquals("请输入修改的价格！！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt)).setText("12.5");
        dialog.findViewById(R.id.enter_tv).performClick();
        Kit.settle();
        assertEquals("修改成功！！", ShadowToast.getTextOfLatestToast());
        // The price 12.5 shows as 12.50 in the editor and as ￥12.5 in the list row.
        assertEquals("12.50", Kit.text(screen, R.id.price_tv));
        assertEquals("￥12.5", Kit.text(Kit.row(rv, 0), R.id.price_tv));
        dialog = priceDialog(edit);
        // When reopened, the dialog shows the current price in mixed_price_one.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mixed_price_one).getVisibility());
        assertEquals("12.50", Kit.text(dialog, R.id.mixed_price_one));
    }

    private static void shoot(int photos) throws Exception {
        CreateShootRequest create = new CreateShootRequest();
        create.setAttachNumber(photos);
        // Posts a shoot with photos attachments and settles, so it is stored before the next step.
        create.executePost();
        Kit.settle();
    }

    private static View priceDialog(EditShootActivity edit) throws Exception {
        edit.findViewById(R.id.price_iv).performClick();
        Kit.settle();
        return edit.getSupportFragmentManager().findFragmentByTag("modify_price").getView();
    }
}
