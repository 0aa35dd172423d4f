package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The BaZi home as the router opens it (ACTION_BAZIPAIPAN without data, through
 * /lj_bzpp/MainService): it asks for the default person's home report, whose address the code names
 * nowhere, so it ends in its error view with the failure shown as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeMainActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void baziHomeAsksForTheDefaultPersonsReportAndShowsTheFailure() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendServer.ensureStarted();
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(HoroscopeMainActivity.class.getName(), intent.getComponent().getClassName());

        HoroscopeMainActivity home = Robolectric.buildActivity(HoroscopeMainActivity.class, intent).setup().get();
        BaseLoadView load = home.requireBinding().vBaseLoadView;
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);

        assertFalse(home.isFinishing());
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        PayRequest.setTestUrl(false);
    }
}
