package oms.mmc.lib_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.lib_im.bean.SignallingData;
import oms.mmc.lib_im.service.UserOngoingService;

/**
 * The call state machine (TRTCManager) driven through the call signalling stand-in: an incoming
 * call rings, a second caller meanwhile gets the busy answer, and a user's outgoing call that
 * can't enter its room (no IM signature yet) falls back to no call and stops the ongoing service.
 */
@RunWith(RobolectricTestRunner.class)
public class TRTCManagerCallStateTest {

    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "sig-" + user, null);
    }

    private static SignallingData callFrom(String caller, String room) {
        login(caller);
        SignallingData call = CallSignallingFactory.INSTANCE.defaultCallSignalling("ring_master_1", room, 60);
        String inviteId = V2TIMManager.getSignalingManager().invite("ring_master_1", "{}", false, null, 30, null);
        call.setSignalToken(inviteId);
        login("ring_master_1");
        return call;
    }

    @After
    public void tearDown() {
        TRTCManager.INSTANCE.resetCallState();
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void incomingCallRingsAndASecondCallerGetsBusy() {
        Application app = RuntimeEnvironment.getApplication();
        TRTCManager.INSTANCE.init(app);
        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());

        SignallingData first = callFrom("ring_user_1", "room-1");
        TRTCManager.INSTANCE.handleInvitation("ring_user_1", first);
        assertEquals(IMConstants.ConnectState.RING, TRTCManager.INSTANCE.getConnectState().getValue());
        assertTrue(TRTCManager.INSTANCE.isRinging());
        assertFalse(TRTCManager.INSTANCE.isCalling());

        SignallingData second = callFrom("ring_user_2", "room-2");
        TRTCManager.INSTANCE.handleInvitation("ring_user_2", second);
        shadowOf(Looper.getMainLooper()).idle();
        // Still ringing for the first caller; the second got a "cmd_busy" answer through signalling.
        assertEquals(IMConstants.ConnectState.RING, TRTCManager.INSTANCE.getConnectState().getValue());
        assertEquals("cmd_busy", second.getCmd());
        // The busy answer closed the second invitation; the first one is still open to be answered.
        assertEquals(8010, answer(second));
        assertEquals(0, answer(first));
    }

    @Test
    public void outgoingCallWithoutSignatureEndsAndStopsTheOngoingService() {
        Application app = RuntimeEnvironment.getApplication();
        TRTCManager.INSTANCE.init(app);
        login("ring_user_1");
        TRTCManager.INSTANCE.call("room-3", "ring_master_1", 60);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(UserOngoingService.class.getName(), started.getComponent().getClassName());
        // The room refused an entry without the user's IM signature: the call is reset.
        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());
        assertFalse(TRTCManager.INSTANCE.isRinging());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(UserOngoingService.class.getName(), stopped.getComponent().getClassName());
    }

    /** Accepts an invitation directly at the signalling stand-in: 0, or the error when it is already closed. */
    private static int answer(SignallingData call) {
        int[] code = {-1};
        V2TIMManager.getSignalingManager().accept(call.getSignalToken(), "{}", new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override public void onSuccess() { code[0] = 0; }
            @Override public void onError(int c, String desc) { code[0] = c; }
        });
        return code[0];
    }
}
