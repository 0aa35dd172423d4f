package com.velviria.talvavan.login.provider;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.MsgHandler;
import login.util.LoginUtils;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The login provider hands the signed-in user's token and profile to the app's sister apps (read
 * with LoginUtils as they read it), and nothing once the user has logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class TalvavanUserProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MsgHandler handler = MsgHandler.getMsgHandler();

    @Before
    public void setUp() {
        // Robolectric does not start the manifest's providers by itself; this starts ours under
        // the authority the manifest gives it.
        Robolectric.setupContentProvider(TalvavanUserProvider.class,
                app.getPackageName() + TalvavanUserProvider.AUTH_SUFFIX);
    }

    @After
    public void tearDown() {
        AppStart.close();
        handler.quit(app);
    }

    @Test
    public void sharesTheSignedInUserUntilLogout() throws Exception {
        AppStart.home();
        AppStart.signIn("13800138434");

        assertTrue(LoginUtils.getToken(app, app.getPackageName()).contains(handler.getToken()));
        assertTrue(LoginUtils.getUser(app, app.getPackageName()).contains(handler.getUserId()));

        handler.logout(app);
        assertNull(LoginUtils.getToken(app, app.getPackageName()));
        assertNull(LoginUtils.getUser(app, app.getPackageName()));
    }

    @Test
    public void appWithoutProviderGivesNothing() {
        assertNull(LoginUtils.getToken(app, "com.example.none"));
    }
}

