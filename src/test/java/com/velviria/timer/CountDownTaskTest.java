package com.velviria.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Timer;

import com.velviria.guide.R;

/**
 * The countdown widget's tick: one second comes off, borrowing from the minute, hour and day above
 * it; the digits show with a leading zero; reaching 0:00:00:00 tells the listener once.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownTaskTest {

    @Test
    public void aTickBorrowsFromTheUnitsAboveAndTimeUpIsTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(activity);
        view.setDay(1);
        Timer timer = new Timer();
        CountDownTask task = new CountDownTask(timer, view);

        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getDay());
        assertEquals(23, view.getHour());
        assertEquals(59, view.getMinute());
        assertEquals(59, view.getSecond());
        assertEquals("00", ((TextView) view.findViewById(R.id.countDownDay)).getText().toString());
        assertEquals("23", ((TextView) view.findViewById(R.id.countDownHour)).getText().toString());
        assertEquals("59", ((TextView) view.findViewById(R.id.countDownSecond)).getText().toString());

        final int[] timeUps = {0};
        view.setCountDownListener(new CountDownView.CountDownListener() {
            @Override public void timeUp() { timeUps[0]++; }
        });
        view.setHour(0);
        view.setMinute(0);
        view.setSecond(1);
        task.run();
        assertEquals(0, view.getSecond());
        assertEquals(1, timeUps[0]);
    }
}
