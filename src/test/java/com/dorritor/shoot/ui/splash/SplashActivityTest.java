/*
 * Checks the route for a user who is not logged in. SplashActivity opens LoginActivity, whose
 * agreement box starts unticked. Tapping WeChat login then only toasts that the agreement has not
 * been read, and tapping the box ticks it.
 */
package com.dorritor.shoot.ui.splash;

import android.content.Intent;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ui.login.LoginActivity;
import com.frame.library.widget.mixed.MixedTextDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startWithoutLoginOpensLoginWhichNeedsTheAgreement() {
        Kit.reset();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric does not launch the started intent, so LoginActivity is built from it by
        // hand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        MixedTextDrawView agree = login.findViewById(R.id.mixed_agree);
        assertFalse(agree.isChecked());
        login.findViewById(R.id.wx_login_layout).performClick();
        // Runs the queued main-looper tasks so that the toast from the click exists before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("您未阅读并同意用户协议，无法登录！！", ShadowToast.getTextOfLatestToast());

        agree.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(agree.isChecked());
    }
}
