package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.lib_im.R;

/**
 * The call's assessment, opened as the router opens it (ACTION_CALLING_DETAIL): the router asks the
 * IM module's service (/lj_im/MainService, ARouterIMMainImpl) and it starts AssessActivity with the
 * room id. Submitting without a score is refused by the screen's own check.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessActivityTest {

    @Test
    public void routerOpensTheAssessmentWhichRefusesASubmitWithoutScore() {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_CALLING_DETAIL, "room-7");

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AssessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("room-7", opened.getStringExtra("ID"));
        assertFalse(opened.getBooleanExtra("IS_CAN_COMMENT", true));

        ActivityController<AssessActivity> controller = Robolectric.buildActivity(AssessActivity.class, opened).setup();
        AssessActivity assess = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        View submit = assess.findViewById(R.id.btnSubmit);
        assertNotNull(submit);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.im_assess_score_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(assess.isFinishing());

        controller.pause().stop().destroy();
    }
}
