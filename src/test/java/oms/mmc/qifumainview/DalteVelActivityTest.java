package oms.mmc.qifumainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import analytics2.OnlineParamManager;
import app.dialog2.DalteVelFinishDialog;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.util.MmkvStore;

/**
 * The meditation timer (ACTION_ZUO_CHAN opens DalteVelActivity): it starts at five minutes, and a
 * logged-out session that runs out counts one more session for today on the device and shows the
 * finish dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DalteVelActivityTest.App.class)
public class DalteVelActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void finishedSessionIsCountedForTodayWhenLoggedOut() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        String key = "sp_dramevex_daltevel_today" + DateUtil.getNowDateShort();
        MmkvStore.put(app, key, 2);

        DalteVelActivity activity = Robolectric.buildActivity(DalteVelActivity.class).setup().get();
        assertEquals("05 : 00", ((TextView) activity.findViewById(R.id.vTvTime)).getText().toString());

        activity.countTime(0);

        assertEquals(3, MmkvStore.get(app, key, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DalteVelFinishDialog);
        assertTrue(dialog.isShowing());
    }
}
