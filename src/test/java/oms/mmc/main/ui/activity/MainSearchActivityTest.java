package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ShopStore;
import oms.mmc.bean.MainSearchResultAppDetail;
import oms.mmc.bean.MainSearchResultCeDetail;
import oms.mmc.bean.MainSearchResultNewsDetail;
import oms.mmc.bean.MainSearchResultShopDetail;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.adapter.SearchEmptyAdapter;
import oms.mmc.main.ui.adapter.SearchKeyAdapter;
import oms.mmc.main.ui.fragment.MainSearchFragment;

/**
 * The search as the home opens it (ACTION_MAIN_SEARCH): a blank query searches nothing; each
 * keyword finds what the back end holds (the module catalogue's tools, the user's orders, goods,
 * articles), each tab when it is shown, and the keywords searched come back as the hot keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    private BackendStore.Order order;

    private static List<Object> items(MainSearchActivity screen, int tab) {
        NormalFragmentPager2Adapter pages = (NormalFragmentPager2Adapter) screen.getViewBinding().vVp2Detail.getAdapter();
        MainSearchFragment page = (MainSearchFragment) pages.getPositionData(tab).getFragment();
        AppStart.tap(screen.getViewBinding().vTlDetail.getTabAt(tab).view); // the tab a user taps
        AppStart.await(() -> page.getMViewModel().getMItemList().getValue() != null && !page.getMViewModel().getMItemList().getValue().isEmpty());
        return page.getMViewModel().getMItemList().getValue();
    }

    /** Types the keyword into the search field and taps the search button beside it. */
    private static void search(MainSearchActivity screen, String keyword) {
        screen.getViewBinding().vEtSearch.setText(keyword);
        AppStart.tap(screen.getViewBinding().vIvSearch);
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
        AppStart.await(() -> screen.getModel().getItemList().getValue() != null);

        screen.getViewBinding().vEtSearch.setText("   ");
        AppStart.tap(screen.getViewBinding().vIvSearch); // the search button beside the field
        assertFalse(screen.getModel().isShowDetailTab().getValue());
        search(screen, "八字");
        assertTrue(screen.getModel().isShowDetailTab().getValue());
        assertEquals("八字年运", ((MainSearchResultCeDetail) items(screen, 0).get(0)).getTitle());
        assertTrue(((MainSearchResultCeDetail) items(screen, 0).get(0)).getAction().endsWith("/order/" + order.orderId));
        assertEquals("八字排盘", ((MainSearchResultAppDetail) items(screen, 1).get(0)).getName());
        assertEquals("八字入门", ((MainSearchResultNewsDetail) items(screen, 4).get(0)).getTitle());
        assertTrue(items(screen, 3).get(0) instanceof SearchEmptyAdapter.SearchEmptyItem);

        search(screen, "塔罗");
        AppStart.await(() -> items(screen, 3).get(0) instanceof MainSearchResultShopDetail);
        assertEquals("塔罗牌", ((MainSearchResultShopDetail) items(screen, 3).get(0)).getTitle());
        // nothing else holds it: the empty hint, then the keywords searched
        AppStart.await(() -> items(screen, 0).get(0) instanceof SearchEmptyAdapter.SearchEmptyItem);
        List<Object> none = items(screen, 0);
        assertTrue(none.get(0) instanceof SearchEmptyAdapter.SearchEmptyItem);
        assertEquals(Arrays.asList("八字", "塔罗"), ((SearchKeyAdapter.SearchKeyItem) none.get(1)).getSearchList());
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
