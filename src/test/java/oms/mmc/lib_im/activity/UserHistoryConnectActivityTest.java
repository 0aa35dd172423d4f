package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.MsgHandler;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_im.IARouteIMService;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;

/**
 * A user's call history with a teacher, asked for as the ask guide asks the IM module for it
 * (goAskCallingAsk): the screen is only for signed-in users, so a signed-out user is sent to the
 * login first; a signed-in user sees the masters they called, from their stored calls.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryConnectActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aUserSeesTheTeachersTheyCalled() {
        ImStore.Teacher master = ImStart.teacher("13911164001", "顾老师", 0);
        BackendStore.User user = ImStart.user("13911164002", "小周");
        // two calls the user had with the master: the master is listed once
        ImStart.im().addRoom(master.userId, user.id, 300);
        ImStart.im().addRoom(master.userId, user.id, 120);
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        ARouteServices.INSTANCE.getARouteServiceForIM().goAskCallingAsk(home, "ask");
        UserHistoryConnectActivity screen = AppStart.open(Robolectric.buildActivity(UserHistoryConnectActivity.class,
                ImStart.started(home, UserHistoryConnectActivity.class)));
        RecyclerView list = screen.getViewBinding().rvHistory;
        assertTrue("the called master not listed", AppStart.await(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0
                && ImStart.shows(list.getChildAt(0), "顾老师") && ImStart.shows(list.getChildAt(0), screen.getString(R.string.lj_service_kongxian))));
        assertFalse(screen.isFinishing());
    }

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
