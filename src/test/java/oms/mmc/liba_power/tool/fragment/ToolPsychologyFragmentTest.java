package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.adapter.EvaluationBinder;
import oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder;
import oms.mmc.liba_power.tool.vm.ToolPsychologyVM;

/**
 * The five-type personality test as the router opens it (ACTION_WUTAIRENGE: the fun-test hub on
 * its psychology tab for product "wu_tai_ren_ge"): with no answers saved the page lists the test's
 * fixed heading and its locked, empty trait section; the product's questions come from an address
 * the back end stand-in does not serve, so no question set is held.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolPsychologyFragmentTest {

    private String key;

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        BackendServer.ensureStarted();
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        String userId = LoginManage.INSTANCE.getUserId();
        key = "key_psychology_last_record_id" + "wu_tai_ren_ge" + (userId == null ? "" : userId);
        MmkvStore.INSTANCE.removeKey(key);
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        PayRequest.setTestUrl(false);
        MmkvStore.INSTANCE.removeKey(key);
    }

    @Test
    public void withNoAnswersTheTestsLockedOutlineShows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_WUTAIRENGE, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolPsychologyFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolPsychologyFragment
                    && "wu_tai_ren_ge".equals(f.getArguments().getString("extra_key_type"))) {
                page = (ToolPsychologyFragment) f;
            }
        }
        ToolPsychologyVM vm = new ViewModelProvider(page).get(ToolPsychologyVM.class);
        long end = System.currentTimeMillis() + 10_000;
        while (vm.getLiveItemList().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Let the question request to the unserved product address finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("wu_tai_ren_ge", vm.getLivePsychologyProductId().getValue());
        assertTrue(vm.getLivePsychologyRecordId().getValue() == null
                || vm.getLivePsychologyRecordId().getValue().isEmpty());
        List<Object> items = vm.getLiveItemList().getValue();
        assertEquals("五态人格测评", ((EvaluationBinder.EvaluationItem) items.get(0)).getTitle());
        ToolEvaluation1Binder.EvaluationItem traits = (ToolEvaluation1Binder.EvaluationItem) items.get(1);
        assertEquals("你的性格特质分析", traits.getTitle());
        assertFalse(traits.isPay());
        assertTrue(traits.getContentList().isEmpty());
        assertNull(vm.getLivePsychologyQuestionData().getValue());
    }
}
