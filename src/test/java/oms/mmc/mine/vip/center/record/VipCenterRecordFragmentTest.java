package oms.mmc.mine.vip.center.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import lingji.backend.BackendServer;

import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.liba_power.tarot.activity.TaLuoWeekResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The router's browsing records (VIP_LIULANJILV) for a user who hasn't signed in: none are kept for nobody, so the
 * screen lists none (its empty view) rather than failing, and refreshes once the user signs in; a signed-in user
 * who opened a tool sees it among the rows and opens it again by a tap on its row.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterRecordFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().shop().store().histories.clear();
    }

    private static VipCenterRecordFragment records(SuperMainActivity main) {
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_VIP_LIULANJILV, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LjFragmentActivity.class.getName(), next.getComponent().getClassName());
        LjFragmentActivity screen = AppStart.open(Robolectric.buildActivity(LjFragmentActivity.class, next));
        return (VipCenterRecordFragment) screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VipCenterRecordFragment).findFirst().get();
    }

    @Test
    public void aSignedOutUserSeesNoRecordsRatherThanAFailure() {
        SuperMainActivity main = AppStart.home();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened is not the router's
        }
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_VIP_LIULANJILV, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LjFragmentActivity.class.getName(), next.getComponent().getClassName());
        LjFragmentActivity screen = AppStart.open(Robolectric.buildActivity(LjFragmentActivity.class, next));
        // the empty view says there are none, where a failure would show its error
        String none = screen.getString(oms.mmc.dramevex.plug.R.string.lj_plug_empty_no_see_record);
        assertTrue("the records failed to load", AppStart.await(() -> AppStart.shown(screen.getWindow().getDecorView(), none) != null));
    }

    @Test
    public void aSignedInUserSeesTheToolTheyOpenedAmongTheRows() {
        SuperMainActivity main = AppStart.home();
        AppStart.signIn("13800138471");
        shadowOf(main).clearNextStartedActivities();
        // the tarot's week card, opened from the router, keeps what the user looked at
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_TALUOZHANBU, "4");
        Intent week = shadowOf(main).getNextStartedActivity();
        assertEquals(TaLuoWeekResultActivity.class.getName(), week.getComponent().getClassName());
        AppStart.open(Robolectric.buildActivity(TaLuoWeekResultActivity.class, week));
        assertTrue("no record kept", AppStart.await(() -> !BackendServer.ensureStarted().shop().store().histories.isEmpty()));

        VipCenterRecordFragment fragment = records(main);
        BaseLoadView load = fragment.getViewBinding().vBaseLoadView;
        assertTrue("the records failed to load", AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT));
        RecyclerView rows = ((app.databinding.VipCenterRecordBindingImpl) fragment.getViewBinding()).vRvRecord;
        String user = app.login.MsgHandler.getMsgHandler().getUserId();
        int held = (int) BackendServer.ensureStarted().shop().store().histories.stream().filter(h -> h.userId.equals(user)).count();
        assertTrue(held >= 1);
        assertTrue("the list shows " + rows.getChildCount() + " of " + held + " rows",
                AppStart.await(() -> rows.getChildCount() == held));
        // a tap on the row opens the tool again
        shadowOf(fragment.requireActivity()).clearNextStartedActivities();
        AppStart.tap(rows.getChildAt(0));
        Intent again = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(TaLuoWeekResultActivity.class.getName(), again == null ? String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) : again.getComponent().getClassName());
    }
}
