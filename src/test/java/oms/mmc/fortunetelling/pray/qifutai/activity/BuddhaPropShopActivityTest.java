package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The hall's prop shop, opened by the route's "3###8" on the user's god (the altar's shop button):
 * it lists the catalogue's props of its two types (8 and 12) that are on sale, one card each within the list's
 * height, with its price in coins, under its top bar, whose 使用说明 explains the shop's prop.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaPropShopActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    @Test
    public void theShopListsTheCatalogueOnSale() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800420021");
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4221, "财神", 1);
        prayer.addProp(4231, 8, "护身符", 66).url = BuddhaActivityTest.picture(300, 600);
        prayer.addProp(4232, 12, "平安香", 0);
        prayer.addProp(4233, 8, "旧符", 10).status = 0;
        prayer.addProp(4234, 1, "莲花", 0);
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        BuddhaActivityTest.pagesOf(hall, 0);
        BuddhaActivityTest.enshrine(hall, "财神");

        BuddhaActivity withShop = BuddhaActivityTest.openHall(home, "3###8");
        shadowOf(withShop).clearNextStartedActivities();
        ShadowActivity.IntentForResult[] toShop = {null};
        assertTrue(AppStart.await(() -> (toShop[0] = shadowOf(withShop).getNextStartedActivityForResult()) != null));
        assertEquals(BuddhaPropShopActivity.class.getName(), toShop[0].intent.getComponent().getClassName());
        BuddhaPropShopActivity shop = AppStart.open(Robolectric.buildActivity(BuddhaPropShopActivity.class, toShop[0].intent));
        // the shop's cards: the props on sale, each with its coin price (packages_nums), not "null"; no others
        View page = shop.getWindow().getDecorView();
        List<String> cards = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        assertTrue(AppStart.await(() -> {
            cards.clear();
            prices.clear();
            shownIn(page, R.id.vACTVTitle, cards);
            shownIn(page, R.id.vACTVPrice, prices);
            return cards.size() == 2 && prices.size() == 2;
        }));
        assertEquals(List.of("护身符", "平安香"), cards);
        assertEquals(List.of("66福币", "0福币"), prices);
        // a card, once its icon's art is in, takes a part of the list's height, not the window's
        TextView title = AppStart.shown(page, "护身符");
        View card = title;
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        View list = (View) card.getParent();
        android.widget.ImageView icon = card.findViewById(R.id.vACIVIcon);
        assertTrue("the card's icon shows no art", AppStart.await(() -> icon.getDrawable() != null && AppStart.onScreen(icon)));
        assertTrue("a card " + card.getHeight() + " px high in a list of " + list.getHeight(), card.getHeight() < list.getHeight());

        // the top bar's 使用说明 opens the explanation of the shop's type 12 prop
        shadowOf(shop).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(shop.getWindow().getDecorView(), shop.getString(R.string.lj_service_shiyongshuoming)));
        android.content.Intent explain = shadowOf(shop).getNextStartedActivity();
        assertEquals(BuddhaUseExplainActivity.class.getName(), explain.getComponent().getClassName());
        assertEquals("4232", explain.getStringExtra("extra_key_qft_prop_id"));
    }

    /** The texts of the views of that id under view that a user sees, in the screen's order. */
    private static void shownIn(View view, int id, List<String> texts) {
        if (view.getId() == id && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownIn(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }
}
