package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMallFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.modulearouter.oldarouter.qifutai.IQiFuTaiProvider;
import oms.mmc.releasepool.pay.ReleasePoolPayActivityTest;

/**
 * The older hall's offering shop, opened through its ARouter route under the app's own Application
 * after the hall loaded the back end's offerings: six type tabs, the offerings of a type three a
 * row, a tapped offering's detail with its price; buying asks a signed-out user to sign in, the
 * back end sells an offering for the user's points (the test's own call gives them), and a user
 * short of points is offered the way to earn them and gets nothing; a user who goes back at once
 * leaves no page to bind after the shop is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class QifuMallActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    /** A user with the points, signed in, whose hall has loaded the offerings of the catalogue. */
    private static BackendStore.User userWhoseHallLoaded(String phone, int points) {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        String[] flowers = {"莲花", "菊花", "牡丹", "兰花"};
        for (int i = 0; i < flowers.length; i++) prayer.addProp(1123 + i, 1, flowers[i], 100 * (i + 1)).description = flowers[i] + "一份";
        prayer.addProp(1200, 2, "苹果", 50);
        Activity home = AppStart.home();
        BackendStore.User account = BackendServer.ensureStarted().store().newUser();
        account.phone = phone;
        prayer.coins.put(account.id, points);
        AppStart.signIn(phone);
        BuddhaActivityTest.pagesOf(BuddhaActivityTest.openHall(home, ""), 0);
        assertTrue(AppStart.await(() -> QifutaiDbUtil.queryGongPingByType(1).size() == 4));
        return account;
    }

    private static QifuMallActivity openShop() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host).clearNextStartedActivities(); // what the home shell and the hall opened
        Intent next = ReleasePoolPayActivityTest.navigate(host, IQiFuTaiProvider.SHENFODIAN_ACTIVITY_TAOCAN);
        assertNotNull(next);
        assertEquals(QifuMallActivity.class.getName(), next.getComponent().getClassName());
        QifuMallActivity shop = AppStart.open(Robolectric.buildActivity(QifuMallActivity.class, next));
        // Each page binds its offerings 100 ms after it is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shop;
    }

    private static QifuMallFragment flowers(QifuMallActivity shop) {
        return (QifuMallFragment) shop.getSupportFragmentManager().findFragmentByTag(shop.getFragmentTag(shop.viewPager.getId(), 0));
    }

    /** The page's row as its list lays it out in the window. */
    private static View laidOutRow(QifuMallFragment page, int row) {
        assertTrue("row " + row + " is not laid out", AppStart.await(() -> page.listView.getChildCount() > row
                && page.listView.getFirstVisiblePosition() == 0 && page.listView.getChildAt(row).getHeight() > 0));
        return page.listView.getChildAt(row);
    }

    private static Button openDetail(QifuMallActivity shop, int row, int imageId) {
        QifuMallFragment flowers = flowers(shop);
        AppStart.tap(laidOutRow(flowers, row).findViewById(imageId));
        assertTrue(flowers.detailDialog.isShowing());
        return flowers.detailDialog.findViewById(R.id.dramevex_qifutai_gongping_confirmBtn);
    }

    @Test
    public void theRouteOpensTheTabsAndATappedOfferingShowsItsPrice() throws Exception {
        userWhoseHallLoaded("13800420161", 0);
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication()); // the user signs out
        QifuMallActivity shop = openShop();
        assertEquals(6, shop.viewPager.getAdapter().getCount());
        assertEquals("鲜花", shop.tabLayout.getTitleView(0).getText().toString());
        assertEquals("屏风", shop.tabLayout.getTitleView(5).getText().toString());

        // Four flowers, three a row: the second row holds one.
        assertEquals(2, flowers(shop).adapter.getCount());
        assertEquals(Integer.valueOf(1126), flowers(shop).idGrid[1][0]);
        assertNull(flowers(shop).idGrid[1][1]);
        View lastRow = laidOutRow(flowers(shop), 1);
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.dramevex_qifutai_gongping_iv2).getVisibility());

        Button buy = openDetail(shop, 0, R.id.dramevex_qifutai_gongping_iv2);
        assertEquals("立即兑换(200积分)", buy.getText().toString());
        AppStart.tap(buy);
        assertNotNull(shop.loginDialog);
        assertTrue(shop.loginDialog.isShowing());
    }

    @Test
    public void theBackEndSellsAnOfferingForTheUsersPoints() throws Exception {
        BackendStore.User user = userWhoseHallLoaded("13800420162", 100);
        QifuMallActivity shop = openShop();
        AppStart.tap(openDetail(shop, 0, R.id.dramevex_qifutai_gongping_iv1));
        String bought = shop.getString(R.string.qifu_qingxian_duihuan_success);
        assertTrue(AppStart.await(() -> ShadowToast.showedToast(bought)));
        assertEquals(1, BackendServer.ensureStarted().prayer().store().propsHeld(user.id, 1123));
        assertEquals(1, (int) QifutaiDbUtil.queryUserGongPingById(1123).getNums());
        assertTrue(flowers(shop).buyEnabled);
    }

    @Test
    public void aUserShortOfPointsIsOfferedToEarnThemAndGetsNothing() throws Exception {
        BackendStore.User user = userWhoseHallLoaded("13800420163", 99);
        QifuMallActivity shop = openShop();
        AppStart.tap(openDetail(shop, 0, R.id.dramevex_qifutai_gongping_iv1));
        assertTrue(AppStart.await(() -> flowers(shop).scoreTipsDialog != null && flowers(shop).scoreTipsDialog.isShowing()));
        assertEquals(0, BackendServer.ensureStarted().prayer().store().propsHeld(user.id, 1123));
        assertNull(QifutaiDbUtil.queryUserGongPingById(1123));
    }

    @Test
    public void leavingTheShopAtOnceLeavesNoPageToBindAfterIt() throws Exception {
        userWhoseHallLoaded("13800420164", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host).clearNextStartedActivities(); // what the home shell and the hall opened
        Intent next = ReleasePoolPayActivityTest.navigate(host, IQiFuTaiProvider.SHENFODIAN_ACTIVITY_TAOCAN);
        assertNotNull(next);
        ActivityController<QifuMallActivity> screen = Robolectric.buildActivity(QifuMallActivity.class, next);
        QifuMallActivity shop = AppStart.open(screen);
        // The user goes back at once, before the 100 ms after which each page binds its offerings.
        AppStart.tap(shop.getTopBarView().getLeftButton());
        assertTrue(shop.isFinishing());
        QifuMallFragment page = flowers(shop);
        assertNotNull(page.getView());
        assertNull(page.listView);
        screen.pause().stop().destroy();
        // The closed pages' bind is not left to run on their destroyed views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(page.listView);
    }

    @Test
    public void theNewYearOfferingTypeOpensItsTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QifuMallActivity.class)
                .putExtra("qifu_newyear_id", 9);
        QifuMallActivity shop = AppStart.open(Robolectric.buildActivity(QifuMallActivity.class, intent));
        // Type 9 (candles) is the fourth tab; an unknown type leaves the first one.
        assertEquals(3, shop.viewPager.getCurrentItem());
        assertFalse(shop.isFinishing());
    }
}
