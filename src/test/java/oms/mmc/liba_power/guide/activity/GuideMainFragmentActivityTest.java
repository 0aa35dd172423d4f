package oms.mmc.liba_power.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_power.R;

/**
 * The new user's guide that the home shell opens on its first start: its pages fill the pager,
 * a tap on a page's picture turns to the next page, and on the last page it closes with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideMainFragmentActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theGuidesPagesTurnOnATapAndTheLastOneCloses() {
        Activity home = AppStart.home();
        Intent guide = null;
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && GuideMainFragmentActivity.class.getName().equals(next.getComponent().getClassName())) guide = next;
        }
        assertNotNull(guide);
        GuideMainFragmentActivity activity = AppStart.open(Robolectric.buildActivity(GuideMainFragmentActivity.class, guide));
        ViewPager2 pages = activity.findViewById(R.id.viewpager);
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());

        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        AppStart.await(() -> pages.getCurrentItem() == 1);
        assertEquals(1, pages.getCurrentItem());
        assertFalse(activity.isFinishing());
        try { Thread.sleep(600); } catch (InterruptedException ignored) { }
        AppStart.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        AppStart.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
