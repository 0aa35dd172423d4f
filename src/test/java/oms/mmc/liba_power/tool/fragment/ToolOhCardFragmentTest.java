package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import loading.PullState;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.status.LoadingState;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.vm.ToolOhCardVM;

/**
 * The OH cards as the router opens them (ACTION_OUKA: the fun-test hub on its OH-card tab) on the
 * example record: the example skips the drawing and asks for its fixed reading (record 284), which
 * the back end stand-in does not serve, so the page ends in its load-error state with no reading.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolOhCardFragmentTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
    }

    @Test
    public void theExamplesReadingIsAskedForAndItsFailureShown() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_OUKA, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolOhCardFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolOhCardFragment) page = (ToolOhCardFragment) f;
        }
        ToolOhCardVM vm = new ViewModelProvider(page).get(ToolOhCardVM.class);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            PullState state = vm.getPullState().getValue();
            if (state != null && state.getLoadingState() == LoadingState.ERROR) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("284", vm.getLiveOhId().getValue());
        assertEquals(Integer.valueOf(3), vm.getLiveStep().getValue());
        assertEquals(LoadingState.ERROR, vm.getPullState().getValue().getLoadingState());
        assertNull(vm.getLiveItemList().getValue());
    }
}
