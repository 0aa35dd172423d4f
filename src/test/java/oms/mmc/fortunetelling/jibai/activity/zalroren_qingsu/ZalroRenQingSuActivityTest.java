package oms.mmc.fortunetelling.jibai.activity.zalroren_qingsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.jibai.activity.jibai_publish.JiBaiPublishActivity;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping.ZalroRenTaoCanActivityTest;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_main.ZalroRenMainFragment;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;

/**
 * Online worship's messages (倾诉) for a person remembered by a signed-in user: two messages
 * published from the person's empty message list are listed at once (just now), and the list
 * opened again shows both with the day they were left; a turned screen keeps its one list.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalroRenQingSuActivityTest {

    @After
    public void tearDown() {
        new ZalroRenTaoCanActivityTest().tearDown();
    }

    private static ZalroRenQingSuFragment messages(ZalroRenQingSuActivity screen) {
        ZalroRenQingSuFragment list = screen.fragment;
        assertTrue(AppStart.await(() -> list.loadingDialog != null && !list.loadingDialog.isShowing()));
        return list;
    }

    /** The dates of the messages that a user sees in the list, as the window lays it out. */
    private static List<String> dates(ZalroRenQingSuFragment list) {
        List<String> shown = new ArrayList<>();
        AppStart.onScreen(list.recyclerView);
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            TextView date = list.recyclerView.getChildAt(i).findViewById(R.id.zalroren_qingshu_item_date);
            if (AppStart.onScreen(date)) shown.add(date.getText().toString());
        }
        return shown;
    }

    @Test
    public void publishedMessagesAreListedAndListedAgainWhenReopened() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420531");
        shadowOf(home).clearNextStartedActivities();
        ZalroRenMainFragment people = ZalroRenTaoCanActivityTest.hallWith(home, "爷爷");
        people.listener.onMianHuaiClick("爷爷", people.adapter.missPersons.get(0).getMissid());
        ZalroRenMianHuaiActivity hall = AppStart.open(Robolectric.buildActivity(ZalroRenMianHuaiActivity.class,
                shadowOf(people.getActivity()).getNextStartedActivity()));
        AppStart.tap(hall.findViewById(R.id.zalroren_mianhuai_qingshu));
        Intent toMessages = shadowOf(hall).getNextStartedActivity();
        ZalroRenQingSuActivity screen = AppStart.open(Robolectric.buildActivity(ZalroRenQingSuActivity.class, toMessages));
        ZalroRenQingSuFragment list = messages(screen);
        assertEquals(0, list.adapter.getItemCount());

        for (String text : new String[]{"想念您", "一切都好"}) {
            AppStart.tap(screen.findViewById(R.id.main_top_right));
            Intent toPublish = shadowOf(screen).getNextStartedActivity();
            assertEquals(JiBaiPublishActivity.class.getName(), toPublish.getComponent().getClassName());
            JiBaiPublishActivity publish = AppStart.open(Robolectric.buildActivity(JiBaiPublishActivity.class, toPublish));
            publish.contentView.setText(text);
            AppStart.tap(publish.findViewById(R.id.main_top_right));
            assertTrue(AppStart.await(publish::isFinishing));
            shadowOf(screen).receiveResult(toPublish, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        }
        assertEquals(2, list.adapter.getItemCount());
        String justNow = screen.getString(R.string.zalroren_qingsu_time_justnow);
        assertEquals(List.of(justNow, justNow), dates(list));

        ZalroRenQingSuActivity again = AppStart.open(Robolectric.buildActivity(ZalroRenQingSuActivity.class, toMessages));
        ZalroRenQingSuFragment reopened = messages(again);
        assertEquals(2, reopened.adapter.getItemCount());
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertEquals(List.of(today, today), dates(reopened));
    }

    @Test
    public void theMessagesStayOneListWhenTheScreenTurns() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420532");
        shadowOf(home).clearNextStartedActivities();
        ZalroRenMainFragment people = ZalroRenTaoCanActivityTest.hallWith(home, "奶奶");
        people.listener.onMianHuaiClick("奶奶", people.adapter.missPersons.get(0).getMissid());
        ZalroRenMianHuaiActivity hall = AppStart.open(Robolectric.buildActivity(ZalroRenMianHuaiActivity.class,
                shadowOf(people.getActivity()).getNextStartedActivity()));
        AppStart.tap(hall.findViewById(R.id.zalroren_mianhuai_qingshu));
        ActivityController<ZalroRenQingSuActivity> screen = Robolectric.buildActivity(ZalroRenQingSuActivity.class,
                shadowOf(hall).getNextStartedActivity());
        AppStart.open(screen);
        messages(screen.get());

        // The screen turns: Android builds it again from its saved state, with the list restored in its place,
        // and shows it.
        screen.recreate().visible();
        ZalroRenQingSuActivity turned = screen.get();
        assertEquals(turned.fragment, turned.getSupportFragmentManager().findFragmentById(R.id.qingshu_contentFrame));
        ZalroRenQingSuFragment list = messages(turned);
        assertEquals(0, list.adapter.getItemCount());
        AppStart.tap(turned.findViewById(R.id.main_top_right));
        Intent toPublish = shadowOf(turned).getNextStartedActivity();
        assertEquals(JiBaiPublishActivity.class.getName(), toPublish.getComponent().getClassName());
    }
}
