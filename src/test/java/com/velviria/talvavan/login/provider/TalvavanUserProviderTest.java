package com.velviria.talvavan.login.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.login.MsgHandler;
import login.util.LoginUtils;

/**
 * The login provider hands the signed-in user's token and profile to the app's sister apps (read
 * with LoginUtils as they read it), and nothing once the user has logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        handler.quit(app);
    }

    @Test
    public void sharesTheSignedInUserUntilLogout() throws Exception {
        String tokenJson = new JSONObject().put("access_token", "tok-9").put("expire_in", 86400)
                .put("refresh_token", "ref-9").put("login_time", System.currentTimeMillis()).toString();
        String userJson = new JSONObject().put("id", "u-9").put("user_center_id", "u-9").put("nickname", "An").toString();
        handler.saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        handler.saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

        assertEquals(tokenJson, LoginUtils.getToken(app, app.getPackageName()));
        assertEquals(userJson, LoginUtils.getUser(app, app.getPackageName()));

        handler.logout(app);
        assertNull(LoginUtils.getToken(app, app.getPackageName()));
        assertNull(LoginUtils.getUser(app, app.getPackageName()));
    }

    @Test
    public void appWithoutProviderGivesNothing() {
        assertNull(LoginUtils.getToken(app, "com.example.none"));
    }
}

