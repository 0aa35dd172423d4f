package oms.mmc.DaShi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The master app's entry screen (易起问) opens under its top bar with its title, and the bar's
 * back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensWithItsTitleAndBackCloses() {
        MainActivity main = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        assertEquals("易起问", main.getTopBarView().getTopTextView().getText().toString());

        AppStart.tap(main.getTopBarView().getLeftButton());
        assertTrue(main.isFinishing());
    }
}
