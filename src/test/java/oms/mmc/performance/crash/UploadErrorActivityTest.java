package oms.mmc.performance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The crash path as the app sets it up once the user consents (the splash's preInit): the log module's crash
 * handler takes uncaught exceptions, logs the crash, opens the error screen with it and hands the
 * crash on; the error screen uploads the logs and, in a release build, closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadErrorActivityTest {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Test
    public void aCrashIsLoggedShownAndHandedOn() {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        AppStart.home();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);

        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), handedOn);
        assertTrue(LogReporter.getInstance().getLogData().contains("boom"));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadErrorActivity.class.getName(), shown.getComponent().getClassName());
        assertSame(crash, shown.getSerializableExtra("data"));

        UploadErrorActivity screen = Robolectric.buildActivity(UploadErrorActivity.class, shown).setup().get();
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }
}
