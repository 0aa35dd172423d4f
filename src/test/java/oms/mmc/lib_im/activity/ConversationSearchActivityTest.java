package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.fragment.TeacherConversationFragment;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;

/**
 * The teacher's conversation search, opened from the conversation tab's search bar
 (its search icon, which ConversationVm.onSearchClick answers) by a teacher signed in by the app's login: a searched name finds,
 * through the IM, the conversations of the users who wrote in the chat and are called so (any case), and an empty search is refused with the screen's own hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationSearchActivityTest {

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
    }

    /** The search icon of the conversation tab of the workbench that the home shell opened for the teacher, tapped. */
    private static ConversationSearchActivity openFromTheConversationTab(Activity home) {
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherConversationFragment tab = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) workbench).getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherConversationFragment) tab = (TeacherConversationFragment) f;
        }
        assertNotNull(tab);
        AppStart.tap(((app.databinding4.ConversationBinding) tab.viewBinding).imageClose);
        Intent opened = shadowOf(workbench).getNextStartedActivity();
        while (opened != null && !ConversationSearchActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(workbench).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(ConversationSearchActivity.class.getName(), opened.getComponent().getClassName());
        ConversationSearchActivity search = AppStart.open(Robolectric.buildActivity(ConversationSearchActivity.class, opened));
        idle();
        return search;
    }

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aNameFindsThatUsersConversation() {
        ImStore.Teacher master = ImStart.teacher("13911230001", "Master", 5);
        BackendStore.User ann = ImStart.user("13911230002", "Ann Lee");
        Activity home = AppStart.home();
        ImStart.write(ann, master.userId, "hello");
        ImStart.write(ImStart.user("13911230003", "Bob"), master.userId, "hello");
        ImStart.signIn(ImStart.userOf(master));
        ConversationSearchActivity search = openFromTheConversationTab(home);

        EditText field = search.findViewById(R.id.etSearch);
        AppStart.type(field, "ann");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        idle();

        // The results as the screen lays them out: one row, Ann's, whose tap opens the chat with her.
        RecyclerView list = ((app.databinding4.TeacherActivityConversationSearchBinding) search.getViewBinding()).rvResponse;
        List<View> rows = new ArrayList<>();
        org.junit.Assert.assertTrue(AppStart.await(() -> {
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) if (AppStart.onScreen(list.getChildAt(i))) rows.add(list.getChildAt(i));
            return !rows.isEmpty();
        }));
        assertEquals(1, rows.size());
        assertNotNull(AppStart.shown(rows.get(0), "Ann Lee"));
        assertEquals(1, list.getAdapter().getItemCount());
        AppStart.tap(rows.get(0));
        assertEquals(ann.id, ImStart.started(search, TeacherChatActivity.class).getStringExtra("ID"));
    }

    @Test
    public void anEmptySearchIsRefused() {
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(ImStart.teacher("13911230004", "Master", 0)));
        ConversationSearchActivity search = openFromTheConversationTab(home);
        EditText field = search.findViewById(R.id.etSearch);
        org.junit.Assert.assertTrue(AppStart.onScreen(field));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key on the empty field
        idle();
        assertEquals("\u8bf7\u8f93\u5165\u60a8\u8981\u641c\u7d22\u7684\u7528\u6237\u6635\u79f0\u6216\u5907\u6ce8", ShadowToast.getTextOfLatestToast());
        RecyclerView list = ((app.databinding4.TeacherActivityConversationSearchBinding) search.getViewBinding()).rvResponse;
        assertFalse(list.isShown() && list.getChildCount() > 0); // no result shown
    }
}
