package oms.mmc.liba_md.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.liba_md.R;

/**
 * The lamp hall's list opens the lamp the route names; a lamp's and a lamp pack's detail, opened as
 * the lamp lists open them
 * (SuperLampDetailActivity.startActivity with the lamp id, SuperGroupLampDetailActivity.startActivity
 * with the pack id), under the manifest's Application. A lamp lit under a list id burns (add oil,
 * candle shown) until its end time and can be lit again after it; a pack shows its pay options; a
 * lamp or a pack the server does not know shows the request's error, and lighting without a detail
 * starts no payment.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperLampDetailActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Before
    public void setUp() {
        AppStart.home();
    }

    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 1200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static SuperLampDetailActivity open(String lampId, String listId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SuperLampDetailActivity.Companion.startActivity(list, lampId, listId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(lampId, intent.getStringExtra("lamp"));
        return AppStart.open(Robolectric.buildActivity(SuperLampDetailActivity.class, intent));
    }

    private static void awaitName(SuperLampDetailActivity detail, String name) throws InterruptedException {
        TextView shown = detail.findViewById(R.id.vTvLampName);
        for (int i = 0; i < 1200 && !name.equals(shown.getText().toString()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(name, shown.getText().toString());
    }

    @Test
    public void aLampBurnsUntilItsEndTimeAndCanBeLitAgainAfter() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.Lamp peace = store.addLamp("905", "平安灯", 1);
        BackendStore.LampPay month = new BackendStore.LampPay();
        month.id = "9051";
        month.label = "30天";
        month.price = "9.9";
        month.validityDays = 30;
        month.isDefault = true;
        BackendStore.LampPay year = new BackendStore.LampPay();
        year.id = "9052";
        year.label = "1年";
        year.price = "99";
        year.validityDays = 365;
        peace.pays.add(month);
        peace.pays.add(year);
        store.lightLamp("L905a", "905", "", System.currentTimeMillis() + 86_400_000L);
        store.lightLamp("L905b", "905", "", System.currentTimeMillis() - 86_400_000L);

        SuperLampDetailActivity burning = open("905", "L905a");
        awaitName(burning, "平安灯");
        assertEquals(burning.getString(R.string.md_tianjia_dengyou), ((TextView) burning.findViewById(R.id.vTvLightOn)).getText().toString());
        assertEquals(View.VISIBLE, burning.findViewById(R.id.vIvLampCandle).getVisibility());
        assertEquals(2, ((RecyclerView) burning.findViewById(R.id.vRvChoosePay)).getAdapter().getItemCount());

        SuperLampDetailActivity burnedOut = open("905", "L905b");
        awaitName(burnedOut, "平安灯");
        assertEquals(burnedOut.getString(R.string.md_qianwang_diandeng), ((TextView) burnedOut.findViewById(R.id.vTvLightOn)).getText().toString());
        assertEquals(View.GONE, burnedOut.findViewById(R.id.vIvLampCandle).getVisibility());
    }

    @Test
    public void theLampListOpensTheDetailOfTheLampTheRouteNames() throws Exception {
        BackendServer.ensureStarted().store().addLamp("906", "财运灯", 2);
        awaitName(openFromHall("906"), "财运灯");
    }

    /**
     * Under native graphics, which decode the art as a phone does (an XML shape gives no bitmap), a lamp with a pay
     * option opens from the hall: the dots that float over the lamp are made from its art as the option is chosen,
     * and the lamp's name and its option show.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLampWithAPayOptionOpensUnderNativeGraphics() throws Exception {
        BackendStore.LampPay month = new BackendStore.LampPay();
        month.id = "9091";
        month.label = "30天";
        month.price = "9.9";
        month.validityDays = 30;
        month.isDefault = true;
        BackendServer.ensureStarted().store().addLamp("909", "智慧灯", 4).pays.add(month);

        SuperLampDetailActivity detail = openFromHall("909");
        awaitName(detail, "智慧灯");
        RecyclerView pays = detail.findViewById(R.id.vRvChoosePay);
        assertTrue(AppStart.await(() -> pays.getChildCount() == 1 && AppStart.onScreen(pays.getChildAt(0))));
    }

    /** The route to the lamp hall with the lamp's id, and the detail the hall then opens. */
    private static SuperLampDetailActivity openFromHall(String lampId) throws InterruptedException {
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_QIFUMINGDENG, lampId);
        Intent toHall = shadowOf(caller).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), toHall.getComponent().getClassName());
        MDMainActivity hall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, toHall));

        Intent toDetail = null;
        for (int i = 0; i < 1200 && toDetail == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(hall).getNextStartedActivity();
            // the home opened in setUp may start its new-user guide meanwhile: only the hall's detail counts
            if (next != null && SuperLampDetailActivity.class.getName().equals(next.getComponent().getClassName())) toDetail = next;
        }
        assertNotNull(toDetail);
        assertEquals(lampId, toDetail.getStringExtra("lamp"));
        return AppStart.open(Robolectric.buildActivity(SuperLampDetailActivity.class, toDetail));
    }

    @Test
    public void anUnknownLampShowsTheErrorAndLightsNothing() throws Exception {
        SuperLampDetailActivity detail = open("404", null);

        awaitToast();
        assertTrue(ShadowToast.shownToastCount() > 0);
        shadowOf(detail).clearNextStartedActivities();
        AppStart.tap(detail.findViewById(R.id.vClLightOn));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aPackShowsItsLampsAndPayOptionsAndAnUnknownPackTheError() throws Exception {
        BackendStore.LampPack pack = BackendServer.ensureStarted().store().addLampPack("p907", "平安财运套灯", "905", "906");
        BackendStore.LampPay quarter = new BackendStore.LampPay();
        quarter.id = "9071";
        quarter.label = "90天";
        quarter.price = "49";
        quarter.validityDays = 90;
        quarter.isDefault = true;
        pack.pays.add(quarter);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SuperGroupLampDetailActivity.Companion.startActivity(list, "p907");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("p907", intent.getStringExtra("pack_id"));
        SuperGroupLampDetailActivity detail = AppStart.open(Robolectric.buildActivity(SuperGroupLampDetailActivity.class, intent));
        TextView name = detail.findViewById(R.id.vTvLampName);
        for (int i = 0; i < 1200 && !"平安财运套灯".equals(name.getText().toString()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("平安财运套灯", name.getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.vRvChoosePay)).getAdapter().getItemCount());

        int toastsBefore = ShadowToast.shownToastCount();
        SuperGroupLampDetailActivity.Companion.startActivity(list, "p404");
        SuperGroupLampDetailActivity unknown = AppStart.open(Robolectric.buildActivity(SuperGroupLampDetailActivity.class,
                shadowOf(list).getNextStartedActivity()));
        for (int i = 0; i < 1200 && ShadowToast.shownToastCount() == toastsBefore; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.shownToastCount() > toastsBefore);
        shadowOf(unknown).clearNextStartedActivities();
        AppStart.tap(unknown.findViewById(R.id.vClLightOn));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
