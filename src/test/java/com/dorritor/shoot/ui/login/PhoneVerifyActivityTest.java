/*
 * Walks a WeChat user through binding a phone and then changing it. A wrong code brings the error
 * toast, and the server's real code opens MainActivity. SafetySetActivity then shows the masked
 * number and changes it through a second PhoneVerifyActivity, whose result is passed back by hand.
 * A later WeChat login with the same unionid skips the phone step. All steps share the static
 * Wx.SERVER, so the phone bound here is still there for the final login.
 */
package com.dorritor.shoot.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ui.mainac.MainActivity;
import com.dorritor.shoot.ui.mine.safety.SafetySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyActivityTest {

    @Test
    public void bindsThePhoneWithTheSentCodeAndChangesIt() throws Exception {
        Kit.reset();
        // Wx.login returns the intent LoginActivity started, and the test builds the verify screen
        // straight from it, extras included.
        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class, Wx.login("union-phone")).setup().get();
        send(verify, "13900001111");
        bind(verify, "12345");
        // The server stores six-digit codes (String.format %06d), so a five-character code like
        // 12345 never matches.
        Wx.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // verifyCode reads the code the server recorded for this number when send tapped the send
        // button.
        bind(verify, Wx.SERVER.verifyCode("13900001111"));
        Intent next = Wx.await(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        SafetySetActivity safety = Robolectric.buildActivity(SafetySetActivity.class).setup().get();
        TextView phone = safety.findViewById(R.id.phone_tv);
        // Masking keeps the first three and last four digits: 13900001111 shows as 139****1111.
        assertEquals("139****1111", phone.getText().toString());
        safety.findViewById(R.id.phone_click_tv).performClick();
        // Robolectric records the started intent but does not launch it, so the next line builds
        // the change screen from it by hand.
        Intent change = shadowOf(safety).getNextStartedActivity();
        PhoneVerifyActivity changer = Robolectric.buildActivity(PhoneVerifyActivity.class, change).setup().get();
        send(changer, "13812345678");
        bind(changer, Wx.SERVER.verifyCode("13812345678"));
        Wx.await(changer::isFinishing);
        // The finished activity's result is not delivered to SafetySetActivity automatically, so
        // it is handed over here before the label is checked.
        shadowOf(safety).receiveResult(change, shadowOf(changer).getResultCode(), shadowOf(changer).getResultIntent());
        assertEquals("138****5678", phone.getText().toString());

        // 已绑定手机的用户再次微信登录直接进首页
        assertEquals(MainActivity.class.getName(), Wx.login("union-phone").getComponent().getClassName());
    }

    /**
     * Waits for the sent toast, so the server has stored a code before any caller reads it through
     * verifyCode.
     */
    private static void send(PhoneVerifyActivity verify, String phone) throws Exception {
        ((EditText) verify.findViewById(R.id.phone_edt)).setText(phone);
        verify.findViewById(R.id.send_code_tv).performClick();
        Wx.await(() -> "验证码已发送！！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Does not wait for the outcome. Each caller awaits its own sign: a toast, the next activity,
     * or isFinishing.
     */
    private static void bind(PhoneVerifyActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.code_edt)).setText(code);
        verify.findViewById(R.id.bind_tv).performClick();
    }
}
