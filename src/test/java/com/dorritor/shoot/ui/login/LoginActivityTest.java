/*
 * Checks the WeChat login button on LoginActivity. Before the WeChat package is installed, the
 * button only toasts that WeChat is missing. Once WeChat is installed and the auth reply arrives
 * for a unionid that has no phone yet, LoginActivity starts PhoneVerifyActivity.
 */
package com.dorritor.shoot.ui.login;

import android.content.Intent;
import android.view.View;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void weChatLoginOfANewUserAsksForThePhone() throws Exception {
        Kit.reset();
        LoginActivity login = Wx.loginScreen().get();
        View button = login.findViewById(R.id.wx_login_layout);
        button.performClick();
        // Runs the queued main-looper tasks so that the toast posted by the click exists before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("未安装微信！！", ShadowToast.getTextOfLatestToast());

        Wx.install();
        button.performClick();
        // The server creates a fresh user for this unionid with no phone, so the login reply
        // reports isbind 0.
        Wx.agree("union-new");
        // Polls because the auth code is exchanged and the user logs in off the test thread.
        Intent next = Wx.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(PhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
    }
}
