package oms.mmc.centerservice.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import oms.mmc.fortunetelling.app.AppStart;

/** The login state: the login broadcast the app hands round, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginManageTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void loginBroadcastReachesOnlyThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        LoginManage.INSTANCE.sendLoginSuccessBR(app);
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent login = sent.get(sent.size() - 1);

        List<Integer> states = new ArrayList<>();
        LoginManage.INSTANCE.dealLoginBR(app, login, s -> { states.add(s); return kotlin.Unit.INSTANCE; });
        Intent foreign = new Intent(login).putExtra("talvavan_login_pkg", "other.app");
        LoginManage.INSTANCE.dealLoginBR(app, foreign, s -> { states.add(s); return kotlin.Unit.INSTANCE; });

        assertEquals(1, states.size());
        assertEquals(1, (int) states.get(0));
    }

    @Test
    public void clearLoginDataLogsTheUserOut() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.home();
        AppStart.signIn("13800138447");
        assertTrue(LoginManage.INSTANCE.isLogin());

        LoginManage.INSTANCE.clearLoginData(app);

        assertFalse(LoginManage.INSTANCE.isLogin());
        assertFalse(AppConfig.getInstance(app).isLogin());
        assertEquals("", AppConfig.getInstance(app).accessToken);
    }
}
