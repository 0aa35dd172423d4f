package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The profile completion screen as the old login opens it after sign-up, for a user signed in through the app's
 * login whose profile names no gender: the user starts as male,
 * the top bar's submit button is hidden, and neither saving nor leaving is allowed before a birth
 * time has been picked.
 */
@RunWith(RobolectricTestRunner.class)
public class perfectionUserInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutABirthTimeNothingIsSavedAndBackIsRefused() {
        AppStart.home();
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = "13800138305";
        user.gender = 0;
        AppStart.signIn(user.phone);
        perfectionUserInfoActivity screen = AppStart.open(Robolectric.buildActivity(perfectionUserInfoActivity.class,
                new Intent(app, perfectionUserInfoActivity.class)));
        assertNotNull(screen.userInfo);
        assertEquals(1, screen.userInfo.getGender());
        if (screen.getTopBarView() != null) {
            assertEquals(View.GONE, screen.getTopBarView().getRightButton().getVisibility());
        }

        AppStart.tap(screen.findViewById(R.id.dramevex_user_ok_btn));
        assertEquals(app.getString(R.string.dramevex_user_modify_birthtime_choose), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        AppStart.tap(screen.findViewById(R.id.dramevex_user_female_rb));
        assertEquals(0, screen.userInfo.getGender());
        assertTrue(!screen.dateChosen);
    }
}
