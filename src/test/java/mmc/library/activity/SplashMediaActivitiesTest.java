package mmc.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import mmc.library.LibraryManager;
import mmc.library.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The launch media screens (image, gif, lottie, video) as a launch flow opens them: each ends by
 * telling LibraryManager's close listener, so the flow can go on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashMediaActivitiesTest {

    private final AtomicInteger closes = new AtomicInteger();
    private final AtomicInteger clicks = new AtomicInteger();

    @Before
    public void setUp() {
        LibraryManager.getInstance().setCloseListener(closes::incrementAndGet);
        LibraryManager.getInstance().setClickListener(clicks::incrementAndGet);
    }

    @After
    public void tearDown() {
        AppStart.close();
        LibraryManager.getInstance().setCloseListener(null);
        LibraryManager.getInstance().setClickListener(null);
    }

    @Test
    public void imageScreenClosesAfterTwoSeconds() {
        ImageActivity activity = AppStart.open(Robolectric.buildActivity(ImageActivity.class));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(1, closes.get());
    }

    @Test
    public void lottieWithoutAnimationFileClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottieActivity.class)
                .putExtra("json_path", "/nonexistent/data.json")
                .putExtra("images_path", "/nonexistent/images");
        LottieActivity activity = AppStart.open(Robolectric.buildActivity(LottieActivity.class, intent));
        assertTrue(activity.isFinishing());
        assertEquals(1, closes.get());
    }

    @Test
    public void videoSkipsAfterGivenSecondsAndOnlyOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("time", 3);
        ActivityController<VideoActivity> controller = AppStart.keep(Robolectric.buildActivity(VideoActivity.class, intent).setup());
        VideoActivity activity = controller.get();
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        // the skip button is gone with the close: no second close
        assertFalse(AppStart.onScreen(activity.findViewById(R.id.tv_skip)));
        assertEquals(1, closes.get());
    }

    @Test
    public void clickOnGifReportsClickThenCloses() {
        GifViewActivity activity = AppStart.open(Robolectric.buildActivity(GifViewActivity.class));
        View gif = activity.findViewById(R.id.gifview);
        AppStart.tap(gif);
        assertEquals(1, clicks.get());
        assertEquals(1, closes.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogVideoClosesOnlyThroughCloseButton() {
        DialogVideoActivity activity = AppStart.open(Robolectric.buildActivity(DialogVideoActivity.class));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AppStart.tap(activity.findViewById(R.id.splash_close));
        assertTrue(activity.isFinishing());
        assertEquals(1, closes.get());
    }
}
