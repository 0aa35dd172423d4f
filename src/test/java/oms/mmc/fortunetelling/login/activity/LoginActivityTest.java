package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.LoginTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;

/**
 * The older generation's login screen (route /login/activity/login): it shows the login form, and
 * the name and password a registration hands back fill the form and are submitted, which still
 * stops at the unticked agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BackendServer.ensureStarted();
    }

    @Test
    public void registrationResultFillsTheFormAndLoginStillNeedsTheAgreement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.loginFragment);
        assertTrue(activity.loginFragment.isAdded());

        Intent result = new Intent();
        result.putExtra("user_name", "13800000000");
        result.putExtra("user_password", "secret1");
        activity.onActivityResult(10, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();

        assertFalse(activity.loginFragment.isQuickLogin);
        assertEquals("13800000000", activity.loginFragment.phoneEdit.getText().toString());
        assertEquals("secret1", activity.loginFragment.passwordEt.getText().toString());
        assertEquals(app.getString(R.string.dramevex_login_fragment_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }

    @Test
    public void skipButtonLeavesTheLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        LoginTitleBar titleBar = activity.findViewById(R.id.talvavan_login_title);

        titleBar.getRightTextBtn().performClick();

        assertTrue(activity.isFinishing());
    }
}
