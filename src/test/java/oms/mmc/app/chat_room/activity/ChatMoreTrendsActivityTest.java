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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import oms.mmc.lib_im.ImStart;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * A master's reviews, opened as the master's page opens them (its "more" under the reviews, with
 * the master's uid): the tags the reviews were given fill the grid and the first page of reviews
 * the list; picking a tag starts over at the first page and shows only that tag's reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreTrendsActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewsShowTheirTagsAndATagShowsOnlyItsReviews() {
        BackendStore store = BackendServer.ensureStarted().store();
        // The operator's evaluation tags.
        store.evaluationTags.put("1", "标签一");
        store.evaluationTags.put("2", "标签二");
        BackendStore.User master = store.newUser();
        BackendStore.User user = store.newUser();
        for (int i = 0; i < 12; i++) {
            store.addEvaluation(master.id, user.id, "专业" + i, 5, "1");
        }
        for (int i = 0; i < 3; i++) {
            store.addEvaluation(master.id, user.id, "耐心" + i, 4, "2");
        }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMoreTrendsActivity.class, -1, -1)
                .put("uid", master.id).put("score", "4.8").go();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatMoreTrendsActivity.class.getName(), opened.getComponent().getClassName());
        ChatMoreTrendsActivity reviews = AppStart.open(Robolectric.buildActivity(ChatMoreTrendsActivity.class, opened));
        RecyclerView tags = reviews.findViewById(R.id.vRvCommentTag);
        RecyclerView list = reviews.findViewById(R.id.vRvComment);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 0; i++) idle();
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(10, list.getAdapter().getItemCount());

        View second = ImStart.laidOutRow(tags, 1);
        assertEquals("标签二", ((TextView) second).getText().toString());
        AppStart.tap(second);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 10; i++) idle();
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount());

        // A review given since: a pull down on the list, the tag still picked, reloads that tag's reviews only.
        store.addEvaluation(master.id, user.id, "耐心3", 4, "2");
        pullDown(list);
        idle();
        for (int i = 0; i < 10 && reviews.<SmartRefreshLayout>findViewById(R.id.vSrlRefresh).getState() != RefreshState.None; i++) idle();
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = ImStart.laidOutRow(list, i);
            String review = ((TextView) row.findViewById(R.id.vTvUserQuestion)).getText().toString();
            assertTrue(review, review.startsWith("耐心"));
        }
    }

    /** A finger down near the list's top, drawn down to the window's foot and let go. */
    private static void pullDown(RecyclerView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        ImStart.swipeFrom(list, list.getWidth() / 2f, 10, 0, list.getRootView().getHeight() - at[1] - 11);
    }
}
