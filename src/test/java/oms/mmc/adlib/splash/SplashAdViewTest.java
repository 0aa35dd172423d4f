package oms.mmc.adlib.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.adlib.BaseAdInfo;
import oms.mmc.adlib.BaseAdView;

/**
 * The launch-ad path: the splash view asks the configured ad platforms in turn; here every platform
 * answers "no fill" (the SDK stand-ins), so after the last one fails the view sends the app on to
 * its main screen, once, and tells its listener how many platforms were tried.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {


    @Test
    public void noFillFromEveryPlatformGoesOnToTheMainScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdView splash = new SplashAdView(activity);
        splash.setUpSettings("gdt-code", "tt-code", "", "");
        final List<String> calls = new ArrayList<>();
        splash.setOnSplashViewListener(new SplashAdView.SplashListener() {
            @Override public void goMain() { calls.add("main"); }
            @Override public void goWeb(String url) { calls.add("web " + url); }
        });
        final int[] failedAfter = {0};
        splash.setOnAdViewListener(new BaseAdView.Companion.AdViewListener() {
            @Override public void onAdFailed(int errorCode) { failedAfter[0] = errorCode; }
        });
        // Only the TT platform, as the debug switch of the ad config allows.
        splash.setJustOneAdType(BaseAdInfo.SPLASH_AD_TYPE_JRTT);

        splash.start();
        assertTrue("nothing happens before the platform answers", calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, splash.getMRequestAdList().size());
        assertEquals(1, calls.size());
        assertEquals("main", calls.get(0));
        assertEquals(1, failedAfter[0]);
        assertTrue(splash.mainJumped);
        // A late timer or finish callback does not open the main screen a second time.
        splash.jumpToMain();
        assertEquals(1, calls.size());
    }

    @Test
    public void withoutRequestTheSplashGoesStraightOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdView splash = new SplashAdView(activity);
        final List<String> calls = new ArrayList<>();
        splash.setOnSplashViewListener(new SplashAdView.SplashListener() {
            @Override public void goMain() { calls.add("main"); }
            @Override public void goWeb(String url) { calls.add("web " + url); }
        });
        splash.start(false);
        assertEquals(1, calls.size());
        assertEquals(null, splash.getMRequestAdList());
    }
}
