package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The privacy notice as the old settings screen opens it (an explicit intent): its title bar says
 * 公告 and the text view that takes the bundled privacy text is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyActivity screen = AppStart.open(Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(app, PrivacyActivity.class)));
        assertEquals(app.getString(R.string.dramevex_setting_gonggao), screen.getTitleView().getText().toString());
        assertNotNull((TextView) screen.findViewById(R.id.tv_private));
    }
}
