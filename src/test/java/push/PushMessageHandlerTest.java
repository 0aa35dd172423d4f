package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.push5.PushMessageService;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * Push as the app registers it after consent: a message the Umeng SDK delivers reaches PushMessageHandler, whose
 * action the app's handler (AppRouter) opens; Getui takes its messages for the app's service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aDeliveredMessageOpensItsTarget() throws Exception {
        AppStart.home();
        Application app = RuntimeEnvironment.getApplication();
        // What the start opened (screens, the services told of the client id) is not the message's.
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) {
        }
        PushAgent.getInstance(app).deliver(new UMessage(new JSONObject(
                "{\"msg_id\":\"u1\",\"display_type\":\"custom\",\"body\":{\"title\":\"活动\"},"
                        + "\"extra\":{\"action\":\"103\",\"actioncontent\":\"https://h5.example/news\"}}")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/news", started.<WebIntentParams>getParcelableExtra("com_velviria_web_intent_params").getUrl());

        assertTrue("Getui refused the message", PushManager.getInstance().sendMessage(app, "g1",
                "{\"action\":\"103\",\"actioncontent\":\"https://h5.example/news\"}".getBytes(StandardCharsets.UTF_8)));
        assertEquals(PushMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutExtrasIsAnnouncedAndItsTapOpensNothing() throws Exception {
        AppStart.home();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) {
        }
        PushAgent.getInstance(app).deliver(new UMessage(new JSONObject(
                "{\"msg_id\":\"u2\",\"display_type\":\"custom\",\"body\":{\"title\":\"无附加\"}}")));
        boolean announced = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            announced |= "com.velviria.umpush.msg.coming".equals(sent.getAction())
                    && "无附加".equals(sent.getStringExtra("titletext"));
        }
        assertTrue("the message was not announced", announced);

        PushAgent.getInstance(app).deliverClick(new UMessage(new JSONObject(
                "{\"msg_id\":\"u3\",\"body\":{\"title\":\"活动\",\"after_open\":\"go_custom\"}}")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
