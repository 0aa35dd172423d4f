package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import app.ui.binder.SpacerBinder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.FortuneDayTimeAdapter;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayFortuneBinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The fortune tab's day page (tomorrow variant, as HomeFortuneFragment makes it): on first show it lays out its ten
 * cards, each with a binder registered (the time card among them), and offers the example-record panel without the
 * VIP button while the example record is current.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHomeFortuneDayFragmentTest {

    /** The page's host; closed after the test, which cancels the requests the page started. */
    private ActivityController<FragmentActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void dayPageListsItsCardsWithBindersAndOffersTheRecordPanel() {
        Application app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        HomeHomeFortuneDayFragment page = HomeHomeFortuneDayFragment.Companion.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.requireView().findViewById(R.id.vRvFortuneDay);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        List<Object> items = adapter.getItems();
        assertEquals(10, items.size());
        assertTrue(items.get(0) instanceof HomeFortuneDayFortuneBinder.Item);
        assertTrue(items.get(2) instanceof FortuneDayTimeAdapter.Item);
        assertTrue(items.get(9) instanceof SpacerBinder.Item);
        for (int i = 0; i < items.size(); i++) {
            adapter.getItemViewType(i);
        }
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.vFlFortuneDayRecommend).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.vTvFortuneDayGoVip).getVisibility());
    }
}
