package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The unbind-phone screen: the bound number is shown read-only; a code request that fails ends in
 * the network notice; once a code is sent, the code button counts down and is off until the time
 * runs out, then offers a new code.
 */
@RunWith(RobolectricTestRunner.class)
public class UnBindPhoneActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private UnBindPhoneActivity a;

    @Before
    public void setUp() throws Exception {
        a = AppStart.open(Robolectric.buildActivity(UnBindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnBindPhoneActivity.class)
                        .putExtra(UnBindPhoneActivity.unbindPhoneKey, "13800138000")));
    }

    @Test
    public void theBoundNumberIsReadOnlyAndAFailedCodeRequestShowsTheNetworkNotice() {
        EditText phone = a.findViewById(R.id.edit_changpw_phone);
        assertEquals("13800138000", phone.getText().toString());
        assertFalse(phone.isEnabled());

        AppStart.tap(a.authCodeButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.canSubmit);
    }

    @Test
    public void theCodeButtonCountsDownThenOffersANewCode() {
        a.handler.obtainMessage(UnBindPhoneHandlerCallback.MSG_COUNTDOWN, 2, 0).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.authCodeButton.isEnabled());
        assertEquals("2s后重发", a.authCodeButton.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1s后重发", a.authCodeButton.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.authCodeButton.isEnabled());
        assertEquals("重新获取", a.authCodeButton.getText().toString());
    }
}
