package oms.mmc.lib_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import oms.mmc.lib_im.bean.SignallingData;
import oms.mmc.lib_im.service.UserOngoingService;
import oms.mmc.lib_im.widget.CallingView;
import oms.mmc.lib_im.widget.RingView;
import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;

/**
 * The call state machine (TRTCManager) driven through the call signalling stand-in, each side
 * signed in by the app's login: an incoming call rings, a second caller meanwhile gets the busy answer, and a user's outgoing call that
 * can't enter its room (no IM signature yet) falls back to no call and stops the ongoing service.
 */
@RunWith(RobolectricTestRunner.class)
public class TRTCManagerCallStateTest {

    /** The caller, signed in by the app's login on the caller's device, invites the master through the call signalling. */
    private static SignallingData callFrom(BackendStore.User caller, String master, String room) {
        ImStart.signIn(caller);
        SignallingData call = CallSignallingFactory.INSTANCE.defaultCallSignalling(master, room, 60);
        call.setSignalToken(V2TIMManager.getSignalingManager().invite(master, "{}", false, null, 30, null));
        return call;
    }

    @After
    public void tearDown() {
        AppStart.close();
        TRTCManager.INSTANCE.resetCallState();
        ImStart.signOut();
    }

    @Test
    public void incomingCallRingsAndASecondCallerGetsBusy() {
        ImStore.Teacher master = ImStart.teacher("13911200001", "Li", 0);
        AppStart.home();
        BackendStore.User one = ImStart.user("13911200002", "一"), two = ImStart.user("13911200003", "二");
        SignallingData first = callFrom(one, master.userId, "room-1");
        SignallingData second = callFrom(two, master.userId, "room-2");
        ImStart.signIn(ImStart.userOf(master));
        ShadowSettings.setCanDrawOverlays(true); // the phone lets the app show its ring over the screens
        // No call: no ring, no calling window.
        assertNull(ImStart.overlay(RingView.class));
        assertNull(ImStart.overlay(CallingView.class));

        TRTCManager.INSTANCE.handleInvitation(one.id, first);
        // It rings: the ring shows, with its answer button, and no calling window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // it rings half a second on
        RingView ring = ImStart.overlay(RingView.class);
        assertNotNull(ring);
        assertTrue(AppStart.onScreen(ring.findViewById(R.id.btnAccept)));
        assertNull(ImStart.overlay(CallingView.class));

        TRTCManager.INSTANCE.handleInvitation(two.id, second);
        shadowOf(Looper.getMainLooper()).idle();
        // Still ringing for the first caller; the second got a "cmd_busy" answer through signalling.
        assertSame(ring, ImStart.overlay(RingView.class));
        assertEquals("cmd_busy", second.getCmd());
        // The busy answer closed the second invitation; the first one is still open to be answered.
        assertEquals(8010, answer(second));
        assertEquals(0, answer(first));
    }

    @Test
    public void outgoingCallWithoutSignatureEndsAndStopsTheOngoingService() {
        // Nobody signed in: the IM holds no signature.
        TRTCManager.INSTANCE.call("room-3", "ring_master_1", 60);

        ImStart.startedService(UserOngoingService.class);
        // The room refused an entry without the user's IM signature: the call is reset.
        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());
        assertFalse(TRTCManager.INSTANCE.isRinging());
        ImStart.stoppedService(UserOngoingService.class);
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
