package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.R;

/** The profile guide opened by its intent: its button goes on to the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideUserInfoActivityTest {

    @Test
    public void theButtonLeadsToTheProfile() {
        Application app = RuntimeEnvironment.getApplication();
        GuideUserInfoActivity screen = Robolectric.buildActivity(GuideUserInfoActivity.class,
                new Intent(app, GuideUserInfoActivity.class)).setup().get();
        screen.findViewById(R.id.test_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
