package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The activity-news screen as the manifest starts it (UserMessageActivity hosting
 * SystemMessageFragment): it asks the platform for page 1 of the messages (/platform/user/messages),
 * which are the platform's notices, newest first: a notice the operator posts shows as a row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theScreenListsThePlatformsNotices() {
        BackendServer.ensureStarted().shop().store().addNotice("系统维护公告", "今晚维护");
        UserMessageActivity screen = AppStart.open(Robolectric.buildActivity(UserMessageActivity.class));
        View window = screen.getWindow().getDecorView();
        assertTrue("the notice is not listed", AppStart.await(() -> {
            ShadowLooper.idleMainLooper();
            return AppStart.shown(window, "系统维护公告") != null;
        }));
        assertNotNull(AppStart.shown(window, "今晚维护"));
    }
}
