package oms.mmc.app.chat_room.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.activity.ChatMasterRankActivity;
import oms.mmc.app.chat_room.view.EmptyAndLoadView;

/**
 * The ask-a-master hall (ChatMasterMainFragment), shown as a tab the way the main screen shows it:
 * its ranking entry opens the master ranking (ChatMasterRankActivity), whose day/week/month pages
 * ask the chat server for the ranking. The stand-in back end has no chat endpoint, so the request
 * fails and the page shows its load-failed state instead of an empty ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMasterMainFragmentTest {

    @Test
    public void hallOpensTheRankingWhoseFailedRequestShowsTheFailedState() throws Exception {
        BackendServer.ensureStarted();
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The floating quick-ask button stays hidden until the page is scrolled.
        assertEquals(View.GONE, hall.requireView().findViewById(R.id.iv_xuanfu).getVisibility());

        hall.requireView().findViewById(R.id.vTvRankMore).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatMasterRankActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatMasterRankActivity> rankController = Robolectric.buildActivity(ChatMasterRankActivity.class, opened).setup();
        ChatMasterRankActivity rank = rankController.get();
        String failed = rank.getString(R.string.chatLoadFail);

        EmptyAndLoadView box = null;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            box = firstPageEmptyBox(rank);
            if (box != null && failed.contentEquals(box.getTipText())) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull(box);
        assertEquals(failed, box.getTipText().toString());
        // No ranking arrived, so the top-three box stays hidden.
        assertEquals(View.GONE, firstPage(rank).requireView().findViewById(R.id.vLlRankBox).getVisibility());
        assertFalse(rank.isFinishing());

        rankController.pause().stop().destroy();
        hostController.pause().stop().destroy();
    }

    private static Fragment firstPage(ChatMasterRankActivity rank) {
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMasterRankFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static EmptyAndLoadView firstPageEmptyBox(ChatMasterRankActivity rank) {
        Fragment page = firstPage(rank);
        return page == null ? null : (EmptyAndLoadView) page.requireView().findViewById(R.id.vEmptyBox);
    }
}
