package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The lock-screen notice opened by its intent: it shows the time, the date and today's first
 * suitable (宜) thing; back does not leave it, a swipe up does.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenAdActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showsTodayAndOnlyASwipeUpLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        LockScreenAdActivity screen = AppStart.open(Robolectric.buildActivity(LockScreenAdActivity.class,
                new Intent(app, LockScreenAdActivity.class)));

        String date = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date());
        assertEquals(date, ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_yi)).getText().toString().startsWith("宜 ・ "));

        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        View layout = screen.findViewById(R.id.bottomToTopView);
        AppStart.swipe(layout, 0, -0.5f); // up by half the screen
        assertTrue(screen.isFinishing());
    }
}
