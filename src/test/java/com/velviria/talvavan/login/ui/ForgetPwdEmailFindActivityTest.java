package com.velviria.talvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.ForgetPwdEmailFindFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Find the password by e-mail: an address without "@" is refused on the spot; a proper one is
 * sent to the account service, which the code names no address for, so the request ends in the
 * network-error notice and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdEmailFindActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void badAddressIsRefusedAndUnreachableServiceReportsNetworkError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ForgetPwdEmailFindActivity activity = AppStart.open(Robolectric.buildActivity(ForgetPwdEmailFindActivity.class));
        ShadowLooper.idleMainLooper();
        ForgetPwdEmailFindFragment fragment = (ForgetPwdEmailFindFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.talvavan_login_container);
        assertNotNull(fragment);
        EditText email = fragment.getView().findViewById(R.id.talvavan_login_email_et);
        Button next = fragment.getView().findViewById(R.id.talvavan_login_confirm_btn);

        email.setText("someone.example.com");
        AppStart.tap(next);
        assertEquals(app.getString(R.string.talvavan_login_msg_input_email_is_error), ShadowToast.getTextOfLatestToast());

        email.setText("someone@example.com");
        AppStart.tap(next);
        String networkError = app.getString(R.string.dramevex_netword_unusual);
        for (int i = 0; i < 50 && !networkError.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(networkError, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
