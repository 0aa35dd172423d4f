package oms.mmc.aldalor.power.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.AldaLorData;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The wish plate shop as the router opens it ("101" on the wish action): one page per plate type,
 * chosen from the type row; the first page holds every plate of the back end's catalogue, in rows
 * of three (the last row filled with blank cards).
 */
@RunWith(RobolectricTestRunner.class)
public class WishShopActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().plates.clear();
    }

    private static List<WishShopFragment> pages(WishShopActivity shop) {
        List<WishShopFragment> pages = new ArrayList<>();
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishShopFragment) pages.add((WishShopFragment) f);
        }
        return pages;
    }

    @Test
    public void eachPlateTypeHasAPageAndTheFirstListsTheCatalogue() {
        BackendServer.ensureStarted().prayer().store().addPlate(4271, "事业", "6");
        BackendServer.ensureStarted().prayer().store().addPlate(4272, "姻缘", "6");
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "101");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WishShopActivity.class.getName(), intent.getComponent().getClassName());
        WishShopActivity shop = AppStart.open(Robolectric.buildActivity(WishShopActivity.class, intent));

        int types = shop.getResources().getStringArray(R.array.lj_wish_tree_type_name).length;
        assertEquals(types, shop.getViewBinding().vVp2.getAdapter().getItemCount());
        assertEquals(types, shop.getViewBinding().vRvType.getAdapter().getItemCount());

        assertTrue(AppStart.await(() -> !pages(shop).isEmpty() && pages(shop).get(0).getMViewModel().getMCardList().getValue() != null));
        List<AldaLorData> cards = pages(shop).get(0).getMViewModel().getMCardList().getValue();
        assertEquals(3, cards.size());
        assertEquals("事业", cards.get(0).getTitle());
        assertEquals("姻缘", cards.get(1).getTitle());
        assertNull(cards.get(2).getTitle());
    }
}
