package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fast.vm.model.Response;
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean;
import oms.mmc.lib_im.adapter.TextContentAdapter;
import oms.mmc.lib_im.bean.TeacherFansData;
import oms.mmc.lib_im.http.IMNetManager;

/**
 * A teacher's fans: users follow the teacher from the chat (the IM module's follow request), and
 * the teacher's fans list, opened as the income tab's menu opens it, starts with the follower count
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

    private static void signIn(Application app, BackendStore store, BackendStore.User user) throws Exception {
        MsgHandler.getMsgHandler().quit(app);
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", user.nickname).toString();
        MsgHandler.getMsgHandler().saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    /** The signed-in user follows the teacher, as the chat's follow button asks. */
    private static boolean follow(String teacherId) throws Exception {
        Response<BaseDataBean<Boolean>> r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> IMNetManager.INSTANCE.careTeacher(teacherId, cont));
        return Boolean.TRUE.equals(r.getData().getData());
    }

    private static TeacherFansActivity openFans(Activity host) {
        // the income tab's "fans" menu starts the screen by a plain intent
        TeacherFansActivity fans = Robolectric.buildActivity(TeacherFansActivity.class,
                new Intent(host, TeacherFansActivity.class)).setup().get();
        idle();
        return fans;
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fansListCountsTheFollowersAndSearchFindsByName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User teacher = store.newUser();
        BackendStore.User mei = store.newUser();
        mei.nickname = "Mei" + mei.id;
        BackendStore.User lan = store.newUser();
        lan.nickname = "Lan" + lan.id;
        signIn(app, store, mei);
        assertTrue(follow(teacher.id));
        signIn(app, store, lan);
        assertTrue(follow(teacher.id));

        signIn(app, store, teacher);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeacherFansActivity fans = openFans(host);
        List<Object> rows = fans.getViewModel().getLiveItemList().getValue();
        assertNotNull(rows);
        assertEquals(3, rows.size());
        assertEquals("粉丝数：2", ((TextContentAdapter.Item) rows.get(0)).getContentStr());
        assertEquals(mei.id, ((TeacherFansData) rows.get(1)).getUser_id());
        assertEquals(lan.id, ((TeacherFansData) rows.get(2)).getUser_id());
        assertEquals(3, fans.getViewBinding().vRv.getAdapter().getItemCount());

        fans.getViewBinding().btnSearch.performClick();
        Intent opened = shadowOf(fans).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FansSearchActivity.class.getName(), opened.getComponent().getClassName());
        FansSearchActivity search = Robolectric.buildActivity(FansSearchActivity.class, opened).setup().get();
        EditText key = search.getViewBinding().etSearch;

        ShadowToast.reset();
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入您要搜索的用户昵称或备注", ShadowToast.getTextOfLatestToast());
        assertEquals(null, search.getViewModel().getSearchKeyData().getValue());

        key.setText("Lan");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        List<TeacherFansData> found = search.getViewModel().getItemListData().getValue();
        assertNotNull(found);
        assertEquals(1, found.size());
        assertEquals(lan.nickname, found.get(0).getNickname());
        assertEquals("", key.getText().toString());
        assertFalse(key.isEnabled());
    }

    @Test
    public void aTeacherNobodyFollowsGetsNoCountRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        signIn(app, store, store.newUser());
        TeacherFansActivity fans = openFans(Robolectric.buildActivity(Activity.class).setup().get());
        List<Object> rows = fans.getViewModel().getLiveItemList().getValue();
        assertNotNull(rows);
        assertTrue(rows.isEmpty());
    }
}
