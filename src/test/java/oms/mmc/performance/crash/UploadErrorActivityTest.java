package oms.mmc.performance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.report.LogReporter;
import crash.CrashHandler;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The crash path as the app sets it up once the user has consented (at the splash's consent, or at a later start):
 * the log module's crash handler takes uncaught exceptions, logs the crash, opens the error screen with it and hands
 * the crash on; the error screen uploads the logs and, in a release build, closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadErrorActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aCrashIsLoggedShownAndHandedOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.home();
        // The log module's handler, one per process: the first consented start in this JVM made it and set it as the
        // default handler, and each consented start hands it its application.
        CrashHandler crashes = CrashHandler.mInstance;
        assertNotNull(crashes);
        assertSame(app, crashes.context); // set up by this start
        Thread.UncaughtExceptionHandler handler = crashes;
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler system = crashes.defaultHandler;
        crashes.defaultHandler = (t, e) -> handedOn.add(e); // the handler it hands on to, watched
        try {
            // A crash the log already holds this hour is not logged again: this one is new.
            IllegalStateException crash = new IllegalStateException("boom " + System.nanoTime());
            handler.uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
            assertTrue(LogReporter.getInstance().getLogData().contains(crash.getMessage()));
            Intent shown = shadowOf(app).getNextStartedActivity();
            assertEquals(UploadErrorActivity.class.getName(), shown.getComponent().getClassName());
            assertSame(crash, shown.getSerializableExtra("data"));

            UploadErrorActivity screen = AppStart.open(Robolectric.buildActivity(UploadErrorActivity.class, shown));
            assertFalse(screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(screen.isFinishing());
        } finally {
            crashes.defaultHandler = system;
        }
    }
}
