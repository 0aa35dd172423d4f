package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The bind-phone screen: it refuses to open without a user id or the bind flag; the number is
 * checked (empty, not a mobile number) before a code is asked for; a code request that fails
 * (the code names no address for it) shows the network notice and lets the user ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private BindPhoneActivity open(Intent intent) {
        return AppStart.open(Robolectric.buildActivity(BindPhoneActivity.class, intent));
    }

    private void askCode(BindPhoneActivity a, String phone) {
        ((EditText) a.findViewById(R.id.edit_changpw_phone)).setText(phone);
        AppStart.tap(a.authCodeButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAUserIdOrTheBindFlagTheScreenCloses() {
        BindPhoneActivity a = open(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theNumberIsCheckedAndAFailedCodeRequestCanBeRepeated() {
        BindPhoneActivity a = open(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra(BindPhoneActivity.bindPhoneKey, 1));
        assertFalse(a.isFinishing());

        askCode(a, "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        askCode(a, "2380013800");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(a.canSubmit);

        askCode(a, "13800138000");
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.canSubmit);
        assertTrue(a.authCodeButton.isEnabled());
    }
}
