package com.dorritor.shoot.ui.albums;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.dao.utils.UploadDaoUtils;
import com.dorritor.shoot.ui.create.ShootListActivity;
import com.dorritor.shoot.ui.edits.EditShootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateShootUploadTest {

    @Test
    public void chosenPicturesCreateShootAndUploadWhileListShowsRemaining() throws Exception {
        Kit.login();
        Kit.pictures(3);
        ShootListActivity list = Robolectric.buildActivity(ShootListActivity.class).setup().get();
        Activity folder = Robolectric.buildActivity(FolderPictureActivity.class, new Intent().putExtra("title", "Camera")).setup().get();
        Kit.settle();
        RecyclerView grid = folder.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 1; i <= 2; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_cb).performClick();
            Kit.settle();
        }
        folder.findViewById(R.id.title_right_tv).performClick();
        Activity result = Robolectric.buildActivity(AlbumResultActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        Kit.settle();

        assertEquals(0, UploadDaoUtils.getInstance().getUploadImgListSize());
        for (NativeInfo info : NativeDaoUtils.getInstance().getNativeList()) {
            assertEquals(info.getNativeId() < 3, info.isCloudFlag());
        }
        assertEquals(View.GONE, list.findViewById(R.id.cloud_layout).getVisibility());
        assertEquals("正在上传,剩余1张照片...", ((TextView) list.findViewById(R.id.cloud_stv)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals("照片：2", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num_tv)).getText().toString());

        Intent next = shadowOf(result).getNextStartedActivity();
        EditShootActivity edit = Robolectric.buildActivity(EditShootActivity.class, next).setup().get();
        Kit.settle();
        assertEquals("2", ((TextView) edit.findViewById(R.id.num_tv)).getText().toString());
        ((RecyclerView) edit.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        List<String> shown = shadowOf(edit).getNextStartedActivity().getStringArrayListExtra("lists");
        assertEquals(2, shown.size());
        assertTrue(shown.get(1).startsWith("http://127.0.0.1:8086/photos/"));
    }
}
