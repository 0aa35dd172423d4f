package oms.mmc.DaShi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.ImageView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.DaShi.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The master app's rule screen: titled 规则说明; with no rule picture in the online parameters
 * each of its three pictures falls back to the bundled one.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void withoutOnlineRulePicturesTheBundledOnesShow() {
        Application app = RuntimeEnvironment.getApplication();

        RuleActivity rule = AppStart.open(Robolectric.buildActivity(RuleActivity.class));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.dashi_guizeshuoming),
                rule.getTopBarView().getTopTextView().getText().toString());
        for (int id : new int[]{R.id.dashi_rule1, R.id.dashi_rule2, R.id.dashi_rule3}) {
            ImageView picture = rule.findViewById(id);
            assertNotNull(picture.getDrawable());
        }
    }
}
