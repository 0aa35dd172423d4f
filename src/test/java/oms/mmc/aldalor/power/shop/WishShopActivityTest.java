package oms.mmc.aldalor.power.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dramevex.ModuleRouter;
import app.elvevex.cache.WishNavigator;
import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The wish plate shop as the wish tree opens it (WishNavigator.showElveVexPayList): one page per
 * plate type, chosen from the type row; each page asks for its plates, and as the plate list has
 * no stand-in here, a page shows its load error rather than an empty shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WishShopActivityTest.App.class)
public class WishShopActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private static List<WishShopFragment> pages(WishShopActivity shop) {
        List<WishShopFragment> pages = new ArrayList<>();
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishShopFragment) pages.add((WishShopFragment) f);
        }
        return pages;
    }

    @Test
    public void eachPlateTypeHasAPageAndAFailedListShowsTheError() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        WishNavigator.showElveVexPayList(tree);
        Intent intent = shadowOf(tree).getNextStartedActivity();
        assertNotNull(intent);
        WishShopActivity shop = Robolectric.buildActivity(WishShopActivity.class, intent).setup().get();

        int types = shop.getResources().getStringArray(R.array.lj_wish_tree_type_name).length;
        assertEquals(types, shop.getViewBinding().vVp2.getAdapter().getItemCount());
        assertEquals(types, shop.getViewBinding().vRvType.getAdapter().getItemCount());

        for (int i = 0; i < 200 && (pages(shop).isEmpty()
                || pages(shop).get(0).getViewBinding().vBaseLoadView.getCurrentType() != BaseLoadView.Status.ERROR); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(pages(shop).isEmpty());
        assertEquals(BaseLoadView.Status.ERROR, pages(shop).get(0).getViewBinding().vBaseLoadView.getCurrentType());
    }
}
