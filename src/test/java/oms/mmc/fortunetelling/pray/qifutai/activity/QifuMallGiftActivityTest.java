package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.pray.qifutai.modul.InnerUrlManager;

/**
 * The older hall's gift-pack shop, opened by the hall's in-app link of id 2 (InnerUrlManager): a
 * pack asks a signed-out user to sign in first, refuses a user whose points are below its price,
 * and the back end sells the pack's incense (offering 155, at its catalogue price a piece) for the
 * user's points (the test's own call gives them).
 */
@RunWith(RobolectricTestRunner.class)
public class QifuMallGiftActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    private static QifuMallGiftActivity openFromTheHallLink() {
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(hall).clearNextStartedActivities();
        ClickableSpan link = (ClickableSpan) new InnerUrlManager(hall).getUrlSpan("2", "新年礼包");
        link.onClick(new View(hall));
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QifuMallGiftActivity.class.getName(), next.getComponent().getClassName());
        QifuMallGiftActivity shop = AppStart.open(Robolectric.buildActivity(QifuMallGiftActivity.class, next));
        // The packs are bound 100 ms after the screen is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return shop;
    }

    /** Signs in a user who holds the points (the test's own call). */
    private static BackendStore.User signIn(String phone, int points) {
        AppStart.home();
        BackendStore.User account = BackendServer.ensureStarted().store().newUser();
        account.phone = phone;
        BackendServer.ensureStarted().prayer().store().coins.put(account.id, points);
        AppStart.signIn(phone);
        return account;
    }

    @Test
    public void aSignedOutUserIsAskedToSignInFirst() {
        QifuMallGiftActivity shop = openFromTheHallLink();
        AppStart.tap(shop.giftButton1);
        assertNotNull(shop.loginDialog);
        assertTrue(shop.loginDialog.isShowing());
        assertTrue(shop.canBuy);
    }

    @Test
    public void aScoreBelowThePackPriceShowsTheScoreTips() {
        signIn("13800420171", 1000);
        QifuMallGiftActivity shop = openFromTheHallLink();
        AppStart.tap(shop.giftButton2);
        assertEquals(7, shop.giftNums);
        assertEquals(5000, shop.giftPrice);
        assertNotNull(shop.scoreTipsDialog);
        assertTrue(shop.scoreTipsDialog.isShowing());
    }

    @Test
    public void theBackEndSellsThePackForTheUsersPoints() {
        BackendServer.ensureStarted().prayer().store().addProp(155, 3, "高香", 888);
        BackendStore.User user = signIn("13800420172", 888);
        QifuMallGiftActivity shop = openFromTheHallLink();
        AppStart.tap(shop.giftButton1);
        assertTrue(AppStart.await(() -> shop.successDialog != null && shop.successDialog.isShowing()));
        assertFalse(shop.loadingDialog.isShowing());
        assertEquals(1, BackendServer.ensureStarted().prayer().store().propsHeld(user.id, 155));
        assertEquals(0, (int) BackendServer.ensureStarted().prayer().store().coins.get(user.id));
    }

    @Test
    public void aUserWhoSignsInAfterOpeningTheShopBuysThePack() {
        BackendServer.ensureStarted().prayer().store().addProp(155, 3, "高香", 888);
        QifuMallGiftActivity shop = openFromTheHallLink();
        AppStart.tap(shop.giftButton1);
        assertTrue(shop.loginDialog.isShowing());
        shadowOf(shop).clearNextStartedActivities();
        AppStart.tap(shop.loginDialog.findViewById(R.id.dramevex_dialog_login));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        BackendStore.User user = signIn("13800420173", 888);

        AppStart.tap(shop.giftButton1);
        assertTrue(AppStart.await(() -> shop.successDialog != null && shop.successDialog.isShowing()));
        assertEquals(1, BackendServer.ensureStarted().prayer().store().propsHeld(user.id, 155));
    }
}
