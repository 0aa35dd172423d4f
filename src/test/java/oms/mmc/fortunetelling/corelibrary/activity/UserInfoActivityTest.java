package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;

import app.bridge.AppCallbackDefaults;
import app.config2.SdkSettings;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The profile screen as the router opens it (ACTION_USER_DATA) for a signed-in user: it shows the
 * user the login SDK holds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private Application application;
    private BackendStore.User user;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        // The pay layer's request signing (the login SDK's requests go through it), with the
        // stand-in back end's client.
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        // What the Application and the splash set up: the key-value store, the analytics SDK's
        // context, and the host-forward list that leads the login SDK's hosts to the back end.
        MMKV.initialize(application);
        SdkSettings.getSetting().first(application);
        final boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        for (int i = 0; i < 100 && !hostsLoaded[0]; i++) {
            idleFor(50);
        }
        MsgHandler.getMsgHandler().init(application, new AppCallbackDefaults());
        MsgHandler.getMsgHandler().quit(application);
        user = store.newUser();
        user.nickname = "Mei";
        user.gender = 1;
        user.job = 1;
        user.marriage = 1;
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 6, 8, 0, 0);
        user.birthday = birth.getTimeInMillis() / 1000;
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(application, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", user.nickname).put("gender", user.gender).put("job", user.job)
                .put("marriage", user.marriage).put("birthday", user.birthday).toString();
        MsgHandler.getMsgHandler().saveUserInFo(application, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }

    private UserInfoActivity openFromRouter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_DATA, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        idleFor(300);
        return screen;
    }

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

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void routerOpensTheProfileOfTheSignedInUser() {
        UserInfoActivity screen = openFromRouter();
        assertEquals("Mei", text(screen, R.id.dramevex_userinfo_name));
        assertEquals(user.id, text(screen, R.id.dramevex_userinfo_id));
        assertEquals(application.getString(R.string.dramevex_community_rank_male), text(screen, R.id.dramevex_userinfo_sex));
        assertEquals(application.getString(R.string.dramevex_modifyinfo_working), text(screen, R.id.dramevex_userinfo_work));
        assertEquals(application.getString(R.string.dramevex_community_single), text(screen, R.id.dramevex_userinfo_marriage));
        assertEquals(application.getString(R.string.dramevex_modifyinfo_time_format, 1990, 5, 6, 8),
                text(screen, R.id.dramevex_userinfo_date));
    }

    /** Nobody signed in (the router asks for a login first): the screen stays blank and inert. */
    @Test
    public void withoutASignedInUserTheScreenStaysBlank() {
        MsgHandler.getMsgHandler().quit(application);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(application, UserInfoActivity.class)).setup().get();
        assertNull(screen.userInfo);
        assertEquals("", text(screen, R.id.dramevex_userinfo_name));
        assertFalse(screen.findViewById(R.id.dramevex_userinfo_work_layout).hasOnClickListeners());
        assertFalse(screen.findViewById(R.id.dramevex_userinfo_logout).hasOnClickListeners());
    }
}
