package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.bridge.AppCallbackDefaults;
import app.databinding4.CallFragmentBinding;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import lingji.backend.BackendServer;
import oms.mmc.lib_im.IMConstants;
import oms.mmc.lib_im.IMLoginManager;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.TRTCManager;
import oms.mmc.lib_im.bean.UserChatInfoBean;
import oms.mmc.lib_im.bean.UserSign;
import oms.mmc.lib_im.fragment.IMCallFragment;
import oms.mmc.lib_im.service.UserOngoingService;

/**
 * A user's voice call to a master: the dialing screen, opened as the chat opens it
 * (DialingActivity.startUI), enters the call room and rings the master through the call
 * signalling stand-in; when the master joins the room (the TRTC event) the call state machine is
 * CALLING and the chat shows the call layer (IMCallFragment) with the call's running time; when
 * the master leaves after the
 * user hangs up, the state goes back to none, the ongoing service stops, the dialing screen
 * closes and the call's assessment opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DialingActivityTest {

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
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

    /** The room events the TRTC stand-in hands to the listener the call set on it. */
    private static TRTCCloudListener room(Application app) throws Exception {
        Field f = TRTCCloud.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (TRTCCloudListener) f.get(TRTCCloud.sharedInstance(app));
    }

    @After
    public void tearDown() {
        TRTCManager.INSTANCE.resetCallState();
        V2TIMManager.getInstance().logout(null);
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callRingsTheMasterGoesLiveAndEndsInTheAssessment() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "2101");
        TRTCManager.INSTANCE.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UserChatInfoBean master = new Gson().fromJson("{\"user_id\":\"dial_master_1\",\"nickname\":\"Li\"}", UserChatInfoBean.class);
        DialingActivity.Companion.startUI(host, "room-5", master, null, null);
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DialingActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DialingActivity> dialingController = Robolectric.buildActivity(DialingActivity.class, opened).setup();
        DialingActivity dialing = dialingController.get();
        idle();

        assertEquals(app.getString(R.string.im_dialing_wait_teacher, "Li"),
                ((TextView) dialing.findViewById(R.id.tvConnectTips)).getText().toString());
        assertEquals(IMConstants.ConnectState.DIALING, TRTCManager.INSTANCE.getConnectState().getValue());
        assertEquals(UserOngoingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The room was entered, so the invitation went out to the master.
        String invite = TRTCManager.INSTANCE.getCallingSignalling().getSignalToken();
        assertNotNull(invite);
        assertEquals("dial_master_1", TRTCManager.INSTANCE.getCallingUserId());

        // The master joins the room.
        room(app).onRemoteUserEnterRoom("dial_master_1");
        assertEquals(IMConstants.ConnectState.CALLING, TRTCManager.INSTANCE.getConnectState().getValue());
        assertTrue(TRTCManager.INSTANCE.isCalling());

        // The user hangs up; the master leaves the room.
        TRTCManager.INSTANCE.hangUp();
        room(app).onRemoteUserLeaveRoom("dial_master_1", 0);
        idle();

        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());
        assertEquals(UserOngoingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(dialing.isFinishing());
        Intent assess = shadowOf(app).getNextStartedActivity();
        while (assess != null && !AssessActivity.class.getName().equals(assess.getComponent().getClassName())) {
            assess = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(assess);
        assertEquals("room-5", assess.getStringExtra("ID"));
    }

    @Test
    public void theChatShowsTheCallLayerWhileCallingAndItsHangUpEndsTheCall() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "2101");
        TRTCManager.INSTANCE.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserChatInfoBean master = new Gson().fromJson("{\"user_id\":\"dial_master_1\",\"nickname\":\"Li\"}", UserChatInfoBean.class);
        DialingActivity.Companion.startUI(host, "room-6", master, null, null);
        Robolectric.buildActivity(DialingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        idle();
        room(app).onRemoteUserEnterRoom("dial_master_1");

        // The chat with that master carries the call layer.
        ActivityController<UserChatActivity> chatController =
                Robolectric.buildActivity(UserChatActivity.class, UserChatActivity.Companion.getChatUiIntent(host, "dial_master_1")).setup();
        idle();
        IMCallFragment call = null;
        for (Fragment f : chatController.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IMCallFragment) call = (IMCallFragment) f;
        }
        assertNotNull(call);
        CallFragmentBinding layer = (CallFragmentBinding) call.viewBinding;
        // The layer shows the call's running time.
        String timer = layer.tvTimer.getText().toString();
        assertTrue(timer, timer.startsWith(app.getString(R.string.im_calling_timetick)) && timer.contains("00:0"));
        assertEquals(View.VISIBLE, chatController.get().findViewById(R.id.vFlCall).getVisibility());
        // While calling the chat can't be closed.
        chatController.get().finish();
        assertFalse(chatController.get().isFinishing());

        layer.btnHangUp.performClick();
        room(app).onRemoteUserLeaveRoom("dial_master_1", 0);
        idle();
        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());
        // Back on the chat: the call frame is hidden and the chat can be closed again.
        assertEquals(View.GONE, chatController.get().findViewById(R.id.vFlCall).getVisibility());
        chatController.get().finish();
        assertTrue(chatController.get().isFinishing());
    }
}
