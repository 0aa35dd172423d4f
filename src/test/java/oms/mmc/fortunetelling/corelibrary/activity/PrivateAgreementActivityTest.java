package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The privacy agreement as the old settings screen opens it: the title and paragraphs name the
 * channel's company, so each channel shows its own party.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateAgreementActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showsTheChannelsCompanyAsTheParty() {
        Application app = RuntimeEnvironment.getApplication();
        PrivateAgreementActivity screen = AppStart.open(Robolectric.buildActivity(PrivateAgreementActivity.class,
                new Intent(app, PrivateAgreementActivity.class)));
        String title = ((TextView) screen.findViewById(R.id.vTvTitle)).getText().toString();
        assertEquals(ChannelInfo.INSTANCE.getChannelName() + app.getString(R.string.dramevex_setting_yinsixieyi), title);
        String first = ((TextView) screen.findViewById(R.id.vTvContent)).getText().toString();
        assertTrue(first.contains(ChannelInfo.INSTANCE.getChannelCompanyName()));
        assertTrue(first.contains("灵机妙算"));
    }
}
