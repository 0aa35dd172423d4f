package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;

/**
 * A master's post (the chat room's trends), opened as the master's page opens it (for a result,
 * with the post id and its row's position): it shows the post's text, its master and its likes; a
 * like from the signed-in user raises the count by one, and back hands the new count, the like and
 * the row's position to the master's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMasterTrendsDetailActivityTest {

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void postShowsItsLikesAndALikeGoesBackToTheMastersPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User master = store.newUser();
        BackendStore.Dynamic post = store.addDynamic(master.id, "今日宜静心");
        BackendStore.User viewer = store.newUser();
        BackendStore.Token token = store.issueToken(viewer);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterTrendsDetailActivity.class, -1, 101)
                .put("id", post.id).put("title", master.nickname).put("position", 3).go();
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(101, opened.requestCode);
        ChatMasterTrendsDetailActivity detail = Robolectric.buildActivity(ChatMasterTrendsDetailActivity.class, opened.intent).setup().get();
        idle();
        assertEquals("今日宜静心", ((TextView) detail.findViewById(R.id.vTvContent)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.vLlEmptyBox).getVisibility());
        assertEquals(master.nickname, ((TextView) detail.findViewById(R.id.vTvMasterName)).getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.vTvFollowNum)).getText().toString());

        detail.findViewById(R.id.vImgGood).performClick();
        idle();
        assertEquals("1", ((TextView) detail.findViewById(R.id.vTvFollowNum)).getText().toString());
        assertTrue(post.likedBy.contains(viewer.id));

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        ShadowActivity shadow = shadowOf(detail);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1, result.getIntExtra("like", -1));
        assertTrue(result.getBooleanExtra("isLike", false));
        assertEquals(3, result.getIntExtra("position", -1));
    }
}
