package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import oms.mmc.lib_im.adapter.TextContentAdapter;
import oms.mmc.lib_im.bean.TeacherFansData;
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
        assertTrue(AppStart.await(() -> Boolean.TRUE.equals(chat.get().getChatVm().getLiveTeacherIsFollow().getValue())));
        chat.pause().stop().destroy();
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
        List<Object> rows = fans.getViewModel().getLiveItemList().getValue();
        assertNotNull(rows);
        assertEquals(3, rows.size());
        assertEquals("粉丝数：2", ((TextContentAdapter.Item) rows.get(0)).getContentStr());
        assertEquals(mei.id, ((TeacherFansData) rows.get(1)).getUser_id());
        assertEquals(lan.id, ((TeacherFansData) rows.get(2)).getUser_id());
        assertEquals(3, fans.getViewBinding().vRv.getAdapter().getItemCount());

        AppStart.tap(fans.getViewBinding().btnSearch);
        Intent opened = shadowOf(fans).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FansSearchActivity.class.getName(), opened.getComponent().getClassName());
        FansSearchActivity search = AppStart.open(Robolectric.buildActivity(FansSearchActivity.class, opened));
        EditText key = search.getViewBinding().etSearch;

        ShadowToast.reset();
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入您要搜索的用户昵称或备注", ShadowToast.getTextOfLatestToast());
        assertEquals(null, search.getViewModel().getSearchKeyData().getValue());

        key.setText("Lan");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(AppStart.await(() -> search.getViewModel().getItemListData().getValue() != null));
        List<TeacherFansData> found = search.getViewModel().getItemListData().getValue();
        assertNotNull(found);
        assertEquals(1, found.size());
        assertEquals(lan.nickname, found.get(0).getNickname());
        assertEquals("", key.getText().toString());
        assertFalse(key.isEnabled());
    }

    @Test
    public void aTeacherNobodyFollowsGetsNoCountRow() throws Exception {
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(ImStart.teacher("13911260004", "冯老师", 0)));
        workbench = ImStart.workbench(home);
        TeacherFansActivity fans = openFans(workbench.get());
        List<Object> rows = fans.getViewModel().getLiveItemList().getValue();
        assertNotNull(rows);
        assertTrue(rows.isEmpty());
    }
}
