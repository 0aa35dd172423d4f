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
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding4.BillingTypePickerBinding;
import app.databinding4.CallFragmentBinding;
import oms.mmc.lib_im.IMConstants;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.TRTCManager;
import oms.mmc.lib_im.dialog.BillingTypePickerDialog;
import oms.mmc.lib_im.bean.UserChatInfoBean;
import oms.mmc.lib_im.fragment.IMCallFragment;
import oms.mmc.lib_im.service.UserOngoingService;
import oms.mmc.lib_im.vm.IMCallingVM;
import oms.mmc.lib_im.ImStart;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * A user's voice call to a master: the dialing screen, opened as the chat opens it
 * (DialingActivity.startUI) for a user signed in by the app's login, enters the call room and rings the master through the call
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

    /** A user signed in by the app's login (which logs the IM in), and the master the user calls. */
    private static String signIn(String phone) {
        ImStore.Teacher master = ImStart.teacher(phone + "9", "Li", 0);
        AppStart.home();
        ImStart.signIn(ImStart.user(phone, "小吴"));
        return master.userId;
    }

    /** Whether a text view under v shows any words. */
    private static boolean showsWords(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (showsWords(((android.view.ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The room events the TRTC stand-in hands to the listener the call set on it. */
    private static TRTCCloudListener room(Application app) throws Exception {
        Field f = TRTCCloud.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (TRTCCloudListener) f.get(TRTCCloud.sharedInstance(app));
    }

    @After
    public void tearDown() {
        AppStart.close();
        TRTCManager.INSTANCE.resetCallState();
        ImStart.signOut();
    }

    /**
     * The chat's call button: with a balance the call's room is made and the dialing screen opens on
     * it; without one the recharge centre opens, and no room is made.
     */
    @Test
    public void theChatsCallButtonDialsWithABalanceAndRechargesWithout() {
        Application app = RuntimeEnvironment.getApplication();
        ImStore.Teacher master = ImStart.teacher("139111800039", "Li", 0);
        master.pricePerMinute = 2;
        lingji.backend.BackendStore.User poor = ImStart.user("13911180004", "小钱");
        AppStart.home();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ImStart.signIn(poor);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserChatActivity chat = AppStart.keep(ImStart.chat(host, master.userId)).get();
        int rooms = ImStart.im().rooms.size();
        AppStart.tap(chat.getViewBinding().vLlFreeLine);
        ImStart.started(chat, RechargeCenterActivity.class);
        assertEquals(rooms, ImStart.im().rooms.size());
        AppStart.close();
        ImStart.signOut();

        lingji.backend.BackendStore.User user = ImStart.user("13911180003", "小吴");
        ImStore.Balance topUp = new ImStore.Balance(); // a paid top-up of 60 coins
        topUp.coins = 60;
        ImStart.im().balances.put(user.id, topUp);
        ImStart.signIn(user);
        chat = AppStart.keep(ImStart.chat(host, master.userId)).get();
        AppStart.tap(chat.getViewBinding().vLlFreeLine);
        Intent dialing = ImStart.started(chat, DialingActivity.class);
        ImStore.Room room = ImStart.im().rooms.get(dialing.getStringExtra("ID"));
        assertNotNull(room);
        assertEquals(user.id, room.userId);
        assertEquals(master.userId, room.teacherId);
    }

    /** With coins and a package, each enough, the call's billing picker shows both balances; its coin mode dials. */
    @Test
    public void withCoinsAndAPackageThePickerShowsBothAndDialsTheChosen() {
        ImStore.Teacher master = ImStart.teacher("139111800069", "Li", 0);
        master.pricePerMinute = 2;
        lingji.backend.BackendStore.User user = ImStart.user("13911180006", "小赵");
        ImStore.Balance topUp = new ImStore.Balance(); // a paid top-up of 60 coins and a 10-minute package
        topUp.coins = 60;
        topUp.packageSeconds = 600;
        ImStart.im().balances.put(user.id, topUp);
        AppStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ImStart.signIn(user);
        UserChatActivity chat = AppStart.keep(ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), master.userId)).get();
        AppStart.tap(chat.getViewBinding().vLlFreeLine);
        BillingTypePickerDialog[] picker = {null};
        assertTrue("no billing picker", AppStart.await(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) if (f instanceof BillingTypePickerDialog) picker[0] = (BillingTypePickerDialog) f;
            return picker[0] != null && picker[0].getView() != null;
        }));
        BillingTypePickerBinding sheet = picker[0].viewBindingValue();
        // The sheet as laid out: its title, each mode with its words and balance, each mode a button a user taps.
        View shown = sheet.getRoot();
        assertTrue(AppStart.await(() -> AppStart.shown(shown, "余额：60.0币") != null));
        assertNotNull(AppStart.shown(shown, "请选择计费方式"));
        assertNotNull(AppStart.shown(shown, "金币计费"));
        assertNotNull(AppStart.shown(shown, "可通话30分钟0秒"));
        assertNotNull(AppStart.shown(shown, "套餐计费"));
        assertNotNull(AppStart.shown(shown, "套餐剩余10分钟"));
        assertTrue(AppStart.onScreen(sheet.btnPackageMode));

        AppStart.tap(sheet.btnCoinMode);
        Intent dialing = ImStart.started(chat, DialingActivity.class);
        assertEquals(user.id, ImStart.im().rooms.get(dialing.getStringExtra("ID")).userId);
    }

    @Test
    public void callRingsTheMasterGoesLiveAndEndsInTheAssessment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String masterId = signIn("13911180001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UserChatInfoBean master = new Gson().fromJson("{\"user_id\":\"" + masterId + "\",\"nickname\":\"Li\"}", UserChatInfoBean.class);
        DialingActivity.Companion.startUI(host, "room-5", master, null, null);
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DialingActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DialingActivity> dialingController = AppStart.keep(Robolectric.buildActivity(DialingActivity.class, opened).setup());
        DialingActivity dialing = dialingController.get();
        idle();

        assertEquals(app.getString(R.string.im_dialing_wait_teacher, "Li"),
                ((TextView) dialing.findViewById(R.id.tvConnectTips)).getText().toString());
        // Dialing: the screen shows its waiting words (above) and its hang-up.
        assertTrue(AppStart.onScreen(dialing.findViewById(R.id.btnRefuse)));
        ImStart.startedService(UserOngoingService.class);
        // The room was entered, so the invitation went out to the master.
        String invite = TRTCManager.INSTANCE.getCallingSignalling().getSignalToken();
        assertNotNull(invite);
        assertEquals(masterId, TRTCManager.INSTANCE.getCallingUserId());

        // The master joins the room.
        room(app).onRemoteUserEnterRoom(masterId);
        assertEquals(IMConstants.ConnectState.CALLING, TRTCManager.INSTANCE.getConnectState().getValue());
        assertTrue(TRTCManager.INSTANCE.isCalling());

        // The user hangs up (挂断); the master leaves the room.
        AppStart.tap(dialing.findViewById(R.id.btnRefuse));
        room(app).onRemoteUserLeaveRoom(masterId, 0);
        idle();

        assertEquals(IMConstants.ConnectState.NONE, TRTCManager.INSTANCE.getConnectState().getValue());
        ImStart.stoppedService(UserOngoingService.class);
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
        Application app = RuntimeEnvironment.getApplication();
        String masterId = signIn("13911180002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserChatInfoBean master = new Gson().fromJson("{\"user_id\":\"" + masterId + "\",\"nickname\":\"Li\"}", UserChatInfoBean.class);
        DialingActivity.Companion.startUI(host, "room-6", master, null, null);
        AppStart.open(Robolectric.buildActivity(DialingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent));
        idle();
        room(app).onRemoteUserEnterRoom(masterId);

        // The chat with that master carries the call layer.
        ActivityController<UserChatActivity> chatController =
                AppStart.keep(Robolectric.buildActivity(UserChatActivity.class, UserChatActivity.Companion.getChatUiIntent(host, masterId)).setup());
        idle();
        IMCallFragment call = null;
        for (Fragment f : chatController.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IMCallFragment) call = (IMCallFragment) f;
        }
        assertNotNull(call);
        // The layer's tips are the consult agreement's for a user (type 7): none are held here.
        IMCallingVM calling = new ViewModelProvider(call).get(IMCallingVM.class);
        assertTrue(AppStart.await(() -> calling.getTipsData().getValue() != null));
        CallFragmentBinding layer = (CallFragmentBinding) call.viewBinding;
        assertFalse(showsWords(layer.marqueeView));
        // The layer shows the call's running time.
        String timer = layer.tvTimer.getText().toString();
        assertTrue(timer, timer.startsWith(app.getString(R.string.im_calling_timetick)) && timer.matches(".*\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, chatController.get().findViewById(R.id.vFlCall).getVisibility());
        // While calling the chat can't be closed.
        chatController.get().finish();
        assertFalse(chatController.get().isFinishing());

        AppStart.tap(layer.btnHangUp);
        room(app).onRemoteUserLeaveRoom(masterId, 0);
        idle();
        // Back on the chat: the call frame is hidden (no call) and the chat can be closed again.
        assertEquals(View.GONE, chatController.get().findViewById(R.id.vFlCall).getVisibility());
        chatController.get().finish();
        assertTrue(chatController.get().isFinishing());
    }
}
