package app.push5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * The Getui pass-through service: a push payload's action goes to the app's push handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    private static GTTransmitMessage message(String json) {
        return new GTTransmitMessage("m1", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void urlPushOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();

        service.onReceiveMessageData(app, message("{\"action\":\"103\",\"actioncontent\":\"https://h5.example/news\"}"));

        // The app's push handler (AppRouter) opens the page in the app's web browser.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/news", started.<WebIntentParams>getParcelableExtra("com_velviria_web_intent_params").getUrl());
    }

    @Test
    public void pushWithoutContentOrPayloadOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();

        service.onReceiveMessageData(app, message("{\"action\":\"103\"}"));
        service.onReceiveMessageData(app, new GTTransmitMessage("m2", null));

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
