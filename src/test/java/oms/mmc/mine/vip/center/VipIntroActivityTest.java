package oms.mmc.mine.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The VIP entry as the router opens it (ACTION_VIP) for a visitor, who is no member: the VIP
 * introduction page opens (not the member centre), and the page is its own pay host.
 */
@RunWith(RobolectricTestRunner.class)
public class VipIntroActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aVisitorGetsTheIntroductionPage() {
        BackendServer.ensureStarted();
        assertFalse(LoginManage.INSTANCE.isVip());
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP, "mine");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mine", intent.getStringExtra("data"));

        VipIntroActivity intro = AppStart.open(Robolectric.buildActivity(VipIntroActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipIntroActivity.class, intro.getPayActClass());
    }
}
