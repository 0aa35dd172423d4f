package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100f, y, 0);
        event.setLocation(100f, y);
        view.dispatchTouchEvent(event);
        event.recycle();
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
        touch(layout, MotionEvent.ACTION_DOWN, 2000f);
        touch(layout, MotionEvent.ACTION_MOVE, 1500f);
        touch(layout, MotionEvent.ACTION_MOVE, 100f);
        touch(layout, MotionEvent.ACTION_UP, 100f);
        assertTrue(screen.isFinishing());
    }
}
