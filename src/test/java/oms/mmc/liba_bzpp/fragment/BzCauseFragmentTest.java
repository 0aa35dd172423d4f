package oms.mmc.liba_bzpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;

/**
 * The career reading as the BaZi service opens it (goToCauseExplain: the BaZi tab's page 4) for a
 * person of one's own: locked while the person has no career order, unlocked once a paid order for
 * it is kept and the pay notice comes.
 */
@RunWith(RobolectricTestRunner.class)
public class BzCauseFragmentTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void careerReadingStaysLockedUntilItsOrderIsPaid() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendServer.ensureStarted();
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> person[0] != null);
        assertNotNull(person[0]);

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BzZwSetActivity.class.getName(), intent.getComponent().getClassName());
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, intent);
        await(() -> cause(screen) != null && cause(screen).isResumed());
        BzCauseFragment page = cause(screen);
        assertNotNull("the career page is shown", page);
        ViewPager2 topics = ((Fragment) page.getParentFragment()).requireView().findViewById(R.id.vVp2Gather);
        assertEquals(4, topics.getCurrentItem());
        await(() -> page.getViewModel().getMIsPay().getValue() != null);
        assertEquals(Boolean.FALSE, page.getViewModel().getMIsPay().getValue());

        ServiceModel career = new ServiceModel();
        career.setName("career_analysis");
        career.setParams(new JsonObject());
        RecordWrapperUtils.saveOrder(screen, Collections.singletonList(career), "order-cause-1", person[0].getId(), "bazi");
        screen.sendBroadcast(new Intent("lj_action_bz_elrevan_record_pay"));
        await(() -> Boolean.TRUE.equals(page.getViewModel().getMIsPay().getValue()));
        assertTrue(page.getViewModel().getMIsPay().getValue());
    }

    private static BzCauseFragment cause(BzZwSetActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BzGatherFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof BzCauseFragment) return (BzCauseFragment) c;
                }
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        PayRequest.setTestUrl(false);
    }
}
