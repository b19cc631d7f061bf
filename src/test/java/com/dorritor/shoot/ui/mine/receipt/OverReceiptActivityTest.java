package com.dorritor.shoot.ui.mine.receipt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.standin.StandInServer;
import com.dorritor.shoot.ui.albums.AlbumResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OverReceiptActivityTest {

    @Test
    public void paidPhotosGroupedByDayAndPagedByLastAttid() throws Exception {
        StandInServer server = Kit.login();
        NCheckDaoUtils.getInstance().saveNCheckImgList(Kit.pictures(22));
        Robolectric.buildActivity(AlbumResultActivity.class).setup();
        Kit.settle();
        for (NativeInfo info : NativeDaoUtils.getInstance().getNativeList()) {
            if (info.getNativeId() > 1) server.markPaid(info.getAttid());
        }
        OverReceiptActivity activity = Robolectric.buildActivity(OverReceiptActivity.class).setup().get();
        Kit.settle();
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        assertEquals(21, rv.getAdapter().getItemCount());
        TextView date = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date_tv);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.getText().toString());
        rv.scrollBy(0, 100000);
        Kit.settle();
        assertEquals(22, rv.getAdapter().getItemCount());
    }
}
