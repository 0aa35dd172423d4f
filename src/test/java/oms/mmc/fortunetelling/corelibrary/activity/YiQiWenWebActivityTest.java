package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The 一起问 entry opened by its intent: it has no screen of its own; it hands on to the online
 * list page (the app's web browser) and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YiQiWenWebActivityTest.App.class)
public class YiQiWenWebActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void handsOnToTheOnlineListAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // the splash's online-parameter setup (its app id)
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        YiQiWenWebActivity screen = Robolectric.buildActivity(YiQiWenWebActivity.class,
                new Intent(app, YiQiWenWebActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
    }
}
