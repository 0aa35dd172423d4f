package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The chat room's side screens, each opened as the app opens it: the masters' ranking (from the
 * hall) with its day, week and month lists; a free question's detail (from the router), whose
 * failed load is told in a toast; and the free question's paid page, whose "my orders" button
 * asks a signed-out user to sign in and leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomSideScreensTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        }
    }

    @Test
    public void rankingShowsDayWeekAndMonthLists() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterRankActivity.class, -1, -1).go();
        Intent opened = shadowOf(host).getNextStartedActivity();
        ChatMasterRankActivity rank = AppStart.open(Robolectric.buildActivity(ChatMasterRankActivity.class, opened));
        idle();
        TabLayout tabs = rank.findViewById(R.id.vTbRankTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(rank.getString(R.string.chatRankDay), tabs.getTabAt(0).getText().toString());
        assertEquals(rank.getString(R.string.chatRankWeek), tabs.getTabAt(1).getText().toString());
        assertEquals(rank.getString(R.string.chatRankMonth), tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void freeQuestionDetailTellsAFailedLoad() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_MASTER_FREE_ASK, "55");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatFreeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("55", opened.getStringExtra("extra_key_id"));
        ShadowToast.reset();
        AppStart.open(Robolectric.buildActivity(ChatFreeDetailActivity.class, opened));
        idle();
        // Signed out, the back end refuses the question's detail: the page says so.
        assertTrue(AppStart.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void paidPageSendsASignedOutUserToSignInForTheOrders() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MsgHandler.getMsgHandler().quit(host.getApplication());
        ChatFreeAskPaySuccessActivity paid = AppStart.open(Robolectric.buildActivity(ChatFreeAskPaySuccessActivity.class,
                new Intent(host, ChatFreeAskPaySuccessActivity.class)));
        AppStart.tap(paid.findViewById(R.id.vStvGoToOrder));
        idle();
        assertTrue(paid.isFinishing());
        assertEquals(paid.getString(R.string.lj_base_login_tip), ShadowToast.getTextOfLatestToast());
    }
}
