package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The ZiWei tool as the router opens it (TOOL_ELREVAN) shows the call packages an operator offers (the back end's
 * meals, PowerStore.meals) under its reading, with how many bought them: 0 while the operator gives no count.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolMealTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().power().store().meals.clear();
    }

    @Test
    public void theOperatorsMealShowsWithItsBoughtCount() {
        BackendServer.ensureStarted().power().store().meals.add(java.util.Map.of("id", "1", "web_product_id", "meal_1",
                "title", "紫微详批", "amount", "19.9"));
        SuperMainActivity main = AppStart.home();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened is not the router's
        }
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_TOOL_ELREVAN, "");
        ToolFunGatherActivity screen = AppStart.open(Robolectric.buildActivity(ToolFunGatherActivity.class, shadowOf(main).getNextStartedActivity()));
        View root = screen.getWindow().getDecorView();
        // the packages' row shows (it stays hidden while the operator offers none), with the count
        assertTrue(AppStart.await(() -> AppStart.shown(root, "0人买过") != null));
    }
}
