package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The profile guide opened by its intent: its button goes on to the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideUserInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theButtonLeadsToTheProfile() {
        Application app = RuntimeEnvironment.getApplication();
        GuideUserInfoActivity screen = AppStart.open(Robolectric.buildActivity(GuideUserInfoActivity.class,
                new Intent(app, GuideUserInfoActivity.class)));
        AppStart.tap(screen.findViewById(R.id.test_btn));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
