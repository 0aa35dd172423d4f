package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velviria.belnetor.fragment.LuopanFragment;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The compass as the router opens it (ACTION_COMPASS: LuoFeiActivity with the "position" extra): the asked
 * tab is checked, the paid skins stay locked while unpaid, and the heading is named by the 24 mountains and
 * the 8 directions.
 */
@RunWith(RobolectricTestRunner.class)
public class LuoFeiActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void compassOpensOnTheAskedTabAndNamesTheHeading() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LuoFeiActivity.class);
        intent.putExtra("position", 2);
        LuoFeiActivity activity = AppStart.open(Robolectric.buildActivity(LuoFeiActivity.class, intent));
        LuopanFragment compass = (LuopanFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertTrue(compass.fanweiThreeButton.isChecked());
        assertEquals(View.VISIBLE, compass.compassLockOneLayout.getVisibility());

        compass.updateFangweiText(0f);
        assertEquals("子", compass.fangweiText.getText().toString());
        compass.updateFangweiText(180f);
        assertEquals("午", compass.fangweiText.getText().toString());
        compass.updateFangxiangText(90f);
        assertTrue(compass.fangxiangText.getText().toString().startsWith("东 "));
        compass.updateFangxiangText(350f);
        assertTrue(compass.fangxiangText.getText().toString().startsWith("北 "));
    }
}
