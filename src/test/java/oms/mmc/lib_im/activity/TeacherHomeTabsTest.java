package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConversationData;
import oms.mmc.lib_im.fragment.TeacherConversationFragment;
import oms.mmc.lib_im.fragment.TeacherIncomeFragment;
import oms.mmc.lib_im.fragment.TeacherUpgradeFragment;
import oms.mmc.lib_im.vm.UpgradeVm;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;

/**
 * The teacher workbench's tab fragments, opened as the home shell opens the workbench for a
 * master signed in by the app's login: the conversation tab lists the users who wrote in the chat, newest conversation first, each with its unread count; the income tab's menu
 * opens the auto message, fast reply, evaluation, profile, fans and settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTabsTest {

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        }
    }

    /** The workbench that the home shell opens for the master who signs in by the app's login. */
    private static ActivityController<TeacherHomeActivity> openAsMaster(Activity home, ImStore.Teacher master) {
        ImStart.signIn(ImStart.userOf(master));
        ActivityController<TeacherHomeActivity> controller = ImStart.workbench(home);
        idle();
        return controller;
    }

    private static <T extends Fragment> T fragment(TeacherHomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void conversationsComeNewestFirstWithTheirUnreadCounts() {
        ImStore.Teacher master = ImStart.teacher("13911240001", "Master", 5);
        BackendStore.User one = ImStart.user("13911240002", "一"), two = ImStart.user("13911240003", "二");
        Activity home = AppStart.home();
        ImStart.write(two, master.userId, "b1", "b2");
        ImStart.write(one, master.userId, "a1", "a2", "a3");
        ActivityController<TeacherHomeActivity> controller = openAsMaster(home, master);
        TeacherConversationFragment tab = fragment(controller.get(), TeacherConversationFragment.class);
        assertTrue(AppStart.await(() -> tab.getConversationVm().getItemData(2) != null));

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ConversationData row = tab.getConversationVm().getItemData(i);
            if (row != null) rows.add(row.getConversation().getUserID() + "=" + row.getConversation().getUnreadCount());
        }
        // Position 0 is the system message entry; then the user who wrote last, then the other.
        assertEquals(List.of(one.id + "=3", two.id + "=2"), rows);
        RecyclerView list = findList(tab.getView(), 3);
        assertNotNull(list);
        // the tab lays out its rows, each showing the user's last message
        assertTrue(AppStart.await(() -> findText(list, "a3") != null && findText(list, "b2") != null));
        for (String last : new String[] {"a3", "b2"}) {
            View row = findText(list, last);
            assertTrue(last, row.getWidth() > 0 && row.getHeight() > 0);
        }
        assertEquals(3, list.getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void incomeMenuOpensTheWorkbenchScreens() {
        ActivityController<TeacherHomeActivity> controller = openAsMaster(AppStart.home(), ImStart.teacher("13911240004", "Master", 0));
        TeacherHomeActivity home = controller.get();
        AppStart.tap(((TabLayout) home.findViewById(R.id.vTlMain)).getTabAt(2).view);
        idle();
        TeacherIncomeFragment income = fragment(home, TeacherIncomeFragment.class);
        RecyclerView menu = findList(income.getView(), 6);
        assertNotNull(menu);

        int[] names = {R.string.teacher_income_menu_msg, R.string.teacher_income_menu_fast_reply,
                R.string.teacher_income_menu_evaluate, R.string.teacher_income_menu_intro,
                R.string.teacher_income_menu_fans, R.string.teacher_income_menu_setting};
        Class<?>[] screens = {AutoMessageActivity.class, FastReplyListActivity.class, EvaluateListActivity.class,
                PersonalInfoActivity.class, TeacherFansActivity.class, SettingsActivity.class};
        for (int i = 0; i < names.length; i++) {
            TextView item = AppStart.shown(menu, home.getString(names[i]));
            assertNotNull(home.getString(names[i]), item);
            AppStart.tap(item);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull(home.getString(names[i]), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void upgradeTabLoadsTheAgreementsPages() {
        ActivityController<TeacherHomeActivity> controller = openAsMaster(AppStart.home(), ImStart.teacher("13911414103", "Master", 0));
        AppStart.tap(((TabLayout) controller.get().findViewById(R.id.vTlMain)).getTabAt(3).view);
        idle();
        // Its pages are the consult agreement's upgrade tabs (type 4): none are held here.
        TeacherUpgradeFragment tab = fragment(controller.get(), TeacherUpgradeFragment.class);
        UpgradeVm upgrade = tab.getViewModel();
        assertTrue(AppStart.await(() -> upgrade.getTabsData().getValue() != null)); // only waits for the answer
        idle();
        assertEquals(0, ((app.databinding4.UpgradeFragmentBinding) tab.viewBinding).tabLayout.getTabCount());
        controller.pause().stop().destroy();
    }

    private static RecyclerView findList(View v, int count) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() == count) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i), count);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
