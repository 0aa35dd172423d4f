package com.example.liba_notfy.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.liba_notfy.core.service.LocalNotifyCheckService;
import com.example.liba_notfy.util.file.FileManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Local notifications: the receiver, fed the "check" broadcast, posts the saved notifications that
 * are due, each once; boot starts the check service.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNotifyReceiverTest {

    private Application app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = Shadows.shadowOf(manager);
        long now = System.currentTimeMillis();
        JSONArray items = new JSONArray()
                .put(new JSONObject().put("id", 7).put("title", "今日运势").put("content", "点开查看")
                        .put("time", now - 60_000).put("action", "101").put("actioncontent", ""))
                .put(new JSONObject().put("id", 8).put("title", "明天").put("content", "later")
                        .put("time", now + 3_600_000));
        File file = FileManager.getInstance().getFile(NotifyChecker.DIR, NotifyChecker.FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(items.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void checkBroadcastPostsDueNotificationOnce() {
        LocalNotifyReceiver receiver = new LocalNotifyReceiver();
        Intent check = new Intent("OMS.MMC.LOCAL_NOTIFY_GOTO_CHECK_HAS_NOTIFY");
        receiver.onReceive(app, check);

        assertEquals(1, notifications.size());
        Notification posted = notifications.getNotification(7);
        assertNotNull(posted);
        assertEquals("今日运势", posted.extras.getString(Notification.EXTRA_TITLE));

        manager.cancelAll();
        receiver.onReceive(app, check);
        assertEquals(0, notifications.size());
    }

    @Test
    public void bootStartsTheCheckService() {
        // the services the app's own start began (its push SDKs) are not the receiver's
        while (Shadows.shadowOf(app).getNextStartedService() != null) ;
        new LocalNotifyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(LocalNotifyCheckService.class.getName(), started.getComponent().getClassName());
        assertTrue(Shadows.shadowOf(app).getNextStartedService() == null);
    }
}
