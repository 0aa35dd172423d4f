package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.landaren.binding.MarriagePersonBinding2;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.R;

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
        ((EditText) form.findViewById(R.id.vEtMale)).setText("王男");
        ((EditText) form.findViewById(R.id.vEtFemale)).setText("李女");
        // the woman's birth date picked, the man's not
        form.getModel().getMChooseRecordModel().setFemaleBirthday("19920304050000");
        MarriagePersonBinding2 bound = DataBindingUtil.getBinding(form.requireBinding().getRoot());
        AppStart.tap(bound.vTvPair);
        assertEquals(form.getString(R.string.lj_bzpp_tips_pair_male_birthday), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(null, couple(store, "王男"));
        assertFalse(form.isFinishing());

        form.getModel().getMChooseRecordModel().setMaleBirthday("19900515100000");
        Thread.sleep(1100); // the pair button takes one click a second
        AppStart.tap(bound.vTvPair);
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        BackendStore.Record saved = couple(store, "王男");
        assertNotNull(saved);
        assertEquals("couple_contact", saved.entityName);
        assertTrue(saved.attributes.contains("李女"));
    }

}
