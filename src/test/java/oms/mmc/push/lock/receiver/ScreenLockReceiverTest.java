package oms.mmc.push.lock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.endpoints2.ApiConfig;
import oms.mmc.push.lock.ScreenLockMessageHandler;
import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.server.iml.ScreenLockPushInfoController;
import oms.mmc.push.lock.ui.DefaultScreenLockActivity;
import oms.mmc.push.lock.util.ScreenLockBroadcastUtil;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The lock-screen push: a push message with an image becomes a stored entry and asks for its image;
 * when the screen goes off, the receiver opens the lock screen only for an entry whose image is on
 * the device, and an entry marked downloaded whose file is gone is reset and fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockReceiverTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private Application app;
    private final ScreenLockPushInfoController controller = new ScreenLockPushInfoController();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the home shell sets up the lock screen
        AppStart.home();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScreenLockPushInfoModel pushUrlEntry() throws Exception {
        String message = new JSONObject().put("url", "https://lingji.example/daily").put("imageurl", ApiConfig.SERVER + "/media/lock.jpg")
                .put("actioncode", 111).put("importtype", "push").put("contenttitle", "今日运势").toString();
        new ScreenLockMessageHandler().openUrlWithScreenLock(app, message);
        List<ScreenLockPushInfoModel> waiting = controller.queryAllNoDownloadPushInfo();
        assertEquals(1, waiting.size());
        return waiting.get(0);
    }

    private boolean insertBroadcastSentFor(String pushInfoId) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (ScreenLockBroadcastUtil.ACTION_INSERT_SCREEN_PUSH.equals(i.getAction())
                    && pushInfoId.equals(i.getStringExtra(ScreenLockBroadcastUtil.KEY_PUSH_INFO_ID))) {
                return true;
            }
        }
        return false;
    }

    private void screenOff() {
        new ScreenLockReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffOpensTheLockScreenOnlyForAnEntryWhoseImageIsThere() throws Exception {
        ScreenLockPushInfoModel entry = pushUrlEntry();
        assertEquals("push", entry.getImportType());
        assertTrue(ScreenLockConstants.ActionCode.isOpenUrl(entry.getAction()));
        assertTrue(insertBroadcastSentFor(entry.getPushInfoId()));

        shadowOf(app).clearNextStartedActivities();
        screenOff();
        assertNull("no image yet: nothing opens", shadowOf(app).getNextStartedActivity());

        File dir = new File(entry.getDownloadImageFileParentDirPath());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, entry.getDownloadImageFileName()))) {
            out.write(new byte[]{1, 2, 3});
        }
        controller.markScreenLockPushInfoIsDownload(entry.getPushInfoId(), true);
        screenOff();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DefaultScreenLockActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anEntryMarkedDownloadedWithoutItsFileIsResetAndFetchedAgain() throws Exception {
        ScreenLockPushInfoModel entry = pushUrlEntry();
        controller.markScreenLockPushInfoIsDownload(entry.getPushInfoId(), true);
        shadowOf(app).clearBroadcastIntents();
        shadowOf(app).clearNextStartedActivities();

        screenOff();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(controller.queryRecentlyReadyPushInfo());
        assertEquals(1, controller.queryAllNoDownloadPushInfo().size());
        assertTrue(insertBroadcastSentFor(entry.getPushInfoId()));
    }
}
