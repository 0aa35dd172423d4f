package oms.mmc.aldalor.power.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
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

    private static WishShopActivity shop() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "101");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WishShopActivity.class.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(WishShopActivity.class, intent));
    }

    private static TextView type(RecyclerView types, int position) {
        RecyclerView.ViewHolder row = types.findViewHolderForAdapterPosition(position);
        return row == null || row.itemView.getHeight() == 0 ? null : (TextView) ((ViewGroup) row.itemView).getChildAt(0);
    }

    @Test
    public void eachPlateTypeHasAPageAndTheFirstListsTheCatalogue() {
        BackendServer.ensureStarted().prayer().store().addPlate(4271, "事业", "6");
        BackendServer.ensureStarted().prayer().store().addPlate(4272, "姻缘", "6");
        WishShopActivity shop = shop();

        int types = shop.getResources().getStringArray(R.array.lj_wish_tree_type_name).length;
        assertEquals(types, shop.getViewBinding().vVp2.getAdapter().getItemCount());
        assertEquals(types, shop.getViewBinding().vRvType.getAdapter().getItemCount());

        // the first page lays out the plates' cards with their titles, side by side in a row of three
        TextView[] titles = {null, null};
        assertTrue(AppStart.await(() -> !pages(shop).isEmpty() && pages(shop).get(0).getView() != null
                && (titles[0] = AppStart.shown(pages(shop).get(0).requireView(), "事业")) != null
                && (titles[1] = AppStart.shown(pages(shop).get(0).requireView(), "姻缘")) != null));
        int[] first = new int[2], second = new int[2];
        titles[0].getLocationOnScreen(first);
        titles[1].getLocationOnScreen(second);
        assertEquals(first[1], second[1]);
        assertTrue(second[0] > first[0]);
        android.view.ViewParent list = titles[0].getParent();
        while (!(list instanceof RecyclerView)) list = list.getParent();
        RecyclerView cards = (RecyclerView) list;
        assertEquals(3, cards.getChildCount()); // the row is filled with a blank card
        assertTrue(cards.getWidth() > 3 * titles[0].getWidth());
    }

    /** A tapped type is drawn checked (white) and the first is no longer: the rebound rows redraw. */
    @Test
    public void aTappedTypeIsTheOneDrawnChecked() {
        WishShopActivity shop = shop();
        RecyclerView types = shop.getViewBinding().vRvType;
        String[] names = shop.getResources().getStringArray(R.array.lj_wish_tree_type_name);
        assertTrue(AppStart.await(() -> type(types, 1) != null));
        assertEquals(shop.getColor(R.color.white), type(types, 0).getCurrentTextColor());
        AppStart.tap(types.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(AppStart.await(() -> type(types, 1) != null && names[1].contentEquals(type(types, 1).getText())
                && type(types, 1).getCurrentTextColor() == shop.getColor(R.color.white)));
        assertEquals(shop.getColor(R.color.lj_service_color_b18254), type(types, 0).getCurrentTextColor());
        assertEquals(1, shop.getViewBinding().vVp2.getCurrentItem());
    }
}
