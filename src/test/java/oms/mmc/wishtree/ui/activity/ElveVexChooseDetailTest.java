package oms.mmc.wishtree.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.elvevex.cache.WishNavigator;
import app.wish.WishType;
import com.lzy.okgo.db.CacheManager;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.aldalor.ui.activity.WriteWishInfoActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.ui.fragment.ElveVexDetailFragment;
import on.LoginTipDialog;

/**
 * The wish plate chooser as the router opens it (the wish action with "101###wishId" calls
 * WishNavigator.showElveVexChooseDetail): three plates in the order free, vip, normal, starting at
 * the vip plate, from the back end's plate catalogue that the home shell loads at start; a New Year
 * wish shows its one plate; writing needs a signed-in user; a paid plate opens the wish form, the
 * free plate first asks the server whether today's free plate is left.
 */
@RunWith(RobolectricTestRunner.class)
public class ElveVexChooseDetailTest {

    private static final int WISH_ID = 7;
    private static final int NEW_YEAR_WISH_ID = 8;

    /** The plates of the back end's catalogue, which the home shell loads into the local table at start. */
    private static void platesInTheCatalogue() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        plate(prayer.addPlate(WISH_ID, "事业顺利", "6"), WishType.NOMAL);
        plate(prayer.addPlate(NEW_YEAR_WISH_ID, "新年快乐", "30"), WishType.NEW_YEAR);
    }

    private static void plate(PrayerStore.Plate plate, int type) {
        plate.type = type;
        plate.normalContent = plate.title + "：普通牌";
        plate.vipContent = plate.title + "：高级牌";
        plate.payId = "normal_" + plate.id;
        plate.vipPayId = "vip_" + plate.id;
    }

    private static Intent route(Activity host, String data) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_XUYUANSHU, data);
        return shadowOf(host).getNextStartedActivity();
    }

    private static ElveVexChooseDetail open(int wishId, String phone) {
        platesInTheCatalogue();
        CacheManager.getInstance().clear(); // the plate list an earlier test's start cached for the hour
        Activity home = AppStart.home();
        if (phone != null) AppStart.signIn(phone);
        shadowOf(home).clearNextStartedActivities();
        Intent intent = route(home, "101###" + wishId);
        assertNotNull(intent);
        assertEquals(ElveVexChooseDetail.class.getName(), intent.getComponent().getClassName());
        ElveVexChooseDetail chooser = AppStart.open(Robolectric.buildActivity(ElveVexChooseDetail.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().plates.clear();
    }

    @Test
    public void routeOpensTheThreePlatesAtTheVipPlateAndATappedPlateIsShown() {
        ElveVexChooseDetail chooser = open(WISH_ID, null);
        assertNull(route(chooser, "101###-1")); // no wish id: nothing opens

        assertEquals(3, chooser.viewPager.getAdapter().getCount());
        assertEquals(1, chooser.viewPager.getCurrentItem());
        assertEquals(1, chooser.dotLayout.getChildCount());
        assertEquals("事业顺利：高级牌", chooser.descView.getText().toString());

        // tapping the third plate (the page's plate image) moves the chooser to it
        tapPlate(chooser, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chooser.viewPager.getCurrentItem());
        assertEquals("事业顺利：普通牌", chooser.descView.getText().toString());

        // back past the vip plate to the free one, each tapped beside the current one
        tapPlate(chooser, 1);
        tapPlate(chooser, 0);
        assertEquals(0, chooser.viewPager.getCurrentItem());
        assertEquals(chooser.getString(R.string.wish_tree_plug_plate_free_content), chooser.descView.getText().toString());
    }

    @Test
    public void theWishHomesNoticeOpensTheFreePlateWithItsText() {
        platesInTheCatalogue();
        CacheManager.getInstance().clear();
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        WishNavigator.showElveVexChooseDetail(home, WISH_ID, 0); // as a notice on the wish home opens it
        ElveVexChooseDetail chooser = AppStart.open(Robolectric.buildActivity(ElveVexChooseDetail.class,
                shadowOf(home).getNextStartedActivity()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chooser.viewPager.getCurrentItem());
        assertEquals(chooser.getString(R.string.wish_tree_plug_plate_free_content), chooser.descView.getText().toString());
    }

    @Test
    public void aNewYearWishShowsOnlyItsVipPlate() {
        ElveVexChooseDetail chooser = open(NEW_YEAR_WISH_ID, null);
        assertTrue(chooser.isNewYear);
        assertEquals(1, chooser.viewPager.getAdapter().getCount());
        assertNull(chooser.dotIndicator);
        assertEquals("新年快乐：高级牌", chooser.descView.getText().toString());
    }

    @Test
    public void writingNeedsASignedInUser() {
        ElveVexChooseDetail chooser = open(WISH_ID, null);
        shadowOf(chooser).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(chooser.getWindow().getDecorView(), "去许愿"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void aPaidPlateOpensTheFormAndTheFreePlateAsksTheServerFirst() {
        ElveVexChooseDetail chooser = open(WISH_ID, "13800420081");
        shadowOf(chooser).clearNextStartedActivities();

        AppStart.tap(chooser.writeWishButton); // on the vip plate
        Intent form = shadowOf(chooser).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(WriteWishInfoActivity.class.getName(), form.getComponent().getClassName());
        ElveVexTypeWrapper plate = (ElveVexTypeWrapper) form.getSerializableExtra("wish_plate_type_wrapper");
        assertEquals(2, plate.getLevel());
        assertEquals("vip_" + WISH_ID, plate.getPayId());

        // the free plate: the back end says today's free plate is left, so its form opens
        tapPlate(chooser, 0);
        AppStart.tap(chooser.writeWishButton);
        Intent[] free = {null};
        assertTrue(AppStart.await(() -> (free[0] = shadowOf(chooser).getNextStartedActivity()) != null));
        assertEquals(0, ((ElveVexTypeWrapper) free[0].getSerializableExtra("wish_plate_type_wrapper")).getLevel());
    }

    /** Taps the plate image of one page, as ElveVexDetailFragment shows it, where the user sees it beside the current one. */
    private static void tapPlate(ElveVexChooseDetail chooser, int page) {
        for (Fragment f : chooser.getSupportFragmentManager().getFragments()) {
            if (f instanceof ElveVexDetailFragment && ((ElveVexDetailFragment) f).choosePosition == page) {
                AppStart.tap(f.getView().findViewById(R.id.plate_iv));
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the pager's slide
                return;
            }
        }
        throw new AssertionError("no page " + page);
    }
}
