package oms.mmc.centerservice.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.TokenModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.dramevex.ModuleRouter;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/** The login state: the login broadcast the app hands round, and logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginManageTest.App.class)
public class LoginManageTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void loginBroadcastReachesOnlyThisApp() {
        App app = (App) RuntimeEnvironment.getApplication();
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
        App app = (App) RuntimeEnvironment.getApplication();
        TokenModel token = new TokenModel();
        token.setAccessToken("token-1");
        MsgHandler.getMsgHandler().saveTokenModel(app, "{\"t\":1}", token);
        MsgHandler.getMsgHandler().saveUserInFo(app, "{\"u\":1}",
                new TalvavanUserInFo("", "name", 0L, 1, 0, 0, "13800000000", "u1"));
        AppConfig.getInstance(app).setLogin(true);
        AppConfig.getInstance(app).setAccessToken("token-1");
        assertTrue(LoginManage.INSTANCE.isLogin());

        LoginManage.INSTANCE.clearLoginData(app);

        assertFalse(LoginManage.INSTANCE.isLogin());
        assertFalse(AppConfig.getInstance(app).isLogin());
        assertEquals("", AppConfig.getInstance(app).accessToken);
    }
}
