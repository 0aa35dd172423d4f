package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.dramevex.ModuleRouter;
import com.tencent.mmkv.MMKV;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

/**
 * The Buddha hall as the route opens it (BuddhaActivity.startActivity with the route's data,
 * "type###id"). The prayer servers' lists have no address in the code, so the hall shows what an
 * earlier visit stored: the user's enshrined gods, one page each, then the empty slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BuddhaActivityTest.App.class)
public class BuddhaActivityTest {

    /** HttpErrorUtil's message for a failed request without an answer. */
    private static final String NETWORK_ERROR = "网络错误，请稍后重试";

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static God god(int id, String name) {
        God g = new God();
        g.setId(id);
        g.setName(name);
        g.setFaction(1);
        return g;
    }

    private static UserGod enshrined(long id, int godId, long merit) {
        UserGod u = new UserGod();
        u.setId(id);
        u.setGodid(godId);
        u.setGod_fude(merit);
        u.setContinue_days(1);
        return u;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static BuddhaActivity openFromRoute(String data) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BuddhaActivity.Companion.startActivity(from, data);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(BuddhaActivity.class, started).setup().get();
    }

    @Test
    public void theHallShowsTheStoredGodsAndFocusesTheOneTheRouteNames() throws Exception {
        QifutaiDbUtil.saveGodList(Arrays.asList(god(7, "观音菩萨"), god(9, "财神")));
        QifutaiDbUtil.saveUserGodList(Arrays.asList(enshrined(1, 7, 12), enshrined(2, 9, 88)));

        BuddhaActivity hall = openFromRoute("1###9");
        ViewPager2 pager = hall.findViewById(R.id.vVP2Buddha);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3 && pager.getCurrentItem() == 1);

        // Two gods and the empty slot after them; "1###9" focuses 财神, whose merit is shown.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(hall.getString(R.string.lj_service_fudezhi) + 88, hall.getViewBinding().vATVFuNum.getText().toString());
    }

    @Test
    public void withNothingStoredTheHallShowsTheNetworkErrorAndNoPages() throws Exception {
        BuddhaActivity hall = openFromRoute(null);
        // The god list's request failed and no earlier visit stored one: its error is shown.
        await(() -> ShadowToast.showedToast(NETWORK_ERROR));

        ViewPager2 pager = hall.findViewById(R.id.vVP2Buddha);
        assertTrue(ShadowToast.showedToast(NETWORK_ERROR));
        assertEquals(0, pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
    }
}
