package oms.mmc.fortunetelling.corelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_core.IARouteCoreService;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PerfectUserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The core module's service as the other modules reach it: looked up through ARouter by its path
 * under the manifest's Application (which registers the route tables and starts ARouter), it opens
 * the home shell, the login and the profile form, and a missing context opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterCoreMainImplTest {

    @Test
    public void coreServiceFoundByItsPathOpensTheHomeShellAndTheLogin() {
        IARouteCoreService core = ARouteServices.INSTANCE.getARouteServiceForCoreMain();
        assertTrue(core instanceof ARouterCoreMainImpl);

        Application app = RuntimeEnvironment.getApplication();
        core.openMainActivity(app, "from_test", false);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(SuperMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("from_test", home.getStringExtra("extra_key_main_action"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        core.openNewLoginActivity(host, null, null);
        Intent login = shadowOf(host).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        core.goToPerfectUserInfo(host, null, null);
        Intent form = shadowOf(host).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(PerfectUserInfoActivity.class.getName(), form.getComponent().getClassName());

        core.goToPerfectUserInfo(null, null, null);
        core.openNewLoginActivity(null, null, null);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(core.isShowIMMessageList(host));
        assertFalse(core.isShowIMMessageList(null));
    }
}
