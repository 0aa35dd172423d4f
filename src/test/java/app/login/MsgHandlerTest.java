package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The login state rules MsgHandler keeps, with a user signed in through the app's login: what counts as signed in,
 * when the token is refreshed through the app's login host (and the back end), and what logout clears and tells.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgHandlerTest {

    private static final String PHONE = "13800138042";
    private Application app;
    private final MsgHandler handler = MsgHandler.getMsgHandler();
    private final Boolean[] refreshed = {null};

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        handler.quit(app);
    }

    @After
    public void tearDown() {
        AppStart.close();
        handler.quit(app);
    }

    private void refresh() {
        refreshed[0] = null;
        handler.handleRefreshToken(app, success -> refreshed[0] = success);
        AppStart.await(() -> refreshed[0] != null);
    }

    @Test
    public void signedInOnlyAfterTheLoginAndAFreshTokenIsKept() {
        assertFalse(handler.isLogin());
        refresh(); // no one signed in: nothing to refresh
        assertTrue(refreshed[0]);

        AppStart.home();
        AppStart.signIn(PHONE);
        assertTrue(handler.isLogin());
        assertEquals(PHONE, handler.getPhone());
        String token = handler.getToken();
        refresh();
        assertTrue(refreshed[0]);
        assertEquals(token, handler.getToken());
    }

    @Test
    public void anExpiringTokenIsRefreshedAndWithoutALoginHostItFails() {
        AppStart.home();
        BackendStore store = BackendServer.ensureStarted().store();
        store.tokenLifetime = 3600; // the server's tokens last an hour: within the day before their end at once
        LoginHost host = handler.getMsgClick();
        try {
            AppStart.signIn(PHONE);
            String token = handler.getToken();
            refresh();
            assertTrue(refreshed[0]);
            assertNotEquals(token, handler.getToken());
            // a start's two refreshes (the splash's and the home shell's) go out at once with the same refresh token
            Boolean[] both = {null, null};
            handler.handleRefreshToken(app, success -> both[0] = success);
            handler.handleRefreshToken(app, success -> both[1] = success);
            assertTrue(AppStart.await(() -> both[0] != null && both[1] != null));
            assertTrue(both[0] && both[1]);
            assertNotNull(store.userOfToken(handler.getToken()));

            handler.setMsgClick(null);
            refresh();
            assertFalse(refreshed[0]);
        } finally {
            handler.setMsgClick(host);
            store.tokenLifetime = BackendStore.TOKEN_LIFETIME;
        }
    }

    @Test
    public void logoutClearsUserAndTellsTheApp() {
        AppStart.home();
        AppStart.signIn(PHONE);
        handler.logout(app);
        assertFalse(handler.isLogin());
        assertNull(handler.getUserInFo());
        assertNull(handler.getToken());
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(MsgHandler.ACTION_LOGIN, last.getAction());
        assertEquals(2, last.getIntExtra("talvavan_login_type", 0));
    }
}
