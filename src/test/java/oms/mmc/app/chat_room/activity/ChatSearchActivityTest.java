package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The teacher search, opened from the find-master screen's search box: each searched keyword is
 * kept once in the recent list (a repeat does not add it again); the stand-in back end has no
 * chat endpoint, so the search finds no teacher and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    @Test
    public void searchKeepsEachKeywordOnceAndShowsTheNoResultTip() throws Exception {
        BackendServer.ensureStarted();
        ActivityController<ChatFindMasterActivity> findController = Robolectric.buildActivity(ChatFindMasterActivity.class).setup();
        ChatFindMasterActivity find = findController.get();
        AppStart.tap(find.findViewById(R.id.vLlSearchBox));
        Intent opened = shadowOf(find).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ChatSearchActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatSearchActivity> controller = Robolectric.buildActivity(ChatSearchActivity.class, opened).setup();
        ChatSearchActivity search = controller.get();
        RecyclerView recent = search.findViewById(R.id.vRvRecentlySearch);
        int before = recent.getAdapter().getItemCount();

        ((EditText) search.findViewById(R.id.vEdtInput)).setText("八字老师" + System.nanoTime());
        AppStart.tap(search.findViewById(R.id.vImgStartSearch));
        waitFor(search);
        AppStart.tap(search.findViewById(R.id.vImgStartSearch));
        waitFor(search);

        // At most ten keywords are kept; the oldest goes first.
        assertEquals(Math.min(before + 1, 10), recent.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.vTvNoneHistory).getVisibility());
        assertTrue(AppStart.await(() -> search.findViewById(R.id.vTvNoneResult).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.findViewById(R.id.vRvSearchResult).getVisibility());

        controller.pause().stop().destroy();
        findController.pause().stop().destroy();
    }

    private static void waitFor(ChatSearchActivity search) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
