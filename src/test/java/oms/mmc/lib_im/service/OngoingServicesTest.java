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

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import oms.mmc.lib_im.IMConstants;
import oms.mmc.lib_im.TRTCManager;
import oms.mmc.lib_im.activity.UserChatActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The ongoing-call services, started as the call starts them: while the call of a user signed in
 * by the app's login is live and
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

    @After
    public void tearDown() {
        AppStart.close();
        TRTCManager.INSTANCE.resetCallState();
        ImStart.signOut();
    }

    @Test
    public void aLiveCallKeepsItsNoticeWhileTheAppIsAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String master = ImStart.teacher("13911190001", "Li", 0).userId;
        AppStart.home();
        ImStart.signIn(ImStart.user("13911190002", "小郭"));
        app(Lifecycle.Event.ON_START);
        TRTCManager.INSTANCE.call("room-8", master, 60);
        Intent started = ImStart.startedService(UserOngoingService.class);
        ServiceController<UserOngoingService> controller = Robolectric.buildService(UserOngoingService.class, started).create().startCommand(0, 1);
        UserOngoingService service = controller.get();

        Field f = TRTCCloud.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((TRTCCloudListener) f.get(TRTCCloud.sharedInstance(app))).onRemoteUserEnterRoom(master);
        assertEquals(IMConstants.ConnectState.CALLING, TRTCManager.INSTANCE.getConnectState().getValue());

        app(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(100001, shadowOf(service).getLastForegroundNotificationId());
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notice);
        Intent back = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(UserChatActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(master, back.getStringExtra("ID"));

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
        Intent started = ImStart.startedService(TeacherOngoingService.class);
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
