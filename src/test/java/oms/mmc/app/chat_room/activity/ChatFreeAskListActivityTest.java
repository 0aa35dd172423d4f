package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The masters a free question may go to, opened as the question's form opens it (startActivity with
 * the asker's answers): it asks the chat service for the masters of the question's type; a type the
 * back end's catalogue doesn't hold is refused, which the page tells in a toast, listing no master.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFreeAskListActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnknownTypeIsRefusedAndNoMasterIsListed() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatFreeAskResultBean asked = new ChatFreeAskResultBean();
        asked.setUserName("Mei");
        asked.setAskQuestionTypeId("no-such-type");
        asked.setAskContent("他还会回来吗？");
        ChatFreeAskListActivity.Companion.startActivity(host, asked);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatFreeAskListActivity.class.getName(), opened.getComponent().getClassName());

        ShadowToast.reset();
        ChatFreeAskListActivity list = AppStart.open(Robolectric.buildActivity(ChatFreeAskListActivity.class, opened));
        idle();
        assertTrue(AppStart.await(() -> "问题类型不存在".equals(ShadowToast.getTextOfLatestToast())));
        // only the header (the system's own answerer) is in the list
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.vRvFreeAskList)).getAdapter().getItemCount());
    }
}
