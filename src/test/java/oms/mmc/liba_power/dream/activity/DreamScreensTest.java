package oms.mmc.liba_power.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.dramevex.FortunePayFragment;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.model.DreamMainModel;

/**
 * The dream interpretation screens as the router's dream action opens them under the app's own
 * Application. The home's dream titles, a dream's reading and the user's dream records have no
 * answer from the stand-in back end, and the search names no path at all, so each screen ends in
 * its failed load. The home refuses an empty search and hands a typed word on to the search, whose
 * title tells a typed search from a category.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamScreensTest {

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(FortunePayFragment.APP_ID);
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

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitError(BaseLoadView load) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && load.getCurrentType() != BaseLoadView.Status.ERROR) idle();
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.vBaseTopTvTitle)).getText().toString();
    }

    @Test
    public void homeRefusesAnEmptySearchAndSearchesATypedDream() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_ZHOUGONGJIEMENG, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(DreamMainActivity.class.getName(), intent.getComponent().getClassName());
        DreamMainActivity home = openScreen(DreamMainActivity.class, intent);
        awaitError(home.getBinding().vBaseLoadView);

        home.getBinding().vTvSearch.performClick();
        assertEquals(home.getString(R.string.lj_service_search_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.getBinding().vEtSearch.setText("蛇");
        try { Thread.sleep(600); } catch (InterruptedException ignored) { }
        home.getBinding().vTvSearch.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(DreamSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("蛇", search.getStringExtra("key"));
        assertTrue(search.getBooleanExtra("isSearch", false));

        DreamSearchActivity results = openScreen(DreamSearchActivity.class, search);
        assertEquals(results.getString(R.string.lj_service_search_result), title(results));
        awaitError(results.getBinding().vBaseLoadView);
    }

    @Test
    public void aDreamTypeOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_ZHOUGONGJIEMENG, "snake");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aCategoryIsTitledWithItsName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DreamSearchActivity.Companion.startActivity(host, "动物", false);
        DreamSearchActivity category = openScreen(DreamSearchActivity.class,
                shadowOf(host).getNextStartedActivity());
        assertEquals("动物" + category.getString(R.string.lj_dream_pian), title(category));
    }

    @Test
    public void aDreamReadingAndTheRecordsShowTheFailedLoad() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DreamResultActivity.Companion.startActivity(host, "1024");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("1024", intent.getStringExtra("id"));
        DreamResultActivity reading = openScreen(DreamResultActivity.class, intent);
        awaitError(reading.getBinding().vBaseLoadView);

        // The home's "my dreams" entry opens the records.
        DreamMainActivity home = openScreen(DreamMainActivity.class, null);
        new ViewModelProvider(home).get(DreamMainModel.class).clickUi(1);
        Intent records = shadowOf(home).getNextStartedActivity();
        assertEquals(DreamRecordActivity.class.getName(), records.getComponent().getClassName());
        DreamRecordActivity list = openScreen(DreamRecordActivity.class, records);
        awaitError(list.getBinding().vBaseLoadView);
    }
}
