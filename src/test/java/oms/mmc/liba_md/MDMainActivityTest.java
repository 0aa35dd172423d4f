package oms.mmc.liba_md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;

/**
 * The lamp hall as the router opens it (ACTION_QIFUMINGDENG, through the lamp module's
 * /lj_md/MainService): "1###n" opens it on tab n, any other data is handed to the lamp list; a row of
 * my lamps opens its lamp's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MDMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private FragmentActivity caller;

    private MDMainActivity open(String data) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_QIFUMINGDENG, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(MDMainActivity.class, intent));
    }

    @Test
    public void routerOpensTheLampHallOnTheGivenTab() {
        caller = AppStart.home();
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForMDMain() instanceof ARouterMDMainImpl);

        MDMainActivity myLamps = open("1###1");
        assertEquals(1, myLamps.viewPager.getCurrentItem()); // my lamps
        assertEquals("", myLamps.data);

        MDMainActivity lamps = open("lamp_5");
        assertEquals(0, lamps.viewPager.getCurrentItem()); // the lamps to light
        assertEquals("lamp_5", lamps.data);
    }

    /** The hall opens on 请灯阁, titled so; its two radios, 请灯阁 and 供灯阁, show their words and, tapped, turn the hall to their page and title. */
    @Test
    public void theHallsRadiosShowTheirPagesNamesAndTurnToThem() {
        caller = AppStart.home();
        MDMainActivity hall = open("");
        TextView title = hall.findViewById(R.id.qfmdTitleNameView);
        assertNotNull("the hall opens without its title", AppStart.shown(title, "请灯阁"));
        TextView myLamps = AppStart.shown(hall.findViewById(R.id.lampButtonGroup), "供灯阁");
        assertNotNull("no 供灯阁 radio on the screen", myLamps);
        AppStart.tap(myLamps);
        assertEquals(1, hall.viewPager.getCurrentItem());
        assertEquals("供灯阁", title.getText().toString());
        TextView lamps = AppStart.shown(hall.findViewById(R.id.lampButtonGroup), "请灯阁");
        assertNotNull("no 请灯阁 radio on the screen", lamps);
        AppStart.tap(lamps);
        assertEquals(0, hall.viewPager.getCurrentItem());
        assertEquals("请灯阁", title.getText().toString());
    }

    /** My lamps (tab 1): the row of a lamp the user lit shows its light and its 供奉's merit and, tapped (添加灯油), opens that lamp's detail. */
    @Test
    public void aLitLampsRowOpensItsDetailToAddOil() {
        caller = AppStart.home();
        AppStart.signIn("13800138093");
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Lamp lamp = store.addLamp("910", "平安灯", 1);
        lamp.adviseOffering = "财神"; // where the operator advises it be enshrined, and the merit that gives
        lamp.offeringFude = "20";
        store.lightLamp("L910", "910", MsgHandler.getMsgHandler().getUserId(), System.currentTimeMillis() + 10 * 86_400_000L);
        try {
            MDMainActivity hall = open("1###1");
            RecyclerView lamps = hall.myFragment.rootView.findViewById(R.id.recycleView);
            assertTrue("no lamp row", AppStart.await(() -> lamps.getChildCount() > 0 && lamps.getChildAt(0).getHeight() > 0));
            View row = lamps.getChildAt(0);
            assertEquals("平安灯", ((TextView) row.findViewById(R.id.qfmdMyLampItemLampName)).getText().toString());
            assertNotNull("the row shows no merit of its 供奉", AppStart.shown(row, "供奉财神，福德+20"));
            assertTrue("the lamp's light and wick are not on the row", AppStart.onScreen(row.findViewById(R.id.qfmdMyLampBackLight1))
                    && AppStart.onScreen(row.findViewById(R.id.qfmdMyLampXin)));
            shadowOf(hall).clearNextStartedActivities();
            AppStart.tap(row);
            Intent detail = shadowOf(hall).getNextStartedActivity();
            assertEquals(SuperLampDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("910", detail.getStringExtra("lamp"));
        } finally {
            store.litLamps.remove("L910");
            store.lamps.remove("910");
        }
    }
}
