package oms.mmc.qifumainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.DalteVelFinishDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.util.MmkvStore;

/**
 * The meditation timer (ACTION_ZUO_CHAN opens DalteVelActivity): it starts at five minutes, and a
 * logged-out session that runs out counts one more session for today on the device and shows the
 * finish dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DalteVelActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void finishedSessionIsCountedForTodayWhenLoggedOut() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities(); // what the home shell opened at start
        Application app = RuntimeEnvironment.getApplication();
        String key = "sp_dramevex_daltevel_today" + DateUtil.getNowDateShort();
        int before = (int) MmkvStore.get(app, key, 0);

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_ZUO_CHAN, "");
        DalteVelActivity activity = AppStart.open(Robolectric.buildActivity(DalteVelActivity.class, shadowOf(home).getNextStartedActivity()));
        assertEquals("05 : 00", ((TextView) activity.findViewById(R.id.vTvTime)).getText().toString());

        activity.countTime(0);

        assertEquals(before + 1, MmkvStore.get(app, key, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DalteVelFinishDialog);
        assertTrue(dialog.isShowing());
    }
}
