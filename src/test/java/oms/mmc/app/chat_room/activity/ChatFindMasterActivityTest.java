package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import oms.mmc.fortunetelling.app.AppStart;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;

/**
 * The find-master screen, opened from the master hall's find-master card: it asks the chat server
 * for the teacher categories and makes a tab for each one the back end holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFindMasterActivityTest {

    @Test
    public void hallCardOpensFindMasterWithATabForEachCategory() throws Exception {
        // The operator's teacher categories.
        BackendServer.ensureStarted().store().teacherCategories.put("1", "类目一");
        BackendServer.ensureStarted().store().teacherCategories.put("2", "类目二");
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        AppStart.tap(hall.requireView().findViewById(R.id.vClFindMaster));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatFindMasterActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatFindMasterActivity> controller = Robolectric.buildActivity(ChatFindMasterActivity.class, opened).setup();
        ChatFindMasterActivity screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.vTlFindMasterTab);
        int categories = BackendServer.ensureStarted().store().teacherCategories.size();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && tabs.getTabCount() != categories) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(categories, tabs.getTabCount());

        controller.pause().stop().destroy();
        hostController.pause().stop().destroy();
    }
}
