package oms.mmc.fortunetelling.corelibrary.baoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The treasury's download service started as its callers start it (ACTION_DOWNLOAD with url, name
 * and title): the app is fetched into the app's files, the finished notice's tap asks the service
 * to install it (ACTION_INSTALL), which opens the file; a failed download says so and offers no
 * install.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoKuManagerServiceTest {

    private static final byte[] APK = "not really an apk, but its bytes".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/bazi.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Intent download(Application app, String url) {
        Intent intent = new Intent(app, BaoKuManagerService.class);
        intent.setAction("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD");
        intent.putExtra("url", url);
        intent.putExtra("name", "bazi.apk");
        intent.putExtra("title", "八字");
        return intent;
    }

    private Notification waitForEnd(ServiceController<BaoKuManagerService> service, NotificationManager nm) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (service.get().getManager().getTaskCount() == 0 && !shadowOf(nm).getAllNotifications().isEmpty()) {
                Notification last = shadowOf(nm).getAllNotifications().get(0);
                if ((last.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                    return last;
                }
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aDownloadedAppIsOfferedForInstallAndTheTapOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<BaoKuManagerService> service = Robolectric.buildService(BaoKuManagerService.class,
                download(app, base + "/apps/bazi.apk")).create().startCommand(0, 1);

        Notification done = waitForEnd(service, nm);
        assertNotNull(done);
        assertEquals(app.getString(R.string.china_baoku_message_info_downloaded), shadowOf(done).getContentText().toString());
        File file = new File(new File(app.getFilesDir(), "baoku"), "bazi.apk");
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));

        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL", install.getAction());
        assertEquals(BaoKuManagerService.class.getName(), install.getComponent().getClassName());
        service.withIntent(install).startCommand(0, 2);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
    }

    @Test
    public void aFailedDownloadSaysSoAndOffersNoInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ServiceController<BaoKuManagerService> service = Robolectric.buildService(BaoKuManagerService.class,
                download(app, base + "/apps/missing.apk")).create().startCommand(0, 1);

        Notification done = waitForEnd(service, nm);
        assertNotNull(done);
        assertEquals(app.getString(R.string.china_baoku_message_error_networkabort), shadowOf(done).getContentText().toString());
        assertNull(done.contentIntent);
        assertTrue(!new File(new File(app.getFilesDir(), "baoku"), "bazi.apk").exists());
    }
}
