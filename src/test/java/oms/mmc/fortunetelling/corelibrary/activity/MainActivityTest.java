package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.fragment.ChatMasterMainFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFragment;

/**
 * The middle-generation main screen, opened as its launchers open it (noticeAction's intent without
 * an action to run): it lays out its five pages and bottom tabs, and its centre tab is the chat
 * room's master hall. The app's signature check runs on it and stays in force: under Robolectric the
 * package is not signed with the app's key, so the screen shows the sign-error toast and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsItsTabsWithTheMasterHallInTheCentreAndFinishesOnTheSignCheck() throws InterruptedException {
        BackendServer.ensureStarted();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(MainActivity.ACTION_SHOW_ACTION).setClass(context, MainActivity.class);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Five pages: home, tests, the master hall (its channel list is not valid JSON, so the
        // chat tab is kept), prayer, mine; the bottom bar has a cell for each.
        assertEquals(5, main.pagerAdapter.getCount());
        assertEquals(HomeFragment.class, main.pagerAdapter.tabs.get(0).clazz);
        assertEquals(ChatMasterMainFragment.class, main.pagerAdapter.tabs.get(2).clazz);
        RecyclerView bar = main.findViewById(R.id.vRvMainBottom);
        assertEquals(5, bar.getAdapter().getItemCount());

        // The centre tab shows the master hall's page, with both title bars hidden.
        main.showTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(main.pagerAdapter.getTab(2));
        assertTrue(page instanceof ChatMasterMainFragment);
        assertEquals(android.view.View.GONE, main.topUserView.getVisibility());

        // The signature check: the sign-error toast, and the screen closes.
        assertTrue(ShadowToast.showedToast(main.getString(oms.mmc.centerservice.R.string.lj_service_sign_error_exit)));
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
        // Its sign loaders (GarraTixHelper) hold the AsyncTask queue until two seconds pass on the
        // main looper: let them finish so that later work on that queue runs.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        }
    }
}
