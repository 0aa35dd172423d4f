package oms.mmc.aldalor.power.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dramevex.ModuleRouter;
import app.elvevex.cache.WishNavigator;
import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The wish ranking as the wish tree opens it (WishNavigator.showBangActivity): the month and the
 * all-time list as two tabs; a signed-out user has no user row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WishRankingActivityTest.App.class)
public class WishRankingActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    @Test
    public void theRankingHasTheMonthAndTheAllTimeTab() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        WishNavigator.showBangActivity(tree);
        Intent intent = shadowOf(tree).getNextStartedActivity();
        assertNotNull(intent);
        WishRankingActivity ranking = openScreen(WishRankingActivity.class, intent);
        ShadowLooper.idleMainLooper();

        assertEquals(2, ranking.getViewBinding().vVpWish.getAdapter().getItemCount());
        assertEquals(2, ranking.getViewBinding().vTlUser.getTabCount());
        assertEquals(ranking.getString(R.string.lj_wish_ranking_month), ranking.getViewBinding().vTlUser.getTabAt(0).getText().toString());
        assertEquals(ranking.getString(R.string.lj_wish_ranking_all), ranking.getViewBinding().vTlUser.getTabAt(1).getText().toString());
    }
}
