package oms.mmc.liba_power.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The router's tarot action with no tarot code: the power module's ARouter service
 * (/lj_power/MainService) opens the tarot home (the day's card, code "3", is TarotScreensTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class TaLuoDayResultActivityTest {

    @Test
    public void anEmptyTarotCodeOpensTheTarotMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TALUOZHANBU, null);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TarotMainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
