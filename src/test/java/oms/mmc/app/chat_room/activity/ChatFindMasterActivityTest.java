package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import oms.mmc.fortunetelling.app.AppStart;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.lib_im.ImStart;

/**
 * The find-master screen, opened from the master hall's find-master card: it asks the chat server
 * for the teacher categories and makes a tab for each one the back end holds; a category's list,
 * drawn up past its last page, says at its foot that there is no more.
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

    @Test
    public void aCategoryDrawnUpPastItsLastPageSaysThereIsNoMore() throws Exception {
        // The operator's category of fifteen masters: two pages of ten.
        BackendServer.ensureStarted().store().teacherCategories.put("7", "类目七");
        for (int i = 1; i <= 15; i++) ImStart.im().addTeacher(ImStart.user("138008207" + (10 + i), "七师" + i), "7");
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        ChatMasterMainFragment hall = new ChatMasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(hall.requireView().findViewById(R.id.vClFindMaster));
        ChatFindMasterActivity screen = AppStart.open(Robolectric.buildActivity(ChatFindMasterActivity.class, shadowOf(host).getNextStartedActivity()));
        TabLayout tabs = screen.findViewById(R.id.vTlFindMasterTab);
        TabLayout.Tab[] seventh = {null};
        assertTrue(AppStart.await(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) if ("类目七".equals(String.valueOf(tabs.getTabAt(i).getText()))) seventh[0] = tabs.getTabAt(i);
            return seventh[0] != null;
        }));
        AppStart.tap(seventh[0].view);

        RecyclerView[] list = {null};
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ViewPager2 pages = screen.findViewById(R.id.vVp2FindMasterContent);
            View page = ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem());
            list[0] = page == null ? null : page.findViewById(R.id.vRvMasterList);
            return list[0] != null && list[0].getAdapter().getItemCount() == 10;
        }));
        // The user draws the list up to its end and on: the second page; drawn up again, the foot says there is no more.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list[0].getParent();
        for (int i = 0; i < 10 && list[0].getAdapter().getItemCount() < 15; i++) {
            AppStart.pullUp(screen, list[0], list[0].getHeight() / 2);
            AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return refresh.getState() == RefreshState.None;
            });
        }
        assertEquals(15, list[0].getAdapter().getItemCount());
        String nothing = screen.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        boolean said = false;
        for (int i = 0; i < 3 && !said; i++) {
            AppStart.pullUp(screen, list[0], list[0].getHeight());
            AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return refresh.getState() == RefreshState.None;
            });
            said = drawnUpShows(screen, list[0], nothing);
            AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return refresh.getState() == RefreshState.None;
            });
        }
        assertTrue("the list's foot never says " + nothing, said);
        assertEquals(15, list[0].getAdapter().getItemCount());
    }

    /** A finger on the middle of the list drawn slowly up by half its height: whether, still held, the window shows text; then let go. */
    private static boolean drawnUpShows(ChatFindMasterActivity screen, View list, String text) {
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f, dy = list.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - dy * i / 20f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        boolean shows = AppStart.shown(window, text) != null;
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shows;
    }
}
