package app.push5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The Getui pass-through service: a push payload's action goes to the action dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageServiceTest {

    private static GTTransmitMessage message(String json) {
        return new GTTransmitMessage("m1", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void urlPushOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();

        service.onReceiveMessageData(app, message("{\"action\":\"103\",\"actioncontent\":\"https://h5.example/news\"}"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://h5.example/news"), started.getData());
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
