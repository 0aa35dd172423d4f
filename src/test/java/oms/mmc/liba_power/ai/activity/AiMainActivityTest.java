package oms.mmc.liba_power.ai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The AI face and palm reading home as the router opens it through the power module's service
 * (the face/palm action without a report type), and a known report type opening its report page.
 */
@RunWith(RobolectricTestRunner.class)
public class AiMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void faceAndPalmActionOpensTheAiHome() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_SHOUMIANSHIBIE, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AiMainActivity.class.getName(), intent.getComponent().getClassName());

        AiMainActivity activity = AppStart.open(Robolectric.buildActivity(AiMainActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReportTypeOpensItsReport() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_SHOUMIANSHIBIE,
                String.valueOf(oms.mmc.liba_power.ai.type.ReportType.Face.ordinal()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AnalysisReportActivity.class.getName(), intent.getComponent().getClassName());
    }
}
