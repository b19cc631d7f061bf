package com.dorritor.shoot.ui.edits;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.https.create.CreateShootRequest;
import com.dorritor.shoot.ui.create.ShootListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditShootActivityTest {

    @Test
    public void showsShootAndModifiesPrice() throws Exception {
        Kit.login();
        CreateShootRequest create = new CreateShootRequest();
        create.setAttachNumber(3);
        create.executePost();
        Kit.settle();
        ShootListActivity list = Robolectric.buildActivity(ShootListActivity.class).setup().get();
        Kit.settle();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditShootActivity edit = Robolectric.buildActivity(EditShootActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ImageView qr = edit.findViewById(R.id.qn_code_iv);
        Kit.until(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() == 500);
        assertEquals("3", text(edit, R.id.num_tv));
        assertEquals("0.0", text(edit, R.id.price_tv));
        assertEquals(500, qr.getDrawable().getIntrinsicWidth());

        edit.findViewById(R.id.price_iv).performClick();
        Kit.settle();
        View dialog = edit.getSupportFragmentManager().findFragmentByTag("modify_price").getView();
        dialog.findViewById(R.id.enter_tv).performClick();
        Kit.settle();
        assertEquals("请输入修改的价格！！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt)).setText("12.5");
        dialog.findViewById(R.id.enter_tv).performClick();
        Kit.settle();
        assertEquals("修改成功！！", ShadowToast.getTextOfLatestToast());
        assertEquals("12.50", text(edit, R.id.price_tv));
        assertEquals("￥12.5", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.price_tv));

        edit.findViewById(R.id.price_iv).performClick();
        Kit.settle();
        dialog = edit.getSupportFragmentManager().findFragmentByTag("modify_price").getView();
        assertEquals("12.50", text(dialog, R.id.mixed_price_one));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mixed_price_one).getVisibility());
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
