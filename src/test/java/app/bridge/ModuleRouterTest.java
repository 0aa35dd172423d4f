package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.talvavan.pay.PayFragment;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;

/**
 * The route table as the app runs it: from the home shell, every action code of ActionConstants goes through the
 * router, and each screen it starts opens (a screen the manifest doesn't declare can't be resolved, so fails too).
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRouterTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void everyScreenTheRouterStartsOpens() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800138039");
        Application app = RuntimeEnvironment.getApplication();
        Set<String> opened = new TreeSet<>();
        List<String> failed = new ArrayList<>();
        for (Field f : ActionConstants.class.getFields()) {
            if (f.getType() != String.class || !f.getName().startsWith("ACTION_")) continue;
            SuperIntentManage.INSTANCE.openModule(home, (String) f.get(null), "");
            Intent next;
            while ((next = shadowOf(home).getNextStartedActivity()) != null
                    || (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) continue;
                String name = next.getComponent().getClassName();
                ActivityController<? extends Activity> screen =
                        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next);
                try {
                    screen.setup();
                    ShadowLooper.idleMainLooper();
                    opened.add(name);
                } catch (Throwable e) {
                    failed.add(f.getName() + " -> " + name + ": " + e);
                } finally {
                    try { screen.pause().stop().destroy(); } catch (Throwable ignored) { }
                }
            }
        }
        assertEquals("screens that fail to open", new ArrayList<String>(), failed);
        assertTrue("the route table opens " + opened.size() + " screens", opened.size() > 20);
    }

    @Test
    public void thePayScreenOpenedFromTheRouterListsItsChannelsAndEndsUnpaid() {
        Activity home = AppStart.home();
        AppStart.signIn("13800138039");
        // The first charge item of the score top-up, in the back end's catalogue as an operator enters it.
        BackendStore.Product points = new BackendStore.Product();
        points.id = PayManager.DRAMEVEX_JIFEN_IDS_V3[0];
        points.name = PayManager.DRAMEVEX_JIFEN_VALUE[0] + "积分";
        points.amount = 6f;
        BackendStore store = BackendServer.ensureStarted().store();
        store.products.put(points.id, points);
        try {
            payForTheFirstChargeItemAndLeave(home);
        } finally {
            store.products.remove(points.id);
        }
    }

    private static void payForTheFirstChargeItemAndLeave(Activity home) {
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_SCORE, "");
        UserScoreActivity score = AppStart.open(Robolectric.buildActivity(UserScoreActivity.class,
                shadowOf(home).getNextStartedActivity()));
        AppStart.tap(score.findViewById(R.id.dramevex_go_pay_btn)); // buy the first charge item
        ShadowActivity.IntentForResult toEntry = shadowOf(score).getNextStartedActivityForResult();
        PayActivity entry = AppStart.open(Robolectric.buildActivity(PayActivity.class, toEntry.intent));
        ShadowActivity.IntentForResult toPay = shadowOf(entry).getNextStartedActivityForResult();
        com.talvavan.pay.PayActivity pay =
                AppStart.open(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPay.intent));
        PayFragment page = (PayFragment) pay.getSupportFragmentManager().getFragments().get(0);
        assertTrue("no pay channels listed", AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 0));

        pay.onBackPressed(); // leaves without paying
        shadowOf(entry).receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(3, shadowOf(entry).getResultIntent().getIntExtra("pay_status", 0)); // unpaid
        assertTrue(entry.isFinishing());
    }
}
