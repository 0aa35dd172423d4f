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

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lingji.backend.BackendStore;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * A master's post (the chat room's trends), opened as the master's page opens it (for a result,
 * with the post id and its row's position): it shows the post's text, its master and its likes; a
 * like from the user signed in by the app's login raises the count by one, and back hands the new count, the like and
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
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void postShowsItsLikesAndALikeGoesBackToTheMastersPage() throws Exception {
        BackendStore store = ImStart.backend().store();
        BackendStore.User master = store.newUser();
        BackendStore.Dynamic post = store.addDynamic(master.id, "今日宜静心");
        BackendStore.User viewer = ImStart.user("13911270001", "小罗");
        Activity host = AppStart.home();
        ImStart.signIn(viewer);
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterTrendsDetailActivity.class, -1, 101)
                .put("id", post.id).put("title", master.nickname).put("position", 3).go();
        ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(host).getNextStartedActivityForResult();
        } while (opened != null && !ChatMasterTrendsDetailActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
        assertNotNull(opened);
        assertEquals(101, opened.requestCode);
        ChatMasterTrendsDetailActivity detail = AppStart.open(Robolectric.buildActivity(ChatMasterTrendsDetailActivity.class, opened.intent));
        idle();
        assertTrue(AppStart.await(() -> "今日宜静心".equals(((TextView) detail.findViewById(R.id.vTvContent)).getText().toString())));
        assertEquals(View.GONE, detail.findViewById(R.id.vLlEmptyBox).getVisibility());
        assertEquals(master.nickname, ((TextView) detail.findViewById(R.id.vTvMasterName)).getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.vTvFollowNum)).getText().toString());

        AppStart.tap(detail.findViewById(R.id.vImgGood));
        idle();
        assertTrue(AppStart.await(() -> "1".equals(((TextView) detail.findViewById(R.id.vTvFollowNum)).getText().toString()) && post.likedBy.contains(viewer.id)));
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
