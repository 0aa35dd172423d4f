package oms.mmc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The XG push receiver as the push service reaches it (its broadcast, registered in the
 * manifest): a shown-notification message turns into a notification with the message's title
 * and text whose tap opens the pushed web page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void aPushedNotificationIsShownAndOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        PushController.enableXGPush(app, true);
        Intent push = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName());
        push.putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.NOTIFACTION_SHOWED);
        push.putExtra("_custom_content", "{\"type\":0,\"msgId\":7}");
        push.putExtra("_title", "今日运势");
        push.putExtra("_content", "你的今日运势已更新");
        push.putExtra("pushmessage", "{\"n_id\":21,\"action\":{\"action_type\":2,\"url\":\"https://m.lingji.example/yunshi\"}}");

        assertTrue(shadowOf(app).getReceiversForIntent(push).stream().anyMatch(r -> r instanceof PushReceiver));
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(21);
        assertEquals("今日运势", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://m.lingji.example/yunshi", tap.getDataString());
    }
}
