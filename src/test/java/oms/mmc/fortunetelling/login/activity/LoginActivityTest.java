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
import com.velviria.talvavan.login.fragment.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older generation's login screen (route /login/activity/login), as the older screens open it through the
 * app's user service: it shows the login form, whose code login, typed and tapped, stops at the
 * unticked agreement and signs in once it is ticked.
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
        AppStart.home();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseLingJiApplication.getApp().getUserService().launchLogin(host, 10);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(LoginActivity.class, next));
    }

    /** The form's code login: typed and tapped, it stops at the unticked agreement, then signs in once ticked. */
    @Test
    public void smsCodeSignsInOnceTheAgreementIsTicked() {
        LoginActivity activity = open();
        ShadowLooper.idleMainLooper();
        LoginFragment form = activity.loginFragment;
        String phone = "13800138010";
        AppStart.type(form.phoneEdit, phone);
        AppStart.tap(activity.findViewById(R.id.talvavan_login_virfy_number_btn));
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().smsCodes.get(phone) != null));
        AppStart.type(form.verifyEdit, BackendServer.ensureStarted().store().smsCodes.get(phone));

        AppStart.tap(activity.findViewById(R.id.talvavan_login_confirm_btn));
        assertEquals(app.getString(R.string.dramevex_login_fragment_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(MsgHandler.getMsgHandler().isLogin());

        AppStart.tap(form.quickCheckBox);
        AppStart.tap(activity.findViewById(R.id.talvavan_login_confirm_btn));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppStart.await(() -> MsgHandler.getMsgHandler().isLogin()));
        assertNotNull(BackendServer.ensureStarted().store().userOfToken(MsgHandler.getMsgHandler().getToken()));
    }

    @Test
    public void skipButtonLeavesTheLogin() {
        LoginActivity activity = open();
        LoginTitleBar titleBar = activity.findViewById(R.id.talvavan_login_title);

        AppStart.tap(titleBar.getRightTextBtn());

        assertTrue(activity.isFinishing());
    }
}
