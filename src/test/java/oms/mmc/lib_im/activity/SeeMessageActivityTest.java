package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;

/**
 * A quoted text message read in full, opened as the chat's quote opens it (SeeMessageActivity.startUI
 * with the quoted text): the page shows the text, and its close button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class SeeMessageActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void quotedTextIsShownAndCloseLeaves() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SeeMessageActivity.Companion.startUI(host, "老师，我想问今年的事业运");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        SeeMessageActivity see = AppStart.open(Robolectric.buildActivity(SeeMessageActivity.class, opened));
        assertEquals("老师，我想问今年的事业运", see.getBinding().contentView.getText().toString());
        android.view.View outside = see.getBinding().finishView; // the page around the text, which sits in its middle
        ImStart.tapAt(outside, outside.getWidth() / 2f, outside.getHeight() / 10f);
        assertTrue(see.isFinishing());
    }
}
