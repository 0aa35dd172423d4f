package oms.mmc.lib_im.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.bridge.AppCallbackDefaults;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import lingji.backend.BackendServer;
import oms.mmc.lib_im.IMConstants;
import oms.mmc.lib_im.IMLoginManager;
import oms.mmc.lib_im.TRTCManager;
import oms.mmc.lib_im.activity.UserChatActivity;
import oms.mmc.lib_im.bean.UserSign;

/**
 * The ongoing-call services, started as the call starts them: while a user's call is live and
 * the app goes to the background, UserOngoingService keeps the call's notice in the foreground,
 * and that notice leads back to the chat with the master; back in the foreground the notice goes.
 * TeacherOngoingService marks the teacher online while it runs and keeps its own notice when the
 * app is in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class OngoingServicesTest {

    private static void app(Lifecycle.Event event) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(event);
    }

    private static void signIn(Application app, String id) throws Exception {
        MsgHandler.getMsgHandler().init(app, new AppCallbackDefaults());
        String token = new JSONObject().put("access_token", "t").put("expire_in", 3600)
                .put("refresh_token", "r").put("login_time", System.currentTimeMillis() / 1000).toString();
        MsgHandler.getMsgHandler().saveTokenModel(app, token, LoginJsonConverter.convertToToken(token));
        String user = new JSONObject().put("id", id).put("user_center_id", id).put("nickname", "u" + id).toString();
        MsgHandler.getMsgHandler().saveUserInFo(app, user, LoginJsonConverter.convertToTalvavanUser(user));
        IMLoginManager.INSTANCE.saveUserSign(new UserSign("sig-" + id, id, null));
        V2TIMManager.getInstance().login(id, "sig-" + id, null);
    }

    @After
    public void tearDown() {
        TRTCManager.INSTANCE.resetCallState();
        V2TIMManager.getInstance().logout(null);
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aLiveCallKeepsItsNoticeWhileTheAppIsAway() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "2201");
        app(Lifecycle.Event.ON_START);
        TRTCManager.INSTANCE.init(app);
        TRTCManager.INSTANCE.call("room-8", "ongoing_master_1", 60);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UserOngoingService.class.getName(), started.getComponent().getClassName());
        ServiceController<UserOngoingService> controller = Robolectric.buildService(UserOngoingService.class, started).create().startCommand(0, 1);
        UserOngoingService service = controller.get();

        Field f = TRTCCloud.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((TRTCCloudListener) f.get(TRTCCloud.sharedInstance(app))).onRemoteUserEnterRoom("ongoing_master_1");
        assertEquals(IMConstants.ConnectState.CALLING, TRTCManager.INSTANCE.getConnectState().getValue());

        app(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(100001, shadowOf(service).getLastForegroundNotificationId());
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notice);
        Intent back = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(UserChatActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ongoing_master_1", back.getStringExtra("ID"));

        app(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
    }

    @Test
    public void teacherIsOnlineWhileTheServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        app(Lifecycle.Event.ON_START);
        TeacherOngoingService.Companion.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TeacherOngoingService.class.getName(), started.getComponent().getClassName());
        ServiceController<TeacherOngoingService> controller = Robolectric.buildService(TeacherOngoingService.class, started).create().startCommand(0, 1);
        assertTrue(TeacherOngoingService.Companion.getIS_TEACHER_ONLINE());

        app(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100000, shadowOf(controller.get()).getLastForegroundNotificationId());

        app(Lifecycle.Event.ON_START);
        controller.destroy();
        assertFalse(TeacherOngoingService.Companion.getIS_TEACHER_ONLINE());
    }
}
