package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dramevex.ModuleRouter;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The hall's prop shop as a god's page opens it (BuddhaPropShopActivity.startActivity with the god's
 * id): it loads the offerings on sale by type; the offering list has no stand-in here, so the shop
 * ends in its load error (with retry) instead of showing an empty shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BuddhaPropShopActivityTest.App.class)
public class BuddhaPropShopActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void aShopWhoseOfferingsFailToLoadShowsTheError() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        BuddhaPropShopActivity.Companion.startActivity(hall, null, 9, null);
        Intent intent = shadowOf(hall).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(9, intent.getIntExtra("extra_key_id", 0));

        BuddhaPropShopActivity shop = Robolectric.buildActivity(BuddhaPropShopActivity.class, intent).setup().get();
        BaseLoadView load = shop.getViewBinding().vBaseLoadView;
        for (int i = 0; i < 200 && load.getCurrentType() != BaseLoadView.Status.ERROR; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
    }
}
