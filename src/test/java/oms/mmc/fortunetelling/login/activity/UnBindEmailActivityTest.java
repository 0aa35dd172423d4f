package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The email-unbind screen: it shows the given address read-only, without the score button; a
 * malformed address stops with its notice, and a valid one goes to the account service (no address
 * in the code), ending in the network notice with the button usable again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnBindEmailActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private UnBindEmailActivity open(String email) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnBindEmailActivity.class)
                .putExtra(UnBindEmailActivity.unbindEmailKey, email);
        return AppStart.open(Robolectric.buildActivity(UnBindEmailActivity.class, intent));
    }

    @Test
    public void aMalformedAddressStopsWithItsNotice() throws Exception {
        UnBindEmailActivity a = open("not-an-address");
        assertFalse(a.emailEdit.isEnabled());
        assertEquals(View.GONE, a.scoreButton.getVisibility());
        AppStart.tap(a.requestButton);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidAddressEndsInTheNetworkNotice() throws Exception {
        SignedIn.user("13800138307");
        UnBindEmailActivity a = open("user@lingji.example");
        AppStart.tap(a.requestButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.requestButton.isClickable());
    }
}
