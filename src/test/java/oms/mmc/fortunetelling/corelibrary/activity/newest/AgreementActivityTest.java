package oms.mmc.fortunetelling.corelibrary.activity.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The agreement screens as the router opens them (ACTION_AGREEMENT with an agreement id): id 1 opens
 * AgreementActivity on the user agreement as the back end serves it; no id (0) opens the privacy agreement's own
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().agreements.clear();
    }

    private static Intent route(Activity from, String id) {
        SuperIntentManage.INSTANCE.openModule(from, ActionConstants.ACTION_AGREEMENT, id);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theAgreementIdChoosesTheScreen() {
        // The operator's user agreement.
        BackendServer.ensureStarted().store().agreements.put("user", new String[]{"用户协议", "/web/agreement/user", "%2$s"});
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementActivity screen = AppStart.open(Robolectric.buildActivity(AgreementActivity.class, route(from, "1")));
        TextView title = screen.findViewById(R.id.vTvTitle);
        assertTrue(AppStart.await(() -> title.getText().length() > 0));
        assertEquals("用户协议", title.getText().toString());

        assertEquals(PrivateAgreementActivity.class.getName(), route(from, "0").getComponent().getClassName());
    }
}
