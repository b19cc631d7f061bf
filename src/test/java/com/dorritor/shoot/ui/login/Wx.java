/*
 * Drives a WeChat login under Robolectric. loginScreen ticks the agreement, and install makes the
 * WeChat package visible and grants the phone-state permission. agree consumes the auth request
 * the app sent to WeChat. It answers by launching the app's WXEntryActivity with a SendAuth
 * response whose code is registered on the shared SERVER. await polls for the asynchronous result.
 * login runs these in that order and returns whatever LoginActivity starts next.
 */
package com.dorritor.shoot.ui.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.standin.StandInServer;
import com.dorritor.shoot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Test steps: the WeChat app on the phone, logging in through it, waiting for the app's requests. */
class Wx {

    /**
     * start hands back the instance already running in this sandbox, so every test here sees the
     * same users, codes and tokens.
     */
    static final StandInServer SERVER = StandInServer.start();

    /* LoginActivity with the agreement ticked */
    static ActivityController<LoginActivity> loginScreen() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The box starts unticked and a click toggles it, so a single click leaves it ticked.
        login.get().findViewById(R.id.mixed_agree).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Until this package is installed, the login click only toasts that WeChat is missing, as
        // LoginActivityTest checks first.
        shadowOf(app.getPackageManager()).installPackage(wx);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /* WeChat gets the app's auth request, the user agrees, WeChat answers the app's WXEntryActivity */
    static void agree(String unionid) {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the next started activity off the queue. The test fails if the login click
        // launched anything else before the request to WeChat's entry activity.
        assertEquals("com.tencent.mm/.plugin.base.stub.WXEntryActivity",
                shadowOf(app).getNextStartedActivity().getComponent().flattenToShortString());
        SendAuth.Resp resp = new SendAuth.Resp();
        // Registers a WeChat user whose openid is the unionid with open- in front: union-new gives
        // open-union-new.
        resp.code = SERVER.wxAuthCode("open-" + unionid, unionid, "Nick", 1);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Building and setting up the entry activity with the response bundle delivers the reply
        // as if WeChat had sent it.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, 0, "com.tencent.mm"))).setup();
    }

    /* logs in with WeChat; answers the screen the login hands on to */
    static Intent login(String unionid) throws Exception {
        ActivityController<LoginActivity> login = loginScreen();
        install();
        // install must come after the screen is set up and before this click, otherwise the click
        // only shows the not-installed toast.
        login.get().findViewById(R.id.wx_login_layout).performClick();
        agree(unionid);
        Intent next = await(() -> shadowOf(login.get()).getNextStartedActivity());
        login.destroy();
        return next;
    }

    /* Kit.until check answers non-null and not false; answers what it answered */
    static <T> T await(Supplier<T> check) throws InterruptedException {
        // A one-slot array lets the lambda keep the last value it saw, so that value can be
        // returned after polling ends.
        Object[] r = {null};
        // A Boolean result such as isFinishing ends the wait only when true. Any other non-null
        // value ends it at once.
        assertTrue(Kit.until(() -> (r[0] = check.get()) != null && !Boolean.FALSE.equals(r[0])));
        return (T) r[0];
    }
}
