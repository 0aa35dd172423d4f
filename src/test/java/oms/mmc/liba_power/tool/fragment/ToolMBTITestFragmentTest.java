package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.vm.ToolMBTITestVM;

/**
 * The MBTI test as the router opens it (ACTION_TOOL_MBTI_TEST: the fun-test hub on its first tab):
 * the user's saved answers (their "mbit" record) are read back as the answers given; the report
 * itself has no address in the code, so the page ends in its error state with no report rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolMBTITestFragmentTest {

    private static final String ANSWERS = "[\"E\",\"N\",\"F\",\"P\"]";
    private BackendStore store;
    private String key;

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(true, "lingji_android", "lingji-local-secret", null);
        PayRequest.setAppHostUrl(null, ApiConfig.SERVER_HOST + "/pay");
        key = PlusNetManager.INSTANCE.getUserId() + ":mbit:0";
        store.toolRecords.put(key, "{\"answerData\":\"" + ANSWERS.replace("\"", "\\\"") + "\"}");
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        store.toolRecords.remove(key);
        PayRequest.setTestUrl(false);
    }

    @Test
    public void theSavedAnswersAreReadBackAndTheReportFails() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_MBTI_TEST, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolMBTITestFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolMBTITestFragment) page = (ToolMBTITestFragment) f;
        }
        ToolMBTITestVM vm = new ViewModelProvider(page).get(ToolMBTITestVM.class);
        BaseLoadView load = page.getViewBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.ERROR && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
        assertEquals(ANSWERS, vm.getQuestionResult());
        assertNull(vm.getLiveItemList().getValue());
    }
}
