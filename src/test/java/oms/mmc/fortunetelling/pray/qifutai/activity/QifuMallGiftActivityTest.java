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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.bridge.AppCallbackDefaults;
import app.dramevex.ModuleRouter;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.modul.InnerUrlManager;

/**
 * The older hall's gift-pack shop, opened by the hall's in-app link of id 2 (InnerUrlManager): a
 * pack asks a signed-out user to sign in first, refuses a user whose score is below its price, and
 * a purchase the server does not confirm ends in the network hint without adding offerings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = QifuMallGiftActivityTest.App.class)
public class QifuMallGiftActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @After
    public void signOut() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    private static QifuMallGiftActivity openFromTheHallLink() {
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        ClickableSpan link = (ClickableSpan) new InnerUrlManager(hall).getUrlSpan("2", "新年礼包");
        link.onClick(new View(hall));
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QifuMallGiftActivity.class.getName(), next.getComponent().getClassName());
        QifuMallGiftActivity shop = Robolectric.buildActivity(QifuMallGiftActivity.class, next).setup().get();
        // The packs are bound 100 ms after the screen is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return shop;
    }

    private static void signIn(int score) throws Exception {
        MsgHandler.getMsgHandler().init(RuntimeEnvironment.getApplication(), new AppCallbackDefaults());
        String user = new JSONObject().put("id", "1001").put("user_center_id", "1001").put("nickname", "小明")
                .put("score", score).toString();
        MsgHandler.getMsgHandler().saveUserInFo(RuntimeEnvironment.getApplication(), user,
                LoginJsonConverter.convertToTalvavanUser(user));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInFirst() {
        QifuMallGiftActivity shop = openFromTheHallLink();
        shop.giftButton1.performClick();
        assertNotNull(shop.loginDialog);
        assertTrue(shop.loginDialog.isShowing());
        assertTrue(shop.canBuy);
    }

    @Test
    public void aScoreBelowThePackPriceShowsTheScoreTips() throws Exception {
        signIn(1000);
        QifuMallGiftActivity shop = openFromTheHallLink();
        shop.giftButton2.performClick();
        assertEquals(7, shop.giftNums);
        assertEquals(5000, shop.giftPrice);
        assertNotNull(shop.scoreTipsDialog);
        assertTrue(shop.scoreTipsDialog.isShowing());
    }

    @Test
    public void anUnconfirmedPurchaseShowsTheNetworkHintAndAddsNothing() throws Exception {
        signIn(1000);
        QifuMallGiftActivity shop = openFromTheHallLink();
        shop.giftButton1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shop.getString(R.string.dramevex_netword_unusual), ShadowToast.getTextOfLatestToast());
        assertFalse(shop.loadingDialog.isShowing());
        assertTrue(shop.successDialog == null);
    }
}
