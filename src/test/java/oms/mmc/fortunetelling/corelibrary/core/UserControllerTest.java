package oms.mmc.fortunetelling.corelibrary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The core's user manager over the login session: the profile it loads comes from the login
 * server for the signed-in user and is cached; signing out clears it and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class UserControllerTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final Application application = RuntimeEnvironment.getApplication();

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    @Test
    public void loadsTheSignedInUsersProfileAndSignOutClearsIt() {
        AppStart.home();
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = "13800138302";
        user.gender = 0;
        AppStart.signIn(user.phone);
        // Since the sign-in the profile changed on the server: its nickname is the one to show.
        user.nickname = "Lan";
        UserController controller = UserController.getInstance();
        assertSame(controller, BaseLingJiApplication.getInstance().getUserService());
        assertTrue(controller.isLogin());
        assertEquals(user.id, controller.getUserId());
        assertNull(controller.getLocalUserInfo());

        controller.loadUserInfo();
        for (int i = 0; i < 100 && controller.getLocalUserInfo() == null; i++) {
            idleFor(50);
        }
        UserInfo info = controller.getLocalUserInfo();
        assertNotNull(info);
        assertEquals("Lan", info.getName());
        assertEquals(1, info.getSex());
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "dramevex_userdata_change".equals(i.getAction())));

        controller.logout();
        assertFalse(MsgHandler.getMsgHandler().isLogin());
        assertFalse(controller.isLogin());
        assertNull(controller.getLocalUserInfo());
    }

    @Test
    public void aSignedOutUserGetsNoProfile() {
        UserController controller = UserController.getInstance();
        controller.loadUserInfo();
        idleFor(200);
        assertNull(controller.getLocalUserInfo());
        assertFalse(controller.isLogin());
    }
}
