package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.model.HoroscopeMainModel;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The BaZi home as the router opens it under the app's start (ACTION_BAZIPAIPAN without data,
 * through /lj_bzpp/MainService): it asks for the default (example) person's home report and shows
 * it, with the person's four pillars.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeMainActivityTest {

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
    public void baziHomeShowsTheDefaultPersonsReport() throws Exception {
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(HoroscopeMainActivity.class.getName(), intent.getComponent().getClassName());

        HoroscopeMainActivity home = AppStart.open(Robolectric.buildActivity(HoroscopeMainActivity.class, intent));
        BaseLoadView load = home.requireBinding().vBaseLoadView;
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);

        assertFalse(home.isFinishing());
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        HoroscopeMainModel model = new ViewModelProvider(home).get(HoroscopeMainModel.class);
        assertEquals(LJUserManage.INSTANCE.getExampleRecord().getName(), model.getMRecordModel().getValue().getName());
        assertTrue(model.getMBean().getValue().getSelf().getQianZao().getDay().matches("[甲乙丙丁戊己庚辛壬癸]#[子丑寅卯辰巳午未申酉戌亥]"));
    }

}
