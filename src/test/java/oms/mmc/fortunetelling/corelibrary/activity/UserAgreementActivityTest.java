package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/** The user agreement as the old settings screen opens it: it stays open under its title. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        UserAgreementActivity screen = AppStart.open(Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent(app, UserAgreementActivity.class)));
        assertEquals(app.getString(R.string.dramevex_setting_yonghuxieyi), screen.getTitle().toString());
        assertFalse(screen.isFinishing());
    }
}
