package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.centerservice.ui.fragment.SuperCeFragment;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The "more readings" wall as the router opens it (ACTION_CALRAVIO): it hosts the ad-block page
 * (SuperCeFragment) of the card type that the prayer shield picks, "88" while shielded, else "65",
 * and while shielded it asks a visitor to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class MingLiWallActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void routerOpensTheWallWithTheShieldsCardType() {
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_CALRAVIO, "");
        // while the prayer features are shielded a visitor is also asked to sign in, on top
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
            assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
            intent = shadowOf(caller).getNextStartedActivity();
        }
        assertEquals(MingLiWallActivity.class.getName(), intent.getComponent().getClassName());

        MingLiWallActivity wall = AppStart.open(Robolectric.buildActivity(MingLiWallActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = wall.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof SuperCeFragment);
        String expected = SuperShieldManage.INSTANCE.isShieldQiFu() ? "88" : "65";
        assertEquals(expected, page.getArguments().getString("pageId"));
        assertEquals(expected, wall.getCardType());
    }
}
