package oms.mmc.CalteTor.UI.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.liba_fudai.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The lucky-bag home (the router's MainActivity): a tap on a bag of the grid opens that bag's
 * detail screen, titled with the bag's name; "my bags" opens the user's bought bags.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void tappedBagOpensItsDetailAndMyBagsOpensBoughtBags() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.main_recyclerView);
        String[] names = app.getResources().getStringArray(R.array.fb_name);
        assertEquals(names.length, grid.getAdapter().getItemCount());

        // the fifth bag as the window lays the grid out, scrolled to as a user scrolls
        grid.scrollToPosition(4);
        assertTrue(AppStart.await(() -> grid.findViewHolderForAdapterPosition(4) != null));
        AppStart.tap(grid.findViewHolderForAdapterPosition(4).itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("ext_data_1", -1));

        BagDetailActivity bag = AppStart.open(Robolectric.buildActivity(BagDetailActivity.class, detail));
        assertEquals(names[4], ((TextView) bag.findViewById(R.id.toolbar_title)).getText().toString());

        AppStart.tap(main.findViewById(R.id.mybags));
        assertEquals(BagsOfMeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
