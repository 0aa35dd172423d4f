package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The activity-news screen as the manifest starts it (UserMessageActivity hosting
 * SystemMessageFragment): it asks the platform for page 1 of the user's messages; when the back
 * end answers with no message list, the list stays empty and the empty text shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void noMessageListShowsTheEmptyText() throws Exception {
        BackendServer.ensureStarted();
        UserMessageActivity screen = AppStart.open(Robolectric.buildActivity(UserMessageActivity.class));
        ShadowLooper.idleMainLooper();

        TextView empty = screen.findViewById(R.id.tv_empty);
        assertNotNull("SystemMessageFragment is shown in the screen", empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        RecyclerView list = screen.findViewById(R.id.recycleView);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
    }
}
