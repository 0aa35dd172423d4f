package oms.mmc.fortunetelling.corelibrary.notify;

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

import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.bridge.AppCallbackDefaults;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The reminder receiver fed the broadcast that RemindReceiver.remind sends for a signed-in user:
 * a user who has not signed in today gets the sign-in reminder (once a day), whose tap opens the
 * home shell; a user who has signed in today gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindReceiverTest {

    private static final int SIGN_ID = RemindReceiver.NOTIFY_ID + 1;
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MsgHandler handler = MsgHandler.getMsgHandler();
        handler.init(app, new AppCallbackDefaults());
        String tokenJson = new JSONObject().put("access_token", "tok-1").put("expire_in", 86400)
                .put("refresh_token", "r-1").put("login_time", System.currentTimeMillis() / 1000).toString();
        handler.saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", "1001").put("user_center_id", "1001")
                .put("nickname", "Mei").put("account", "mei").toString();
        handler.saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void signOut() {
        MsgHandler.getMsgHandler().quit(app);
    }

    private Intent remindBroadcast() {
        RemindReceiver.remind(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(RemindReceiver.class.getName(), sent.get(0).getComponent().getClassName());
        return sent.get(0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aUserNotYetSignedInTodayIsRemindedOnceAndTheTapOpensTheHome() {
        Intent broadcast = remindBroadcast();
        new RemindReceiver().onReceive(app, broadcast);

        Notification shown = shadowOf(notifications()).getNotification(SIGN_ID);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.core3_daily_sign_notify_title), shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SuperMainActivity.class.getName(), tap.getComponent().getClassName());

        // the same day again: not a second time
        notifications().cancelAll();
        new RemindReceiver().onReceive(app, broadcast);
        assertNull(shadowOf(notifications()).getNotification(SIGN_ID));
    }

    @Test
    public void aUserSignedInTodayIsNotReminded() {
        ScorePrefs.setSignInDay(app);
        new RemindReceiver().onReceive(app, remindBroadcast());
        assertNull(shadowOf(notifications()).getNotification(SIGN_ID));
    }

    @Test
    public void nobodySignedInNoBroadcastIsSent() {
        MsgHandler.getMsgHandler().quit(app);
        RemindReceiver.remind(app);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
