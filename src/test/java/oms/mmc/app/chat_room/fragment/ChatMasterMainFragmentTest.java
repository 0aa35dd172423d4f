package oms.mmc.app.chat_room.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.activity.ChatMasterRankActivity;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * The ask-a-master hall (ChatMasterMainFragment), shown as a tab the way the main screen shows it:
 * its ranking entry opens the master ranking (ChatMasterRankActivity), whose day/week/month pages
 * ask the chat server for the ranking of the back end's masters, shown in the top-three box.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMasterMainFragmentTest {

    @Test
    public void hallOpensTheRankingOfTheMasters() throws Exception {
        ImStart.teacher("13911280001", "严老师", 0);
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The floating quick-ask button stays hidden until the page is scrolled.
        assertEquals(View.GONE, hall.requireView().findViewById(R.id.iv_xuanfu).getVisibility());

        AppStart.tap(hall.requireView().findViewById(R.id.vTvRankMore));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatMasterRankActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatMasterRankActivity> rankController = Robolectric.buildActivity(ChatMasterRankActivity.class, opened).setup();
        ChatMasterRankActivity rank = rankController.get();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (firstPage(rank) == null
                || firstPage(rank).requireView().findViewById(R.id.vLlRankBox).getVisibility() != View.VISIBLE)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, firstPage(rank).requireView().findViewById(R.id.vLlRankBox).getVisibility());
        assertFalse(rank.isFinishing());

        rankController.pause().stop().destroy();
        hostController.pause().stop().destroy();
    }

    @Test
    public void hallHeadCountsTheAnsweredQuestionsAndTabsTheCategories() {
        // The operator's teacher categories.
        ImStart.backend().store().teacherCategories.put("1", "类目一");
        ImStart.backend().store().teacherCategories.put("2", "类目二");
        ImStore.Teacher master = ImStart.teacher("13911286531", "顾老师", 0);
        ImStore.Question q = ImStart.im().addQuestion(ImStart.user("13911286532", "顾客").id, "1", "事业", "");
        q.teacherId = master.userId;
        q.answeredAt = lingji.backend.BackendStore.now();
        AppStart.home();
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        TextView answers = hall.requireView().findViewById(R.id.vTvQuestNum);
        assertTrue(AppStart.await(() -> answers.getText().length() > 0));
        int answered = 0;
        for (ImStore.Question each : ImStart.im().questions.values()) if (each.answeredAt != null) answered++;
        assertEquals(String.valueOf(answered), answers.getText().toString());
        assertEquals(String.valueOf(ImStart.im().questions.size()), ((TextView) hall.requireView().findViewById(R.id.vTvAskNum)).getText().toString());
        TextView first = hall.requireView().findViewById(R.id.vRbEmotion);
        assertEquals(ImStart.backend().store().teacherCategories.values().iterator().next(), first.getText().toString());
        // The first category's masters (the first six) are recommended under it.
        int inFirst = 0;
        for (ImStore.Teacher t : ImStart.im().teachers.values()) if ("1".equals(t.cateId)) inFirst++;
        int expected = Math.min(6, inFirst);
        androidx.recyclerview.widget.RecyclerView masters = hall.requireView().findViewById(R.id.vRvRecommendTeacher);
        assertTrue(AppStart.await(() -> masters.getAdapter().getItemCount() == expected));
        hostController.pause().stop().destroy();
        AppStart.close();
    }

    private static Fragment firstPage(ChatMasterRankActivity rank) {
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMasterRankFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
