package oms.mmc.fortunetelling.corelibrary.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.bridge.AppCallbackDefaults;
import app.config2.SdkSettings;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.util.MmkvStore;

/**
 * The prize update service started for a signed-in user: it asks the pay server for the user's
 * prizes (coupons); a prize not announced before marks the prize entry and shows a notice whose tap
 * opens the prize screen. The next start announces nothing new.
 */
@RunWith(RobolectricTestRunner.class)
public class NewYearUpdatePrizeServiceTest {

    private Application app;
    private BackendStore store;
    private BackendStore.User user;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(app);
        SdkSettings.getSetting().first(app);
        final boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        for (int i = 0; i < 100 && !hostsLoaded[0]; i++) {
            idleFor(50);
        }
        MsgHandler handler = MsgHandler.getMsgHandler();
        handler.init(app, new AppCallbackDefaults());
        user = store.newUser();
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        handler.saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", user.nickname).toString();
        handler.saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void signOut() {
        MsgHandler.getMsgHandler().quit(app);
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

    private Notification waitForPrizeNotice(NotificationManager nm) {
        for (int i = 0; i < 100 && shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID) == null; i++) {
            idleFor(50);
        }
        return shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID);
    }

    @Test
    public void aNewPrizeIsAnnouncedOnceAndOpensThePrizeScreen() {
        store.giveCoupon(user.id, "新年红包", "hongbao", 10f, 0f, 0f, 7);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        ServiceController<NewYearUpdatePrizeService> service = Robolectric.buildService(NewYearUpdatePrizeService.class,
                new Intent(app, NewYearUpdatePrizeService.class)).create();
        Notification shown = waitForPrizeNotice(nm);
        assertNotNull(shown);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PrizeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notify", tap.getStringExtra("type"));
        assertTrue((Boolean) MmkvStore.get(app, PrizeActivity.PRIZE, false));

        // the next check finds the same prize: nothing new to announce
        nm.cancelAll();
        service.startCommand(0, 2);
        idleFor(1500);
        assertNull(shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID));
    }

    @Test
    public void nobodySignedInNothingIsAsked() {
        MsgHandler.getMsgHandler().quit(app);
        store.giveCoupon(user.id, "新年红包", "hongbao", 10f, 0f, 0f, 7);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(NewYearUpdatePrizeService.class).create().startCommand(0, 1);
        idleFor(1000);
        assertNull(shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID));
    }
}
