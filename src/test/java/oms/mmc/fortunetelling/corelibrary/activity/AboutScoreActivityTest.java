package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oms.mmc.fortunetelling.app.AppStart;


/** The score explanation as the old settings screen opens it: it shows under the title bar. */
@RunWith(RobolectricTestRunner.class)
public class AboutScoreActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensUnderTheTitleBar() {
        Application app = RuntimeEnvironment.getApplication();
        AboutScoreActivity screen = AppStart.open(Robolectric.buildActivity(AboutScoreActivity.class,
                new Intent(app, AboutScoreActivity.class)));
        assertNotNull(screen.getTitleView());
        assertFalse(screen.isFinishing());
    }
}
