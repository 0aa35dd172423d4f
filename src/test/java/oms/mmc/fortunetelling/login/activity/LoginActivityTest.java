package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.LoginTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older generation's login screen (route /login/activity/login), as the older screens open it through the
 * app's user service: it shows the login form, and
 * the name and password a registration hands back fill the form and are submitted, which still
 * stops at the unticked agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The older screens ask the app's user service for the login (UserController.launchLogin). */
    private LoginActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseLingJiApplication.getApp().getUserService().launchLogin(host, 10);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(LoginActivity.class, next));
    }

    @Test
    public void registrationResultFillsTheFormAndLoginStillNeedsTheAgreement() {
        LoginActivity activity = open();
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
        LoginActivity activity = open();
        LoginTitleBar titleBar = activity.findViewById(R.id.talvavan_login_title);

        AppStart.tap(titleBar.getRightTextBtn());

        assertTrue(activity.isFinishing());
    }
}
