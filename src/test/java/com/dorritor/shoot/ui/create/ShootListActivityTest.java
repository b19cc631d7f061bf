package com.dorritor.shoot.ui.create;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShootListActivityTest {

    @Test
    public void pagesRefreshesPromptsThreeTimesOnHuaweiAndOpensShoot() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        Kit.login();
        CreateShootRequest create = new CreateShootRequest();
        for (int i = 1; i <= 12; i++) {
            create.setAttachNumber(i);
            create.executePost();
            Kit.settle();
        }
        ShootListActivity list = null;
        for (int i = 0; i < 4; i++) {
            list = Robolectric.buildActivity(ShootListActivity.class).setup().get();
            Kit.settle();
            assertEquals(i < 3, list.getSupportFragmentManager().findFragmentByTag("common_dialog") != null);
        }
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        Kit.settle();
        assertEquals(12, rv.getAdapter().getItemCount());

        create.setAttachNumber(13);
        create.executePost();
        Kit.settle();
        EventUtils.getInstances().sendEvent(100001);
        Kit.settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        Kit.settle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("照片：13", ((TextView) row.itemView.findViewById(R.id.num_tv)).getText().toString());
        row.itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditShootActivity.class.getName(), next.getComponent().getClassName());
    }
}
