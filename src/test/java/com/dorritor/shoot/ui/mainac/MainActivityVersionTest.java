/*
 * Checks the update prompt MainActivity shows for the server's newest version. An optional update
 * shows its description and a cancel button and closes on back. A required update hides cancel and
 * stays open after back and an outside touch. Its confirm button starts an activity whose data is
 * the download URL.
 */
package com.dorritor.shoot.ui.mainac;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVersionTest {

    @Test
    public void newerVersionPromptsAndRequiredOneCannotBeDismissed() throws Exception {
        Kit.reset();
        StandInServer server = Kit.login();
        String url = "http://127.0.0.1:8086/app.apk";
        // The server returns this entry only when 100 is greater than the version number the app
        // posts.
        server.setNewestVersion(100, "修复若干问题", false, url);
        Dialog dialog = prompt();
        assertEquals("修复若干问题", Kit.text(dialog.getWindow().getDecorView(), R.id.detail_tv));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        server.setNewestVersion(101, "必须更新", true, url);
        dialog = prompt();
        // Cleared once the prompt is already showing. A version of 0 is not greater than the
        // version the app posts, so the server now answers null.
        server.setNewestVersion(0, "", false, "");
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        dialog.onBackPressed();
        // ACTION_OUTSIDE at (-10, -10) imitates a tap outside the dialog window.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        Kit.settle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.enter_tv).performClick();
        assertEquals(url, shadowOf(dialog.getOwnerActivity()).getNextStartedActivity().getDataString());
    }

    private static Dialog prompt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Kit.settle();
        // Finds the prompt by its fragment tag updateprompt. A missing prompt ends in a
        // NullPointerException here rather than a failed assertion.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateprompt")).getDialog();
    }
}
