package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendStore;
import oms.mmc.lib_im.R;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;
import org.robolectric.android.controller.ActivityController;

/**
 * A teacher's fans: users signed in by the app's login follow the teacher from the chat (its follow
 * button), and the teacher's fans list, opened as the income tab's menu opens it, starts with the follower count
 * and then one row a fan; a teacher nobody follows gets no count row. Its search button opens the
 * fans search, which refuses an empty key with its own prompt and shows only the fans whose name
 * holds the key.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherFansActivityTest {

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user signs in and follows the teacher with the chat's follow button. */
    private static void follow(BackendStore.User user, String teacherId) {
        ImStart.signIn(user);
        ActivityController<UserChatActivity> chat = ImStart.chat(Robolectric.buildActivity(Activity.class).setup().get(), teacherId);
        AppStart.tap(chat.get().getViewBinding().vATvTeacherCare);
        assertTrue(AppStart.await(() -> !chat.get().getViewBinding().vATvTeacherCare.isShown())); // followed: the button goes
        chat.pause().stop().destroy();
    }

    /** How many rows the list lays out with a size. */
    private static int laidOut(android.view.ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getWidth() > 0 && list.getChildAt(i).getHeight() > 0) n++;
        return n;
    }

    private static TeacherFansActivity openFans(Activity host) {
        // the income tab's "fans" menu starts the screen by a plain intent
        TeacherFansActivity fans = AppStart.open(Robolectric.buildActivity(TeacherFansActivity.class,
                new Intent(host, TeacherFansActivity.class)));
        idle();
        assertTrue(AppStart.await(() -> fans.getViewModel().getLiveItemList().getValue() != null));
        return fans;
    }

    private ActivityController<TeacherHomeActivity> workbench;

    @After
    public void tearDown() {
        // the workbench's conversation tab listens to the IM: close it as the teacher leaves it
        if (workbench != null) workbench.pause().stop().destroy();
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void fansListCountsTheFollowersAndSearchFindsByName() throws Exception {
        ImStore.Teacher teacher = ImStart.teacher("13911260001", "冯老师", 0);
        BackendStore.User mei = ImStart.user("13911260002", "Mei");
        BackendStore.User lan = ImStart.user("13911260003", "Lan");
        Activity home = AppStart.home();
        follow(mei, teacher.userId);
        follow(lan, teacher.userId);

        ImStart.signIn(ImStart.userOf(teacher));
        workbench = ImStart.workbench(home);
        TeacherFansActivity fans = openFans(workbench.get());
        // The list as the screen lays it out: the count, then a row a fan with the fan's name, whose 聊天 opens the chat with the fan.
        androidx.recyclerview.widget.RecyclerView list = fans.getViewBinding().vRv;
        assertTrue(AppStart.await(() -> laidOut(list) == 3));
        assertTrue(ImStart.shows(ImStart.laidOutRow(list, 0), "粉丝数：2"));
        View meiRow = ImStart.laidOutRow(list, 1);
        assertTrue(ImStart.shows(meiRow, "Mei"));
        AppStart.tap(meiRow.findViewById(R.id.chat_btn));
        assertEquals(mei.id, ImStart.started(fans, TeacherChatActivity.class).getStringExtra("ID"));
        View lanRow = ImStart.laidOutRow(list, 2);
        assertTrue(ImStart.shows(lanRow, "Lan"));
        AppStart.tap(lanRow.findViewById(R.id.chat_btn));
        assertEquals(lan.id, ImStart.started(fans, TeacherChatActivity.class).getStringExtra("ID"));

        AppStart.tap(fans.getViewBinding().btnSearch);
        Intent opened = ImStart.started(fans, FansSearchActivity.class);
        assertNotNull(opened);
        assertEquals(FansSearchActivity.class.getName(), opened.getComponent().getClassName());
        FansSearchActivity search = AppStart.open(Robolectric.buildActivity(FansSearchActivity.class, opened));
        EditText key = search.getViewBinding().etSearch;

        ShadowToast.reset();
        assertTrue(AppStart.onScreen(key));
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key on the empty field
        idle();
        assertEquals("请输入您要搜索的用户昵称或备注", ShadowToast.getTextOfLatestToast());
        assertFalse(search.getViewBinding().tvSearch.isShown()); // no key taken

        AppStart.type(key, "Lan");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        androidx.recyclerview.widget.RecyclerView found = search.getViewBinding().rvResponse;
        List<View> rows = new java.util.ArrayList<>();
        assertTrue(AppStart.await(() -> {
            rows.clear();
            for (int i = 0; i < found.getChildCount(); i++) if (AppStart.onScreen(found.getChildAt(i))) rows.add(found.getChildAt(i));
            return !rows.isEmpty();
        }));
        assertEquals(1, rows.size());
        assertTrue(ImStart.shows(rows.get(0), lan.nickname));
        assertEquals("", key.getText().toString());
        assertFalse(key.isEnabled());
    }

    @Test
    public void aTeacherNobodyFollowsGetsNoCountRow() throws Exception {
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(ImStart.teacher("13911260004", "冯老师", 0)));
        workbench = ImStart.workbench(home);
        TeacherFansActivity fans = openFans(workbench.get());
        assertEquals(0, laidOut(fans.getViewBinding().vRv));
        assertNull(AppStart.shown(fans.getWindow().getDecorView(), "粉丝数：0"));
    }
}
