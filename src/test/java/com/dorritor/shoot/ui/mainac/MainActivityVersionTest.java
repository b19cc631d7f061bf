package com.dorritor.shoot.ui.mainac;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVersionTest {

    @Test
    public void newerVersionPromptsAndRequiredOneCannotBeDismissed() throws Exception {
        StandInServer server = Kit.login();
        server.setNewestVersion(100, "修复若干问题", false, "http://127.0.0.1:8086/app.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Kit.settle();
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateprompt");
        assertEquals("修复若干问题", ((TextView) prompt.getDialog().findViewById(R.id.detail_tv)).getText().toString());
        assertEquals(View.VISIBLE, prompt.getDialog().findViewById(R.id.cancel_tv).getVisibility());
        prompt.getDialog().onBackPressed();
        Kit.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("updateprompt"));

        server.setNewestVersion(101, "必须更新", true, "http://127.0.0.1:8086/app.apk");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Kit.settle();
        server.setNewestVersion(0, "", false, "");
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateprompt")).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        Kit.settle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.enter_tv).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8086/app.apk", view.getDataString());
    }
}
