package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * The chat room's side screens, each opened as the app opens it: the masters' ranking (from the
 * hall) with its day, week and month lists, a pull showing each master once; a free question's
 * detail (from the router), whose failed load is told in a toast; and the free question's paid page, whose "my orders" button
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
    public void rankingPulledDownShowsEachMasterOnce() {
        for (int i = 1; i <= 5; i++) ImStart.teacher("1380082060" + i, "榜师" + i, 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterRankActivity.class, -1, -1).go();
        Intent opened = shadowOf(host).getNextStartedActivity();
        ChatMasterRankActivity rank = AppStart.open(Robolectric.buildActivity(ChatMasterRankActivity.class, opened));
        // The day list, the pager's first page: the masters from the fourth on.
        ViewPager2 pages = rank.findViewById(R.id.vVp2MasterRank);
        View[] page = {null};
        assertTrue(AppStart.await(() -> (page[0] = ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(0)) != null));
        RecyclerView list = page[0].findViewById(R.id.vRvMasterRankList);
        // the list comes by the refresh layout's autoRefresh and its animation: the looper's clock goes on
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() > 0;
        }));

        // One more master since; the user pulls the page down from its top (the top three).
        ImStart.teacher("13800820606", "榜师6", 0);
        SmartRefreshLayout refresh = page[0].findViewById(R.id.vSrlRefresh);
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        ImStart.swipeFrom(refresh, refresh.getWidth() / 2f, 10, 0, refresh.getRootView().getHeight() - at[1] - 11);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        }));
        int masters = ImStart.im().teachers.size();
        assertEquals(Math.min(masters, 10) - 3, list.getAdapter().getItemCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String name = ((TextView) ImStart.laidOutRow(list, i).findViewById(R.id.vTvMasterName)).getText().toString();
            // other classes' masters may share a name: this case's own are told apart
            if (name.startsWith("榜师")) assertTrue(name + " shown twice", shown.add(name));
        }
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
