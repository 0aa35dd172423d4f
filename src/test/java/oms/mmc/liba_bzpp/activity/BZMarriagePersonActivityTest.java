package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.landaren.binding.MarriagePersonBinding2;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.R;
import oms.mmc.widget.LunarDateTimeView;

/**
 * The marriage match's couple form as the BaZi service opens it (goToChangeMarriageRecord, type 4:
 * the pay items hidden): a couple without the man's birth date is refused by the form's own check
 * and nothing is saved; a full couple is saved on the back end as a couple record and the form
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BZMarriagePersonActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendStore store = BackendServer.ensureStarted().store();
        synchronized (store) { // the couples of the list's test
            store.records.values().removeIf(r -> r.attributes != null && r.attributes.contains("赵女"));
        }
        oms.mmc.centerservice.manage.LJUserManage.INSTANCE.deleteLoverAll(); // the app's couple store outlives a test
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static BackendStore.Record couple(BackendStore store, String name) {
        for (BackendStore.Record r : store.records.values()) {
            if (r.attributes != null && r.attributes.contains(name)) return r;
        }
        return null;
    }

    /**
     * Picks a solar birth date as a user does: a tap on the birthday field opens the date picker over the form, its
     * wheels turn to the date and hour, and its confirm button sets it; the field then shows the date.
     */
    public static void pickBirthday(TextView field, int year, int month, int day, int hour) {
        AppStart.tap(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no date picker", popup != null && popup.isShowing());
        LunarDateTimeView picker = picker(popup.getContentView());
        assertNotNull(picker);
        picker.updateDate(0, year, month, day, hour);
        AppStart.tap(picker.findViewById(R.id.lunar_date_confirm_btn));
        assertFalse(popup.isShowing());
        assertTrue("the picked date is not shown", AppStart.onScreen(field) && field.getText().toString().contains(String.valueOf(year)));
    }

    private static LunarDateTimeView picker(View v) {
        if (v instanceof LunarDateTimeView) return (LunarDateTimeView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LunarDateTimeView found = picker(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void coupleWithoutBirthDateIsRefusedAndAFullCoupleIsSaved() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();

        FragmentActivity caller = AppStart.home();
        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToChangeMarriageRecord(caller, 4);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BZMarriagePersonActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("hidePayData", false));

        BZMarriagePersonActivity form = AppStart.open(Robolectric.buildActivity(BZMarriagePersonActivity.class, intent));
        ShadowLooper.idleMainLooper();
        AppStart.type(form.findViewById(R.id.vEtMale), "王男");
        AppStart.type(form.findViewById(R.id.vEtFemale), "李女");
        // the woman's birth date picked, the man's not
        MarriagePersonBinding2 bound = DataBindingUtil.getBinding(form.requireBinding().getRoot());
        pickBirthday(bound.vTvFemaleBirthday, 1992, 3, 4, 5);
        AppStart.tap(bound.vTvPair);
        assertEquals(form.getString(R.string.lj_bzpp_tips_pair_male_birthday), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(null, couple(store, "王男"));
        assertFalse(form.isFinishing());

        pickBirthday(bound.vTvMaleBirthday, 1990, 5, 15, 10);
        Thread.sleep(1100); // the pair button takes one click a second
        AppStart.tap(bound.vTvPair);
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        BackendStore.Record saved = couple(store, "王男");
        assertNotNull(saved);
        assertEquals("couple_contact", saved.entityName);
        assertTrue(saved.attributes.contains("李女"));
    }

    /** The couple form as the BaZi service opens it. */
    private static BZMarriagePersonActivity form(FragmentActivity caller) {
        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToChangeMarriageRecord(caller, 4);
        BZMarriagePersonActivity form = AppStart.open(Robolectric.buildActivity(BZMarriagePersonActivity.class, shadowOf(caller).getNextStartedActivity()));
        ShadowLooper.idleMainLooper();
        return form;
    }

    @Test
    public void theFormListsASavedCoupleAndATapPicksIt() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity caller = AppStart.home();
        for (String man : new String[] {"张男", "孙男"}) { // two couples saved through the form: the last is the default
            BZMarriagePersonActivity form = form(caller);
            AppStart.type(form.findViewById(R.id.vEtMale), man);
            AppStart.type(form.findViewById(R.id.vEtFemale), "赵女");
            MarriagePersonBinding2 bound = DataBindingUtil.getBinding(form.requireBinding().getRoot());
            pickBirthday(bound.vTvMaleBirthday, 1990, 5, 15, 10);
            pickBirthday(bound.vTvFemaleBirthday, 1992, 3, 4, 5);
            AppStart.tap(bound.vTvPair);
            await(form::isFinishing);
        }
        BZMarriagePersonActivity form = form(caller);
        TextView first = AppStart.reach(form, form.requireBinding().getRoot(), "张男"); // its row in the form's list
        assertNotNull(first);
        AppStart.tap(first);
        await(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals(couple(store, "张男").id, oms.mmc.centerservice.manage.LJUserManage.INSTANCE.getDefaultLoverRecordId());
    }

}
