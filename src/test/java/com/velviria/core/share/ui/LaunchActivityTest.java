package com.velviria.core.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shared.modules.launch.core.LaunchManager;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The launch-image screen as the launch module opens it: it reports the show, ignores back, and a tap
 * on the image reports the click, closes the screen (the manager hears of it) and deals the image's
 * action (103: open the address).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        AppStart.close();
        LaunchManager.getInstance().setOnLaunchCallback(null);
    }

    private Intent launchIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("img_url", "https://example.com/launch.png")
                .putExtra("action", 103)
                .putExtra("actioncontent", "https://example.com/event")
                .putExtra("show_time", 3);
    }

    @Test
    public void tapReportsClickClosesAndDealsTheAction() {
        LaunchManager.getInstance().setOnLaunchCallback(new LaunchManager.OnLaunchCallback() {
            @Override public void show(int value) { heard.add("show " + value); }
            @Override public void click(int value) { heard.add("click " + value); }
        });
        LaunchActivity activity = AppStart.open(Robolectric.buildActivity(LaunchActivity.class, launchIntent()));
        assertNotNull(activity.launchImage);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        AppStart.tap(activity.launchImage);

        assertTrue(activity.isFinishing());
        assertTrue(LaunchManager.getInstance().isLaunchActivityFinished());
        List<String> expected = new ArrayList<>();
        expected.add("show 1");
        expected.add("click 1");
        assertEquals(expected, heard);
        // under the app's Application the action goes to its handler (AppRouter), which opens the page in the app
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        oms.mmc.web.WebIntentParams page = opened.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://example.com/event", page.getUrl());
    }

    @Test
    public void closesByItselfAfterTheShowTime() {
        LaunchActivity activity = AppStart.open(Robolectric.buildActivity(LaunchActivity.class, launchIntent()));
        assertFalse(activity.isFinishing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
