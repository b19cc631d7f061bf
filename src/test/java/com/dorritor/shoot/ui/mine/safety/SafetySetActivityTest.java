/*
 * Checks SafetySetActivity for a logged-in user whose stored JSON holds a phone and a WeChat auth
 * id. The phone is shown masked and the WeChat line reads as bound. Logout clears the DAO session
 * and the stored login, user and token, and starts SplashActivity with flag -101 in a new, cleared
 * task. It also kills the process and calls System.exit. A temporary SecurityManager turns that
 * exit into an exception the test can catch.
 */
package com.dorritor.shoot.ui.mine.safety;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafetySetActivityTest {

    @Test
    public void showsMaskedPhoneAndWxStateAndLogoutRestartsFromSplash() {
        Kit.reset();
        LoadStore.getInstances().setLogin(true);
        // The user is stored as raw JSON, so the screen reads its phone and wxauthid without any
        // server call.
        LoadStore.getInstances().setUserValue("{\"token\":\"t9\",\"phone\":\"13812345678\",\"wxauthid\":\"wx7\"}");
        SafetySetActivity a = Robolectric.setupActivity(SafetySetActivity.class);
        assertEquals("138****5678", ((TextView) a.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("你已使用微信登陆始记", ((TextView) a.findViewById(R.id.control)).getText().toString());

        boolean exited = false;
        // checkPermission is emptied so that installing this manager and other permission checks
        // still pass. Only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing instead of exiting keeps the test JVM alive and lets the catch record
                // that exit was requested.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.findViewById(R.id.exit_tv).performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Removed in finally, so later tests run without it even when the click throws
            // something other than SecurityException.
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        // Code after an exit call never runs here, so these checks prove the clean-up and the
        // splash launch happened before exit was called.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(GenDaoManager.getInstances().getDaoSession());
        assertFalse(LoadStore.getInstances().isLogin());
        assertEquals("", LoadStore.getInstances().getUserValue());
        assertEquals("", LoadStore.getInstances().getTokenValue());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-101, next.getIntExtra("flag", 0));
        // Exact equality also checks that no other flag is set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
