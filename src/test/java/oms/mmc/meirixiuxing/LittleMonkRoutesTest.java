package oms.mmc.meirixiuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.meirixiuxing.activity.DayTaskActivity;
import oms.mmc.qifumainview.MeiRiXiuXingProvider;
import oms.mmc.releasepool.pay.ReleasePoolPayActivityTest;

/**
 * The daily practice's older ARouter paths under the manifest's Application: /littlemonk/activity/daytask
 * opens the daily tasks, and the practice providers (/littlemonk/provider/main,
 * /meirixingxing/provider/mainview) resolve to the module's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class LittleMonkRoutesTest {

    @Test
    public void thePracticeRoutesResolveFromTheRunningApp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent tasks = ReleasePoolPayActivityTest.navigate(host, "/littlemonk/activity/daytask");
        assertNotNull(tasks);
        assertEquals(DayTaskActivity.class.getName(), tasks.getComponent().getClassName());

        assertTrue(ARouter.getInstance().build("/littlemonk/provider/main").navigation() instanceof LittleMonkProvider);
        assertTrue(ARouter.getInstance().build("/meirixingxing/provider/mainview").navigation() instanceof MeiRiXiuXingProvider);
    }
}
