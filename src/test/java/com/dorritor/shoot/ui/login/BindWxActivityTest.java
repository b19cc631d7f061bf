/*
 * Checks that binding from BindWxActivity reaches the safety screen. Its control text is empty
 * before the bind and changes on the screen already open once the bind activity finishes. A newly
 * opened safety screen shows the same bound text.
 */
package com.dorritor.shoot.ui.login;

import android.widget.TextView;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.ui.mine.safety.SafetySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindWxActivityTest {

    @Test
    public void bindingWeChatShowsOnTheSafetyScreen() throws Exception {
        Kit.reset();
        Wx.login("union-bind");
        TextView control = Robolectric.buildActivity(SafetySetActivity.class).setup().get().findViewById(R.id.control);
        assertEquals("", control.getText().toString());

        BindWxActivity bind = Robolectric.buildActivity(BindWxActivity.class).setup().get();
        bind.findViewById(R.id.wx_iv).performClick();
        Wx.agree("union-bind");
        Wx.await(bind::isFinishing);
        // The assert reads control from the first safety screen, created before the bind.
        assertEquals("你已使用微信登陆始记", control.getText().toString());
        // 服务器记下了绑定：重新打开安全设置仍显示已绑定
        control = Robolectric.buildActivity(SafetySetActivity.class).setup().get().findViewById(R.id.control);
        assertEquals("你已使用微信登陆始记", control.getText().toString());
    }
}
