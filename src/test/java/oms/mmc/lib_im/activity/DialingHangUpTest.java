package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.TRTCManager;
import oms.mmc.lib_im.service.UserOngoingService;

/**
 * 挂断 on the dialing screen while the master's phone still rings: the invitation is cancelled, and its cancel, as the
 * IM hands it back to the caller, takes the user out of the call's room, so the call ends (no longer dialing), the
 * ongoing service stops and the dialing screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DialingHangUpTest {

    @After
    public void tearDown() {
        AppStart.close();
        TRTCManager.INSTANCE.resetCallState();
        ImStart.signOut();
    }

    @Test
    public void hangingUpWhileDialingEndsTheCall() {
        ImStore.Teacher master = ImStart.teacher("13911414759", "孙老师", 0);
        master.pricePerMinute = 2;
        BackendStore.User user = ImStart.user("13911414751", "小孙");
        ImStore.Balance topUp = new ImStore.Balance(); // a paid top-up of 60 coins
        topUp.coins = 60;
        ImStart.im().balances.put(user.id, topUp);
        AppStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ImStart.signIn(user);
        UserChatActivity chat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), master.userId)).get();
        AppStart.tap(chat.getViewBinding().vLlFreeLine);
        Intent toDialing = ImStart.started(chat, DialingActivity.class);
        DialingActivity dialing = AppStart.open(Robolectric.buildActivity(DialingActivity.class, toDialing));
        // Dialing: the screen shows its waiting words and its hang-up (挂断).
        assertTrue(AppStart.await(() -> AppStart.shown(dialing.getWindow().getDecorView(), dialing.getString(R.string.im_dialing_wait_teacher, "孙老师")) != null));
        assertTrue(AppStart.onScreen(dialing.findViewById(R.id.btnRefuse)));
        assertNotNull(TRTCManager.INSTANCE.getCallingSignalling().getSignalToken()); // the master's phone rings
        ImStart.startedService(UserOngoingService.class);

        AppStart.tap(dialing.findViewById(R.id.btnRefuse)); // 挂断
        // No call: the dialing screen closes.
        assertTrue("still dialing", AppStart.await(dialing::isFinishing));
        ImStart.stoppedService(UserOngoingService.class);
        assertTrue(AppStart.await(dialing::isFinishing));
        assertEquals(null, TRTCManager.INSTANCE.getCallingSignalling());
    }
}
