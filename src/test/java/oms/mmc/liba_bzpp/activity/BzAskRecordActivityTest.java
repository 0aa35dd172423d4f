package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.landaren.binding.AskRecordBinding2;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_bzpp.R;

/**
 * The ask screens' record chooser as they open it through /lj_bzpp/MainService
 * (goToChangeBzAskRecord, signed out, one person): it lists this device's people saved on the back
 * end, and the person tapped goes back to the asking screen as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class BzAskRecordActivityTest {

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

    @Test
    public void listsTheSavedPeopleAndHandsBackTheOneTapped() throws Exception {
        FragmentActivity caller = AppStart.home();

        boolean[] saved = {false};
        LJUserManage.INSTANCE.savePersonInfo(caller, "孙问", "female", "no", "19880808080000", "no", (ok, record) -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> saved[0]);
        assertTrue(saved[0]);

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToChangeBzAskRecord(caller, null, false, null, null);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(BzAskRecordActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(800, started.requestCode);

        BzAskRecordActivity chooser = AppStart.open(Robolectric.buildActivity(BzAskRecordActivity.class, started.intent));
        BaseLoadView load = chooser.findViewById(R.id.vBaseLoadView);
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);
        // The person's row is laid out in the list with the person's name, and a tap on it chooses the person.
        AskRecordBinding2 bound = DataBindingUtil.getBinding(chooser.requireBinding().getRoot());
        RecyclerView list = bound.itemList;
        assertNotNull("the saved person is not listed", AppStart.reach(chooser, list, "孙问"));
        android.view.View row = ImStart.laidOutRow(list, "孙问");
        assertNotNull(row);
        AppStart.tap(row);

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        RecordDetailBean chosen = (RecordDetailBean) shadowOf(chooser).getResultIntent()
                .getSerializableExtra("extra_key_bz_ask_record_detail_bean");
        assertEquals("孙问", chosen.getName());
        assertEquals("19880808080000", chosen.getBirthday());
        assertEquals("female", chosen.getGender());
    }

}
