package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding4.ImFragmentChatBinding;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.lib_im.TIMManager;
import oms.mmc.lib_im.bean.IMItemBean;
import oms.mmc.lib_im.fragment.IMChatFragment;

/**
 * The user's chat with a master, opened as the other modules open it (the IM module's
 * goToUserChat): a typed text goes through the IM (the in-process stand-in) to the master and
 * shows in the chat; the master's reply, sent while the user is away, is in the chat's history when
 * it opens again; a blank input is refused by the chat's own check (no send button).
 */
@RunWith(RobolectricTestRunner.class)
public class UserChatActivityTest {

    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "sig-" + user, null);
        TIMManager.INSTANCE.updateLoginStatus(V2TIMManager.getInstance().getLoginStatus());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IMChatFragment chatOf(UserChatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IMChatFragment) return (IMChatFragment) f;
        }
        throw new AssertionError("no chat fragment");
    }

    private static List<String> texts(IMChatFragment chat) {
        List<String> out = new ArrayList<>();
        List<?> items = chat.getChatRoomVm().getLiveItemList().getValue();
        if (items == null) return out;
        for (Object item : items) {
            V2TIMMessage m = ((IMItemBean) item).getMessage();
            if (m.getTextElem() != null) out.add(m.getSender() + ":" + m.getTextElem().getText());
        }
        return out;
    }

    private ActivityController<UserChatActivity> open(Activity host) {
        ARouteServices.INSTANCE.getARouteServiceForIM().goToUserChat(host, "chat_master_1", 2, null, null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UserChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("chat_master_1", opened.getStringExtra("ID"));
        ActivityController<UserChatActivity> controller = Robolectric.buildActivity(UserChatActivity.class, opened).setup();
        idle();
        return controller;
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void textGoesToTheMasterAndTheReplyComesBack() {
        BackendServer.ensureStarted();
        login("chat_user_1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<UserChatActivity> controller = open(host);
        IMChatFragment chat = chatOf(controller.get());
        ImFragmentChatBinding binding = (ImFragmentChatBinding) chat.viewBinding;

        binding.vAEtInput.setText("hello master");
        idle();
        assertEquals(View.VISIBLE, binding.vATvSend.getVisibility());
        binding.vATvSend.performClick();
        idle();
        assertEquals(List.of("chat_user_1:hello master"), texts(chat));
        // The sent text leaves the input.
        assertEquals("", binding.vAEtInput.getText().toString());

        // The master, on the other end, answers.
        login("chat_master_1");
        V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createTextMessage("welcome"), "chat_user_1", null, 0, false, null, null);
        login("chat_user_1");
        controller.pause().stop().destroy();

        // Opening the chat again shows both, oldest first.
        ActivityController<UserChatActivity> again = open(host);
        IMChatFragment reopened = chatOf(again.get());
        // The pull-down that loads the history (the refresh listener's own call).
        reopened.getChatRoomVm().loadChatData(false, (ok, msg) -> kotlin.Unit.INSTANCE);
        idle();
        assertEquals(List.of("chat_user_1:hello master", "chat_master_1:welcome"), texts(reopened));
        assertEquals(2, ((ImFragmentChatBinding) reopened.viewBinding).vAutoRv.getAdapter().getItemCount());
        again.pause().stop().destroy();
    }

    @Test
    public void blankInputHasNoSendButton() {
        BackendServer.ensureStarted();
        login("chat_user_1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<UserChatActivity> controller = open(host);
        IMChatFragment chat = chatOf(controller.get());
        ImFragmentChatBinding binding = (ImFragmentChatBinding) chat.viewBinding;

        binding.vAEtInput.setText("   ");
        idle();
        assertEquals(View.GONE, binding.vATvSend.getVisibility());
        assertEquals(Boolean.FALSE, chat.getChatRoomVm().getLiveIsShowSend().getValue());
        assertTrue(texts(chat).isEmpty());
        controller.pause().stop().destroy();
    }
}
