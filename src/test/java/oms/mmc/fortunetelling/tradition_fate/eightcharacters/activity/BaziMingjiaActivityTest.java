package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older BaZi plugin's master introduction: its title comes from the plugin's base activity, and
 * its consult button opens the plugin's browser titled 咨询大师.
 */
@RunWith(RobolectricTestRunner.class)
public class BaziMingjiaActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theConsultButtonOpensThePluginBrowserWithItsTitle() {
        BaziMingjiaActivity activity = AppStart.open(Robolectric.buildActivity(BaziMingjiaActivity.class));
        assertEquals(activity.getString(R.string.eightcharacters_dashi_jieshao),
                activity.getTopBarView().getTopTextView().getText().toString());

        AppStart.tap(activity.findViewById(R.id.zixun_dashi_button_dashi_jieshao));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(activity.getString(R.string.eightcharacters_zixun_dashi), next.getStringExtra("Title"));
    }
}
