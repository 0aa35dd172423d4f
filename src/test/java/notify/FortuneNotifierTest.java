package notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.MsgHandler;
import oms.mmc.centerservice.bean.FortunePluginBean;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The fortune reminder: a signed-out user gets none; the day's reminder (under the id after the
 * given one) shows the score, the tag and the first tip; the week's shows its tag and the first
 * figure's comments line by line; an answer without the period shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FortuneNotifierTest {


    private static final String ANSWER = "{\"ret\":\"1\",\"data\":{"
            + "\"today\":{\"scores\":[{\"score\":88.0,\"desc\":[]}],\"tag\":\"宜出行\",\"tips\":[{\"analysis\":\"今日贵人相助\",\"value\":\"1\"}]},"
            + "\"week\":{\"tag\":\"平稳\",\"figures\":[{\"title\":\"综合\",\"comment\":[\"第一句\",\"第二句\"]}]}}}";

    @Test
    public void dayAndWeekRemindersShowTheirReadings() {
        Context app = RuntimeEnvironment.getApplication();
        MsgHandler.getMsgHandler().quit(app);
        FortuneNotifier notifier = new FortuneNotifier();
        assertFalse(notifier.isEnableShowNotify(app));
        assertFalse(notifier.showNotify(app, 100));

        FortunePluginBean bean = new Gson().fromJson(ANSWER, FortunePluginBean.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        notifier.showDayNotify(app, null, 100, bean);
        Notification day = shadowOf(manager).getNotification(101);
        assertNotNull(day);
        assertEquals("今日运势 88分 宜出行", shadowOf(day).getContentTitle().toString());
        assertEquals("今日贵人相助", shadowOf(day).getContentText().toString());
        assertEquals(SuperMainActivity.class.getName(),
                shadowOf(day.contentIntent).getSavedIntent().getComponent().getClassName());

        notifier.showWeekNotify(app, null, 100, bean);
        Notification week = shadowOf(manager).getNotification(100);
        assertNotNull(week);
        assertEquals("本周运势 平稳", shadowOf(week).getContentTitle().toString());
        assertEquals("第一句\n第二句", shadowOf(week).getContentText().toString());

        FortunePluginBean empty = new Gson().fromJson("{\"ret\":\"1\",\"data\":{}}", FortunePluginBean.class);
        notifier.showDayNotify(app, null, 200, empty);
        notifier.showWeekNotify(app, null, 200, empty);
        assertNull(shadowOf(manager).getNotification(200));
        assertNull(shadowOf(manager).getNotification(201));
    }
}
