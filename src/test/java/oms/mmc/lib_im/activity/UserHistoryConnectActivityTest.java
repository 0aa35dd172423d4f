package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.MsgHandler;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_im.IARouteIMService;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;

/**
 * A user's call history with a teacher, asked for as the ask guide asks the IM module for it
 * (goAskCallingAsk): the screen is only for signed-in users, so a signed-out user is sent to the
 * login first.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryConnectActivityTest {

    @Test
    public void signedOutUserIsSentToTheLoginInsteadOfTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        MsgHandler.getMsgHandler().quit(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IARouteIMService im = ARouteServices.INSTANCE.getARouteServiceForIM();
        assertNotNull(im);

        im.goAskCallingAsk(host, "ask");

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
