package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding4.AssessBinding;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;

/**
 * Rating a master after a consultation, on the screen the IM module opens when a call ends
 * (goToCallingResult) and the router opens for a call's detail (ACTION_CALLING_DETAIL): it shows the consultation's master and length from the back end; a rating
 * needs a score; the score and text given are kept as the master's evaluation, which the screen
 * shows when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    private static AssessActivity opened(SuperMainActivity home) {
        AssessActivity screen = AppStart.open(Robolectric.buildActivity(AssessActivity.class, ImStart.started(home, AssessActivity.class)));
        assertTrue(AppStart.await(() -> screen.getViewModel().getRoomOrder().getValue() != null));
        return screen;
    }

    @Test
    public void aUserRatesTheMasterOfAConsultation() {
        ImStore.Teacher master = ImStart.teacher("13911160001", "沈老师", 0);
        BackendStore.User user = ImStart.user("13911160002", "小杨");
        // a ten-minute consultation the user had (and paid) with the master
        ImStore.Room room = ImStart.im().addRoom(master.userId, user.id, 600);
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(user);
        ARouteServices.INSTANCE.getARouteServiceForIM().goToCallingResult(home, room.id, true);
        AssessActivity screen = opened(home);
        // A user who doesn't follow the official account is offered the mini program first, in a popup the user closes.
        View[] close = {null};
        assertTrue(AppStart.await(() -> (close[0] = screen.findViewById(R.id.iv_close)) != null && AppStart.onScreen(close[0])));
        AppStart.tap(close[0]);
        AssessBinding b = screen.getViewBinding();
        assertEquals("沈老师", b.tvName.getText().toString());
        assertTrue(b.tvConnectTime.getText().toString().startsWith("600"));

        AppStart.tap(b.btnSubmit);
        assertEquals(screen.getString(R.string.im_assess_score_empty), ShadowToast.getTextOfLatestToast());
        assertNull(room.evaluation);

        AppStart.tap(b.vRbScore4);
        b.etEvaluate.setText("讲得很清楚");
        ImStart.settle();
        AppStart.tap(b.btnSubmit);
        assertTrue(AppStart.await(screen::isFinishing));
        assertEquals(4, room.evaluation.score);
        assertEquals("讲得很清楚", room.evaluation.content);
        assertEquals(1, ImStart.backend().store().evaluationsOf(master.userId).size());

        // The router's calling detail (ACTION_CALLING_DETAIL) opens it to read, with the evaluation given.
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CALLING_DETAIL, room.id);
        AssessActivity again = opened(home);
        assertEquals(View.VISIBLE, again.getViewBinding().vClEvaluateDetail.getVisibility());
    }
}
