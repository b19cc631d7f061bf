/*
 * Covers small local rules without the network: picture identity, user and token storage, size and
 * rounding formats, and the behaviour of two dialogs shown in a bare FragmentActivity.
 */
package com.dorritor.shoot.api.utils;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorritor.shoot.Kit;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.data.login.UserInfo;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.dialogs.CommonDialog;
import com.dorritor.shoot.ui.edits.dialogs.ModifyPriceDialog;
import com.dorritor.shoot.utils.NumUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {

    private static ImgInfo img(boolean isNative, int attid, String name, int nativeId) {
        ImgInfo i = new ImgInfo();
        i.setNative(isNative);
        i.setAttid(attid);
        i.setName(name);
        i.setNativeId(nativeId);
        return i;
    }

    @Test
    public void equalsImgMatchesLocalByFileAndRemoteByAttid() {
        ImgInfo a = img(true, 1, "a.jpg", 5);
        assertFalse(ImgUtils.equalsImg(a, null));
        assertTrue(ImgUtils.equalsImg(a, img(true, 2, "a.jpg", 5)));
        assertFalse(ImgUtils.equalsImg(a, img(true, 1, "a.jpg", 6)));
        assertFalse(ImgUtils.equalsImg(a, img(true, 1, "b.jpg", 5)));
        assertFalse(ImgUtils.equalsImg(a, img(false, 1, "a.jpg", 5)));
        assertTrue(ImgUtils.equalsImg(img(false, 3, "x", 1), img(false, 3, "y", 2)));
        assertFalse(ImgUtils.equalsImg(img(false, 3, "x", 1), img(false, 4, "x", 1)));
    }

    @Test
    public void userLoadsFromStoredJsonAndKeepsItsTokenStored() {
        // reset drops the UserUtils singleton, so it reads the stored user again; with nothing
        // stored, getToken gives the text null.
        Kit.reset();
        assertEquals("null", UserUtils.getInstances().getToken());
        LoadStore.getInstances().setUserValue("{\"token\":\"k1\",\"name\":\"Li\"}");
        assertEquals("Li", UserUtils.getInstances().getUserInfo().getName());
        assertEquals("k1", UserUtils.getInstances().getToken());
        assertEquals("k1", LoadStore.getInstances().getTokenValue());
        // setUser writes the new token through to the store, and reset empties both the user and
        // the stored token.
        UserUtils.getInstances().setUser(GsonUtils.analysisJson("{\"token\":\"k2\"}", UserInfo.class));
        assertEquals("k2", LoadStore.getInstances().getTokenValue());
        UserUtils.getInstances().reset();
        assertNull(UserUtils.getInstances().getUserInfo().getName());
        assertEquals("", LoadStore.getInstances().getTokenValue());
    }

    @Test
    public void sizesAndRounding() {
        // 1023 stays in bytes; 1536/1024 = 1.5 gives 1.50KB at scale 2; 2<<20 is 2097152, two
        // divisions, 2.00MB; 3<<29 is 1610612736, three divisions to 1.5, one decimal.
        assertEquals("1023B", NumUtils.formatFileSize(1023, 2));
        assertEquals("1.50KB", NumUtils.formatFileSize(1536, 2));
        assertEquals("2.00MB", NumUtils.formatFileSize(2L << 20, 2));
        assertEquals("1.5GB", NumUtils.formatFileSize(3L << 29, 1));
        assertEquals(1.5f, NumUtils.mathSizeToMB(3L << 19), 0);
        assertEquals(0.13, NumUtils.decimalDouble(0.125, 2), 0);
        // String.valueOf gives the decimal 1.005 exactly, so HALF_UP reaches 1.01 instead of the
        // 1.00 that the binary double value would round to.
        assertEquals(1.01, NumUtils.decimalDouble(1.005, 2), 0);
    }

    @Test
    public void priceKeepsTwoDecimalsWarnsWhenLowAndOffersHistory() {
        Kit.reset();
        // Two distinct prices saved three times fill two history slots and leave the third hidden.
        for (String p : new String[]{"1.00", "2.00", "1.00"}) LoadStore.getInstances().setHistoryPrice(p);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        String[] sent = {null};
        new ModifyPriceDialog().setOnModifyPriceListener(v -> sent[0] = v).show(host.getSupportFragmentManager());
        // The dialog is committed asynchronously, so the main looper must run before
        // findFragmentByTag can see it.
        ShadowLooper.idleMainLooper();
        View v = host.getSupportFragmentManager().findFragmentByTag("modify_price").getView();
        TextView edt = v.findViewById(R.id.edt), prompt = v.findViewById(R.id.prompt_tv);
        assertEquals("1.00", ((TextView) v.findViewById(R.id.mixed_price_one)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.mixed_price_three).getVisibility());
        v.findViewById(R.id.mixed_price_two).performClick();
        assertEquals("2.00", edt.getText().toString());
        edt.setText("");
        // An empty price shows a toast and sends nothing; a lone dot is also refused.
        v.findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入修改的价格！！", ShadowToast.getTextOfLatestToast());
        assertNull(sent[0]);
        edt.setText(".");
        v.findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(sent[0]);
        // Extra digits are cut while typing, not rounded: 0.339 becomes 0.33 rather than 0.34, and
        // this low value shows the prompt, which 5 hides.
        edt.setText("0.339");
        assertEquals("0.33", edt.getText().toString());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        edt.setText("5");
        assertEquals(View.GONE, prompt.getVisibility());
        v.findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmed price is sent with two decimals.
        assertEquals("5.00", sent[0]);
    }

    @Test
    public void commonDialogTakesResourceTextsBeforeShow() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // A resource title set before show is applied once the view exists; the check compares it
        // with the app_name text.
        new CommonDialog().setTitle(R.string.app_name).show(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        View v = host.getSupportFragmentManager().findFragmentByTag("common_dialog").getView();
        assertEquals("摄影助手", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
    }
}
