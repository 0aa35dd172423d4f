package oms.mmc.fortunetelling.corelibrary.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.util.MmkvStore;

/**
 * The prize update service started for a signed-in user: it asks the pay server for the user's
 * prizes (coupons); a prize not announced before marks the prize entry and shows a notice whose tap
 * opens the prize screen. The next start announces nothing new.
 */
@RunWith(RobolectricTestRunner.class)
public class NewYearUpdatePrizeServiceTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendStore store = BackendServer.ensureStarted().store();

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    private Notification waitForPrizeNotice(NotificationManager nm) {
        for (int i = 0; i < 100 && shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID) == null; i++) {
            idleFor(50);
        }
        return shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID);
    }

    @Test
    public void aNewPrizeIsAnnouncedOnceAndOpensThePrizeScreen() {
        AppStart.home();
        AppStart.signIn("13800138303");
        store.giveCoupon(store.findUser("13800138303").id, "新年红包", "hongbao", 10f, 0f, 0f, 7);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        ServiceController<NewYearUpdatePrizeService> service = Robolectric.buildService(NewYearUpdatePrizeService.class,
                new Intent(app, NewYearUpdatePrizeService.class)).create();
        Notification shown = waitForPrizeNotice(nm);
        assertNotNull(shown);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PrizeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notify", tap.getStringExtra("type"));
        assertTrue((Boolean) MmkvStore.get(app, PrizeActivity.PRIZE, false));

        // the next check finds the same prize: nothing new to announce
        nm.cancelAll();
        service.startCommand(0, 2);
        idleFor(1500);
        assertNull(shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID));
    }

    @Test
    public void nobodySignedInNothingIsAsked() {
        store.giveCoupon(store.newUser().id, "新年红包", "hongbao", 10f, 0f, 0f, 7);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(NewYearUpdatePrizeService.class).create().startCommand(0, 1);
        idleFor(1000);
        assertNull(shadowOf(nm).getNotification(PrizeCheckCallback.NOTIFY_ID));
    }
}
