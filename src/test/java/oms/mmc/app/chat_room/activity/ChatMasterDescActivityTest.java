package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.dialog.ChatMasterDescStayDialog;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;

/**
 * A master's detail screen, opened as the hall's lists open it (the master's uid in the intent
 * values): back never leaves the screen directly, it shows the stay dialog instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMasterDescActivityTest {

    @Test
    public void backOnTheMasterPageShowsTheStayDialogInsteadOfLeaving() throws Exception {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterDescActivity.class, -1, -1).put("uid", "teacher-7").go();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);

        ActivityController<ChatMasterDescActivity> controller = Robolectric.buildActivity(ChatMasterDescActivity.class, opened).setup();
        ChatMasterDescActivity desc = controller.get();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        desc.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(desc.isFinishing());
        boolean stayShown = false;
        for (Fragment f : desc.getSupportFragmentManager().getFragments()) {
            stayShown |= f instanceof ChatMasterDescStayDialog;
        }
        assertTrue(stayShown);

        controller.pause().stop().destroy();
    }
}
