package oms.mmc.DaShi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.ImageView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import analytics2.OnlineParamManager;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import oms.mmc.DaShi.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.MmkvStore;

/**
 * The master app's rule screen: titled 规则说明; with no rule picture in the online parameters
 * each of its three pictures falls back to the bundled one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RuleActivityTest.App.class)
public class RuleActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void withoutOnlineRulePicturesTheBundledOnesShow() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        // the splash sets the app id of the online parameters before any screen reads them
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);

        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.dashi_guizeshuoming),
                rule.getTopBarView().getTopTextView().getText().toString());
        for (int id : new int[]{R.id.dashi_rule1, R.id.dashi_rule2, R.id.dashi_rule3}) {
            ImageView picture = rule.findViewById(id);
            assertNotNull(picture.getDrawable());
        }
    }
}
