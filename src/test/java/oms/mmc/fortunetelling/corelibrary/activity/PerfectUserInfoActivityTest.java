package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The profile form after a first login, as the core module's service opens it: its name field and save
 * button read in words, and the sex chosen on the form's radio group (男) is saved with the nickname and
 * birthday to the signed-in user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectUserInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theChosenSexIsSaved() {
        BackendStore store = BackendServer.ensureStarted().store();
        Activity home = AppStart.home();
        AppStart.signIn("13800138521");
        BackendStore.User user = store.findUser("13800138521");
        ARouteServices.INSTANCE.getARouteServiceForCoreMain().goToPerfectUserInfo(home, null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        PerfectUserInfoActivity form = AppStart.open(Robolectric.buildActivity(PerfectUserInfoActivity.class, intent));

        assertEquals(form.getString(R.string.talvavan_profile_nick_name_hint2), form.getBinding().talvavanLoginNameEt.getHint().toString());
        assertEquals(form.getString(R.string.talvavan_login_login_save), form.getBinding().dramevexUserOkBtn.getText().toString());
        AppStart.type(form.getBinding().talvavanLoginNameEt, "林");
        AppStart.tap(form.getBinding().dramevexUserBrithdayTv); // the birthday's picker pops up
        assertTrue(form.getDatePopup().getPopupWindow().isShowing());
        AppStart.swipe(form.getDatePopup().getLunarDateTimeView().getYearWheelView(), 0, 0.5f); // the year's wheel turned by a finger
        AppStart.tap(form.getDatePopup().getLunarDateTimeView().findViewById(R.id.lunar_date_confirm_btn));
        AppStart.tap(form.getBinding().dramevexUserMaleRb);
        assertTrue(form.getBinding().dramevexUserMaleRb.isChecked());
        AppStart.tap(form.getBinding().dramevexUserOkBtn);

        assertTrue("the profile was not saved", AppStart.await(() -> "林".equals(user.nickname)));
        assertEquals(1, user.gender);
    }
}
