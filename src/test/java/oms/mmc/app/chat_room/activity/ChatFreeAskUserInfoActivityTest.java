package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import com.talvavan.pay.PayManager2;
import lingji.backend.BackendServer;
import oms.mmc.util.DebouncedClickListener;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;

/**
 * The free-ask form, opened from the master hall's quick-ask card: asking needs a name, then a
 * birthday; each missing one is refused with its own hint and the question screen is not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFreeAskUserInfoActivityTest {

    @Test
    public void hallCardOpensTheFormWhichRefusesAnAskWithoutNameOrBirthday() throws Exception {
        BackendServer.ensureStarted();
        // The splash names the app's online parameters before any screen reads them.
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        // The pay SDK's client, as the app sets it at start; here the back end's registered client.
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        hall.requireView().findViewById(R.id.vClFreeAsk).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatFreeAskUserInfoActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatFreeAskUserInfoActivity> controller = Robolectric.buildActivity(ChatFreeAskUserInfoActivity.class, opened).setup();
        ChatFreeAskUserInfoActivity form = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.vStvAskNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.chatHindUserNameInput), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.vEtName)).setText("李四");
        // The button takes one tap in each 300 ms.
        Thread.sleep(DebouncedClickListener.MIN_CLICK_DELAY_TIME + 50);
        form.findViewById(R.id.vStvAskNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.chatHindUserBirthdayInput), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        controller.pause().stop().destroy();
        hostController.pause().stop().destroy();
    }
}
