package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.talvavan.pay.PayActivity;
import com.velviria.belnetor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.util.MmkvStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The compass purchase screen: its buy button sends a signed-out user to the login and opens no
 * pay screen; the compass skins stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class LuoPanBuyActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void buyingWhileSignedOutGoesToLoginAndUnlocksNothing() {
        Application app = RuntimeEnvironment.getApplication();

        LuoPanBuyActivity activity = AppStart.open(Robolectric.buildActivity(LuoPanBuyActivity.class));
        TextView buy = activity.findViewById(R.id.AlcBuyLuopan);
        assertEquals("￥8.8立即购买", buy.getText().toString());

        AppStart.tap(buy);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        // the app's login host opens the app's own login
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PayActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // no skin is unlocked ("" before the user's records are read, "[]" once none is found)
        assertFalse(String.valueOf(MmkvStore.get(activity, "key_unlock_compass_skin_status", "")).contains("\""));
    }
}
