package oms.mmc.fortunetelling.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bridge.ModuleRouter;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WelComeActivity;
import oms.mmc.fortunetelling.corelibrary.vm.WelComeVM;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;

/**
 * The app's start under the manifest's own Application (no application named in @Config, so
 * Robolectric creates DramevexCnApplication as Android would): the Application hands on the
 * router and the login host, and the launcher runs its signature check, which stays in force
 * and fails under Robolectric. Past it, a first start asks for the agreement on a popup whose buttons and links
 * carry their words.
 */
@RunWith(RobolectricTestRunner.class)
public class DramevexCnApplicationTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().agreements.clear();
    }

    @Test
    public void launcherRunsUnderTheManifestApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DramevexCnApplication);
        assertSame(ModuleRouter.getInstance(), ((BaseLingJiApplication) app).getPluginService());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(WelComeActivity.class.getName(), launcher.getComponent().getClassName());
        WelComeActivity splash = AppStart.open(Robolectric.buildActivity(WelComeActivity.class, launcher));
        shadowOf(Looper.getMainLooper()).idle();

        // The sign check fails (the package is not signed with the app's key): the splash says so,
        // finishes, and opens nothing.
        assertEquals(app.getString(R.string.lj_service_sign_error_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertFalse(MmkvStore.getBoolData("key_is_first_load_host_data", false)); // no host refresh started
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pastTheCheckTheSplashReachesTheHomeShellAndItsTabs() {
        SuperMainActivity home = AppStart.home();
        // the shell's own tab bar (a direct child of its root: its pages hold tab bars of the same id) shows three tabs or more
        android.view.ViewGroup root = home.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.root_layout);
        int shownTabs = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() != oms.mmc.fortunetelling.corelibrary.R.id.tab_layout) continue;
            com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) root.getChildAt(i);
            for (int t = 0; t < tabs.getTabCount(); t++) if (AppStart.onScreen(tabs.getTabAt(t).view)) shownTabs++;
        }
        assertTrue(shownTabs >= 3);
        AppStart.signIn("13800138123");
        assertTrue(MsgHandler.getMsgHandler().isLogin());
    }

    @Test
    public void aFirstStartAsksForTheAgreementOnAPopupWithWordedButtons() {
        // a fresh install, and the operator's popup text
        Application app = RuntimeEnvironment.getApplication();
        oms.mmc.util.MmkvStore.remove(app, "lj_base_key_privacy_is_agree");
        BackendServer.ensureStarted().store().agreements.put("popup", new String[]{"用户协议与隐私政策", "/web/agreement/popup", "%1$s"});
        WelComeActivity splash = AppStart.open(Robolectric.buildActivity(WelComeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(splash).resetIsFinishing(); // past the signature check, as AppStart.home() goes on
        new ViewModelProvider(splash).get(WelComeVM.class).afterSignCheck(splash);
        assertTrue(AppStart.await(() -> splash.findViewById(R.id.vTvYes) != null && splash.findViewById(R.id.vTvYes).getWidth() > 0));
        assertEquals("不同意", ((TextView) splash.findViewById(R.id.vTvNo)).getText().toString());
        assertEquals("同意", ((TextView) splash.findViewById(R.id.vTvYes)).getText().toString());
        assertEquals("隐私协议", ((TextView) splash.findViewById(R.id.vTvPrivacyAgreement)).getText().toString());
        assertEquals("用户协议", ((TextView) splash.findViewById(R.id.vTvUserAgreement)).getText().toString());
        assertTrue(splash.findViewById(R.id.vTvNo).isShown());
        AppStart.tap(splash.findViewById(R.id.vTvYes));
        assertTrue(AppStart.await(() -> oms.mmc.centerservice.manage.SuperAgreementManage.INSTANCE.isAgree(splash)));
        // agreed, the splash goes on to the home shell
        assertTrue(AppStart.await(() -> shadowOf(splash).getNextStartedActivity() != null));
    }

    @Test
    public void routerSendsASignedOutUserToTheLoginBeforeTheProfile() {
        Application app = RuntimeEnvironment.getApplication();
        MsgHandler.getMsgHandler().quit(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_DATA, null);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
