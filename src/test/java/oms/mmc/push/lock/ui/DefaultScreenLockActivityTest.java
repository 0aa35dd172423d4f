package oms.mmc.push.lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.endpoints2.ApiConfig;
import oms.mmc.push.lock.R;
import oms.mmc.push.lock.ScreenLockMessageHandler;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.server.iml.ScreenLockPushInfoController;
import oms.mmc.push.lock.util.ScreenLockBroadcastUtil;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The lock screen: it shows the newest entry whose image is on the device, with the entry's title
 * and swipe tip; swiped away it opens the entry's page, tells the app it was opened from the lock
 * screen and drops the (push) entry. With no ready entry it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultScreenLockActivityTest {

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

    private ScreenLockPushInfoModel readyEntry() throws Exception {
        String message = new JSONObject().put("url", "https://lingji.example/daily")
                .put("imageurl", ApiConfig.SERVER + "/media/lock.jpg")
                .put("actioncode", 111).put("importtype", "push")
                .put("contenttitle", "今日运势").put("lockswipetip", "滑动查看").toString();
        new ScreenLockMessageHandler().openUrlWithScreenLock(app, message);
        ScreenLockPushInfoModel entry = controller.queryAllNoDownloadPushInfo().get(0);
        File dir = new File(entry.getDownloadImageFileParentDirPath());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, entry.getDownloadImageFileName()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.markScreenLockPushInfoIsDownload(entry.getPushInfoId(), true);
        return entry;
    }

    @Test
    public void showsTheReadyEntryAndASwipeOpensItsPage() throws Exception {
        ScreenLockPushInfoModel entry = readyEntry();
        DefaultScreenLockActivity activity = AppStart.open(Robolectric.buildActivity(DefaultScreenLockActivity.class));

        assertFalse(activity.isFinishing());
        assertEquals("今日运势", ((TextView) activity.findViewById(R.id.content_title)).getText().toString());
        assertEquals("滑动查看", ((TextView) activity.findViewById(R.id.lock_swipe_tip)).getText().toString());
        assertEquals("push", activity.getBundle().getString(ScreenLockBroadcastUtil.KEY_PUSH_INFO_IMPORT_TYPE));

        shadowOf(app).clearNextStartedActivities();
        activity.onScrollFinish();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://lingji.example/daily", opened.<WebIntentParams>getParcelableExtra("com_velviria_web_intent_params").getUrl());
        boolean unlockSent = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            unlockSent |= ScreenLockBroadcastUtil.ACTION_SCREEN_LOCK_UNLOCK.equals(i.getAction());
        }
        assertTrue(unlockSent);
        assertNull("a push entry is shown once", controller.queryPushInfo(entry.getPushInfoId()));
    }

    @Test
    public void withoutAReadyEntryTheLockScreenClosesAtOnce() {
        DefaultScreenLockActivity activity = AppStart.open(Robolectric.buildActivity(DefaultScreenLockActivity.class));
        assertTrue(activity.isFinishing());
    }
}
