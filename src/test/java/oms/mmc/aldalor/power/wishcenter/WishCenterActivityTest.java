package oms.mmc.aldalor.power.wishcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dramevex.ModuleRouter;
import app.elvevex.cache.WishNavigator;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Everyone's wishes (WishNavigator.showWishCenterActivity): a pull loads the first page; the list
 * request has no stand-in here, so the refresh ends as failed with the request's hint and no list
 * is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WishCenterActivityTest.App.class)
public class WishCenterActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void aFailedFirstPageShowsItsHintAndSetsNoList() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        WishNavigator.showWishCenterActivity(tree);
        Intent intent = shadowOf(tree).getNextStartedActivity();
        assertNotNull(intent);
        WishCenterActivity centre = Robolectric.buildActivity(WishCenterActivity.class, intent).setup().get();

        SmartRefreshLayout refresh = centre.getViewBinding().vSrl;
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh); // a pull, as the header reports it
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertNull(centre.getViewModel().getMList().getValue());
    }
}
