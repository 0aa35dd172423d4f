package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ShopStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.fragment.MainSearchFragment;
import oms.mmc.web.WebIntentParams;

/**
 * The search as the home opens it (ACTION_MAIN_SEARCH): a blank query searches nothing; each
 * keyword finds what the back end holds (the module catalogue's tools, the user's orders, goods,
 * articles), each tab when it is shown, and the keywords searched come back as the hot keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    private BackendStore.Order order;

    /** What the search shows where nothing is found. */
    private static final String NOTHING_FOUND = "没有找到相关内容";

    /** Taps the result tab as a user does: the text view its page shows with text, once it shows, or null. */
    private static TextView onTab(MainSearchActivity screen, int tab, String text) {
        AppStart.tap(screen.getViewBinding().vTlDetail.getTabAt(tab).view);
        NormalFragmentPager2Adapter pages = (NormalFragmentPager2Adapter) screen.getViewBinding().vVp2Detail.getAdapter();
        MainSearchFragment page = (MainSearchFragment) pages.getPositionData(tab).getFragment();
        TextView[] found = {null};
        AppStart.await(() -> page.getView() != null && (found[0] = AppStart.shown(page.getView(), text)) != null);
        return found[0];
    }

    /** Types the keyword into the search field and taps the search button beside it. */
    private static void search(MainSearchActivity screen, String keyword) {
        AppStart.type(screen.getViewBinding().vEtSearch, keyword);
        AppStart.tap(screen.getViewBinding().vIvSearch);
    }

    private static int left(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    @Test
    public void twoKeywordsFindWhatTheStoreHoldsAndBecomeTheHotKeywords() {
        BackendStore store = BackendServer.ensureStarted().store();
        ShopStore shop = BackendServer.ensureStarted().shop().store();
        BackendStore.Resource group = store.addResource("more_tool_pray", "0", "命理", null, 1);
        store.addResource("more_tool_pray", group.id, "八字排盘", "http://tools.example/bazi", 1);
        shop.addGood("塔罗牌", "39", "59");
        shop.addArticle(14, "八字入门", "http://news.example/1");
        var home = AppStart.home();
        AppStart.signIn("13800138441");
        order = store.newOrder();
        order.userId = MsgHandler.getMsgHandler().getUserId();
        order.subject = "八字年运";
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_MAIN_SEARCH, "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainSearchActivity screen = AppStart.open(Robolectric.buildActivity(MainSearchActivity.class, intent));
        View tabs = screen.getViewBinding().vTlDetail;
        assertTrue(AppStart.await(() -> AppStart.onScreen(screen.getViewBinding().vEtSearch)));

        search(screen, "   "); // a blank query: the result tabs don't show
        assertFalse(AppStart.onScreen(tabs));
        search(screen, "八字");
        assertTrue(AppStart.await(() -> AppStart.onScreen(tabs)));
        // the user's order, which opens the order's page
        TextView ordered = onTab(screen, 0, "八字年运");
        assertNotNull(ordered);
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(ordered);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the order opened nothing", web);
        WebIntentParams params = web.getParcelableExtra("com_velviria_web_intent_params");
        assertTrue(params.getUrl(), params.getUrl().endsWith("/order/" + order.orderId));
        assertNotNull(onTab(screen, 1, "八字排盘"));
        assertNotNull(onTab(screen, 4, "八字入门"));
        assertNotNull(onTab(screen, 3, NOTHING_FOUND));

        search(screen, "塔罗");
        assertNotNull(onTab(screen, 3, "塔罗牌"));
        // nothing else holds it: the empty hint, then the keywords searched
        assertNotNull(onTab(screen, 0, NOTHING_FOUND));
        TextView first = onTab(screen, 0, "八字"), second = onTab(screen, 0, "塔罗");
        assertNotNull(first);
        assertNotNull(second);
        assertTrue(left(first) < left(second));
    }

    @After
    public void tearDown() {
        AppStart.close();
        BackendStore store = BackendServer.ensureStarted().store();
        ShopStore shop = BackendServer.ensureStarted().shop().store();
        store.resources.clear();
        if (order != null) store.orders.remove(order.orderId);
        shop.goods.clear();
        shop.articles.clear();
        shop.searches.clear();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
