package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.liba_md.MDMainActivity;

/**
 * A web page's jump content (WebBrowserFragment hands it to DeepLinkHandler.handleContent) may still name the old
 * plugin's lamp screen, oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity: through the app's router it opens the
 * lamp hall that replaced it, with the page's data; content of another goto type opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLampDeepLinkTest {

    private static String content(int gotoType) {
        return "{\"gotoType\":" + gotoType + ",\"controller\":\"oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity\","
                + "\"gotoParams\":\"{\\\"data\\\":\\\"lamp_7\\\"}\"}";
    }

    @Test
    public void oldLampScreenNameOpensTheLampHall() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        new DeepLinkHandler(page, null).handleContent(content(0));
        Intent hall = shadowOf(page).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals("lamp_7", hall.getStringExtra("data"));

        new DeepLinkHandler(page, null).handleContent(content(1));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void contentWithoutGotoParamsStillOpensTheLampHall() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        new DeepLinkHandler(page, null).handleContent(
                "{\"gotoType\":0,\"controller\":\"oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity\"}");
        Intent hall = shadowOf(page).getNextStartedActivity();
        assertNotNull("the page's jump opened nothing", hall);
        assertEquals(MDMainActivity.class.getName(), hall.getComponent().getClassName());
    }
}
