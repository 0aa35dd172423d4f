package oms.mmc.mine.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The goods orders page as the router opens the order screen on its goods tab (ACTION_USER_ORDER,
 * "2"), for a visitor: the sign-in block shows instead of the list, and its button asks for sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodOrderFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aVisitorIsAskedToSignInInsteadOfSeeingTheList() throws Exception {
        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_USER_ORDER, "2");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("tab", 0));
        UserOrderAcitvity orders = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        GoodOrderFragment goods = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodOrderFragment) goods = (GoodOrderFragment) f;
        }
        assertNotNull(goods);
        assertEquals(View.VISIBLE, goods.getViewBinding().blockLogin.getVisibility());
        assertEquals(View.GONE, goods.getViewBinding().vSrlRefresh.getVisibility());

        AppStart.tap(goods.getViewBinding().btnLogin);
        Intent login = shadowOf(orders).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
