package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash as Android launches it (MAIN/LAUNCHER intent). Its first step is the app's signature check, which stays
 * in force: under Robolectric the package is not signed with the app's key, so the splash shows the sign-error toast,
 * finishes, and neither refreshes the hosts nor opens the home shell.
 */
@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Test
    public void unsignedPackageShowsTheSignErrorAndGoesNoFurther() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent as Android builds it from the manifest.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(WelComeActivity.class.getName(), launcher.getComponent().getClassName());

        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.lj_service_sign_error_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // The chain stopped at step one: no host refresh was started and the home shell was not opened.
        assertFalse(MmkvStore.getBoolData("key_is_first_load_host_data", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
